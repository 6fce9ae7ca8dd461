/*
 * Process-wide boolean switch. The static initializer sets it true if it reads false, so after
 * class loading it stays true until setEnabled(false).
 */
package unnamed;

public class FlagHolder extends Value {
   private static boolean enabled;


   static {
      if(isDisabled()) {
         setEnabled(true);
      }

   }

   public static void setEnabled(boolean enabled) {
      FlagHolder.enabled = enabled;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static boolean isDisabled() {
      return !isEnabled();
   }
}
