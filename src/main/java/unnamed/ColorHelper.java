package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

// shader-side settings the vertex writer and the classpath pack read
public class ColorHelper {
	// name of the pack served from the classpath
	public static final String NAME = "classpath";
	// name of the pack that holds nothing: no pack chosen
	public static final String DEFAULT_NAME = "";
	// generic vertex attribute slots for mid texture coordinate, tangent and entity data
	public static int uvLocation = 11;
	public static int tangentLocation = 12;
	public static int midLocation = 10;

	// the shader settings are kept in the game's options file, each under its ShaderOption's name or a plain one of ours
	public static final String packsDirName = "shaders";
	// the options file the settings were read from; null until loadData
	public static OptionsManager data;
	/**
	 * baseDir and packsDir are set by loadData.
	 */
	public static File baseDir;
	public static File packsDir;
	// the pack in use, a folder or zip in packsDir; empty for none
	public static String packName = "";
	// the options that the chosen pack's files define
	public static MatrixHelper[] packOptions = new MatrixHelper[0];
	public static int antialiasing;
	public static boolean normalMap = true;
	public static boolean specularMap = true;
	public static float renderResMul = 1.0F;
	public static float shadowResMul = 1.0F;
	public static float handDepthMul = 0.125F;
	public static boolean cloudShadow = true;
	public static boolean tweakBlockDamage;
	public static boolean shadowClipFrustrum = true;
	// the shadow pass's reach in blocks (0: none, every render chunk) and the sun path's tilt in degrees
	public static float shadowDistance;
	public static float angleDegrees;
	public static final Choice oldHandLight = new Choice();
	public static final Choice oldLighting = new Choice();
	public static final String[] texMinFilterNames = {"plain", "blocky steps", "blended steps"};
	public static final String[] texMagFilterNames = {"blocky", "smooth"};
	public static int texMinFilterB;
	public static int texMinFilterN;
	public static int texMinFilterS;
	public static int texMagFilterN;
	public static int texMagFilterS;
	// the graphics driver, shown at the bottom of the settings screen
	public static String statusName = "";
	public static String statusVersion = "";
	public static String statusDetails = "";

	// reads the settings from the game object's options file and makes the packs folder
	public static void loadData(Object... args) {
		GameContext game = GameContext.getInstance();
		data = game.getOptionsManager();
		baseDir = game.gameDir;
		packsDir = new File(baseDir, packsDirName);
		// The result is ignored; a folder that already exists is fine.
		packsDir.mkdirs();
		// The first unparsable number ends this block. The settings after it keep their current
		// values, while the ones before it are already read.
		try {
			// Read first, because loadPackOptions uses packName.
			packName = get("PACK_IN_USE", packName);
			loadPackOptions();
			antialiasing = Integer.parseInt(get("ANTIALIASING", antialiasing));
			normalMap = Boolean.parseBoolean(get("NORMAL_MAP", normalMap));
			specularMap = Boolean.parseBoolean(get("SPECULAR_MAP", specularMap));
			renderResMul = Float.parseFloat(get("RENDER_RES_MUL", renderResMul));
			shadowResMul = Float.parseFloat(get("SHADOW_RES_MUL", shadowResMul));
			handDepthMul = Float.parseFloat(get("HAND_DEPTH_MUL", handDepthMul));
			cloudShadow = Boolean.parseBoolean(get("CLOUD_SHADOW", cloudShadow));
			tweakBlockDamage = Boolean.parseBoolean(get("TWEAK_BLOCK_DAMAGE", tweakBlockDamage));
			shadowClipFrustrum = Boolean.parseBoolean(get("SHADOW_CLIP_FRUSTRUM", shadowClipFrustrum));
			// The modulo brings a stored value of 3 or more back into 0 to 2, the range the name
			// arrays and Choice use.
			oldHandLight.value = Integer.parseInt(get("OLD_HAND_LIGHT", oldHandLight.value)) % 3;
			oldLighting.value = Integer.parseInt(get("OLD_LIGHTING", oldLighting.value)) % 3;
			texMinFilterB = Integer.parseInt(get("TEX_MIN_FIL_B", texMinFilterB)) % 3;
			texMinFilterN = Integer.parseInt(get("BUMP_MAP_FAR_FILTER", texMinFilterN)) % 3;
			texMinFilterS = Integer.parseInt(get("SHINE_MAP_FAR_FILTER", texMinFilterS)) % 3;
			texMagFilterN = Integer.parseInt(get("TEX_MAG_FIL_N", texMagFilterN)) % 2;
			texMagFilterS = Integer.parseInt(get("TEX_MAG_FIL_S", texMagFilterS)) % 2;
		} catch (NumberFormatException e) {
			Config2.log(new Object[]{"Bad shader setting in the options file: " + e.getMessage()});
		}
		// GL strings can only be queried once a display exists; otherwise the status texts keep
		// their earlier values.
		if (Display.isCreated()) {
			statusName = String.valueOf(GL11.glGetString(GL11.GL_VENDOR));
			statusVersion = String.valueOf(GL11.glGetString(GL11.GL_VERSION));
			statusDetails = String.valueOf(GL11.glGetString(GL11.GL_RENDERER));
		}
	}

