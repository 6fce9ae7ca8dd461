/*
 * Item that never stacks past one. isSingle is true only when the stack holds exactly one.
 */
package unnamed;

public class SingleStackRule
extends Material {
   @Override
   public boolean isSingle(Object[] os) {
      boolean bl = ((ItemStack)os[0]).count == 1;
      return bl;
   }

   @Override
   public int getMaxStackSize(Object[] os) {
      return 1;
   }
}
