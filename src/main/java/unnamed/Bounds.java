/*
 * Tests axis-aligned boxes against a culling shape placed at a movable center. apply records the
 * center, and isWithin shifts each box by that center before asking the shape whether it
 * intersects, so apply should run before any test; matches unpacks an AABB into the same six-bound
 * call.
 */
package unnamed;

public class Bounds implements Filter
{
    private FrustumCuller shape;

    private double centerX;
    private double centerY;
    private double centerZ;

    public Bounds ()
    {
        // With no argument, the shape comes from CullerProvider called with an empty argument
        // array.
        this (CullerProvider.getInstance (new Object[0]));
    }

    public Bounds (FrustumCuller shape)
    {
        this.shape = shape;
    }

    @Override
    public void apply (Object[] os)
    {
        // Expects boxed Double values for x, y and z; any other boxed type fails the cast.
        double x = (Double) os[0];
        double y = (Double) os[1];
        double z = (Double) os[2];
        this.centerX = x;
        this.centerY = y;
        this.centerZ = z;
    }

    public boolean isWithin (Object[] os)
    {
        double minX = (Double) os[0];
        double minY = (Double) os[1];
        double minZ = (Double) os[2];
        double maxX = (Double) os[3];
        double maxY = (Double) os[4];
        double maxZ = (Double) os[5];
        return this.shape.intersectsBox(new Object[]{minX - this.centerX, minY - this.centerY, minZ - this.centerZ, maxX - this.centerX, maxY - this.centerY, maxZ - this.centerZ});
    }

    @Override
    public boolean matches (Object[] os)
    {
        AABB view = (AABB) os[0];
        return this.isWithin(new Object[]{view.minX, view.minY, view.minZ, view.maxX, view.maxY, view.maxZ});
    }
}
