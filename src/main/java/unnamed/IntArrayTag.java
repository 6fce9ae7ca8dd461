/*
 * Holds an int array as tag type 11, serialized as an int count followed by that many ints. read
 * reports a size to the TagWriter from the third argument slot before it allocates the array, and
 * copy, equals and hashCode work on the array contents rather than on its identity.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends Tag {
   private int[] values;

   IntArrayTag() {
   }

   /**
    * The array is stored as given, so later changes by the caller show through this tag, and
    * getValues likewise hands back this same array.
    */
   public IntArrayTag(int[] dataIn) {
      this.values = dataIn;
   }

   void write(Object[] args) throws IOException {
      DataOutput output = (DataOutput)args[0];
      Entity2[] stash1 = Tag.getStash();
      output.writeInt(this.values.length);
      for(int i=0;i<this.values.length;++i){
         output.writeInt(this.values[i]);
         if(stash1 != null){
            break;
         }
      }
   }

   void read(Object[] args) throws IOException {
      DataInput input = (DataInput) args[0];
      int depth = ((Integer) args[1]).intValue();
      TagWriter sizeTracker = (TagWriter)args[2];
      Entity2[] stash = Tag.getStash();
      long l8 = ACCOUNT_BITS;
      sizeTracker.track(new Object[]{Long.valueOf(l8)});
      Entity2[] stash1 = stash;
      int i = input.readInt();
      // The size reported is 32 per element on top of the fixed 192, so a count of 3 adds 96, and
      // it is reported before an array of that count is allocated.
      long l5 = 32L * (long)i;
      sizeTracker.track(new Object[]{Long.valueOf(l5)});
      this.values = new int[i];
      for(int j=0;j<i;++j){
         this.values[j] = input.readInt();
         if(stash1 != null){
            break;
         }

      }
   }

   public byte getTypeId(Object[] args) {
      return (byte)11;
   }

   public String toString() {
      Entity2[] stash1 = Tag.getStash();
      String text = "[";
      int[] array = this.values;
      for(int index=0;index<array.length;++index){
         int element = array[index];
         text = text + element + ",";
         if(stash1 != null){
            return text;
         }
      }
      return text + "]";
   }

   public Tag copy(Object[] args) {
      // A new array is allocated so that the copy does not share storage with this tag.
      int[] aint = new int[this.values.length];
      System.arraycopy(this.values, 0, aint, 0, this.values.length);
      return new IntArrayTag(aint);
   }

   public boolean equals(Object obj) {
      return super.equals(obj) ? Arrays.equals(this.values, ((IntArrayTag) obj).values) : false;
   }

   public int hashCode() {
      return super.hashCode() ^ Arrays.hashCode(this.values);
   }

   public int[] getValues(Object[] args) {
      return this.values;
   }
   private static final long ACCOUNT_BITS = 192L;
}
