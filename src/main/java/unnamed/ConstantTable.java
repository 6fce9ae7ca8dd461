/*
 * Builds the thirteen font entries at class load from a packed name table. A loop cuts the table
 * into chunks, unmasks each chunk with an XOR key and stores the results in order. Each slot is
 * then passed to Fonts.create, and font aliases entry 0.
 */
package unnamed;

// Decodes the name table and creates the entries from it.
public class ConstantTable {

    /** The font the notifications draw their markers with. */
    public static final FontRenderer font;
    public static final FontRenderer ENTRY_2;
    public static final FontRenderer ENTRY_0;
    public static final FontRenderer ENTRY_5;
    public static final FontRenderer ENTRY_6;
    public static final FontRenderer ENTRY_3;
    public static final FontRenderer ENTRY_12;
    public static final FontRenderer ENTRY_8;
    public static final FontRenderer ENTRY_1;
    public static final FontRenderer ENTRY_11;
    public static final FontRenderer ENTRY_10;
    public static final FontRenderer ENTRY_7;
    public static final FontRenderer ENTRY_9;
    public static final FontRenderer ENTRY_4;

    static {
        String[] strings = new String[13];
        int i = 0;
        String string = "";
        int length = string.length();
        char c = '\f';
        int j = -1;
        int key = 63;
        boolean lastPart = false;
        while (true) {
            if (length == 0) {
                break; // the data ends here: the names stay empty
            }
            // j points at a length character, so ++j starts the chunk just after it and c
            // characters are taken. The first chunk's length comes from c's starting value
            // instead.
            String string2 = string.substring(++j, j + c);
            char[] charArray = string2.toCharArray();
            for (int k = 0, l = charArray.length; k < l; ++k) {
                // Each character is XORed with the part's key and with a constant picked by its
                // position modulo 7, so the mask pattern repeats every seven characters.
                charArray[k] ^= key ^ switch (k % 7) {
                    case 0 -> 4;
                    case 1 -> 96;
                    case 2, 3 -> 28;
                    case 4 -> 46;
                    case 5 -> 48;
                    default -> 42;
                };
            }
            strings[i++] = new String(charArray).intern();
            // After a chunk, the character at j gives the next chunk's length. Once j reaches the
            // end, the loop either stops or moves on to the second part.
            if ((j += c) < length) {
                c = string.charAt(j);
                continue;
            }
            if (lastPart) {
                break;
            }
            // The second part of the table uses its own chunk length and key
            string = "";
            length = string.length();
            c = '\t';
            j = -1;
            key = 85;
            lastPart = true;
        }
        ENTRY_2 = Fonts.create(strings[2]);
        ENTRY_0 = Fonts.create(strings[0]);
        ENTRY_5 = Fonts.create(strings[5]);
        ENTRY_6 = Fonts.create(strings[6]);
        ENTRY_3 = Fonts.create(strings[3]);
        ENTRY_12 = Fonts.create(strings[12]);
        ENTRY_8 = Fonts.create(strings[8]);
        ENTRY_1 = Fonts.create(strings[1]);
        ENTRY_11 = Fonts.create(strings[11]);
        ENTRY_10 = Fonts.create(strings[10]);
        ENTRY_7 = Fonts.create(strings[7]);
        ENTRY_9 = Fonts.create(strings[9]);
        ENTRY_4 = Fonts.create(strings[4]);
        font = ENTRY_0;
    }

}
