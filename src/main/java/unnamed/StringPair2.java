/*
 * Immutable string pair. Construction raises the SettingChangeEvent gate by one when the Entity2
 * flag is set, using the gate value read at the start.
 */
package unnamed;

public final class StringPair2 extends Value {

   private final String first;
   private final String second;


   public StringPair2(String first, String second) {
      int gate = SettingChangeEvent.getGate();
      this.first = first;
      this.second = second;
      if(Entity2.getFlag()) {
         ++gate;
         SettingChangeEvent.setGate(gate);
      }

   }

   public String getFirst(Object[] args) {
      return this.first;
   }

   public String getSecond(Object[] args) {
      return this.second;
   }
}
