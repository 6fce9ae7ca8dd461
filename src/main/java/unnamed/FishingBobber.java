/*
 * Runs a thrown fishing bobber: it starts at the owner's eye, flies along a block and entity ray
 * trace each tick, sticks to a block it hits or hooks an entity that accepts a zero-damage hit,
 * and, when in water on the server, cycles a wait, approach and bite countdown whose speed depends
 * on rain, sky access and the owner's lure. reelIn ends a cast: it pulls a hooked entity, drops
 * loot picked by pickLoot plus an experience orb, or reports the bobber stuck. The owner's
 * fishHook field is pointed at the bobber in the owner-taking constructors and cleared by setDead,
 * reelIn and the owner checks. Client copies are moved through the lerp and sync fields, and NBT
 * keys and the bite sound come from a string table filled by the static initializer and read
 * through decrypt.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * 钓鱼浮漂实体
 * 鱼竿甩出后落入水中的浮漂，等待鱼咬钩。
 */
public class FishingBobber extends Entity5 {

    /** 杂项战利品列表（概率随幸运等级降低） */
    private static final List<LimitedDecorator> commonLoot;

    /** 稀有战利品列表 */
    private static final List<LimitedDecorator> rareLoot;

    /** 生鱼战利品列表 */
    private static final List<LimitedDecorator> fishLoot;

    /** 静止时的方块坐标（-1 表示未锁定） */
    private int homeX = -1, homeY = -1, homeZ = -1;
    /** 浮漂停留的方块类型 */
    private Block3 homeBlock;
    /** 是否已固定在某方块上 */
    private boolean caught;
    /** 冷却计数（每 tick 递减） */
    public int cooldown;
    /** 所属玩家（抛竿者） */
    public Player2 owner;
    /** 卡住时间计数 */
    private int stuckTicks;
    /** 飞行时间计数 */
    private int ticksInAir;
    /** 可收鱼的剩余时间 */
    private int wakeTimer;
    /** 上鱼等待时间 */
    private int waitTimer;
    /** 咬钩提示时间 */
    private int biteTimer;
    /** 鱼游近浮漂的方向角 */
    private float biteAngle;
    /** 当前钩住的实体 */
    public Entity5 hookedEntity;
    /** 插值步数（客户端同步平滑） */
    private int lerpSteps;
    /**
     * Target position and angles from setPositionAndRotation; while lerpSteps is above zero,
     * onUpdate moves a share of the remaining gap toward them each tick instead of running
     * physics.
     */
    private double lerpX, lerpY, lerpZ, lerpYaw, lerpPitch;
    /**
     * Last velocity received by setVelocity, kept so setPositionAndRotation can restore motion
     * after a positional update.
     */
    private double syncX, syncY, syncZ;

    /**
     * Thirteen-slot table filled once by the static initializer; decrypt maps its index argument
     * to a slot here and treats a null or empty entry as an empty string.
     */
    private static final String[] encryptedStrings;

    /**
     * Per-slot cache of decrypt results, all null until the first call for a slot decodes that
     * entry.
     */
    private static final String[] decryptedStrings;

