/*
 * Wraps one signed byte as a numeric tag with type id 1, written and read as a single byte through
 * the DataOutput or DataInput in the first argument slot, with each number conversion widening or
 * narrowing that byte.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends Tag.NumericTag {
   private byte value;

   ByteTag() {
   }

   public ByteTag(byte data) {
      this.value = data;
   }

   void write(Object[] args) throws IOException {
      ((DataOutput)args[0]).writeByte(this.value);
   }

   /**
    * The argument array holds the DataInput, a depth Integer and a TagWriter, and 72 is reported
    * to the tracker before the byte is read.
    */
   void read(Object[] args) throws IOException {
      DataInput input = (DataInput)args[0];
      int depth = ((Integer) args[1]).intValue();
      TagWriter sizeTracker = (TagWriter)args[2];
      long l8 = ACCOUNT_BITS;
      sizeTracker.track(new Object[]{Long.valueOf(l8)});
      this.value = input.readByte();
   }

   public byte getTypeId(Object[] args) {
      return (byte)1;
   }

   public String toString() {
      return "" + this.value + "";
   }

   public Tag copy(Object[] args) {
      return new ByteTag(this.value);
   }

   public boolean equals(Object obj) {
      if (super.equals(obj)) {
         ByteTag abyte = (ByteTag)obj;
         return this.value == abyte.value;
      } else {

         return false;
      }
   }

   public int hashCode() {
      // The byte is sign-extended before the XOR, so a value of -1 with type id 1 gives 1 ^ -1 =
      // -2.
      return super.hashCode() ^ this.value;
   }

   public long asLong(Object[] args){
      return (long)this.value;
   }

   public int asInt(Object[] args) {
      return this.value;
   }

   public short asShort(Object[] args) {
      return (short)this.value;
   }

   public byte asByte(Object[] args) {
      return this.value;
   }

   public double asDouble(Object[] args) {
      return (double)this.value;
   }

   public float asFloat(Object[] args) {
      return (float)this.value;
   }
   private static final long ACCOUNT_BITS = 72L;
}
