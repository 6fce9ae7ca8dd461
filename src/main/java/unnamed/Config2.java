package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The shader side's way to the game object, its settings and the log.
public class Config2 {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Null until setEntities runs; the same array is handed back.
	 */
	private static Entity2[] entities;

	// Guard for YawHelper: null keeps its factors as they are.
	public static Entity2[] getEntities() {
		return entities;
	}

	public static void setEntities(Entity2[] value) {
		entities = value;
	}

	// whether textures get the shaders' normal and specular maps: no such path is built, so the plain one is taken
	public static boolean isSupported(Object... args) {
		return false;
	}

	// whether a shader pack is in use
	public static boolean isEnabled(Object... args) {
		return !ColorHelper.packName.isEmpty();
	}

	// whether blocks are drawn with mipmaps: no, so cutout blocks keep the plain cutout layer
	public static boolean isMipmaps(Object... args) {
		return false;
	}

	// whether the chunk's vertices go through the shader pipeline's preprocessing: none runs here
	public static boolean isPreprocessEnabled(Object... args) {
		return false;
	}

	// whether a sneaking light-giving entity lights as far as a standing one: no, its light is weakened
	public static boolean isFullRangeEnabled(Object... args) {
		return false;
	}

	// whether the viewer's own held light counts: yes
	public static boolean isPlayerLightEnabled(Object... args) {
		return true;
	}

	// value, min, max
	public static int clampInt(Object... args) {
		// Example: (15, 0, 10) gives 10 and (-3, 0, 10) gives 0. When min exceeds max the result
		// is min.
		return Math.max((Integer) args[1], Math.min((Integer) args[2], (Integer) args[0]));
	}

	public static double clampDouble(Object... args) {
		return Math.max((Double) args[1], Math.min((Double) args[2], (Double) args[0]));
	}

	// message
	public static void log(Object... args) {
		LOGGER.info(String.valueOf(args[0]));
	}

	// message: a class that could not be found
	public static void reportMissing(Object... args) {
		LOGGER.warn(String.valueOf(args[0]));
	}

	// message
	public static void logError(Object... args) {
		LOGGER.error(String.valueOf(args[0]));
	}

	// array, element: a copy of the array, of its own type, with the element added at its end
	public static Object append(Object... args) {
		int n = java.lang.reflect.Array.getLength(args[0]);
		// The copy keeps the array's runtime type, so a String[] stays a String[]. An element that
		// does not fit makes Array.set throw.
		Object copy = java.lang.reflect.Array.newInstance(args[0].getClass().getComponentType(), n + 1);
		System.arraycopy(args[0], 0, copy, 0, n);
		java.lang.reflect.Array.set(copy, n, args[1]);
		return copy;
	}

	// name, otherName: whether they are the same name (two nulls are)
	public static boolean namesMatch(Object... args) {
		return java.util.Objects.equals(args[0], args[1]);
	}

	public static GameContext getClient(Object... args) {
		return GameContext.getInstance();
	}

	// the game's settings
	public static Container getCurrent(Object... args) {
		return GameContext.getInstance().settings;
	}

	// int array: its values split by ", " (empty for null)
	public static String arrayToString(Object... args) {
		int[] values = (int[]) args[0];
		StringBuilder text = new StringBuilder();
		// A null array gives "".
		for (int i = 0; values != null && i < values.length; i++) {
			text.append(i > 0 ? ", " : "").append(values[i]);
		}
		return text.toString();
	}

	// whether the game is there to load resources for
	public static boolean isReady(Object... args) {
		return GameContext.getInstance() != null;
	}

	// the selected resource packs, the lowest first
	public static ResourcePack[] getResourcePacks(Object... args) {
		return GameContext.getInstance().getResourceManager().getPacks().toArray(new ResourcePack[0]);
	}

	public static DefaultResourcePack getDefaultResourcePack(Object... args) {
		return new DefaultResourcePack();
	}

	// location: its stream through the resource manager (the selected packs, then the classpath)
	public static java.io.InputStream getResourceStream(Object... args) throws java.io.IOException {
		return GameContext.getInstance().getResourceManager().getResource(args[0]).getInputStream();
	}

	public static TextureManager getTextureManager(Object... args) {
		return GameContext.getInstance().getTextureManager();
	}

	// message
	public static void logWarn(Object... args) {
		LOGGER.warn(String.valueOf(args[0]));
	}

	// text, default: the text as a boolean, the default when it is neither "true" nor "false"
	public static boolean parseBoolean(Object... args) {
		String text = args[0] == null ? "" : ((String) args[0]).trim();
		// Example: " TRUE " gives true, while "yes" or null gives the default.
		return text.equalsIgnoreCase("true") || !text.equalsIgnoreCase("false") && (Boolean) args[1];
	}

	// first, second: one array of the first's type holding both, the first's elements first
	public static Object[] mergeArrays(Object... args) {
		Object[] first = (Object[]) args[0];
		Object[] second = (Object[]) args[1];
		// The result has the first array's runtime type; an element of the second that does not
		// fit it throws ArrayStoreException.
		Object[] merged = java.util.Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, merged, first.length, second.length);
		return merged;
	}
}
