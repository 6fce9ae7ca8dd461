/*
 * Defines a thin pane block whose four boolean side properties are worked out from the
 * neighbouring blocks instead of being stored. getActualState, addCollisionBoxes and
 * setBlockBoundsBasedOnState each ask canConnectTo about the north, south, west and east
 * neighbours, then turn the answers into flags, collision arms or one selection box. The collision
 * and bounds methods write the block's shared bounds through setBlockBounds, so each box is set
 * just before the superclass call that follows it. The property names come from decodeNames in the
 * static initializer, which runs before any constructor.
 */
package unnamed;

import java.util.List;

public class GlassPaneBase extends Block3 {

	public static final BooleanProperty NORTH;
	public static final BooleanProperty EAST;
	public static final BooleanProperty SOUTH;
	public static final BooleanProperty WEST;
	/**
	 * When false, getItemDropped returns null instead of the superclass's result.
	 */
	private final boolean dropsSelf;

	static {
		// decodeNames yields names in pack order, and indices 0, 3, 2 and 1 go to north, east,
		// south and west, so the packs together must supply at least four parts.
		String[] names = decodeNames();
		NORTH = BooleanProperty.create(new Object[] { names[0] });
		EAST = BooleanProperty.create(new Object[] { names[3] });
		SOUTH = BooleanProperty.create(new Object[] { names[2] });
		WEST = BooleanProperty.create(new Object[] { names[1] });
	}

	// Property names are stored as two packed, XOR-encoded strings; each part is
	// followed by the length of the next one.
	private static String[] decodeNames() {
		String[] names = new String[4];
		int count = 0;
		String[] packed = { "", "" };
		int[] passKeys = { 107, 26 };
		for (int pass = 0; pass < 2; ++pass) {
			String source = packed[pass];
			// The first part of each pack is always five chars long; every later length is read
			// from the char that follows the previous part.
			int length = 5;
			// Starts at -1 because the loop increments first, which on later rounds also steps
			// over the length char: with a first part at 0 to 4 and a length char at 5, the next
			// part starts at 6.
			int index = -1;
			while (true) {
				++index;
				if (index + length > source.length()) {
					break; // the names are hidden: their data is empty
				}
				// The four slots are shared by both packs, so count carries over from the first
				// pass into the second.
				names[count++] = decode(source.substring(index, index + length), passKeys[pass]);
				index += length;
				if (index >= source.length()) {
					break;
				}
				length = source.charAt(index);
			}
		}
		return names;
	}

	private static String decode(String encoded, int key) {
		char[] chars = encoded.toCharArray();
		int[] keys = { 122, 54, 91, 66, 12, 51, 122 };
		int index = 0;
		while (index < chars.length) {
			// Each char is XORed with the pass key combined with a seven-entry cycle, so calling
			// decode again on the result with the same key returns the input.
			chars[index] = (char) (chars[index] ^ (key ^ keys[index % 7]));
			++index;
		}
		return new String(chars).intern();
	}

	protected GlassPaneBase(Material material, boolean dropsSelf) {
		super(material);
		// Every connection starts false; the real values come only from getActualState.
		this.setDefaultState(new Object[] { this.blockState.getBaseState(new Object[0]).withOffset(new Object[] { NORTH, Boolean.valueOf(false) }).withOffset(new Object[] { EAST, Boolean.valueOf(false) }).withOffset(new Object[] { SOUTH, Boolean.valueOf(false) }).withOffset(new Object[] { WEST, Boolean.valueOf(false) }) });
		this.dropsSelf = dropsSelf;
		this.setActionKind(new Object[] { ActionKind.DECORATIONS });
	}

