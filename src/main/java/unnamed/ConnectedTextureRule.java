/*
 * Parses one properties description of a texture-matching rule into public fields, checks it, and
 * later turns it into registered atlas sprites and baked Bucket models. The constructor takes the
 * base name and folder from the file path, then parses the method, matched ids, tile map, texture
 * name, range lists, variants and numeric settings; bad input is warned about and replaced by a
 * default or null. initSprites and initTileSprites then register textures with a TextureAtlas and
 * build the default and per-tile models, which getSpriteFor picks between. Property keys, messages
 * and several numbers come from decodeString and decodeInt, which read tables built once in the
 * static initializer and cache each result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

/**
 * Every field is public and mutable except the cached texture size; the constructor writes the
 * parsed fields, and the two init methods write the location, handle and sprite fields afterwards.
 */
public class ConnectedTextureRule
{
	public String baseName;
	public String basePath;
	/**
	 * 0 means the method property named an unknown value and makes isValid fail; 1 enables sprite
	 * registration and per-tile models, 2 requires edgeList, and 3 allows texture to stay null.
	 */
	public int method;
	/**
	 * Sorted, distinct, non-negative ids, or null when neither id property is present.
	 */
	public int[] matchBlocks;
	public String texture;
	/**
	 * Keys keep their full prefix, values are already run through resolvePath; null rather than
	 * empty when no key has the prefix.
	 */
	public Map<String, String> tileMap;
	public NumberRange matchBiomes;
	public boolean linkable;
	/**
	 * Only parsed when the biome property is present, otherwise it keeps 0.
	 */
	public int minHeight;
	public NumberRange faceList;
	public NumberRange edgeList;
	public NumberRange extraList;
	public TextureVariant[] variants;
	public int blockLayer;
	public float minBrightness;
	public float maxBrightness;
	public int minLevel;
	public float opacity;
	public int maxLevel;
	public ResourceLocation textureLocation;
	/**
	 * Filled by initSprites with one location per tileMap key, replaced on each call.
	 */
	public Map tileLocations;
	public TextureAtlasSprite textureHandle;
	/**
	 * Only gets entries when method is 1; for other methods initSprites leaves it empty.
	 */
	public Map tileHandles;
	/**
	 * Null until initTileSprites runs, so getSpriteFor returns null before that.
	 */
	public Bucket defaultSprite;
	/**
	 * Created lazily, so it stays null when no tile key passes the name test in initTileSprites.
	 */
	public Map<String, Bucket> tileSprites;
	/**
	 * A value of 0 or less means the size has not been measured yet; getTextureWidth and
	 * getTextureHeight fill these on first use.
	 */
	private int textureWidth;
	private int textureHeight;
	public static final int TYPE_NONE = 0;
	public static final int TYPE_DEFAULT = 1;
	
	/**
	 * path must be non-null, since fileBaseName and parentPath call lastIndexOf on it; properties
	 * supplies every setting, and a missing key leaves the default shown below.
	 */
	public ConnectedTextureRule(Properties properties, String path)
	{
		// These defaults are either overwritten below or used as fallbacks, e.g. blockLayer stays
		// 1 when its property is absent or not a number.
		this.baseName = null;
		this.basePath = null;
		this.method = 1;
		this.matchBlocks = null;
		this.texture = null;
		this.tileMap = null;
		this.matchBiomes = null;
		this.linkable = false;
		this.minHeight = 0;
		this.faceList = null;
		this.edgeList = null;
		this.extraList = null;
		this.variants = null;
		this.blockLayer = 1;
		this.minBrightness = 0.0F;
		this.maxBrightness = 0.0F;
		this.minLevel = 0;
		this.opacity = 1.0F;
		this.maxLevel = 0;
		this.textureLocation = null;
		this.textureHandle = null;
		this.tileHandles = null;
		this.defaultSprite = null;
		this.tileSprites = null;
		this.textureWidth = 0;
		this.textureHeight = 0;
		// basePath must be set before tileMap and texture, because both resolve their paths
		// against it.
		this.baseName  = fileBaseName(path);
		this.basePath  = parentPath(path);
		String method  = properties.getProperty(decodeString(28486, 24759));
		this.method    = parseMethod(method);
		String blocks1 = properties.getProperty(decodeString(28499, 31805));
		String blocks2 = properties.getProperty(decodeString(28511, -26008));
		// The first id property wins; the second is read only when the first is absent.
		this.matchBlocks = parseIntRanges(blocks1, blocks2);
		// tileMap is built before texture because buildTextureName falls back to one of its
		// entries.
		this.tileMap   = filterTileProperties(properties, this.basePath);
		String tex1    = properties.getProperty(decodeString(28508, -28622));
		String tex2    = properties.getProperty(decodeString(28504, -19838));
		String tex3    = properties.getProperty(decodeString(28519, -32193));
		// method is passed in so that method 3 with no explicit name yields a null texture instead
		// of a name taken from the file.
		this.texture   = buildTextureName(tex1, tex2, tex3, path, this.basePath, this.method, this.tileMap);
		String biomes  = properties.getProperty(decodeString(28498, 12819));

		// The height setting is read only together with the biome property, so without it
		// minHeight keeps 0.
		if (biomes != null) {
			this.linkable     = biomes.contains("");
			biomes = biomes.replace("", "");
			this.matchBiomes  = parseRangeList(biomes);
			String height     = properties.getProperty(decodeString(28517, 21978));
			this.minHeight    = parseIntValue(height, 0);
		}

		// Each list is null when its property is absent or when any one token in it fails to
		// parse.
		String faces      = properties.getProperty(decodeString(28491, 22992));
		this.faceList     = parseRangeList(faces);
		String edges      = properties.getProperty(decodeString(28484, -24092));
		this.edgeList     = parseRangeList(edges);
		String extra      = properties.getProperty(decodeString(28541, -2176));
		this.extraList    = parseRangeList(extra);
		this.variants     = parseVariants(properties);
		String layer      = properties.getProperty(decodeString(28535, -6769));
		// The current blockLayer, 1, is the fallback, so an absent or invalid value keeps it.
		this.blockLayer   = this.parseIntValue(layer, this.blockLayer);
		String minBright  = properties.getProperty(decodeString(28520, -8378));
		this.minBrightness = parseFloatValue(minBright, 0.0F);
		String maxBright  = properties.getProperty(decodeString(28539, 21024));
		this.maxBrightness = parseFloatValue(maxBright, 0.0F);
		String minLevel   = properties.getProperty(decodeString(28481, -7466));
		this.minLevel     = parseIntValue(minLevel, 0);
		String maxLevel   = properties.getProperty(decodeString(28540, 742));
		this.maxLevel     = parseIntValue(maxLevel, 0);
		String opacity    = properties.getProperty(decodeString(28447, 16265));
		// Opacity defaults to 1.0, unlike the brightness values which default to 0.
		this.opacity      = parseFloatValue(opacity, 1.0F);
	}

