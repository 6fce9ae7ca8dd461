/*
 * Drives a ridden animal for its player rider on each tick. It turns the animal toward the rider's
 * yaw, ramps its speed toward a cap, and can add a sine-shaped boost. It probes the block ahead to
 * decide on a jump, sometimes wears down a carrot on a stick the rider holds, and then moves the
 * animal forward. startBoost and canStartBoost let other code begin a boost, and canUse accepts a
 * running boost even when the mob cannot be steered. currentSpeed carries over between ticks and
 * is reset to zero by start and stop.
 */
package unnamed;

public class ThrustMovementGoal extends Goal2 {
    private final Animal mob;
    private final float speed;
    /**
     * Ramps toward speed during tick and is never left above it.
     */
    private float currentSpeed;
    private boolean boosting;
    private int boostTicks;
    /**
     * Boost length in ticks, set by startBoost.
     */
    private int boostDuration;

    public ThrustMovementGoal(Animal mob, float speed) {
        this.mob = mob;
        this.speed = speed;
        this.setPriority(new Object[]{7});
    }

    @Override
    public void start(Object[] injected$args) {
        this.currentSpeed = 0.0F;
    }

    @Override
    public void stop(Object[] injected$args) {
        this.boosting = false;
        this.currentSpeed = 0.0F;
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        // The rider must be a Player2 because tick casts riddenByEntity to it without checking
        // again.
        return this.mob.isAlive(new Object[0]) && this.mob.riddenByEntity != null && this.mob.riddenByEntity instanceof Player2 && (this.boosting || this.mob.canBeSteered(new Object[0]));
    }

    @Override
    public void tick(Object[] injected$args) {
        Player2 rider = (Player2) this.mob.riddenByEntity;
        int flag = Goal2.checkFlag();
        HostileMob llama = (HostileMob) this.mob;
        float f2 = rider.yaw - this.mob.yaw;
        // Each tick turns by half the wrapped yaw gap, clamped to ±5 degrees; a 30-degree gap
        // gives 15, which is clamped to 5.
        f2 = MathUtil.wrapDegrees(new Object[]{f2}) * 0.5F;
        if (f2 > 5.0F) {
            f2 = 5.0F;
        }

        if (f2 < -5.0F) {
            f2 = -5.0F;
        }

        this.mob.yaw = MathUtil.wrapDegrees(new Object[]{this.mob.yaw + f2});
        if (this.currentSpeed < this.speed) {
            // Each tick closes 1% of the remaining gap; with a speed of 1 starting from 0, it goes
            // to 0.01, then 0.0199, and so on.
            this.currentSpeed += (this.speed - this.currentSpeed) * 0.01F;
        }

        if (this.currentSpeed > this.speed) {
            this.currentSpeed = this.speed;
        }

        int x = MathUtil.floorDouble(new Object[]{this.mob.posX});
        int y = MathUtil.floorDouble(new Object[]{this.mob.posY});
        int z = MathUtil.floorDouble(new Object[]{this.mob.posZ});
        float ff14 = this.currentSpeed;
        if (this.boosting) {
            // The count is tested before it is incremented, so boosting is cleared once the old
            // count exceeds boostDuration, but the boost still applies on this tick.
            if (this.boostTicks++ > this.boostDuration) {
                this.boosting = false;
            }

            float f15 = (float) this.boostTicks / (float) this.boostDuration * 3.1415927F;
            // The boost follows a half sine: at the midpoint f15 is π/2, so speed is multiplied by
            // 2.15, while near the start and end the factor is about 1.
            ff14 += ff14 * 1.15F * MathUtil.sin(new Object[]{f15});
        }

        float f16 = 0.91F;
        if (this.mob.onGround) {
            World2 world = this.mob.world;
            GridPos pos = new GridPos(MathUtil.floorFloat(new Object[]{Float.valueOf(x)}), MathUtil.floorFloat(new Object[]{Float.valueOf(y)}) - 1, MathUtil.floorFloat(new Object[]{Float.valueOf(z)}));
            // On the ground, friction is the slipperiness of the block under the mob times 0.91;
            // in the air it stays 0.91.
            f16 = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).slipperiness * 0.91F;
        }

