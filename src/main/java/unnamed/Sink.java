/*
 * Contract of four operations, each taking its arguments packed in an Object array.
 */
package unnamed;

public interface Sink {

    void tick(Object[] args);

    Component createView(Object[] args);

    void reset(Object[] args);

    boolean hasPending(Object[] args);
}
