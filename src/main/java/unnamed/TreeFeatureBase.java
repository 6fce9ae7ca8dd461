package unnamed;

import java.util.Random;

// The base of the huge trees with a 2x2 trunk: their height, room and ground checks and their round leaf layers.
public abstract class TreeFeatureBase extends AbstractTreeFeature {
	protected final int baseHeight;
	protected int extraHeight;
	// the trunk's state, under both names its subclasses read
	protected final OptionSource dirtProvider;
	protected final OptionSource fill;
	protected final OptionSource leaves;

	public TreeFeatureBase(boolean notify, int baseHeight, int extraHeight, OptionSource wood, OptionSource leaves) {
		super(notify);
		this.baseHeight = baseHeight;
		this.extraHeight = extraHeight;
		this.dirtProvider = wood;
		this.fill = wood;
		this.leaves = leaves;
	}

	// args: random
	protected int getHeight(Object[] args) {
		Random random = (Random) args[0];
		// nextInt(3) adds 0 to 2; an extraHeight of 0 or 1 adds nothing more. E.g. base 10 and
		// extra 15 give 10 to 26.
		int height = random.nextInt(3) + this.baseHeight;
		return this.extraHeight > 1 ? height + random.nextInt(this.extraHeight) : height;
	}

	protected int pickHeight(Object[] args) {
		return this.getHeight(args);
	}

	protected boolean isValidBlock(Object[] args) {
		return this.isReplaceable(args);
	}

	// args: world, random, position, height; room for the tree and grass or dirt under its 2x2 trunk, which turns to dirt
	protected boolean canPlace(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[2];
		int height = (Integer) args[3];
		// Bounds the whole check; the loop below also refuses any block outside y 0 to 255.
		if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
			return false;
		}
		for (int dy = 0; dy <= height + 1; ++dy) {
			// The room is 3x3 at the base layer and 5x5 from there up to height + 1, around pos.
			int radius = dy == 0 ? 1 : 2;
			for (int dx = -radius; dx <= radius; ++dx) {
				for (int dz = -radius; dz <= radius; ++dz) {
					int y = pos.getY() + dy;
					if (y < 0 || y >= 256 || !this.isReplaceable(new Object[]{world.getBlockState(pos.addInts(dx, dy, dz)).getBlock()})) {
						return false;
					}
				}
			}
		}
		GridPos below = pos.down();
		Block ground = world.getBlockState(below).getBlock();
		// Ground is read only after the room check passes; pos below y 2 is refused too.
		if ((ground != Blocks.GRASS && ground != Blocks.DIRT) || pos.getY() < 2) {
			return false;
		}
		// Reached only when every check has passed, so a refused tree changes no block; the four
		// blocks under the trunk (pos, east, south, south-east) become dirt.
		this.placeDirt(new Object[]{world, below});
		this.placeDirt(new Object[]{world, below.east()});
		this.placeDirt(new Object[]{world, below.south()});
		this.placeDirt(new Object[]{world, below.south().east()});
		return true;
	}

	// args: world, centre, radius; a round layer of leaves around the 2x2 trunk
	protected void placeTrunkSegment(Object[] args) {
		GridPos pos = (GridPos) args[1];
		int radius = (Integer) args[2];
		int r2 = radius * radius;
		// Reaching radius + 1 fits four circles, one round each trunk column (0,0), (1,0), (0,1),
		// (1,1); e.g. radius 2 covers -2 to 3.
		for (int dx = -radius; dx <= radius + 1; ++dx) {
			for (int dz = -radius; dz <= radius + 1; ++dz) {
				int ex = dx - 1, ez = dz - 1;
				if (dx * dx + dz * dz <= r2 || ex * ex + ez * ez <= r2 || dx * dx + ez * ez <= r2 || ex * ex + dz * dz <= r2) {
					this.placeLeaf(args[0], pos.addInts(dx, 0, dz));
				}
			}
		}
	}

	protected void placeSupport(Object[] args) {
		this.placeTrunkSegment(args);
	}

	// args: world, centre, radius; a round layer of leaves around one block
	protected void placeWall(Object[] args) {
		GridPos pos = (GridPos) args[1];
		int radius = (Integer) args[2];
		for (int dx = -radius; dx <= radius; ++dx) {
			for (int dz = -radius; dz <= radius; ++dz) {
				if (dx * dx + dz * dz <= radius * radius) {
					this.placeLeaf(args[0], pos.addInts(dx, 0, dz));
				}
			}
		}
	}

	private void placeLeaf(Object world, GridPos pos) {
		Rule material = ((World2) world).getBlockState(pos).getBlock().getMaterial();
		// Only air and leaves are replaced, so a leaf layer never overwrites the trunk or other
		// blocks.
		if (material == Rule.AIR || material == Rule.LEAVES) {
			this.setBlockAndNotify(new Object[]{world, pos, this.leaves});
		}
	}
}
