/*
 * Keeps the last 240 long samples in a ring buffer: push writes at head and then advances it,
 * wrapping to 0. The field filled counts pushes up to 240, and current marks the slot after head
 * once it is updated.
 */
package unnamed;

public class SampleHistory {
   private final long[] samples = new long[240];
   private int current;
   private int filled;
   private int head;

   public void push(Object[] args) {
      long sample = (Long)args[0];
      int[] shared = BlockPos.getSharedArray();
      this.samples[this.head] = sample;
      int[] sharedRef = shared;
      ++this.head;
      if (this.head == 240) {
         this.head = 0;
      }

      // While fewer than 240 samples are stored, current stays 0 unless BlockPos.getSharedArray()
      // returned non-null, in which case it falls through to the update below.
      if (this.filled < 240) {
         this.current = 0;
         ++this.filled;
         if (sharedRef == null) {
            return;
         }
      }

      // Current becomes the slot after head: head 239 gives 240 % 240 = 0, and head 5 gives 6.
      this.current = this.wrapIndex(new Object[]{this.head + 1});
   }

   public int toScaled(Object[] args) {
      long nanos = (Long)args[0];
      int scale = (Integer)args[1];
      // The int cast truncates toward zero: 33,333,332 ns at scale 10 gives 2.0 × 10 = 20.
      return (int)((double)nanos / 1.6666666E7D * (double)scale);
   }

   public int getCurrent(Object[] args) {
      return this.current;
   }

   public int getHead(Object[] args) {
      return this.head;
   }

   public int wrapIndex(Object[] args) {
      int index = (Integer)args[0];
      // A negative index stays negative under Java's %, so only non-negative input maps into
      // 0..239.
      return index % 240;
   }

   /**
    * Returns the live array itself, so callers see later pushes and share its ring order starting
    * at head.
    */
   public long[] getSamples(Object[] args) {
      return this.samples;
   }
}
