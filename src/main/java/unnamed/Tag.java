/*
 * Base of a family of typed tags in which each subclass reports a one-byte type id, serializes
 * itself through write and read with their arguments packed into Object arrays, and makes copies
 * of itself. createTag maps ids 0 to 11 to empty instances, which a caller then fills through
 * read. Equality and hashing at this level use only the type id, and subclasses extend this with
 * their own values. A static string array is built once when the class loads, and a static stash
 * array is shared by all tags through setStash and getStash.
 */
package unnamed;

import java.io.IOException;

public abstract class Tag {
   public static final String[] STRINGS;
   private static Entity2[] stash;

   static {
      setStash(null);
      String[] decoded = new String[12];
      int count = decodeSegments("", 4, 100, decoded, 0);
      decodeSegments("", 6, 6, decoded, count);
      // STRINGS places the decoded slots in a fixed permuted order rather than in the order they
      // were decoded.
      STRINGS = new String[]{decoded[4], decoded[11], decoded[3], decoded[6], decoded[9], decoded[7], decoded[10], decoded[2], decoded[5], decoded[0], decoded[8], decoded[1]};
   }

   // Splits a packed literal into segments (first length given, each later length is the char before the segment)
   // and unmasks every char with salt ^ keyAt(position).
   private static int decodeSegments(String packed, int firstLength, int salt, String[] out, int count) {
      int length = packed.length();
      int segmentLength = firstLength;
      int idx = -1;
      while (true) {
         idx++;
         // A segment that would run past the end stops decoding and leaves the remaining out slots
         // unset, and the return value is the next free index.
         if (idx + segmentLength > length) {
            return count;
         }
         char[] chars = packed.substring(idx, idx + segmentLength).toCharArray();
         for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ (salt ^ keyAt(i)));
         }
         out[count++] = new String(chars).intern();
         if ((idx += segmentLength) >= length) {
            return count;
         }
         // The char just after a segment is read as the length of the next segment, and the loop's
         // increment then skips over that char.
         segmentLength = packed.charAt(idx);
      }
   }

   private static int keyAt(int index) {
      // The key repeats every 7 chars, so position 8 uses the same value as position 1.
      switch (index % 7) {
         case 0:
            return 77;
         case 1:
            return 18;
         case 2:
            return 121;
         case 3:
            return 43;
         case 4:
            return 68;
         case 5:
            return 42;
         default:
            return 116;
      }
   }

   abstract void write(Object[] args) throws IOException;

   abstract void read(Object[] args) throws IOException;

   @Override
   public abstract String toString();

   public abstract byte getTypeId(Object[] args);

   /**
    * The id comes from the Integer in args[0], and any id outside 0 to 11 yields null.
    */
   protected static Tag createTag(Object[] args) {
      switch (((Integer) args[0]).intValue()) {
         case 0:
            return new TaggedRecord();
         case 1:
            return new ByteTag();
         case 2:
            return new ShortTag();
         case 3:
            return new IntTag();
         case 4:
            return new LongTag();
         case 5:
            return new FloatTag();
         case 6:
            return new DoubleTag();
         case 7:
            return new ByteArrayTag();
         case 8:
            return new StringTag();
         case 9:
            return new NBTTagList();
         case 10:
            return new CompoundTag();
         case 11:
            return new IntArrayTag();
         default:
            return null;
      }
   }

   public abstract Tag copy(Object[] args);

   public boolean isEnd(Object[] args) {
      return false;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof Tag)) {
         return false;
      } else {
         Tag nbtBase = (Tag) obj;
         return this.getTypeId(new Object[0]) == nbtBase.getTypeId(new Object[0]);
      }
   }

   @Override
   public int hashCode() {
      return this.getTypeId(new Object[0]);
   }

   protected String asString(Object[] args) {
      return this.toString();
   }

   public abstract static class NumericTag extends Tag {
      public abstract long asLong(Object[] args);

      public abstract int asInt(Object[] args);

      public abstract short asShort(Object[] args);

      public abstract byte asByte(Object[] args);

      public abstract double asDouble(Object[] args);

      public abstract float asFloat(Object[] args);
   }

   public static void setStash(Entity2[] x0) {
      stash = x0;
   }

   public static Entity2[] getStash() {
      return stash;
   }
}
