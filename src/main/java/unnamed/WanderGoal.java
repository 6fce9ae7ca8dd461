/*
 * Moves a hostile mob toward the neighbour of the nearest link found within 14, at night or in
 * rain where the biome can rain, and never in a dimension without sky. canUse also needs a 1-in-50
 * roll and skips when the mob is within 2 blocks of the last finished target. start walks toward
 * the neighbour, going through a nearer point first when it is far away, and stop records that
 * neighbour's column as the last target.
 */
package unnamed;

public class WanderGoal extends Goal2 {

    private HostileMob mob;
    private DirectedLink path;
    /**
     * -1 means there is no finished target yet; start sets it back so the nearness check is
     * skipped while a walk is under way.
     */
    private int targetX = -1;
    private int targetZ = -1;
    private final double speed;

    public WanderGoal(HostileMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setPriority(new Object[] { 1 });
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        GridPos pos = new GridPos(this.mob);

        // In daylight the goal runs only if it is raining and the biome can rain; a dimension
        // without sky always refuses.
        if (
                (this.mob.world.isDaytime(new Object[0])
                        && (!this.mob.world.isRaining() || !this.mob.world.getBiome(new Object[] { pos }).canRain(new Object[0])))
                        || this.mob.world.dimension.hasNoSky(new Object[0])
        ) {
            return false;
        } else if(this.mob.getRandom(new Object[0]).nextInt(50) != 0) {
            return false;
        } else if(this.targetX != -1 && this.mob.getDistanceSq(new Object[] { (double)this.targetX, this.mob.posY, (double)this.targetZ }) < 4.0D) {
            // A squared distance under 4 means within 2 blocks, measured at the mob's own y so
            // only x and z count.
            return false;
        } else {
            PathFinder2 finder = this.mob.world.getPathFinder(new Object[0]);
            Path2 path = finder.findNearest(new Object[] { pos, 14 });
            if(path == null) {
                return false;
            } else {
                this.path = path.findNearestLink(new Object[] { pos });
                return this.path != null;
            }
        }
    }

    @Override
    public boolean canContinueToUse(Object[] injected$args) {
        return !mob.getNavigation(new Object[0]).isDone(new Object[0]);
    }

    @Override
    public void start(Object[] injected$args) {
        this.targetX = -1;
        GridPos pos = this.path.getNeighbor(new Object[0]);
        int flag = Goal2.getSharedFlag();
        int x = pos.getX(new Object[0]);
        int y = pos.getY(new Object[0]);
        int z = pos.getZ(new Object[0]);
        // Beyond 16 blocks (256 squared), the mob first heads to a point PathSearch.findTowards
        // picks with 14 and 3 toward the block centre; if none is found, that call moves nothing.
        if(this.mob.distanceSqToCoords(new Object[] { pos }) > 256.0D) {
            Vec32 vec = PathSearch.findTowards(new Object[] { this.mob, 14, 3, new Vec32((double)x + 0.5D, (double)y, (double)z + 0.5D) });
            if(vec != null) {
                this.mob.getNavigation(new Object[0]).moveTo(new Object[] { vec.x, vec.y, vec.z, this.speed });
            }

            if(flag == 0) {
                return;
            }
        }

        // Adding 0.5 to x and z aims at the middle of the block rather than its corner.
        this.mob.getNavigation(new Object[0]).moveTo(new Object[] { (double)x + 0.5D, (double)y, (double)z + 0.5D, this.speed });
    }

    @Override
    public void stop(Object[] injected$args) {
        // Storing the reached column lets the next canUse skip choosing a new walk while the mob
        // is still near it.
        this.targetX = this.path.getNeighbor(new Object[0]).getX(new Object[0]);
        this.targetZ = this.path.getNeighbor(new Object[0]).getZ(new Object[0]);
        this.path = null;
    }
}
