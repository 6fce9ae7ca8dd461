/*
 * A Handle with paired start and stop callbacks taking argument arrays.
 */
package unnamed;

public interface Lifecycle extends Handle {
    public void onStart(Object[] args);

    public void onStop(Object[] args);
}
