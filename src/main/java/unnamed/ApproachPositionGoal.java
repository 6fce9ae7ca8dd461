/*
 * Moves a hostile mob toward a position found by PathSearch. canUse stores the found coordinates,
 * start sends the mob's navigation there at the stored speed, and the goal keeps running until the
 * navigation reports it is done. canUse must succeed before start, because start reads the fields
 * that canUse fills.
 */
package unnamed;

public class ApproachPositionGoal extends Goal2 {

    private HostileMob entity;
    protected double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public ApproachPositionGoal(HostileMob entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        setPriority(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] args) {
        // The goal runs only when the mob has a revenge target or already has a path. With
        // neither, it declines without searching.
        if(this.entity.getRevengeTarget(new Object[0]) == null && !this.entity.hasPath(new Object[0])) {
            return false;
        } else {
            Vec32 vec3 = PathSearch.findPath(new Object[]{this.entity, 5, 4});
            if(vec3 == null) {
                return false;
            } else {
                this.targetX = vec3.xCoord;
                this.targetY = vec3.yCoord;
                this.targetZ = vec3.zCoord;
                return true;
            }
        }
    }

    @Override
    public void start(Object[] args) {
        this.entity.getNavigation(new Object[0]).moveTo(new Object[]{this.targetX, this.targetY, this.targetZ, this.speed});
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        return !this.entity.getNavigation(new Object[0]).isDone(new Object[0]);
    }
}
