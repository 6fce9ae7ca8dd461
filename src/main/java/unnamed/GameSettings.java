package unnamed;

/** Hooks that a mod loader's renderer would take over; no mod loader runs in this program, so none is active. */
public class GameSettings {
	/**
	 * Every hook answers false to test, isActive, exists and isAvailable, so code that checks
	 * first always takes its plain path.
	 */
	public static final Hook firstPassHook = new Hook();
	public static final Hook secondPassHook = new Hook();
	public static final Hook stateFilter = new Hook();
	public static final Hook replacement = new Hook();
	public static final Hook layerOverrideHook = new Hook();
	public static final Hook rebuildHook = new Hook();
	public static final Hook renderLayerHooks = new Hook();
	public static final Hook canRenderInLayerHook = new Hook();
	public static final Hook setRenderLayerHook = new Hook();

	/** Runs a vertex attribute through a hook; only an active hook is ever handed here. */
	public static void dispatch(Object... args) {
		// Reached only by calling without checking the hook first, and that call fails loudly.
		throw new IllegalStateException("no hook is active");
	}

	/** Hands a block state to a hook that replaces it; only an active hook is ever handed here. */
	public static Object replaceState(Object... args) {
		throw new IllegalStateException("no hook is active");
	}

	/** Calls a hook; only an existing hook is ever handed here. */
	public static void invoke(Object... args) {
		throw new IllegalStateException("no hook is active");
	}

	public static boolean invokeBoolean(Object... args) {
		throw new IllegalStateException("no hook is active");
	}

	public static void invokeVoid(Object... args) {
		throw new IllegalStateException("no hook is active");
	}

	public static class Hook {
		/** Whether the hook takes this call: never, with no mod loader. */
		public boolean test(Object... args) {
			return false;
		}

		public boolean isActive(Object... args) {
			return false;
		}

		public boolean exists(Object... args) {
			return false;
		}

		public boolean isAvailable(Object... args) {
			return false;
		}
	}

	// the model baker's debug logs, off unless switched on
	public static final Trace lightDebug = new Trace();
	public static final Trace bakeDebug = new Trace();

	public static class Trace {
		/**
		 * Off by default. Nothing here switches it on.
		 */
		public boolean enabled;

		public boolean isEnabled() {
			return this.enabled;
		}
	}

	public static void logLight(Trace trace, Object[] args) {
		// Writes at log4j debug level without reading the trace's flag. deepToString spells out
		// nested arrays instead of printing their identity.
		org.apache.logging.log4j.LogManager.getLogger().debug("light " + java.util.Arrays.deepToString(args));
	}

	public static void logBake(Trace trace, Object[] args) {
		org.apache.logging.log4j.LogManager.getLogger().debug("bake " + java.util.Arrays.deepToString(args));
	}
}
