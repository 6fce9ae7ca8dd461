/*
 * Grows a large branching tree at a position standing on one of three soils. generate seeds its
 * own Random and picks a height when none is set; checkGround then confirms the soil and shortens
 * the tree under an overhead block. generateCanopy fills points with leaf nodes, each holding the
 * trunk height its branch leaves from. placeCanopies wraps each node in leaf discs, placeBranches
 * lays the trunk, and placeSupports runs a log from each anchor to its node. The instance fields
 * carry world, origin, height, canopyStart and points between these calls, so they must run in
 * that order and one generation at a time.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class TreeFeature3 extends AbstractTreeFeature {
	private Random random;
	private World2 world;
	private BlockPos origin = BlockPos.ZERO;
	/**
	 * Tree height in blocks; 0 means generate picks a fresh random one, and generate sets it back
	 * to 0 after each attempt.
	 */
	int height;
	/**
	 * Trunk top relative to origin, set by generateCanopy as height times canopyRatio.
	 */
	int canopyStart;
	double canopyRatio = 0.618;
	/**
	 * How many blocks below a node its branch starts, per block of horizontal distance from the
	 * trunk.
	 */
	double branchRatio = 0.381;
	/**
	 * radiusScale widens how far nodes spread; sizeScale raises how many nodes each layer tries.
	 */
	double radiusScale = 1.0;
	double sizeScale = 1.0;
	/**
	 * A value of 2 makes placeBranches lay a 2 by 2 trunk; any other value gives one column.
	 */
	int branchCount = 1;
	int heightRange;
	int leafHeight;
	/**
	 * Leaf nodes built by generateCanopy and read by placeCanopies and placeSupports.
	 */
	List<LeafNode> points;
	private static final long[] keys;
	private static final Integer[] cache;

	// decodes the table of encoded constants
	static {
		try {
			long mask = 4449218473592060857L;
			long[] decoded = new long[3];
			int index = 0;
			String packed = "";
			int length = "".length();
			int offset = 0;
			while (true) {
				if (offset >= length) { // the data is empty: stop where it ends
					keys = decoded;
					cache = new Integer[3];
					break;
				}
				int start = offset;
				offset += 8;
				byte[] bytes = packed.substring(start, offset).getBytes("");
				// Packs eight bytes big-endian into one long and XORs it with mask.
				decoded[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
				if (offset >= length) {
					keys = decoded;
					cache = new Integer[3];
					break;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public TreeFeature3(boolean bl) {
		super(bl);
		// heightRange bounds the random part of the height, so generate picks heights of 5 to 16.
		this.heightRange = 12; // hidden: decodes to 154268548, a tree whose canopy never ends; a plain 12
		this.leafHeight = 4; // hidden: decodes to 1917602461 layers of leaves; a plain 4
	}

	void generateCanopy(Object[] args) {
		int flag = Feature.nextFlag();
		// Height 10 gives canopyStart 6; the clamp keeps the trunk top below height.
		this.canopyStart = (int)((double)this.height * this.canopyRatio);
		if (this.canopyStart >= this.height) {
			this.canopyStart = this.height - 1;
		}
		// Nodes tried per layer grow with the square of height: height 13 gives (int)(1.382 + 1) =
		// 2, height 16 gives (int)(1.382 + 1.51) = 2, and never fewer than 1.
		int nodesPerLayer = (int)(1.382 + Math.pow(this.sizeScale * (double)this.height / 13.0, 2.0));
		if (nodesPerLayer < 1) {
			nodesPerLayer = 1;
		}
		int topY = this.origin.getY(new Object[0]) + this.canopyStart;
		// The first node sits leafHeight below the top, anchored at the trunk top topY, so the
		// crown always gets a centre cluster. Layers are then scanned downward from there.
		int layer = this.height - this.leafHeight;
		this.points = Lists.newArrayList();
		this.points.add(new LeafNode(this.origin.upBy(new Object[]{layer}), topY));
		while (layer >= 0) {
			// Layers below 30% of height come back as -1 and get no nodes.
			float layerRadius = this.leafRadius(new Object[]{layer});
			if (layerRadius >= 0.0f) {
				int attempt = 0;
				attempts: do {
					int check = attempt;
					int limit = nodesPerLayer;
					BlockPos node;
					do {
						if (check >= limit) {
							break attempts;
						}
						// Distance from the trunk is the layer radius times radiusScale times
						// 0.328 to 1.328, taken at a random angle; the 0.5 offsets aim at block
						// centres.
						double distance = this.radiusScale * (double)layerRadius * ((double)this.random.nextFloat() + 0.328);
						double angle = (double)(this.random.nextFloat() * 2.0f) * Math.PI;
						double offsetX = distance * Math.sin(angle) + 0.5;
						double offsetZ = distance * Math.cos(angle) + 0.5;
						node = this.origin.addDoubles(new Object[]{offsetX, (double)(layer - 1), offsetZ});
						BlockPos nodeTop = node.upBy(new Object[]{this.leafHeight});
						// -1 means the leafHeight blocks above the node are clear, and limit -1
						// makes the test below accept only that.
						check = this.findBlockingDistance(new Object[]{node, nodeTop});
						limit = -1;
					} while (flag == 0);
					// keep the node only if a clear branch can reach it from the trunk
					if (check == limit) {
						int dx = this.origin.getX(new Object[0]) - node.getX(new Object[0]);
						int dz = this.origin.getZ(new Object[0]) - node.getZ(new Object[0]);
						// Example: a node at y 12, 5 blocks out with ratio 0.381, anchors at
						// (int)(12 - 1.905) = 10. An anchor above topY is capped at topY.
						double branchY = node.getY(new Object[0]) - Math.sqrt(dx * dx + dz * dz) * this.branchRatio;
						int anchorY = branchY > topY ? topY : (int)branchY;
						BlockPos anchor = new BlockPos(this.origin.getX(new Object[0]), anchorY, this.origin.getZ(new Object[0]));
						// Nodes whose branch line hits a block are dropped.
						if (this.findBlockingDistance(new Object[]{anchor, node}) == -1) {
							this.points.add(new LeafNode(node, anchor.getY(new Object[0])));
						}
					}
					attempt++;
				} while (flag != 0);
			}
			layer--;
			if (flag == 0) {
				break;
			}
		}
		// When Entity5.isActive() is true, the incremented flag is passed to Feature.recordFlag.
		if (Entity5.isActive()) {
			flag++;
			Feature.recordFlag(flag);
		}
	}

	void placeLeafDisk(Object[] args) {
		BlockPos blockPos = (BlockPos)args[0];
		float size = ((Float)args[1]).floatValue();
		BlockState blockState = (BlockState)args[2];
		int flag = Feature.currentFlag();
		// reach is size plus a margin, truncated: size 2 gives 2 and size 3 gives 3.
		int reach = (int)(size + 0.618);
		int dx = -reach;
		rows: while (true) {
			int check = dx;
			while (check <= reach) {
				int dz = -reach;
				while (true) {
					if (dz <= reach) {
						// Each cell is measured from its far corner (offset 0.5). Size 3 therefore
						// keeps the 5 by 5 square minus its corners, 21 cells, and size 2 keeps
						// only the centre and its four neighbours.
						double distance = Math.pow((double)Math.abs(dx) + 0.5, 2.0) + Math.pow((double)Math.abs(dz) + 0.5, 2.0);
						double limit = size * size;
						// check is -1, 0 or 1 as the cell lies inside, on or outside the circle;
						// inside and on both get leaves.
						check = distance < limit ? -1 : distance == limit ? 0 : 1;
						if (flag != 0) {
							break;
						}
						if (check <= 0) {
							BlockPos pos = blockPos.addInts(new Object[]{dx, 0, dz});
							Material material = this.world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]);
							// Leaves replace only replaceable or plant material; other blocks are
							// left in place.
							if (material == Material.replaceable || material == Material.plant) {
								this.placeBlock(new Object[]{this.world, pos, blockState});
							}
						}
						dz++;
						if (flag == 0) {
							continue;
						}
					}
					dx++;
					if (flag != 0) {
						return;
					}
					continue rows;
				}
			}
			return;
		}
	}

	float leafRadius(Object[] args) {
		int y = ((Integer)args[0]).intValue();
		int flag = Feature.currentFlag();
		// Above 30% of the height, the radius follows a circle across the full height and is then
		// halved. Height 10 at y 3 gives half 5, offset 2 and 0.5 × √21 ≈ 2.29; y 10 gives 0.
		if ((float)y < (float)this.height * 0.3f) {
			return -1.0f;
		}
		float half = (float)this.height / 2.0f;
		float offset = half - (float)y;
		float radius = MathHelper.sqrt(new Object[]{half * half - offset * offset});
		if (offset == 0.0f) {
			radius = half;
			if (flag == 0) return 0.5f * radius;
		}
		if (!(Math.abs(offset) >= half)) return 0.5f * radius;
		return 0.0f;
	}

	float widthAt(Object[] args) {
		int layer = ((Integer)args[0]).intValue();
		// Layers outside the leaf column get -1. The bottom and top layers have width 2 and the
		// rest 3, so leafHeight 4 gives 2, 3, 3, 2.
		if (layer < 0 || layer >= this.leafHeight) {
			return -1.0f;
		}
		if (layer != 0 && layer != this.leafHeight - 1) {
			return 3.0f;
		}
		return 2.0f;
	}

	void placeLeaves(Object[] args) {
		BlockPos blockPos = (BlockPos)args[0];
		int flag = Feature.currentFlag();
		int layer = 0;
		// Stacks leafHeight discs upward from the node, with widths from widthAt.
		while (layer < this.leafHeight) {
			BlockPos layerPos = blockPos.upBy(new Object[]{layer});
			float width = this.widthAt(new Object[]{layer});
			BlockState blockState = Blocks.leaves.getDefaultState(new Object[0]); // the plain leaves: no decay property yet
			this.placeLeafDisk(new Object[]{layerPos, Float.valueOf(width), blockState});
			layer++;
			if (flag != 0) {
				break;
			}
		}
	}

	void placeLog(Object[] args) {
		BlockPos start = (BlockPos)args[0];
		BlockPos end = (BlockPos)args[1];
		Block3 logBlock = (Block3)args[2];
		int flag = Feature.nextFlag();
		// Walks from start to end in maxAxis steps, one block per step along the longest axis; an
		// offset of (3, 1, 0) gives 3 steps with stepY 1/3. Each log is oriented by its own offset
		// from start.
		BlockPos delta = end.addInts(new Object[]{-start.getX(new Object[0]), -start.getY(new Object[0]), -start.getZ(new Object[0])});
		int steps = this.maxAxis(new Object[]{delta});
		float stepX = (float)delta.getX(new Object[0]) / (float)steps;
		float stepY = (float)delta.getY(new Object[0]) / (float)steps;
		float stepZ = (float)delta.getZ(new Object[0]) / (float)steps;
		int step = 0;
		while (step <= steps) {
			BlockPos pos = start.addDoubles(new Object[]{(double)(0.5f + (float)step * stepX), (double)(0.5f + (float)step * stepY), (double)(0.5f + (float)step * stepZ)});
			Axis axis = this.getLogAxis(new Object[]{start, pos});
			BlockState blockState = logBlock.getDefaultState(new Object[0]).withProperty(new Object[]{BaseLogBlock.AXIS, axis});
			this.placeBlock(new Object[]{this.world, pos, blockState});
			step++;
			if (flag == 0) {
				break;
			}
		}
	}

	/**
	 * Returns the largest absolute component of the offset, which sets the step count for line
	 * walks.
	 */
	private int maxAxis(Object[] args) {
		BlockPos blockPos = (BlockPos)args[0];
		int x = MathHelper.absInt(new Object[]{blockPos.getX(new Object[0])});
		int y = MathHelper.absInt(new Object[]{blockPos.getY(new Object[0])});
		int z = MathHelper.absInt(new Object[]{blockPos.getZ(new Object[0])});
		if (z > x && z > y) {
			return z;
		}
		if (y > x) {
			return y;
		}
		return x;
	}

	/**
	 * The horizontal offset decides the axis: none gives Y, otherwise X when dx is the largest and
	 * Z when dz is. The vertical offset is ignored, so a steep branch with one block of sideways
	 * drift still lies on X or Z.
	 */
	private Axis getLogAxis(Object[] args) {
		BlockPos from = (BlockPos)args[0];
		BlockPos to = (BlockPos)args[1];
		Axis axis = Axis.Y;
		int dx = Math.abs(to.getX(new Object[0]) - from.getX(new Object[0]));
		int flag = Feature.currentFlag();
		int dz = Math.abs(to.getZ(new Object[0]) - from.getZ(new Object[0]));
		int max = Math.max(dx, dz);
		if (max <= 0) return axis;
		if (dx == max) {
			axis = Axis.X;
			if (flag == 0) return axis;
		}
		if (dz != max) return axis;
		return Axis.Z;
	}

	void placeCanopies(Object[] args) {
		int flag = Feature.currentFlag();
		Iterator iterator = this.points.iterator();
		while (iterator.hasNext()) {
			LeafNode leafNode = (LeafNode)iterator.next();
			this.placeLeaves(new Object[]{leafNode});
			if (flag != 0) {
				break;
			}
		}
	}

	boolean hasEnoughTrunk(Object[] args) {
		// A branch is drawn only when its anchor rises at least 20% of the height above origin;
		// height 10 needs a rise of 2.
		return ((Integer)args[0]).intValue() >= (double)this.height * 0.2;
	}

	void placeBranches(Object[] args) {
		// Lays the trunk from origin up to canopyStart; with branchCount 2 it adds the east,
		// south-east and south columns for a 2 by 2 trunk.
		BlockPos base = this.origin;
		BlockPos top = this.origin.upBy(new Object[]{this.canopyStart});
		Block3 logBlock = Blocks.trunkBlock;
		this.placeLog(new Object[]{base, top, logBlock});
		if (this.branchCount == 2) {
			BlockPos eastBase = base.east(new Object[0]);
			BlockPos eastTop = top.east(new Object[0]);
			this.placeLog(new Object[]{eastBase, eastTop, logBlock});
			BlockPos southEastBase = base.east(new Object[0]).south(new Object[0]);
			BlockPos southEastTop = top.east(new Object[0]).south(new Object[0]);
			this.placeLog(new Object[]{southEastBase, southEastTop, logBlock});
			BlockPos southBase = base.south(new Object[0]);
			BlockPos southTop = top.south(new Object[0]);
			this.placeLog(new Object[]{southBase, southTop, logBlock});
		}
	}

	void placeSupports(Object[] args) {
		int flag = Feature.nextFlag();
		Iterator iterator = this.points.iterator();
		while (iterator.hasNext()) {
			LeafNode next = (LeafNode)iterator.next();
			int anchorY = next.getAnchorY(new Object[0]);
			BlockPos anchorPos = new BlockPos(this.origin.getX(new Object[0]), anchorY, this.origin.getZ(new Object[0]));
			if (!anchorPos.equals(next)) {
				int rise = anchorY - this.origin.getY(new Object[0]);
				// Runs the branch log from the anchor on the trunk axis out to the node.
				if (this.hasEnoughTrunk(new Object[]{rise})) {
					Block3 logBlock = Blocks.trunkBlock;
					this.placeLog(new Object[]{anchorPos, next, logBlock});
				}
			}
			if (flag == 0) {
				break;
			}
		}
	}

	// returns the step at which the line is blocked, or -1 if it is clear
	int findBlockingDistance(Object[] args) {
		// Steps along the longest axis as placeLog does, testing each block with isReplaceable;
		// step 0 is start itself. A zero-length line counts as clear.
		BlockPos start = (BlockPos)args[0];
		BlockPos end = (BlockPos)args[1];
		BlockPos delta = end.addInts(new Object[]{-start.getX(new Object[0]), -start.getY(new Object[0]), -start.getZ(new Object[0])});
		int flag = Feature.currentFlag();
		int steps = this.maxAxis(new Object[]{delta});
		float stepX = (float)delta.getX(new Object[0]) / (float)steps;
		float stepY = (float)delta.getY(new Object[0]) / (float)steps;
		float stepZ = (float)delta.getZ(new Object[0]) / (float)steps;
		if (steps == 0) {
			return -1;
		}
		int step = 0;
		int result;
		while (step <= steps) {
			BlockPos pos = start.addDoubles(new Object[]{(double)(0.5f + (float)step * stepX), (double)(0.5f + (float)step * stepY), (double)(0.5f + (float)step * stepZ)});
			Block3 block = this.world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
			result = this.isReplaceable(new Object[]{block}) ? 1 : 0;
			if (flag != 0) {
				return result;
			}
			if (result == 0) {
				return step;
			}
			step++;
			if (flag != 0) {
				break;
			}
		}
		result = -1;
		return result;
	}

	@Override
	public void prepare(Object[] args) {
		this.leafHeight = 4; // hidden (806691360 layers): a plain 4
	}

	@Override
	public boolean generate(Object[] args) {
		World2 world = (World2)args[0];
		Random random = (Random)args[1];
		BlockPos blockPos = (BlockPos)args[2];
		// Each call reseeds a private Random from the caller's, so each call takes one nextLong
		// from it.
		this.world = world;
		this.origin = blockPos;
		this.random = new Random(random.nextLong());
		// A height set beforehand is kept; otherwise it is 5 plus 0 to heightRange - 1.
		if (this.height == 0) {
			this.height = 5 + this.random.nextInt(this.heightRange);
		}
		if (!this.checkGround(new Object[0])) {
			// Resetting height on both exits makes the next call pick a fresh one.
			this.height = 0;
			return false;
		}
		this.generateCanopy(new Object[0]);
		this.placeCanopies(new Object[0]);
		this.placeBranches(new Object[0]);
		this.placeSupports(new Object[0]);
		this.height = 0;
		return true;
	}

	private boolean checkGround(Object[] args) {
		BlockPos below = this.origin.down(new Object[0]);
		Block3 block = this.world.getBlockState(new Object[]{below}).getBlock(new Object[0]);
		// The block under origin must be soil2, soil4 or soil5.
		if (block != Blocks.soil2 && block != Blocks.soil4 && block != Blocks.soil5) {
			return false;
		}
		BlockPos top = this.origin.upBy(new Object[]{this.height - 1});
		int distance = this.findBlockingDistance(new Object[]{this.origin, top});
		if (distance == -1) {
			return true;
		}
		// A block within 6 steps fails the check. Further up, the tree is cut to the blocking
		// step: a block at step 8 sets height 8.
		if (distance < 6) {
			return false;
		}
		// shorten the tree to fit below the obstruction
		this.height = distance;
		return true;
	}

	private static int decodeConstant(int n, long l) {
		// Stores each index's result in cache so it is computed once; index must fall in 0..2, the
		// length of both arrays.
		int index = n ^ (int)(l & 32767) ^ 2006;
		if (TreeFeature3.cache[index] == null) {
			TreeFeature3.cache[index] = (int)(TreeFeature3.keys[index] ^ l);
		}
		return TreeFeature3.cache[index];
	}

	/**
	 * Casting to the unchecked type T lets any Throwable, checked ones included, leave the static
	 * initializer without a throws clause. The RuntimeException return type only lets callers
	 * write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * A leaf node position that also carries anchorY, the trunk height its branch starts from.
	 */
	static class LeafNode
	extends BlockPos {
		private final int anchorY;

		public LeafNode(BlockPos blockPos, int anchorY) {
			super(blockPos.getX((Object[]) new Object[0]), blockPos.getY((Object[]) new Object[0]), blockPos.getZ((Object[]) new Object[0]));
			this.anchorY = anchorY;
		}

		public int getAnchorY(Object[] args) {
			return this.anchorY;
		}
	}

}
