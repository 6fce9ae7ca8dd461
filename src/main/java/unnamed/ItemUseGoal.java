/*
 * Makes a tamed, living, idle Level2 entity use an item. start stops navigation and turns item use
 * on, and stop turns it off. With no attack target the goal applies. A target within 12 blocks
 * that has its own revenge target blocks it. Otherwise the flag set through setEnabled decides.
 */
package unnamed;

public class ItemUseGoal extends Goal2 {

    private Level2 entity;
    private boolean enabled;

    public ItemUseGoal(Level2 entity) {
        this.entity = entity;
        this.setPriority(new Object[]{5});
    }

    @Override
    public boolean canUse(Object[] args) {
        if(!this.entity.isAlive(new Object[0])) {
            return false;
        } else if(this.entity.isBusy(new Object[0])) {
            return false;
        } else if(!this.entity.isTamed(new Object[0])) {
            return false;
        } else {
            Entity attackTarget = this.entity.getAttackTarget(new Object[0]);
            if(attackTarget == null) {
                return true;
            } else if(this.entity.distanceSqTo(new Object[]{attackTarget}) < 144.0D && attackTarget.getRevengeTarget(new Object[0]) != null) {
                return false;
            } else {
                return this.enabled;
            }
        }
    }

    @Override
    public void start(Object[] args) {
        this.entity.getNavigation(new Object[0]).stop(new Object[0]);
        this.entity.setUsingItem(new Object[]{true});
    }

    @Override
    public void stop(Object[] args) {
        this.entity.setUsingItem(new Object[]{false});
    }

    public void setEnabled(Object[] args) {
        // Expects a Boolean in args[0]; a null fails on unboxing.
        this.enabled = (Boolean) args[0];
    }
}
