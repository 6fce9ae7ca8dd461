/*
 * Holds one fixed ScaleCalculator and a static Entity2 array shared by all instances. Each
 * construction flips the Entity2 flag while that array is non-null.
 */
package unnamed;

public final class StateHolder extends Value {

   private final ScaleCalculator state;
   private static Entity2[] cache;


   public StateHolder(ScaleCalculator state) {
      Entity2[] snapshot = getCache();
      this.state = state;
      if(snapshot != null) {
         Entity2.setFlag(!Entity2.isFlagSet());
      }

   }

   public ScaleCalculator getState(Object[] args) {
      return this.state;
   }

   static {
      if(getCache() != null) {
         setCache(new Entity2[4]);
      }

   }

   public static void setCache(Entity2[] entries) {
      cache = entries;
   }

   public static Entity2[] getCache() {
      return cache;
   }
}
