/*
 * Sends a mob that has strayed beyond its home distance back toward home. canUse asks
 * PathSearch.findPathWithOffset for a point using 16, 7 and the home position, start moves
 * navigation there, and the goal runs until navigation is done.
 */
package unnamed;

public class MoveToRandomPosGoal extends Goal2 {

    private HostileMob mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;

    public MoveToRandomPosGoal(HostileMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setPriority(new Object[] { 1 });
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        // A mob still within its home distance never starts this goal.
        if(mob.isWithinHomeDistance(new Object[0])) {
            return false;
        } else {
            GridPos pos = mob.getHomePos(new Object[0]);
            Vec32 vec = PathSearch.findPathWithOffset(new Object[] { mob, 16, 7, new Vec32((double)pos.getX(new Object[0]), (double)pos.getY(new Object[0]), (double)pos.getZ(new Object[0])) });
            if(vec == null) {
                return false;
            } else {
                this.targetX = vec.xCoord;
                this.targetY = vec.yCoord;
                this.targetZ = vec.zCoord;
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUse(Object[] injected$args) {
        // There is no home-distance check here, so the goal keeps running after the mob is back in
        // range, until navigation finishes.
        return !mob.getNavigation(new Object[0]).isDone(new Object[0]);
    }

    @Override
    public void start(Object[] injected$args) {
        mob.getNavigation(new Object[0]).moveTo(new Object[] { this.targetX, this.targetY, this.targetZ, this.speed });
    }
}
