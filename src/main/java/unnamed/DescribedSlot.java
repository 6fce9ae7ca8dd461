/*
 * Presents one block's variants as item subtypes and uses the stack's raw damage as the variant
 * number. getOutputSlot decodes that number into a state and encodes it back to a meta value.
 * getDisplayName appends the variant's translation key to the base name.
 */
package unnamed;

public class DescribedSlot extends BakedModel {
   private final BlockStateProperties properties;

   public DescribedSlot(BlockStateProperties properties) {
      super(properties);
      this.properties = properties;
      this.setMaxDamage(new Object[]{Integer.valueOf(0)});
      this.setHasSubtypes(new Object[]{Boolean.valueOf(true)});
   }

   @Override
   public int getStateFor(Object[] args) {
      int flags = ((Integer)args[0]).intValue();
      // Bit value 4 is always set on top of the incoming flags, e.g. 1 gives 5 and 6 stays 6.
      return flags | 4;
   }

   public int getOutputSlot(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      ((Integer)args[1]).intValue();
      BlockStateProperties target = this.properties;
      BlockStateProperties source = this.properties;
      int damage = stack.getRawDamage(new Object[0]);
      // The result is the meta the properties return for the decoded state, which need not equal
      // the raw damage.
      OptionSource state = source.getStateFromMeta(new Object[]{Integer.valueOf(damage)});
      return target.getMetaFromState(new Object[]{state});
   }

   @Override
   public String getDisplayName(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      StringBuilder builder = (new StringBuilder()).append(super.getBaseName(new Object[0])).append(".");
      BlockStateProperties props = this.properties;
      int damage = stack.getRawDamage(new Object[0]);
      return builder.append(props.getVariant(new Object[]{Integer.valueOf(damage)}).getTranslationKey(new Object[0])).toString();
   }
}
