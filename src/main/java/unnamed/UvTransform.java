package unnamed;

// A turn of a model: where a face ends up and which vertex slot a face's vertex takes.
public interface UvTransform {
	Direction rotatedDirection(Direction facing);

	/**
	 * Returns the slot a face's vertex moves to; the identity returns it unchanged.
	 */
	int uvIndex(Direction facing, int vertexIndex);

	String describe();
}
