package unnamed;

/**
 * Pairs an identifying key with a label, a display pattern and an enabled flag. Equality, hashing
 * and ordering all use the key alone, so two instances with the same key but different labels are
 * equal and compare as 0. toString fills a format pattern that is decoded at class load.
 */
public class NamedKey implements Comparable {
   private final String key;
   private final String label;
   private final String pattern;
   private final boolean enabled;
   private static final String FORMAT_PATTERN;

   static {
      char[] chars = "".toCharArray();
      int i = 0;
      // each character is XORed with the key 126 and a mask that repeats every seven characters, until the data ends
      while(i < chars.length) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 4;
            break;
         case 1:
            mask = 82;
            break;
         case 2:
            mask = 98;
            break;
         case 3:
            mask = 36;
            break;
         case 4:
            mask = 2;
            break;
         case 5:
            mask = 83;
            break;
         default:
            mask = 16;
            break;
         }
         chars[i] = (char)(chars[i] ^ (126 ^ mask));
         ++i;
      }
      // Interned and used as the String.format pattern in toString.
      FORMAT_PATTERN = (new String(chars)).intern();
   }


   /**
    * The arguments are stored shifted: root becomes key, key becomes label, and label becomes
    * pattern.
    */
   public NamedKey(String root, String key, String label, boolean enabled) {
      this.key = root;
      this.label = key;
      this.pattern = label;
      this.enabled = enabled;
   }

   public String getKey(Object[] vargs) {
      return this.key;
   }

   public boolean isEnabled(Object[] vargs) {
      return this.enabled;
   }

   public String toString() {
      // The pattern field is the first format argument and label is the second.
      return String.format(FORMAT_PATTERN, new Object[]{this.pattern, this.label});
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof NamedKey)) {
         return false;
      } else {
         NamedKey other = (NamedKey)obj;
         // Only key is compared; label, pattern and enabled play no part.
         return this.key.equals(other.key);
      }
   }

   public int hashCode() {
      return this.key.hashCode();
   }

   public int compareKeys(Object[] vargs) {
      NamedKey other = (NamedKey)vargs[0];
      return this.key.compareTo(other.key);
   }

   /**
    * Delegates to compareKeys. A non-NamedKey argument throws ClassCastException.
    */
   public int compareTo(Object obj) {
      NamedKey other = (NamedKey)obj;
      return this.compareKeys(new Object[]{other});
   }
}
