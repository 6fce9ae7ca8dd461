package unnamed;

// The HUD's drawing base: ClientFlags' drawing and flags, plus the guards the HUD parts read.
public class Environment extends ClientFlags {
	/** key, values: the translated text. */
	public static String format(Object... args) {
		// args[1] must be an Object array; a lone value throws ClassCastException.
		return I18n.format((String) args[0], (Object[]) args[1]);
	}

	// DelegatingEntryList's guard: true lists all its buttons
	public static boolean isReady() {
		return true;
	}

	// read as `if (flag) break;` after a branch's own work: true skips the other branch
	public static boolean isPrimaryFlag() {
		// These are constants: changing one flips the branch in every caller at once.
		return true;
	}

	// read as `if (!flag) return;` after a branch's own work: false ends it there
	public static boolean isSecondaryFlag() {
		return false;
	}

	// read as `if (!flag) return;` inside loops: true lets them run
	public static boolean checkFlag() {
		return true;
	}

	// read as `if (flag) break;` inside a search loop: false lets it run
	public static boolean checkAltFlag() {
		return false;
	}

	// read as `if (!flag) break;` inside loops and `flag ? width : 0`: true keeps the normal path
	public static boolean isActive() {
		return true;
	}

	// read as `if (!flag) break;` after each case of a chain: false ends the chain at the first match
	public static boolean isValid() {
		return false;
	}

	// read as `if (name == null) continue;` in the resource packs' namespace loops: null lists every namespace
	public static String current() {
		return null;
	}

	/**
	 * Always null, like current.
	 */
	public static String currentName() {
		return null;
	}
}
