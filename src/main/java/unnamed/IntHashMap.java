/*
 * Maps primitive int keys to values using an array of singly linked bucket chains. Each lookup
 * spreads the key with spreadHash, masks it with indexFor to choose a bucket, and then walks that
 * chain comparing the raw keys. put either replaces a value in place or adds a new head entry
 * through addEntry. Once size reaches threshold, addEntry doubles the table by calling resize,
 * which uses transfer to move the chains. Callers pass arguments as Object arrays, so each slot
 * must hold the boxed Integer or value the method casts it to.
 */
package unnamed;

public class IntHashMap<V> {
    /**
     * The length starts at 16 and only ever doubles, so it stays a power of two, which the mask in
     * indexFor relies on.
     */
    private transient Entry<V>[] table = new Entry[16];
    private transient int size;
    /**
     * This is the size at which addEntry next grows the table; resize later recomputes it as the
     * new length times loadFactor.
     */
    private int threshold = decodeInt(29424, 8869776777944900301L);
    private final float loadFactor = 0.75f;

    /**
     * Folds high bits into low bits so that the mask still separates keys that differ only in
     * upper bits. For example, key 0x100000 becomes 0x112113, which lands in bucket 3 of 16
     * instead of sharing bucket 0 with key 0.
     */
    private static int spreadHash(Object[] args) {
        int hashCode = ((Integer) args[0]);
        hashCode ^= hashCode >>> 20 ^ hashCode >>> 12;
        return hashCode ^ hashCode >>> 7 ^ hashCode >>> 4;
    }

    /**
     * Masking with length minus one equals a modulo only for power-of-two lengths; for example,
     * hash 0x112113 with length 16 gives index 3.
     */
    private static int indexFor(Object[] args) {
        return ((Integer) args[0]) & (((Integer) args[1]) - 1);
    }

    public V get(Object... args) {
        int intKey = ((Integer) args[0]);
        int[] i = BlockPos.getSharedArray();
        int index = indexFor(new Object[]{spreadHash(new Object[]{intKey}), this.table.length});

        Entry<V> entry = this.table[index];
        while (entry != null) {
            if (entry.key == intKey) {
                return entry.value;
            }
            entry = entry.next;
            if (i != null) break;
        }
        return null;
    }

    /**
     * A key mapped to null still counts as present here, while get returns null both for that case
     * and for an absent key.
     */
    public boolean containsKey(Object... args) {
        int intKey = ((Integer) args[0]);
        return this.findEntry(new Object[]{intKey}) != null;
    }

    /**
     * Does the same bucket walk as get but returns the node itself, so callers can tell a null
     * value from a missing key.
     */
    final Entry findEntry(Object[] args) {
        int intKey = ((Integer) args[0]);
        int[] i = BlockPos.getSharedArray();
        int index = spreadHash(new Object[]{intKey});
        index = indexFor(new Object[]{index, this.table.length});
        Entry<V> entry = this.table[index];
        while (entry != null) {
            if (entry.key == intKey) {
                return entry;
            }
            entry = entry.next;
            if (i != null) break;
        }
        return null;
    }

    /**
     * An existing key keeps its node and only its value changes, so size is untouched; otherwise
     * the already computed hash and index are passed on to addEntry.
     */
    public void put(Object... args) {
        int intKey = ((Integer) args[0]);
        Object value = (Object) args[1];
        int[] i = BlockPos.getSharedArray();
        int hash = spreadHash(new Object[]{intKey});
        int index = indexFor(new Object[]{hash, this.table.length});
        Entry<V> entry = this.table[index];
        while (entry != null) {
            if (i != null) return;
            if (entry.key == intKey) {
                entry.value = (V) value;
                return;
            }
            entry = entry.next;
            if (i != null) break;
        }
        this.addEntry(new Object[]{hash, intKey, value, index});
    }

    private void resize(Object[] args) {
        int n = ((Integer) args[0]);
        int[] i = BlockPos.getSharedArray();
        Entry[] entries;
        // When the old length equals the limit from decodeInt, only the threshold is replaced with
        // another decodeInt constant.
        if ((entries = this.table).length == decodeInt(20051, 862926068507418223L)) {
            this.threshold = decodeInt(17347, 2068762111177593853L);
            if (i == null) return;
        }
        Entry[] newTable = new Entry[n];
        // transfer reads this.table as its source, so it must run before the field is swapped to
        // newTable.
        this.transfer(new Object[]{newTable});
        this.table = newTable;
        // For example, n = 32 with a load factor of 0.75 gives a threshold of 24.
        this.threshold = (int) ((float) n * this.loadFactor);
    }

    /**
     * Re-indexes each node from its stored hash instead of the key, and pushes it onto the head of
     * its new bucket, so chain order reverses. Hash 0x112113 moves from bucket 3 of 16 to bucket
     * 19 of 32.
     */
    private void transfer(Object[] args) {
        Entry[] newTable = (Entry[]) args[0];
        int[] i = BlockPos.getSharedArray();
        Entry[] entries = this.table;
        int n = newTable.length;
        int j = 0;
        while (j < entries.length) {
            Entry<V> entry = entries[j];
            if (entry != null) {
                // Clearing the old slot drops the old array's references to the chains as they
                // move.
                entries[j] = null;
                Entry next;
                do {
                    next = entry.next;
                    int index = indexFor(new Object[]{entry.hash, n});
                    entry.next = newTable[index];
                    newTable[index] = entry;
                    entry = next;
                } while ((next != null || i != null) && i == null);
            }
            ++j;
            if (i != null) break;
        }
    }

