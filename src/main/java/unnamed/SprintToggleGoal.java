/*
 * Lets a hostile mob's ground navigation update its path while the world's isAllowed check holds.
 * start turns the setting on and stop turns it off. The navigation must be a GroundNavigation, or
 * both casts throw.
 */
package unnamed;

public class SprintToggleGoal extends Goal2 {

    private HostileMob entity;

    public SprintToggleGoal(HostileMob entity) {
        this.entity = entity;
    }

    @Override
    public boolean canUse(Object[] args) {
        return this.entity.world.isAllowed(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        ((GroundNavigation)this.entity.getNavigation(new Object[0])).setCanUpdatePath(new Object[]{true});
    }

    @Override
    public void stop(Object[] args) {
        ((GroundNavigation)this.entity.getNavigation(new Object[0])).setCanUpdatePath(new Object[]{false});
    }
}
