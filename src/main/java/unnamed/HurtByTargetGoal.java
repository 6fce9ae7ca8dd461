/*
 * Sets a tamed mob's target to its owner's revenge target, and acts only once for each new value
 * of the owner's revenge timer.
 */
package unnamed;

public class HurtByTargetGoal extends TargetGoal {

    Level2 mob;
    Entity lastAttacker;
    /**
     * Revenge timer value seen at the last start; an unchanged timer means there has been no new
     * hit, so canUse refuses.
     */
    private int lastHurtTick;

    public HurtByTargetGoal(Level2 mob) {
        super((HostileMob) mob, false);
        this.mob = mob;
        this.setPriority(new Object[] { 1 });
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        if(!mob.isTamed(new Object[0])) {
            return false;
        } else {
            LivingEntity target = mob.getOwner(new Object[0]);
            if(target == null) {
                return false;
            } else {
                this.lastAttacker = target.getRevengeTarget(new Object[0]);
                // Passes only if the timer has changed, the attacker passes isSuitableTarget with
                // false, and mob.shouldAttack accepts both the attacker and the owner.
                return target.getRevengeTimer(new Object[0]) == this.lastHurtTick ? false : (isSuitableTarget(new Object[] { this.lastAttacker, false }) ? mob.shouldAttack(new Object[] { this.lastAttacker, target }) : false);
            }
        }
    }

    @Override
    public void start(Object[] injected$args) {
        // super.mob is the TargetGoal field set through the constructor's cast, not this class's
        // mob field.
        super.mob.setTarget(new Object[] { this.lastAttacker });
        LivingEntity attacker = mob.getOwner(new Object[0]);
        if(attacker != null) {
            // Recording the timer here stops canUse from firing again for the same hit.
            this.lastHurtTick = attacker.getRevengeTimer(new Object[0]);
        }

        super.start(new Object[0]);
    }
}
