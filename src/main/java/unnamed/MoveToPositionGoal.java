/*
 * Moves the mob toward a point near its current target while that target is within range. canUse
 * picks the point through PathSearch.findTowards with 16 and 7 and keeps its coordinates, and
 * start sends navigation there at the given speed. The goal ends when navigation is done, the
 * target dies or the target leaves range.
 */
package unnamed;

public class MoveToPositionGoal extends Goal2 {

    private HostileMob mob;
    private Entity target;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private float range;

    public MoveToPositionGoal(HostileMob mob, double speed, float range) {
        this.mob = mob;
        this.speed = speed;
        this.range = range;
        this.setPriority(new Object[] { 1 });
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        this.target = mob.getTarget(new Object[0]);
        if(this.target == null) {
            return false;
        } else if(this.target.getDistanceSqToEntity(new Object[] { mob }) > (double)(this.range * this.range)) {
            // Squared distance is compared with range squared, so no square root is needed; a
            // range of 8 gives a limit of 64.
            return false;
        } else {
            Vec32 pos = PathSearch.findTowards(new Object[] { mob, 16, 7, new Vec32(this.target.posX, this.target.posY, this.target.posZ) });
            if(pos == null) {
                return false;
            } else {
                this.targetX = pos.x;
                this.targetY = pos.y;
                this.targetZ = pos.z;
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUse(Object[] injected$args) {
        // Unlike canUse, this uses a strict less-than, so a target exactly at range stops the
        // goal.
        return !mob.getNavigation(new Object[0]).isDone(new Object[0]) ? (this.target.isAlive(new Object[0]) ? this.target.getDistanceSqToEntity(new Object[] { mob }) < (double)(this.range * this.range) : false) : false;
    }

    @Override
    public void stop(Object[] injected$args) {
        // The target is read from the mob again on every canUse, so clearing it here loses
        // nothing.
        this.target = null;
    }

    @Override
    public void start(Object[] injected$args) {
        mob.getNavigation(new Object[0]).moveTo(new Object[] { this.targetX, this.targetY, this.targetZ, this.speed });
    }
}
