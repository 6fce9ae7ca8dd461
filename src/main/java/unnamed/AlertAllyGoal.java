/*
 * Makes a hurt mob target whoever last hurt it and, optionally, passes that target on to nearby
 * mobs of its own class. canUse fires only when the mob's revenge timer has changed since the last
 * start, so a single hit triggers the goal once. start records the new timer value. When alertArea
 * is set, it scans a box around the mob and hands the attacker to each idle, non-allied mob there
 * through alertAlly.
 */
package unnamed;

public class AlertAllyGoal extends TargetGoal {
   private boolean alertArea;
   /**
    * Revenge-timer value seen at the last start; canUse compares against it to detect a new hit.
    */
   private int lastRevengeTimer;
   /**
    * Classes matched by exact equality in start, so subclasses of a listed class are still
    * alerted.
    */
   private final Class[] allyTypes;

   public AlertAllyGoal(HostileMob mob, boolean alertArea, Class... allyTypes) {
      super(mob, false);
      this.alertArea = alertArea;
      this.allyTypes = allyTypes;
      this.setPriority(new Object[]{Integer.valueOf(1)});
   }

   @Override
   public boolean canUse(Object[] args) {
      // An unchanged timer means no new hit since the last start, so the goal stays idle.
      if(this.mob.getRevengeTimer(new Object[0]) != this.lastRevengeTimer) {
         Entity revengeTarget = this.mob.getRevengeTarget(new Object[0]);
         if(this.isSuitableTarget(new Object[]{revengeTarget, Boolean.valueOf(false)})) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void start(Object[] args) {
      int flag = Goal2.checkFlag();
      HostileMob mob = this.mob;
      Entity revengeTarget = this.mob.getRevengeTarget(new Object[0]);
      mob.setTarget(new Object[]{revengeTarget});
      int loopFlag = flag;
      // Saving the timer here keeps canUse false until the mob is hit again.
      this.lastRevengeTimer = this.mob.getRevengeTimer(new Object[0]);
      if(this.alertArea) {
         double range = this.getFollowRange(new Object[0]);
         World2 world = this.mob.world;
         Class mobClass = this.mob.getClass();
         // Unit box at the mob's position, grown by the follow range horizontally and by 10
         // vertically.
         AABB box = new AABB(this.mob.posX, this.mob.posY, this.mob.posZ, this.mob.posX + 1.0D, this.mob.posY + 1.0D, this.mob.posZ + 1.0D);
         Object[] growth = new Object[]{Double.valueOf(range), Double.valueOf(10.0D), Double.valueOf(range)};
         AABB area = box.expand(growth);

         // Queried with this mob's runtime class, so only mobs of the same class are found.
         for(Object entity : world.getEntitiesOfClass(new Object[]{mobClass, area})) {
            HostileMob other = (HostileMob)entity;
            if(loopFlag == 0) {
               super.start(new Object[0]);
               return;
            }

            // Skips the mob itself and any mob that already has a target, so existing fights are
            // not overridden.
            if(this.mob != other && other.getTarget(new Object[0]) == null) {
               Entity attacker = this.mob.getRevengeTarget(new Object[0]);
               if(!other.isAlliedTo(new Object[]{attacker})) {
                  boolean excluded = false;

                  // mobs of the listed types are not alerted
                  for(Class allyType : this.allyTypes) {
                     if(other.getClass() == allyType) {
                        excluded = true;
                        break;
                     }
                  }

                  if(!excluded) {
                     this.alertAlly(new Object[]{other, this.mob.getRevengeTarget(new Object[0])});
                  }
               }
            }
         }
      }

      super.start(new Object[0]);
   }

   /**
    * Expects args[0] to be the ally and args[1] the entity it should target.
    */
   protected void alertAlly(Object[] args) {
      HostileMob ally = (HostileMob)args[0];
      Entity target = (Entity)args[1];
      ally.setTarget(new Object[]{target});
   }
}