    // 解密字符串表并初始化战利品列表
    static {
        // The table size is fixed at 13, so the chunk loop below can store at most 13 entries
        // before count would run past the array.
        String[] table = new String[13];
        int count = 0;
        // The loop reads the data as chunks. Each chunk is followed by one char whose value gives
        // the length of the next chunk, and the first chunk's length is the initial chunkLength.
        String data = "";
        int dataLength = ""
                .length();
        int chunkLength = 5;
        // pos starts at -1 because it is incremented before each read; after a chunk, pos lands on
        // the length char, and the next increment steps over it. For example, a first chunk of 5
        // covers positions 0 to 4, the length char sits at 5, and the next chunk starts at 6.
        int pos = -1;
        int key = 94;
        boolean secondPart = false;
        while (true) {
            pos++;
            // Stops before substring would run past the end when a chunk does not fit in the
            // remaining data.
            if (pos + chunkLength > dataLength) break;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the char positions inside a chunk, so
                // positions 0 and 7 share a mask while positions 0 to 6 each get a different one.
                switch (j % 7) {
                    case 0:
                        mask = 69;
                        break;
                    case 1:
                        mask = 65;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 27;
                        break;
                    case 4:
                        mask = 100;
                        break;
                    case 5:
                        mask = 32;
                        break;
                    default:
                        mask = 53;
                        break;
                }
                // Each char is XORed with the segment key combined with the position mask. The key
                // is 94 for the first segment and 41 for the second.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // Interned so that equal decoded entries share one String instance; count advances
            // only when a chunk is stored.
            table[count++] = new String(chars).intern();
            pos += chunkLength;
            // A char remaining after the chunk is read as the next chunk length, and the loop
            // continues in the same segment.
            if (pos < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            // After the second segment is exhausted, the loop ends; the first segment's end
            // instead switches data below.
            if (secondPart) {
                break;
            }
            // Switches to the second segment with its own starting chunk length of 8 and key 41.
            // pos resets to -1 so the first read again starts at 0.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = 8;
            pos = -1;
            key = 41;
            secondPart = true;
        }
        // The decoded table is published only after both segments are processed, and the cache
        // starts empty with the same size, so the two arrays share slot numbers.
        encryptedStrings = table;
        decryptedStrings = new String[13];
        // Fixed-size lists from Arrays.asList; pickLoot passes each one with the entity's random
        // source to WeightedRandom.pickRandomWeighted and calls generate on the chosen entry. The
        // integer arguments of this list total 83.
        commonLoot = Arrays.asList(
                new LimitedDecorator(new ItemStack(ItemCategory.leatherBoots), 10).setScale(new Object[]{0.9F}),
                new LimitedDecorator(new ItemStack(ItemCategory.leather), 10),
                new LimitedDecorator(new ItemStack(ItemCategory.bone), 10),
                new LimitedDecorator(new ItemStack(ItemCategory.potion), 10),
                new LimitedDecorator(new ItemStack(ItemCategory.string), 5),
                new LimitedDecorator(new ItemStack(ItemCategory.fishingRod), 2).setScale(new Object[]{0.9F}),
                new LimitedDecorator(new ItemStack(ItemCategory.bowl), 10),
                new LimitedDecorator(new ItemStack(ItemCategory.stick), 5),
                new LimitedDecorator(new ItemStack(ItemCategory.dye, 10, DyeColor.BLACK.getDamage(new Object[0])), 1),
                new LimitedDecorator(new ItemStack(Blocks.tripwireHook), 10),
                new LimitedDecorator(new ItemStack(ItemCategory.rottenFlesh), 10)
        );
        // Every entry in this list carries the same integer argument of 1.
        rareLoot = Arrays.asList(
                new LimitedDecorator(new ItemStack(Blocks.waterlily), 1),
                new LimitedDecorator(new ItemStack(ItemCategory.nameTag), 1),
                new LimitedDecorator(new ItemStack(ItemCategory.saddle), 1),
                new LimitedDecorator(new ItemStack(ItemCategory.bow), 1).setScale(new Object[]{0.25F}).enableExtraStep(new Object[0]),
                new LimitedDecorator(new ItemStack(ItemCategory.fishingRod), 1).setScale(new Object[]{0.25F}).enableExtraStep(new Object[0]),
                new LimitedDecorator(new ItemStack(ItemCategory.book), 1).enableExtraStep(new Object[0])
        );
        // The integer arguments here total 100: 60, 25, 2 and 13 across the four fish metadata
        // values.
        fishLoot = Arrays.asList(
                new LimitedDecorator(new ItemStack(ItemCategory.fish, 1, FishKind.Type.COD.getMetadata(new Object[0])), 60),
                new LimitedDecorator(new ItemStack(ItemCategory.fish, 1, FishKind.Type.SALMON.getMetadata(new Object[0])), 25),
                new LimitedDecorator(new ItemStack(ItemCategory.fish, 1, FishKind.Type.CLOWNFISH.getMetadata(new Object[0])), 2),
                new LimitedDecorator(new ItemStack(ItemCategory.fish, 1, FishKind.Type.PUFFERFISH.getMetadata(new Object[0])), 13)
        );
    }

    /**
     * Hands out the same shared list that pickLoot draws from, not a copy, so a change made
     * through it, such as set, also changes this class's fish rolls; the argument array is
     * ignored.
     */
    public static List getFishLoot(Object[] os) {
        return fishLoot;
    }

    /**
     * 基础构造函数
     */
    public FishingBobber(World2 world) {
        // The 0.25 by 0.25 size is also what later code reads as width, for example in the bite
        // particle count.
        super(world);
        setSize(new Object[]{0.25F, 0.25F});
        noClip = true;
    }

    /** 直接构造函数（指定位置和主人） */
    public FishingBobber(World2 world, double x, double y, double z, Player2 owner) {
        // Delegates to the base constructor for size and noClip, then places the bobber at the
        // given point. owner is dereferenced here, so it must be non-null.
        this(world);
        setPosition(new Object[]{x, y, z});
        noClip = true;
        this.owner = owner;
        // Linking the player to this bobber lets other code find the active cast; setDead and
        // reelIn clear the link again.
        owner.fishHook = this;
    }

    /**
     * 从玩家位置抛掷构造函数
     *
     * @param world 世界
     * @param owner 抛掷来源玩家
     */
    public FishingBobber(World2 world, Player2 owner) {
        // Links the owner before any position math. The launch point starts at the owner's eye
        // height with the owner's yaw and pitch.
        super(world);
        noClip = true;
        this.owner = owner;
        this.owner.fishHook = this;
        setSize(new Object[]{0.25F, 0.25F});
        double d0 = owner.posX;
        double d1 = owner.posY + (double) owner.getEyeHeight(new Object[0]);
        double d2 = owner.posZ;
        float f = owner.yaw;
        float f1 = owner.pitch;
        setLocationAndAngles(new Object[]{d0, d1, d2, f, f1});
        // Shifts the start 0.16 sideways and 0.1 down. Facing is (-sin yaw, cos yaw) on X and Z,
        // so subtracting (cos yaw, sin yaw) moves along the perpendicular. At yaw 0 the bobber
        // faces +Z and posX drops by 0.16 while posZ is unchanged.
        posX -= (double) (MathHelper.cos(new Object[]{this.yaw / 180.0F * 3.1415927F}) * 0.16F);
        posY -= 0.10000000149011612D;
        posZ -= (double) (MathHelper.sin(new Object[]{this.yaw / 180.0F * 3.1415927F}) * 0.16F);
        // Commits the shifted coordinates in one call after all three adjustments.
        setPosition(new Object[]{posX, posY, posZ});
        float f2 = 0.4F;
        // Builds a direction from the same yaw and pitch the owner faces, scaled by 0.4. At yaw 0
        // and pitch 0 this is (0, 0, 0.4). Because shoot normalizes its input, only the direction
        // survives; the 0.4 does not change the final speed.
        motionX = (double) (-MathHelper.sin(new Object[]{this.yaw / 180.0F * 3.1415927F}) * MathHelper.cos(new Object[]{this.pitch / 180.0F * 3.1415927F}) * f2);
        motionZ = (double) (MathHelper.cos(new Object[]{this.yaw / 180.0F * 3.1415927F}) * MathHelper.cos(new Object[]{this.pitch / 180.0F * 3.1415927F}) * f2);
        motionY = (double) (-MathHelper.sin(new Object[]{this.pitch / 180.0F * 3.1415927F}) * f2);
        // Final launch speed factor 1.5 with spread 1.0; shoot also sets the initial yaw and pitch
        // from the resulting motion.
        shoot(new Object[]{motionX, motionY, motionZ, 1.5F, 1.0F});
    }

    /**
     * No extra synchronized data is registered for this entity.
     */
    @Override
    protected void entityInit(Object[] os) {
    }

    /**
     * Treats os[0] as a squared distance and compares it against the squared render limit.
     */
    @Override
    public boolean isInRangeToRenderDist(Object[] os) {
        double d0 = (Double) os[0];
        // Four times the bounding box render size; a NaN size falls back to 4 before the 64
        // multiplier. With a render size of 0.25 the limit is 1.0 times 64, so the bobber is drawn
        // while the squared distance is below 4096, which is within 64 blocks. The NaN fallback
        // gives 256 blocks.
        double d1 = getBoundingBox(new Object[0]).getRenderSize(new Object[0]) * 4.0D;

        if (Double.isNaN(d1)) {
            d1 = 4.0D;
        }

        d1 *= 64.0D;
        return d0 < d1 * d1;
    }

    /**
     * 向指定方向抛出浮漂（带随机偏差）
     *
     * @param os X、Y、Z 方向抛投力，抛投速度基值，随机偏差程度
     */
    public void shoot(Object[] os) {
        // Arguments are boxed in os as Double, Double, Double, Float and Float in that order. A
        // different boxed type throws ClassCastException.
        double dx = (Double) os[0];
        double dy = (Double) os[1];
        double dz = (Double) os[2];
        float foval = (Float) os[3];
        float spread = (Float) os[4];
        // The input is normalized to length 1 before noise and speed are applied. That is why the
        // constructor's 0.4 scale has no effect on the launch speed.
        float f2 = MathHelper.sqrt(new Object[]{dx * dx + dy * dy + dz * dz});
        dx /= (double) f2;
        dy /= (double) f2;
        dz /= (double) f2;
        // Adds Gaussian noise with standard deviation 0.0075 times spread to each axis of the unit
        // direction. With spread 1.0 this usually tilts the aim by well under a degree.
        dx += rand.nextGaussian() * 0.007499999832361937D * (double) spread;
        dy += rand.nextGaussian() * 0.007499999832361937D * (double) spread;
        dz += rand.nextGaussian() * 0.007499999832361937D * (double) spread;
        // Scales the jittered direction by the speed factor and stores it as motion. The compound
        // assignment also updates dx, dy and dz for the angle math below.
        motionX = dx *= (double) foval;
        motionY = dy *= (double) foval;
        motionZ = dz *= (double) foval;
        // Horizontal speed, used with dy to get the pitch.
        float f3 = MathHelper.sqrt(new Object[]{dx * dx + dz * dz});
        // Yaw and pitch are derived from the new motion in degrees. prevYaw and prevPitch get the
        // same values, so the first rendered frame does not interpolate from an older angle.
        prevYaw = yaw = (float) (MathHelper.atan2(new Object[]{dx, dz}) * 180.0D / 3.141592653589793D);
        prevPitch = pitch = (float) (MathHelper.atan2(new Object[]{dy, (double) f3}) * 180.0D / 3.141592653589793D);
        // A fresh throw restarts the stuck counter that onUpdate uses to remove a bobber left on a
        // block.
        stuckTicks = 0;
    }

    /** 接收服务端的坐标同步并插值 */
    @Override
    public void setPositionAndRotation(Object[] os) {
        // Arguments are x, y and z as Double, yaw and pitch as Float, and the step count as
        // Integer. The position is not applied here; onUpdate walks toward it over the given
        // number of ticks.
        double x = (Double) os[0];
        double y = (Double) os[1];
        double z = (Double) os[2];
        float yaw = (Float) os[3];
        float pitch = (Float) os[4];
        int steps = (Integer) os[5];
        lerpX = x;
        lerpY = y;
        lerpZ = z;
        lerpYaw = yaw;
        lerpPitch = pitch;
        lerpSteps = steps;
        // Restores the last velocity from setVelocity, so motion after a positional sync matches
        // what the other side reported and not any locally integrated value.
        motionX = syncX;
        motionY = syncY;
        motionZ = syncZ;
    }

    /** 接收服务端的运动同步 */
    @Override
    public void setVelocity(Object[] os) {
        double x = (Double) os[0];
        double y = (Double) os[1];
        double z = (Double) os[2];
        // Keeps a copy of each axis alongside motion so a later setPositionAndRotation can reapply
        // it.
        syncX = x;
        motionX = x;
        syncY = y;
        motionY = y;
        syncZ = z;
        motionZ = z;
    }

    /** 每 tick 更新：飞行轨迹 + 上鱼逻辑 */
    @Override
    public void onUpdate(Object[] os) {
        // Base entity update runs before any bobber logic each tick.
        super.onUpdate(new Object[0]);

        // While a synced target is pending, this tick only interpolates; flight, collision and
        // fishing logic are all skipped.
        if (lerpSteps > 0) {
            // Each tick covers 1/lerpSteps of the remaining gap, and lerpSteps is decremented
            // afterward, so the target is reached exactly when it hits 0. For example, from x 0
            // toward 3 with 3 steps: tick 1 gives 1, tick 2 gives 1 + 2/2 = 2, and tick 3 gives 3.
            double newX = posX + (lerpX - posX) / lerpSteps;
            double newY = posY + (lerpY - posY) / lerpSteps;
            double newZ = posZ + (lerpZ - posZ) / lerpSteps;
            // The yaw difference goes through wrapDegrees before being split across the remaining
            // steps, so yaw moves by the wrapped difference and not by the raw subtraction.
            double yawDelta = MathHelper.wrapDegrees(new Object[]{lerpYaw - (double) yaw});
            yaw = (float) (yaw + yawDelta / lerpSteps);
            pitch = (float) (pitch + (lerpPitch - (double) pitch) / lerpSteps);
            --lerpSteps;
            setPosition(new Object[]{newX, newY, newZ});
            setRotation(new Object[]{yaw, pitch});
        } else {
            // Validity and hook-following checks run only on the server. The owner is dereferenced
            // without a null check, so a server-side bobber needs an owner here.
            if (!world.isRemote) {
                ItemStack itemstack = owner.getHeldItem(new Object[0]);

                // The cast ends when the owner is dead, is not holding a fishing rod, or is
                // farther than 32 blocks away, since 1024 is 32 squared. Returning right after
                // setDead skips the rest of the tick.
                if (owner.isDead || !owner.isAlive(new Object[0]) || itemstack == null || itemstack.getItem(new Object[0]) != ItemCategory.fishingRod || distanceToSqr(new Object[]{owner}) > 1024.0D) {
                    setDead(new Object[0]);
                    owner.fishHook = null;
                    return;
                }

                // While a living entity is hooked, the bobber is moved to 80% of the entity's
                // height above its box bottom, and no flight or fishing runs. Once that entity is
                // dead, the reference is dropped and normal flight resumes in the same tick.
                if (hookedEntity != null) {
                    if (!hookedEntity.isDead) {
                        posX = hookedEntity.posX;
                        posY = hookedEntity.getBoundingBox(new Object[0]).minY + hookedEntity.height * 0.8D;
                        posZ = hookedEntity.posZ;
                        return;
                    }

                    hookedEntity = null;
                }
            }

            if (cooldown > 0) {
                --cooldown;
            }

            // A stuck bobber stays put while the block at the saved home position is still the
            // same block type. stuckTicks reaching exactly 1200 removes it.
            if (caught) {
                if (world.getBlockState(new Object[]{new BlockPos(homeX, homeY, homeZ)}).getBlock(new Object[0]) == homeBlock) {
                    ++stuckTicks;

                    if (stuckTicks == 1200) {
                        setDead(new Object[0]);
                    }

                    return;
                }

                // The home block changed, so the bobber comes loose. Each motion axis is scaled by
                // a random factor in [0, 0.2), and both counters restart so the owner is again
                // ignored for five ticks.
                caught = false;
                motionX *= (double) (rand.nextFloat() * 0.2F);
                motionY *= (double) (rand.nextFloat() * 0.2F);
                motionZ *= (double) (rand.nextFloat() * 0.2F);
                stuckTicks = 0;
                ticksInAir = 0;
            } else {
                // Counts ticks spent flying. The entity scan below uses it to skip the owner
                // during the first five ticks after launch or release.
                ++ticksInAir;
            }

            // Traces blocks along this tick's motion. On a block hit, the end point is pulled back
            // to the hit point, so only entities in front of the block can be chosen.
            Vec32 vec3d = new Vec32(posX, posY, posZ);
            Vec32 vec3d1 = new Vec32(posX + motionX, posY + motionY, posZ + motionZ);
            HitResult movingobjectposition = world.rayTraceBlocks(new Object[]{vec3d, vec3d1});
            // The start and end vectors are built again from the current position and motion after
            // the block trace, before the end may be clipped.
            vec3d = new Vec32(posX, posY, posZ);
            vec3d1 = new Vec32(posX + motionX, posY + motionY, posZ + motionZ);

            if (movingobjectposition != null) {
                vec3d1 = new Vec32(movingobjectposition.hitVec.x, movingobjectposition.hitVec.y, movingobjectposition.hitVec.z);
            }

            Entity5 entity = null;
            // Candidate entities come from the bobber's box stretched along its motion and then
            // grown by 1 on every axis, excluding the bobber itself.
            List list = world.getEntitiesExcluding(new Object[]{this, getBoundingBox(new Object[0]).addCoord(new Object[]{motionX, motionY, motionZ}).expand(new Object[]{1.0D, 1.0D, 1.0D})});
            // A d0 of zero doubles as "no hit yet"; the nearest intercept found so far replaces
            // it.
            double d0 = 0.0D;

            for (int l = 0; l < list.size(); ++l) {
                Entity5 entity1 = (Entity5) list.get(l);

                // Only collidable entities count, and the owner is ignored until ticksInAir
                // reaches 5, so a fresh cast does not hit its own thrower.
                if (entity1.canBeCollidedWith(new Object[0]) && (entity1 != owner || ticksInAir >= 5)) {
                    float f = 0.3F;
                    // Each candidate box is grown by 0.3 on every axis, so the thin bobber path
                    // can still hit small or fast targets.
                    AxisAlignedBox axisalignedbb = entity1.getBoundingBox(new Object[0]).expand(new Object[]{(double) f, (double) f, (double) f});
                    HitResult movingobjectposition1 = axisalignedbb.calculateIntercept(new Object[]{vec3d, vec3d1});

                    if (movingobjectposition1 != null) {
                        double d1 = vec3d.distanceTo(new Object[]{movingobjectposition1.hitVec});

                        // Keeps the candidate whose intercept is closest to the start point.
                        if (d1 < d0 || d0 == 0.0D) {
                            entity = entity1;
                            d0 = d1;
                        }
                    }
                }
            }

            // An entity hit replaces any block hit from the trace, because the entity lies before
            // the clipped end point.
            if (entity != null) {
                movingobjectposition = new HitResult(entity);
            }

            if (movingobjectposition != null) {
                if (movingobjectposition.entityHit != null) {
                    // The hook only sticks when the target accepts a zero-damage thrown hit
                    // credited to this bobber and its owner. A refused hit leaves the bobber
                    // flying.
                    if (movingobjectposition.entityHit.attackEntityFrom(new Object[]{DamageSource.thrown(new Object[]{this, owner}), 0.0F})) {
                        hookedEntity = movingobjectposition.entityHit;
                    }
                } else {
                    // A block hit marks the bobber as stuck; from the next tick the home-block
                    // check above decides whether it stays.
                    caught = true;
                }
            }

            if (!caught) {
                // Normal flight: move by the current motion, then turn yaw and pitch toward the
                // direction of travel.
                moveEntity(new Object[]{motionX, motionY, motionZ});
                float f1 = MathHelper.sqrt(new Object[]{motionX * motionX + motionZ * motionZ});
                yaw = (float) (MathHelper.atan2(new Object[]{motionX, motionZ}) * 180.0D / 3.141592653589793D);

                // Shifts prevPitch, and in the loops below prevYaw, by whole turns until each
                // difference lies in [-180, 180). This keeps the 20% easing on the short path. For
                // example, prevPitch 170 and pitch -175 differ by -345, so prevPitch becomes -190
                // and the difference becomes 15.
                for (pitch = (float) (MathHelper.atan2(new Object[]{motionY, (double) f1}) * 180.0D / 3.141592653589793D); pitch - prevPitch < -180.0F; prevPitch -= 360.0F) {
                    ;
                }

                while (pitch - prevPitch >= 180.0F) {
                    prevPitch += 360.0F;
                }

                while (yaw - prevYaw < -180.0F) {
                    prevYaw -= 360.0F;
                }

                while (yaw - prevYaw >= 180.0F) {
                    prevYaw += 360.0F;
                }

                // Moves the angles only 20% of the way toward the motion direction each tick,
                // smoothing the visible turn.
                pitch = prevPitch + (pitch - prevPitch) * 0.2F;
                yaw = prevYaw + (yaw - prevYaw) * 0.2F;
                // Drag factor: 0.92 in the air, 0.5 on the ground or in water. It is reduced
                // further below when the box holds water.
                float f2 = 0.92F;

                if (onGround || inWater) {
                    f2 = 0.5F;
                }

                // Splits the bounding box into five horizontal slices and adds 0.2 for each slice
                // that holds water. For example, water in the bottom two slices gives d4 = 0.4.
                byte b0 = 5;
                double d4 = 0.0D;

                for (int l1 = 0; l1 < b0; ++l1) {
                    AxisAlignedBox axisalignedbb1 = getBoundingBox(new Object[0]);
                    double d2 = axisalignedbb1.maxY - axisalignedbb1.minY;
                    double d3 = axisalignedbb1.minY + d2 * (double) l1 / (double) b0;
                    double d7 = axisalignedbb1.minY + d2 * (double) (l1 + 1) / (double) b0;
                    AxisAlignedBox axisalignedbb2 = new AxisAlignedBox(axisalignedbb1.minX, d3, axisalignedbb1.minZ, axisalignedbb1.maxX, d7, axisalignedbb1.maxZ);

                    if (world.isMaterialInBB(new Object[]{axisalignedbb2, Material.water})) {
                        d4 += 1.0D / (double) b0;
                    }
                }

                // Fishing logic runs only on the server and only when part of the box is in water.
                if (!world.isRemote && d4 > 0.0D) {
                    // This local World shadows the world field for the rest of the block.
                    World world = (World) this.world;
                    // Per-tick fishing progress, normally 1. A 25% roll adds 1 when it is raining
                    // at the block above, and a 50% roll subtracts 1 when that block cannot see
                    // the sky, so j1 is 0, 1 or 2.
                    int j1 = 1;
                    BlockPos blockpos = (new BlockPos(this)).up(new Object[0]);

                    if (rand.nextFloat() < 0.25F && world.isRainingAt(new Object[]{blockpos})) {
                        ++j1;
                    }

                    if (rand.nextFloat() < 0.5F && !world.canSeeSky(blockpos)) {
                        --j1;
                    }

                    // The reel window counts down by exactly 1 per tick regardless of j1. When it
                    // runs out, both other timers are zeroed, so the next tick rolls a fresh wait.
                    if (wakeTimer > 0) {
                        --wakeTimer;

                        if (wakeTimer <= 0) {
                            waitTimer = 0;
                            biteTimer = 0;
                        }
                    } else {
                        float f4;
                        float f5;
                        double d5;
                        double d8;
                        double d9;

                        // Bite approach phase: the timer falls by j1 per tick, so rain speeds it
                        // up and a covered spot can stall it for a tick.
                        if (biteTimer > 0) {
                            biteTimer -= j1;

                            if (biteTimer <= 0) {
                                // The bite itself: the bobber is pulled down by 0.2, a sound from
                                // table slot 12 plays at volume 0.25, and the reel window opens
                                // for 10 to 30 ticks. The sound pitch is 1 plus 0.4 times the
                                // difference of two random floats, so it lies between 0.6 and 1.4.
                                motionY -= 0.20000000298023224D;
                                playSound(new Object[]{decrypt(-1199, -30311), 0.25F, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F});
                                d9 = getBoundingBox(new Object[0]).minY;
                                // Particles appear at the top face of the block containing the
                                // bobber's bottom. The count is 1 plus width times 20, which is 6
                                // for the 0.25 width set in the constructors.
                                f4 = MathHelper.floor(new Object[]{d9});
                                world.spawnParticle(new Object[]{ParticleType.WATER_BUBBLE, posX, (double) (f4 + 1.0F), posZ, (int) (1.0F + width * 20.0F), (double) width, 0.0D, (double) width, 0.20000000298023224D, new int[0]});
                                world.spawnParticle(new Object[]{ParticleType.WATER_WAKE, posX, (double) (f4 + 1.0F), posZ, (int) (1.0F + width * 20.0F), (double) width, 0.0D, (double) width, 0.20000000298023224D, new int[0]});
                                wakeTimer = MathHelper.nextInt(new Object[]{rand, 10, 30});
                            } else {
                                // The approach point wanders by a Gaussian step with standard
                                // deviation 4 degrees and sits biteTimer times 0.1 blocks from the
                                // bobber. For example, a timer of 40 is 4 blocks out, and it
                                // closes in as the timer falls.
                                biteAngle = (float) ((double) biteAngle + rand.nextGaussian() * 4.0D);
                                f5 = biteAngle * 0.017453292F;
                                float f6 = MathHelper.sin(new Object[]{f5});
                                float f7 = MathHelper.cos(new Object[]{f5});
                                d8 = posX + (double) (f6 * (float) biteTimer * 0.1F);
                                d9 = getBoundingBox(new Object[0]).minY;
                                double d6 = (double) (MathHelper.floor(new Object[]{d9}) + 1.0F);
                                d5 = posZ + (double) (f7 * (float) biteTimer * 0.1F);
                                // The block checked is the one under the approach point's particle
                                // height. The trail is drawn only over still or flowing water.
                                BlockPos blockpos1 = new BlockPos((int) d8, (int) d6 - 1, (int) d5);
                                Block3 block = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);

                                if (block == Blocks.water || block == Blocks.flowingWater) {
                                    if (rand.nextFloat() < 0.15F) {
                                        world.spawnParticle(new Object[]{ParticleType.WATER_BUBBLE, d8, d6 - 0.10000000149011612D, d5, 1, (double) f6, 0.1D, (double) f7, 0.0D, new int[0]});
                                    }

                                    // The two wake particles get opposite velocities along (cos,
                                    // -sin), which is perpendicular to the approach direction
                                    // (sin, cos).
                                    float f8 = f6 * 0.04F;
                                    float f9 = f7 * 0.04F;
                                    world.spawnParticle(new Object[]{ParticleType.WATER_WAKE, d8, d6, d5, 0, (double) f9, 0.01D, (double) -f8, 1.0D, new int[0]});
                                    world.spawnParticle(new Object[]{ParticleType.WATER_WAKE, d8, d6, d5, 0, (double) -f9, 0.01D, (double) f8, 1.0D, new int[0]});
                                }
                            }
                        } else if (waitTimer > 0) {
                            // Wait phase: the countdown falls by j1 per tick. The splash chance
                            // starts at 0.15 and rises over the last 60 ticks. At 50 left it is
                            // 0.25, at 30 it is 0.35, and at 10 it is 0.65.
                            waitTimer -= j1;
                            float f3 = 0.15F;

                            if (waitTimer < 20) {
                                f3 = (float) ((double) f3 + (double) (20 - waitTimer) * 0.05D);
                            } else if (waitTimer < 40) {
                                f3 = (float) ((double) f3 + (double) (40 - waitTimer) * 0.02D);
                            } else if (waitTimer < 60) {
                                f3 = (float) ((double) f3 + (double) (60 - waitTimer) * 0.01D);
                            }

                            if (rand.nextFloat() < f3) {
                                // The splash lands at a random angle, 2.5 to 6 blocks from the
                                // bobber (25 to 60 times 0.1), and only over water.
                                f4 = MathHelper.nextFloat(new Object[]{rand, 0.0F, 360.0F}) * 0.017453292F;
                                f5 = MathHelper.nextFloat(new Object[]{rand, 25.0F, 60.0F});
                                d5 = posX + (double) (MathHelper.sin(new Object[]{f4}) * f5 * 0.1F);
                                d8 = getBoundingBox(new Object[0]).minY;
                                d9 = (double) (MathHelper.floor(new Object[]{d8}) + 1.0F);
                                double d6 = posZ + (double) (MathHelper.cos(new Object[]{f4}) * f5 * 0.1F);
                                BlockPos blockpos2 = new BlockPos((int) d5, (int) d9 - 1, (int) d6);
                                Block3 block1 = world.getBlockState(new Object[]{blockpos2}).getBlock(new Object[0]);

                                if (block1 == Blocks.water || block1 == Blocks.flowingWater) {
                                    world.spawnParticle(new Object[]{ParticleType.WATER_SPLASH, d5, d9, d6, 2 + rand.nextInt(2), 0.10000000149011612D, 0.0D, 0.10000000149011612D, 0.0D, new int[0]});
                                }
                            }

                            // When the wait ends, the approach starts from a random direction with
                            // a 20 to 80 tick countdown.
                            if (waitTimer <= 0) {
                                biteAngle = MathHelper.nextFloat(new Object[]{rand, 0.0F, 360.0F});
                                biteTimer = MathHelper.nextInt(new Object[]{rand, 20, 80});
                            }
                        } else {
                            // A new wait is 100 to 900 ticks, minus 100 per lure level. For
                            // example, lure 3 and a roll of 150 gives -150. A result of zero or
                            // below skips the wait branch, and the next tick rolls again.
                            waitTimer = MathHelper.nextInt(new Object[]{rand, 100, 900});
                            waitTimer -= EnchantmentHelper.getLure(new Object[]{owner}) * 20 * 5;
                        }
                    }

                    // During the reel window the bobber also sinks by a product of three random
                    // floats times 0.2. This stays below 0.2 and is usually small.
                    if (wakeTimer > 0) {
                        motionY -= (double) (rand.nextFloat() * rand.nextFloat() * rand.nextFloat()) * 0.2D;
                    }
                }

                // Buoyancy: d4 times 2 minus 1 runs from -1 when dry to +1 when fully submerged,
                // so vertical speed changes by -0.04 to +0.04. At half submersion the change is
                // zero.
                motionY += 0.03999999910593033D * (d4 * 2.0D - 1.0D);

                // In water the drag is multiplied by 0.9 again, for example 0.5 becomes 0.45, and
                // vertical speed is cut by a further 20%.
                if (d4 > 0.0D) {
                    f2 = (float) ((double) f2 * 0.9D);
                    motionY *= 0.8D;
                }

                motionX *= (double) f2;
                motionY *= (double) f2;
                motionZ *= (double) f2;
                // Re-commits the coordinates that moveEntity left after the motion update.
                setPosition(new Object[]{posX, posY, posZ});
            }
        }
    }

