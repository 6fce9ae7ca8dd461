package unnamed;

/** How an item is seen when it is drawn: here, held by an entity seen from outside it. */
public class Camera {
	public enum Perspective {
		THIRD_PERSON,
		// an item lying on the ground
		GROUND
	}
}