	/**
	 * Strips the folder and then the last extension: "a/b/rule.properties" gives "rule", "rule"
	 * stays "rule", and "a/.x" gives an empty name that isValid rejects.
	 */
	private static String fileBaseName(String fileName) 
	{
		String baseName  = fileName;
		int sepIdx = baseName.lastIndexOf('/');

		if (sepIdx >= 0)
			baseName = baseName.substring(sepIdx + 1);

		int extIdx = baseName.lastIndexOf('.');

		if (extIdx >= 0)
			baseName = baseName.substring(0, extIdx);

		return baseName;
	}
	
	/**
	 * Returns the text before the last slash, so "a/b/rule.properties" gives "a/b" and a path with
	 * no slash gives an empty string, never null.
	 */
	private static String parentPath(String fileName) 
	{
		int sepIdx = fileName.lastIndexOf('/');
		return sepIdx < 0 ? "" : fileName.substring(0, sepIdx);
	}
	
	/**
	 * A missing property means method 1; three decoded names map to 1, 2 and 3, and anything else
	 * is warned about and mapped to 0.
	 */
	private int parseMethod(String method) 
	{
		if (method == null)
			return 1;
		else if (method.equals(decodeString(28433, 22592)))
			return 1;
		else if (method.equals(decodeString(28485, 13538))) 
			return 2;
		else if (method.equals(decodeString(28436, 9981))) 
			return 3;
		else {
			String str = decodeString(28530, 18056) + method;
			ArrayUtil.warn(new Object[] { str });
			return 0;
		}
	}
	
	/**
	 * Prefers the first argument and falls back to the second; each space-separated token is tried
	 * as a single number, then as a two-number range, then as a Material name, and unresolvable
	 * tokens are warned about and skipped.
	 */
	private int[] parseIntRanges(String ranges, String blockIds) 
	{
		if (ranges == null) {
			ranges = blockIds;
		}

		if (ranges == null) {
			return null;
		} else {
			ranges = ranges.trim();
			Set set = new TreeSet();
			String[] tokens = ArrayUtil.tokenize(new Object[] { ranges, " " });

			for (String block : tokens) {
				int intVal = ArrayUtil.parseInt(new Object[] { block, -1 });

				// parseInt returns the fallback -1 for non-numbers, so only non-negative numbers
				// are taken directly.
				if (intVal >= 0) {
					set.add(new Integer(intVal));
					continue;
				} else if (block.contains("")) {
					String[] range = ArrayUtil.tokenize(new Object[] { block, "" });

					if (range.length == 2) {
						int first = ArrayUtil.parseInt(new Object[] { range[0], -1 });
						int second = ArrayUtil.parseInt(new Object[] { range[1], -1 });

						if (first >= 0 && second >= 0) {
							// Endpoints may come in either order: parts 9 and 4 add every id from
							// 4 to 9 inclusive.
							int min = Math.min(first, second);
							int max = Math.max(first, second);
							int id;

							for (id = min; id <= max; set.add(new Integer(id++))) {
							}
							continue;
						}
					}
				}

				// Reached by tokens that are neither a number nor a valid numeric range; the name
				// is looked up and its id added if both lookups succeed.
				Material state = Material.fromName(block);

				if (state == null) {
					ArrayUtil.warn(new Object[] { decodeString(28537, 22574) + block });
				} else {
					int stateId = Material.getId(state);

					if (stateId < 0) {
						ArrayUtil.warn(new Object[] { decodeString(28525, 26998) + block });
					} else {
						set.add(new Integer(stateId));
					}
				}
			}

			// The TreeSet iterates in ascending order and drops repeats, so tokens 5, 3, 3 yield
			// the array [3, 5].
			Integer[] ids = (Integer[])((Integer[])set.toArray(new Integer[set.size()]));
			int[] result = new int[ids.length];

			for (int i = 0; i < result.length; ++i) 
			{
				result[i] = ids[i].intValue();
			}

			return result;
		}
	}
	
	/**
	 * The three name properties are tried in order; an explicit name is trimmed and resolved,
	 * otherwise method 3 gives null, and other methods use a tileMap entry or the rule file's own
	 * base name.
	 */
	private static String buildTextureName(String name1, String name2, String name3, 
			String filePath, String basePath, int matchType, Map tileMap) 
	{
		String name = name1;

		if (name1 == null) {
			name = name2;
		}

		if (name == null) {
			name = name3;
		}

		if (name != null) {
			String tempName = decodeString(28438, 30225);
			
			// The same decoded suffix is appended again by resolveTexture, so stripping it here
			// keeps it from appearing twice.
			if (name.endsWith(tempName)) {
				name = name.substring(0, name.length() - tempName.length());
			}
			
			name = resolvePath(name, basePath);
			return name;
		} else if (matchType == 3) {
			return null;
		} else {
			if (tileMap != null) {
				name1 = (String)tileMap.get(decodeString(28503, -24217));

				// tileMap values are already resolved, so this entry is returned without another
				// resolvePath call.
				if (name1 != null) {
					return name1;
				}
			}

			// Same derivation as fileBaseName: "a/b/rule.properties" becomes "rule" before being
			// resolved against basePath.
			name1 = filePath;
			int tempVal = filePath.lastIndexOf('/');

			if (tempVal >= 0) {
				name1 = filePath.substring(tempVal + 1);
			}

			tempVal = name1.lastIndexOf('.');

			if (tempVal >= 0) {
				name1 = name1.substring(0, tempVal);
			}

			name1 = resolvePath(name1, basePath);
			return name1;
		}
	}
	
	/**
	 * Collects the properties whose keys start with a decoded prefix and resolves each value
	 * against basePath, keeping keys unchanged.
	 */
	private static Map filterTileProperties(Properties properties, String basePath) 
	{
		String prefix = decodeString(28513, -15242);
		Map props = filterByPrefix(properties, prefix);

		// Returns null rather than an empty map, which is what isValid, initSprites and
		// getSpriteFor test for.
		if (props.size() <= 0) {
			return null;
		} else {
			Set keys = props.keySet();
			Map map = new LinkedHashMap();
			Iterator iterator = keys.iterator();

			while (iterator.hasNext()) {
				Object key = iterator.next();
				String value = (String)props.get(key);
				value = resolvePath(value, basePath);
				map.put(key, value);
			}

			return map;
		}
	}
	
