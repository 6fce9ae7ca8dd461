package unnamed;

/** A chest-like block entity with a lid, drawn by BlockEntityRenderer; no block of the files makes one yet. */
public class TileEntity extends BlockEntity {
	// how far the lid is open (0 shut, 1 open), this frame and the last
	public float lidAngle, prevLidAngle;

	/** Whether it stands in a world (else it is drawn as an item, facing south). */
	public boolean isPlaced(Object[] args) {
		// A set position means it is placed.
		return this.pos != null;
	}

	// no facing is kept for it: drawn facing south
	public int getFacing(Object[] args) {
		// Always 0, the south facing it is drawn with.
		return 0;
	}
}
