package unnamed;

import java.util.List;

public class EntityArrow extends Entity5 implements IProjectile
{
    /** X position of the stuck arrow block */
    private int stuckX = -1;

    /** Y position of the stuck arrow block */
    private int stuckY = -1;

    /** Z position of the stuck arrow block */
    private int stuckZ = -1;

    /** The block the arrow is stuck in */
    private Block3 stuckBlock;
    private int stuckBlockData;

    /** Is this arrow in the ground */
    private boolean inGround;

    /** 1 if the player can pick up the arrow */
    public int pickupMode;

    /** Shake timer, set when the arrow sticks into a block and counted down each tick. */
    public int shakeTime;

    /** The owner of this arrow. */
    public Entity5 shootingEntity;

    /** Ticks spent in the ground; the arrow is removed after 1200. */
    private int ticksInGround;
    private int ticksFlying;
    private double damage = 2.0D;

    /** The amount of knockback an arrow applies when it hits a mob. */
    private int knockback;

    public EntityArrow(World2 worldIn)
    {
        super(worldIn);
        this.renderDistance = 10.0D;
        setSize(new Object[] {0.5F, 0.5F});
    }

    public EntityArrow(World2 worldIn, double x, double y, double z)
    {
        super(worldIn);
        this.renderDistance = 10.0D;
        setSize(new Object[] {0.5F, 0.5F});
        setPosition(new Object[] {x, y, z});
    }

    public EntityArrow(World2 worldIn, Entity4 shooter, Entity4 target, float velocity, float innacuracy)
    {
        super(worldIn);
        this.renderDistance = 10.0D;
        this.shootingEntity = shooter;

        if (shooter instanceof Context)
        {
            this.pickupMode = 1;
        }

        this.posY = shooter.posY + (double)shooter.getEyeHeight(new Object[0]) - 0.10000000149011612D;
        double d0 = target.posX - shooter.posX;
        double d1 = target.getBoundingBox(new Object[0]).minY + (double)(target.height / 3.0F) - this.posY;
        double d2 = target.posZ - shooter.posZ;
        double d3 = (double)MathHelper.sqrt(new Object[] {d0 * d0 + d2 * d2});

        if (d3 >= 1.0E-7D)
        {
            float f2 = (float)(MathHelper.atan2(new Object[] {d2, d0}) * 180.0D / Math.PI) - 90.0F;
            float f3 = (float)(-(MathHelper.atan2(new Object[] {d1, d3}) * 180.0D / Math.PI));
            double d4 = d0 / d3;
            double d5 = d2 / d3;
            setLocationAndAngles(new Object[] {shooter.posX + d4, this.posY, shooter.posZ + d5, f2, f3});
            shoot(new Object[] {d0, d1 + (double)((float)d3 * 0.2F), d2, velocity, innacuracy});
        }
    }

    public EntityArrow(World2 worldIn, Entity4 shooter, float velocity)
    {
        super(worldIn);
        this.renderDistance = 10.0D;
        this.shootingEntity = shooter;

        if (shooter instanceof Context)
        {
            this.pickupMode = 1;
        }

        setSize(new Object[] {0.5F, 0.5F});
        setLocationAndAngles(new Object[] {shooter.posX, shooter.posY + (double)shooter.getEyeHeight(new Object[0]), shooter.posZ, shooter.yaw, shooter.pitch});
        this.posX -= (double)(MathHelper.cos(new Object[] {this.yaw / 180.0F * (float)Math.PI}) * 0.16F);
        this.posY -= 0.10000000149011612D;
        this.posZ -= (double)(MathHelper.sin(new Object[] {this.yaw / 180.0F * (float)Math.PI}) * 0.16F);
        setPosition(new Object[] {this.posX, this.posY, this.posZ});
        this.motionX = (double)(-MathHelper.sin(new Object[] {this.yaw / 180.0F * (float)Math.PI}) * MathHelper.cos(new Object[] {this.pitch / 180.0F * (float)Math.PI}));
        this.motionZ = (double)(MathHelper.cos(new Object[] {this.yaw / 180.0F * (float)Math.PI}) * MathHelper.cos(new Object[] {this.pitch / 180.0F * (float)Math.PI}));
        this.motionY = (double)(-MathHelper.sin(new Object[] {this.pitch / 180.0F * (float)Math.PI}));
        shoot(new Object[] {this.motionX, this.motionY, this.motionZ, velocity * 1.5F, 1.0F});
    }

    @Override
    protected void entityInit(Object[] p00)
    {
        this.dataWatcher.addObject(new Object[] {Integer.valueOf(16), Byte.valueOf((byte)0)});
    }