	/**
	 * Resolves path against basePath through ResourceNames, then normalises the result in order:
	 * prefix basePath when needed, drop a trailing suffix, drop a leading prefix, drop a leading
	 * character.
	 */
	private static String resolvePath(String path, String basePath) 
	{
		String fullPath = ResourceNames.resolvePath(new Object[] { path, basePath });
		
		// basePath is prepended unless the result already lies under it or starts with one of two
		// other decoded prefixes.
		if (!fullPath.startsWith(basePath) && !fullPath.startsWith(decodeString(28493, -20179))
				&& !fullPath.startsWith(decodeString(28435, -5424))) {
			fullPath = basePath + "" + fullPath;
		}

		// This is the same decoded suffix that buildTextureName strips and resolveTexture appends.
		if (fullPath.endsWith(decodeString(28438, 30225))) {
			fullPath = fullPath.substring(0, fullPath.length() - 4);
		}

		String prefix = decodeString(28542, 30566);

		if (fullPath.startsWith(prefix)) {
			fullPath = fullPath.substring(prefix.length());
		}

		if (fullPath.startsWith("")) {
			fullPath = fullPath.substring(1);
		}

		return fullPath;
	}
	
	/**
	 * Null returns the default; otherwise the trimmed text is parsed with a decoded fallback, and
	 * a result equal to a decoded sentinel is warned about and replaced by the default.
	 */
	private int parseIntValue(String value, int defaultValue) 
	{
		if (value == null) {
			return defaultValue;
		} else {
			value = value.trim();
			int intVal = ArrayUtil.parseInt(new Object[] { value, decodeInt(5777, 3413055030051434689L) });

			if (intVal == decodeInt(19503, 5230820896865135227L)) {
				String str = decodeString(28487, -6253) + value;
				ArrayUtil.warn(new Object[] { str });
				return defaultValue;
			}
			
			return intVal;
		}
	}
	
	/**
	 * Float.MIN_VALUE serves as the parse-failure marker, so text that parses to exactly that
	 * value is also warned about and replaced by the default.
	 */
	private float parseFloatValue(String value, float defaultValue) 
	{
		if (value == null) {
			return defaultValue;
		} else {
			value = value.trim();
			float flaotVal = ArrayUtil.parseFloat(new Object[] { value, Float.MIN_VALUE });

			if (flaotVal == Float.MIN_VALUE) {
				String str = decodeString(28515, 23176) + value;
				ArrayUtil.warn(new Object[] { str });
				return defaultValue;
			}
			
			return flaotVal;
		}
	}
	
	/**
	 * Splits the text on spaces and turns each token into an IntRange; the list is all-or-nothing,
	 * so "1 x 3" warns and returns null rather than a list of two ranges.
	 */
	private NumberRange parseRangeList(String rangeList) 
	{
		if (rangeList == null) {
			return null;
		} else {
			String[] values = ArrayUtil.tokenize(new Object[] { rangeList, " " });
			NumberRange ranges = new NumberRange();

			for (int i = 0; i < values.length; ++i) 
			{
				String value = values[i];
				IntRange range = parseRange(value);

				if (range == null) {
					String str = decodeString(28501, 17643) + rangeList;
					ArrayUtil.warn(new Object[] { str });
					return null;
				}

				ranges.add(new Object[] { range });
			}

			return ranges;
		}
	}
	
	/**
	 * Returns null with a warning when the text is malformed; otherwise the numeric parts decide
	 * the bounds.
	 */
	private IntRange parseRange(String range) 
	{
		if (range == null) {
			return null;
		} else {
			range = range.trim();
			int length = range.length();
			int strippedLength = range.replace("", "").length();

			if (length - strippedLength > 1) {
				String str = decodeString(28531, -32448) + range;
				ArrayUtil.warn(new Object[] { str });
				return null;
			} else {
				String separator = decodeString(28489, 23641);
				// Each part must be a non-negative integer, and parseInt's fallback of -1 makes
				// non-numeric parts fail the same check.
				String[] parts = ArrayUtil.tokenize(new Object[] { range, separator });
				int[] values = new int[parts.length];

				for (int i = 0; i < values.length; ++i) 
				{
					String part = parts[i];
					int value = ArrayUtil.parseInt(new Object[] { part, -1 });

					if (value < 0) {
						String str = decodeString(28506, -20470) + range;
						ArrayUtil.warn(new Object[] { str });
						return null;
					}

					values[i] = value;
				}

				if (values.length == 1) {
					int value = values[0];

					if (range.startsWith("")) {
						return new IntRange(0, value);
					}

					if (range.endsWith("")) {
						return new IntRange(value, 255);
					}

					return new IntRange(value, value);
				} else if (values.length == 2) {
					int min = Math.min(values[0], values[1]);
					int max = Math.max(values[0], values[1]);
					return new IntRange(min, max);
				} else {
					String str = decodeString(28506, -20470) + range;
					ArrayUtil.warn(new Object[] { str });
					return null;
				}
			}
		}
	}
	
	/**
	 * Builds one TextureVariant per property whose key starts with a decoded prefix, passing the
	 * rest of the key and the value; returns null when there are none.
	 */
	private TextureVariant[] parseVariants(Properties properties) 
	{
		String prefix = decodeString(28533, -15284);
		Map entryMap = (Map)filterByPrefix(properties, prefix);

		if (entryMap.size() <= 0) {
			return null;
		} else {
			List list = new ArrayList();
			Iterator iterator = entryMap.keySet().iterator();

			while (iterator.hasNext()) {
				Object key = iterator.next();
				String value = (String)entryMap.get(key);
				// The variant gets the key with the prefix cut off, so the prefix itself is never
				// part of its path.
				String path = ((String)key).substring(prefix.length());
				TextureVariant variant = new TextureVariant(path, value);
				list.add(variant);
			}

			TextureVariant[] variants = (TextureVariant[])((TextureVariant[])((TextureVariant[])list.toArray(new TextureVariant[list.size()])));
			return variants;
		}
	}
	
	/**
	 * Always returns a map, possibly empty, whose order follows the iteration order of the
	 * Properties key set.
	 */
	private static Map filterByPrefix(Properties properties, String prefix) 
	{
		Map newProps = new LinkedHashMap();
		Iterator iterator = properties.keySet().iterator();

		while (iterator.hasNext()) {
			Object key = iterator.next();
			String value = properties.getProperty((String)key);

			if (((String)key).startsWith(prefix)) {
				newProps.put(key, value);
			}
		}

		return newProps;
	}
	
