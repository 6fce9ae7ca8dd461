/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package unnamed;

public class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
