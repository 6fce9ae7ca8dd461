package unnamed;

public class HurtByTargetGoal extends TargetGoal {

    Level2 mob;
    Entity lastAttacker;
    private int lastHurtTick;

    public HurtByTargetGoal(Level2 mob) {
        super(mob, false);
        this.mob = mob;
        this.setPriority(new Object[] { 1 });
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        if(!mob.isTamed(new Object[0])) {
            return false;
        } else {
            Entity target = mob.getOwner(new Object[0]);
            if(target == null) {
                return false;
            } else {
                this.lastAttacker = target.getLastAttacker(new Object[0]);
                return target.getLastHurtTime(new Object[0]) == this.lastHurtTick ? false : (canTarget(new Object[] { this.lastAttacker, false }) ? mob.shouldAttack(new Object[] { this.lastAttacker, target }) : false);
            }
        }
    }

    @Override
    public void start(Object[] injected$args) {
        this.taskOwner.setTarget(new Object[] { this.lastAttacker });
        Entity attacker = mob.getOwner(new Object[0]);
        if(attacker != null) {
            this.lastHurtTick = attacker.getLastHurtTime(new Object[0]);
        }

        super.start(new Object[0]);
    }
}
