/*
 * Read-only view over a list of IndexedPair entries, plus a count, lower bound, upper bound and
 * wrap flag, all fixed at construction. Per-index queries look an entry up and read its first or
 * second value, and names collects first values into a new HashSet.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class SlotSet implements Geometry {

    private final List<IndexedPair> entries;
    private final int count;
    private final int lowerBound;
    private final int upperBound;
    private final boolean wrap;

    public SlotSet(List<IndexedPair> entries, int count, int lowerBound, int upperBound, boolean wrap) {
        // Keeps the caller's list reference, so later changes to that list show through size and
        // the per-index queries.
        this.entries = entries;
        this.count = count;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.wrap = wrap;
    }

    public int getLowerBound(Object[] params) {
        return this.lowerBound;
    }

    public int getCount(Object[] params) {
        return this.count;
    }

    public int size(Object[] params) {
        return this.entries.size();
    }

    public int getUpperBound(Object[] params) {
        return this.upperBound;
    }

    public boolean isWrap(Object[] params) {
        return this.wrap;
    }

    private IndexedPair getEntry(Object[] params) {
        int index = (Integer) params[0];
        // An index out of range throws from List.get.
        return this.entries.get(index);
    }

    public int valueAt(Object[] params) {
        int index = (Integer) params[0];
        IndexedPair entry = this.getEntry(new Object[]{index});
        // A single entry yields the upper bound instead of a second value, so with upperBound 10
        // any single entry gives 10; otherwise its getSecond value is returned.
        return entry.isSingle(new Object[0]) ? this.upperBound : entry.getSecond(new Object[0]);
    }

    public boolean isEmptyAt(Object[] params) {
        int index = (Integer) params[0];
        // True exactly when the entry is not single, the opposite of the case where valueAt
        // answers with upperBound.
        return !this.entries.get(index).isSingle(new Object[0]);
    }

    public int nameAt(Object[] params) {
        int index = (Integer) params[0];
        return this.entries.get(index).getFirst(new Object[0]);
    }

    public Set names(Object[] params) {
        String[] flags = Names.getNames();
        Set result = Sets.newHashSet();

        for (IndexedPair entry : this.entries) {
            if (flags != null) {
                return result;
            }

            // Equal first values collapse into one element of the set.
            result.add(entry.getFirst(new Object[0]));
            if (flags != null) {
                break;
            }
        }

        return result;
    }
}
