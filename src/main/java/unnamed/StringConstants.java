package unnamed;

public final class StringConstants {

    public static final String firstString;
    public static final String secondString;
    public static final String thirdString;
    public static final String fourthString;
    public static final String fifthString;

    static {
        final String[] result = new String[5];
        int index = 0;
        String data = "";
        int length = "".length();
        char chunkLength = '*';
        int offset = -1;
        int key = 88;
        boolean secondBlock = false;
        while (true) {
            if (length == 0) break; // the data ends here: the strings stay empty
            final String chunk = data.substring(++offset, offset + chunkLength);
            result[index++] = decrypt(chunk.toCharArray(), key);
            if ((offset += chunkLength) < length) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            // The remaining strings come from a second block with its own key.
            data = "";
            length = "".length();
            chunkLength = '!';
            offset = -1;
            key = 63;
            secondBlock = true;
        }
        firstString = result[1];
        secondString = result[2];
        thirdString = result[4];
        fourthString = result[3];
        fifthString = result[0];
    }

    private StringConstants() {
    }

    private static String decrypt(final char[] buffer, final int key) {
        int i = 0;
        do {
            buffer[i] = (char) (buffer[i] ^ (key ^ ((i % 7 == 0) ? 0x25 : (i % 7 == 1) ? 0x76 : (i % 7 == 2) ? 0x77 : (i % 7 == 3) ? 0x2D : (i % 7 == 4) ? 0x6E : (i % 7 == 5) ? 0x6A : 0x6E)));
            i++;
        } while (i < buffer.length);
        return new String(buffer).intern();
    }
}