	// reads the options out of every file of the chosen pack, a folder or a zip file
	public static void loadPackOptions(Object... args) {
		File pack = new File(packsDir, packName);
		List<String> files = new ArrayList<>();
		try {
			if (pack.isDirectory()) {
				try (Stream<Path> paths = Files.walk(pack.toPath())) {
					// Paths are made relative to the pack with '/' separators, the form zip entry
					// names have, so a folder and a zip list the same names.
					paths.filter(Files::isRegularFile).forEach(path -> files.add(pack.toPath().relativize(path).toString().replace('\\', '/')));
				}
			} else if (pack.isFile()) {
				try (ZipFile zip = new ZipFile(pack)) {
					zip.stream().filter(entry -> !entry.isDirectory()).forEach(entry -> files.add(entry.getName()));
				}
			}
		} catch (IOException e) {
			// A listing that fails partway is logged, and the options are loaded from whatever
			// names were collected.
			Config2.log(new Object[]{"Cannot list the shader pack " + pack + ": " + e});
		}
		ResourceLoader loader = packName.equals(DEFAULT_NAME) ? new NullResourceLoader() : packName.equals(NAME) ? new ClasspathResourceLoader() : new PackResourceLoader(pack);
		packOptions = ResourceLoader2.loadEntries(new Object[]{loader, files.toArray(new String[0]), new ArrayList<Integer>()});
	}

	private static String get(String name, Object value) {
		OptionEntry entry = data.getEntry(name);
		// A missing entry yields the field's current value as text, so that value survives the
		// parse.
		return entry != null ? entry.getValue() : String.valueOf(value);
	}

	// writes the settings into the options file and the file to disk
	public static void save(Object... args) {
		// With nothing read yet, loadData runs first and sets every field from the file before
		// they are written back.
		if (data == null) {
			loadData();
		}
		data.put("PACK_IN_USE", packName);
		applyAntialiasing();
		data.put("NORMAL_MAP", normalMap);
		data.put("SPECULAR_MAP", specularMap);
		applyRenderResMul();
		applyShadowResMul();
		data.put("HAND_DEPTH_MUL", handDepthMul);
		data.put("CLOUD_SHADOW", cloudShadow);
		data.put("TWEAK_BLOCK_DAMAGE", tweakBlockDamage);
		data.put("SHADOW_CLIP_FRUSTRUM", shadowClipFrustrum);
		data.put("OLD_HAND_LIGHT", oldHandLight.value);
		applyOldLighting();
		data.put("TEX_MIN_FIL_B", texMinFilterB);
		data.put("BUMP_MAP_FAR_FILTER", texMinFilterN);
		data.put("SHINE_MAP_FAR_FILTER", texMinFilterS);
		data.put("TEX_MAG_FIL_N", texMagFilterN);
		data.put("TEX_MAG_FIL_S", texMagFilterS);
		// put only changes the options in memory; this writes them to disk.
		data.flush();
	}

	// off, 2x, 4x
	public static void cycleAntialiasing(Object... args) {
		// 0, 2, 4, then back to 0. Any value of 4 or more becomes 0.
		antialiasing = antialiasing >= 4 ? 0 : antialiasing + 2;
	}

	// the apply methods put a changed setting into the options file (written out by save)
	public static void applyAntialiasing(Object... args) {
		data.put("ANTIALIASING", antialiasing);
	}

	public static void applyRenderResMul(Object... args) {
		data.put("RENDER_RES_MUL", renderResMul);
	}

	public static void applyShadowResMul(Object... args) {
		data.put("SHADOW_RES_MUL", shadowResMul);
	}

	public static void applyOldLighting(Object... args) {
		data.put("OLD_LIGHTING", oldLighting.value);
	}

	// the text of a setting that has no text of its own on its button: the texture filters
	public static String formatSetting(ShaderOption option) {
		switch (option) {
			case TEX_MIN_FIL_B:
				// The stored index must be within the array, or this throws.
				return texMinFilterNames[texMinFilterB];
			case TEX_MAG_FIL_N:
				return texMagFilterNames[texMagFilterN];
			case TEX_MAG_FIL_S:
				return texMagFilterNames[texMagFilterS];
			default:
				return "";
		}
	}

	// name: whether a name a shader pack's option file gives is usable (letters, digits and underscores)
	public static boolean isValidColor(Object... args) {
		String name = (String) args[0];
		// Null or empty is rejected; the + needs at least one character.
		return name != null && name.matches("[A-Za-z0-9_]+");
	}

	// a setting that is the pack's default, on or off
	public static class Choice {
		public int value;

		public void cycle(Object... args) {
			// Cycles 0, 1, 2, 0.
			this.value = (this.value + 1) % 3;
		}

		public String getValue() {
			return this.value == 0 ? "as the pack says" : this.value == 1 ? Text.getOnText() : Text.getOffText();
		}
	}

	// the colour a shader mixes into the entity drawn next (a hurt mob's red)
	public static float[] entityColor = new float[4];

	public static void setColor(Object[] args) {
		for (int i = 0; i < 4; i++) {
			// Four Float values, copied in order. Fewer than four throws.
			entityColor[i] = (Float) args[i];
		}
	}

	public static float getDistance(Object... args) {
		return shadowDistance;
	}

	// a shader pack's glowing-eyes pass begins (ScreenRenderer); no pack program is built, so nothing changes
	public static void beginGlow(Object... args) {
	}

	// the light on a block face by its side while a pack is in use (plain values of our own)
	public static float downShade = 0.5F;
	public static float northSouthShade = 0.8F;
	public static float eastWestShade = 0.6F;

	// whether the custom glint of entities is left out while a shader pack is in use: no, it is drawn
	public static boolean skipWithShaders;
}