	/**
	 * args[0] is the rule's path, used only in warnings; the checks run in order and the first
	 * failure warns and returns false.
	 */
	public boolean isValid(Object[] args) 
	{
		String path = (String) args[0];

		// An empty base name, as from a file named only by an extension, fails immediately.
		if (this.baseName != null && this.baseName.length() > 0) {
			// The constructor always sets basePath through parentPath, which never returns null,
			// so this fires only if the public field is later set to null.
			if (this.basePath == null) {
				String str = decodeString(28439, 3664) + path;
				ArrayUtil.warn(new Object[] { str });
				return false;
			} else if (this.method == 0) {
				String str = decodeString(28492, -7233) + path;
				ArrayUtil.warn(new Object[] { str });
				return false;
			} else if ((this.method == 1 || this.method == 3) && this.matchBlocks == null) {
				String str = decodeString(28505, -23150) + path;
				ArrayUtil.warn(new Object[] { str });
				return false;
			} else if (this.texture == null && this.tileMap == null) {
				String str = decodeString(28510, -15388) + path;
				ArrayUtil.warn(new Object[] { str });
				return false;
			} else if (this.method == 2 && this.edgeList == null) {
				String str = decodeString(28488, 11014) + path;
				ArrayUtil.warn(new Object[] { str });
				return false;
			} else {
				return true;
			}
		} else {
			String str = decodeString(28521, 3374) + path;
			ArrayUtil.warn(new Object[] { str });
			return false;
		}
	}
	
	/**
	 * args[0] must be a TextureAtlas; resolves the texture and every tile into locations, and
	 * registers atlas sprites for them only when method is 1.
	 */
	public void initSprites(Object[] args) 
	{
		TextureAtlas watcher = (TextureAtlas) args[0];

		if (this.texture != null) 
		{
			String texturePath = this.texture;
			this.textureLocation = this.resolveTexture(texturePath);

			if (this.method == 1) {
				ResourceLocation location = this.textureLocation;
				ResourceLocation spriteLocation = this.toTextureLocation(location);
				this.textureHandle = watcher.registerSprite(new Object[] { spriteLocation });
			}
		}

		if (this.tileMap != null) 
		{
			// Both maps are replaced on each call, so repeated calls do not keep stale entries.
			this.tileLocations = new HashMap();
			this.tileHandles   = new HashMap();
			Iterator iterator  = this.tileMap.keySet().iterator();

			while (iterator.hasNext()) 
			{
				String key = (String)iterator.next();
				String tilePath = this.tileMap.get(key);
				ResourceLocation tileLocation = this.resolveTexture(tilePath);
				this.tileLocations.put(key, tileLocation);

				if (this.method == 1) {
					ResourceLocation spriteLocation = this.toTextureLocation(tileLocation);
					TextureAtlasSprite sprite = watcher.registerSprite(new Object[] { spriteLocation });
					this.tileHandles.put(key, sprite);
				}
			}
		}
	}
	
	/**
	 * Splits the path into namespace and path, prefixes the path with a decoded folder when
	 * needed, appends the decoded suffix, and checks that the resource exists.
	 */
	private ResourceLocation resolveTexture(String path) 
	{
		if (path == null) {
			return null;
		} else {
			ResourceLocation location = new ResourceLocation(path);
			String namespace = location.getNamespace(new Object[0]); 
			String texture = location.getPath(new Object[0]); 

			if (!texture.contains("")) {
				texture = decodeString(28534, 28062) + texture;
			}

			texture = texture + decodeString(28438, 30225);
			ResourceLocation resolved = new ResourceLocation(namespace, texture);
			boolean exists = ArrayUtil.hasResource(new Object[] { resolved });

			// A missing resource is only warned about; the location is still returned and stored.
			if (!exists) {
				String str = decodeString(28483, 3382) + texture;
				ArrayUtil.warn(new Object[] { str });
			}

			return resolved;
		}
	}
	
	/**
	 * Drops a decoded prefix and suffix from the path and keeps the namespace, giving the form
	 * passed to registerSprite.
	 */
	private ResourceLocation toTextureLocation(ResourceLocation location) 
	{
		String path = location.getPath(new Object[0]);
		path = ResourceNames.removePrefix(new Object[] { path, decodeString(28494, -28869) });
		path = ResourceNames.removeSuffix(new Object[] { path, decodeString(28543, -8711) });
		ResourceLocation resolved = new ResourceLocation(location.getNamespace(new Object[0]), path);
		return resolved;
	}
	
	/**
	 * args[0] must be a TextureAtlas and args[1] a ModelProvider; builds the default model from
	 * getSpriteNames, then for method 1 a separate model for each tile whose key passes the name
	 * test.
	 */
	public void initTileSprites(Object[] args) 
	{
		TextureAtlas watcher = (TextureAtlas) args[0];
		ModelProvider provider = (ModelProvider) args[1];
		String[] spriteNames = this.getSpriteNames();
		boolean enabled = isEnabled();
		this.defaultSprite = buildSprite(watcher, provider, spriteNames, enabled);

		if (this.method == 1 && this.tileMap != null) {
			Iterator iterator = this.tileMap.keySet().iterator();

			while (iterator.hasNext()) {
				String key = (String)iterator.next();
				String tilePath = this.tileMap.get(key);
				String name = decodeString(28513, -15242);
				// This is the same prefix that filterTileProperties filters by, so the stored key
				// is the rest of the property key, which getSpriteFor compares with a descriptor
				// path.
				String baseName = ResourceNames.removePrefix(new Object[] { key, name });
				String[] tileNames;

				// Only tiles whose stripped key starts with one of two decoded prefixes get their
				// own model; the rest are used only through getSpriteNames.
				if (baseName.startsWith(decodeString(28538, -30561)) || baseName.startsWith(decodeString(28497, 17176))) {
					tileNames = new String[] { tilePath };
					Bucket sprite = buildSprite(watcher, provider, tileNames, enabled);

					if (this.tileSprites == null) {
						this.tileSprites = new HashMap();
					}

					this.tileSprites.put(baseName, sprite);
				}
			}
		}
	}
	
	/**
	 * Always returns true, so buildSpriteModel keeps each face's tint index.
	 */
	private boolean isEnabled() 
	{
		boolean enabled = true;
		return enabled;

	}
	
	/**
	 * Builds the texture description from the names, lets the provider turn it into an item model,
	 * then bakes that into a Bucket.
	 */
	private static Bucket buildSprite(TextureAtlas watcher, ModelProvider provider, 
			String[] tileNames, boolean keepTint)
	{
		ResourcePattern pattern = createResourcePattern(tileNames);
		pattern = provider.makeItemModel(new Object[] { watcher, pattern });
		return buildSpriteModel(watcher, pattern, keepTint);
	}
	
