/*
 * Steers an Animal toward a point set with setTarget. Each updateMovement call zeroes moveForward
 * and consumes the pending target, so it only turns and moves the entity if setTarget was called
 * again since the last update.
 */
package unnamed;

public class TargetTracker {
   protected Animal entity;
   protected double targetX;
   protected double targetY;
   protected double targetZ;
   protected double speed;
   protected boolean hasTarget;

   public TargetTracker(Animal entity) {
      this.entity = entity;
      this.targetX = entity.posX;
      this.targetY = entity.posY;
      this.targetZ = entity.posZ;
   }

   public boolean isActive(Object[] args) {
      return this.hasTarget;
   }

   public double getSpeed(Object[] args) {
      return this.speed;
   }

   public void setTarget(Object[] args) {
      double x = ((Double)args[0]).doubleValue();
      double y = ((Double)args[1]).doubleValue();
      double z = ((Double)args[2]).doubleValue();
      double speed = ((Double)args[3]).doubleValue();
      this.targetX = x;
      this.targetY = y;
      this.targetZ = z;
      this.speed = speed;
      this.hasTarget = true;
   }

   public void updateMovement(Object[] args) {
      this.entity.moveForward = 0.0F;
      if(this.hasTarget) {
         this.hasTarget = false;
         // Target Y is compared against the block row half a block above the bounding box's
         // bottom.
         double feetY = this.entity.getBoundingBox(new Object[0]).minY + 0.5D;
         int blockY = MathHelper2.floor(new Object[]{Double.valueOf(feetY)});
         double deltaX = this.targetX - this.entity.posX;
         double deltaZ = this.targetZ - this.entity.posZ;
         double deltaY = this.targetY - (double)blockY;
         // Squared distances below about 2.5e-7, roughly 0.0005 blocks, cause no turn, speed
         // change or jump.
         if(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ >= 2.500000277905201E-7D) {
            // atan2(dz, dx) in degrees minus 90, so a target straight along +z gives yaw 0.
            float yaw = (float)(MathHelper2.atan2(new Object[]{Double.valueOf(deltaZ), Double.valueOf(deltaX)}) * 180.0D / 3.141592653589793D) - 90.0F;
            this.entity.yaw = this.rotateTowards(new Object[]{Float.valueOf(this.entity.yaw), Float.valueOf(yaw), Float.valueOf(30.0F)});
            // Speed is the requested multiplier times the ratio of the movement speed attribute.
            this.entity.setAIMoveSpeed(new Object[]{Float.valueOf((float)(this.speed * this.entity.getAttribute(new Object[]{FeatureFlags.MOVEMENT_SPEED}).ratio(new Object[0])))});
            // Jumps only when the target is higher and less than one block away horizontally.
            if(deltaY > 0.0D && deltaX * deltaX + deltaZ * deltaZ < 1.0D) {
               this.entity.setJumping(new Object[]{Boolean.TRUE});
            }
         }
      }

   }

   /**
    * Turns by the wrapped difference capped at plus or minus maxChange, then brings the result
    * back into 0 to 360; e.g. current 10, target 80, max 30 gives 40, and current 10 with a
    * wrapped change of -30 gives -20, stored as 340.
    */
   protected float rotateTowards(Object[] args) {
      float current = ((Float)args[0]).floatValue();
      float target = ((Float)args[1]).floatValue();
      float maxChange = ((Float)args[2]).floatValue();
      int flag = Goal2.getSharedFlag();
      float change = MathHelper2.wrapDegrees(new Object[]{Float.valueOf(target - current)});
      if(change > maxChange) {
         change = maxChange;
      }

      if(change < -maxChange) {
         change = -maxChange;
      }

      current += change;
      if(current < 0.0F) {
         current += 360.0F;
         if(flag == 0) {
            return current;
         }
      }

      if(current > 360.0F) {
         current -= 360.0F;
      }

      return current;
   }

   public double getTargetX(Object[] args) {
      return this.targetX;
   }

   public double getTargetY(Object[] args) {
      return this.targetY;
   }

   public double getTargetZ(Object[] args) {
      return this.targetZ;
   }
}