	@Override
	public OptionSource getActualState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		WorldAccess2 access = (WorldAccess2) args[1];
		GridPos pos = (GridPos) args[2];
		// The flags are recomputed from the four neighbours on every call, and the order of the
		// withOffset steps does not change the result.
		return state.withOffset(new Object[] { NORTH, Boolean.valueOf(this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.north(new Object[0]) }).getBlock(new Object[0]) })) }).withOffset(new Object[] { SOUTH, Boolean.valueOf(this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.south(new Object[0]) }).getBlock(new Object[0]) })) }).withOffset(new Object[] { WEST, Boolean.valueOf(this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.west(new Object[0]) }).getBlock(new Object[0]) })) })
				.withOffset(new Object[] { EAST, Boolean.valueOf(this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.east(new Object[0]) }).getBlock(new Object[0]) })) });
	}

	@Override
	public Material getItemDropped(Object[] args) {
		return !this.dropsSelf ? null : super.getItemDropped(args);
	}

	@Override
	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	@Override
	public boolean isFullCube(Object[] args) {
		return false;
	}

	@Override
	public boolean shouldRenderSide(Object[] args) {
		WorldAccess2 access = (WorldAccess2) args[0];
		GridPos pos = (GridPos) args[1];
		Direction side = (Direction) args[2];
		// Faces are not drawn when the block at the given position is this same block; otherwise
		// the superclass decides.
		return access.getRegion(new Object[] { pos }).getBlock(new Object[0]) == this ? false : super.shouldRenderSide(new Object[] { access, pos, side });
	}

	@Override
	public void addCollisionBoxes(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];
		AABB mask = (AABB) args[3];
		List boxes = (List) args[4];
		Entity2 entity = (Entity2) args[5];
		boolean north = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { pos.north(new Object[0]) }).getBlock(new Object[0]) });
		boolean south = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { pos.south(new Object[0]) }).getBlock(new Object[0]) });
		boolean west = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { pos.west(new Object[0]) }).getBlock(new Object[0]) });
		boolean east = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { pos.east(new Object[0]) }).getBlock(new Object[0]) });
		// Along X, when exactly one of west and east connects, only that half arm (x 0 to 0.5 or
		// 0.5 to 1) is added; when both connect, or no side connects at all, one full-length bar
		// is added. The thickness is always 0.4375 to 0.5625.
		if ((!west || !east) && (west || east || north || south)) {
			if (west) {
				this.setBlockBounds(new Object[] { Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.4375F), Float.valueOf(0.5F), Float.valueOf(1.0F), Float.valueOf(0.5625F) });
				super.addCollisionBoxes(new Object[] { world, pos, state, mask, boxes, entity });
			}

			if (east) {
				this.setBlockBounds(new Object[] { Float.valueOf(0.5F), Float.valueOf(0.0F), Float.valueOf(0.4375F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(0.5625F) });
				super.addCollisionBoxes(new Object[] { world, pos, state, mask, boxes, entity });
			}
		} else {
			this.setBlockBounds(new Object[] { Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.4375F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(0.5625F) });
			super.addCollisionBoxes(new Object[] { world, pos, state, mask, boxes, entity });
		}

		// Same rule along Z. With only north connected, the X test passes but adds nothing, and
		// here one arm from z 0 to 0.5 is added; with no connections both else branches run and
		// give a full cross.
		if ((!north || !south) && (west || east || north || south)) {
			if (north) {
				this.setBlockBounds(new Object[] { Float.valueOf(0.4375F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.5625F), Float.valueOf(1.0F), Float.valueOf(0.5F) });
				super.addCollisionBoxes(new Object[] { world, pos, state, mask, boxes, entity });
			}

			if (south) {
				this.setBlockBounds(new Object[] { Float.valueOf(0.4375F), Float.valueOf(0.0F), Float.valueOf(0.5F), Float.valueOf(0.5625F), Float.valueOf(1.0F), Float.valueOf(1.0F) });
				super.addCollisionBoxes(new Object[] { world, pos, state, mask, boxes, entity });
			}
		} else {
			this.setBlockBounds(new Object[] { Float.valueOf(0.4375F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.5625F), Float.valueOf(1.0F), Float.valueOf(1.0F) });
			super.addCollisionBoxes(new Object[] { world, pos, state, mask, boxes, entity });
		}

	}

	@Override
	public void resetBounds(Object[] args) {
		// Restores the full unit cube, since addCollisionBoxes leaves the bounds at the last box
		// it set.
		this.setBlockBounds(new Object[] { Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F) });
	}

	@Override
	public void setBlockBoundsBasedOnState(Object[] args) {
		WorldAccess2 access = (WorldAccess2) args[0];
		GridPos pos = (GridPos) args[1];
		// Starts as the centre post and widens toward each connected side, giving one box around
		// all arms: west only gives x 0 to 0.5625 and z 0.4375 to 0.5625, while no connections
		// give the full square.
		float minX = 0.4375F;
		float maxX = 0.5625F;
		float minZ = 0.4375F;
		float maxZ = 0.5625F;
		boolean north = this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.north(new Object[0]) }).getBlock(new Object[0]) });
		boolean south = this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.south(new Object[0]) }).getBlock(new Object[0]) });
		boolean west = this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.west(new Object[0]) }).getBlock(new Object[0]) });
		boolean east = this.canConnectTo(new Object[] { access.getRegion(new Object[] { pos.east(new Object[0]) }).getBlock(new Object[0]) });
		if ((!west || !east) && (west || east || north || south)) {
			if (west) {
				minX = 0.0F;
			}

			if (east) {
				maxX = 1.0F;
			}
		} else {
			minX = 0.0F;
			maxX = 1.0F;
		}

		if ((!north || !south) && (west || east || north || south)) {
			if (north) {
				minZ = 0.0F;
			}

			if (south) {
				maxZ = 1.0F;
			}
		} else {
			minZ = 0.0F;
			maxZ = 1.0F;
		}

		this.setBlockBounds(new Object[] { Float.valueOf(minX), Float.valueOf(0.0F), Float.valueOf(minZ), Float.valueOf(maxX), Float.valueOf(1.0F), Float.valueOf(maxZ) });
	}

	// Panes join full blocks, the glass blocks and any other pane.
	public final boolean canConnectTo(Object[] args) {
		Block block = (Block) args[0];
		// A full block, this block or one of the three named glass blocks returns true at once;
		// any other block joins only if it is itself a GlassPaneBase.
		return !block.isFullBlock(new Object[0]) && block != this && block != Blocks.GLASS && block != Blocks.STAINED_GLASS && block != Blocks.STAINED_GLASS_PANE ? block instanceof GlassPaneBase : true;
	}

	@Override
	protected boolean canSilkHarvest(Object[] args) {
		return true;
	}

	@Override
	public RenderLayer getRenderLayer(Object[] args) {
		return RenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public int getMetaFromState(Object[] args) {
		// Always 0, so the four flags are not kept in metadata and must come from getActualState.
		return 0;
	}

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		// Registers only the four connection properties; subclasses that add more must override
		// this.
		return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH);
	}
}
