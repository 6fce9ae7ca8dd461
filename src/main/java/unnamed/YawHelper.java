/*
 * Turns a facing yaw into a movement yaw from forward and strafe input. Backward input adds 180,
 * then the product of a forward factor and a strafe factor shifts the yaw by up to 90 degrees.
 * getYaw and getYawRadians read input from the GameContext player, computeYaw takes it as
 * arguments, and getYawAdjusted repeats the factor arithmetic on the player input. A non-null
 * Config2.getEntities() flips the sign of some factors.
 */
package unnamed;

public class YawHelper {
   /**
    * Fetched once when the class loads. getYawAdjusted and getYaw read the player's input through
    * it.
    */
   private static final GameContext settings = GameContext.getInstance(new Object[0]);

   public static float getYawAdjusted(Object[] args) {
      float yaw = (Float)args[0];
      Entity2[] entities = Config2.getEntities();
      if (settings.player.moveForward < 0.0F) {
         yaw += 180.0F;
      }

      float forwardFactor = 1.0F;
      float strafeFactor = 0.0F;
      if (settings.player.moveForward != 0.0F) {
         if (settings.player.moveForward > 0.0F) {
            forwardFactor = 0.5F;
            if (entities != null) {
               Entity2.setFlag(!Entity2.isFlag());
               forwardFactor = -0.5F;
            }
         } else {
            forwardFactor = -0.5F;
         }
      }

      if (settings.player.moveStrafing != 0.0F) {
         if (settings.player.moveStrafing < 0.0F) {
            strafeFactor = 1.0F;
            if (entities != null) {
               strafeFactor = -1.0F;
            }
         } else {
            strafeFactor = -1.0F;
         }
      }

      // With Config2.getEntities() null: no input keeps yaw, positive strafe alone gives yaw -
      // 90, both positive give yaw - 45, and negative forward adds 180 first.
      return yaw + 90.0F * forwardFactor * strafeFactor;
   }

   public static float getYawRadians(Object[] args) {
      float yaw = (Float)args[0];
      // getYaw returns degrees, which Math.toRadians converts, so 180 becomes π.
      return (float)Math.toRadians((double)getYaw(new Object[]{yaw}));
   }

   public static float getYaw(Object[] args) {
      float yaw = (Float)args[0];
      float forward = settings.player.moveForward;
      float strafe = settings.player.moveStrafing;
      return computeYaw(new Object[]{yaw, forward, strafe});
   }

   public static float computeYaw(Object[] args) {
      float yaw = (Float)args[0];
      float forward = (Float)args[1];
      float strafe = (Float)args[2];
      Entity2[] entities = Config2.getEntities();
      if (forward < 0.0F) {
         yaw += 180.0F;
      }

      float forwardFactor = 1.0F;
      float strafeFactor = 0.0F;
      if (forward != 0.0F) {
         if (forward > 0.0F) {
            forwardFactor = 0.5F;
            if (entities != null) {
               forwardFactor = -0.5F;
            }
         } else {
            // Backward input uses -0.5, so with getEntities() null, forward -1 and strafe 1 give
            // yaw + 180 + 45 = yaw + 225.
            forwardFactor = -0.5F;
         }
      }

      if (strafe != 0.0F) {
         if (strafe < 0.0F) {
            // With getEntities() null, negative strafe alone gives yaw + 90.
            strafeFactor = 1.0F;
            if (entities != null) {
               strafeFactor = -1.0F;
            }
         } else {
            strafeFactor = -1.0F;
         }
      }

      // Same factors as getYawAdjusted but with explicit inputs: with getEntities() null, forward
      // 1 and strafe 1 give yaw - 45.
      float result = yaw + 90.0F * forwardFactor * strafeFactor;
      if (!Entity2.isReady()) {
         Config2.setEntities(new Entity2[4]);
      }

      return result;
   }
}
