/*
 * Adds a dye colour to the pane, kept in metadata, with a translucent render layer and a map
 * colour taken from the dye. The colour travels as the COLOR property: getStateFromMeta reads it
 * through DyeColor.byMetadata, while getMetaFromState and damageDropped write its metadata back.
 * On the server side, both placing and removing the block call GlassBlock.breakGlassBelow.
 */
package unnamed;

import java.util.List;

public class StainedGlassPane extends GlassPaneBase {

	/**
	 * The property name comes from decode at class load, and its values are DyeColor constants.
	 */
	public static final BlockProperty<DyeColor> COLOR = BlockProperty.create(new Object[] { decode(""), DyeColor.class });

	// Property names are stored XOR-encoded and decoded once at class load.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int[] keys = { 55, 106, 21, 8, 123, 49, 37 };
		int index = 0;
		while (index < chars.length) {
			// Each char is XORed with 64 combined with a seven-entry cycle, so decoding the output
			// again returns the input.
			chars[index] = (char) (chars[index] ^ (64 ^ keys[index % 7]));
			++index;
		}
		return new String(chars).intern();
	}

	public StainedGlassPane() {
		// Passing false for dropsSelf makes getItemDropped return null.
		super(Material.dirtChecked, false);
		// The base constructor already set a default state; this replaces it so that COLOR starts
		// as WHITE.
		this.setDefaultState(new Object[] { this.blockState.getBaseState(new Object[0]).withOffset(new Object[] { GlassPaneBase.NORTH, Boolean.valueOf(false) }).withOffset(new Object[] { GlassPaneBase.EAST, Boolean.valueOf(false) }).withOffset(new Object[] { GlassPaneBase.SOUTH, Boolean.valueOf(false) }).withOffset(new Object[] { GlassPaneBase.WEST, Boolean.valueOf(false) })
				.withOffset(new Object[] { COLOR, DyeColor.WHITE }) });
		this.setActionKind(new Object[] { ActionKind.DECORATIONS });
	}

	public int damageDropped(Object[] args) {
		return ((DyeColor) ((OptionSource) args[0]).getSortKey(new Object[] { COLOR })).getMetadata(new Object[0]);
	}

	public void getSubBlocks(Object[] args) {
		Material item = (Material) args[0];
		ActionKind kind = (ActionKind) args[1];
		List list = (List) args[2];
		// Adds one stack of count 1 for each metadata value from 0 up to the number of DyeColor
		// values minus one.
		for (int meta = 0; meta < DyeColor.values().length; ++meta) {
			list.add(new ItemStack(item, 1, meta));
		}
	}

	@Override
	public MapColor getMapColor(Object[] args) {
		return ((DyeColor) ((OptionSource) args[0]).getSortKey(new Object[] { COLOR })).mapColor(new Object[0]);
	}

	@Override
	public RenderLayer getRenderLayer(Object[] args) {
		return RenderLayer.TRANSLUCENT;
	}

	@Override
	public OptionSource getStateFromMeta(Object[] args) {
		// Only the colour is restored; the connection flags stay false from the default state
		// until getActualState fills them in.
		return this.getDefaultState(new Object[0]).withOffset(new Object[] { COLOR, DyeColor.byMetadata(new Object[] { ((Integer) args[0]).intValue() }) });
	}

	@Override
	public int getMetaFromState(Object[] args) {
		return ((DyeColor) ((OptionSource) args[0]).getSortKey(new Object[] { COLOR })).getMetadata(new Object[0]);
	}

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH, COLOR);
	}

	@Override
	public void onBlockAdded(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		// Runs only when world.isRemote is false, so client-side worlds skip the call.
		if (!world.isRemote) {
			GlassBlock.breakGlassBelow(new Object[] { world, pos });
		}

	}

	@Override
	public void breakBlock(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		// Same server-side guard and call as onBlockAdded, so removal and placement share one
		// path.
		if (!world.isRemote) {
			GlassBlock.breakGlassBelow(new Object[] { world, pos });
		}

	}
}
