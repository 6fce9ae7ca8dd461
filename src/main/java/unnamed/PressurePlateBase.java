package unnamed;

import java.util.Random;

// A plate lying on a block: entities on it press it, and while pressed it powers its neighbours and the
// block under it. How strongly is its subclasses' (getAnalogOutputSignal), kept in its state.
public abstract class PressurePlateBase extends Block3 {
	protected PressurePlateBase(Material material, MapColor color) {
		super(material, color);
		// 1/16 to 15/16 across and 1/16 high: thinner and narrower than a full block.
		this.setBlockBounds(new Object[] {0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F});
		this.setTickRandomly(new Object[] {true});
		this.setActionKind(new Object[] {ActionKind.REDSTONE});
	}

	// {world, pos}: the power the entities on it give now
	protected abstract int getAnalogOutputSignal(Object[] args);

	// {state}
	protected abstract int getPowerFromState(Object[] args);

	// {state, power}
	protected abstract OptionSource setPowerInState(Object[] args);

	// {pos}: the box an entity must be in to press it
	protected AABB getDetectionBox(Object[] args) {
		BlockPos pos = (BlockPos) args[0];
		int x = pos.getX(new Object[0]);
		int y = pos.getY(new Object[0]);
		int z = pos.getZ(new Object[0]);
		// Inset 1/8 on each side and 1/4 high. At position (10, 64, 5) x runs from 10.125 to
		// 10.875.
		return new AABB(x + 0.125D, y, z + 0.125D, x + 0.875D, y + 0.25D, z + 0.875D);
	}

	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	public boolean isFullCube(Object[] args) {
		return false;
	}

	public AxisAlignedBox getCollisionBox(Object[] args) {
		// No collision box, so nothing is stopped by the plate.
		return null;
	}

	public boolean canPlaceAt(Object[] args) {
		// Needs a solid top on the block below; args[0] is the world and args[1] the position.
		return World2.hasSolidTopSurface(args[0], ((BlockPos) args[1]).down(new Object[0]));
	}

	public void onNeighborChange(Object[] args) {
		// The same args go on to canPlaceAt, so they must keep the world and position first.
		if (!this.canPlaceAt(args)) {
			// The plate drops as an item before the block is removed.
			this.dropAsItem(new Object[] {args[0], args[1], args[2], 0});
			((World2) args[0]).removeBlock(new Object[] {args[1]});
		}
	}

	public void onEntityCollided(Object[] args) {
		World2 world = (World2) args[0];
		// A collision only acts while unpowered; once pressed, the scheduled tick takes over.
		if (!world.isRemote && this.getPowerFromState(new Object[] {args[2]}) == 0) {
			this.updateState(world, (GridPos) args[1], (OptionSource) args[2]);
		}
	}

	public void updateTick(Object[] args) {
		World2 world = (World2) args[0];
		// A tick acts only while powered, and that lets the plate release.
		if (!world.isRemote && this.getPowerFromState(new Object[] {args[2]}) > 0) {
			this.updateState(world, (GridPos) args[1], (OptionSource) args[2]);
		}
	}

	// the power follows the entities on it; while pressed it looks again after its tick rate
	private void updateState(World2 world, GridPos pos, OptionSource state) {
		int before = this.getPowerFromState(new Object[] {state});
		int now = this.getAnalogOutputSignal(new Object[] {world, pos});
		if (now != before) {
			// The neighbours and the block below are told, because the plate powers both.
			world.setBlockState(new Object[] {pos, this.setPowerInState(new Object[] {state, now}), 2});
			world.notifyNeighborsOfStateChange(pos, this);
			world.notifyNeighborsOfStateChange(pos.down(new Object[0]), this);
		}
		if (now > 0) {
			// While the plate is pressed it schedules itself again; that is how it notices the
			// entities leaving.
			world.scheduleUpdate(new Object[] {pos, this, this.getTickRate(new Object[] {world})});
		}
	}

	public boolean canProvidePower(Object[] args) {
		return true;
	}

	public int getWeakPower(Object[] args) {
		return this.getPowerFromState(new Object[] {args[2]});
	}

	public int getStrongPower(Object... args) {
		// Strong power only toward Direction.UP; every other side gets 0.
		return args[3] == Direction.UP ? this.getPowerFromState(new Object[] {args[2]}) : 0;
	}
}
