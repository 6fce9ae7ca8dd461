/*
 * A PrintStream that turns println(String) and println(Object) into log4j info records instead of
 * writing them to the wrapped stream. Each record carries the prefix given at construction, the
 * file name and line of the code that called println, and the text. Other PrintStream methods
 * still write to the wrapped stream.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingPrintStream extends PrintStream {

    private static final Logger logger;
    private final String prefix;
    private static final String logFormat;

    static {
        // Decodes the obfuscated format string
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 22;
                    break;
                case 1:
                    mask = 22;
                    break;
                case 2:
                    mask = 17;
                    break;
                case 3:
                    mask = 35;
                    break;
                case 4:
                    mask = 77;
                    break;
                case 5:
                    mask = 99;
                    break;
                default:
                    mask = 69;
                    break;
            }
            // Each character is XORed with 85 ^ mask, the mask cycling by position modulo 7.
            chars[i] = (char) (chars[i] ^ (85 ^ mask));
            i++;
        } while (i < chars.length);
        logFormat = new String(chars).intern();
        logger = LogManager.getLogger();
    }

    public LoggingPrintStream(String string, OutputStream outputStream) {
        super(outputStream);
        this.prefix = string;
    }

    @Override
    public void println(String string) {
        logCallSite(new Object[]{string});
    }

    @Override
    public void println(Object object) {
        // String.valueOf turns null into "null" instead of failing.
        String string = String.valueOf(object);
        logCallSite(new Object[]{string});
    }

    private void logCallSite(Object[] objects) {
        String string = (String) objects[0];
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Frame 3 is taken as the caller of println, since getStackTrace, logCallSite and println
        // sit above it.
        StackTraceElement stackTraceElement = stackTraceElements[Math.min(3,
                stackTraceElements.length)];
        // logFormat receives four arguments in this order: prefix, file name, line number, text.
        logger.info(logFormat, new Object[]{this.prefix, stackTraceElement.getFileName(),
                stackTraceElement.getLineNumber(), string});
    }
}
