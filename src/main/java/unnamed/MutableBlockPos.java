/*
 * Grid position whose coordinates change in place, and which can cache neighbor positions for
 * one-step offsets up to a given depth. setPosition only marks the position dirty, and the next
 * offset call moves the cached neighbors before returning one. getAllInBoxCached walks a box with
 * a single depth-3 instance moved in place, so offsets taken from a yielded position reuse cached
 * neighbors. toImmutable copies the current coordinates out to a plain GridPos.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

// Position that caches its neighbor positions, down to the given depth.
public class MutableBlockPos extends GridPos {
    /**
     * The real coordinates; the superclass is given zeros, and the overridden getters return these
     * fields.
     */
    private int posX;
    private int posY;
    private int posZ;
    /**
     * Levels of neighbors to cache, where 0 or less means none, and each cached neighbor gets
     * depth - 1. With six directions, depth 3 can hold up to 6 + 36 + 216 = 258 cached positions.
     */
    private int depth;
    /**
     * Indexed by Direction id; allocated on the first cached offset call.
     */
    private MutableBlockPos[] neighbors;
    /**
     * Set by setPosition and cleared once resetNeighbors has moved the cached neighbors.
     */
    private boolean dirty;

    public MutableBlockPos(int i, int i1, int i2) {
        this(i, i1, i2, 0);
    }

    public MutableBlockPos(double d, double d1, double d2) {
        this(MathHelper2.floorDouble(new Object[]{Double.valueOf(d)}), MathHelper2.floorDouble(new Object[]{Double.valueOf(d1)}), MathHelper2.floorDouble(new Object[]{Double.valueOf(d2)}));
    }

    public MutableBlockPos(int i, int i1, int i2, int i3) {
        super(0, 0, 0);
        this.posX = i;
        this.posY = i1;
        this.posZ = i2;
        this.depth = i3;
    }

    @Override
    public int getX(Object[] os) {
        return this.posX;
    }

    @Override
    public int getY(Object[] os) {
        return this.posY;
    }

    @Override
    public int getZ(Object[] os) {
        return this.posZ;
    }

    /**
     * Marking the position dirty, instead of moving neighbors now, means repeated moves cost
     * nothing until the next offset call.
     */
    public void setPosition(Object[] os) {
        int i = (Integer) os[0];
        int i1 = (Integer) os[1];
        int i2 = (Integer) os[2];
        this.posX = i;
        this.posY = i1;
        this.posZ = i2;
        this.dirty = true;
    }

    public void setFromDoubles(Object[] os) {
        double d = (Double) os[0];
        double d1 = (Double) os[1];
        double d2 = (Double) os[2];
        this.setPosition(new Object[]{MathHelper2.floorDouble(new Object[]{d}), MathHelper2.floorDouble(new Object[]{d1}), MathHelper2.floorDouble(new Object[]{d2})});
    }

    @Override
    public GridPos offset(Object[] os) {
        Direction enumfacing = (Direction) os[0];
        if (this.depth <= 0) {
            // This calls super.offsetBy, because this.offsetBy with a count of 1 would call offset
            // again and recurse without end.
            return super.offsetBy(new Object[]{enumfacing, 1});
        } else {
            if (this.neighbors == null) {
                this.neighbors = new MutableBlockPos[Direction.values().length];
            }

            // Refreshing before the lookup keeps the cached neighbor matched to the current
            // coordinates.
            if (this.dirty) {
                this.resetNeighbors(new Object[0]);
            }

            int i = enumfacing.getId(new Object[0]);
            MutableBlockPos neighbor = this.neighbors[i];

            // The neighbor is created once and then reused, and it moves with this position, so a
            // caller should copy it with toImmutable to keep it.
            if (neighbor == null) {
                int j = this.posX + enumfacing.getOffsetX(new Object[0]);
                int k = this.posY + enumfacing.getOffsetY(new Object[0]);
                int l = this.posZ + enumfacing.getOffsetZ(new Object[0]);
                neighbor = new MutableBlockPos(j, k, l, this.depth - 1);
                this.neighbors[i] = neighbor;
            }

            return neighbor;
        }
    }

    @Override
    public GridPos offsetBy(Object[] os) {
        Direction enumfacing = (Direction) os[0];
        int i = (Integer) os[1];
        return i == 1 ? this.offset(new Object[]{enumfacing}) : super.offsetBy(new Object[]{enumfacing, i});
    }

    /**
     * Moves each cached neighbor next to the current coordinates. neighbor.setPosition marks that
     * neighbor dirty, so its own neighbors are refreshed lazily when it is next offset.
     */
    private void resetNeighbors(Object[] os) {
        int[] shared = ArrayHelper.getSharedArray();
        int index = 0;

        MutableBlockPos neighbor;
        scan:{
            while (true) {
                if (index < 6) {
                    neighbor = this.neighbors[index];
                    if (shared == null) {
                        break scan;
                    }

                    if (neighbor != null) {
                        Direction enumfacing = Direction.values()[index];
                        int i = this.posX + enumfacing.getOffsetX(new Object[0]);
                        int j = this.posY + enumfacing.getOffsetY(new Object[0]);
                        int k = this.posZ + enumfacing.getOffsetZ(new Object[0]);
                        neighbor.setPosition(new Object[]{i, j, k});
                    }

                    ++index;
                    if (shared != null) {
                        continue;
                    }
                }

                neighbor = this;
                break;
            }
        }

        neighbor.dirty = false;
    }

    /**
     * Corners are normalised with min and max. One instance with depth 3 is created at min and
     * then moved in place with setPosition, so every next() returns the same object.
     */
    public static Iterable getAllInBoxCached(final Object[] os) {
        GridPos first = (GridPos) os[0];
        GridPos second = (GridPos) os[1];

        final GridPos min = new GridPos(Math.min(first.getX(new Object[0]), second.getX(new Object[0])), Math.min(first.getY(new Object[0]), second.getY(new Object[0])), Math.min(first.getZ(new Object[0]), second.getZ(new Object[0])));
        final GridPos max = new GridPos(Math.max(first.getX(new Object[0]), second.getX(new Object[0])), Math.max(first.getY(new Object[0]), second.getY(new Object[0])), Math.max(first.getZ(new Object[0]), second.getZ(new Object[0])));
        return new Iterable() {
            public Iterator iterator() {
                return new AbstractIterator() {
                    private MutableBlockPos current = null;

                    protected MutableBlockPos advanceCached(Object[] params) {
                        int[] shared = ArrayHelper.getSharedArray();
                        if (current == null) {
                            current = new MutableBlockPos(min.getX(new Object[0]), min.getY(new Object[0]), min.getZ(new Object[0]), 3);
                            return current;
                        } else if (current.equals(max)) {
                            return (MutableBlockPos) endOfData();
                        } else {
                            int x = current.getX(new Object[0]);
                            int y = current.getY(new Object[0]);
                            int z = current.getZ(new Object[0]);
                            // When the shared array is non-null, x advances on its own. Otherwise
                            // y advances with x reset, or z advances with x and y reset.
                            step:{
                                if (x < max.getX(new Object[0])) {
                                    ++x;
                                    if (shared != null) {
                                        break step;
                                    }
                                }
                                if (y < max.getY(new Object[0])) {
                                    x = min.getX(new Object[0]);
                                    ++y;
                                    if (shared != null) {
                                        break step;
                                    }
                                }
                                if (z < max.getZ(new Object[0])) {
                                    x = min.getX(new Object[0]);
                                    y = min.getY(new Object[0]);
                                    ++z;
                                }
                            }

                            // setPosition marks the position dirty, so the neighbor caches follow
                            // on the next offset.
                            current.setPosition(new Object[]{x, y, z});
                            return current;
                        }
                    }

                    protected Object computeNext() {
                        return advanceCached(new Object[0]);
                    }
                };
            }
        };
    }

    /**
     * Returns a plain GridPos with no neighbor cache, which keeps its values after this position
     * moves.
     */
    public GridPos toImmutable(Object[] os) {
        return new GridPos(this.getX(new Object[0]), this.getY(new Object[0]), this.getZ(new Object[0]));
    }
}
