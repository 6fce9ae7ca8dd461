package unnamed;

public class YawHelper {
   private static final GameContext settings = GameContext.getInstance(new Object[0]);

   public static float getYawAdjusted(Object[] args) {
      float yaw = (Float)args[0];
      Entity2[] entities = Config2.getEntities();
      if (settings.player.moveForward < 0.0F) {
         yaw += 180.0F;
      }

      float sideFactor = 1.0F;
      float forwardFactor = 0.0F;
      if (settings.player.moveForward != 0.0F) {
         if (settings.player.moveForward > 0.0F) {
            sideFactor = 0.5F;
            if (entities != null) {
               Entity2.setFlag(!Entity2.isFlag());
               sideFactor = -0.5F;
            }
         } else {
            sideFactor = -0.5F;
         }
      }

      if (settings.player.moveStrafing != 0.0F) {
         if (settings.player.moveStrafing < 0.0F) {
            forwardFactor = 1.0F;
            if (entities != null) {
               forwardFactor = -1.0F;
            }
         } else {
            forwardFactor = -1.0F;
         }
      }

      // With Config2.getEntities() null: no input keeps yaw, positive forward alone gives yaw -
      // 90, both positive give yaw - 45, and negative sideways adds 180 first.
      return yaw + 90.0F * sideFactor * forwardFactor;
   }

   public static float getYawRadians(Object[] args) {
      float yaw = (Float)args[0];
      // The adjusted yaw is in degrees, so it is converted here.
      return (float)Math.toRadians((double)getYaw(new Object[]{yaw}));
   }

   public static float getYaw(Object[] args) {
      float yaw = (Float)args[0];
      float sideways = settings.player.moveForward;
      float forward = settings.player.moveStrafing;
      // Reads the live inputs from the shared GameContext player.
      return computeYaw(new Object[]{yaw, sideways, forward});
   }

   public static float computeYaw(Object[] args) {
      float yaw = (Float)args[0];
      float sideways = (Float)args[1];
      float forward = (Float)args[2];
      Entity2[] entities = Config2.getEntities();
      if (sideways < 0.0F) {
         yaw += 180.0F;
      }

      float sideFactor = 1.0F;
      float forwardFactor = 0.0F;
      if (sideways != 0.0F) {
         if (sideways > 0.0F) {
            sideFactor = 0.5F;
            if (entities != null) {
               sideFactor = -0.5F;
            }
         } else {
            sideFactor = -0.5F;
         }
      }

      if (forward != 0.0F) {
         if (forward < 0.0F) {
            forwardFactor = 1.0F;
            if (entities != null) {
               forwardFactor = -1.0F;
            }
         } else {
            forwardFactor = -1.0F;
         }
      }

      // Same factors as getYawAdjusted but with explicit inputs: with getEntities() null, sideways
      // 1 and forward 1 give yaw - 45.
      float result = yaw + 90.0F * sideFactor * forwardFactor;
      if (!Entity2.isReady()) {
         Config2.setEntities(new Entity2[4]);
      }

      return result;
   }
}
