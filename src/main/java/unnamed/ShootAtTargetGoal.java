/*
 * Keeps a monster aiming at the closest player within range while that player holds an item the
 * monster reacts to. canUse looks up the player and checks the held item. start turns on attacking
 * and sets a random timer, and tick aims at the player's eyes and counts the timer down. The goal
 * continues while the player lives, stays close and still qualifies, and stop clears attacking and
 * the target.
 */
package unnamed;

public class ShootAtTargetGoal extends Goal2 {
    private Monster mob;
    private Player2 target;
    private World2 world;
    private float range;
    private int attackTimer;

    public ShootAtTargetGoal(Monster mob, float range) {
        this.mob = mob;
        this.world = mob.world;
        this.range = range;
        this.setPriority(new Object[]{2});
    }

    @Override
    public boolean canUse(Object[] p) {
        this.target = this.world.getClosestPlayer(new Object[] {this.mob, (double)this.range});
        return this.target == null ? false : this.isValidTarget(new Object[] {this.target});
    }

    @Override
    public boolean canContinueToUse(Object[] p) {
        if(!this.target.isAlive(new Object[0])) {
            return false;
        } else {
            // Ends when the distance exceeds the squared range or the timer has run down to zero;
            // otherwise the held item is checked again.
            return this.mob.distanceTo(new Object[]{this.target}) > (double)(this.range * this.range) ? false : (this.attackTimer > 0 ? this.isValidTarget(new Object[] {this.target}) : false);
        }
    }

    @Override
    public void start(Object[] p) {
        this.mob.setAttacking(new Object[] {true});
        // The timer lasts 40 to 79 calls of tick, since nextInt(40) yields 0 to 39.
        this.attackTimer = 40 + this.mob.getRandom(new Object[0]).nextInt(40);
    }

    @Override
    public void stop(Object[] p) {
        this.mob.setAttacking(new Object[] {false});
        this.target = null;
    }

    @Override
    public void tick(Object[] p) {
        AimController aimController = this.mob.getLookControl(new Object[0]);
        // Aims at eye level by adding the target's eye height to its feet position.
        aimController.setTargetState(new Object[] {
            this.target.posX,
            this.target.posY + (double)this.target.getEyeHeight(new Object[0]),
            this.target.posZ,
            10.0F,
            this.mob.getLookSpeed(new Object[0])
        });
        --this.attackTimer;
    }

    private boolean isValidTarget(Object[] p) {
        ItemStack heldItem = ((Player2)p[0]).inventory.getHeldItem(new Object[0]);
        // A null held item fails; the favored item qualifies while the monster is not blocking,
        // and in every other case canUseItem decides.
        return heldItem == null ? false : (!this.mob.isBlocking(new Object[0]) && heldItem.getItem(new Object[0]) == Items2.FAVORED_ITEM ? true : this.mob.canUseItem(new Object[] {heldItem}));
    }
}
