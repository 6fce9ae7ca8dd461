package unnamed;

// Where a dispenser acts from: its world, its block's middle, its position, its metadata and its block entity.
public interface NumericSource {
	World2 getBase(Object... args);

	/**
	 * These three doubles give the middle of the dispenser's block.
	 */
	double getMinimum(Object... args);

	double getMaximum(Object... args);

	double getCenterZ(Object... args);

	GridPos getCurve(Object... args);

	int getCount(Object... args);

	BlockEntity getRange(Object... args);
}
