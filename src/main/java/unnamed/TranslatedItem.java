/*
 * Block item with subtypes whose display name is the base name, a dot and a suffix from
 * nameFunction. The array constructor wraps a names array in a function that picks the suffix by
 * raw damage.
 */
package unnamed;

import com.google.common.base.Function;

public class TranslatedItem
extends BakedModel {
   protected final Block secondary;
   protected final Function<ItemStack, String> nameFunction;

   public TranslatedItem(Block block, Block block2, Function<ItemStack, String> function) {
      super(block);
      this.secondary = block2;
      this.nameFunction = function;
      this.setMetaOffset(new Object[]{0});
      this.setHasSubtypes(new Object[]{true});
   }

   public TranslatedItem(Block block, Block block2, String[] stringArray) {
      this(block, block2, (Function<ItemStack, String>)new Function<ItemStack, String>(){

         public String nameFor(Object[] os) {
            int n = ((ItemStack)os[0]).getRawDamage(new Object[0]);
            // Damage outside the array falls back to index 0, so 7 with four names gives the first
            // name.
            if (n >= 0) {
               if (n < stringArray.length) return stringArray[n];
            }
            n = 0;
            return stringArray[n];
         }

         @Override
         public String apply(ItemStack itemStack) {
            return this.nameFor(new Object[]{itemStack});
         }
      });
   }

   @Override
   public int getStateFor(Object[] os) {
      return (Integer)os[0];
   }

   @Override
   public String getDisplayName(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      // Uses getBaseName rather than getDisplayName for the prefix. For example, base "x" and
      // suffix "red" give "x.red".
      return super.getBaseName(new Object[0]) + "." + this.nameFunction.apply(itemStack);
   }

}
