package unnamed;

// A rail: it lies on a solid top and takes the shape (RailShape) that joins it to the rails beside it;
// a rail that may only run straight never curves. It drops when the block under it goes.
public abstract class ConnectingBlock3 extends Block3 {
	protected final boolean straightOnly;

	protected ConnectingBlock3(boolean straightOnly) {
		super(Material.wrapDirt);
		this.straightOnly = straightOnly;
		// A rail is an eighth of a block high.
		this.setBlockBounds(new Object[] {0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F});
		this.setActionKind(new Object[] {ActionKind.TRANSPORT});
	}

	// The property holding the rail's shape.
	public abstract BlockProperty getPropertyList(Object[] args);

	protected abstract BlockStateContainer createBlockStateContainer(Object[] args);

	protected BlockStateContainer createBlockState(Object[] args) {
		return this.createBlockStateContainer(args);
	}

	// world, pos, state: what the rail does when a neighbour changed and it stays.
	protected void neighborChanged(Object[] args) {
	}

	public static boolean isRail(Object[] args) {
		return ((World2) args[0]).getBlockState(new Object[] {args[1]}).getBlock() instanceof ConnectingBlock3;
	}

	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	public boolean isFullCube(Object[] args) {
		return false;
	}

	public AxisAlignedBox getCollisionBox(Object[] args) {
		return null;
	}

	public RenderLayer getRenderLayer(Object[] args) {
		return RenderLayer.CUTOUT;
	}

	public boolean canPlaceAt(Object[] args) {
		// Besides the block's own rule, the block below must have a solid top.
		return super.canPlaceAt(args) && World2.hasSolidTopSurface(args[0], ((BlockPos) args[1]).down(new Object[0]));
	}

	public void onBlockAdded(Object[] args) {
		World2 world = (World2) args[0];
		// Shapes are only worked out where the world is not remote.
		if (!world.isRemote) {
			OptionSource state = this.destroyRail(new Object[] {world, args[1], args[2], true});
			// A straight-only rail also runs its neighbour hook once, with the state it just took.
			if (this.straightOnly) {
				this.neighborChanged(new Object[] {world, args[1], state, this});
			}
		}
	}