    @Override
    public void shoot(Object[] p00)
    {
        double x = ((Double)p00[0]).doubleValue();
        double y = ((Double)p00[1]).doubleValue();
        double z = ((Double)p00[2]).doubleValue();
        float velocity = ((Float)p00[3]).floatValue();
        float inaccuracy = ((Float)p00[4]).floatValue();
        float f2 = MathHelper.sqrt(new Object[] {x * x + y * y + z * z});
        x /= (double)f2;
        y /= (double)f2;
        z /= (double)f2;
        x += this.rand.nextGaussian() * (double)(this.rand.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double)inaccuracy;
        y += this.rand.nextGaussian() * (double)(this.rand.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double)inaccuracy;
        z += this.rand.nextGaussian() * (double)(this.rand.nextBoolean() ? -1 : 1) * 0.007499999832361937D * (double)inaccuracy;
        x *= (double)velocity;
        y *= (double)velocity;
        z *= (double)velocity;
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        float f3 = MathHelper.sqrt(new Object[] {x * x + z * z});
        this.prevYaw = this.yaw = (float)(MathHelper.atan2(new Object[] {x, z}) * 180.0D / Math.PI);
        this.prevPitch = this.pitch = (float)(MathHelper.atan2(new Object[] {y, (double)f3}) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

    @Override
    public void setPositionAndRotation(Object[] p00)
    {
        double x = ((Double)p00[0]).doubleValue();
        double y = ((Double)p00[1]).doubleValue();
        double z = ((Double)p00[2]).doubleValue();
        float yaw = ((Float)p00[3]).floatValue();
        float pitch = ((Float)p00[4]).floatValue();
        int posRotationIncrements = ((Integer)p00[5]).intValue();
        boolean teleport = ((Boolean)p00[6]).booleanValue();
        setPosition(new Object[] {x, y, z});
        setRotation(new Object[] {yaw, pitch});
    }

    @Override
    public void setVelocity(Object[] p00)
    {
        double x = ((Double)p00[0]).doubleValue();
        double y = ((Double)p00[1]).doubleValue();
        double z = ((Double)p00[2]).doubleValue();
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;

        if (this.prevPitch == 0.0F && this.prevYaw == 0.0F)
        {
            float f3 = MathHelper.sqrt(new Object[] {x * x + z * z});
            this.prevYaw = this.yaw = (float)(MathHelper.atan2(new Object[] {x, z}) * 180.0D / Math.PI);
            this.prevPitch = this.pitch = (float)(MathHelper.atan2(new Object[] {y, (double)f3}) * 180.0D / Math.PI);
            this.prevPitch = this.pitch;
            this.prevYaw = this.yaw;
            setLocationAndAngles(new Object[] {this.posX, this.posY, this.posZ, this.yaw, this.pitch});
            this.ticksInGround = 0;
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate(Object[] p00)
    {
        super.onUpdate(new Object[0]);

        if (this.prevPitch == 0.0F && this.prevYaw == 0.0F)
        {
            float f2 = MathHelper.sqrt(new Object[] {this.motionX * this.motionX + this.motionZ * this.motionZ});
            this.prevYaw = this.yaw = (float)(MathHelper.atan2(new Object[] {this.motionX, this.motionZ}) * 180.0D / Math.PI);
            this.prevPitch = this.pitch = (float)(MathHelper.atan2(new Object[] {this.motionY, (double)f2}) * 180.0D / Math.PI);
        }

        BlockPos blockpos = new BlockPos(this.stuckX, this.stuckY, this.stuckZ);
        BlockState iblockstate = this.world.getBlockState(new Object[] {blockpos});
        Block3 block = iblockstate.getBlock(new Object[0]);

        if (block.getMaterial(new Object[0]) != Material.AIR)
        {
            block.onEntityCollision(new Object[] {this.world, blockpos});
            AxisAlignedBox axisalignedbb = block.getCollisionBox(new Object[] {this.world, blockpos, iblockstate});

            if (axisalignedbb != null && axisalignedbb.contains(new Object[] {new Vec32(this.posX, this.posY, this.posZ)}))
            {
                this.inGround = true;
            }
        }

        if (this.shakeTime > 0)
        {
            --this.shakeTime;
        }

        if (this.inGround)
        {
            int j = block.getMetaFromState(new Object[] {iblockstate});

            if (block != this.stuckBlock || j != this.stuckBlockData)
            {
                this.inGround = false;
                this.motionX *= (double)(this.rand.nextFloat() * 0.2F);
                this.motionY *= (double)(this.rand.nextFloat() * 0.2F);
                this.motionZ *= (double)(this.rand.nextFloat() * 0.2F);
                this.ticksInGround = 0;
                this.ticksFlying = 0;
            }
            else
            {
                ++this.ticksInGround;

                if (this.ticksInGround >= 1200)
                {
                    setDead(new Object[0]);
                }
            }

            return;
        }
        else
        {
            ++this.ticksFlying;
        }

        Vec32 vec31 = new Vec32(this.posX, this.posY, this.posZ);
        Vec32 vec3 = new Vec32(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        HitResult movingobjectposition = this.world.rayTrace(new Object[] {vec31, vec3, false, true, false});
        vec31 = new Vec32(this.posX, this.posY, this.posZ);
        vec3 = new Vec32(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);

        if (movingobjectposition != null)
        {
            vec3 = new Vec32(movingobjectposition.hitVec.x, movingobjectposition.hitVec.y, movingobjectposition.hitVec.z);
        }

        Entity5 entity = null;
        List<Entity5> list = this.world.getEntitiesExcluding(new Object[] {this, getBoundingBox(new Object[0]).addCoord(new Object[] {this.motionX, this.motionY, this.motionZ}).grow(new Object[] {1.0D, 1.0D, 1.0D})});
        double d0 = 0.0D;

        for (int i1 = 0; i1 < list.size(); ++i1)
        {
            Entity5 entity1 = (Entity5)list.get(i1);

            if (entity1.canBeCollidedWith(new Object[0]) && (entity1 != this.shootingEntity || this.ticksFlying >= 5))
            {
                float f = 0.3F;
                AxisAlignedBox axisalignedbb1 = entity1.getBoundingBox(new Object[0]).grow(new Object[] {(double)f, (double)f, (double)f});
                HitResult movingobjectposition1 = axisalignedbb1.calculateIntercept(new Object[] {vec31, vec3});

                if (movingobjectposition1 != null)
                {
                    double d1 = vec31.distanceTo(new Object[] {movingobjectposition1.hitVec});

                    if (d1 < d0 || d0 == 0.0D)
                    {
                        entity = entity1;
                        d0 = d1;
                    }
                }
            }
        }

        if (entity != null)
        {
            movingobjectposition = new HitResult(entity);
        }

        if (movingobjectposition != null && movingobjectposition.entity != null && movingobjectposition.entity instanceof Context)
        {
            Context entityplayer = (Context)movingobjectposition.entity;

            if (entityplayer.abilities.invulnerable || this.shootingEntity instanceof Player2 && !((Player2)this.shootingEntity).canAttack(new Object[] {entityplayer}))
            {
                movingobjectposition = null;
            }
        }

        if (movingobjectposition != null)
        {
            if (movingobjectposition.entity != null)
            {
                float f2 = MathHelper.sqrt(new Object[] {this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ});
                double d5 = (double)f2 * this.damage;
                int j1 = MathHelper.computeBaseDamage(new Object[] {d5});

                if (isCritical(new Object[0]))
                {
                    j1 += this.rand.nextInt(j1 / 2 + 2);
                }

                DamageSource damagesource;

                if (this.shootingEntity == null)
                {
                    damagesource = DamageSource.causeArrowDamage(new Object[] {this, this});
                }
                else
                {
                    damagesource = DamageSource.causeArrowDamage(new Object[] {this, this.shootingEntity});
                }

                if (isBurning(new Object[0]) && !(movingobjectposition.entity instanceof ItemEntity))
                {
                    movingobjectposition.entity.setFire(new Object[] {Integer.valueOf(5)});
                }

                if (movingobjectposition.entity.attackEntityFrom(new Object[] {damagesource, (float)j1}))
                {
                    if (movingobjectposition.entity instanceof Entity4)
                    {
                        Entity4 entitylivingbase = (Entity4)movingobjectposition.entity;

                        if (!this.world.isRemote)
                        {
                            entitylivingbase.setArrowCountInEntity(new Object[] {Integer.valueOf(entitylivingbase.getArrowCountInEntity(new Object[0]) + 1)});
                        }

                        if (this.knockback > 0)
                        {
                            float f7 = MathHelper.sqrt(new Object[] {this.motionX * this.motionX + this.motionZ * this.motionZ});

                            if (f7 > 0.0F)
                            {
                                movingobjectposition.entity.addVelocity(new Object[] {this.motionX * (double)this.knockback * 0.6000000238418579D / (double)f7, 0.1D, this.motionZ * (double)this.knockback * 0.6000000238418579D / (double)f7});
                            }
                        }

                        if (this.shootingEntity instanceof Entity4)
                        {
                            EnchantmentHelper.applyThornEnchantments(new Object[] {entitylivingbase, this.shootingEntity});
                            EnchantmentHelper.applyArthropodEnchantments(new Object[] {(Entity4)this.shootingEntity, entitylivingbase});
                        }

                        if (this.shootingEntity != null && movingobjectposition.entity != this.shootingEntity && movingobjectposition.entity instanceof Context && this.shootingEntity instanceof ServerPlayerEntity)
                        {
                            ((ServerPlayerEntity)this.shootingEntity).connection.sendMessage(new Object[] {new Abilities2Packet(6, 0.0F)});
                        }
                    }

                    playSound(new Object[] {decryptString(-29392, 30527), 1.0F, 1.2F / (this.rand.nextFloat() * 0.2F + 0.9F)});

                    if (!(movingobjectposition.entity instanceof ItemEntity))
                    {
                        setDead(new Object[0]);
                    }
                }
                else
                {
                    this.motionX *= -0.10000000149011612D;
                    this.motionY *= -0.10000000149011612D;
                    this.motionZ *= -0.10000000149011612D;
                    this.yaw += 180.0F;
                    this.prevYaw += 180.0F;
                    this.ticksFlying = 0;
                }
            }
            else
            {
                BlockPos blockpos1 = movingobjectposition.getBlockPos(new Object[0]);
                this.stuckX = blockpos1.getX(new Object[0]);
                this.stuckY = blockpos1.getY(new Object[0]);
                this.stuckZ = blockpos1.getZ(new Object[0]);
                BlockState iblockstate1 = this.world.getBlockState(new Object[] {blockpos1});
                this.stuckBlock = iblockstate1.getBlock(new Object[0]);
                this.stuckBlockData = this.stuckBlock.getMetaFromState(new Object[] {iblockstate1});
                this.motionX = (double)((float)(movingobjectposition.hitVec.x - this.posX));
                this.motionY = (double)((float)(movingobjectposition.hitVec.y - this.posY));
                this.motionZ = (double)((float)(movingobjectposition.hitVec.z - this.posZ));
                float f5 = MathHelper.sqrt(new Object[] {this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ});
                this.posX -= this.motionX / (double)f5 * 0.05000000074505806D;
                this.posY -= this.motionY / (double)f5 * 0.05000000074505806D;
                this.posZ -= this.motionZ / (double)f5 * 0.05000000074505806D;
                playSound(new Object[] {decryptString(-29388, 14233), 1.0F, 1.2F / (this.rand.nextFloat() * 0.2F + 0.9F)});
                this.inGround = true;
                this.shakeTime = (int)shakeDuration;
                setCritical(new Object[] {Boolean.valueOf(false)});

                if (this.stuckBlock.getMaterial(new Object[0]) != Material.AIR)
                {
                    this.stuckBlock.onArrowStuck(new Object[] {this.world, blockpos1, iblockstate1, this});
                }
            }
        }

        if (isCritical(new Object[0]))
        {
            for (int k1 = 0; k1 < 4; ++k1)
            {
                this.world.spawnParticle(new Object[] {ParticleType.CRIT, this.posX + this.motionX * (double)k1 / 4.0D, this.posY + this.motionY * (double)k1 / 4.0D, this.posZ + this.motionZ * (double)k1 / 4.0D, -this.motionX, -this.motionY + 0.2D, -this.motionZ, new int[0]});
            }
        }

        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        float f6 = MathHelper.sqrt(new Object[] {this.motionX * this.motionX + this.motionZ * this.motionZ});
        this.yaw = (float)(MathHelper.atan2(new Object[] {this.motionX, this.motionZ}) * 180.0D / Math.PI);

        for (this.pitch = (float)(MathHelper.atan2(new Object[] {this.motionY, (double)f6}) * 180.0D / Math.PI); this.pitch - this.prevPitch < -180.0F; this.prevPitch -= 360.0F)
        {
            ;
        }

        while (this.pitch - this.prevPitch >= 180.0F)
        {
            this.prevPitch += 360.0F;
        }

        while (this.yaw - this.prevYaw < -180.0F)
        {
            this.prevYaw -= 360.0F;
        }

        while (this.yaw - this.prevYaw >= 180.0F)
        {
            this.prevYaw += 360.0F;
        }

        this.pitch = this.prevPitch + (this.pitch - this.prevPitch) * 0.2F;
        this.yaw = this.prevYaw + (this.yaw - this.prevYaw) * 0.2F;
        float f3 = 0.99F;
        float f1 = 0.05F;

        if (isInWater(new Object[0]))
        {
            for (int l1 = 0; l1 < 4; ++l1)
            {
                float f4 = 0.25F;
                this.world.spawnParticle(new Object[] {ParticleType.WATER_BUBBLE, this.posX - this.motionX * (double)f4, this.posY - this.motionY * (double)f4, this.posZ - this.motionZ * (double)f4, this.motionX, this.motionY, this.motionZ, new int[0]});
            }

            f3 = 0.6F;
        }

        if (isWet(new Object[0]))
        {
            extinguish(new Object[0]);
        }

        this.motionX *= (double)f3;
        this.motionY *= (double)f3;
        this.motionZ *= (double)f3;
        this.motionY -= (double)f1;
        setPosition(new Object[] {this.posX, this.posY, this.posZ});
        doBlockCollisions(new Object[0]);
    }

    /**
     * Writes the arrow's data to the given tag.
     */
    @Override
    public void writeEntityToNBT(Object[] p00)
    {
        CompoundTag nbttagcompound = (CompoundTag)p00[0];
        nbttagcompound.putShort(new Object[] {decryptString(-29380, -12131), (int)(short)this.stuckX});
        nbttagcompound.putShort(new Object[] {decryptString(-29394, 26029), (int)(short)this.stuckY});
        nbttagcompound.putShort(new Object[] {decryptString(-29405, 11521), (int)(short)this.stuckZ});
        nbttagcompound.putShort(new Object[] {decryptString(-29378, -30549), (int)(short)this.ticksInGround});
        ResourceLocation resourcelocation = (ResourceLocation)Block3.blockRegistry.getKey(new Object[] {this.stuckBlock});
        nbttagcompound.putString(new Object[] {decryptString(-29379, -14043), resourcelocation == null ? "" : resourcelocation.toString()});
        nbttagcompound.putByte(new Object[] {decryptString(-29386, -16141), (int)(byte)this.stuckBlockData});
        nbttagcompound.putByte(new Object[] {decryptString(-29387, -2262), (int)(byte)this.shakeTime});
        nbttagcompound.putByte(new Object[] {decryptString(-29408, -6973), (int)(byte)(this.inGround ? 1 : 0)});
        nbttagcompound.putByte(new Object[] {decryptString(-29404, -740), (int)(byte)this.pickupMode});
        nbttagcompound.putDouble(new Object[] {decryptString(-29383, 10084), this.damage});
    }

    /**
     * Reads the arrow's data from the given tag.
     */
    @Override
    public void readEntityFromNBT(Object[] p00)
    {
        CompoundTag nbttagcompound = (CompoundTag)p00[0];
        this.stuckX = nbttagcompound.getShort(decryptString(-29385, 23634));
        this.stuckY = nbttagcompound.getShort(decryptString(-29406, -22179));
        this.stuckZ = nbttagcompound.getShort(decryptString(-29407, 11047));
        this.ticksInGround = nbttagcompound.getShort(decryptString(-29391, 14831));

        if (nbttagcompound.hasKey(new Object[] {decryptString(-29402, -26170), Integer.valueOf(8)}))
        {
            this.stuckBlock = Block3.getBlockFromName(new Object[] {nbttagcompound.getString(new Object[] {decryptString(-29402, -26170)})});
        }
        else
        {
            this.stuckBlock = Block3.getBlockById(new Object[] {nbttagcompound.getByte(new Object[] {decryptString(-29402, -26170)}) & 255});
        }

        this.stuckBlockData = nbttagcompound.getByte(new Object[] {decryptString(-29403, 19094)}) & 255;
        this.shakeTime = nbttagcompound.getByte(new Object[] {decryptString(-29389, 16741)}) & 255;
        this.inGround = nbttagcompound.getByte(new Object[] {decryptString(-29377, 31939)}) == 1;

        if (nbttagcompound.hasKey(new Object[] {decryptString(-29384, -4758), Integer.valueOf(99)}))
        {
            this.damage = nbttagcompound.getDouble(decryptString(-29384, -4758));
        }

        if (nbttagcompound.hasKey(new Object[] {decryptString(-29382, -1143), Integer.valueOf(99)}))
        {
            this.pickupMode = nbttagcompound.getByte(new Object[] {decryptString(-29382, -1143)});
        }
        else if (nbttagcompound.hasKey(new Object[] {decryptString(-29401, 20309), Integer.valueOf(99)}))
        {
            this.pickupMode = nbttagcompound.getBoolean(new Object[] {decryptString(-29390, 14354)}) ? 1 : 0;
        }
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    @Override
    public void onCollideWithPlayer(Object[] p00)
    {
        Player2 entityplayer = (Player2)p00[0];

        if (!this.world.isRemote && this.inGround && this.shakeTime <= 0)
        {
            boolean flag = this.pickupMode == 1 || this.pickupMode == 2 && entityplayer.abilities.allowEdit;

            if (this.pickupMode == 1 && !entityplayer.inventory.addItemStackToInventory(new Object[] {new ItemStack(ItemCategory.ARROW, 1)}))
            {
                flag = false;
            }

            if (flag)
            {
                playSound(new Object[] {decryptString(-29381, 11553), 0.2F, ((this.rand.nextFloat() - this.rand.nextFloat()) * 0.7F + 1.0F) * 2.0F});
                entityplayer.onCollectItem(new Object[] {this, 1});
                setDead(new Object[0]);
            }
        }
    }

    @Override
    public boolean canTriggerWalking(Object[] p00)
    {
        return false;
    }

    public boolean isInGround(Object[] p00)
    {
        return this.inGround;
    }

    /** Whether a player may pick the arrow up. */
    public boolean isPickupable(Object[] p00)
    {
        return this.pickupMode == 1;
    }

    public void setDamage(Object[] p00)
    {
        this.damage = ((Double)p00[0]).doubleValue();
    }

    public double getDamage(Object[] p00)
    {
        return this.damage;
    }

    public void setKnockback(Object[] p00)
    {
        this.knockback = ((Integer)p00[0]).intValue();
    }

    @Override
    public boolean canBePushed(Object[] p00)
    {
        return false;
    }

    @Override
    public float getEyeHeight(Object[] p00)
    {
        return 0.0F;
    }

    /**
     * Whether the arrow has a stream of critical hit particles flying behind it.
     */
    public void setCritical(Object[] p00)
    {
        boolean critical = ((Boolean)p00[0]).booleanValue();
        byte b0 = this.dataWatcher.getByte(new Object[] {Integer.valueOf(16)});

        if (critical)
        {
            this.dataWatcher.updateObject(new Object[] {Integer.valueOf(16), Byte.valueOf((byte)(b0 | 1))});
        }
        else
        {
            this.dataWatcher.updateObject(new Object[] {Integer.valueOf(16), Byte.valueOf((byte)(b0 & -2))});
        }
    }

    /**
     * Whether the arrow has a stream of critical hit particles flying behind it.
     */
    public boolean isCritical(Object[] p00)
    {
        byte b0 = this.dataWatcher.getByte(new Object[] {Integer.valueOf(16)});
        return (b0 & 1) != 0;
    }

    private static final String[] encryptedStrings = new String[25];

    private static final String[] decryptedStringCache = new String[25];

    // Unpacks the string table: each part is prefixed by its length and xored with a part key and a 7-value pattern.
    static
    {
        int n_ID = 0;
        String s_Input = "";
        int n_InputLength = "".length();
        char n_PartLength = '\u0006';
        int n_Offset = -1;
        int n_Decryptor = 42;
        boolean secondInput = false;

        while (true)
        {
            ++n_Offset;
            if (n_Offset + n_PartLength > n_InputLength) break;
            final char[] K = s_Input.substring(n_Offset, n_Offset + n_PartLength).toCharArray();
            int i = 0;

            do
            {
                K[i] ^= n_Decryptor ^ ((i % 7) == 0 ? 58 : ((i % 7) == 1 ? 81 : ((i % 7) == 2 ? 10 : ((i % 7) == 3 ? 95 : ((i % 7) == 4 ? 95 : ((i % 7) == 5 ? 12 : 97))))));
                i++;
            }
            while (i < K.length);

            encryptedStrings[n_ID++] = new String(K).intern();

            if ((n_Offset += n_PartLength) < n_InputLength)
            {
                n_PartLength = s_Input.charAt(n_Offset);
                continue;
            }

            if (secondInput)
            {
                break;
            }

            s_Input = "";
            n_InputLength = "".length();
            n_PartLength = '\u0005';
            n_Offset = -1;
            n_Decryptor = 30;
            secondInput = true;
        }
    }

    // Decodes the string with the given id on first use and caches it.
    private static String decryptString(final int n_KEY, final int n_Encrypted2)
    {
        final int n_ID = (n_KEY ^ 0xFFFF8D36) & 0xFFFF;

        if (encryptedStrings[n_ID ] == null || encryptedStrings[n_ID ].isEmpty()) return "";
        if (decryptedStringCache[n_ID ] == null)
        {
            final char[] K = encryptedStrings[n_ID ].toCharArray();

            int n_Trans = 0;

            switch (K[0] & 0xFF)
            {
            case 0:
                n_Trans = 153;
                break;

            case 1:
                n_Trans = 97;
                break;

            case 2:
                n_Trans = 41;
                break;

            case 3:
                n_Trans = 255;
                break;

            case 4:
                n_Trans = 48;
                break;

            case 5:
                n_Trans = 123;
                break;

            case 6:
                n_Trans = 8;
                break;

            case 7:
                n_Trans = 102;
                break;

            case 8:
                n_Trans = 86;
                break;

            case 9:
                n_Trans = 5;
                break;

            case 10:
                n_Trans = 185;
                break;

            case 11:
                n_Trans = 207;
                break;

            case 12:
                n_Trans = 46;
                break;

            case 13:
                n_Trans = 12;
                break;

            case 14:
                n_Trans = 181;
                break;

            case 15:
                n_Trans = 92;
                break;

            case 16:
                n_Trans = 243;
                break;

            case 17:
                n_Trans = 218;
                break;

            case 18:
                n_Trans = 251;
                break;

            case 19:
                n_Trans = 240;
                break;

            case 20:
                n_Trans = 105;
                break;

            case 21:
                n_Trans = 183;
                break;

            case 22:
                n_Trans = 171;
                break;

            case 23:
                n_Trans = 252;
                break;

            case 24:
                n_Trans = 196;
                break;

            case 25:
                n_Trans = 151;
                break;

            case 26:
                n_Trans = 176;
                break;

            case 27:
                n_Trans = 29;
                break;

            case 28:
                n_Trans = 212;
                break;

            case 29:
                n_Trans = 163;
                break;

            case 30:
                n_Trans = 253;
                break;

            case 31:
                n_Trans = 118;
                break;

            case 32:
                n_Trans = 69;
                break;

            case 33:
                n_Trans = 81;
                break;

            case 34:
                n_Trans = 15;
                break;

            case 35:
                n_Trans = 157;
                break;

            case 36:
                n_Trans = 109;
                break;

            case 37:
                n_Trans = 7;
                break;

            case 38:
                n_Trans = 178;
                break;

            case 39:
                n_Trans = 224;
                break;

            case 40:
                n_Trans = 49;
                break;

            case 41:
                n_Trans = 135;
                break;

            case 42:
                n_Trans = 128;
                break;

            case 43:
                n_Trans = 30;
                break;

            case 44:
                n_Trans = 40;
                break;

            case 45:
                n_Trans = 203;
                break;

            case 46:
                n_Trans = 122;
                break;

            case 47:
                n_Trans = 238;
                break;

            case 48:
                n_Trans = 174;
                break;

            case 49:
                n_Trans = 201;
                break;

            case 50:
                n_Trans = 89;
                break;

            case 51:
                n_Trans = 228;
                break;

            case 52:
                n_Trans = 119;
                break;

            case 53:
                n_Trans = 94;
                break;

            case 54:
                n_Trans = 121;
                break;

            case 55:
                n_Trans = 59;
                break;

            case 56:
                n_Trans = 147;
                break;

            case 57:
                n_Trans = 156;
                break;

            case 58:
                n_Trans = 194;
                break;

            case 59:
                n_Trans = 186;
                break;

            case 60:
                n_Trans = 32;
                break;

            case 61:
                n_Trans = 117;
                break;

            case 62:
                n_Trans = 206;
                break;

            case 63:
                n_Trans = 76;
                break;

            case 64:
                n_Trans = 142;
                break;

            case 65:
                n_Trans = 197;
                break;

            case 66:
                n_Trans = 88;
                break;

            case 67:
                n_Trans = 177;
                break;

            case 68:
                n_Trans = 210;
                break;

            case 69:
                n_Trans = 227;
                break;

            case 70:
                n_Trans = 148;
                break;

            case 71:
                n_Trans = 189;
                break;

            case 72:
                n_Trans = 245;
                break;

            case 73:
                n_Trans = 146;
                break;

            case 74:
                n_Trans = 167;
                break;

            case 75:
                n_Trans = 20;
                break;

            case 76:
                n_Trans = 13;
                break;

            case 77:
                n_Trans = 10;
                break;

            case 78:
                n_Trans = 125;
                break;

            case 79:
                n_Trans = 0;
                break;

            case 80:
                n_Trans = 149;
                break;

            case 81:
                n_Trans = 184;
                break;

            case 82:
                n_Trans = 191;
                break;

            case 83:
                n_Trans = 52;
                break;

            case 84:
                n_Trans = 250;
                break;

            case 85:
                n_Trans = 180;
                break;

            case 86:
                n_Trans = 226;
                break;

            case 87:
                n_Trans = 4;
                break;

            case 88:
                n_Trans = 44;
                break;

            case 89:
                n_Trans = 133;
                break;

            case 90:
                n_Trans = 113;
                break;

            case 91:
                n_Trans = 80;
                break;

            case 92:
                n_Trans = 93;
                break;

            case 93:
                n_Trans = 25;
                break;

            case 94:
                n_Trans = 39;
                break;

            case 95:
                n_Trans = 83;
                break;

            case 96:
                n_Trans = 70;
                break;

            case 97:
                n_Trans = 54;
                break;

            case 98:
                n_Trans = 217;
                break;

            case 99:
                n_Trans = 14;
                break;

            case 100:
                n_Trans = 23;
                break;

            case 101:
                n_Trans = 140;
                break;

            case 102:
                n_Trans = 104;
                break;

            case 103:
                n_Trans = 99;
                break;

            case 104:
                n_Trans = 161;
                break;

            case 105:
                n_Trans = 164;
                break;

            case 106:
                n_Trans = 237;
                break;

            case 107:
                n_Trans = 236;
                break;

            case 108:
                n_Trans = 248;
                break;

            case 109:
                n_Trans = 179;
                break;

            case 110:
                n_Trans = 9;
                break;

            case 111:
                n_Trans = 221;
                break;

            case 112:
                n_Trans = 95;
                break;

            case 113:
                n_Trans = 115;
                break;

            case 114:
                n_Trans = 98;
                break;

            case 115:
                n_Trans = 106;
                break;

            case 116:
                n_Trans = 55;
                break;

            case 117:
                n_Trans = 85;
                break;

            case 118:
                n_Trans = 200;
                break;

            case 119:
                n_Trans = 111;
                break;

            case 120:
                n_Trans = 21;
                break;

            case 121:
                n_Trans = 211;
                break;

            case 122:
                n_Trans = 173;
                break;

            case 123:
                n_Trans = 100;
                break;

            case 124:
                n_Trans = 241;
                break;

            case 125:
                n_Trans = 53;
                break;

            case 126:
                n_Trans = 222;
                break;

            case 127:
                n_Trans = 205;
                break;

            case 128:
                n_Trans = 158;
                break;

            case 129:
                n_Trans = 232;
                break;

            case 130:
                n_Trans = 219;
                break;

            case 131:
                n_Trans = 172;
                break;

            case 132:
                n_Trans = 96;
                break;

            case 133:
                n_Trans = 144;
                break;

            case 134:
                n_Trans = 175;
                break;

            case 135:
                n_Trans = 61;
                break;

            case 136:
                n_Trans = 159;
                break;

            case 137:
                n_Trans = 68;
                break;

            case 138:
                n_Trans = 71;
                break;

            case 139:
                n_Trans = 208;
                break;

            case 140:
                n_Trans = 35;
                break;

            case 141:
                n_Trans = 214;
                break;

            case 142:
                n_Trans = 36;
                break;

            case 143:
                n_Trans = 169;
                break;

            case 144:
                n_Trans = 78;
                break;

            case 145:
                n_Trans = 79;
                break;

            case 146:
                n_Trans = 90;
                break;

            case 147:
                n_Trans = 202;
                break;

            case 148:
                n_Trans = 165;
                break;

            case 149:
                n_Trans = 127;
                break;

            case 150:
                n_Trans = 155;
                break;

            case 151:
                n_Trans = 58;
                break;

            case 152:
                n_Trans = 37;
                break;

            case 153:
                n_Trans = 134;
                break;

            case 154:
                n_Trans = 220;
                break;

            case 155:
                n_Trans = 1;
                break;

            case 156:
                n_Trans = 120;
                break;

            case 157:
                n_Trans = 129;
                break;

            case 158:
                n_Trans = 254;
                break;

            case 159:
                n_Trans = 108;
                break;

            case 160:
                n_Trans = 192;
                break;

            case 161:
                n_Trans = 215;
                break;

            case 162:
                n_Trans = 195;
                break;

            case 163:
                n_Trans = 136;
                break;

            case 164:
                n_Trans = 63;
                break;

            case 165:
                n_Trans = 143;
                break;

            case 166:
                n_Trans = 116;
                break;

            case 167:
                n_Trans = 225;
                break;

            case 168:
                n_Trans = 152;
                break;

            case 169:
                n_Trans = 91;
                break;

            case 170:
                n_Trans = 62;
                break;

            case 171:
                n_Trans = 57;
                break;

            case 172:
                n_Trans = 43;
                break;

            case 173:
                n_Trans = 249;
                break;

            case 174:
                n_Trans = 160;
                break;

            case 175:
                n_Trans = 67;
                break;

            case 176:
                n_Trans = 131;
                break;

            case 177:
                n_Trans = 145;
                break;

            case 178:
                n_Trans = 24;
                break;

            case 179:
                n_Trans = 47;
                break;

            case 180:
                n_Trans = 84;
                break;

            case 181:
                n_Trans = 77;
                break;

            case 182:
                n_Trans = 150;
                break;

            case 183:
                n_Trans = 190;
                break;

            case 184:
                n_Trans = 247;
                break;

            case 185:
                n_Trans = 66;
                break;

            case 186:
                n_Trans = 126;
                break;

            case 187:
                n_Trans = 82;
                break;

            case 188:
                n_Trans = 110;
                break;

            case 189:
                n_Trans = 60;
                break;

            case 190:
                n_Trans = 239;
                break;

            case 191:
                n_Trans = 34;
                break;

            case 192:
                n_Trans = 213;
                break;

            case 193:
                n_Trans = 231;
                break;

            case 194:
                n_Trans = 130;
                break;

            case 195:
                n_Trans = 112;
                break;

            case 196:
                n_Trans = 22;
                break;

            case 197:
                n_Trans = 193;
                break;

            case 198:
                n_Trans = 137;
                break;

            case 199:
                n_Trans = 45;
                break;

            case 200:
                n_Trans = 33;
                break;

            case 201:
                n_Trans = 74;
                break;

            case 202:
                n_Trans = 56;
                break;

            case 203:
                n_Trans = 72;
                break;

            case 204:
                n_Trans = 216;
                break;

            case 205:
                n_Trans = 138;
                break;

            case 206:
                n_Trans = 230;
                break;

            case 207:
                n_Trans = 188;
                break;

            case 208:
                n_Trans = 51;
                break;

            case 209:
                n_Trans = 101;
                break;

            case 210:
                n_Trans = 103;
                break;

            case 211:
                n_Trans = 28;
                break;

            case 212:
                n_Trans = 139;
                break;

            case 213:
                n_Trans = 2;
                break;

            case 214:
                n_Trans = 42;
                break;

            case 215:
                n_Trans = 107;
                break;

            case 216:
                n_Trans = 38;
                break;

            case 217:
                n_Trans = 75;
                break;

            case 218:
                n_Trans = 154;
                break;

            case 219:
                n_Trans = 64;
                break;

            case 220:
                n_Trans = 26;
                break;

            case 221:
                n_Trans = 50;
                break;

            case 222:
                n_Trans = 17;
                break;

            case 223:
                n_Trans = 73;
                break;

            case 224:
                n_Trans = 132;
                break;

            case 225:
                n_Trans = 234;
                break;

            case 226:
                n_Trans = 3;
                break;

            case 227:
                n_Trans = 166;
                break;

            case 228:
                n_Trans = 6;
                break;

            case 229:
                n_Trans = 114;
                break;

            case 230:
                n_Trans = 242;
                break;

            case 231:
                n_Trans = 18;
                break;

            case 232:
                n_Trans = 204;
                break;

            case 233:
                n_Trans = 229;
                break;

            case 234:
                n_Trans = 162;
                break;

            case 235:
                n_Trans = 246;
                break;

            case 236:
                n_Trans = 198;
                break;

            case 237:
                n_Trans = 87;
                break;

            case 238:
                n_Trans = 141;
                break;

            case 239:
                n_Trans = 27;
                break;

            case 240:
                n_Trans = 19;
                break;

            case 241:
                n_Trans = 31;
                break;

            case 242:
                n_Trans = 65;
                break;

            case 243:
                n_Trans = 182;
                break;

            case 244:
                n_Trans = 235;
                break;

            case 245:
                n_Trans = 124;
                break;

            case 246:
                n_Trans = 170;
                break;

            case 247:
                n_Trans = 16;
                break;

            case 248:
                n_Trans = 223;
                break;

            case 249:
                n_Trans = 244;
                break;

            case 250:
                n_Trans = 168;
                break;

            case 251:
                n_Trans = 233;
                break;

            case 252:
                n_Trans = 11;
                break;

            case 253:
                n_Trans = 187;
                break;

            case 254:
                n_Trans = 199;
                break;

            default:
                n_Trans = 209;
                break;
            }

            int n_Trans_Hi = n_Trans;
            int n_Trans_Lo = (n_Encrypted2 & 0xFF) - n_Trans_Hi;
            if (n_Trans_Lo < 0)
                n_Trans_Lo += 256;

            n_Trans_Hi = (((n_Encrypted2 & 0xFFFF) >>> 8) - n_Trans_Hi);
            if (n_Trans_Hi < 0)
                n_Trans_Hi += 256;

            for (int i = 0; i < K.length ; i++)
            {
                if ((i % 2) == 0)
                {
                    K[i ] ^= n_Trans_Lo;

                    n_Trans_Lo = ((n_Trans_Lo >>> 3) | (n_Trans_Lo << 5));
                    n_Trans_Lo ^= K[i ];
                    n_Trans_Lo = n_Trans_Lo & 0xFF;
                }
                else
                {
                    K[i ] ^= n_Trans_Hi;

                    n_Trans_Hi = ((n_Trans_Hi >>> 3) | (n_Trans_Hi << 5));
                    n_Trans_Hi ^= K[i];
                    n_Trans_Hi = n_Trans_Hi & 0xFF;
                }
            }
            decryptedStringCache[n_ID ] = new String(K).intern();
        }

        return decryptedStringCache[n_ID];
    }

    private static final long shakeDuration = 0x7997366E89B98FE9L ^ 0x1564F02289B98FEEL;
}
