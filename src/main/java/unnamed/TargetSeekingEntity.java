/*
 * Defines a small entity that flies toward a target, leaves particles, and removes itself once its
 * tick counter passes 80. chooseTarget sets the target, clamping far ones, then resets the counter
 * and picks the outcome. onUpdate moves by the current motion and eases rotation toward the
 * heading. Where isRemote is false, it also steers toward the target and, at the end, drops an
 * ender eye item or plays a world event.
 */
package unnamed;

public class TargetSeekingEntity extends Entity5 {

    /**
     * Target set by chooseTarget and read on each server update to steer.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * Counts server updates since the last chooseTarget.
     */
    private int ticksSinceSpawn = 0;
    /**
     * Set in chooseTarget: true drops an ender eye item on removal, false plays a world event
     * instead.
     */
    private boolean wantsPortal;

    @Override
    protected void entityInit(Object[] object) {

    }


    @Override
    public boolean isInRangeToRenderDist(Object[] object) {
        double distanceSq = (double)object[0];
        // With a render size of 0.25 the range is 1, scaled to 64, so the entity is drawn while
        // the squared distance is under 4096. A NaN size falls back to 4, which scales to 256.
        double range = getBoundingBox(new Object[0]).getRenderSize(new Object[0]) * 4;

        if(Double.isNaN(range)) {
            range = 4;
        }

        range *= 64;
        return distanceSq < range * range;
    }

    public TargetSeekingEntity(World2 world, double x, double y, double z) {
        super(world);
        this.setSize(new Object[]{0.25F, 0.25F});
        this.setPosition(new Object[]{x, y, z});
    }

    public TargetSeekingEntity(World2 world) {
        super(world);
        this.setSize(new Object[]{0.25F, 0.25F});
    }

    public void chooseTarget(Object[] object) {
        GridPos pos = (GridPos)object[0];

        double x = pos.getX(new Object[0]);
        int y = pos.getY(new Object[0]);
        double z = pos.getZ(new Object[0]);
        double deltaX = x - this.posX;
        double deltaZ = z - this.posZ;
        float distance = MathHelper2.sqrt(new Object[]{deltaX * deltaX + deltaZ * deltaZ});
        // A far target is replaced by a point 12 blocks along the same horizontal direction and 8
        // above the entity. For an entity at the origin and a target at (30, y, 40), the distance
        // is 50, giving targetX 7.2 and targetZ 9.6.
        if(distance > 12.0F) {
            this.targetX = this.posX + deltaX / (double)distance * 12.0D;
            this.targetZ = this.posZ + deltaZ / (double)distance * 12.0D;
            this.targetY = this.posY + 8.0D;
        } else {
            this.targetX = x;
            this.targetY = y;
            this.targetZ = z;
        }

        this.ticksSinceSpawn = 0;
        // nextInt(5) yields 0 to 4, so the item drop is chosen four times out of five.
        this.wantsPortal = this.rand.nextInt(5) > 0;
    }

    @Override
    public float getBrightness(Object[] object) {
        float partialTicks = (float)object[0];
        return 1F;
    }

    @Override
    public int getBrightnessForRender(Object[] object) {
        float partialTicks = (float)object[0];
        return 15728880;
    }

    @Override
    public void setVelocity(Object[] object) {
        double velocityX = (double)object[0];
        double velocityY = (double)object[1];
        double velocityZ = (double)object[2];
        this.motionX = velocityX;
        this.motionY = velocityY;
        this.motionZ = velocityZ;
        // Rotation follows the velocity only while both previous angles are still zero; later
        // calls change motion alone. atan2 results are turned from radians into degrees.
        if(this.prevPitch == 0.0F && this.prevYaw == 0.0F) {
            float horizontalSpeed = MathHelper2.sqrt(new Object[]{velocityX * velocityX + velocityZ * velocityZ});
            this.prevYaw = this.yaw = (float)(MathHelper2.atan2(new Object[]{velocityX, velocityZ}) * 180.0D / 3.141592653589793D);
            this.prevPitch = this.pitch = (float)(MathHelper2.atan2(new Object[]{velocityY, (double)horizontalSpeed}) * 180.0D / 3.141592653589793D);
        }

    }

