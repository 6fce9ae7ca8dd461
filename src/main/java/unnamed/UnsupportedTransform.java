/*
 * Marks a Matrix4f-based transform as unsupported, so the constructor always throws
 * NotImplementedException with a message prepared once in the static initializer. The initializer
 * XORs each character with 49 combined with a mask that cycles through seven values by index
 * modulo 7, then interns the result. The static sharedInts array is only set and read through its
 * accessors.
 */
package unnamed;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;

public class UnsupportedTransform {

    public UnsupportedTransform(Matrix4f matrix) {
        throw new NotImplementedException(notImplementedMessage);
    }

    private static int[] sharedInts;
    private static final String notImplementedMessage;

    public static void setSharedInts(int[] ints) {
        sharedInts = ints;
    }
    public static int[] getSharedInts(){
        return sharedInts;
    }

    static {
        if (getSharedInts() != null) {
            setSharedInts(new int[3]);
        }
        // Decode the message text in place
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 94;
                    break;
                case 1:
                    mask = 34;
                    break;
                case 2:
                    mask = 11;
                    break;
                case 3:
                    mask = 25;
                    break;
                case 4:
                    mask = 85;
                    break;
                case 5:
                    mask = 57;
                    break;
                default:
                    mask = 18;
                    break;
            }
            // For example, index 8 uses the case-1 mask 34, since 8 modulo 7 is 1.
            chars[index] = (char) (chars[index] ^ (49 ^ mask));
            index++;
        } while (index < chars.length);
        notImplementedMessage = new String(chars).intern();
    }

}
