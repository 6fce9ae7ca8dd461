package unnamed;

/** Particles for the players near them: type, long distance, position, spread, speed, count and the type's arguments. */
public class PacketFactory {
	private final ParticleType type;
	private final boolean longDistance;
	private final float x;
	private final float y;
	private final float z;
	private final float offsetX;
	private final float offsetY;
	private final float offsetZ;
	private final float speed;
	private final int count;
	private final int[] arguments;

	/**
	 * The arguments array is kept as given, not copied. getArgumentCount gives the length each
	 * type takes: 2 for ITEM_CRACK, 1 for BLOCK_DUST, otherwise 0.
	 */
	public PacketFactory(ParticleType type, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int[] arguments) {
		this.type = type;
		this.longDistance = longDistance;
		this.x = x;
		this.y = y;
		this.z = z;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.speed = speed;
		this.count = count;
		this.arguments = arguments;
	}
}
