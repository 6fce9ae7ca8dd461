/*
 * FileNotFoundException whose message fills a static template with the resource name, then the
 * file.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public class MissingFileException
        extends FileNotFoundException {
    private static final String messageFormat;

    static {
        char[] data = "".toCharArray();

        int len = data.length, i = 0;
        while (i < len) {
            char c = data[i];
            // Each character is XORed with 0x28 mixed with a value chosen by its position modulo
            // 7.
            data[i] = (char) (c ^ (0x28 ^ (i % 7 == 0 ? 34 : (i % 7 == 1 ? 23 : (i % 7 == 2 ? 104 : (i % 7 == 3 ? 49 : (i % 7 == 4 ? 27 : (i % 7 == 5 ? 42 : 33))))))));
            i++;
        }
        messageFormat = (new String(data)).intern();
    }

    public MissingFileException(File file, String resourceName) {
        // Argument order fixes placeholder order: resource name first, file second.
        super(String.format(messageFormat, new Object[]{
                resourceName, file}));
    }
}