    @Override
    public void onUpdate(Object[] object) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        super.onUpdate(new Object[0]);
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        double horizontalSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
        float horizontalSpeed = MathHelper2.sqrt(new Object[]{horizontalSq});
        this.yaw = (float)(MathHelper2.atan2(new Object[]{this.motionX, this.motionZ}) * 180.0D / 3.141592653589793D);

        // The previous angles shift by whole turns until each difference lies in -180 to 180, so
        // easing takes the short way. For prevYaw 170 and yaw -170, prevYaw becomes -190 and yaw
        // eases to -186.
        for(this.pitch = (float)(MathHelper2.atan2(new Object[]{this.motionY, (double)horizontalSpeed}) * 180.0D / 3.141592653589793D); this.pitch - this.prevPitch < -180.0F; this.prevPitch -= 360.0F) {
            ;
        }

        while(this.pitch - this.prevPitch >= 180.0F) {
            this.prevPitch += 360.0F;
        }

        while(this.yaw - this.prevYaw < -180.0F) {
            this.prevYaw -= 360.0F;
        }

        while(this.yaw - this.prevYaw >= 180.0F) {
            this.prevYaw += 360.0F;
        }

        // Each tick the angles move 20 percent of the way toward the heading.
        this.pitch = this.prevPitch + (this.pitch - this.prevPitch) * 0.2F;
        this.yaw = this.prevYaw + (this.yaw - this.prevYaw) * 0.2F;
        if(!this.world.isRemote) {
            double deltaX = this.targetX - this.posX;
            double deltaZ = this.targetZ - this.posZ;
            float distance = (float)Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
            float angle = (float)MathHelper2.atan2(new Object[]{deltaZ, deltaX});
            // Horizontal speed drifts toward the remaining distance by 0.25 percent of the gap
            // each tick. Within 1 block, both speed and vertical motion are damped by 0.8.
            double speed = horizontalSpeed + (distance - horizontalSpeed) * 0.0025D;
            if(distance < 1.0F) {
                speed *= 0.8D;
                this.motionY *= 0.8D;
            }

            this.motionX = Math.cos(angle) * speed;
            this.motionZ = Math.sin(angle) * speed;
            // Vertical motion eases 1.5 percent of the way toward +1 while below the target, and
            // toward -1 otherwise.
            if(this.posY < this.targetY) {
                this.motionY += (1.0D - this.motionY) * 0.014999999664723873D;
            } else {
                this.motionY += (-1.0D - this.motionY) * 0.014999999664723873D;
            }
        }

        float trailOffset = 0.25F;
        // Particles trail a quarter of the motion behind the entity: four bubbles in water,
        // otherwise one portal particle jittered up to 0.3 horizontally and 0.5 lower.
        if(this.isInWater(new Object[0])) {
            for(int i = 0; i < 4; ++i) {
                this.world.addParticle(new Object[]{ParticleType.WATER_BUBBLE, this.posX - this.motionX * (double)trailOffset, this.posY - this.motionY * (double)trailOffset, this.posZ - this.motionZ * (double)trailOffset, this.motionX, this.motionY, this.motionZ, new int[0]});
            }
        } else {
            this.world.addParticle(new Object[]{ParticleType.PORTAL, this.posX - this.motionX * (double)trailOffset + this.rand.nextDouble() * 0.6D - 0.3D, this.posY - this.motionY * (double)trailOffset - 0.5D, this.posZ - this.motionZ * (double)trailOffset + this.rand.nextDouble() * 0.6D - 0.3D, this.motionX, this.motionY, this.motionZ, new int[0]});
        }

        if(!this.world.isRemote) {
            this.setPosition(new Object[]{this.posX, this.posY, this.posZ});
            ++this.ticksSinceSpawn;
            if(this.ticksSinceSpawn > 80 && !this.world.isRemote) {
                this.setDead(new Object[0]);
                if(this.wantsPortal) {
                    this.world.spawnEntity(new Object[]{new ItemEntity(this.world, this.posX, this.posY, this.posZ, new ItemStack(Items2.ENDER_EYE))});
                } else {
                    this.world.playEvent(new Object[]{2003, new GridPos(this), 0});
                }
            }

        }
    }

    @Override
    public void readEntityFromNBT(Object[] object) {
        CompoundTag tag = (CompoundTag)object[0];

    }

    @Override
    public void writeEntityToNBT(Object[] object) {
        CompoundTag tag = (CompoundTag)object[0];
    }

    @Override
    public boolean canAttackWithItem(Object[] object) {
        return false;
    }
}
