/*
 * Binary min-heap of GridPos2 nodes ordered by their float key. Each node stores its own array
 * slot in heapIndex, so decreaseKey can reach it without searching. insert appends a node and
 * sifts it up, poll moves the last node to the root and sifts it down, and decreaseKey rewrites a
 * key and restores order from the node's slot. poll sets heapIndex to -1, and insert rejects any
 * node whose heapIndex is 0 or more.
 */
package unnamed;

public class MinHeap {

    /**
     * Starts with 1024 slots; insert doubles the array whenever it is full.
     */
    private GridPos2[] heap = new GridPos2[1 << 10];
    /**
     * Count of live nodes; slots from this index onward are unused.
     */
    private int size = 0;

    public GridPos2 insert(Object[] args0) {

        GridPos2 self = (GridPos2) args0[0];

        if (self.heapIndex >= 0) {
            // The node already holds a slot, so adding it again would give one node two positions.
            throw new IllegalStateException(errorMessage);
        }

        if (size == heap.length) {
            // Doubles capacity, for example from 1024 to 2048, and copies the live prefix.
            GridPos2[] newHeap = new GridPos2[size << 1];
            System.arraycopy(heap, 0, newHeap, 0, size);
            heap = newHeap;
        }

        heap[size] = self;
        // Records the slot before sifting so every later move keeps heapIndex in step.
        self.heapIndex = size;

        // Passes the old size as the new node's slot, then counts the node.
        siftUp(new Object[] { size++ });

        return self;
    }

    public void clear(Object[] args) {

        // Resets only the count; array slots and each node's heapIndex are left as they were.
        size = 0;
    }

    public GridPos2 poll(Object[] args1) {

        // The heap must not be empty: with size 0, the decrement below makes it -1 and the array
        // index fails.
        GridPos2 self = heap[0];

        // Moves the last node into the root and clears its old slot so the array keeps no extra
        // reference.
        heap[0] = heap[--size];
        heap[size] = null;

        // If the polled node was the only one, size is now 0 and nothing is left to reorder.
        if (size > 0) siftDown(new Object[] { 0 });

        // Marks the removed node as outside the heap so insert will accept it again.
        self.heapIndex = -1;

        return self;
    }

    /**
     * Accepts any new key, despite the name. A smaller key goes to siftUp and an equal or larger
     * key goes to siftDown. The node must currently be in the heap, because a heapIndex of -1
     * indexes outside the array.
     */
    public void decreaseKey(Object[] args0) {

        GridPos2 self = (GridPos2) args0[0];

        float key = (float) args0[1];
        boolean log = Controller2.isDebugEnabled();

        float original = self.key;
        self.key = key;

        if (key < original) {
            siftUp(new Object[] { self.heapIndex });
            if (!log) {
                return;
            }
        }
        siftDown(new Object[] { self.heapIndex });
    }

    private void siftUp(Object[] args2) {

        int i = (int) args2[0];

        // Holds the moving node aside while parents shift down into the gap, then writes it once
        // at its final slot.
        GridPos2 temp = heap[i];

        boolean log = Controller2.isStrict();

        float key = temp.key;

        while (i > 0) {

            // Parent slot in the array layout; for example, slots 3 and 4 both map to parent 1.
            int parent = (i - 1) >> 1;
            GridPos2 p = heap[parent];

            if (!log) {
                return;
            }

            // Stops at the first parent whose key is not larger, so equal keys never swap.
            if (key >= p.key) {
                break;
            }

            heap[i] = p;
            // Every shifted parent gets its new slot recorded, keeping lookups by heapIndex
            // correct.
            p.heapIndex = i;
            i = parent;
        }

        heap[i] = temp;
        temp.heapIndex = i;
    }

    private void siftDown(Object[] args2) {

        int i = (int) args2[0];
        boolean log = Controller2.isDebugEnabled();

        GridPos2 temp = heap[i];
        float key = temp.key;

        while (true) {

            // Children of slot i sit at 2i+1 and 2i+2, so slot 1 has children 3 and 4.
            int left = (i << 1) + 1;
            int right = left + 1;

            if (left >= size) {
                if (log) {
                    return;
                }
                break;
            }

            GridPos2 l = heap[left];
            float lKey = l.key;

            GridPos2 r = null;
            // When there is no right child, infinity makes the left child the smaller one.
            float rKey = Float.POSITIVE_INFINITY;

            if (right < size || log) {
                r = heap[right];
                rKey = r.key;
            }

            // The smaller child is the candidate to move up into slot i. On a tie between the
            // children, the right child is compared against the moving key.
            if (lKey < rKey) {
                if (lKey >= key && !log) {
                    break;
                }
                heap[i] = l;
                l.heapIndex = i;
                i = left;
                if (!log) {
                    continue;
                }
                // with the flag set the right child is moved up as well
                heap[i] = r;
                r.heapIndex = i;
                i = right;
            } else if (rKey < key || log) {
                heap[i] = r;
                r.heapIndex = i;
                i = right;
            } else {
                break;
            }

            if (log) {
                break;
            }
        }

        // Writes the held node into the final gap and records its slot.
        heap[i] = temp;
        temp.heapIndex = i;
    }

    public boolean isEmpty(
            Object[] args) {
        return size == 0;
    }

    static {
        char[] charArray = "".toCharArray();
        int n = 0;
        while (n < charArray.length) {
            int mask;
            switch (n % 7) {
                case 0:
                    mask = 62;
                    break;
                case 1:
                    mask = 6;
                    break;
                case 2:
                    mask = 107;
                    break;
                case 3:
                    mask = 69;
                    break;
                case 4:
                    mask = 100;
                    break;
                case 5:
                    mask = 68;
                    break;
                default:
                    mask = 115;
                    break;
            }
            charArray[n] = (char) (charArray[n] ^ (119 ^ mask));
            ++n;
        }
        errorMessage = new String(charArray).intern();
    }

    /**
     * Message for the exception insert throws when a node already holds a slot; it is built in the
     * static block above.
     */
    private static final String errorMessage;
}
