package unnamed;

// What the crosshair points at: nothing, a block (at blockPos) or an entity.
public class HitResult {
	public final Type type;
	private final GridPos blockPos;

	public HitResult(Type type, GridPos blockPos) {
		this.type = type;
		this.blockPos = blockPos;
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
