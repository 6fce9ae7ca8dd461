/*
 * Holds mutable build state keyed by RenderLayer. Two boolean arrays indexed by layer ordinal
 * record which layers are completed and which are marked, while one open flag turns false on the
 * first close of any layer. It also keeps a list of BlockEntity listeners, an EnumPairMatrix that
 * answers test for a pair of Directions, and a BufferBuilder.BufferState slot. Every method takes
 * its arguments as an Object array and casts each element, so an argument of the wrong type fails
 * with ClassCastException.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ActionState {

    /**
     * Shared instance whose close and mark always throw UnsupportedOperationException and whose
     * test always returns false. Because close throws, its open flag stays true and every layer
     * keeps reading as pending.
     */
    public static final ActionState UNSUPPORTED = new ActionState() {
        @Override
        protected void close(final Object[] args) {
            RenderLayer blocklayer = (RenderLayer) args[0];
            throw new UnsupportedOperationException();
        }

        @Override
        public void mark(final Object[] args) {
            RenderLayer blocklayer = (RenderLayer) args[0];
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean test(final Object[] args) {
            Direction enumfacing = (Direction) args[0];
            Direction enumfacing1 = (Direction) args[1];
            return false;
        }
    };
    private final boolean[] completed = new boolean[RenderLayer.values().length];
    private final boolean[] markedFlags = new boolean[RenderLayer.values().length];
    private boolean open = true;
    private final List<BlockEntity> listeners = Lists.newArrayList();
    private EnumPairMatrix predicate = new EnumPairMatrix();
    private BufferBuilder.BufferState callback;

    public boolean isOpen(final Object[] args) {
        return this.open;
    }

    protected void close(final Object[] args) {
        RenderLayer layer = (RenderLayer) args[0];
        // Closing any single layer clears open for the whole state, while completed is set only
        // for that layer. For example, closing the layer with ordinal 1 leaves isPending true for
        // ordinal 0.
        this.open = false;
        this.completed[layer.ordinal()] = true;
    }

    public boolean isPending(final Object[] args) {
        RenderLayer layer = (RenderLayer) args[0];
        return !this.completed[layer.ordinal()];
    }

    public void mark(final Object[] args) {
        RenderLayer layer = (RenderLayer) args[0];
        this.markedFlags[layer.ordinal()] = true;
    }

    public boolean isMarked(final Object[] args) {
        RenderLayer layer = (RenderLayer) args[0];
        return this.markedFlags[layer.ordinal()];
    }

    public List getListeners(final Object[] args) {
        return this.listeners;
    }

    public void addListener(final Object[] args) {
        final BlockEntity tileentityranged = (BlockEntity) args[0];
        this.listeners.add(tileentityranged);
    }

    public boolean test(final Object[] args) {
        Direction visgraph = (Direction) args[0];
        Direction visgraph1 = (Direction) args[1];
        return this.predicate.get(new Object[]{visgraph, visgraph1});
    }

    public void setPredicate(final Object[] args) {
        EnumPairMatrix p = (EnumPairMatrix) args[0];
        this.predicate = p;
    }

    public BufferBuilder.BufferState getCallback(final Object[] args) {
        return callback;
    }

    public void setCallback(final Object[] args) {
        BufferBuilder.BufferState state = (BufferBuilder.BufferState) args[0];
        callback = state;
    }
}
