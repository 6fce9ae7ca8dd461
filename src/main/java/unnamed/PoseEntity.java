package unnamed;

/** The monster whose arms model (LimbModel) holds its arms up in pose 1: only the member the model reads. */
public class PoseEntity extends Monster {
	/**
	 * 0 unless changed.
	 */
	protected int pose;

	public PoseEntity(World2 world) {
		super(world);
	}

	public int getPose(Object[] args) {
		return this.pose;
	}
}
