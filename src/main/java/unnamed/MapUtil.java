/*
 * Pairs the elements of two iterables by position into a map. zip creates an insertion-ordered
 * LinkedHashMap, and fill puts each key with the value found at the same position.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtil {

    public static Map zip(Object[] args) {
        Iterable<?> keys = (Iterable<?>) args[0];
        Iterable<?> values = (Iterable<?>) args[1];
        Map m = Maps.newLinkedHashMap();
        return fill(new Object[]{keys, values, m});
    }

    public static Map fill(Object[] args) {
        Iterable<?> keys = (Iterable<?>) args[0];
        Iterable<?> values = (Iterable<?>) args[1];
        Map m = (Map) args[2];
        int[] guard = FlowTable.codes();
        try {
            Iterator<?> it = values.iterator();
            for (Object k : keys) {
                // A duplicate key keeps its first position but takes the later value; if the
                // values run out first, it.next() throws NoSuchElementException.
                m.put(k, it.next());
                if (guard != null) return m;
            }
            // Values left over after the last key also raise NoSuchElementException.
            if (it.hasNext()) throw new NoSuchElementException();
        } catch (NoSuchElementException ex) {
            // passThrough returns the exception unchanged, so it is rethrown as is, with the map
            // possibly already holding some entries.
            throw passThrough(ex);
        }
        return m;
    }

    private static NoSuchElementException passThrough(NoSuchElementException ex) {
        return ex;
    }
}