	public void onNeighborChanged(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];
		if (world.isRemote) {
			return;
		}
		RailShape shape = (RailShape) state.getValue(new Object[] {this.getPropertyList(args)});
		// An ascending rail's raised end also needs a solid top beside it at the rail's own
		// height. Example: ASCENDING_EAST checks pos + (1, 0, 0).
		GridPos raised = shape.isAscending(new Object[0]) ? pos.add(new Object[] {shape.dx[1], 0, shape.dz[1]}) : null;
		// Losing either support drops the rail; neighborChanged runs only when it stays.
		if (!World2.hasSolidTopSurface(world, pos.down(new Object[0])) || raised != null && !World2.hasSolidTopSurface(world, raised)) {
			this.dropAsItem(new Object[] {world, pos, state, 0});
			world.setBlockToAir(new Object[] {pos});
			return;
		}
		this.neighborChanged(args);
	}

	// world, pos, state, placed: the rail takes the shape that joins it to its neighbours (a newly placed
	// rail also turns a loose neighbour towards itself).
	protected OptionSource destroyRail(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		boolean placed = (Boolean) args[3];
		Connection connection = new Connection(world, pos, world.getBlockState(new Object[] {pos}));
		return connection.place(placed);
	}

	// The shapes a rail takes, by metadata: where its two ends point (x, z offsets), and which end is raised.
	public enum RailShape {
		/**
		 * The meta values equal the declaration order, which fromMeta relies on to index values().
		 * Reordering the constants changes every meta.
		 */
		NORTH_SOUTH(0, 0, -1, 0, 1, false),
		EAST_WEST(1, 1, 0, -1, 0, false),
		ASCENDING_EAST(2, -1, 0, 1, 0, true),
		ASCENDING_WEST(3, 1, 0, -1, 0, true),
		ASCENDING_NORTH(4, 0, 1, 0, -1, true),
		ASCENDING_SOUTH(5, 0, -1, 0, 1, true),
		SOUTH_EAST(6, 0, 1, 1, 0, false),
		SOUTH_WEST(7, 0, 1, -1, 0, false),
		NORTH_WEST(8, 0, -1, -1, 0, false),
		NORTH_EAST(9, 0, -1, 1, 0, false);

		private final int meta;
		// end 0, then end 1 (the raised one of an ascending rail)
		final int[] dx;
		final int[] dz;
		private final boolean ascending;

		RailShape(int meta, int dx0, int dz0, int dx1, int dz1, boolean ascending) {
			this.meta = meta;
			this.dx = new int[] {dx0, dx1};
			this.dz = new int[] {dz0, dz1};
			this.ascending = ascending;
		}

		public int getMeta(Object[] args) {
			return this.meta;
		}

		public boolean isAscending(Object[] args) {
			return this.ascending;
		}

		public static RailShape fromMeta(Object[] args) {
			int meta = (Integer) args[0];
			// An out-of-range meta falls back to NORTH_SOUTH instead of throwing.
			return meta >= 0 && meta < values().length ? values()[meta] : NORTH_SOUTH;
		}

		// The shape whose ends point the given ways; ascending toward the second when up is true.
		static RailShape joining(int dx0, int dz0, int dx1, int dz1, boolean up) {
			for (RailShape shape : values()) {
				// An ascending shape must match in order, with end 1 raised; a level one matches
				// either order. Example: joining(1, 0, -1, 0, false) finds EAST_WEST through the
				// swapped ends.
				if (shape.ascending == up && (shape.points(0, dx0, dz0) && shape.points(1, dx1, dz1) || !up && shape.points(1, dx0, dz0) && shape.points(0, dx1, dz1))) {
					return shape;
				}
			}
			// Null when no shape fits, such as an ascending curve.
			return null;
		}

		boolean points(int end, int x, int z) {
			return this.dx[end] == x && this.dz[end] == z;
		}
	}

	// A rail and the rails beside it, as seen from its position.
	public static class Connection {
		/**
		 * The order in which sides are tried; it decides which two rails are joined when more than
		 * two are near.
		 */
		private static final int[][] SIDES = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}};
		private final World2 world;
		private final GridPos pos;
		private final OptionSource state;
		private final ConnectingBlock3 rail;

		public Connection(World2 world, GridPos pos, OptionSource state) {
			this.world = world;
			this.pos = pos;
			this.state = state;
			this.rail = (ConnectingBlock3) state.getBlock();
		}

		private RailShape shape() {
			return (RailShape) this.state.getValue(new Object[] {this.rail.getPropertyList(new Object[0])});
		}

		// The rail beside this one on the side (x, z): level with it, a step up or a step down; null when none.
		private GridPos railAt(int x, int z) {
			GridPos side = this.pos.add(new Object[] {x, 0, z});
			// A level rail wins over one a step up, and that wins over one a step down.
			for (GridPos at : new GridPos[] {side, side.up(new Object[0]), side.down(new Object[0])}) {
				if (isRail(new Object[] {this.world, at})) {
					return at;
				}
			}
			return null;
		}

		// Whether the rail at the side (x, z) has an end pointing back here.
		private boolean pointsHere(GridPos other) {
			Connection there = new Connection(this.world, other, this.world.getBlockState(new Object[] {other}));
			RailShape shape = there.shape();
			for (int end = 0; end < 2; end++) {
				// Only x and z are compared, so a rail a step up or down can point here.
				if (other.getX(new Object[0]) + shape.dx[end] == this.pos.getX(new Object[0]) && other.getZ(new Object[0]) + shape.dz[end] == this.pos.getZ(new Object[0])) {
					return true;
				}
			}
			return false;
		}

		// Whether the rail at other can still turn toward this one: it points here, or one of its ends is free.
		private boolean canJoin(GridPos other) {
			if (this.pointsHere(other)) {
				return true;
			}
			Connection there = new Connection(this.world, other, this.world.getBlockState(new Object[] {other}));
			// Fewer than two joined ends means it has a free end to turn.
			return there.countJoined() < 2;
		}

		// How many of this rail's ends meet a rail pointing back.
		private int countJoined() {
			RailShape shape = this.shape();
			int joined = 0;
			for (int end = 0; end < 2; end++) {
				GridPos other = this.railAt(shape.dx[end], shape.dz[end]);
				// a rail a step up is only joined by the raised end of an ascending rail
				boolean above = other != null && other.getY(new Object[0]) > this.pos.getY(new Object[0]);
				if (other != null && this.pointsHere(other) && (!above || shape.isAscending(new Object[0]) && end == 1)) {
					joined++;
				}
			}
			return joined;
		}

		// The number of rails beside this one.
		public int countConnections(Object[] args) {
			int count = 0;
			for (int[] side : SIDES) {
				if (this.railAt(side[0], side[1]) != null) {
					count++;
				}
			}
			return count;
		}

		// Takes the shape joining the rails beside it; a placed rail turns the rails it joins toward itself.
		OptionSource place(boolean placed) {
			// A rail that is not newly placed and is already joined at both ends keeps its shape.
			if (!placed && this.countJoined() == 2) {
				return this.state;
			}
			int[][] ends = new int[2][];
			GridPos[] others = new GridPos[2];
			int found = 0;
			for (int[] side : SIDES) {
				GridPos other = this.railAt(side[0], side[1]);
				if (other != null && found < 2 && this.canJoin(other)) {
					// a curve needs the second end across from or beside the first; a straight rail only across
					if (found == 1 && this.rail.straightOnly && (ends[0][0] != -side[0] || ends[0][1] != -side[1])) {
						continue;
					}
					ends[found] = side;
					others[found++] = other;
				}
			}
			// With no rail to join, the current shape stays.
			RailShape shape = this.shape();
			if (found == 1) {
				boolean up = others[0].getY(new Object[0]) > this.pos.getY(new Object[0]);
				// One rail makes a straight line through it; if that rail is a step up, the rail
				// ascends toward it. Example: a rail one step up to the east gives joining(-1, 0,
				// 1, 0, true), which is ASCENDING_EAST.
				shape = up ? RailShape.joining(-ends[0][0], -ends[0][1], ends[0][0], ends[0][1], true) : RailShape.joining(ends[0][0], ends[0][1], -ends[0][0], -ends[0][1], false);
			} else if (found == 2) {
				boolean up0 = others[0].getY(new Object[0]) > this.pos.getY(new Object[0]);
				boolean up1 = others[1].getY(new Object[0]) > this.pos.getY(new Object[0]);
				// The raised side becomes end 1. When no shape fits, the current shape stays.
				RailShape joined = up0 || up1 ? RailShape.joining(up0 ? ends[1][0] : ends[0][0], up0 ? ends[1][1] : ends[0][1], up0 ? ends[0][0] : ends[1][0], up0 ? ends[0][1] : ends[1][1], true)
						: RailShape.joining(ends[0][0], ends[0][1], ends[1][0], ends[1][1], false);
				if (joined != null) {
					shape = joined;
				}
			}
			OptionSource next = this.state.withOffset(new Object[] {this.rail.getPropertyList(new Object[0]), shape});
			// The state is only written when it changed.
			if (next != this.state) {
				this.world.setBlockState(new Object[] {this.pos, next, 3});
			}
			if (placed) {
				// Neighbours are reshaped with placed false, so the change reaches one step only
				// and goes no further.
				for (int i = 0; i < found; i++) {
					BlockState there = this.world.getBlockState(new Object[] {others[i]});
					new Connection(this.world, others[i], there).place(false);
				}
			}
			return next;
		}
	}
}
