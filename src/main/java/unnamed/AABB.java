package unnamed;

/** An axis-aligned box; the members grow with their callers. */
public class AABB {
	public double minX;
	public double minY;
	public double maxX;
	public double maxY;
}