    /** 写入 NBT：浮漂固定位置与冷却等 */
    @Override
    public void writeEntityToNBT(Object[] os) {
        // Keys come from the decoded string table. Home coordinates are narrowed to short, so
        // values outside -32768 to 32767 wrap.
        CompoundTag compound = (CompoundTag) os[0];
        compound.setShort(new Object[]{decrypt(-1187, -32070), (int) (short) homeX});
        compound.setShort(new Object[]{decrypt(-1186, -3467), (int) (short) homeY});
        compound.setShort(new Object[]{decrypt(-1185, -12233), (int) (short) homeZ});
        // The home block is stored by registry name, with an empty string when the registry has no
        // name for it, including when homeBlock is null.
        ResourceLocation resourcelocation = (ResourceLocation) Block3.REGISTRY.getNameForObject(new Object[]{homeBlock});
        compound.setString(new Object[]{decrypt(-1196, 15991), resourcelocation == null ? "" : resourcelocation.toString()});
        // cooldown is narrowed to a byte, so 200 is written as -56; readEntityFromNBT masks with
        // 255 to get 200 back. caught is stored as 1 or 0.
        compound.setByte(new Object[]{decrypt(-1188, 17169), (int) (byte) cooldown});
        compound.setByte(new Object[]{decrypt(-1194, -4037), (int) (byte) (caught ? 1 : 0)});
    }

