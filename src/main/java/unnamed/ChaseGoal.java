/*
 * A priority 5 goal that applies only while the mob is alive, on the ground, not riding and not
 * dead, and its target (cast to Player2) is within 4 units, a squared distance of at most 16, and
 * has a Container3 open. Starting the goal halts the mob's navigation, and stopping it clears the
 * target.
 */
package unnamed;

public class ChaseGoal extends Goal2 {
   private Mob mob;

   public ChaseGoal(Mob mob) {
      this.mob = mob;
      this.setPriority(new Object[]{Integer.valueOf(5)});
   }

   @Override
   public boolean canUse(Object[] ctx) {
      if (!this.mob.isAlive(new Object[0])) {
         return false;
      } else if (this.mob.isRiding(new Object[0])) {
         return false;
      } else if (!this.mob.onGround) {
         return false;
      } else if (this.mob.isDead) {
         return false;
      } else {
         Player2 target = (Player2) this.mob.getTarget(new Object[0]);
         if (target == null) {
            return false;
         } else if (this.mob.getDistanceSq(new Object[]{target}) > 16.0D) {
            return false;
         } else {
            return target.openContainer instanceof Container3;
         }
      }
   }

   @Override
   public void start(Object[] ctx) {
      this.mob.getNavigation(new Object[0]).stop(new Object[0]);
   }

   @Override
   public void stop(Object[] ctx) {
      this.mob.setTarget(new Object[]{(Player2)null});
   }
}