        // Scales inversely with the cube of friction; at 0.91 this gives 0.16277136 / 0.753571,
        // about 0.216.
        float f17 = 0.16277136F / (f16 * f16 * f16);
        float f18 = llama.yaw * 3.1415927F / 180.0F;
        float f19 = MathUtil.sin(new Object[]{f18});
        float f20 = MathUtil.cos(new Object[]{llama.yaw * 3.1415927F / 180.0F});
        // Dividing by at least 1 means that for ff14 under 1, the probe distance is just ff14
        // times move speed times f17.
        float f21 = llama.getMoveSpeed(new Object[0]) * f17 / Math.max(ff14, 1.0F);
        float ff14_ = ff14 * f21;
        float ff20 = -(ff14_ * f19);
        float ff21 = ff14_ * f20;
        axis: {
            // Only the dominant horizontal direction is kept, pushed outward by half the mob's
            // width so the probe point lies past the mob's edge.
            if (MathUtil.abs(new Object[]{ff20}) > MathUtil.abs(new Object[]{ff21})) {
                if (ff20 < 0.0F) {
                    ff20 -= this.mob.width / 2.0F;
                }

                if (ff20 > 0.0F) {
                    ff20 += this.mob.width / 2.0F;
                }

                ff21 = 0.0F;
                if (flag != 0) {
                    break axis;
                }
                Entity2.setFlag(!Entity2.isFlagSet());
            }

            ff20 = 0.0F;
            if (ff21 < 0.0F) {
                ff21 -= this.mob.width / 2.0F;
            }

            if (ff21 > 0.0F) {
                ff21 += this.mob.width / 2.0F;
            }
        }

        int x1 = MathUtil.floorDouble(new Object[]{this.mob.posX + (double) ff20});
        int z1 = MathUtil.floorDouble(new Object[]{this.mob.posZ + (double) ff21});
        // Probe sizes: width plus 1 across, and mob height plus rider height plus 1 upward, each
        // floored.
        int l5 = MathUtil.floorFloat(new Object[]{this.mob.width + 1.0F});
        int i6 = MathUtil.floorFloat(new Object[]{this.mob.height + rider.height + 1.0F});
        int k6 = MathUtil.floorFloat(new Object[]{this.mob.width + 1.0F});
        // The jump check runs only when the probe point lands in a different block column from the
        // mob.
        if (x != x1 || z != z1) {
            World2 world = this.mob.world;
            GridPos pos = new GridPos(x, y, z);
            Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
            // A step or slab in the mob's block, or below it when that block's material is EMPTY,
            // blocks the jump.
            boolean flag6 = !isUnsafeBlock(new Object[]{block}) && (block.getMaterial(new Object[0]) != Rule.EMPTY || !isUnsafeBlock(new Object[]{this.mob.world.getBlockState(new Object[]{new GridPos(x, y - 1, z)}).getBlock(new Object[0])}));
            // A jump needs three WalkNodeChecker results: 0 at the probe column at the mob's
            // level, and 1 both above the mob and above the probe column.
            if (flag6 && 0 == WalkNodeChecker.getNodeType(new Object[]{this.mob.world, this.mob, x1, y, z1, l5, i6, k6, false, false, true}) && 1 == WalkNodeChecker.getNodeType(new Object[]{this.mob.world, this.mob, x, y + 1, z, l5, i6, k6, false, false, true}) && 1 == WalkNodeChecker.getNodeType(new Object[]{this.mob.world, this.mob, x1, y + 1, z1, l5, i6, k6, false, false, true})) {
                llama.getJumpControl(new Object[0]).jump(new Object[0]);
            }
        }

        // Outside creative mode, at half speed or more and while not boosting, each tick has a
        // 0.6% chance to use up one durability of a held carrot on a stick.
        if (!rider.abilities.creativeMode && this.currentSpeed >= this.speed * 0.5F && this.mob.getRandom(new Object[0]).nextFloat() < 0.006F && !this.boosting) {
            ItemStack stack = rider.getHeldItem(new Object[0]);
            if (stack != null && stack.getItem(new Object[0]) == Items2.CARROT_ON_A_STICK) {
                stack.damageItem(new Object[]{1, rider});
                // When the stick is used up, a fishing rod carrying the same tag takes its place
                // in the rider's selected slot.
                if (stack.count == 0) {
                    ItemStack stack1 = new ItemStack(Items2.FISHING_ROD);
                    CompoundTag nbt = stack.getTag();
                    stack1.setTag(nbt);
                    rider.inventory.mainInventory[rider.inventory.currentItem] = stack1;
                }
            }
        }

        // Only ff14 drives forward movement; the heading components computed above serve just the
        // jump probe.
        this.mob.moveWithHeading(new Object[]{0.0F, ff14});
    }

    private boolean isUnsafeBlock(Object[] injected$args) {
        Block block = (Block) injected$args[0];
        return block instanceof StepBlock || block instanceof SlabBlock;
    }

    public boolean isBoosting(Object[] injected$args) {
        return this.boosting;
    }

    public void startBoost(Object[] injected$args) {
        this.boosting = true;
        this.boostTicks = 0;
        // nextInt(841) yields 0 to 840, so a boost lasts 140 to 980 ticks.
        this.boostDuration = this.mob.getRandom(new Object[0]).nextInt(841) + 140;
    }

    public boolean canStartBoost(Object[] injected$args) {
        // A boost is refused while one is already running, or while current speed is at or below
        // 30% of speed.
        return !this.isBoosting(new Object[0]) && this.currentSpeed > this.speed * 0.3F;
    }
}