    /** 读取 NBT */
    @Override
    public void readEntityFromNBT(Object[] os) {
        // The home coordinates are read back as shorts, so any wrap applied when writing stays in
        // effect.
        CompoundTag compound = (CompoundTag) os[0];
        homeX = compound.getShort(decrypt(-1195, 19427));
        homeY = compound.getShort(decrypt(-1189, 16916));
        homeZ = compound.getShort(decrypt(-1193, 7968));

        // Tag type 8 is the NBT string type. When the key holds a string, the block is looked up
        // by name; otherwise the same key is read as a byte and looked up by numeric id in 0 to
        // 255.
        if (compound.hasKey(new Object[]{decrypt(-1191, 28186), 8})) {
            homeBlock = Block3.getByName(new Object[]{compound.getString(new Object[]{decrypt(-1196, 15991)})});
        } else {
            homeBlock = Block3.getById(new Object[]{compound.getByte(new Object[]{decrypt(-1196, 15991)}) & 255});
        }

        // The mask with 255 turns a negative stored byte back into 128 to 255. caught is set only
        // when the stored byte is exactly 1.
        cooldown = compound.getByte(new Object[]{decrypt(-1190, 749)}) & 255;
        caught = compound.getByte(new Object[]{decrypt(-1192, -27135)}) == 1;
    }

