package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TypeKeyedSet<T> extends AbstractSet<T> {

    private static final Set<Class<?>> classRegistry = Sets.newHashSet();

    private final Class<T> elementType;
    private final List<T> elements;
    private final Map<Class<?>, List<T>> buckets = Maps.newHashMap();

    /**
     * Set of all classes that should have a bucket associated with them, whether or not they currently do.
     */
    private final Set<Class<?>> knownTypes = Sets.newIdentityHashSet();

    public TypeKeyedSet(Class<T> elementType) {
        this.elementType = elementType;
        this.knownTypes.add(elementType);
        this.elements = Lists.newArrayList();
        this.buckets.put(elementType, elements);

        classRegistry.forEach(this::registerType); //register all the already registered types
    }

    /**
     * Registers the type, then finds all elements
     * which have the registered type and adds them to its bucket
     *
     * @param type the type of class to be registered
     */
    protected void registerType(Class<?> type) {
        classRegistry.add(type);
        for (T t : elements) {
            if (type.isAssignableFrom(t.getClass())) {
                addToBucket(t, type);
            }
        }
        knownTypes.add(type);
    }

    /**
     * Checks that the type is a subtype of the element type and registers it if it is not known yet.
     *
     * @param type the requested type
     * @return the same type
     */
    protected Class resolveType(Class<?> type) {
        if (!elementType.isAssignableFrom(type)) {
            throw new IllegalArgumentException(messagePrefix + type);
        }

        if (knownTypes.contains(type)) {
            return type;
        } else {
            registerType(type);
            return type;
        }
    }

    @Override
    public boolean add(T t) {
        boolean added = true;

        for (Class<?> clazz : knownTypes) {
            if (clazz.isAssignableFrom(t.getClass())) {
                addToBucket(t, clazz);
            }
        }

        return added;
    }

    /**
     * Adds the object to the class bucket
     *
     * @param obj   the element to add
     * @param clazz the type whose bucket receives the element
     */
    private void addToBucket(Object obj, Class<?> clazz) {
        List bucket = buckets.get(clazz);
        if (bucket == null) {
            bucket = Lists.newArrayList(obj);
            buckets.put(clazz, bucket);
        } else {
            bucket.add(obj);
        }
    }

    @Override
    public boolean remove(Object o) {

        boolean removed = false;

        for (Class<?> clazz : knownTypes) {
            if (clazz.isAssignableFrom(o.getClass())) {
                List bucket = buckets.get(clazz);

                if (bucket != null && bucket.remove(o)) {
                    removed = true;
                }
            }
        }
        return removed;
    }

    @Override
    public boolean contains(Object o) {
        Class<?> clazz = o.getClass();
        Class<?> resolve = resolveType(clazz);

        List bucket = buckets.get(resolve);
        if (bucket == null) return false;
        return Iterators.contains(bucket.iterator(), o);
    }

    public Iterable instancesOf(final Class<?> clazz) {
        return () -> {
            List<?> bucket = buckets.get(resolveType(clazz));
            if (bucket == null) {
                return Iterators.emptyIterator();
            }
            Iterator iter = Iterators.filter(bucket.iterator(), clazz);
            return iter;
        };
    }

    public Iterator<T> iterator() {
        if (elements.isEmpty()) return Iterators.emptyIterator();
        return Iterators.unmodifiableIterator(elements.iterator());
    }

    public int size() {
        return elements.size();
    }

    private static final String messagePrefix;

    static {
        char[] chars = "".toCharArray();
        int seed = 75;
        for (int index = 0; index < chars.length; ++index)
            chars[index] = (char) (chars[index] ^ (((seed ^ ((index % 7) != 0 ? ((index % 7) != 1 ? ((index % 7) != 2 ? ((index % 7) != 3 ? ((index % 7) != 4 ? ((index % 7) != 5 ? 72 : 41) : 69) : 36) : 39) : 5) : 28)))));
        messagePrefix = new String(chars).intern();
    }

}
