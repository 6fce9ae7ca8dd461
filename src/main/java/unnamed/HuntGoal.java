/*
 * Lets a mob hunt only while its own hunt cooldown is negative, and then only on a random chance,
 * picking the nearest adult mob nearby that is also off cooldown and chasing it, or otherwise
 * moving to a searched position. canUse records the chosen target. start turns on aggression and
 * loads a countdown, and tick chases or moves and decrements that countdown. The goal continues
 * while the countdown stays positive, and stop clears aggression and the target.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class HuntGoal extends Goal2 {
    private Mob mob;
    private Entity target;
    private double speed;
    private int cooldown;

    private static final long cooldownTicks = 0x55e60a507b1d5d9eL ^ 0x6eccee5f7b1d5e76L;

    public HuntGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setPriority(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] p) {
        int flag = Goal2.checkFlag();
        // A cooldown of zero or more blocks use; only negative values let the mob hunt.
        if (this.mob.getHuntCooldown(new Object[0]) >= 0) {
            return false;
        }
        // Passes on about one call in 400, since nextInt(400) returns 0 for only one of its 400
        // values.
        if (this.mob.getRandom(new Object[0]).nextInt(400) != 0) {
            return false;
        }
        double distance = Double.MAX_VALUE;

        // Searches a box grown by 6 horizontally and 3 vertically around the mob's bounding box.
        List<Mob> mobList = this.mob.world.getEntitiesWithinAABB(new Object[]{Mob.class,
            this.mob.getBoundingBox(new Object[0]).grow(new Object[]{6.0, 3.0, 6.0})});
        Iterator iterator = mobList.iterator();

        Entity found = null;
        while (iterator.hasNext()) {
            Mob other = (Mob) iterator.next();
            // with the flag cleared the first listed mob is taken as it is
            if (flag == 0) {
                found = other;
                break;
            }
            if (other != this.mob && !other.isBaby(new Object[0]) && other.getHuntCooldown(new Object[0]) < 0) {
                double distanceToMob = other.distanceTo(new Object[]{this.mob});
                // Because the test is <=, the later of two equally distant candidates wins. The
                // target field is not cleared before the loop, so a value left from an earlier
                // call stays when no candidate matches now.
                if (distanceToMob <= distance) {
                    distance = distanceToMob;
                    this.target = other;
                }
            }
        }
        if (found == null) {
            found = this.target;
        }

        // With no candidate at all, use still depends on a path search with arguments 16 and 3
        // returning a position; that position is not kept here.
        if (found == null) {
            Vec32 path = PathSearch.findPath(new Object[]{this.mob, 16, 3});
            if (path == null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean canContinueToUse(Object[] p) {
        return this.cooldown > 0;
    }

    @Override
    public void start(Object[] p) {
        if (this.target != null) {
            this.mob.setAggressive(new Object[]{true});
        }

        // The countdown is set from a constant, and canContinueToUse ends the goal once tick has
        // decremented it to zero.
        this.cooldown = (int) cooldownTicks;
    }

    @Override
    public void stop(Object[] p) {
        this.mob.setAggressive(new Object[]{false});
        this.target = null;
    }

    @Override
    public void tick(Object[] p) {
        int flag = Goal2.getSharedFlag();
        --this.cooldown;
        if (this.target != null) {
            // Within 4 blocks the tick does nothing more; beyond that the navigator chases the
            // target at the stored speed.
            if (!(this.mob.distanceTo(new Object[]{this.target}) > 4.0)) {
                return;
            }
            this.mob.getNavigator(new Object[0]).chaseEntity(new Object[]{this.target, this.speed});
            if (flag == 0) {
                return;
            }
        }

        // Reached when there is no target, or when the shared flag is nonzero after chasing; a new
        // path position is then requested and the navigator is told to move there.
        if (this.mob.getNavigator(new Object[0]).isUpdating(new Object[0])) {
            Vec32 path = PathSearch.findPath(new Object[]{this.mob, 16, 3});
            if (path == null) {
                return;
            }

            this.mob.getNavigator(new Object[0]).setMoveTo(new Object[] {path.x, path.y, path.z, this.speed});
        }

    }
}
