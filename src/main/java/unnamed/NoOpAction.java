/*
 * Material that reports itself enabled, and whose createBlockEntity casts its three arguments and
 * returns null.
 */
package unnamed;

public class NoOpAction extends Material {
   @Override
   public boolean isEnabled(Object[] args) {
      return true;
   }

   public Streamable createBlockEntity(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      World2 world = (World2)args[1];
      Player2 player = (Player2)args[2];
      return null;
   }
}
