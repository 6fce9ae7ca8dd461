package unnamed;

import org.lwjgl.util.vector.Vector3f;

// A model element's turn: about a point (in sixteenths), on one axis, by an angle in degrees, stretched back or not.
public class TextureMaterial {
	public final Vector3f origin;
	public final Direction.Axis axis;
	public final float angle;
	public final boolean rescale;

	/**
	 * The origin vector is kept, not copied, so changing it later moves the turn.
	 */
	public TextureMaterial(Vector3f origin, Direction.Axis axis, float angle, boolean rescale) {
		this.origin = origin;
		this.axis = axis;
		this.angle = angle;
		this.rescale = rescale;
	}
}
