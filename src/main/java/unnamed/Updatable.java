/*
 * Declares one update hook taking an untyped argument array, left to implementers.
 */
package unnamed;

public abstract interface Updatable
{
    public abstract void update(Object[] args);
}
