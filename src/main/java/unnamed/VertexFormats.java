/*
 * Decodes four int constants once at class load and builds vertex layouts held as BlendMode
 * objects. The static block reads two data strings in 8-character chunks, xors each packed chunk
 * with a fixed key, assigns the slot counts and then sets defaultFormat from buildPaddedFormat.
 * Any failure in that block is rethrown unchecked and aborts class initialization. The three build
 * methods each return a new BlendMode with nine attributes in the same order, differing only at
 * the second and fourth. fillStandardFormat writes the standard sequence into a format the caller
 * passes in.
 */
package unnamed;

public class VertexFormats {
   public static final int slotCountC;
   public static final int slotCountD;
   public static final int slotCountA;
   public static final int slotCountB;
   /**
    * Built by buildPaddedFormat once at class load, so every reader shares this single instance.
    */
   public static final BlendMode defaultFormat;

   static {
      try {
         // Unpack the constants: each 8-byte chunk is read big-endian and xored with the key
         long key = 5135324515231416852L;
         // Holds at most four decoded chunks; a fifth chunk across both data strings would index
         // past the end and fail class initialization.
         long[] values = new long[4];
         int count = 0;
         String data = "";
         // The length always belongs to the string being read and is reset together with data when
         // the loop switches strings.
         int length = "".length();
         int offset = 0;
         // Set once the loop has moved to the second data string; after that string is used up the
         // loop stops.
         boolean secondPart = false;
         while (true) {
            int start = offset;
            if (start >= length) { // the data ends here: the values stay as decoded (0)
               break;
            }
            // Each string's length must be a multiple of 8; otherwise the last chunk's end passes
            // the length and substring throws.
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            // Masking each byte with 0xff stops a negative byte from sign-extending over the
            // higher bits before the shift.
            long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                    | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                    | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            values[count++] = packed ^ key;
            // The first time the current string is used up, the loop switches to the second string
            // and restarts offset at 0; the second time, it ends the loop.
            if (offset >= length) {
               if (secondPart) {
                  break;
               }
               data = "";
               length = "".length();
               offset = 0;
               secondPart = true;
            }
         }
         // The decoded values are not assigned in declaration order: values[0] goes to slotCountD,
         // [1] to slotCountA, [2] to slotCountB and [3] to slotCountC.
         slotCountD = (int) values[0];
         slotCountA = (int) values[1];
         slotCountB = (int) values[2];
         slotCountC = (int) values[3];
         // Assigned after the four counts, though buildPaddedFormat reads none of them.
         defaultFormat = buildPaddedFormat(new Object[0]);
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged; leaving a static initializer, a checked or
         // runtime exception reaches the first user of the class as ExceptionInInitializerError,
         // while an Error passes through as it is.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same sequence as buildStandardFormat, except that the fourth attribute is a SHORT UV with
    * index 1 where the standard layout has SHORT padding with count 2.
    */
   public static BlendMode buildExtendedFormat(Object[] args) {
      BlendMode format = new BlendMode();
      // All four layouts start with a FLOAT POSITION attribute with count 3 and end with the same
      // four trailing attributes.
      VertexAttribute position = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.POSITION, 0, 3);
      format.addAttribute(new Object[]{position});
      VertexAttribute color = new VertexAttribute(VertexAttribute.ElementType.UBYTE, VertexAttribute.AttributeUsage.COLOR, 0, 4);
      format.addAttribute(new Object[]{color});
      VertexAttribute uv = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.UV, 0, 2);
      format.addAttribute(new Object[]{uv});
      VertexAttribute secondaryUv = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.UV, 1, 2);
      format.addAttribute(new Object[]{secondaryUv});
      VertexAttribute normal = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.NORMAL, 0, 3);
      format.addAttribute(new Object[]{normal});
      VertexAttribute normalPadding = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.PADDING, 0, 1);
      format.addAttribute(new Object[]{normalPadding});
      VertexAttribute floatPadding = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{floatPadding});
      VertexAttribute shortPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{shortPadding});
      VertexAttribute extraPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{extraPadding});
      return format;
   }

   /**
    * Returns a new BlendMode on each call. fillStandardFormat repeats this exact sequence on an
    * existing format, so the two must be edited together to stay equal.
    */
   public static BlendMode buildStandardFormat(Object[] args) {
      BlendMode format = new BlendMode();
      VertexAttribute position = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.POSITION, 0, 3);
      format.addAttribute(new Object[]{position});
      VertexAttribute color = new VertexAttribute(VertexAttribute.ElementType.UBYTE, VertexAttribute.AttributeUsage.COLOR, 0, 4);
      format.addAttribute(new Object[]{color});
      VertexAttribute uv = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.UV, 0, 2);
      format.addAttribute(new Object[]{uv});
      VertexAttribute uvPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{uvPadding});
      VertexAttribute normal = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.NORMAL, 0, 3);
      format.addAttribute(new Object[]{normal});
      VertexAttribute normalPadding = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.PADDING, 0, 1);
      format.addAttribute(new Object[]{normalPadding});
      VertexAttribute floatPadding = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{floatPadding});
      VertexAttribute shortPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{shortPadding});
      VertexAttribute extraPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{extraPadding});
      return format;
   }

   /**
    * Like buildStandardFormat, but the second attribute is UBYTE padding with count 4 in place of
    * the COLOR attribute; defaultFormat is built from this layout.
    */
   public static BlendMode buildPaddedFormat(Object[] args) {
      BlendMode format = new BlendMode();
      VertexAttribute position = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.POSITION, 0, 3);
      format.addAttribute(new Object[]{position});
      VertexAttribute colorPadding = new VertexAttribute(VertexAttribute.ElementType.UBYTE, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{colorPadding});
      VertexAttribute uv = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.UV, 0, 2);
      format.addAttribute(new Object[]{uv});
      VertexAttribute uvPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{uvPadding});
      VertexAttribute normal = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.NORMAL, 0, 3);
      format.addAttribute(new Object[]{normal});
      VertexAttribute normalPadding = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.PADDING, 0, 1);
      format.addAttribute(new Object[]{normalPadding});
      VertexAttribute floatPadding = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{floatPadding});
      VertexAttribute shortPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{shortPadding});
      VertexAttribute extraPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{extraPadding});
      return format;
   }

   /**
    * Reuses the caller's format instead of allocating one. clear is called before the nine
    * attributes are added, so the result relies on clear removing the earlier attributes.
    */
   public static void fillStandardFormat(Object[] args) {
      BlendMode format = (BlendMode)args[0];
      format.clear(new Object[0]);
      VertexAttribute position = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.POSITION, 0, 3);
      format.addAttribute(new Object[]{position});
      VertexAttribute color = new VertexAttribute(VertexAttribute.ElementType.UBYTE, VertexAttribute.AttributeUsage.COLOR, 0, 4);
      format.addAttribute(new Object[]{color});
      VertexAttribute uv = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.UV, 0, 2);
      format.addAttribute(new Object[]{uv});
      VertexAttribute uvPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{uvPadding});
      VertexAttribute normal = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.NORMAL, 0, 3);
      format.addAttribute(new Object[]{normal});
      VertexAttribute normalPadding = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.PADDING, 0, 1);
      format.addAttribute(new Object[]{normalPadding});
      VertexAttribute floatPadding = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.PADDING, 0, 2);
      format.addAttribute(new Object[]{floatPadding});
      VertexAttribute shortPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{shortPadding});
      VertexAttribute extraPadding = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.PADDING, 0, 4);
      format.addAttribute(new Object[]{extraPadding});
   }

   /**
    * The cast to T is erased, so any Throwable is thrown without a checked-exception declaration.
    * The RuntimeException return type only lets callers write throw sneakyThrow(...) so the
    * compiler sees that the path ends.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
