/*
 * Keeps 4096 Integer objects for 0 through 4095, built once when the class initializes; valueOf
 * returns the pooled instance for values in that range and a freshly allocated Integer for any
 * other value.
 */
package unnamed;

public class SmallIntPool {

    private static final int MASK_VALUE = (int) (0xAB0534B6064CAC9BL ^ 0x41cab1a7064cbc9bL);
    private static final Integer[] POOL = createCache(new Object[] {Integer.valueOf(4096)});

    private static Integer[] createCache(Object[] args) {
        int size = ((Integer) args[0]).intValue();
        Integer[] values = new Integer[size];

        for (int i = 0; i < size; ++i) {
            values[i] = new Integer(i);
        }

        return values;
    }

    public static Integer valueOf(Object[] args) {
        int value = ((Integer) args[0]).intValue();
        return value >= 0 && value < POOL.length ? POOL[value] : new Integer(value);
    }
}
