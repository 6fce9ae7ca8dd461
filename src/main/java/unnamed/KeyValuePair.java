/*
 * Immutable holder of one string key and one string value, set at construction and read through
 * two getters.
 */
package unnamed;

public class KeyValuePair {
    private final String key;
    private final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey(Object[] params) {
        return this.key;
    }

    public String getValue(Object[] params) {
        return this.value;
    }
}