	/**
	 * For method 1 with exactly one matched id, two kinds of item get a pair of tile names; every
	 * other case yields just the single texture name.
	 */
	private String[] getSpriteNames()
	{
		// For method 1, matchBlocks is non-null only because isValid checked it; calling this on
		// an unvalidated method 1 rule throws a NullPointerException.
		if (this.method == 1 && this.matchBlocks.length == 1) {
			int blockId = this.matchBlocks[0];
			Material block = Material.fromId(blockId);

			if (block == Items2.POTION && this.matchBiomes != null && this.matchBiomes.size(new Object[0]) > 0) {
				// flag bit 0x4000 of the first range's lower bound selects the alternative tile pair
				boolean hasFlag = (this.matchBiomes.get(new Object[] { Integer.valueOf(0) }).getMin(new Object[0]) & 16384) != 0;
				String firstTile = this.lookupTile(this.tileMap, decodeString(28432, -6880), decodeString(28512, 4656));
				String secondTile;

				// The flag picks which of two decoded tile keys supplies the second name; the
				// first name is the same in both cases.
				if (hasFlag) {
					secondTile = this.lookupTile(this.tileMap, decodeString(28496, 25616), decodeString(28516, -9682));
				} else {
					secondTile = this.lookupTile(this.tileMap, decodeString(28434, -7202), decodeString(28524, -13997));
				}

				return new String[] { firstTile, secondTile };
			}

			if (block instanceof ItemArmor) {
				ItemArmor itemArmor = (ItemArmor) block;

				// Only the LEATHER material gets the base and overlay pair; other ItemArmor falls
				// through to the single texture.
				if (itemArmor.getArmorMaterial(new Object[0]) == ItemArmor.ArmorMaterial.LEATHER) {
					String prefix = decodeString(28526, -29413);
					String suffix = decodeString(28536, 10179);

					// armorType 0 to 3 each choose a decoded suffix; any other value keeps the
					// default suffix set just above.
					if (itemArmor.armorType == 0) {
						suffix = decodeString(28532, -29218);
					}

					if (itemArmor.armorType == 1) {
						suffix = decodeString(28523, 11010);
					}

					if (itemArmor.armorType == 2) {
						suffix = decodeString(28527, 19376);
					}

					if (itemArmor.armorType == 3) {
						suffix = decodeString(28509, -14856);
					}

					prefix = prefix + "" + suffix;
					// Each tile name comes from tileMap when present there, or from the decoded
					// fallback built from the same prefix.
					String baseTile = this.lookupTile(this.tileMap, decodeString(28502, 2897) + prefix, decodeString(28518, -4042) + prefix);
					String overlayTile = this.lookupTile(this.tileMap, decodeString(28513, -15242) + prefix + decodeString(28528, 9453), decodeString(28446, -8243) + prefix + decodeString(28482, -12369));
					return new String[] { baseTile, overlayTile };
				}
			}
		}

		return new String[] {this.texture};
	}

	/**
	 * Returns the fallback when the map is null or has no entry for the key.
	 */
	private String lookupTile(Map tileMap, String key, String fallback) {
		if (tileMap == null) {
			return fallback;
		} else {
			String value = (String)tileMap.get(key);
			return value == null ? fallback : value;
		}
	}

	/**
	 * Builds a text description with one entry per name, keyed by the name's index, so names "a"
	 * and "b" become entries 0 and 1 with a decoded separator between them, then parses it into a
	 * ResourcePattern.
	 */
	private static ResourcePattern createResourcePattern(String[] names)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(decodeString(28500, 1551));

		for (int i = 0; i < names.length; ++i) {
			String name = names[i];

			if (i > 0) {
				buffer.append(decodeString(28529, -5617));
			}

			buffer.append(decodeString(28437, 14684) + i + decodeString(28490, 4100) + name + "");
		}

