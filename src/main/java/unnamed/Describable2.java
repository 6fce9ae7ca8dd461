/*
 * Declares a single describe method that builds a string from variable arguments.
 */
package unnamed;

public interface Describable2
{
    public String describe(Object ...aobj);
}
