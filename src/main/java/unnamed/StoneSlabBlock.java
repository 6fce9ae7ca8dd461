package unnamed;

import java.util.Random;

// The stone slab (Blocks.STONE_SLAB): one half block of each kind in BlockProperties (stone, sandstone, cobblestone...), low or high.
public class StoneSlabBlock extends SlabBlock {
	public StoneSlabBlock() {
		super(Material.lightAny);
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {HALF, Height.BOTTOM}).withOffset(new Object[] {BlockProperties.VARIANT, BlockProperties.Material.STONE})});
		this.setActionKind(new Object[] {ActionKind.BUILDING});
	}

	public boolean isDouble(Object[] args) {
		return false;
	}

	public String getBlockName(Object[] args) {
		return this.getTranslationKey(args);
	}

	public BlockProperty getWoodProperty(Object[] args) {
		return BlockProperties.VARIANT;
	}

	public Object getWoodTypeForMeta(Object[] args) {
		return BlockProperties.Material.values()[(((ItemStack) args[0]).getDamage(new Object[0]) & 7) % BlockProperties.Material.values().length];
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, HALF, BlockProperties.VARIANT);
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = (Integer) args[0];
		return this.getDefaultState(new Object[0]).withOffset(new Object[] {BlockProperties.VARIANT, BlockProperties.Material.values()[(meta & 7) % BlockProperties.Material.values().length]})
				.withOffset(new Object[] {HALF, (meta & 8) == 0 ? Height.BOTTOM : Height.TOP});
	}

	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		return ((BlockProperties.Material) state.getValue(new Object[] {BlockProperties.VARIANT})).getMetadata(new Object[0]) | (state.getValue(new Object[] {HALF}) == Height.TOP ? 8 : 0);
	}

	public int damageDropped(Object[] args) {
		return ((BlockProperties.Material) ((OptionSource) args[0]).getValue(new Object[] {BlockProperties.VARIANT})).getMetadata(new Object[0]);
	}
}