		buffer.append(decodeString(28514, 12743));
		String json = buffer.toString();
		ResourcePattern pattern = ResourcePattern.parse(new Object[] { json });
		return pattern;
	}

	/**
	 * Uses a fixed UvMode.X0_Y0 and no UV lock; takes the shape sprite from a decoded texture key,
	 * then bakes every face of every element into a quad and adds it to the builder.
	 */
	private static Bucket buildSpriteModel(TextureAtlas watcher, ResourcePattern pattern, 
			boolean keepTint) 
	{
		UvMode type = UvMode.X0_Y0;
		boolean uvLocked = false;
		String particleKey = decodeString(28495, -28158);
		String particleName = pattern.resolveTextureName(new Object[] { particleKey });
		TextureAtlasSprite particleSprite = watcher.getSprite(new Object[] { particleName });
		ItemGroup.Builder builder = new ItemGroup.Builder(pattern).setShape(new Object[] { particleSprite });
		for (Iterator elements = pattern.getElements(new Object[0]).iterator();
				elements.hasNext(); ) {
			QuadSource element = (QuadSource)elements.next();
			Set set = element.faces.keySet();
			Iterator faces = set.iterator();

			while (faces.hasNext()) {
				Direction face = (Direction)faces.next();
				FaceUv faceUv = (FaceUv)element.faces.get(face);

				// Without keepTint the face is copied with tint index -1; isEnabled makes keepTint
				// true, so the original FaceUv is used.
				if (!keepTint) {
					faceUv = new FaceUv(faceUv.cullFace, -1, faceUv.texture, faceUv.uvs);
				}

				String textureKey = faceUv.texture;
				String textureName = pattern.resolveTextureName(new Object[] { textureKey });
				TextureAtlasSprite sprite = watcher.getSprite(new Object[] { textureName });
				Quad quad = buildVertex(element, faceUv, sprite, face, type, uvLocked);

				// Faces without a cull face go into the general item list; others are filed under
				// their cull direction as rotated by the UvMode.
				if (faceUv.cullFace == null) {
					builder.addItem(new Object[] { quad });
				} else {
					Direction cullFace = faceUv.cullFace;
					Direction rotatedFace = type.rotatedDirection(cullFace);
					builder.addKindItem(new Object[] { rotatedFace, quad });
				}
			}

		}

		Bucket model = builder.build(new Object[0]);
		return model;
	}

	/**
	 * Passes the element's from and to corners, material and shade flag together with the face
	 * data and sprite to ModelBaker.bakeQuad.
	 */
	private static Quad buildVertex(QuadSource element, FaceUv faceUv, TextureAtlasSprite sprite, 
			Direction face, UvMode rotation, boolean uvLocked)
	{
		ModelBaker builder = new ModelBaker();
		Vector3f from = element.from; 
		Vector3f to = element.to; 
		TextureMaterial material = element.material; 
		boolean shade = element.shade; 
		Quad quad = builder.bakeQuad(from, to, faceUv, sprite, face, rotation, material, uvLocked, shade);
		return quad;
	}
	
	/**
	 * Joins basePath, baseName, method, the matched ids and the texture name with decoded labels.
	 */
	@Override
	public String toString() 
	{
		return "" + this.basePath + "" + this.baseName + decodeString(28522, -13621) 
		              + this.method + decodeString(28480, 9208) + ArrayUtil.arrayToString(new Object[] { this.matchBlocks })
		              + decodeString(28507, -20069) + this.texture;
	}
	
	/**
	 * args[0] must be a TextureManager; the width is measured once and cached, and the call needs
	 * a current OpenGL context on the calling thread.
	 */
	public float getTextureWidth(Object[] args) 
	{
		TextureManager watcher = (TextureManager) args[0];

		if (this.textureWidth <= 0) {
			if (this.textureLocation != null) {
				ResourceLocation location = this.textureLocation;
				int textureId       = watcher.getTexture(new Object[] { location }).getCount(new Object[0]);
				// The previously bound texture is saved and rebound afterwards so that the query
				// leaves the caller's GL binding unchanged.
				int previousTexture = GlStateManager.getBoundTexture(new Object[0]);
				GlStateManager.bindTexture(new Object[] { textureId });
				// Queries GL_TEXTURE_WIDTH of mip level 0 of the GL_TEXTURE_2D target, using the
				// value from getCount as the texture id.
				this.textureWidth = GL11.glGetTexLevelParameteri(3553, 0, 4096);
				GlStateManager.bindTexture(new Object[] { previousTexture });
			}

			// When no location is known or the query returns 0, a decoded default width is cached
			// instead.
			if (this.textureWidth <= 0) {
				this.textureWidth = decodeInt(13890, 8535763683467120663L);
			}
		}

		return (float)this.textureWidth;
	}

	/**
	 * Same steps as getTextureWidth, but querying GL_TEXTURE_HEIGHT and caching into
	 * textureHeight, with its own decoded default.
	 */
	public float getTextureHeight(Object[] args) {
		TextureManager watcher = (TextureManager) args[0];

		if (this.textureHeight <= 0) {
			if (this.textureLocation != null) {
				ResourceLocation location = this.textureLocation;
				int textureId       = watcher.getTexture(new Object[] { location }).getCount(new Object[0]);
				int previousTexture = GlStateManager.getBoundTexture(new Object[0]);
				GlStateManager.bindTexture(new Object[] { textureId });
				this.textureHeight = GL11.glGetTexLevelParameteri(3553, 0, 4097);
				GlStateManager.bindTexture(new Object[] { previousTexture });
			}

			if (this.textureHeight <= 0) {
				this.textureHeight = decodeInt(15837, 5106399155790404492L);
			}
		}

		return (float)this.textureHeight;
	}

	/**
	 * args[0] is a Descriptor or null; its path picks a per-tile model when tileMap and
	 * tileSprites both exist and hold that path, otherwise the default model is returned.
	 */
	public Bucket getSpriteFor(Object[] args) {
		Descriptor event = (Descriptor) args[0];

		if (event != null && this.tileMap != null) {
			String tileName  = event.getPath(new Object[0]);

			if (this.tileSprites != null) {
				Bucket sprite = this.tileSprites.get(tileName);
				if (sprite != null) {
					return sprite;
				}
			}
		}

		return this.defaultSprite;
	}

	/**
	 * Both values are set in the static initializer from decodeInt.
	 */
	public static final int KEY_ALT_ONE;

	public static final int KEY_ALT_TWO;

	/**
	 * 74 decoded-from-blob strings, indexed by decodeString after its id mixing; entries stay
	 * empty when the blobs hold no data.
	 */
	private static final String[] stringTable;

	/**
	 * Holds each fully decoded string after first use; same size as stringTable.
	 */
	private static final String[] stringCache;

	/**
	 * Six longs from the static initializer, combined with a key by decodeInt.
	 */
	private static final long[] keyTable;

	/**
	 * Caches each integer from decodeInt so its table entry is combined only once.
	 */
	private static final Integer[] intCache;

	// Decrypts a string constant on first use and caches it.
	private static String decodeString(int id, int key) {
		// The id is mixed with a constant and cut to 16 bits to give the table slot; an id equal
		// to the constant gives slot 0, one differing only in the lowest bit gives slot 1.
		int index = (id ^ 28502);
		index &= 65535;

		if (stringCache[index] == null) {
			char[] chars = stringTable[index].toCharArray();
			// The empty result is not cached, so each later call for this slot repeats the check.
			if (chars.length == 0) {
				return ""; // a hidden string: it stays empty
			}
			// The low byte of the first stored character picks a seed from a fixed table, which
			// offsets both running keys.
			int firstChar = chars[0] & 255;
			int seed;
		
			switch (firstChar) {
			case 0:	seed = 239; break;
			case 1: seed = 213; break;
			case 2: seed = 40; break;
			case 3: seed = 151; break;
			case 4: seed = 101; break;
			case 5: seed = 23; break;
			case 6: seed = 59; break;
			case 7: seed = 134; break;
			case 8: seed = 147; break;
			case 9: seed = 76; break;
			case 10: seed = 215; break;
			case 11: seed = 121; break;
			case 12: seed = 229; break;
			case 13: seed = 155; break;
			case 14: seed = 127; break;
			case 15: seed = 114; break;
			case 16: seed = 75; break;
			case 17: seed = 201; break;
			case 18: seed = 120; break;
			case 19: seed = 169; break;
			case 20: seed = 53; break;
			case 21: seed = 38; break;
			case 22: seed = 24; break;
			case 23: seed = 188; break;
			case 24: seed = 195; break;
			case 25: seed = 93; break;
			case 26: seed = 152; break;
			case 27: seed = 106; break;
			case 28: seed = 214; break;
			case 29: seed = 210; break;
			case 30: seed = 36; break;
			case 31: seed = 32; break;
			case 32: seed = 212; break;
			case 33: seed = 181; break;
			case 34: seed = 184; break;
			case 35: seed = 135; break;
			case 36: seed = 110; break;
			case 37: seed = 220; break;
			case 38: seed = 197; break;
			case 39: seed = 25; break;
			case 40: seed = 255; break;
			case 41: seed = 105; break;
			case 42: seed = 162; break;
			case 43: seed = 79; break;
			case 44: seed = 203; break;
			case 45: seed = 205; break;
			case 46: seed = 248; break;
			case 47: seed = 47; break;
			case 48: seed = 12; break;
			case 49: seed = 107; break;
			case 50: seed = 52; break;
			case 51: seed = 223; break;
			case 52: seed = 90; break;
			case 53: seed = 118; break;
			case 54: seed = 219; break;
			case 55: seed = 109; break;
			case 56: seed = 116; break;
			case 57: seed = 177; break;
			case 58: seed = 172; break;
			case 59: seed = 154; break;
			case 60: seed = 187; break;
			case 61: seed = 150; break;
			case 62: seed = 112; break;
			case 63: seed = 211; break;
			case 64: seed = 72; break;
			case 65: seed = 165; break;
			case 66: seed = 95; break;
			case 67: seed = 202; break;
			case 68: seed = 247; break;
			case 69: seed = 164; break;
			case 70: seed = 222; break;
			case 71: seed = 98; break;
			case 72: seed = 234; break;
			case 73: seed = 245; break;
			case 74: seed = 42; break;
			case 75: seed = 136; break;
			case 76: seed = 1; break;
			case 77: seed = 231; break;
			case 78: seed = 39; break;
			case 79: seed = 62; break;
			case 80: seed = 74; break;
			case 81: seed = 149; break;
			case 82: seed = 173; break;
			case 83: seed = 141; break;
			case 84: seed = 13; break;
			case 85: seed = 218; break;
			case 86: seed = 206; break;
			case 87: seed = 132; break;
			case 88: seed = 69; break;
			case 89: seed = 158; break;
			case 90: seed = 196; break;
			case 91: seed = 192; break;
			case 92: seed = 41; break;
			case 93: seed = 200; break;
			case 94: seed = 139; break;
			case 95: seed = 108; break;
			case 96: seed = 142; break;
			case 97: seed = 194; break;
			case 98: seed = 49; break;
			case 99: seed = 91; break;
			case 100: seed = 7; break;
			case 101: seed = 20; break;
			case 102: seed = 183; break;
			case 103: seed = 83; break;
			case 104: seed = 253; break;
			case 105: seed = 153; break;
			case 106: seed = 44; break;
			case 107: seed = 56; break;
			case 108: seed = 6; break;
			case 109: seed = 167; break;
			case 110: seed = 226; break;
			case 111: seed = 29; break;
			case 112: seed = 217; break;
			case 113: seed = 97; break;
			case 114: seed = 94; break;
			case 115: seed = 128; break;
			case 116: seed = 209; break;
			case 117: seed = 57; break;
			case 118: seed = 228; break;
			case 119: seed = 37; break;
			case 120: seed = 4; break;
			case 121: seed = 35; break;
			case 122: seed = 230; break;
			case 123: seed = 123; break;
			case 124: seed = 103; break;
			case 125: seed = 100; break;
			case 126: seed = 250; break;
			case 127: seed = 119; break;
			case 128: seed = 21; break;
			case 129: seed = 252; break;
			case 130: seed = 232; break;
			case 131: seed = 31; break;
			case 132: seed = 51; break;
			case 133: seed = 58; break;
			case 134: seed = 159; break;
			case 135: seed = 43; break;
			case 136: seed = 216; break;
			case 137: seed = 125; break;
			case 138: seed = 170; break;
			case 139: seed = 78; break;
			case 140: seed = 246; break;
			case 141: seed = 176; break;
			case 142: seed = 186; break;
			case 143: seed = 160; break;
			case 144: seed = 68; break;
			case 145: seed = 185; break;
			case 146: seed = 182; break;
			case 147: seed = 9; break;
			case 148: seed = 81; break;
			case 149: seed = 54; break;
			case 150: seed = 15; break;
			case 151: seed = 198; break;
			case 152: seed = 111; break;
			case 153: seed = 89; break;
			case 154: seed = 92; break;
			case 155: seed = 237; break;
			case 156: seed = 104; break;
			case 157: seed = 88; break;
			case 158: seed = 207; break;
			case 159: seed = 178; break;
			case 160: seed = 227; break;
			case 161: seed = 130; break;
			case 162: seed = 80; break;
			case 163: seed = 8; break;
			case 164: seed = 166; break;
			case 165: seed = 180; break;
			case 166: seed = 224; break;
			case 167: seed = 251; break;
			case 168: seed = 22; break;
			case 169: seed = 67; break;
			case 170: seed = 137; break;
			case 171: seed = 113; break;
			case 172: seed = 63; break;
			case 173: seed = 242; break;
			case 174: seed = 30; break;
			case 175: seed = 61; break;
			case 176: seed = 28; break;
			case 177: seed = 2; break;
			case 178: seed = 238; break;
			case 179: seed = 45; break;
			case 180: seed = 50; break;
			case 181: seed = 161; break;
			case 182: seed = 124; break;
			case 183: seed = 14; break;
			case 184: seed = 235; break;
			case 185: seed = 17; break;
			case 186: seed = 16; break;
			case 187: seed = 33; break;
			case 188: seed = 3; break;
			case 189: seed = 199; break;
			case 190: seed = 85; break;
			case 191: seed = 65; break;
			case 192: seed = 71; break;
			case 193: seed = 157; break;
			case 194: seed = 168; break;
			case 195: seed = 19; break;
			case 196: seed = 233; break;
			case 197: seed = 175; break;
			case 198: seed = 189; break;
			case 199: seed = 96; break;
			case 200: seed = 99; break;
			case 201: seed = 115; break;
			case 202: seed = 204; break;
			case 203: seed = 221; break;
			case 204: seed = 10; break;
			case 205: seed = 48; break;
			case 206: seed = 5; break;
			case 207: seed = 55; break;
			case 208: seed = 236; break;
			case 209: seed = 145; break;
			case 210: seed = 193; break;
			case 211: seed = 244; break;
			case 212: seed = 122; break;
			case 213: seed = 87; break;
			case 214: seed = 77; break;
			case 215: seed = 0; break;
			case 216: seed = 102; break;
			case 217: seed = 34; break;
			case 218: seed = 66; break;
			case 219: seed = 27; break;
			case 220: seed = 86; break;
			case 221: seed = 144; break;
			case 222: seed = 254; break;
			case 223: seed = 18; break;
			case 224: seed = 11; break;
			case 225: seed = 174; break;
			case 226: seed = 138; break;
			case 227: seed = 191; break;
			case 228: seed = 179; break;
			case 229: seed = 140; break;
			case 230: seed = 64; break;
			case 231: seed = 225; break;
			case 232: seed = 146; break;
			case 233: seed = 131; break;
			case 234: seed = 82; break;
			case 235: seed = 190; break;
			case 236: seed = 26; break;
			case 237: seed = 129; break;
			case 238: seed = 117; break;
			case 239: seed = 249; break;
			case 240: seed = 70; break;
			case 241: seed = 126; break;
			case 242: seed = 133; break;
			case 243: seed = 148; break;
			case 244: seed = 171; break;
			case 245: seed = 243; break;
			case 246: seed = 208; break;
			case 247: seed = 241; break;
			case 248: seed = 240; break;
			case 249: seed = 84; break;
			case 250: seed = 156; break;
			case 251: seed = 163; break;
			case 252: seed = 60; break;
			case 253: seed = 73; break;
			case 254: seed = 143; break;
			default: seed = 46; break;
			}

			int base = seed;
			// Subtracting the seed may go negative and wraps into 0 to 255: a low byte of 16 with
			// a seed of 40 gives -24, stored as 232.
			int lowKey = ((key & 255) - base);

			if (lowKey < 0) {
				lowKey += 256;
			}

			// The high key uses bits 8 to 15 of the key; masking with 65535 first makes a negative
			// key behave like its low 16 bits.
			int highKey = (((key & 65535) >>> 8) - base);

			if (highKey < 0) {
				highKey += 256;
			}

			// Even positions use the low key and odd positions the high key; after each character
			// its key is rotated right by 3 within 8 bits and mixed with the decoded character, so
			// every character depends on those before it in the same lane.
			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char)(chars[i] ^ lowKey);
					lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[i]) & 255;
				} else {
					chars[i] = (char)(chars[i] ^ highKey);
					highKey = ((highKey >>> 3 | highKey << 5) ^ chars[i]) & 255;
				}
			}

			// Interning lets equal decoded strings share one instance.
			stringCache[index] = new String(chars).intern();
		}

		return stringCache[index];
	}

	static {
		// Builds stringTable from two blobs, then keyTable from two byte strings, then sets the
		// two public constants; decodeString and decodeInt depend on this order.
		try {
			// String constants are stored as length-prefixed chunks in two blobs
			String[] strings = new String[74];
			// Pre-filling with empty strings keeps every slot non-null even when the blobs hold
			// fewer than 74 chunks.
			java.util.Arrays.fill(strings, "");
			int stringCount  = 0;
			String blob      = "";
			int blobLength   = blob.length();
			int chunkLength  = 8;
			int position     = -1;
			int key          = 123;
			boolean lastBlob = false;

			while (true) {
				// position starts at -1, so the first chunk begins at 0; after each chunk the
				// character at the next position gives the next chunk's length and is skipped
				// here, e.g. a first chunk of 8 leaves a length at 8 and the next chunk at 9.
				++position;
				if (position + chunkLength > blobLength) {
					break; // the data ends here: the strings stay empty
				}
				char[] chars = blob.substring(position, position + chunkLength).toCharArray();
				int i = 0;

				do {
					int mask;

					// The mask repeats every 7 characters and is combined with the blob key before
					// the character is mixed with it.
					switch (i % 7) {
					case 0:
						mask = 31;
						break;
					case 1:
						mask = 79;
						break;
					case 2:
						mask = 54;
						break;
					case 3:
						mask = 121;
						break;
					case 4:
						mask = 23;
						break;
					case 5:
						mask = 90;
						break;
					default:
						mask = 60;
					}

					chars[i] = (char)(chars[i] ^ (key ^ mask));
					++i;
				} while (i < chars.length);

				strings[stringCount++] = new String(chars).intern();

				// When no length character follows, the first blob is done and the second blob
				// takes over with its own first chunk length and key.
				if ((position += chunkLength) < blobLength) {
					chunkLength = blob.charAt(position);
					continue;
				}

				if (lastBlob) {
					break;
				}

				blob        = "";
				blobLength  = blob.length();
				chunkLength = 6;
				position    = -1;
				key         = 70;
				lastBlob    = true;
			}

			stringTable = strings;
			stringCache = new String[74];
			// Each group of 8 bytes becomes one long, mixed with this key, and the two data
			// strings feed the same six-slot array.
			long longKey     = 7442472145441060626L;
			long[] longs     = new long[6];
			int longCount    = 0;
			String data      = "";
			int dataLength   = data.length();
			int offset       = 0;
			boolean lastData = false;

			while (true) {
				if (offset + 8 > dataLength) {
					break; // the data ends here: no number is decoded
				}
				int start    = offset;
				offset      += 8;
				byte[] bytes = data.substring(start, offset).getBytes("");
				// Byte 0 is the most significant, so the eight bytes are read big-endian.
				long value   = (long)(bytes[0] & 255) << 56 | (long)(bytes[1] & 255) << 48 |
						(long)(bytes[2] & 255) << 40 | (long)(bytes[3] & 255) << 32 | (long)(bytes[4] & 255) << 24
						| (long)(bytes[5] & 255) << 16 | (long)(bytes[6] & 255) << 8 | (long)(bytes[7] & 255);
				longs[longCount++] = value ^ longKey;

				if (offset >= dataLength) {
					if (lastData) {
						break;
					}

					data       = "";
					dataLength = data.length();
					offset     = 0;
					lastData   = true;
				}
			}

			keyTable = longs;
			intCache = new Integer[6];
			KEY_ALT_ONE = decodeInt(12523, 1471559683940112056L);
			KEY_ALT_TWO = decodeInt(31469, 415937375037168831L);
		} catch (Throwable thrown) {
			// rethrow lets any throwable leave the initializer unchanged; the JVM then reports a
			// non-Error as an ExceptionInInitializerError.
			throw rethrow(thrown);
		}
	}

	// Decrypts an integer constant on first use and caches it.
	private static int decodeInt(int id, long key) {
		// The slot mixes the id with the low 15 bits of the key and a constant, so the same id
		// with a different key reaches a different slot.
		int index = id ^ (int)(key & 32767L) ^ 26193;

		if (intCache[index] == null) {
			// The stored long is mixed with the key and cut to int; the cache returns that value
			// on every later call for this slot.
			intCache[index] = (int)(keyTable[index] ^ key);
		}

		return intCache[index];
	}

	/**
	 * The unchecked cast to T is erased, so a checked exception is thrown without being declared,
	 * and the RuntimeException return type lets callers write throw rethrow(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable value) throws T {
		throw (T) value;
	}

}
