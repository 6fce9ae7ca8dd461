package unnamed;

/** The kinds of component the module registry takes. */
public final class ComponentGroup {
	/** A module handed to the registry to be created anew. */
	public abstract static class ComponentBase extends Module {
	}
}
