/*
 * Checked exception that carries only a message, with no cause attached.
 */
package unnamed;

public class LoadException2 extends Exception {

    public LoadException2(String message) {
        super(message);
    }
}
