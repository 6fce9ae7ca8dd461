/*
 * Block rule for layered snow whose height is a layer count from 1 to 8, stored in PROPERTY. The
 * layer count sets the selection bounds (count/8 of a block) and the collision box (one layer
 * lower), and decides passability, replaceability and the snowball count on harvest. Metadata
 * holds the count minus one. Support is rechecked on every neighbour change, and the block drops
 * and removes itself when unsupported or when block light exceeds 11.
 */
package unnamed;

import java.util.Random;

public class StoneBlockRule extends Block3 {
    /**
     * Layer count, bounded by 1 and 8.
     */
    public static final IntegerProperty PROPERTY = IntegerProperty.create(new Object[] { "", 1, 8 });

    protected StoneBlockRule() {
        super(Rule.SNOW);
        this.setDefaultState(new Object[] { BlockStateFactory.getBaseState(new Object[0]).withOffset(new Object[] { PROPERTY, 1 }) });
        // These bounds are full width and one layer tall, but resetBounds on the last constructor
        // line calls setStage(0), which leaves the height at zero until bounds are set from a
        // state.
        this.setBounds(new Object[] { 0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f });
        this.setTickRandomly(new Object[] { true });
        this.setActionKind(new Object[] { ActionKind.DECORATIONS });
        this.resetBounds(new Object[0]);
    }

	@Override
	public boolean isPassable(Object[] args) {
		WorldAccess2 world = (WorldAccess2) args[0];
		GridPos pos = (GridPos) args[1];

		// Layer counts 1 to 4 are passable; 5 and above are not.
		return ((Integer) world.getRegion(new Object[] { pos }).getSortKey(new Object[] { PROPERTY })).intValue() < 5;
    }

	@Override
	public AxisAlignedBox getCollisionBox(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];

		// The collision top sits one layer below the visual top: with 3 layers j is 2, so the box
		// reaches y + 0.25 while setStage(3) gives bounds 0.375 tall.
		int j = ((Integer) state.getSortKey(new Object[] { PROPERTY })).intValue() - 1;

		return new AxisAlignedBox(pos.getX(new Object[0]) + this.minX, pos.getY(new Object[0]) + this.minY, pos.getZ(new Object[0]) + this.minZ,
				pos.getX(new Object[0]) + this.maxX, pos.getY(new Object[0]) + j * 0.125F, pos.getZ(new Object[0]) + this.maxZ);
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
	public void resetBounds(Object[] args) {
		setStage(new Object[] { 0 });
	}

	@Override
	public void setBlockBoundsBasedOnState(Object[] args) {
		WorldAccess2 world = (WorldAccess2) args[0];
		GridPos pos = (GridPos) args[1];

		int i = ((Integer) world.getRegion(new Object[] { pos }).getSortKey(new Object[] { PROPERTY })).intValue();

		setStage(new Object[] { i });
	}

	protected void setStage(Object[] args) {
		int i = ((Integer) args[0]).intValue();

		// Height is layers over eight, so 4 layers give 0.5 and 8 give a full block.
		float f = (float) i / 8.0F;
		this.setBounds(new Object[] { Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(f),
				Float.valueOf(1.0F) });
    }

	@Override
	public boolean canPlaceAt(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];

		GridPos down = pos.down(new Object[0]);
		OptionSource state = world.getRegion(new Object[] { down });
		Block block = state.getBlock(new Object[0]);

		// Checked first, so ice below refuses placement whatever the later tests would say.
		if (block == Blocks.ICE || block == Blocks.PACKED_ICE)
			return false;

		if (block.getRule(new Object[0]) == Rule.LEAVES)
			return true;

		// Stacking on the same block needs the one below to hold at least 7 layers.
		if ((block == this) && (
				((Integer) state.getSortKey(new Object[] { PROPERTY })).intValue() >= 7)) {
			return true;
		}

		// Otherwise the block below must be opaque and its rule must be solid.
		return (block.isOpaque(new Object[0])) && (block.rule.isSolid(new Object[0]));
    }

	@Override
	public void onNeighborChange(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];
		Block block = (Block) args[3];

		tryPlace(new Object[] { world, pos, state });
    }

	private boolean tryPlace(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];

		// Unsupported blocks drop their item with fortune 0 and are then removed from the world.
		if (!canPlaceAt(new Object[] { world, pos })) {
			dropAsItem(new Object[] { world, pos, state, Integer.valueOf(0) });
			world.removeBlock(new Object[] { pos });
			return false;
		}

		return true;
    }

	@Override
	public void harvestBlock(Object[] args) {
		World2 world = (World2) args[0];
		Player2 player = (Player2) args[1];
		GridPos pos = (GridPos) args[2];
		OptionSource state = (OptionSource) args[3];
		BlockEntity tileEntity = (BlockEntity) args[4];

		// Harvest spawns layers plus one snowballs (3 layers give 4) directly at the position,
		// then removes the block.
		ItemStack stack = new ItemStack(Items2.SNOWBALL,
				((Integer) state.getSortKey(new Object[] { PROPERTY })).intValue() + 1, 0);

		spawnItemStack(new Object[] { world, pos, stack });

		world.removeBlock(new Object[] { pos });

		SoundEvent soundevent = SoundEvents.byBlock[Block.getId(new Object[] { this })];
		player.addStat(soundevent);
    }

	@Override
	public Material getItemDropped(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		Random rand = (Random) args[1];
		int fortune = ((Integer) args[2]).intValue();

		return Items2.SNOWBALL;
    }

	@Override
	public int quantityDropped(Object[] args) {
		Random rand = (Random) args[0];

		// Always zero; harvestBlock builds its snowball stack itself instead of using this count.
		return 0;
    }

	@Override
	public void randomTick(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];
		Random random = (Random) args[3];

		// Block light above 11 makes the block drop and remove itself; the state is read again
		// from the world instead of taken from args.
		if (world.getLight(new Object[] { BlockShape.BLOCK, pos }) > 11) {
			OptionSource current = world.getRegion(new Object[] { pos });
			dropAsItem(new Object[] { world, pos, current, Integer.valueOf(0) });
			world.removeBlock(new Object[] { pos });
		}
    }

	@Override
	public boolean shouldRenderSide(Object[] args) {
		WorldAccess2 world = (WorldAccess2) args[0];
		GridPos pos = (GridPos) args[1];
		Direction facing = (Direction) args[2];

		// The top face is always drawn, because the layer surface can sit below the top of the
		// cell; other faces defer to the superclass.
		if (facing == Direction.UP) {
			return true;
		}

		return super.shouldRenderSide(new Object[] { world, pos, facing });
    }

	@Override
	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Only the low three bits of meta are used, mapped to 1..8; meta 9 gives 9 & 7 = 1, so 2
		// layers.
		return getDefaultState(new Object[0]).withOffset(new Object[] { PROPERTY, Integer.valueOf((meta & 0x7) + 1) });
    }

	@Override
	public boolean isReplaceable(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];

		// Only a single-layer block can be replaced.
		if (((Integer) world.getRegion(new Object[] { pos }).getSortKey(new Object[] { PROPERTY }))
				.intValue() == 1) {
			return true;
		}

		return false;
    }

	@Override
	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];

		// Inverse of getStateFromMeta: layer counts 1..8 become meta 0..7.
		return ((Integer) state.getSortKey(new Object[] { PROPERTY })).intValue() - 1;
    }

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, PROPERTY);
	}

}
