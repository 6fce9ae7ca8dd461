/*
 * Chases the mob's current target and attacks it in melee. canUse builds a path to a collidable
 * target, optionally restricted by type. start hands that path to navigation. tick keeps looking
 * at the target, re-paths on a randomized delay, and attacks when in reach and off cooldown.
 */
package unnamed;

public class MeleeAttackGoal extends Goal2 {
   World2 world;
   protected HostileMob mob;
   int attackTimer;
   double speedModifier;
   /**
    * Chooses the continue rule: true means stay within radius of the target, false means run until
    * navigation finishes. True also lets tick re-path without the resolver check.
    */
   boolean checkRadius;
   PathCursor path;
   /**
    * When set, only targets whose class is assignable to it are chased; null allows any target.
    */
   Class<? extends Entity2> targetType;
   /**
    * Ticks until the next re-path may happen; negative values also allow it.
    */
   private int pathDelay;
   /**
    * Target position at the last re-path. All zeros means no re-path has happened yet, so the
    * first eligible tick always re-paths.
    */
   private double lastX;
   private double lastY;
   private double lastZ;
   /**
    * Value the attack timer is reset to after each hit.
    */
   private static final long attackCooldown = 0xbd83e9751c4eaac3L ^ 0x6009c94f1c4eaad7L;

   public MeleeAttackGoal(HostileMob mob, Class<? extends Entity2> targetType, double speedModifier, boolean checkRadius) {
      this(mob, speedModifier, checkRadius);
      this.targetType = targetType;
   }

   public MeleeAttackGoal(HostileMob mob, double speedModifier, boolean checkRadius) {
      this.mob = mob;
      this.world = mob.world;
      this.speedModifier = speedModifier;
      this.checkRadius = checkRadius;
      this.setPriority(new Object[]{Integer.valueOf(3)});
   }

   @Override
   public boolean canUse(Object[] args) {
      Entity target = this.mob.getTarget(new Object[0]);
      if(target == null) {
         return false;
      } else if(!target.canBeCollidedWith(new Object[0])) {
         return false;
      } else {
         if(this.targetType != null && !this.targetType.isAssignableFrom(target.getClass())) {
            return false;
         } else {
            // The path is kept for start; a null result means the target is unreachable and the
            // goal does not run.
            this.path = this.mob.getNavigation(new Object[0]).findPathTo(new Object[]{target});
            return this.path != null;
         }
      }
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      Entity target = this.mob.getTarget(new Object[0]);
      boolean result;
      if(target == null) {
         result = false;
      } else if(!target.canBeCollidedWith(new Object[0])) {
         result = false;
      } else if(!this.checkRadius) {
         result = !this.mob.getNavigation(new Object[0]).isDone(new Object[0]);
      } else {
         HostileMob mob = this.mob;
         // The target's grid position is what isWithinRadius checks.
         GridPos targetPos = new GridPos(target);
         result = mob.isWithinRadius(new Object[]{targetPos});
      }

      return result;
   }

   @Override
   public void start(Object[] args) {
      Controller2 navigation = this.mob.getNavigation(new Object[0]);
      PathCursor path = this.path;
      double speed = this.speedModifier;
      Object[] pathArgs = new Object[]{path, Double.valueOf(speed)};
      navigation.setPath(pathArgs);
      this.pathDelay = 0;
   }

   @Override
   public void stop(Object[] args) {
      this.mob.getNavigation(new Object[0]).stop(new Object[0]);
   }

   @Override
   public void tick(Object[] args) {
      Entity target = this.mob.getTarget(new Object[0]);
      int flag = Goal2.checkFlag();
      AimController lookControl = this.mob.getLookControl(new Object[0]);
      Object[] lookArgs = new Object[]{target, Float.valueOf(30.0F), Float.valueOf(30.0F)};
      lookControl.setTarget(lookArgs);
      HostileMob mob = this.mob;
      double targetX = target.posX;
      // The bottom of the target's bounding box is used as its height, so distance is measured to
      // its feet.
      double targetY = target.getBoundingBox(new Object[0]).minY;
      double targetZ = target.posZ;
      Object[] coords = new Object[]{Double.valueOf(targetX), Double.valueOf(targetY), Double.valueOf(targetZ)};
      double distanceSq = mob.distanceSqToCoords(coords);
      double reachSq = this.getAttackReachSqr(new Object[]{target});
      int pathFlag = flag;
      --this.pathDelay;

      repath: {
         if((this.checkRadius || this.mob.getResolver(new Object[0]).resolve(new Object[]{target})) && this.pathDelay <= 0) {
            if(this.lastX != 0.0D || this.lastY != 0.0D || this.lastZ != 0.0D) {
               Object[] lastCoords = new Object[]{Double.valueOf(this.lastX), Double.valueOf(this.lastY), Double.valueOf(this.lastZ)};
               // keep the current path unless the target moved or a random repath triggers
               if(!(target.distanceSqToCoords(lastCoords) >= 1.0D) && !(this.mob.getRandom(new Object[0]).nextFloat() < 0.05F)) {
                  break repath;
               }
            }

            this.lastX = target.posX;
            this.lastY = target.getBoundingBox(new Object[0]).minY;
            this.lastZ = target.posZ;
            // Base delay is 4 to 10 ticks. The distance checks below add 10 beyond 32 blocks (1024
            // squared) and 5 beyond 16 blocks (256 squared). A failed moveTo adds 15 more, so an
            // unreachable target is not retried every tick.
            this.pathDelay = 4 + this.mob.getRandom(new Object[0]).nextInt(7);

            delay: {
               if(distanceSq > 1024.0D) {
                  this.pathDelay += 10;
                  if(pathFlag != 0) {
                     break delay;
                  }
               }

               if(distanceSq > 256.0D) {
                  this.pathDelay += 5;
               }
            }

            Controller2 navigation = this.mob.getNavigation(new Object[0]);
            double speed = this.speedModifier;
            if(!navigation.moveTo(new Object[]{target, Double.valueOf(speed)})) {
               this.pathDelay += 15;
            }
         }
      }

      // The timer is clamped at zero so it cannot go negative while the mob is out of reach.
      this.attackTimer = Math.max(this.attackTimer - 1, 0);
      if(distanceSq <= reachSq && this.attackTimer <= 0) {
         this.attackTimer = (int)attackCooldown;
         if(this.mob.getActiveItem(new Object[0]) != null) {
            this.mob.updateSwingProgress(new Object[0]);
         }

         // Attacks only when the squared distance is within reach; the timer reset above then
         // blocks the next hit.
         this.mob.attack(new Object[]{target});
      }

   }

   /**
    * Reach is (2 × mob width)² plus the target's width, unsquared. A 0.6-wide mob against a
    * 0.6-wide target gives 1.2 × 1.2 + 0.6 = 2.04, about 1.43 blocks.
    */
   protected double getAttackReachSqr(Object[] args) {
      Entity target = (Entity)args[0];
      return this.mob.width * 2.0F * this.mob.width * 2.0F + target.width;
   }
}
