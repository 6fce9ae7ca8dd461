/*
 * Declares a callback that takes all of its arguments packed into one Object array.
 */
package unnamed;

public interface Callback2
{
    void accept( Object[] fa );
}
