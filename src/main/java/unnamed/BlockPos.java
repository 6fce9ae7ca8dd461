/*
 * An integer 3D grid position that is immutable once built, made from ints, from doubles through
 * MathHelper.floor, or from an Entity2's posX/posY/posZ. Equality, hashing and ordering all read
 * the same three coordinates, so equal positions hash alike and compare as 0. Most queries take
 * Object varargs and cast their arguments on entry, so callers must pass the exact boxed types
 * each method casts to. Move methods wrap the position in a GridPos and delegate to it. A static
 * int array is kept in the class, set to null on load and read or replaced through a static getter
 * and setter.
 */
package unnamed;

import com.google.common.base.Objects;

public class BlockPos implements Comparable {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    /**
     * Holds (0, 0, 0) like ZERO but is a separate instance, so only equals, not ==, treats the two
     * as the same.
     */
    public static final BlockPos ORIGIN;
    private final int x;
    private final int y;
    private final int z;
    /**
     * Shared by every instance because it is static.
     */
    private static int[] sharedArray;

    static {
        ORIGIN = new BlockPos(0, 0, 0);
        setSharedArray(null);
    }

    public BlockPos(final int x, final int y, final int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(final double x, final double y, final double z) {
        // Each double coordinate is boxed into a one-element array for MathHelper.floor before the
        // int constructor runs.
        this(MathHelper.floor(new Object[]{x}), MathHelper.floor(new Object[]{y}), MathHelper.floor(new Object[]{z}));
    }

    public BlockPos(final Entity2 entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlockPos)) {
            return false;
        }
        final BlockPos blockPos = (BlockPos) o;
        // Any subclass such as GridPos can equal a plain BlockPos, because only instanceof and the
        // three coordinates are checked.
        return this.getX(new Object[0]) == blockPos.getX(new Object[0]) &&
                this.getY(new Object[0]) == blockPos.getY(new Object[0]) &&
                this.getZ(new Object[0]) == blockPos.getZ(new Object[0]);
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3) gives (2 + 3*31)*31 + 1 = 2946.
        return (this.getY(new Object[0]) + this.getZ(new Object[0]) * 31) * 31 + this.getX(new Object[0]);
    }

    // Orders by y first, then z, then x.
    public int lexicographicCompare(final Object... args) {
        final BlockPos blockPos = (BlockPos) args[0];
        // Example: (5, 1, 0) against (0, 2, 0) returns 1 - 2 = -1, so it sorts first whatever the
        // x values are.
        return (this.getY(new Object[0]) == blockPos.getY(new Object[0])) ? ((this.getZ(new Object[0]) == blockPos.getZ(new Object[0])) ? (this.getX(new Object[0]) - blockPos.getX(new Object[0])) : (this.getZ(new Object[0]) - blockPos.getZ(new Object[0]))) : (this.getY(new Object[0]) - blockPos.getY(new Object[0]));
    }

    public int getX(final Object... args) {
        return this.x;
    }

    public int getY(final Object... args) {
        return this.y;
    }

    public int getZ(final Object... args) {
        return this.z;
    }

    public BlockPos cross(final Object... args) {
        final BlockPos blockPos = (BlockPos) args[0];
        // Standard cross product. Example: (1, 0, 0) crossed with (0, 1, 0) gives (0, 0, 1).
        return new BlockPos(this.getY(new Object[0]) * blockPos.getZ(new Object[0]) - this.getZ(new Object[0]) * blockPos.getY(new Object[0]), this.getZ(new Object[0]) * blockPos.getX(new Object[0]) - this.getX(new Object[0]) * blockPos.getZ(new Object[0]), this.getX(new Object[0]) * blockPos.getY(new Object[0]) - this.getY(new Object[0]) * blockPos.getX(new Object[0]));
    }

    public double distanceSquared(final Object... args) {
        // The three arguments are cast to Double, so a boxed Integer here throws
        // ClassCastException; distanceSq accepts any Number instead.
        final double doubleValue = (Double) args[0];
        final double doubleValue2 = (Double) args[1];
        final double doubleValue3 = (Double) args[2];
        final double n = this.getX(new Object[0]) - doubleValue;
        final double n2 = this.getY(new Object[0]) - doubleValue2;
        final double n3 = this.getZ(new Object[0]) - doubleValue3;
        return n * n + n2 * n2 + n3 * n3;
    }

    public double distanceSquaredToCenter(final Object... args) {
        final double doubleValue = (Double) args[0];
        final double doubleValue2 = (Double) args[1];
        final double doubleValue3 = (Double) args[2];
        // The 0.5 offsets measure to the block's centre, so block (0, 0, 0) against point (0.5,
        // 0.5, 0.5) gives 0.
        final double n = this.getX(new Object[0]) + 0.5 - doubleValue;
        final double n2 = this.getY(new Object[0]) + 0.5 - doubleValue2;
        final double n3 = this.getZ(new Object[0]) + 0.5 - doubleValue3;
        return n * n + n2 * n2 + n3 * n3;
    }

    public double distanceSquaredTo(final Object... args) {
        final BlockPos blockPos = (BlockPos) args[0];
        final double x = blockPos.getX(new Object[0]);
        final double y = blockPos.getY(new Object[0]);
        final double z = blockPos.getZ(new Object[0]);
        // Declaring the locals as double makes them box as Double, which the casts in
        // distanceSquared need.
        return this.distanceSquared(new Object[]{x, y, z});
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("x", this.getX(new Object[0])).add("y", this.getY(new Object[0])).add("z", this.getZ(new Object[0])).toString();
    }

    @Override
    public int compareTo(final Object o) {
        // Anything that is not a BlockPos throws ClassCastException here.
        return this.lexicographicCompare(new Object[]{(BlockPos) o});
    }

    public static void setSharedArray(final int[] sharedArray) {
        BlockPos.sharedArray = sharedArray;
    }

    public static int[] getSharedArray() {
        return BlockPos.sharedArray;
    }

    // This position as a GridPos, which does the moves below.
    private GridPos grid() {
        // A GridPos is used as it is, and any other position is wrapped in a new GridPos first.
        return this instanceof GridPos ? (GridPos) this : new GridPos(this);
    }

    public GridPos add(final Object... args) {
        // Goes to the same GridPos method as addInts, so the two behave alike.
        return this.grid().addInts(args);
    }

    public GridPos addInts(final Object... args) {
        return this.grid().addInts(args);
    }

    public GridPos up(final Object... args) {
        return this.grid().up(args);
    }

    public GridPos upBy(final Object... args) {
        return this.grid().upBy(args);
    }

    public GridPos down(final Object... args) {
        return this.grid().down(args);
    }

    public GridPos downBy(final Object... args) {
        return this.grid().downBy(args);
    }

    public GridPos addDoubles(final Object... args) {
        return this.grid().addDoubles(args);
    }

    public GridPos north(final Object... args) {
        return this.grid().north(args);
    }

    public GridPos south(final Object... args) {
        return this.grid().south(args);
    }

    public GridPos west(final Object... args) {
        return this.grid().west(args);
    }

    public GridPos east(final Object... args) {
        return this.grid().east(args);
    }

    public GridPos offset(final Object... args) {
        return this.grid().offset(args);
    }

    // x, y, z (any boxed numbers), or another position: squared distance from this corner to the point.
    public double distanceSq(final Object... args) {
        if (args[0] instanceof BlockPos) {
            final BlockPos other = (BlockPos) args[0];
            // The ints are boxed as Integer and land in the Number branch below on the recursive
            // call.
            return this.distanceSq(other.getX(), other.getY(), other.getZ());
        }
        final double dx = this.getX() - ((Number) args[0]).doubleValue();
        final double dy = this.getY() - ((Number) args[1]).doubleValue();
        final double dz = this.getZ() - ((Number) args[2]).doubleValue();
        return dx * dx + dy * dy + dz * dz;
    }

    // Every position in the box between two corners (any order, both included).
    public static Iterable getAllInBox(final Object... args) {
        return GridPos.getAllInBoxO(new Object[]{new GridPos((BlockPos) args[0]), new GridPos((BlockPos) args[1])});
    }
}
