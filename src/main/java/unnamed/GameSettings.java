package unnamed;

/** Hooks that a mod loader's renderer would take over; no mod loader runs in this program, so none is active. */
public class GameSettings {
	public static final Hook firstPassHook = new Hook();
	public static final Hook secondPassHook = new Hook();

	/** Runs a vertex attribute through a hook; only an active hook is ever handed here. */
	public static void dispatch(Object... args) {
		throw new IllegalStateException("no hook is active");
	}

	public static class Hook {
		public boolean isActive(Object... args) {
			return false;
		}
	}
}
