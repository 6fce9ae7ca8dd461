/*
 * An interface of three methods, each taking its arguments packed in an Object array.
 */
package unnamed;

public interface Handler5 {

    void reset(Object[] os);

    CompoundTag getFrame(Object[] os);

    String[] getLines(Object[] os);

}
