/*
 * Wandering goal for mobs that are on the ground and out of water; a destination needs a loaded
 * block above it and must be an unopened loot chest, a cactus or a non-head piston. Door opening
 * is switched off on start and again on every tick, and tick sets the mob's water avoidance
 * according to whether it is idle, which stop clears.
 */
package unnamed;

public class PathGoal extends WanderGoal2 {
    private final Creature mob;

    public PathGoal(Creature creature, double d) {
        super(creature, d, 8);
        this.mob = creature;
    }

    @Override // unnamed.Goal2, unnamed.WanderGoal2
    public boolean canUse(Object[] objArr) {
        return this.mob.isOnGround(new Object[0]) && !this.mob.isInWater(new Object[0]) && super.canUse(new Object[0]);
    }

    @Override // unnamed.Goal2, unnamed.WanderGoal2
    public boolean canContinueToUse(Object[] objArr) {
        return super.canContinueToUse(new Object[0]);
    }

    @Override // unnamed.WanderGoal2, unnamed.Goal2
    public void start(Object[] objArr) {
        super.start(new Object[0]);
        ((GroundNavigation) this.mob.getNavigation(new Object[0])).setCanOpenDoors(new Object[]{false});
    }

    @Override // unnamed.Goal2, unnamed.WanderGoal2
    public void stop(Object[] objArr) {
        super.stop(new Object[0]);
        this.mob.setAvoidsWater(new Object[]{false});
    }

    @Override // unnamed.Goal2, unnamed.WanderGoal2
    public void tick(Object[] objArr) {
        // With sharedFlag at 0 this is 117, so while the mob is moving the method sets avoidance
        // to false and returns; it reaches the water check only when the mob is idle or the flag
        // is nonzero.
        int checkFlag = Goal2.checkFlag();
        super.tick(new Object[0]);
        ((GroundNavigation) this.mob.getNavigation(new Object[0])).setCanOpenDoors(new Object[]{false});
        int i = checkFlag;
        if (!isIdle(new Object[0])) {
            this.mob.setAvoidsWater(new Object[]{false});
            if (i != 0) {
                return;
            }
        }
        // Water avoidance is switched on only when the mob is out of water, so an idle mob already
        // in water keeps its current setting.
        if (this.mob.isInWater(new Object[0])) {
            return;
        }
        this.mob.setAvoidsWater(new Object[]{true});
    }

    @Override // unnamed.WanderGoal2
    protected boolean isValidTarget(Object[] objArr) {
        // Arguments are positional: index 0 is the world and index 1 is the candidate position.
        World2 world2 = (World2) objArr[0];
        GridPos gridPos = (GridPos) objArr[1];
        int sharedFlag = Goal2.getSharedFlag();
        if (!world2.isLoaded(new Object[]{gridPos.up(new Object[0])})) {
            return false;
        }
        OptionSource blockState = world2.getBlockState(new Object[]{gridPos});
        Block b = blockState.getBlock(new Object[0]);
        if (b == Blocks.CHEST) {
            BlockEntity blockEntity = world2.getBlockEntity(new Object[]{gridPos});
            if ((blockEntity instanceof LootChest) && ((LootChest) blockEntity).openCount < 1) {
                return true;
            }
            // A chest that is not an unopened LootChest is rejected here when sharedFlag is 0;
            // otherwise it falls through to the cactus and piston checks, which a chest also
            // fails.
            if (sharedFlag == 0) {
                return false;
            }
        }
        if (b == Blocks.CACTUS) {
            return true;
        }
        return b == Blocks.PISTON && blockState.getSortKey(new Object[]{Blocks2.PART}) != Blocks2.PistonPart.HEAD;
    }
}
