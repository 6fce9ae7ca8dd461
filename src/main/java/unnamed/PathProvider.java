/*
 * Adds to IInventory an index lookup, an occupancy test and a placement check, each taking an
 * argument array.
 */
package unnamed;

public interface PathProvider extends IInventory {
    int[] getIndices(Object[] args);

    boolean isOccupied(Object[] args);

    boolean canPlace(Object[] args);
}
