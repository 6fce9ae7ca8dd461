/*
 * Exception based on CommandException. The no-argument constructor supplies a name computed once
 * at class load, and the other constructor forwards a caller's name and format arguments
 * unchanged.
 */
package unnamed;

public class DefaultNamedEntry extends CommandException {
    private static final String defaultName;

    static {
        // decodes the obfuscated default name in place, stopping where its data ends
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 27;
        boolean decode = false;
        // The outer loop alternates: a pass with decode set transforms the character at index and
        // advances index, and the next pass checks whether every character has been handled.
        while (true) {
            if (decode) {
                int position = index;
                while (true) {
                    char c = chars[position];
                    int salt;
                    // The salt cycles through seven fixed values by index modulo 7, so each
                    // character's mask depends on its position as well as the seed.
                    switch (index % 7) {
                        case 0:
                            salt = 118;
                            break;
                        case 1:
                            salt = 29;
                            break;
                        case 2:
                            salt = 93;
                            break;
                        case 3:
                            salt = 26;
                            break;
                        case 4:
                            salt = 113;
                            break;
                        case 5:
                            salt = 33;
                            break;
                        default:
                            salt = 125;
                            break;
                    }
                    // Each character is XORed with seed XOR salt; because seed stays 27, the inner
                    // loop always stops after one character.
                    chars[position] = (char) (c ^ (seed ^ salt));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    position = seed;
                }
                decode = false;
                continue;
            }
            if (length <= index) {
                // Interning makes this name share a single String instance with any equal interned
                // string.
                defaultName = new String(chars).intern();
                break;
            }
            decode = true;
        }
    }

    public  DefaultNamedEntry() {
        // No format arguments follow, so the varargs array passed on is empty.
        this(defaultName);
    }

    public  DefaultNamedEntry(String name, Object... args) {
        super(name, args);
    }
}
