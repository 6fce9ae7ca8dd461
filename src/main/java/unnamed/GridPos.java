/*
 * Integer 3D grid position built on BlockPos. Arithmetic returns a new GridPos, or this same
 * instance when the change is zero. The six direction helpers and offset all go through offsetBy,
 * so a subclass that overrides offsetBy changes every one of them. toLong and fromLong pack the
 * three coordinates into one long, using bit widths fixed once in the static initializer. The box
 * iterators walk every position between two corners: getAllInBoxO yields new objects, while
 * getAllInBoxMutableO moves one reused Mutable cursor.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public class GridPos extends BlockPos {
    /**
     * Origin position, built in the static block before the bit widths are computed; the
     * constructor does not use those widths.
     */
    public static final GridPos ZERO;
    /**
     * Bit widths for the packed long: zBits equals xBits, and yBits takes what is left, so the
     * three widths always add up to 64.
     */
    private static final int xBits;
    private static final int zBits;
    private static final int yBits;
    /**
     * Layout from high bits to low is x, y, z: z starts at bit 0, y at yShift (= zBits), and x at
     * xShift (= zBits + yBits).
     */
    private static final int yShift;
    private static final int xShift;
    /**
     * Each mask keeps the low n bits for a width n, as 2^n - 1; a width of 3, for example, gives
     * 0b111.
     */
    private static final long xMask;
    private static final long yMask;
    private static final long zMask;
    /**
     * Static Entity2 array shared by all callers through getCache and setCache; the static block
     * installs a four-slot array when none is present.
     */
    private static Entity2[] cache;

    static {
        if (getCache() == null) {
            setCache(new Entity2[4]);
        }

        // Only the int value of this seed is used, as the argument to MathHelper2.scramble.
        long seed = 0x73828a96d3c3fc9cL ^ 0x2596314ed20a3f1cL;
        ZERO = new GridPos(0, 0, 0);
        // Bit layout used by toLong/fromLong
        int scrambled = MathHelper2.scramble(new Object[]{Integer.valueOf((int) seed)});
        // Packing only works while 2 * xBits stays below 64, so that yBits remains positive.
        xBits = 1 + MathHelper2.bitLength(new Object[]{scrambled});
        zBits = xBits;
        yBits = 64 - xBits - zBits;
        yShift = 0 + zBits;
        xShift = yShift + yBits;
        xMask = (1L << xBits) - 1L;
        yMask = (1L << yBits) - 1L;
        zMask = (1L << zBits) - 1L;
    }

    public GridPos(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    public GridPos(double d, double d1, double d2) {
        super(d, d1, d2);
    }

    /**
     * Goes through the double constructor with the entity's posX, posY and posZ.
     */
    public GridPos(Entity2 entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public GridPos(Vec32 vec3) {
        this(vec3.xCoord, vec3.yCoord, vec3.zCoord);
    }

    /**
     * Copies the integer coordinates of any BlockPos, so it can also turn a reused Mutable into a
     * position that will not change.
     */
    public GridPos(BlockPos source) {
        this(source.getX(new Object[0]), source.getY(new Object[0]), source.getZ(new Object[0]));
    }

    /**
     * Expects three boxed Doubles; any other type throws ClassCastException. The sums are computed
     * in double and handed to the double constructor.
     */
    public GridPos addDoubles(Object... os) {
        double dx = (Double) os[0];
        double dy = (Double) os[1];
        double dz = (Double) os[2];
        return dx == 0.0D && dy == 0.0D && dz == 0.0D ? this : new GridPos((double) this.getX(new Object[0]) + dx, (double) this.getY(new Object[0]) + dy, (double) this.getZ(new Object[0]) + dz);
    }

    /**
     * Expects three boxed Integers. Sums use int arithmetic and wrap silently on overflow.
     */
    public GridPos addInts(Object... os) {
        int dx = (Integer) os[0];
        int dy = (Integer) os[1];
        int dz = (Integer) os[2];
        return dx == 0 && dy == 0 && dz == 0 ? this : new GridPos(this.getX(new Object[0]) + dx, this.getY(new Object[0]) + dy, this.getZ(new Object[0]) + dz);
    }

    /**
     * A zero vector returns this same instance instead of a copy.
     */
    public GridPos addVector(Object... os) {
        BlockPos other = (BlockPos) os[0];
        return other.getX(new Object[0]) == 0 && other.getY(new Object[0]) == 0 && other.getZ(new Object[0]) == 0 ? this : new GridPos(this.getX(new Object[0]) + other.getX(new Object[0]), this.getY(new Object[0]) + other.getY(new Object[0]), this.getZ(new Object[0]) + other.getZ(new Object[0]));
    }

    /**
     * For example, (5,5,5) minus (1,2,3) gives a new (4,3,2).
     */
    public GridPos subtract(Object... os) {
        BlockPos other = (BlockPos) os[0];
        return other.getX(new Object[0]) == 0 && other.getY(new Object[0]) == 0 && other.getZ(new Object[0]) == 0 ? this : new GridPos(this.getX(new Object[0]) - other.getX(new Object[0]), this.getY(new Object[0]) - other.getY(new Object[0]), this.getZ(new Object[0]) - other.getZ(new Object[0]));
    }

    /**
     * Each single-step helper passes 1 to its By variant, which then calls offsetBy with the
     * matching Direction.
     */
    public GridPos up(Object... os) {
        return this.upBy(new Object[]{Integer.valueOf(1)});
    }

    /**
     * A negative n moves the other way, because offsetBy multiplies the direction's offsets by n.
     */
    public GridPos upBy(Object... os) {
        int n = (Integer) os[0];
        return this.offsetBy(new Object[]{Direction.UP, Integer.valueOf(n)});
    }

    public GridPos down(Object... os) {
        return this.downBy(new Object[]{Integer.valueOf(1)});
    }

    public GridPos downBy(Object... os) {
        int n = (Integer) os[0];
        return this.offsetBy(new Object[]{Direction.DOWN, Integer.valueOf(n)});
    }

    public GridPos north(Object... os) {
        return this.northBy(new Object[]{Integer.valueOf(1)});
    }

    public GridPos northBy(Object... os) {
        int n = (Integer) os[0];
        return this.offsetBy(new Object[]{Direction.NORTH, Integer.valueOf(n)});
    }

    public GridPos south(Object... os) {
        return this.southBy(new Object[]{Integer.valueOf(1)});
    }

    public GridPos southBy(Object... os) {
        int n = (Integer) os[0];
        return this.offsetBy(new Object[]{Direction.SOUTH, Integer.valueOf(n)});
    }

    public GridPos west(Object... os) {
        return this.westBy(new Object[]{Integer.valueOf(1)});
    }

    public GridPos westBy(Object... os) {
        int n = (Integer) os[0];
        return this.offsetBy(new Object[]{Direction.WEST, Integer.valueOf(n)});
    }

    public GridPos east(Object... os) {
        return this.eastBy(new Object[]{Integer.valueOf(1)});
    }

    public GridPos eastBy(Object... os) {
        int n = (Integer) os[0];
        return this.offsetBy(new Object[]{Direction.EAST, Integer.valueOf(n)});
    }

    // a face (one step), or x, y, z
    public GridPos offset(Object... os) {
        // For example, offset(1, 0, 0) takes this branch and calls addInts, while offset(dir)
        // moves one step toward dir.
        if (os[0] instanceof Integer) {
            return this.addInts(os);
        }
        Direction facing = (Direction) os[0];
        return this.offsetBy(new Object[]{facing, Integer.valueOf(1)});
    }

    /**
     * Passes os straight to upBy, so it expects a single Integer count.
     */
    public GridPos offsetUp(Object... os) {
        return this.upBy(os);
    }

    // The z coordinate.
    public int getBlockZ(Object... os) {
        return this.getZ();
    }

    // x, y, z: squared distance from this position to the point.
    public double sample(Object... os) {
        return this.distanceSq(os);
    }

    /**
     * Adds the direction's unit offsets times n; n == 0 returns this. For a direction with offsets
     * (0,1,0) and n = 3, (5,5,5) becomes (5,8,5).
     */
    public GridPos offsetBy(Object... os) {
        Direction facing = (Direction) os[0];
        int n = (Integer) os[1];
        return n == 0 ? this : new GridPos(this.getX(new Object[0]) + facing.getOffsetX(new Object[0]) * n, this.getY(new Object[0]) + facing.getOffsetY(new Object[0]) * n, this.getZ(new Object[0]) + facing.getOffsetZ(new Object[0]) * n);
    }

    /**
     * Integer cross product, always as a new instance; for example, (1,0,0) x (0,1,0) gives
     * (0*0-0*1, 0*0-1*0, 1*1-0*0) = (0,0,1).
     */
    public GridPos crossProduct(Object... os) {
        BlockPos other = (BlockPos) os[0];
        return new GridPos(this.getY(new Object[0]) * other.getZ(new Object[0]) - this.getZ(new Object[0]) * other.getY(new Object[0]), this.getZ(new Object[0]) * other.getX(new Object[0]) - this.getX(new Object[0]) * other.getZ(new Object[0]), this.getX(new Object[0]) * other.getY(new Object[0]) - this.getY(new Object[0]) * other.getX(new Object[0]));
    }

    /**
     * Each coordinate is masked to its width and then shifted into place. A negative value keeps
     * its two's-complement low bits, and any bits above the width are dropped.
     */
    public long toLong(Object... os) {
        return ((long) this.getX(new Object[0]) & xMask) << xShift | ((long) this.getY(new Object[0]) & yMask) << yShift | ((long) this.getZ(new Object[0]) & zMask) << 0;
    }

    /**
     * Shifts left so the field's top bit lands in bit 63, then shifts right arithmetically by 64 -
     * width, which sign-extends the field back. Coordinates that fit their signed width survive a
     * round trip through toLong.
     */
    public static GridPos fromLong(Object... os) {
        long packed = (Long) os[0];
        int x = (int) (packed << 64 - xShift - xBits >> 64 - xBits);
        int y = (int) (packed << 64 - yShift - yBits >> 64 - yBits);
        int z = (int) (packed << 64 - zBits >> 64 - zBits);
        return new GridPos(x, y, z);
    }

    /**
     * The two corners are normalised with min and max, so their order does not matter. Positions
     * are produced lazily, and each iterator() call starts again from min.
     */
    public static Iterable getAllInBoxO(final Object[] os) {
        GridPos first = (GridPos) os[0];
        GridPos second = (GridPos) os[1];

        final GridPos min = new GridPos(Math.min(first.getX(new Object[0]), second.getX(new Object[0])), Math.min(first.getY(new Object[0]), second.getY(new Object[0])), Math.min(first.getZ(new Object[0]), second.getZ(new Object[0])));
        final GridPos max = new GridPos(Math.max(first.getX(new Object[0]), second.getX(new Object[0])), Math.max(first.getY(new Object[0]), second.getY(new Object[0])), Math.max(first.getZ(new Object[0]), second.getZ(new Object[0])));
        return new Iterable() {
            public Iterator iterator() {
                return new AbstractIterator() {
                    // Null until the first element; the first call yields min itself.
                    private GridPos current = null;

                    protected GridPos advance(Object[] params) {
                        // The shared array is only tested for null, which decides whether each
                        // branch below stops after advancing.
                        int[] shared = BlockPos.getSharedArray();
                        if (current == null) {
                            return current = min;
                        } else if (current.equals(max)) {
                            return (GridPos) endOfData();
                        } else {
                            int x = current.getX(new Object[0]);
                            int y = current.getY(new Object[0]);
                            int z = current.getZ(new Object[0]);
                            // Advancing x keeps y and z. Advancing y resets x to min.x. Advancing
                            // z resets both x and y to their minimums.
                            step:{
                                if (x < max.getX(new Object[0])) {
                                    ++x;
                                    if (shared == null) {
                                        break step;
                                    }
                                }
                                if (y < max.getY(new Object[0])) {
                                    x = min.getX(new Object[0]);
                                    ++y;
                                    if (shared == null) {
                                        break step;
                                    }
                                }
                                if (z < max.getZ(new Object[0])) {
                                    x = min.getX(new Object[0]);
                                    y = min.getY(new Object[0]);
                                    ++z;
                                }
                            }

                            // A new object on each step, so callers may keep the yielded
                            // positions.
                            current = new GridPos(x, y, z);
                            return current;
                        }
                    }

                    // Called by AbstractIterator's hasNext and next to fetch the next element.
                    protected Object computeNext() {
                        return advance(new Object[0]);
                    }
                };
            }
        };
    }

    public static Iterable getAllInBoxMutable(final Object[] os) {
        return getAllInBoxMutableO(os);
    }

    /**
     * Same walk as getAllInBoxO, but every next() returns the same Mutable cursor moved in place.
     * A caller that keeps a position must copy it, for example with new GridPos(pos).
     */
    public static Iterable getAllInBoxMutableO(final Object[] os) {
        GridPos first = (GridPos) os[0];
        GridPos second = (GridPos) os[1];

        final GridPos min = new GridPos(Math.min(first.getX(new Object[0]), second.getX(new Object[0])), Math.min(first.getY(new Object[0]), second.getY(new Object[0])), Math.min(first.getZ(new Object[0]), second.getZ(new Object[0])));
        final GridPos max = new GridPos(Math.max(first.getX(new Object[0]), second.getX(new Object[0])), Math.max(first.getY(new Object[0]), second.getY(new Object[0])), Math.max(first.getZ(new Object[0]), second.getZ(new Object[0])));
        return new Iterable() {
            public Iterator iterator() {
                return new AbstractIterator() {
                    private GridPos.Mutable cursor = null;

                    protected Mutable advanceMutable(Object[] params) {
                        int[] shared = BlockPos.getSharedArray();
                        if (cursor == null) {
                            // The cursor is created lazily at min when the first element is
                            // requested.
                            cursor = new Mutable(min.getX(new Object[0]), min.getY(new Object[0]), min.getZ(new Object[0]));
                            return cursor;
                        } else if (cursor.equals(max)) {
                            return (GridPos.Mutable) this.endOfData();
                        } else {
                            int x = cursor.getX(new Object[0]);
                            int y = cursor.getY(new Object[0]);
                            int z = cursor.getZ(new Object[0]);
                            step:{
                                if (x < max.getX(new Object[0])) {
                                    ++x;
                                    if (shared == null) {
                                        break step;
                                    }
                                }
                                if (y < max.getY(new Object[0])) {
                                    x = min.getX(new Object[0]);
                                    ++y;
                                    if (shared == null) {
                                        break step;
                                    }
                                }
                                if (z < max.getZ(new Object[0])) {
                                    x = min.getX(new Object[0]);
                                    y = min.getY(new Object[0]);
                                    ++z;
                                }
                            }

                            // Writes the cursor's fields directly, so no object is allocated per
                            // step.
                            cursor.mutX = x;
                            cursor.mutY = y;
                            cursor.mutZ = z;
                            return cursor;
                        }
                    }

                    @Override
                    protected Object computeNext() {
                        return advanceMutable(new Object[0]);
                    }
                };
            }
        };
    }

    @Override
    public BlockPos cross(Object... in) {
        BlockPos obj = (BlockPos) in[0];
        return crossProduct(new Object[] {obj});
    }

    /**
     * Replaces the array that every caller of getCache then sees.
     */
    public static void setCache(Entity2[] cache) {
        GridPos.cache = cache;
    }

    public static Entity2[] getCache() {
        return cache;
    }

    /**
     * Passes zeros to the superclass and keeps its coordinates in its own fields. The overridden
     * getters make every inherited method, such as toLong, offsetBy and crossProduct, read the
     * current values.
     */
    public static final class Mutable extends GridPos {
        private int mutX;
        private int mutY;
        private int mutZ;

        public Mutable() {
            this(0, 0, 0);
        }

        public Mutable(int xIn, int yIn, int zIn) {
            super(0, 0, 0);
            this.mutX = xIn;
            this.mutY = yIn;
            this.mutZ = zIn;
        }

        @Override
        public int getX(Object... in) {
            return this.mutX;
        }

        @Override
        public int getY(Object... in) {
            return this.mutY;
        }

        @Override
        public int getZ(Object... in) {
            return this.mutZ;
        }

        /**
         * Expects three boxed Integers and returns this so calls can be chained; setPosition and
         * set are aliases.
         */
        public GridPos.Mutable setPos(Object... in) {
            int xIn = (Integer) in[0];
            int yIn = (Integer) in[1];
            int zIn = (Integer) in[2];
            this.mutX = xIn;
            this.mutY = yIn;
            this.mutZ = zIn;
            return this;
        }

        public GridPos.Mutable setPosition(Object... in) {
            return this.setPos(in);
        }

        public GridPos.Mutable set(Object... in) {
            return this.setPos(in);
        }

        @Override
        public BlockPos cross(Object... in) {
            BlockPos obj = (BlockPos) in[0];
            return super.crossProduct(new Object[] {obj});
        }
    }
}
