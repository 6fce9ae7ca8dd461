/*
 * Runs at night for a mob using ground navigation: it finds the nearest link on a path within 16
 * of the mob's grid position and, while the mob is close to it, records a hit on it every tick.
 * canUse stores that link in door, and canContinueToUse and tick read it, so they rely on canUse
 * having succeeded first. Door opening is turned off in navigation while the goal runs and turned
 * back on in stop.
 */
package unnamed;

public class DoorInteractGoal extends Goal2 {

    private HostileMob mob;
    private DirectedLink door;
    /**
     * Used as the exception message by the constructor and filled in once by the static block
     * below.
     */
    private static final String UNSUPPORTED_NAVIGATION_MESSAGE;

    // The message text is stored encoded and decoded once when the class loads
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 1;
                    break;
                case 1:
                    mask = 14;
                    break;
                case 2:
                    mask = 72;
                    break;
                case 3:
                    mask = 59;
                    break;
                case 4:
                    mask = 89;
                    break;
                case 5:
                    mask = 3;
                    break;
                default:
                    mask = 118;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (81 ^ mask));
        }
        UNSUPPORTED_NAVIGATION_MESSAGE = new String(chars).intern();
    }

    public DoorInteractGoal(HostileMob mob) {
        this.mob = mob;
        // start and stop cast the navigation to GroundNavigation, so any other navigation type is
        // rejected here rather than failing later with a ClassCastException.
        if(!(mob.getNavigation(new Object[0]) instanceof GroundNavigation)) {
            throw new IllegalArgumentException(UNSUPPORTED_NAVIGATION_MESSAGE);
        }
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        if(mob.world.isDaytime(new Object[0])) {
            return false;
        } else {
            GridPos pos = new GridPos(mob);
            PathFinder2 finder = mob.world.getPathFinder(new Object[0]);
            Path2 path = finder.findNearest(new Object[] { pos, 16 });
            // A null path or null link gives false, and otherwise the link is accepted only when
            // measureTo is under 2.25; door is assigned even when that distance check fails.
            return path == null ? false : ((this.door = path.findNearestLink(new Object[] { pos })) == null ? false : this.door.measureTo(new Object[] { pos }) < 2.25);
        }
    }

    @Override
    public boolean canContinueToUse(Object[] injected$args) {
        // The goal ends in daytime or once the link reports active, and otherwise keeps running
        // only while isAhead holds for the mob's current grid position.
        return mob.world.isDaytime(new Object[0]) ? false : (this.door.isActive(new Object[0]) ? false : this.door.isAhead(new Object[] { new GridPos(mob) }));
    }

    @Override
    public void start(Object[] injected$args) {
        ((GroundNavigation)mob.getNavigation(new Object[0])).setCanOpenDoors(new Object[] { false });
        ((GroundNavigation)mob.getNavigation(new Object[0])).setCanOpenDoors(new Object[] { false });
    }

    @Override
    public void stop(Object[] injected$args) {
        ((GroundNavigation)mob.getNavigation(new Object[0])).setCanOpenDoors(new Object[] { true });
        ((GroundNavigation)mob.getNavigation(new Object[0])).setCanOpenDoors(new Object[] { true });
        // With door cleared, canUse must run and succeed again before the goal can restart.
        this.door = null;
    }

    @Override
    public void tick(Object[] injected$args) {
        // door is non-null here because canUse assigned it before start ran.
        this.door.recordHit(new Object[0]);
    }
}
