package unnamed;

/** A setting that is one constant of an enum (a module's mode). */
public class EnumOption<E extends Enum<E>> extends Element<E> {
	// the entity the world is seen from and its view's yaw and pitch, as RenderManager keeps them for the renderers
	public static Entity2 focusedEntity;
	/**
	 * Static: one camera state is shared by every option.
	 */
	public static float cameraYaw;
	public static float cameraPitch;

	public EnumOption(String name, E defaultValue) {
		super(name, defaultValue);
	}

	@Override
	@SuppressWarnings("unchecked")
	public E getValue(Object[] args) {
		return (E) super.getValue(args);
	}

	@Override
	public Object fromString(Object[] args) {
		// getDeclaringClass keeps constants with their own bodies resolving to the enum. The match
		// is exact and case-sensitive: an unknown name throws IllegalArgumentException, and null
		// throws NullPointerException.
		return Enum.valueOf(this.getDefaultValue().getDeclaringClass(), (String) args[0]);
	}
}
