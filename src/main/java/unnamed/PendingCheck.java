/*
 * Combines Interpolation and Updatable and adds one boolean hasPending query.
 */
package unnamed;

public interface PendingCheck extends Interpolation, Updatable
{
    public abstract boolean hasPending(Object[] args);
}
