/*
 * Three-way choice setting whose key and value names come from constant strings unpacked once in
 * the static block. getDisplayName maps a selected index of 0, 1 or 2 to a label from TextLabels
 * and falls back to the parent's name otherwise.
 */
package unnamed;

public class ColorVariant extends ChoiceSetting {

    public static final String[] keyNames;
    public static final String[] valueNames;

    static {
        String[] parts = new String[6];
        // The second unpack starts at the count returned by the first, so both packed constants
        // fill one shared six-slot array in turn, which the next lines pick from in a fixed order.
        int count = unpack("", 4, 40, parts, 0);
        unpack("", 5, 41, parts, count);
        keyNames = new String[]{parts[2], parts[0], parts[4]};
        valueNames = new String[]{parts[5], parts[1], parts[3]};
    }

    public ColorVariant(String stateName, String displayName, int defaultStateIndex) {
        super(stateName, keyNames, displayName, valueNames, defaultStateIndex);
    }
    
        @Override
        public String getDisplayName(Object... args) {
          return isKindZero() ? TextLabels.kindZeroName() : isKindOne() ? TextLabels.kindOneName() : isKindTwo() ? TextLabels.kindTwoName() : super.getDisplayName();
        }
    
        public boolean isKindZero(Object... args) {
          return getIndex() == 0;
        }
    
        public boolean isKindOne(Object... args) {
          return getIndex() == 1;
        }
    
        public boolean isKindTwo(Object... args) {
          return getIndex() == 2;
        }

    // Splits a packed constant into length-prefixed parts and decodes each one
    private static int unpack(String packed, int length, int key, String[] out, int count) {
        // index starts one before the first segment. Each pass skips the length character, decodes
        // length characters with key, and then reads the next segment's length from the character
        // after them.
        int index = -1;
        while (true) {
            index++;
            if (index >= packed.length()) {
                return count; // the packed data is hidden (empty): stop where it ends
            }
            out[count++] = decode(packed.substring(index, index + length), key);
            index += length;
            if (index >= packed.length()) {
                return count;
            }
            length = packed.charAt(index);
        }
    }

    // XOR-decodes a string constant
    private static String decode(String encoded, int key) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 118;
                    break;
                case 1:
                    mask = 79;
                    break;
                case 2:
                    mask = 93;
                    break;
                case 3:
                    mask = 29;
                    break;
                case 4:
                    mask = 82;
                    break;
                case 5:
                    mask = 46;
                    break;
                default:
                    mask = 95;
                    break;
            }
            // The key is combined with one of seven masks, chosen by the character's position
            // modulo 7, before it is applied to that character.
            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
        } while (index < chars.length);
        // Interning makes equal decoded results share one String instance.
        return new String(chars).intern();
    }
}
