/*
 * A mutable cell with x and y coordinates and flags that start at zero.
 */
package unnamed;

public class GridCell
{
    public int x = 0;
    public int y = 0;
    public int flags = 0;

    public GridCell(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
