/*
 * Block item that can expose subtypes, with optional name suffixes chosen by the stack's raw
 * damage value. When the constructor flag is false, subtype setup is skipped.
 */
package unnamed;

public class SubtypeItem
extends BakedModel {
   private final Block source;
   private String[] names;

   public SubtypeItem(Block block, boolean bl) {
      super(block);
      this.source = block;
      if (!bl) return;
      this.setMetaOffset(new Object[]{0});
      this.setHasSubtypes(new Object[]{true});
   }

   public int getSubtypeIndex(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      int n = (Integer)os[1];
      Block block = this.source;
      // Converts the raw damage to a block state and back, so the index is the block's own meta
      // value for that state.
      return block.getMetaFromState(new Object[]{block.getStateFromMeta(new Object[]{itemStack.getRawDamage(new Object[0])})});
   }

   @Override
   public int getStateFor(Object[] os) {
      return (Integer)os[0];
   }

   public SubtypeItem setNames(Object[] os) {
      this.names = (String[])os[0];
      return this;
   }

   @Override
   public String getDisplayName(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      if (this.names == null) {
         return super.getDisplayName(new Object[]{itemStack});
      }
      int n = itemStack.getRawDamage(new Object[0]);
      // Damage outside the names array falls back to the base name; for example, 5 with three
      // names does so. Damage 1 gives the base name, a dot and names[1].
      if (n < 0) return super.getDisplayName(new Object[]{itemStack});
      if (n >= this.names.length) return super.getDisplayName(new Object[]{itemStack});
      return super.getDisplayName(new Object[]{itemStack}) + "." + this.names[n];
   }
}
