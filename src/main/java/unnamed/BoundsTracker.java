/*
 * Holds a grid position, an owning block and a bounding box, each read and replaced through
 * accessors that take an argument array. updateBounds replaces the box with the unit cube at a
 * given position when the owner is an EmptySpawnRule.
 */
package unnamed;

public final class BoundsTracker extends Value {

  private GridPos target;

  private Block owner;

  private AABB bounds;


  public BoundsTracker(GridPos target, Block owner, AABB bounds) {
    super();
    int[] cache = ItemUseEvent.getCache();
    this.target = target;
    int[] cacheRef = cache;
    this.owner = owner;
    this.bounds = bounds;
    if (cacheRef != null) {
      Entity2.check(!Entity2.isActive());
    }
  }

  public GridPos getTarget(Object[] args) {
    return this.target;
  }

  /**
   * args[0] must be a GridPos or the cast throws ClassCastException; a null element is stored as
   * is.
   */
  public void setTarget(Object[] args) {
    this.target = (GridPos)args[0];
  }

  public Block getOwner(Object[] args) {
    return this.owner;
  }

  public void setOwner(Object[] args) {
    this.owner = (Block)args[0];
  }

  public AABB getBounds(Object[] args) {
    return this.bounds;
  }

  public void setBounds(Object[] args) {
    this.bounds = (AABB)args[0];
  }

  /**
   * Example: position (2,5,-3) gives a box from (2,5,-3) to (3,6,-2), one block along each axis.
   */
  public void updateBounds(Object[] args) {
    GridPos p = (GridPos)args[0];
    if (this.owner instanceof EmptySpawnRule && p.getY(new Object[0]) <= p.getY(new Object[0])) {
      double x1 = (double)p.getX(new Object[0]);
      double y1 = (double)p.getY(new Object[0]);
      double z1 = (double)p.getZ(new Object[0]);
      double x2 = (double)p.getX(new Object[0]) + 1.0D;
      double y2 = (double)p.getY(new Object[0]) + 1.0D;
      double z2 = (double)p.getZ(new Object[0]) + 1.0D;
      // AABB.create reads the minimum corner first, then the maximum. The slots are filled in
      // reverse order, but each index still holds its fixed coordinate.
      Object[] args2 = new Object[6];
      args2[5] = z2;
      args2[4] = y2;
      args2[3] = x2;
      args2[2] = z1;
      args2[1] = y1;
      args2[0] = x1;
      AABB bb = AABB.create(args2);
      this.setBounds(new Object[]{bb});
    }
  }

}
