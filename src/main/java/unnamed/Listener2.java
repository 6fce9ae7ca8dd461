/*
 * Declares two untyped varargs callbacks, one for updates and one for events.
 */
package unnamed;

public interface Listener2 extends Context2 {

    void handleUpdate(Object... args);

    void handleEvent(Object... args);

}
