/*
 * Declares five varargs operations; only lookup returns a value, a BlendMode.
 */
package unnamed;

public interface Controller
{
    BlendMode lookup(Object... args);

    void begin(Object... args);

    void update(Object... args);

    void reset(Object... args);

    void dispatch(Object... args) ;
}
