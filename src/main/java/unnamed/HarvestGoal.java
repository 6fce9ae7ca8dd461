/*
 * Drives a swelling mob's action state from its target. The goal runs while the mob has ammo or
 * its target is within 3 blocks. start halts navigation and captures the target. Each tick sets
 * the action to -1 when the captured target is missing, beyond 7 blocks, or not accepted by the
 * mob's resolver, and the last call in tick sets it to 1.
 */
package unnamed;

public class HarvestGoal extends Goal2 {
   SwellingMob projectile;
   Entity target;

   public HarvestGoal(SwellingMob projectile) {
      this.projectile = projectile;
      this.setPriority(new Object[]{Integer.valueOf(1)});
   }

   @Override
   public boolean canUse(Object[] args) {
      Entity target = this.projectile.getTarget(new Object[0]);
      // 9.0 is 3 blocks squared; ammo alone is enough to run the goal without any target.
      return this.projectile.getAmmo(new Object[0]) > 0 || target != null && this.projectile.distanceSqToEntity(new Object[]{target}) < 9.0D;
   }

   @Override
   public void start(Object[] args) {
      // Halting navigation keeps the mob in place while the goal runs.
      this.projectile.getNavigation(new Object[0]).stop(new Object[0]);
      this.target = this.projectile.getTarget(new Object[0]);
   }

   @Override
   public void stop(Object[] args) {
      this.target = null;
   }

   @Override
   public void tick(Object[] args) {
      int flag = Goal2.checkFlag();
      if(this.target == null) {
         this.projectile.setAction(new Object[]{Integer.valueOf(-1)});
         if(flag != 0) {
            return;
         }
      }

      SwellingMob projectile = this.projectile;
      Entity target = this.target;
      // 49.0 is 7 blocks squared. This is wider than the 3-block start range, so a target can
      // drift a little before being treated as out of range.
      if(projectile.distanceSqToEntity(new Object[]{target}) > 49.0D) {
         this.projectile.setAction(new Object[]{Integer.valueOf(-1)});
         if(flag != 0) {
            return;
         }
      }

      Resolver resolver = this.projectile.getResolver(new Object[0]);
      Entity currentTarget = this.target;
      if(!resolver.resolve(new Object[]{currentTarget})) {
         this.projectile.setAction(new Object[]{Integer.valueOf(-1)});
         if(flag != 0) {
            return;
         }
      }

      this.projectile.setAction(new Object[]{Integer.valueOf(1)});
   }
}
