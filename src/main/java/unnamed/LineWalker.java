package unnamed;

/**
 * The cells of a thick line, in the frame where x is its main axis: for each step from lower's x to upper's x,
 * the box [lower.y, upper.y) x [lower.z, upper.z) moved by the two slopes times the steps taken.
 */
public class LineWalker {
	private final GridPos lower;
	private final GridPos upper;
	private final double slope1;
	private final double slope2;
	private int step;
	private int row;
	private int col;

	/**
	 * The y and z bounds of upper are exclusive, while its x is inclusive (see hasNext).
	 */
	public LineWalker(GridPos lower, GridPos upper, double slope1, double slope2) {
		this.lower = lower;
		this.upper = upper;
		this.slope1 = slope1;
		this.slope2 = slope2;
	}

	public boolean hasNext() {
		return this.lower.getX(new Object[0]) + this.step <= this.upper.getX(new Object[0]);
	}

	public GridPos nextCell(Object[] args) {
		int x = this.lower.getX(new Object[0]) + this.step;
		// Each step rounds its own offset: slope 0.5 adds 0, 1, 1, 2, 2 at steps 0 to 4 (half-way
		// values round up).
		int y = this.lower.getY(new Object[0]) + this.row + (int) Math.round(this.slope1 * this.step);
		int z = this.lower.getZ(new Object[0]) + this.col + (int) Math.round(this.slope2 * this.step);
		// z runs fastest, then y, then the step, so a box 2 wide and 3 high yields 6 cells per
		// step.
		if (++this.col >= this.upper.getZ(new Object[0]) - this.lower.getZ(new Object[0])) {
			this.col = 0;
			if (++this.row >= this.upper.getY(new Object[0]) - this.lower.getY(new Object[0])) {
				this.row = 0;
				this.step++;
			}
		}
		return new GridPos(x, y, z);
	}
}
