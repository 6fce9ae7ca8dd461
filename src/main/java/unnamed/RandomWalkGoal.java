/*
 * A goal that sends a HostileMob to a random reachable spot at a fixed speed. canUse checks the
 * gates, and on success it picks a target through PathSearch.findPath and stores it. start then
 * hands that target to the navigator, and the goal continues until navigation finishes. forceStart
 * skips the idle and random gates for the next check only.
 */
package unnamed;

public class RandomWalkGoal extends Goal2 {
    private HostileMob mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private int interval;
    private boolean forced;

    public RandomWalkGoal(HostileMob mob, double speed) {
        // With no interval given, the random gate uses 120.
        this(mob, speed, 120);
    }

    public RandomWalkGoal(HostileMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        this.setPriority(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] args) {
        if (!this.forced) {
            if (this.mob.getIdleTime(new Object[0]) >= 100) {
                return false;
            }

            // The goal passes this gate only when the mob's random generator returns 0, so a
            // larger interval makes wandering rarer.
            if (this.mob.getRng(new Object[0]).nextInt(this.interval) != 0) {
                return false;
            }
        }

        Vec32 target = PathSearch.findPath(new Object[]{this.mob, 10, 7});
        if (target == null) {
            return false;
        } else {
            this.targetX = target.xCoord;
            this.targetY = target.yCoord;
            this.targetZ = target.zCoord;
            // forced is cleared only when a target is found, so a forced start with no target
            // keeps bypassing the gates on later checks.
            this.forced = false;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        return !this.mob.getNavigator(new Object[0]).isDone(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        this.mob.getNavigator(new Object[0]).moveTo(new Object[]{this.targetX, this.targetY, this.targetZ, this.speed});
    }

    public void forceStart(Object[] args) {
        this.forced = true;
    }

    public void setInterval(Object[] args) {
        this.interval = (Integer)args[0];
    }
}