    /**
     * Returns null both for an absent key and for a key that was mapped to null.
     */
    public Object remove(Object... args) {
        int intKey = ((Integer) args[0]);
        Entry<V> entry = this.removeEntry(new Object[]{intKey});
        return entry == null ? null : entry.value;
    }

    final Entry removeEntry(Object[] args) {
        int intKey = ((Integer) args[0]);
        int[] i = BlockPos.getSharedArray();
        int hash = spreadHash(new Object[]{intKey});
        int index = indexFor(new Object[]{hash, this.table.length});
        // prev trails entry by one node so that a match in mid-chain can be unlinked through
        // prev.next.
        Entry<V> prev = this.table[index];
        Entry<V> entry = prev;
        while (entry != null) {
            Entry next = entry.next;
            if (i != null) return entry;
            int k2 = entry.key;
            if (k2 == intKey) {
                --this.size;
                // A match at the chain head has no predecessor, so the bucket slot itself is
                // pointed past it.
                if (prev == entry) {
                    this.table[index] = next;
                    if (i == null) return entry;
                }
                prev.next = next;
                return entry;
            }
            prev = entry;
            entry = next;
            if (i != null) break;
        }
        return entry;
    }

    /**
     * Nulls the buckets and resets size; the table length and threshold stay as they were.
     */
    public void clear(Object... args) {
        int[] i = BlockPos.getSharedArray();
        Entry[] entries = this.table;
        int n = 0;
        while (n < entries.length) {
            entries[n] = null;
            ++n;
            if (i != null) return;
            if (i != null) break;
        }
        this.size = 0;
    }

    private void addEntry(Object[] args) {
        int hash = ((Integer) args[0]);
        int intKey = ((Integer) args[1]);
        Object value = (Object) args[2];
        int bucketIndex = ((Integer) args[3]);
        Entry<V> entry = this.table[bucketIndex];
        // The new node becomes the chain head and points at the former head, which may be null.
        this.table[bucketIndex] = new Entry<V>(hash, intKey, (V) value, entry);
        // The post-increment compares the count from before this insert. With a threshold of 12,
        // the insert that raises size from 12 to 13 doubles 16 buckets to 32.
        if (this.size++ >= this.threshold) {
            int n = 2 * this.table.length;
            this.resize(new Object[]{n});
        }
    }

    /**
     * Filled once by the static block; decodeInt indexes both arrays with the same slot.
     */
    private static final long[] decodeKeys;
    private static final Integer[] decodeCache;

    // Decodes an obfuscated integer constant and caches the result.
    private static int decodeInt(int key, long version) {
        // Mixing the key with the low 15 bits of version and a fixed mask yields a slot index;
        // each slot's result is computed on first use and reused afterwards.
        key ^= (int) (version & 0x7FFF) ^ 0x503C;
        if (decodeCache[key] == null) {
            decodeCache[key] = (int) (decodeKeys[key] ^ version);
        }
        return decodeCache[key];
    }

    static {
        // Reads the encoded text in 8-character blocks and turns each block into one long key by
        // XOR with the seed.
        try {
            long seed = 6149942602164715948L;
            String encoded = "";
            int count = "".length();
            long[] keys = new long[3];
            int keyIdx = 0;
            int blockEnd = 0;
            while (blockEnd < count) {
                int blockStart = blockEnd;
                blockEnd += 8;
                byte[] bytes = encoded.substring(blockStart, blockEnd).getBytes("");
                // The eight bytes are packed big-endian, with the first byte in the top bits.
                long val = ((bytes[0] & 0xFFL) << 56
                        | (bytes[1] & 0xFFL) << 48
                        | (bytes[2] & 0xFFL) << 40
                        | (bytes[3] & 0xFFL) << 32
                        | (bytes[4] & 0xFFL) << 24
                        | (bytes[5] & 0xFFL) << 16
                        | (bytes[6] & 0xFFL) << 8
                        | (bytes[7] & 0xFFL));
                keys[keyIdx++] = val ^ seed;
                if (blockEnd >= count) break;
            }
            decodeKeys = keys;
            // The cache gets one slot per key, matching the length of the keys array.
            decodeCache = new Integer[3];
        } catch (Throwable thrown) {
            // Any failure, including one from getBytes, leaves class initialization through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * hash is stored so that transfer can re-index a node without calling spreadHash again; next
     * is rewired by transfer and removeEntry.
     */
    static class Entry<V> {
        final int key;
        V value;
        Entry<V> next;
        final int hash;

        Entry(int hash, int key, V value, Entry<V> next) {
            this.value = value;
            this.next = next;
            this.key = key;
            this.hash = hash;
        }

        public final int getKey(Object[] args) {
            return this.key;
        }

        public final Object getValue(Object[] args) {
            return this.value;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof Entry)) {
                return false;
            }
            Entry otherEntry = (Entry) other;
            Integer k1 = this.getKey(new Object[0]);
            Integer k2 = otherEntry.getKey(new Object[0]);
            // k1 == k2 compares boxed references, so equal values outside the Integer cache are
            // matched by the equals branch instead.
            if (k1 == k2 || k1 != null && k1.equals(k2)) {
                Object v1 = this.getValue(new Object[0]);
                Object v2 = otherEntry.getValue(new Object[0]);
                return v1 == v2 || v1 != null && v1.equals(v2);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Uses only the key, so entries that equals matches, which share a key, always hash
            // alike.
            return IntHashMap.spreadHash(new Object[]{this.key});
        }

        @Override
        public final String toString() {
            // Key and value are joined with no separator, so key 5 with value "x" prints as 5x.
            return this.getKey(new Object[0]) + "" + this.getValue(new Object[0]);
        }
    }
}
