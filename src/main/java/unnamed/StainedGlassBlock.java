/*
 * Defines a translucent, non-opaque glass block with a DyeColor state property. The property's
 * metadata number serves as the block metadata and color id. It drops nothing. On the server side,
 * both placement and neighbor changes call GlassBlock.breakGlassBelow at its position.
 * addColorVariants fills a list with one item stack per color, subject to a guard read from
 * WoodType.holder.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StainedGlassBlock extends Block3 {
   public static final BlockProperty<DyeColor> COLOR;

   public StainedGlassBlock(Material properties) {
      super(properties, false);
      // New blocks default to white and are grouped under ActionKind.BUILDING.
      this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withOffset(new Object[]{COLOR, DyeColor.WHITE})});
      this.setActionKind(new Object[]{ActionKind.BUILDING});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      // getStateFromMeta reverses this through DyeColor.byMetadata, and getColorId returns the
      // same number.
      return ((DyeColor)state.getSortKey(new Object[]{COLOR})).getMetadata(new Object[0]);
   }

   public void addColorVariants(Object[] args) {
      Material item = (Material)args[0];
      ActionKind kind = (ActionKind)args[1];
      List list = (List)args[2];
      // Only whether the flags are null matters; their contents are never read.
      int[] guard = WoodType.holder.getFlags();
      DyeColor[] colors = DyeColor.values();
      int count = colors.length;

      for(int index = 0; index < count; ++index) {
         DyeColor dyecolor = colors[index];
         // Each stack has a count of 1 and uses the color's metadata as its damage value.
         list.add(new ItemStack(item, 1, dyecolor.getMetadata(new Object[0])));
         // without marks only the first color is added
         if (guard == null) {
            break;
         }
      }

   }

   @Override
   public MapColor getMapColor(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      return ((DyeColor)state.getSortKey(new Object[]{COLOR})).mapColor(new Object[0]);
   }

   @Override
   public RenderLayer getRenderLayer(Object[] args) {
      return RenderLayer.TRANSLUCENT;
   }

   public int quantityDropped(Object[] args) {
      Random random = (Random)args[0];
      // The random source is ignored, so the count is always 0.
      return 0;
   }

   protected boolean propagatesSkylight(Object[] args) {
      return true;
   }

   @Override
   public boolean isOpaqueCube(Object[] args) {
      return false;
   }

   @Override
   public OptionSource getStateFromMeta(Object[] args) {
      int meta = (Integer)args[0];
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{COLOR, DyeColor.byMetadata(new Object[]{meta})});
   }

   @Override
   public void onBlockAdded(Object[] args) {
      World2 level = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      // The isRemote check limits the breakGlassBelow call to the server side; onNeighborChanged
      // repeats the same check.
      if (!level.isRemote) {
         GlassBlock.breakGlassBelow(new Object[]{level, pos});
      }

   }

   @Override
   public void onNeighborChanged(Object[] args) {
      World2 level = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      if (!level.isRemote) {
         GlassBlock.breakGlassBelow(new Object[]{level, pos});
      }

   }

   public int getColorId(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      return ((DyeColor)state.getSortKey(new Object[]{COLOR})).getMetadata(new Object[0]);
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, COLOR);
   }

   static {
      // The property accepts every DyeColor value.
      COLOR = BlockProperty.create(new Object[]{"".intern(), DyeColor.class});
   }
}
