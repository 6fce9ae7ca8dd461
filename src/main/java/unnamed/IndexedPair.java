package unnamed;

/**
 * Represents a container with one or two
 * indices. The second index is optional.
 */
public class IndexedPair {
    /**
     * The primary index.
     */
    private final int first;

    /**
     * The second index; {@code -1} if not present.
     */
    private final int second;

    /**
     * Creates a new indexed pair with one index.
     *
     * @param index The index.
     */
    public IndexedPair(int index) {
        this(index, -1);
    }

    /**
     * Creates a new indexed pair with two indices.
     *
     * @param index The index
     * @param uv    The second index.
     */
    public IndexedPair(int index, int uv) {
        this.first = index;
        this.second = uv;
    }

    /**
     * Returns {@code true} if this indexed pair
     * does not contain a second index.
     *
     * @return {@code true} if there is only one index.
     */
    public boolean isSingle(Object[] e) {
        return second == -1;
    }

    /**
     * Returns the second index; {@code -1} if not present.
     *
     * @return The second index.
     */
    public int getSecond(Object[] e) {
        return second;
    }

    /**
     * Returns the primary index.
     *
     * @return The primary index.
     */
    public int getFirst(Object[] e) {
        return first;
    }
}
