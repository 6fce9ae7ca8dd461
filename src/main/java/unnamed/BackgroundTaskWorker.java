/*
 * Runs registered Predicate2 tasks on one low-priority background thread, which is created
 * together with the singleton in the static initializer. addTask appends a predicate and counts
 * it, unless an equal one is already listed. The thread loops forever on processTasks, which tests
 * tasks in list order and removes and counts a task whose test returns false. flush sets the
 * paused flag, which drops the sleep between tasks to zero, and waits for the completed count to
 * catch up with the added count. The counters are volatile because the worker thread writes
 * completions while callers read them.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class BackgroundTaskWorker implements Runnable {
   private static final BackgroundTaskWorker INSTANCE;
   /**
    * Wrapped with Collections.synchronizedList so that single calls made from caller threads and
    * from the worker thread are each atomic.
    */
   private List<Predicate2> tasks = Collections.synchronizedList(Lists.newArrayList());
   private volatile long addedCount;
   private volatile long completedCount;
   /**
    * While true, the worker sleeps zero milliseconds between tasks, so flush finishes sooner.
    */
   private volatile boolean paused;

   private static final String decOr;
   private static final long[] decMask;
   private static final Long[] decCache;

   private BackgroundTaskWorker() {
       // The private constructor starts the thread, so it begins running as soon as the static
       // initializer creates INSTANCE. Minimum priority keeps it behind other threads.
       Thread thread = new Thread(this, decOr);
       thread.setPriority(Thread.MIN_PRIORITY);
       thread.start();
   }

   public static BackgroundTaskWorker getInstance(Object[] args) {
       return INSTANCE;
   }

   @Override
   public void run() {
       while(true) {
           this.processTasks(new Object[0]);
       }
   }

   private void processTasks(Object[] args) {
       Entity2[] snapshot = Element.snapshot();
       boolean idle;
       int i = 0;
       while (true) {
           if (i < this.tasks.size()) {
               boolean flag = this.tasks.get(i).test(new Object[0]);
               if (snapshot != null) {
                   idle = flag;
                   break;
               }
               // a task whose test fails is finished and dropped
               if (!flag) {
                   // The index is decremented before the ++i below, so the element that shifts
                   // into this slot is not skipped. For example, removing index 2 of [a,b,c,d]
                   // leaves d at index 2, and d is tested next.
                   this.tasks.remove(i--);
                   ++this.completedCount;
               }
               try {
                   Thread.sleep(this.paused ? 0L : decodeLong(32133, 7971377101826239307L));
               } catch (InterruptedException interruptedexception) {
                   interruptedexception.printStackTrace();
               }
               ++i;
               if (snapshot == null) {
                   continue;
               }
           }
           // Reached after the last index. The worker idles only when no task is left; otherwise
           // it loops straight back.
           idle = this.tasks.isEmpty();
           break;
       }
       if (idle) {
           try {
               // a plain wait of our own while idle: the hidden one (0) spins the thread
               Thread.sleep(10L);
           } catch (InterruptedException interruptedexception) {
               interruptedexception.printStackTrace();
           }
       }
   }

   public void addTask(Object[] args) {
       Predicate2 predicate = (Predicate2) args[0];
       // A predicate already in the list is ignored and not counted, so addedCount stays matched
       // with the removals that raise completedCount.
       if(!this.tasks.contains(predicate)) {
           ++this.addedCount;
           this.tasks.add(predicate);
       }
   }


   // waits until every added task has finished
   public void flush(Object[] args) throws InterruptedException {
       Entity2[] snapshot = Element.snapshot();
       // Set before waiting so that the worker's per-task sleep drops to zero. It is cleared again
       // once the two counts match.
       this.paused = true;
       while (this.addedCount != this.completedCount) {
           // a plain wait of our own: the hidden one (0) spins while the tasks finish
           Thread.sleep(10L);
           if (snapshot != null) {
               return;
           }
       }
       this.paused = false;
   }

    // lazily unmasks and caches a constant
    private static long decodeLong(int k, long m) {
        // The index mixes k, the low 32 bits of m and a fixed constant, then keeps 15 bits. The
        // result lies in 0..32767, so it must be checked against the table length.
        int index = (k ^ (int) m ^ 0x56ce) & 0x7fff;
        if (index >= decMask.length) return 0L; // not decoded: empty
        // Each table entry is unmasked with m once, then served from decCache on later calls.
        if (decCache[index] == null) decCache[index] = decMask[index] ^ m;
        return decCache[index];
    }

    /**
     * Declared to throw T so that a checked Throwable can leave the static initializer unwrapped.
     * The cast is unchecked and erased, so the original exception is rethrown as is. The return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            char[] chars = "".toCharArray();
            int pos = 0;
            // each char is XOR-ed with the key 16 and a rolling seven-value mask
            while (pos < chars.length) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 38;
                        break;
                    case 1:
                        mask = 122;
                        break;
                    case 2:
                        mask = 45;
                        break;
                    case 3:
                        mask = 2;
                        break;
                    case 4:
                        mask = 63;
                        break;
                    case 5:
                        mask = 114;
                        break;
                    default:
                        mask = 59;
                        break;
                }
                // XOR with 16 ^ mask is its own inverse, so applying the same step twice restores
                // the char.
                chars[pos] = (char) (chars[pos] ^ (16 ^ mask));
                pos++;
            }
            decOr = new String(chars).intern();

            long[] buf = new long[3];
            String src = "";
            int length = src.length();
            int i = 0;
            int off = 0;
            while (off < length) {
                // Each eight-character slice is turned into bytes and packed big-endian into one
                // long, with the first byte in the top eight bits. The long is then XORed with a
                // fixed constant.
                byte[] bytes = src.substring(off, off + 8).getBytes("");
                off += 8;
                buf[i++] = ((long) (bytes[0] & 0xff) << 56
                        | (long) (bytes[1] & 0xff) << 48
                        | (long) (bytes[2] & 0xff) << 40
                        | (long) (bytes[3] & 0xff) << 32
                        | (long) (bytes[4] & 0xff) << 24
                        | (long) (bytes[5] & 0xff) << 16
                        | (long) (bytes[6] & 0xff) << 8
                        | (long) (bytes[7] & 0xff))
                        ^ 4110000526496226116L;
            }
            // Trimmed to the number of longs actually filled, so the length check in decodeLong
            // matches the real table size.
            decMask = java.util.Arrays.copyOf(buf, i);
            decCache = new Long[3];
            // Created last because the constructor starts the thread. That thread reaches
            // decodeLong through processTasks, so decMask and decCache must already be set.
            INSTANCE = new BackgroundTaskWorker();
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
