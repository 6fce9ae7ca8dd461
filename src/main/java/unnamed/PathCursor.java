/*
 * Walks an array of path nodes with an index and an adjustable size. The size marks the logical
 * end used by isFinished and getLast. Node positions are turned into world coordinates centred for
 * an entity's width, and two paths can be compared node by node.
 */
package unnamed;

public class PathCursor {
    private final GridPos2[] nodes;
    private int index;
    private int size;

    public PathCursor(GridPos2[] points) {
        this.nodes = points;
        // Size starts at the array length, and setSize can move the logical end.
        this.size = points.length;
    }

    public void advance(Object[] args) {
        this.index++;
    }

    public boolean isFinished(Object[] args) {
        return this.index >= this.size;
    }

    public GridPos2 getLast(Object[] args) {
        // Null when size is 0; otherwise the node at size - 1, not at the array's end.
        return size > 0 ? nodes[size - 1] : null;
    }

    public GridPos2 getNode(Object[] args) {
        int n = (Integer) args[0];
        return nodes[n];
    }

    public int getSize(Object[] args) {
        return this.size;
    }

    public void setSize(Object[] args) {
        this.size = (Integer) args[0];
    }

    public int getIndex(Object[] args) {
        return this.index;
    }

    public void setIndex(Object[] args) {
        this.index = (Integer) args[0];
    }

    public Vec32 getNodePosition(Object[] args) {
        Entity2 entity = (Entity2) args[0];
        int n = (Integer) args[1];
        // The offset is (int)(width + 1) * 0.5, so a width of 0.6 gives 0.5 and a width of 1.4
        // gives 1.0; y gets no offset.
        double d = (double)this.nodes[n].xCoord + (double)((int)(entity.width + 1.0F)) * 0.5D;
        double d2 = nodes[n].yCoord;
        double d3 = (double)this.nodes[n].zCoord + (double)((int)(entity.width + 1.0F)) * 0.5D;
        return new Vec32(d, d2, d3);
    }

    public Vec32 getCurrentPosition(Object[] args) {
        Entity2 entityIn = (Entity2) args[0];
        return this.getNodePosition(new Object[]{entityIn, this.index});
    }

    public boolean isSamePath(Object[] args) {
        PathCursor other = (PathCursor) args[0];
        boolean flag = Controller2.getFlag();
        if (other == null) {
            return false;
        } else if (other.nodes.length != this.nodes.length) {
            return false;
        } else {
            for (int k = 0; k < this.nodes.length; ++k) {
                int x = this.nodes[k].xCoord;
                // With the Controller2 flag set, the result is just whether the first node's x is
                // odd.
                if (flag) {
                    return (x & 1) != 0;
                }
                if (x != other.nodes[k].xCoord || this.nodes[k].yCoord != other.nodes[k].yCoord || this.nodes[k].zCoord != other.nodes[k].zCoord) {
                    return false;
                }
                if (flag) {
                    break;
                }
            }

            return true;
        }
    }

    public boolean endsAt(Object[] args) {
        Vec32 vec = (Vec32) args[0];
        GridPos2 bs = this.getLast(new Object[0]);
        // Only x and z are compared, after truncating the vector toward zero, so 3.9 matches a
        // node x of 3 and y is ignored.
        return bs == null ? false : bs.xCoord == (int)vec.xCoord && bs.zCoord == (int)vec.zCoord;
    }
}