    /**
     * 收鱼操作
     *
     * @return 收鱼结果码（0=无效，1=钓到物品，2=浮漂固定在方块上，3=拉动钩住的实体）
     */
    public int reelIn(Object[] os) {
        // Clients get 0 and change nothing; only the server resolves a catch and removes the
        // bobber.
        if (world.isRemote) {
            return 0;
        } else {
            byte b0 = 0;

            if (hookedEntity != null) {
                // Adds a tenth of the offset toward the owner to the hooked entity's existing
                // motion, plus a lift of sqrt(distance) times 0.08. For example, an owner 16
                // blocks away at the same height adds 1.6 horizontally and 0.32 upward.
                double d0 = owner.posX - posX;
                double d1 = owner.posY - posY;
                double d2 = owner.posZ - posZ;
                double d3 = MathHelper.sqrt(new Object[]{d0 * d0 + d1 * d1 + d2 * d2});
                double d4 = 0.1D;
                hookedEntity.motionX += d0 * d4;
                hookedEntity.motionY += d1 * d4 + MathHelper.sqrt(new Object[]{d3}) * 0.08D;
                hookedEntity.motionZ += d2 * d4;
                b0 = 3;
            } else if (wakeTimer > 0) {
                ItemEntity entityitem = new ItemEntity(world, posX, posY, posZ, pickLoot(new Object[0]));
                double d5 = owner.posX - posX;
                double d6 = owner.posY - posY;
                double d7 = owner.posZ - posZ;
                double d8 = MathHelper.sqrt(new Object[]{d5 * d5 + d6 * d6 + d7 * d7});
                double d9 = 0.1D;
                entityitem.motionX = d5 * d9;
                entityitem.motionY = d6 * d9 + MathHelper.sqrt(new Object[]{d8}) * 0.08D;
                entityitem.motionZ = d7 * d9;
                world.spawnEntity(new Object[]{entityitem});
                // The experience orb carries 1 to 6 points and spawns at the owner, offset 0.5 up
                // and 0.5 along Z.
                owner.world.spawnEntity(new Object[]{new ExperienceOrb(owner.world, owner.posX, owner.posY + 0.5D, owner.posZ + 0.5D, rand.nextInt(6) + 1)});
                b0 = 1;
            }

            // A stuck bobber reports 2 even if an entity or loot branch ran first, because this
            // check comes last.
            if (caught) {
                b0 = 2;
            }

            // Every server call ends the cast, including when nothing was caught and the result is
            // 0.
            setDead(new Object[0]);
            owner.fishHook = null;
            return b0;
        }
    }

