/*
 * Holds a name and a key fixed at construction, plus one static string shared across the class.
 * The static initializer sets that string to empty if it is unset. Each two-argument construction
 * resets it to empty when Entity2.isClientSide() is true.
 */
package unnamed;

public class StringPair {

    private String name;
    private String key;

    private static String sharedValue;

    static {
        if (getSharedValue() == null) {
            setSharedValue("");
        }
    }

    /**
     * Sets both fields to empty strings, so the getters return non-null values for such instances.
     */
    public StringPair() {
        name = "";
        key = "";
    }

    public StringPair(String name, String key) {
        String previous = getSharedValue();
        this.name = name;
        this.key = key;
        if (Entity2.isClientSide()) {
            setSharedValue("");
        }
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public String getKey(Object[] args) {
        return this.key;
    }

    public static void setSharedValue(String sharedValue) {
        StringPair.sharedValue = sharedValue;
    }

    public static String getSharedValue() {
        return sharedValue;
    }

}
