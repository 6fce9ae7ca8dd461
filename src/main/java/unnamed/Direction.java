package unnamed;

import com.google.common.collect.Iterators;
import java.util.Iterator;

// The six faces of a block, with the unit step each one makes (north is -z, east is +x).
public enum Direction {
	/**
	 * Ids follow this order, and opposites sit as pairs at 2k and 2k + 1; keep DOWN/UP,
	 * NORTH/SOUTH, WEST/EAST adjacent.
	 */
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;

	Direction(int offsetX, int offsetY, int offsetZ) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	public int getOffsetX(Object[] args) {
		return this.offsetX;
	}

	public int getOffsetY(Object[] args) {
		return this.offsetY;
	}

	public int getOffsetZ(Object[] args) {
		return this.offsetZ;
	}

	public int getXOffset(Object... args) {
		return this.offsetX;
	}

	public int getYOffset(Object... args) {
		return this.offsetY;
	}

	public int getZOffset(Object... args) {
		return this.offsetZ;
	}

	public int getStepX(Object[] args) {
		return this.offsetX;
	}

	public int getStepY(Object[] args) {
		return this.offsetY;
	}

	public int getStepZ(Object[] args) {
		return this.offsetZ;
	}

	public int getId(Object[] args) {
		return this.ordinal();
	}

	// The face's id (0..5), which fromId reads back (a block's metadata, the face of a placed block).
	public int getIndex(Object... args) {
		return this.getId(args);
	}

	/**
	 * The order south, west, north, east turns one rotateY at each step; up and down give -1.
	 */
	public int getHorizontalIndex(Object[] args) {
		switch (this) {
		case SOUTH:
			return 0;
		case WEST:
			return 1;
		case NORTH:
			return 2;
		case EAST:
			return 3;
		default:
			return -1;
		}
	}

	// The horizontal face of the place getHorizontalIndex gives (0..3, wrapping).
	public static Direction fromHorizontalIndex(Object[] args) {
		Direction[] horizontals = {SOUTH, WEST, NORTH, EAST};
		// The sign is dropped after the remainder: -1 gives WEST, the same as 1.
		return horizontals[Math.abs((Integer) args[0] % 4)];
	}

	// The face with the given id (0..5), wrapping out-of-range ids.
	public static Direction fromId(Object[] args) {
		int id = ((Integer) args[0]).intValue();
		// 7 gives UP; -1 also gives UP, since the sign is dropped after the remainder.
		return values()[Math.abs(id % 6)];
	}

	public Direction getOpposite(Object[] args) {
		// Flipping the low bit pairs 0-1, 2-3 and 4-5.
		return values()[this.ordinal() ^ 1];
	}

	public Axis getAxis(Object[] args) {
		// Exactly one offset is nonzero, and it names the axis.
		return this.offsetX != 0 ? Axis.X : (this.offsetY != 0 ? Axis.Y : Axis.Z);
	}

	public AxisDirection getAxisDirection(Object[] args) {
		// The offsets sum to +1 or -1.
		return this.offsetX + this.offsetY + this.offsetZ > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
	}

	// Turns a horizontal face a quarter turn clockwise seen from above; up and down stay.
	public Direction rotateY(Object[] args) {
		// NORTH turns counter-clockwise to WEST, whose opposite EAST is the clockwise turn.
		return this.getAxis(args) == Axis.Y ? this : this.rotateCounterClockwise(args).getOpposite(args);
	}

	public Direction rotateY() {
		return this.rotateY(new Object[0]);
	}

	// Turns a horizontal face a quarter turn counter-clockwise seen from above; up and down stay.
	public Direction rotateCounterClockwise(Object[] args) {
		switch (this) {
		case NORTH:
			return WEST;
		case WEST:
			return SOUTH;
		case SOUTH:
			return EAST;
		case EAST:
			return NORTH;
		default:
			return this;
		}
	}

	// A face picked at random with the random args[0].
	public static Direction random(Object[] args) {
		return values()[((java.util.Random) args[0]).nextInt(values().length)];
	}

	// The face pointing along the axis (args[1]) in the sense args[0].
	public static Direction fromAxisDirection(Object[] args) {
		AxisDirection sense = (AxisDirection) args[0];
		Axis axis = (Axis) args[1];
		for (Direction direction : values()) {
			// Every axis and sense pair matches one face; null is returned only when nothing
			// matches.
			if (direction.getAxis(args) == axis && direction.getAxisDirection(args) == sense) {
				return direction;
			}
		}
		return null;
	}

	public enum Axis {
		X,
		Y,
		Z;

		public boolean isHorizontal(Object[] args) {
			return this != Y;
		}

		public boolean isVertical(Object[] args) {
			return this == Y;
		}
	}

	public enum AxisDirection {
		POSITIVE,
		NEGATIVE;

		public int getOffset(Object[] args) {
			return this == POSITIVE ? 1 : -1;
		}
	}

	// The faces lying in a plane: the four around a block, or up and down.
	public enum Plane implements Iterable<Direction>, com.google.common.base.Predicate<Direction> {
		/**
		 * Listed from north going clockwise, a different order from getHorizontalIndex.
		 */
		HORIZONTAL(NORTH, EAST, SOUTH, WEST),
		VERTICAL(UP, DOWN);

		private final Direction[] faces;

		Plane(Direction... faces) {
			this.faces = faces;
		}

		public Iterator<Direction> iterator() {
			return Iterators.forArray(this.faces);
		}

		// whether the face lies in this plane (a property of faces is filtered by it)
		public boolean apply(Direction face) {
			return java.util.Arrays.asList(this.faces).contains(face);
		}

		// random: one of the plane's faces
		public Direction pickRandom(Object[] args) {
			return this.faces[((java.util.Random) args[0]).nextInt(this.faces.length)];
		}

		public Direction random(Object... args) {
			return this.pickRandom(args);
		}

		public Direction randomDirection(Object[] args) {
			return this.pickRandom(args);
		}

		public Direction[] directions(Object[] args) {
			// A copy, so callers cannot change the plane's faces.
			return this.faces.clone();
		}
	}
}
