/*
 * Builds a block property over Direction values through chained factories. createAll passes an
 * always-true predicate to createFiltered, which keeps the matching Direction constants and hands
 * them to createFrom; only createFrom calls the constructor.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class EnumProperty extends unnamed.BlockProperty<unnamed.Direction> {
    protected EnumProperty(String name, Collection<unnamed.Direction> values) {
        super(name, unnamed.Direction.class, values);
    }

    public static EnumProperty createAll(Object[] args){
        String name = (String)(args[0]);
        Predicate<unnamed.Direction> allowAll = Predicates.alwaysTrue();
        Object[] filtered = new Object[] { name, allowAll };
        return createFiltered(filtered);
    }

    public static EnumProperty createFiltered(Object[] args){
        String name = (String)(args[0]);
        Predicate<unnamed.Direction> filter = (Predicate)(args[1]);
        // Collections2.filter returns a live filtered view of the new list, so the predicate runs
        // when the collection is read, not once here.
        Collection available = Collections2.filter(Lists.newArrayList(unnamed.Direction.values()), filter);
        Object[] resolved = new Object[] { name, available };;
        return createFrom(resolved);
    }

    public static EnumProperty createFrom(Object[] args){
        String name = (String)(args[0]);
        Collection values = (Collection)(args[1]);
        return new EnumProperty(name, values);
    }
}
