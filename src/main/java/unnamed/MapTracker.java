package unnamed;

// A picture hung on a wall (the picture item, ShootEntityItem): its entity id, the block it hangs on, the way it faces
// and its title, which the tracker sends (WindowOpenPacket). No file names a picture: its title is empty.
public class MapTracker extends Enderman {
	// the longest title a picture is read with
	public static final int MAX_TITLE_LENGTH = 32;
	private final Direction facing;

	public MapTracker(World2 world, GridPos pos, Direction facing) {
		super(world, pos);
		this.facing = facing;
		this.setLeashHolder(new Object[]{facing});
	}

	public int getWindowId(Object[] args) {
		return this.getEntityId();
	}

	public BlockPos getPos(Object[] args) {
		return this.hangingPos;
	}

	public Direction getFacing(Object[] args) {
		return this.facing;
	}

	public String getTitle(Object[] args) {
		return "";
	}
}
