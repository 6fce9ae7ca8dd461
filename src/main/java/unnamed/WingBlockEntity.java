package unnamed;

/** A block entity with an open book hovering over it (drawn by HeldItemRenderer3); no block of the build makes one yet. */
public class WingBlockEntity extends BlockEntity {
	/**
	 * The tick counter for the book's motion. Each prev field keeps the previous tick's value.
	 */
	public int age;
	// the book's turn (radians), how far its pages are turned and how far it is open: now and the last tick
	public float rotation, prevRotation, wing, prevWing, flap, prevFlap;
}
