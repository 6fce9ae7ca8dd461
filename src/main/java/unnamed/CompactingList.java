/*
 * Wraps an ArrayList that may hold nulls and keeps a running count of its non-null entries, so
 * compact can decide from that count, without scanning, whether to squeeze the nulls out. Each
 * mutating method updates the count next to the list change, and clear resets both together. Every
 * method takes its arguments packed in an Object array and unboxes them by position.
 */
package unnamed;

import java.util.ArrayList;

public class CompactingList {
    private ArrayList elements = null;
    private int initialCapacity = 0;
    private float loadFactor = 1.0F;
    /**
     * Must equal the number of non-null entries in elements, because compact relies on it to
     * measure how full the list is.
     */
    private int nonNullCount = 0;

    public CompactingList() {
        this(10, 0.75F);
    }

    public CompactingList(int initialCapacity) {
        this(initialCapacity, 0.75F);
    }

    public CompactingList(int initialCapacity, float loadFactor) {
        this.elements = new ArrayList<>(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.loadFactor = loadFactor;
    }

    public void insert(Object[] arguments) {
        int index = (Integer) arguments[0];
        Object element = (Object) arguments[1];
        if (element != null) {
            this.nonNullCount += 1;
        }

        this.elements.add(index, element);
    }

    public boolean add(Object[] arguments) {
        Object element = (Object) arguments[0];
        if (element != null) {
            this.nonNullCount += 1;
        }

        return this.elements.add(element);
    }

    public Object setAt(Object[] arguments) {
        int index = (Integer) arguments[0];
        Object element = (Object) arguments[1];
        Object previous = this.elements.set(index, element);
        // The comparison is by identity. Replacing null with X adds one, replacing X with null
        // removes one, and replacing X with Y, or null with null, leaves the count unchanged.
        if (element != previous) {
            if (previous == null) {
                this.nonNullCount += 1;
            }

            if (element == null) {
                this.nonNullCount -= 1;
            }
        }

        return previous;
    }

    public Object removeAt(Object[] arguments) {
        int index = (Integer) arguments[0];
        Object removed = this.elements.remove(index);
        if (removed != null) {
            this.nonNullCount -= 1;
        }

        return removed;
    }

    public void clear(Object[] arguments) {
        this.elements.clear();
        this.nonNullCount = 0;
    }

    public void compact(Object[] arguments) {
        int[] flags = FlowFlags.get();
        if (this.nonNullCount <= 0 && this.elements.size() <= 0) {
            this.clear(new Object[0]);
            if (flags != null) {
                return;
            }
        }

        // Compaction runs only once the list has grown past initialCapacity and no more than
        // loadFactor of its slots hold values. With the defaults of 10 and 0.75, 12 entries with 6
        // non-null (a ratio of 0.5) are compacted down to 6, while 12 entries with 10 non-null
        // (about 0.83) are left alone.
        if (this.elements.size() > this.initialCapacity
                && (this.nonNullCount * 1.0F) / this.elements.size() <= this.loadFactor) {
            int newIndex = 0;

            // move the non-null elements to the front, keeping their order
            for (int index = 0; index < this.elements.size(); index++) {
                Object element = this.elements.get(index);
                // without flags the pass stops here
                if (flags == null) {
                    return;
                }

                if (element != null) {
                    // While no null has been met yet, newIndex equals index, so the write is
                    // skipped.
                    if (index != newIndex) {
                        this.elements.set(newIndex, element);
                    }

                    newIndex += 1;
                }
            }

            // drop the leftover tail
            for (int index = this.elements.size() - 1; index >= newIndex; index--) {
                // Removing from the highest index downward means no remaining element has to shift
                // on each removal.
                this.elements.remove(index);
            }
        }
    }

    public boolean contains(Object[] arguments) {
        Object element = (Object) arguments[0];
        // Uses ArrayList equality, so asking for null finds any empty slot.
        return this.elements.contains(element);
    }

    public Object get(Object[] arguments) {
        int index = (Integer) arguments[0];
        return this.elements.get(index);
    }

    public boolean isEmpty(Object[] arguments) {
        return this.elements.isEmpty();
    }

    public int size(Object[] arguments) {
        return this.elements.size();
    }

    public int getNonNullCount(Object[] arguments) {
        return this.nonNullCount;
    }
}