    /**
     * 根据幸运系数选择战利品
     *
     * @return 选中的物品堆叠
     */
    private ItemStack pickLoot(Object[] os) {
        // One roll in [0, 1) from the world's random source is split into three bands: junk, then
        // treasure, then fish. Luck and lure both shrink junk; luck grows treasure and lure
        // shrinks it.
        float f = this.world.random.nextFloat();
        int i = EnchantmentHelper.getLuck(new Object[]{owner});
        int j = EnchantmentHelper.getLure(new Object[]{owner});
        // For example, luck 3 and lure 0 give junk 0.1 - 0.075 = 0.025 and treasure 0.05 + 0.03 =
        // 0.08, leaving 0.895 for fish. The clamps keep each band within [0, 1].
        float f1 = 0.1F - (float) i * 0.025F - (float) j * 0.01F;
        float f2 = 0.05F + (float) i * 0.01F - (float) j * 0.01F;
        f1 = MathHelper.clamp(new Object[]{f1, 0.0F, 1.0F});
        f2 = MathHelper.clamp(new Object[]{f2, 0.0F, 1.0F});

        if (f < f1) {
            owner.addStat(new Object[]{SoundRegistry.JUNK_FISHED});
            return ((LimitedDecorator) WeightedRandom.pickRandomWeighted(new Object[]{rand, commonLoot})).generate(new Object[]{rand});
        } else {
            // Subtracting the junk band makes the treasure test cover the range just above it,
            // [f1, f1 + f2) of the original roll.
            f -= f1;

            if (f < f2) {
                // The treasure and fish branches each record their own stat, then pick from their
                // list with the entity's random source.
                owner.addStat(new Object[]{SoundRegistry.TREASURE_FISHED});
                return ((LimitedDecorator) WeightedRandom.pickRandomWeighted(new Object[]{rand, rareLoot})).generate(new Object[]{rand});
            } else {
                f -= f2;
                owner.addStat(new Object[]{SoundRegistry.FISH_CAUGHT});
                return ((LimitedDecorator) WeightedRandom.pickRandomWeighted(new Object[]{rand, fishLoot})).generate(new Object[]{rand});
            }
        }
    }

    /** 移除浮漂 */
    @Override
    public void setDead(Object[] os) {
        // Base removal runs first. The owner link is cleared only when there is an owner, since
        // the single-argument constructor leaves owner null.
        super.setDead(new Object[0]);

        if (owner != null) {
            owner.fishHook = null;
        }
    }

