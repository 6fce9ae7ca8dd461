package unnamed;

/** An item that stands for a block: used on a block's face, it puts its block there (or in place of a replaceable one). */
public class BakedModel extends Material {
	protected final Block block;

	public BakedModel(Block block) {
		this.block = block;
	}

	/** The block's item: the one registered for it, else a new block item registered for it now. */
	public static Material of(Block block) {
		Material item = Material.fromBlock(block);
		// The new item is registered on first ask, so later calls for the block find it.
		return item != null ? item : Material.registerBlockItem(block, new BakedModel(block));
	}

	public Block getBlock(Object... args) {
		return this.block;
	}

	/** Whether the item is a map, whose data the server player's tick sends along: a block item is none. */
	@Override
	public boolean isValid(Object[] args) {
		return false;
	}

	/** metadata: the block's metadata for the item's. */
	public int getStateFor(Object[] args) {
		// Item metadata passes through unchanged as the block's metadata.
		return (Integer) args[0];
	}

	/** world, pos, side, player, stack: whether the block can go against that face (a full block not where a living entity stands). */
	public boolean canPlaceItem(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = target(world, (BlockPos) args[1], (Direction) args[2]);
		// The one-block cell at the target. For example, pos (2, 64, 3) gives the box from (2, 64,
		// 3) to (3, 65, 4).
		AxisAlignedBox cell = new AxisAlignedBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
		// Living entities only block a full cube; a block that isn't a full cube may go where one
		// stands.
		return world.isValid(pos) && world.getBlock(pos).isReplaceable(new Object[]{world, pos}) && (!this.block.isFullCube(new Object[0]) || world.getEntitiesWithinAABB(LivingEntity.class, cell, null).isEmpty());
	}

	private static BlockPos target(World2 world, BlockPos pos, Direction side) {
		// A replaceable block is built into; otherwise the block goes on the neighbour across the
		// clicked face.
		return world.getBlock(pos).isReplaceable(new Object[]{world, pos}) ? pos : pos.offset(new Object[]{side});
	}

	/** stack, player, world, pos, face, hitX, hitY, hitZ: puts the block against the face. */
	@Override
	public boolean useOn(Object[] args) {
		return this.place((ItemStack) args[0], (Player2) args[1], (World2) args[2], (GridPos) args[3], (Direction) args[4], (Float) args[5], (Float) args[6], (Float) args[7]);
	}

	private boolean place(ItemStack stack, Player2 player, World2 world, GridPos pos, Direction face, float hitX, float hitY, float hitZ) {
		// An empty stack places nothing.
		if (stack.count == 0 || !this.canPlaceItem(new Object[]{world, pos, face, player, stack})) {
			return false;
		}
		BlockPos target = target(world, pos, face);
		BlockState state = this.block.getStateForPlacement(new Object[]{world, target, face, hitX, hitY, hitZ, this.getStateFor(new Object[]{stack.getRawDamage(new Object[0])}), player});
		// If the world refuses the state, the stack is left untouched.
		if (!world.setBlockState(target, state, 3)) {
			return false;
		}
		onPlaced(new Object[]{world, player, target, stack});
		// The count drops only after the block is set, so a failed placement costs no item.
		--stack.count;
		return true;
	}

	/** world, player, pos, stack: the block entity data the stack carries goes into the placed block; its key is hidden, so none does. */
	public static boolean onPlaced(Object[] args) {
		return false;
	}

	public static boolean onBlockPlaced(Object[] args) {
		return onPlaced(args);
	}
}
