package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

// display options checked while the GL capabilities are set up
public class ArrayUtil {
	private static final Logger LOGGER = LogManager.getLogger();

	public static void initialize(Object[] args) {
		// glGetString needs a GL context current on this thread, so this must run after the
		// context is created.
		LOGGER.info("GL: " + GL11.glGetString(GL11.GL_RENDERER) + ", version " + GL11.glGetString(GL11.GL_VERSION) + ", " + GL11.glGetString(GL11.GL_VENDOR));
	}

	// no option in this build turns buffer objects or framebuffers off
	public static boolean isAnaglyph(Object... args) {
		return false;
	}

	// a guard array tested against null: none is set
	public static int[] getFlags(Object... args) {
		return null;
	}

	public static boolean isVignetteEnabled(Object... args) {
		return false;
	}

	public static boolean isVboBlocked(Object[] args) {
		return false;
	}

	public static boolean isFramebufferBlocked(Object[] args) {
		return false;
	}

	public static boolean isFramebufferDisabled(Object[] args) {
		return false;
	}

	// an int array of the layers' cache
	public static int[] createIntArray(int size) {
		return IntCache.getIntCache(new Object[]{size});
	}

	// args: size
	public static int[] allocate(Object[] args) {
		return createIntArray((Integer) args[0]);
	}

	// the rule files' helpers: a warning in the log, a line split at any of the given characters, numbers read with a
	// value for text that is none, whether a resource is there, and an int array as text
	public static void warn(Object[] args) {
		LOGGER.warn((String) args[0]);
	}

	public static String[] tokenize(Object[] args) {
		// Every character of the second argument is a delimiter, and empty tokens are dropped. For
		// example, "a,,b" split on "," gives {"a", "b"}.
		java.util.StringTokenizer tokens = new java.util.StringTokenizer((String) args[0], (String) args[1]);
		String[] parts = new String[tokens.countTokens()];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = tokens.nextToken();
		}
		return parts;
	}

	public static int parseInt(Object[] args) {
		try {
			// The text is trimmed first, so " 7 " gives 7. On null or bad text the fallback
			// args[1] is returned, and it must be a boxed Integer.
			return Integer.parseInt(((String) args[0]).trim());
		} catch (RuntimeException e) {
			return (Integer) args[1];
		}
	}

	public static float parseFloat(Object[] args) {
		try {
			return Float.parseFloat(((String) args[0]).trim());
		} catch (RuntimeException e) {
			// This works the same way; the fallback args[1] must be a boxed Float.
			return (Float) args[1];
		}
	}

	public static boolean hasResource(Object[] args) {
		try {
			// Any exception from the lookup counts as the resource being missing.
			GameContext.getInstance().getResourceManager().getResource(args[0]);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static String arrayToString(Object[] args) {
		// For example, {1, 2} gives "[1, 2]".
		return java.util.Arrays.toString((int[]) args[0]);
	}

	// no option in this build gives the effects colours of their own
	public static boolean isDebugEnabled(Object[] args) {
		return false;
	}
}