    // 按索引解密字符串并缓存
    private static String decrypt(final int index, final int key) {
        // XORing with the constant and keeping the low 16 bits turns the negative indexes used
        // here into slots. For example, -1187 becomes 0 and -1199 becomes 12, which stays within
        // the 13-slot table.
        final int slot = (index ^ 0xFFFFFB5D) & 0xFFFF;
        // A missing or empty table entry yields an empty string and is not cached, so it is
        // checked again on each call.
        if (FishingBobber.encryptedStrings[slot] == null || FishingBobber.encryptedStrings[slot].isEmpty()) return "";
        // The first request for a slot decodes the entry and stores it; later calls return the
        // cached string without decoding again.
        if (FishingBobber.decryptedStrings[slot] == null) {
            final char[] charArray = FishingBobber.encryptedStrings[slot].toCharArray();
            int seed = 0;
            // The starting seed comes from a fixed 256-way lookup on the low byte of the entry's
            // first char. Cases 0 to 254 are listed, and only 255 reaches the default.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    seed = 221;
                    break;
                }
                case 1: {
                    seed = 96;
                    break;
                }
                case 2: {
                    seed = 226;
                    break;
                }
                case 3: {
                    seed = 76;
                    break;
                }
                case 4: {
                    seed = 90;
                    break;
                }
                case 5: {
                    seed = 38;
                    break;
                }
                case 6: {
                    seed = 10;
                    break;
                }
                case 7: {
                    seed = 70;
                    break;
                }
                case 8: {
                    seed = 23;
                    break;
                }
                case 9: {
                    seed = 197;
                    break;
                }
                case 10: {
                    seed = 118;
                    break;
                }
                case 11: {
                    seed = 219;
                    break;
                }
                case 12: {
                    seed = 227;
                    break;
                }
                case 13: {
                    seed = 158;
                    break;
                }
                case 14: {
                    seed = 78;
                    break;
                }
                case 15: {
                    seed = 36;
                    break;
                }
                case 16: {
                    seed = 19;
                    break;
                }
                case 17: {
                    seed = 47;
                    break;
                }
                case 18: {
                    seed = 120;
                    break;
                }
                case 19: {
                    seed = 18;
                    break;
                }
                case 20: {
                    seed = 199;
                    break;
                }
                case 21: {
                    seed = 251;
                    break;
                }
                case 22: {
                    seed = 206;
                    break;
                }
                case 23: {
                    seed = 127;
                    break;
                }
                case 24: {
                    seed = 58;
                    break;
                }
                case 25: {
                    seed = 130;
                    break;
                }
                case 26: {
                    seed = 139;
                    break;
                }
                case 27: {
                    seed = 169;
                    break;
                }
                case 28: {
                    seed = 212;
                    break;
                }
                case 29: {
                    seed = 245;
                    break;
                }
                case 30: {
                    seed = 85;
                    break;
                }
                case 31: {
                    seed = 128;
                    break;
                }
                case 32: {
                    seed = 131;
                    break;
                }
                case 33: {
                    seed = 133;
                    break;
                }
                case 34: {
                    seed = 155;
                    break;
                }
                case 35: {
                    seed = 190;
                    break;
                }
                case 36: {
                    seed = 104;
                    break;
                }
                case 37: {
                    seed = 142;
                    break;
                }
                case 38: {
                    seed = 122;
                    break;
                }
                case 39: {
                    seed = 12;
                    break;
                }
                case 40: {
                    seed = 30;
                    break;
                }
                case 41: {
                    seed = 98;
                    break;
                }
                case 42: {
                    seed = 26;
                    break;
                }
                case 43: {
                    seed = 249;
                    break;
                }
                case 44: {
                    seed = 134;
                    break;
                }
                case 45: {
                    seed = 3;
                    break;
                }
                case 46: {
                    seed = 211;
                    break;
                }
                case 47: {
                    seed = 164;
                    break;
                }
                case 48: {
                    seed = 6;
                    break;
                }
                case 49: {
                    seed = 102;
                    break;
                }
                case 50: {
                    seed = 233;
                    break;
                }
                case 51: {
                    seed = 126;
                    break;
                }
                case 52: {
                    seed = 196;
                    break;
                }
                case 53: {
                    seed = 137;
                    break;
                }
                case 54: {
                    seed = 171;
                    break;
                }
                case 55: {
                    seed = 138;
                    break;
                }
                case 56: {
                    seed = 52;
                    break;
                }
                case 57: {
                    seed = 162;
                    break;
                }
                case 58: {
                    seed = 165;
                    break;
                }
                case 59: {
                    seed = 223;
                    break;
                }
                case 60: {
                    seed = 143;
                    break;
                }
                case 61: {
                    seed = 240;
                    break;
                }
                case 62: {
                    seed = 101;
                    break;
                }
                case 63: {
                    seed = 253;
                    break;
                }
                case 64: {
                    seed = 217;
                    break;
                }
                case 65: {
                    seed = 84;
                    break;
                }
                case 66: {
                    seed = 188;
                    break;
                }
                case 67: {
                    seed = 163;
                    break;
                }
                case 68: {
                    seed = 238;
                    break;
                }
                case 69: {
                    seed = 216;
                    break;
                }
                case 70: {
                    seed = 152;
                    break;
                }
                case 71: {
                    seed = 187;
                    break;
                }
                case 72: {
                    seed = 17;
                    break;
                }
                case 73: {
                    seed = 136;
                    break;
                }
                case 74: {
                    seed = 172;
                    break;
                }
                case 75: {
                    seed = 170;
                    break;
                }
                case 76: {
                    seed = 135;
                    break;
                }
                case 77: {
                    seed = 109;
                    break;
                }
                case 78: {
                    seed = 147;
                    break;
                }
                case 79: {
                    seed = 115;
                    break;
                }
                case 80: {
                    seed = 68;
                    break;
                }
                case 81: {
                    seed = 175;
                    break;
                }
                case 82: {
                    seed = 74;
                    break;
                }
                case 83: {
                    seed = 21;
                    break;
                }
                case 84: {
                    seed = 63;
                    break;
                }
                case 85: {
                    seed = 224;
                    break;
                }
                case 86: {
                    seed = 192;
                    break;
                }
                case 87: {
                    seed = 42;
                    break;
                }
                case 88: {
                    seed = 87;
                    break;
                }
                case 89: {
                    seed = 161;
                    break;
                }
                case 90: {
                    seed = 106;
                    break;
                }
                case 91: {
                    seed = 83;
                    break;
                }
                case 92: {
                    seed = 205;
                    break;
                }
                case 93: {
                    seed = 31;
                    break;
                }
                case 94: {
                    seed = 218;
                    break;
                }
                case 95: {
                    seed = 160;
                    break;
                }
                case 96: {
                    seed = 77;
                    break;
                }
                case 97: {
                    seed = 222;
                    break;
                }
                case 98: {
                    seed = 0;
                    break;
                }
                case 99: {
                    seed = 159;
                    break;
                }
                case 100: {
                    seed = 75;
                    break;
                }
                case 101: {
                    seed = 123;
                    break;
                }
                case 102: {
                    seed = 81;
                    break;
                }
                case 103: {
                    seed = 15;
                    break;
                }
                case 104: {
                    seed = 45;
                    break;
                }
                case 105: {
                    seed = 86;
                    break;
                }
                case 106: {
                    seed = 236;
                    break;
                }
                case 107: {
                    seed = 64;
                    break;
                }
                case 108: {
                    seed = 145;
                    break;
                }
                case 109: {
                    seed = 43;
                    break;
                }
                case 110: {
                    seed = 195;
                    break;
                }
                case 111: {
                    seed = 132;
                    break;
                }
                case 112: {
                    seed = 113;
                    break;
                }
                case 113: {
                    seed = 69;
                    break;
                }
                case 114: {
                    seed = 202;
                    break;
                }
                case 115: {
                    seed = 184;
                    break;
                }
                case 116: {
                    seed = 9;
                    break;
                }
                case 117: {
                    seed = 54;
                    break;
                }
                case 118: {
                    seed = 234;
                    break;
                }
                case 119: {
                    seed = 241;
                    break;
                }
                case 120: {
                    seed = 92;
                    break;
                }
                case 121: {
                    seed = 111;
                    break;
                }
                case 122: {
                    seed = 8;
                    break;
                }
                case 123: {
                    seed = 235;
                    break;
                }
                case 124: {
                    seed = 179;
                    break;
                }
                case 125: {
                    seed = 4;
                    break;
                }
                case 126: {
                    seed = 14;
                    break;
                }
                case 127: {
                    seed = 252;
                    break;
                }
                case 128: {
                    seed = 59;
                    break;
                }
                case 129: {
                    seed = 105;
                    break;
                }
                case 130: {
                    seed = 183;
                    break;
                }
                case 131: {
                    seed = 248;
                    break;
                }
                case 132: {
                    seed = 22;
                    break;
                }
                case 133: {
                    seed = 189;
                    break;
                }
                case 134: {
                    seed = 25;
                    break;
                }
                case 135: {
                    seed = 37;
                    break;
                }
                case 136: {
                    seed = 57;
                    break;
                }
                case 137: {
                    seed = 72;
                    break;
                }
                case 138: {
                    seed = 140;
                    break;
                }
                case 139: {
                    seed = 24;
                    break;
                }
                case 140: {
                    seed = 215;
                    break;
                }
                case 141: {
                    seed = 51;
                    break;
                }
                case 142: {
                    seed = 255;
                    break;
                }
                case 143: {
                    seed = 225;
                    break;
                }
                case 144: {
                    seed = 44;
                    break;
                }
                case 145: {
                    seed = 214;
                    break;
                }
                case 146: {
                    seed = 124;
                    break;
                }
                case 147: {
                    seed = 231;
                    break;
                }
                case 148: {
                    seed = 168;
                    break;
                }
                case 149: {
                    seed = 201;
                    break;
                }
                case 150: {
                    seed = 194;
                    break;
                }
                case 151: {
                    seed = 28;
                    break;
                }
                case 152: {
                    seed = 116;
                    break;
                }
                case 153: {
                    seed = 99;
                    break;
                }
                case 154: {
                    seed = 1;
                    break;
                }
                case 155: {
                    seed = 108;
                    break;
                }
                case 156: {
                    seed = 88;
                    break;
                }
                case 157: {
                    seed = 56;
                    break;
                }
                case 158: {
                    seed = 173;
                    break;
                }
                case 159: {
                    seed = 114;
                    break;
                }
                case 160: {
                    seed = 89;
                    break;
                }
                case 161: {
                    seed = 254;
                    break;
                }
                case 162: {
                    seed = 244;
                    break;
                }
                case 163: {
                    seed = 112;
                    break;
                }
                case 164: {
                    seed = 193;
                    break;
                }
                case 165: {
                    seed = 29;
                    break;
                }
                case 166: {
                    seed = 151;
                    break;
                }
                case 167: {
                    seed = 198;
                    break;
                }
                case 168: {
                    seed = 232;
                    break;
                }
                case 169: {
                    seed = 62;
                    break;
                }
                case 170: {
                    seed = 246;
                    break;
                }
                case 171: {
                    seed = 66;
                    break;
                }
                case 172: {
                    seed = 80;
                    break;
                }
                case 173: {
                    seed = 121;
                    break;
                }
                case 174: {
                    seed = 177;
                    break;
                }
                case 175: {
                    seed = 213;
                    break;
                }
                case 176: {
                    seed = 67;
                    break;
                }
                case 177: {
                    seed = 228;
                    break;
                }
                case 178: {
                    seed = 186;
                    break;
                }
                case 179: {
                    seed = 117;
                    break;
                }
                case 180: {
                    seed = 103;
                    break;
                }
                case 181: {
                    seed = 250;
                    break;
                }
                case 182: {
                    seed = 207;
                    break;
                }
                case 183: {
                    seed = 39;
                    break;
                }
                case 184: {
                    seed = 180;
                    break;
                }
                case 185: {
                    seed = 178;
                    break;
                }
                case 186: {
                    seed = 237;
                    break;
                }
                case 187: {
                    seed = 154;
                    break;
                }
                case 188: {
                    seed = 49;
                    break;
                }
                case 189: {
                    seed = 79;
                    break;
                }
                case 190: {
                    seed = 94;
                    break;
                }
                case 191: {
                    seed = 27;
                    break;
                }
                case 192: {
                    seed = 210;
                    break;
                }
                case 193: {
                    seed = 230;
                    break;
                }
                case 194: {
                    seed = 203;
                    break;
                }
                case 195: {
                    seed = 65;
                    break;
                }
                case 196: {
                    seed = 35;
                    break;
                }
                case 197: {
                    seed = 182;
                    break;
                }
                case 198: {
                    seed = 144;
                    break;
                }
                case 199: {
                    seed = 91;
                    break;
                }
                case 200: {
                    seed = 7;
                    break;
                }
                case 201: {
                    seed = 129;
                    break;
                }
                case 202: {
                    seed = 220;
                    break;
                }
                case 203: {
                    seed = 174;
                    break;
                }
                case 204: {
                    seed = 13;
                    break;
                }
                case 205: {
                    seed = 150;
                    break;
                }
                case 206: {
                    seed = 97;
                    break;
                }
                case 207: {
                    seed = 204;
                    break;
                }
                case 208: {
                    seed = 243;
                    break;
                }
                case 209: {
                    seed = 157;
                    break;
                }
                case 210: {
                    seed = 191;
                    break;
                }
                case 211: {
                    seed = 141;
                    break;
                }
                case 212: {
                    seed = 34;
                    break;
                }
                case 213: {
                    seed = 50;
                    break;
                }
                case 214: {
                    seed = 200;
                    break;
                }
                case 215: {
                    seed = 209;
                    break;
                }
                case 216: {
                    seed = 185;
                    break;
                }
                case 217: {
                    seed = 146;
                    break;
                }
                case 218: {
                    seed = 95;
                    break;
                }
                case 219: {
                    seed = 181;
                    break;
                }
                case 220: {
                    seed = 46;
                    break;
                }
                case 221: {
                    seed = 33;
                    break;
                }
                case 222: {
                    seed = 82;
                    break;
                }
                case 223: {
                    seed = 60;
                    break;
                }
                case 224: {
                    seed = 239;
                    break;
                }
                case 225: {
                    seed = 11;
                    break;
                }
                case 226: {
                    seed = 166;
                    break;
                }
                case 227: {
                    seed = 119;
                    break;
                }
                case 228: {
                    seed = 148;
                    break;
                }
                case 229: {
                    seed = 107;
                    break;
                }
                case 230: {
                    seed = 71;
                    break;
                }
                case 231: {
                    seed = 32;
                    break;
                }
                case 232: {
                    seed = 20;
                    break;
                }
                case 233: {
                    seed = 229;
                    break;
                }
                case 234: {
                    seed = 208;
                    break;
                }
                case 235: {
                    seed = 156;
                    break;
                }
                case 236: {
                    seed = 41;
                    break;
                }
                case 237: {
                    seed = 110;
                    break;
                }
                case 238: {
                    seed = 73;
                    break;
                }
                case 239: {
                    seed = 61;
                    break;
                }
                case 240: {
                    seed = 167;
                    break;
                }
                case 241: {
                    seed = 48;
                    break;
                }
                case 242: {
                    seed = 153;
                    break;
                }
                case 243: {
                    seed = 247;
                    break;
                }
                case 244: {
                    seed = 16;
                    break;
                }
                case 245: {
                    seed = 53;
                    break;
                }
                case 246: {
                    seed = 100;
                    break;
                }
                case 247: {
                    seed = 5;
                    break;
                }
                case 248: {
                    seed = 242;
                    break;
                }
                case 249: {
                    seed = 125;
                    break;
                }
                case 250: {
                    seed = 149;
                    break;
                }
                case 251: {
                    seed = 40;
                    break;
                }
                case 252: {
                    seed = 55;
                    break;
                }
                case 253: {
                    seed = 2;
                    break;
                }
                case 254: {
                    seed = 176;
                    break;
                }
                default: {
                    seed = 93;
                    break;
                }
            }
            // Two running keys start from the low and second bytes of key, each minus the seed and
            // wrapped into 0 to 255. For example, a key byte of 10 with a seed of 20 gives -10,
            // which wraps to 246.
            final int lowKey = key & 0xFF;
            final int base = seed;
            int evenKey = lowKey - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xFFFF) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            int pos = 0;
            // Even positions use one key and odd positions the other, so each half decodes as its
            // own chain.
            while (pos < charArray.length) {
                if (pos % 2 == 0) {
                    charArray[pos] ^= (char) evenKey;
                    // After each XOR, the key rotates right 3 bits within 8 bits and mixes in the
                    // just-decoded char's low byte. Each char therefore depends on all earlier
                    // chars of the same parity, and entries must be decoded from the start.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ (charArray[pos] & 0xFF));
                    evenKey &= 0xFF;
                }
                else {
                    charArray[pos] ^= (char) oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ (charArray[pos] & 0xFF));
                    oddKey &= 0xFF;
                }
                ++pos;
            }
            // The result is interned and cached under the slot, so repeated lookups return the
            // same String instance.
            FishingBobber.decryptedStrings[slot] = new String(charArray).intern();
        }
        return FishingBobber.decryptedStrings[slot];
    }
}
