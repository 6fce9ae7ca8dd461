/*
 * Fixed-capacity circular buffer behind a read-write lock: add writes at head and overwrites the
 * oldest item once full, and snapshot copies the held items oldest first into a new array of the
 * component type.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RingBuffer<T> {

    private final Class<? extends T> componentType;
    private final T[] items;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private int size;
    private int head;

    public RingBuffer(Class<? extends T> componentType, int capacity) {
        this.componentType = componentType;
        items = (T[]) Array.newInstance(componentType, capacity) ;
    }

    public Object add(Object[] args) {
        Object item = args[0];
        lock.writeLock().lock();
        items[head] = (T) item;
        // capacity takes the read lock while the write lock is held, which ReentrantReadWriteLock
        // permits; a capacity of 0 makes this modulo throw ArithmeticException.
        head = (head + 1) % capacity(new Object[0]);
        if (size < capacity(new Object[0])) {
            size++;
        }
        lock.writeLock().unlock();
        return item;
    }


    public int capacity(Object[] args) {
        lock.readLock().lock();
        int len = this.items.length;
        lock.readLock().unlock();
        return len;
    }

    public Object[] snapshot(Object[] args) {
        Object[] flags = ControlFlags.current();
        lock.readLock().lock();
        Object[] copy = (Object[]) Array.newInstance(componentType, size);
        for (int i = 0; i < size; ++i) {
            // Java's % keeps the sign, so this can go negative: with capacity 4, head 1 and size
            // 4, i = 0 gives -3, corrected below to slot 1, the oldest item.
            int idx = (head - size + i) % capacity(new Object[0]);
            // A non-null ControlFlags.current() stops the copy, leaving the remaining slots null.
            if (flags != null) {
                break;
            }
            if (idx < 0) {
                idx += capacity(new Object[0]);
            }
            copy[i] = items[idx];
            if (flags != null) {
                break;
            }
        }
        lock.readLock().unlock();
        return copy;
    }
}
