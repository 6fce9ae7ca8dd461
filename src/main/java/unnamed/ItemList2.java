/*
 * Holds an owner, a list of Sink items and a separate count, and returns items by index with a
 * fallback to Sinks.EMPTY.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.List;

public class ItemList2 {
    private final ListOwner owner;
    private final List<Sink> items;
    private final int count;

    public ItemList2(ListOwner owner, List<Sink> items, int count) {
        this.owner = owner;
        this.items = items;
        this.count = count;
    }

    public Sink getOrEmpty(Object[] arguments) {
        int index = (Integer) arguments[0];
        // If the list holds 3 items, an index of -1 or 3 yields Sinks.EMPTY, and so does an
        // in-range slot holding null, so callers never receive null from here.
        return index < 0 || index >= this.items.size() ? Sinks.EMPTY : (Sink) Objects.firstNonNull(this.items.get(index), Sinks.EMPTY);
    }

    public int getCount(Object[] arguments) {
        // Returns the value given to the constructor, which nothing here checks against
        // items.size().
        return this.count;
    }
}
