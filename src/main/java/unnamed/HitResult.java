package unnamed;

// What a ray or the crosshair hits: nothing, a block (at blockPos) or an entity (at hitVec).
public class HitResult {
	public final Type type;
	/**
	 * Null for an entity hit.
	 */
	private final GridPos blockPos;
	// The entity hit, under both names its readers use; null for a block or a miss.
	public final Entity5 entity;
	/**
	 * Always the same object as entity.
	 */
	public final Entity5 entityHit;
	// The point hit; for an entity, where it stands.
	public final Vec32 hitVec;
	// The face of the block hit, where the item's ray sets it (Material.rayTrace).
	public Direction side;

	public HitResult(Type type, GridPos blockPos) {
		this(type, null, blockPos);
	}

	public HitResult(Type type, Vec32 hitVec, GridPos blockPos) {
		this.type = type;
		this.blockPos = blockPos;
		this.entity = null;
		this.entityHit = null;
		this.hitVec = hitVec;
	}

	public HitResult(Entity5 entity) {
		this.type = Type.ENTITY;
		this.blockPos = null;
		this.entity = entity;
		this.entityHit = entity;
		// For an entity this is its position when the result is made, not the exact point the ray
		// met.
		this.hitVec = new Vec32(entity.posX, entity.posY, entity.posZ);
	}

	public GridPos getBlockPos(Object... args) {
		return this.blockPos;
	}

	public enum Type {
		MISS,
		BLOCK,
		ENTITY
	}
}
