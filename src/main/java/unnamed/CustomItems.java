/*
 * Keeps per-item override rules that can replace an item's model, bind a replacement texture, or
 * draw scrolling overlay layers on top of an item in inventory and on entities. When the config is
 * ready, reload clears the two static rule tables and reads a config flag. It then passes the
 * resource packs, from last to first, and finally the default pack through loadItemFiles. That
 * method turns property files, plus rules generated from directory names, into
 * ConnectedTextureRule objects and files them by id. findItem searches the primary table, indexed
 * by item id, for getOverrideModel and applyTexture. renderInventory and renderEntity use the
 * secondary table, indexed by the first value of each tag pair read from the stack, and every
 * lookup returns early while the tables are null, so reload has to run first.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * All state is static, so the class acts as one shared registry, and no method synchronises on the
 * shared fields.
 */
public class CustomItems {
    /**
     * Rules indexed by the item id that Material.getId returns. Each non-null row is sorted with
     * itemComparator after loading, so findItem takes the first matching rule in that order. Null
     * means no rules are loaded and lookups return early.
     */
    private static ConnectedTextureRule[][] primaryItems;
    /**
     * Rules indexed by the ids 0 to 255 that addForAllKeys filed them under. The two render
     * methods index it with the first value of each pair from getMatchPairs. Rows are sorted the
     * same way as in the primary table.
     */
    private static ConnectedTextureRule[][] secondaryItems;
    /**
     * Built lazily by getFlagsByName on first use and kept for the life of the class; reload does
     * not clear it.
     */
    private static Map flagsByName;
    /**
     * Shared instance handed to each initTileSprites call in renderAll.
     */
    private static ModelProvider renderState;
    /**
     * Set by loadConfig from a config property. reload resets it to true before reading the
     * config, and isEnabled reports it; none of the lookup or render methods consult it.
     */
    private static boolean enabled;

    /**
     * Filled from the low 32 bits of the decoded longs in the static initializer: KEY_ONE from the
     * second long, KEY_TWO from the first.
     */
    public static final int KEY_ONE;
    public static final int KEY_TWO;

    /**
     * The six text constants are resolved once in the static initializer through decodeString, in
     * the order the initializer lists them rather than the order they are declared here.
     */
    public static final String FIRST_TEXT;
    public static final String SECOND_TEXT;
    public static final String THIRD_TEXT;
    public static final String FOURTH_TEXT;
    public static final String FIFTH_TEXT;
    public static final String SIXTH_TEXT;
    private static final int[] noValues;
    /**
     * Zero-length result that getMatchPairs shares among all stacks with no tag list. Callers only
     * read it, and its zero length makes renderInventory and renderEntity return false at once.
     */
    private static final int[][] noEntries;
    /**
     * Encoded text table of 68 entries filled by the static initializer; decodeString reads an
     * entry by index and never writes to it.
     */
    private static final String[] encodedStrings;
    /**
     * Per-index cache for decodeString: an entry is null until it is first decoded, then holds the
     * interned result.
     */
    private static final String[] decodedStrings;
    /**
     * Two encoded longs; decodeLong XORs an entry with a caller-supplied mask on first use.
     */
    private static final long[] encodedLongs;
    /**
     * Boxed cache for decodeLong, so a decoded value of any number, zero included, stays
     * distinguishable from a value not yet decoded, which is null.
     */
    private static final Long[] decodedLongs;

    static {
        try {
            // Each entry starts as the empty string, so an index that the data never reaches still
            // yields a non-null string in decodeString.
            String[] strings = new String[68];
            Arrays.fill(strings, "");
            int stringIndex = 0;
            String encoded = "";
            int encodedLength = encoded.length();
            // The first entry of each segment has a fixed length, 13 here and 14 in the second
            // segment. Each later entry's length is read from the single char that follows the
            // previous entry. That is why chunkStart is bumped once more at the top of the loop:
            // it steps over that length char.
            char chunkSize = 13;
            int chunkStart = -1;
            outer:
            while (true) {
                // Base XOR value for the first segment; the second segment switches to 71 further
                // down.
                int bias = 8;
                chunkStart++;
                if (chunkStart + chunkSize > encodedLength) {
                    break; // the data ends here: the strings stay empty
                }
                String chunk = encoded.substring(chunkStart, chunkStart + chunkSize);
                // A caseIndex of -1 sends a finished entry through the default branch below, which
                // can move on to the second segment. A caseIndex of 0 marks second-segment
                // entries, and running out of those ends the whole loop.
                int caseIndex = -1;
                while (true) {
                    int caseKey = caseIndex;
                    int caseKey2 = caseIndex;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int charPos = 0;
                    int charLimit = charCount;
                    char[] chars1 = chars;
                    int bias1 = bias;
                    int pending;
                    // A chunk of one char goes straight to the XOR step. Longer chunks first pass
                    // the completion check, which finds work left and clears pending.
                    if (charCount <= 1) {
                        pending = 0;
                    } else {
                        pending = 1;
                    }
                    // This loop alternates two steps. The XOR step changes one char and sets
                    // pending. The pending step either finishes the entry once charPos reaches the
                    // chunk length or clears pending so the next char is XORed. Each char of the
                    // chunk is therefore XORed exactly once.
                    while (true) {
                        if (pending != 0) {
                            int limit = charLimit;
                            char[] chars2 = chars1;
                            int bias2 = bias1;
                            charLimit = limit;
                            if (limit <= charPos) {
                                // The decoded entry is interned and stored at the next free slot;
                                // stringIndex counts entries across both segments.
                                String decoded = new String(chars1).intern();
                                int limit2 = charLimit;
                                switch (caseKey) {
                                    case 0: {
                                        strings[stringIndex++] = decoded;
                                        chunkStart += chunkSize;
                                        if (chunkStart < encodedLength) {
                                            // The char right after the entry gives the next
                                            // entry's length. For example, a char of value 9 makes
                                            // the next chunk nine chars long, starting just after
                                            // that length char.
                                            chunkSize = encoded.charAt(chunkStart);
                                            break;
                                        }

                                        break outer;
                                    }
                                    default:
                                        strings[stringIndex++] = decoded;
                                        chunkStart += chunkSize;
                                        if (chunkStart < encodedLength) {
                                            chunkSize = encoded.charAt(chunkStart);
                                            continue outer;
                                        }

                                        // When the first segment runs out, the same loop restarts
                                        // on the second segment at position -1, with a fixed first
                                        // length of 14.
                                        encoded = "";
                                        encodedLength = encoded.length();
                                        chunkSize = 14;
                                        chunkStart = -1;
                                        break;
                                }

                                // From here on, each chunk belongs to the second segment and is
                                // XORed against base 71.
                                bias = 71;
                                chunkStart++;
                                if (chunkStart + chunkSize > encodedLength) {
                                    break outer; // the data ends here
                                }
                                chunk = encoded.substring(chunkStart, chunkStart + chunkSize);
                                caseIndex = 0;
                                break;
                            }

                            pending = 0;
                            continue;
                        }

                        int shift = bias1;
                        char[] chars3 = chars1;
                        int index = charPos;
                        while (true) {
                            char[] chars4 = chars3;
                            int index2 = index;
                            int shift2 = shift;
                            char ch = chars3[index];
                            int mask;
                            // The key for a char is the base XOR a mask picked by its position
                            // modulo 7. Chars at positions 0, 7 and 14 share one mask, and the
                            // pattern repeats every seven chars.
                            switch (charPos % 7) {
                                case 0:
                                    mask = 7;
                                    break;
                                case 1:
                                    mask = 6;
                                    break;
                                case 2:
                                    mask = 11;
                                    break;
                                case 3:
                                    mask = 40;
                                    break;
                                case 4:
                                    mask = 116;
                                    break;
                                case 5:
                                    mask = 19;
                                    break;
                                default:
                                    mask = 23;
                                    break;
                            }

                            chars4[index2] = (char) (ch ^ (shift2 ^ mask));
                            charPos++;
                            if (bias1 != 0) {
                                pending = 1;
                                break;
                            }

                            shift = bias1;
                            chars3 = chars1;
                            index = bias1;
                        }
                    }
                }
            }
            // The table still holds encoded text at this point. decodeString applies a second,
            // keyed pass per entry on demand and caches the result in decodedStrings.
            encodedStrings = strings;
            decodedStrings = new String[68];
            // Each pair of arguments selects an entry and supplies the key for its second pass;
            // the first argument alone fixes the index.
            SIXTH_TEXT = decodeString(-2267, -6191);
            THIRD_TEXT = decodeString(-2293, 30150);
            FOURTH_TEXT = decodeString(-2290, -3240);
            SECOND_TEXT = decodeString(-2250, -20047);
            FIRST_TEXT = decodeString(-2285, 31863);
            FIFTH_TEXT = decodeString(-2262, -10573);
            // Every eight chars become one long: the bytes are joined big-endian and XORed with
            // this key. The & 255L on each byte stops sign extension of a negative byte from
            // spilling into the higher bits.
            long key = 5153375833164940484L;
            long[] longs = new long[2];
            int longIndex = 0;
            String longText = "";
            int longTextLength = longText.length();
            int longPos = 0;

            while (longPos < longTextLength) { // no number is decoded from empty data
                int start = longPos;
                longPos += 8;
                byte[] bytes = longText.substring(start, longPos).getBytes("");
                longs[longIndex++] = ((bytes[0] & 255L) << 56
                        | (bytes[1] & 255L) << 48
                        | (bytes[2] & 255L) << 40
                        | (bytes[3] & 255L) << 32
                        | (bytes[4] & 255L) << 24
                        | (bytes[5] & 255L) << 16
                        | (bytes[6] & 255L) << 8
                        | bytes[7] & 255L)
                        ^ key;
            }

            // The int cast keeps only the low 32 bits of each long.
            KEY_ONE = (int) longs[1];
            KEY_TWO = (int) longs[0];

            // A second group of longs, decoded the same way but stored in encodedLongs for
            // decodeLong, which XORs each with a further mask on first use.
            long key2 = 3921379893368131326L;
            long[] longs2 = new long[2];
            int longIndex2 = 0;
            String longText2 = "";
            int longTextLength2 = longText2.length();
            int longPos2 = 0;

            while (longPos2 < longTextLength2) {
                int start2 = longPos2;
                longPos2 += 8;
                byte[] bytes = longText2.substring(start2, longPos2).getBytes("");
                longs2[longIndex2++] = ((bytes[0] & 255L) << 56
                        | (bytes[1] & 255L) << 48
                        | (bytes[2] & 255L) << 40
                        | (bytes[3] & 255L) << 32
                        | (bytes[4] & 255L) << 24
                        | (bytes[5] & 255L) << 16
                        | (bytes[6] & 255L) << 8
                        | bytes[7] & 255L)
                        ^ key2;
            }

            encodedLongs = longs2;
            decodedLongs = new Long[2];
            // Both tables start null, so findItem, getOverrideModel, applyTexture, renderAll and
            // the two render methods fall back to their default result until reload has loaded
            // rules.
            primaryItems = (ConnectedTextureRule[][]) (ConnectedTextureRule[][]) null;
            secondaryItems = (ConnectedTextureRule[][]) (ConnectedTextureRule[][]) null;
            flagsByName = null;
            renderState = new ModelProvider();
            enabled = true;
            noValues = new int[0];
            noEntries = new int[0][];
        } catch (Throwable t) {
            // Any failure is rethrown unchanged through rethrow. Because it escapes a static
            // initializer, the JVM reports it as ExceptionInInitializerError unless it is already
            // an Error, and the class cannot be used afterwards.
            throw rethrow(t);
        }
    }

    /**
     * Rebuilds both rule tables from scratch; argv[0] must be the TextureAtlas that loaded rules
     * attach their sprites to. The tables are nulled first, so if the config is not ready the
     * method leaves lookups disabled rather than serving stale rules.
     */
    public static void reload(Object[] argv) {
        TextureAtlas colours = (TextureAtlas) argv[0];
        primaryItems = (ConnectedTextureRule[][]) (ConnectedTextureRule[][]) null;
        int[] guard = ArrayHelper.nullIntArray();
        secondaryItems = (ConnectedTextureRule[][]) (ConnectedTextureRule[][]) null;
        enabled = true;
        if (!Config2.isReady(new Object[0])) {
            return;
        } else {
            String path = decodeString(-2245, -7441);
            // The config file only sets enabled; loading goes on whatever it says.
            loadConfig(new Object[]{path});
            ResourcePack[] packs = Config2.getResourcePacks(new Object[0]);

            // Packs are visited from the last array index down to the first, with the default pack
            // last. Each loadItemFiles call appends to the tables left by the previous call, so
            // rules from all packs accumulate rather than replace one another. The final order
            // inside a slot comes from the sort at the end of each call, not from pack order.
            int i = packs.length - 1;
            while (true) {
                if (i >= 0) {
                    ResourcePack pack = packs[i];
                    loadItemFiles(new Object[]{colours, pack});
                    --i;
                    if (guard == null) {
                        break;
                    }

                    continue;
                }

                DefaultResourcePack defaultPack = Config2.getDefaultResourcePack(new Object[0]);
                loadItemFiles(new Object[]{colours, defaultPack});
                break;
            }

            // loadItemFiles leaves a non-null array behind. An empty table is therefore turned
            // back into null here, and that null is what makes the lookup methods skip work when
            // no pack supplied a rule.
            if (primaryItems.length <= 0) {
                primaryItems = (ConnectedTextureRule[][]) (ConnectedTextureRule[][]) null;
            }

            if (secondaryItems.length <= 0) {
                secondaryItems = (ConnectedTextureRule[][]) (ConnectedTextureRule[][]) null;
            }

        }
    }

    /**
     * argv[0] is the resource path of a properties file. A missing resource, signalled either by a
     * null stream or by FileNotFoundException, leaves enabled at the true that reload set. Other
     * I/O errors are printed and also leave it unchanged.
     */
    private static void loadConfig(Object[] argv) {
        String path = (String) argv[0];

        try {
            ResourceLocation location = new ResourceLocation(path);
            InputStream stream = Config2.getResourceStream(new Object[]{location});
            if (stream == null) {
                return;
            }

            String message = decodeString(-2292, -8704) + path;
            Config2.log(new Object[]{message});
            Properties properties = new Properties();
            properties.load(stream);
            stream.close();
            String property = properties.getProperty(decodeString(-2274, 8177));
            enabled = Config2.parseBoolean(new Object[]{property, true});
        } catch (FileNotFoundException e) {
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds the rules of one pack, argv[1], to both tables, attaching sprites from the atlas in
     * argv[0]. Candidate names come from files listed under a directory with a given suffix and
     * from names that loadPropertyMaps generates from the directory layout. The merged names are
     * sorted, so loading order is alphabetical and repeatable. Per-file failures are logged and
     * skipped; anything thrown outside that per-file block is rethrown unchanged.
     */
    private static void loadItemFiles(Object[] argv) {
        try {
            TextureAtlas colours = (TextureAtlas) argv[0];
            ResourcePack resourcePack = (ResourcePack) argv[1];
            int[] guard = ArrayHelper.nullIntArray();
            String dir = decodeString(-2295, -28707);
            String suffix = decodeString(-2242, 5471);
            String[] excludes = (String[]) null;
            String[] files = ResourceNames.listFiles(new Object[]{resourcePack, dir, suffix, excludes});
            Map propertyMap = loadPropertyMaps(new Object[]{resourcePack});
            if (propertyMap.size() > 0) {
                Set keySet = propertyMap.keySet();
                String[] keys = (String[]) (String[]) (String[]) keySet.toArray(new String[keySet.size()]);
                // When a listed file has the same name as a generated rule, the map lookup below
                // wins and the file is not opened.
                files = (String[]) (String[]) (String[]) Config2.mergeArrays(new Object[]{files, keys});
            }

            Arrays.sort((Object[]) files);
            // The current tables are copied into mutable lists, so rules from this pack append to
            // what earlier packs loaded. The old arrays stay untouched until the new ones replace
            // them.
            ConnectedTextureRule[][] primary = primaryItems;
            List primaryList = copyLists(new Object[]{primary});
            ConnectedTextureRule[][] secondary = secondaryItems;
            List secondaryList = copyLists(new Object[]{secondary});

            int i = 0;
            while (true) {
                if (i < files.length) {
                    String fileName = files[i];
                    String message = decodeString(-2247, 25683) + fileName;
                    Config2.log(new Object[]{message});

                    loading:
                    {
                        try {
                            ConnectedTextureRule rule = null;
                            if (guard == null) {
                                break;
                            }

                            // Generated rules come ready-made from the map; only names without one
                            // are read from the pack as a properties file.
                            if (propertyMap.containsKey(fileName)) {
                                rule = (ConnectedTextureRule) propertyMap.get(fileName);
                            }

                            if (rule == null) {
                                ResourceLocation location = new ResourceLocation(fileName);
                                InputStream stream = resourcePack.getInputStream(new Object[]{location});
                                // A listed name that yields no stream is warned about and skipped
                                // through the labelled break.
                                if (stream == null) {
                                    String warning = decodeString(-2302, 31333) + fileName;
                                    Config2.logWarn(new Object[]{warning});
                                    if (guard != null) {
                                        break loading;
                                    }
                                }

                                Properties properties = new Properties();
                                properties.load(stream);
                                rule = new ConnectedTextureRule(properties, fileName);
                            }

                            // Rules that fail isValid are not filed. A valid rule gets its sprites
                            // first. It is then filed in the primary lists under each of its
                            // matchBlocks ids and, for method 2 rules, in the secondary lists
                            // under each id in edgeList.
                            if (rule.isValid(new Object[]{fileName})) {
                                rule.initSprites(new Object[]{colours});
                                addToSlots(new Object[]{rule, primaryList});
                                addForAllKeys(new Object[]{rule, secondaryList});
                            }
                        } catch (FileNotFoundException e) {
                            String warning = decodeString(-2259, -9947) + fileName;
                            Config2.logWarn(new Object[]{warning});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    ++i;
                    if (guard != null) {
                        continue;
                    }
                }

                // toSortedArrays orders each row with LlComparator, and the loops below sort each
                // row again with itemComparator. Arrays.sort on objects is stable, so the
                // LlComparator order survives only among rules that itemComparator treats as
                // equal.
                primaryItems = toSortedArrays(new Object[]{primaryList});
                secondaryItems = toSortedArrays(new Object[]{secondaryList});
                break;
            }

            Comparator comparator = itemComparator(new Object[0]);
            int index = 0;
            ConnectedTextureRule[] rules = null;
            boolean sortPending = false;
            // Sorts each non-null row of the primary table in place.
            while (index < primaryItems.length) {
                rules = primaryItems[index];
                if (guard == null) {
                    sortPending = true;
                    break;
                }

                if (rules != null) {
                    Arrays.sort(rules, comparator);
                }

                ++index;
            }

            // sortPending stays false when the primary loop ends normally, so the secondary pass
            // starts at index 0 with a fetch step.
            if (!sortPending) {
                index = 0;
            }

            // the secondary table is walked one entry at a time, each entry sorted on the following pass
            while (true) {
                // On a sorting step, the fetched row is sorted and the index advanced. The next
                // pass fetches the following row, and the method returns once the index passes the
                // end of the secondary table.
                if (sortPending) {
                    if (rules != null) {
                        Arrays.sort(rules, comparator);
                    }

                    ++index;
                    if (guard == null) {
                        return;
                    }

                    sortPending = false;
                } else if (index < secondaryItems.length) {
                    rules = secondaryItems[index];
                    sortPending = true;
                } else {
                    return;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Orders rules by minLevel ascending, then maxLevel descending, then basePath and baseName
     * alphabetically. For example, rules with minLevel 0 and 1 sort in that order. With equal
     * minLevel, maxLevel 5 comes before maxLevel 3, because the result is 3 - 5 = -2. Since
     * findItem returns the first match, this order decides which of several matching rules wins.
     */
    private static Comparator itemComparator(Object[] argv) {
        return new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ConnectedTextureRule rl = (ConnectedTextureRule) o1;
                ConnectedTextureRule r2 = (ConnectedTextureRule) o2;
                return rl.minLevel != r2.minLevel ? rl.minLevel - r2.minLevel : (rl.maxLevel != r2.maxLevel ? r2.maxLevel - rl.maxLevel : (!rl.basePath.equals(r2.basePath) ? rl.basePath.compareTo(r2.basePath) : rl.baseName.compareTo(r2.baseName)));
            }
        };
    }

    /**
     * For each method 1 rule in the primary table, initialises tile sprites against the block
     * renderer's atlas and the shared renderState; argv is ignored. A rule filed under several ids
     * is visited once per id, so initTileSprites can run on the same rule more than once.
     */
    public static void renderAll(Object[] argv) {
        int[] guard = ArrayHelper.nullIntArray();
        if (primaryItems != null) {
            for (int i = 0; i < primaryItems.length; ++i) {
                ConnectedTextureRule[] rules = primaryItems[i];
                if (rules != null) {
                    for (int j = 0; j < rules.length; ++j) {
                        ConnectedTextureRule rule = rules[j];
                        if (guard == null) {
                            return;
                        }

                        if (rule != null && rule.method == 1) {
                            TextureAtlas colours = GameContext.getInstance().getBlockRenderer().getAtlas();
                            ModelProvider renderState = CustomItems.renderState;
                            rule.initTileSprites(new Object[]{colours, renderState});
                        }
                    }
                }

                if (guard == null) {
                    return;
                }
            }

        }
    }

    /**
     * Merges the plain and the enhanced generated rules for one pack. Because of the putAll order,
     * an enhanced rule replaces a plain rule with the same name.
     */
    private static Map loadPropertyMaps(Object[] argv) {
        ResourcePack resourcePack = (ResourcePack) argv[0];
        Map map = new HashMap();
        map.putAll(loadPropertyMap(new Object[]{resourcePack, false}));
        map.putAll(loadPropertyMap(new Object[]{resourcePack, true}));
        return map;
    }

    /**
     * argv[1] chooses the enhanced variant. Directories under two roots, each built from a fixed
     * prefix plus the item part, are listed with one suffix. Each directory's base name is
     * resolved and turned into properties, and a rule is built under a generated name. Directories
     * whose properties come back null are left out of the map.
     */
    private static Map loadPropertyMap(Object[] argv) {
        ResourcePack resourcePack = (ResourcePack) argv[0];
        boolean enhanced = (Boolean) argv[1];
        int[] guard = ArrayHelper.nullIntArray();
        Map map = new HashMap();
        String item = enhanced ? decodeString(-2249, -23466) : decodeString(-2252, -25497);
        String[] roots = new String[] { decodeString(-2248, 18710) + item, decodeString(-2286, 26232) + item };
        String[] suffixes = new String[] { decodeString(-2282, -14552) };
        String[] dirs = ResourceNames.listDirs(new Object[]{resourcePack, roots, suffixes});

        for(int i = 0; i < dirs.length; ++i) {
            String itemBase = ResourceNames.resolveName(new Object[]{dirs[i], roots, suffixes});
            Properties properties = buildProperties(new Object[]{itemBase, enhanced, dirs[i]});
            if (properties != null) {
                // The map key, which is also the rule's name, is the directory's base name plus a
                // fixed ending, so loadItemFiles can match it against listed file names.
                String name = ResourceNames.getBaseName(new Object[]{dirs[i], suffixes}) + decodeString(-2294, 23671);
                map.put(name, new ConnectedTextureRule(properties, name));
            }

            if (guard == null) {
                break;
            }
        }

        return map;
    }

    /**
     * args are the resolved base name, the enhanced flag and the directory name, which is used
     * only in the warning. Returns null for ignored names and for names absent from
     * getFlagsByName; otherwise builds the properties a ConnectedTextureRule reads.
     */
    private static Properties buildProperties(Object[] args) {
        String itemBase = (String) args[0];
        boolean enhanced = (boolean) args[1];
        String dirName = (String) args[2];
        int[] guard = ArrayHelper.nullIntArray();
        String[] prefixes = new String[]{decodeString(-2296, -7621), decodeString(-2255, 23369)};

        if (ResourceNames.isIgnored(new Object[]{itemBase, prefixes})) {
            return null;
        } else if (itemBase.equals(decodeString(-2183, 25704)) && !enhanced) {
            Material item = Items2.GLASS_BOTTLE;
            int itemId = Material.getId(new Object[]{item});
            Properties properties = new Properties();
            properties.put(decodeString(-2241, -1462), decodeString(-2276, 3530));
            properties.put(decodeString(-2184, -19819), "" + itemId);
            return properties;
        } else {
            Material configValue = Items2.POTION;
            int configId = Material.getId(new Object[]{configValue});
            Map flagsMap = getFlagsByName(new Object[0]);
            // The flag list for a name decides which values the rule will match; an unknown name
            // cannot be mapped and is warned about.
            int[] flags = (int[]) (int[]) (int[]) flagsMap.get(itemBase);
            if (flags == null) {
                String message = decodeString(-2288, 9222) + dirName;
                Config2.logWarn(new Object[]{message});
                return null;
            } else {
                // The flags are written space-separated, and in the enhanced variant each one gets
                // bit 16384 added. For example, {1, 17, 33, 49} becomes "16385 16401 16417 16433"
                // when enhanced and "1 17 33 49" otherwise.
                StringBuffer flagStr = new StringBuffer();
                // 16447 is 16384 + 63; it is stored as its own property next to the flag list.
                int enhancedFlagMask = 16447;

                for (int i = 0; i < flags.length; ++i) {
                    int flag = flags[i];
                    if (guard == null) {
                        enhancedFlagMask = enhanced ? 1 : 0;
                        break;
                    }

                    if (enhanced) {
                        flag |= 16384;
                    }

                    if (i > 0) {
                        flagStr.append(" ");
                    }

                    flagStr.append(flag);
                }

                Properties properties2 = new Properties();
                properties2.put(decodeString(-2253, -20262), decodeString(-2275, 7207));
                properties2.put(decodeString(-2278, 9558), "" + configId);
                properties2.put(decodeString(-2270, 17807), "" + flagStr.toString());
                properties2.put(decodeString(-2256, 595), "" + enhancedFlagMask);
                // Enhanced properties carry the base name under one key and return there; plain
                // properties store it under a different key.
                if (enhanced) {
                    properties2.put(decodeString(-2279, -13339), itemBase);
                    if (guard != null) {
                        return properties2;
                    }
                }

                properties2.put(decodeString(-2251, -25037), itemBase);
                return properties2;
            }
        }
    }

    /**
     * Lazily builds a name-to-flags table of 28 entries, kept in insertion order; args are
     * ignored. The first four names each map to a single value (0, 16, 32 or 48). The other 24 map
     * to four values that fourVariants produces from a base.
     */
    private static Map getFlagsByName(Object[] args) {
        if (flagsByName == null) {
            flagsByName = new LinkedHashMap();
            flagsByName.put(decodeString(-2257, 32724), new int[] {0});
            flagsByName.put(decodeString(-2272, -14990), new int[] {16});
            flagsByName.put(decodeString(-2304, 22614), new int[] {32});
            flagsByName.put(decodeString(-2261, -8706), new int[] {48});
            flagsByName.put(decodeString(-2244, -31760), fourVariants(new Object[] {1}));
            flagsByName.put(decodeString(-2280, -22007), fourVariants(new Object[] {2}));
            flagsByName.put(decodeString(-2289, -3968), fourVariants(new Object[] {3}));
            flagsByName.put(decodeString(-2263, -8382), fourVariants(new Object[] {4}));
            flagsByName.put(decodeString(-2300, -17578), fourVariants(new Object[] {5}));
            flagsByName.put(decodeString(-2299, 6792), fourVariants(new Object[] {6}));
            flagsByName.put(decodeString(-2301, 14497), fourVariants(new Object[] {7}));
            flagsByName.put(decodeString(-2303, -29692), fourVariants(new Object[] {23}));
            flagsByName.put(decodeString(-2243, 11257), fourVariants(new Object[] {39}));
            flagsByName.put(decodeString(-2269, -14614), fourVariants(new Object[] {55}));
            flagsByName.put(decodeString(-2254, -21660), fourVariants(new Object[] {8}));
            flagsByName.put(decodeString(-2271, -19552), fourVariants(new Object[] {9}));
            flagsByName.put(decodeString(-2284, -28708), fourVariants(new Object[] {10}));
            flagsByName.put(decodeString(-2281, 28132), fourVariants(new Object[] {11}));
            flagsByName.put(decodeString(-2298, 31212), fourVariants(new Object[] {27}));
            flagsByName.put(decodeString(-2265, -28702), fourVariants(new Object[] {43}));
            flagsByName.put(decodeString(-2297, 10567), fourVariants(new Object[] {59}));
            flagsByName.put(decodeString(-2268, -13721), fourVariants(new Object[] {12}));
            flagsByName.put(decodeString(-2181, 28547), fourVariants(new Object[] {13}));
            flagsByName.put(decodeString(-2291, -10677), fourVariants(new Object[] {14}));
            flagsByName.put(decodeString(-2266, -7529), fourVariants(new Object[] {15}));
            flagsByName.put(decodeString(-2258, 27092), fourVariants(new Object[] {31}));
            flagsByName.put(decodeString(-2283, 28794), fourVariants(new Object[] {47}));
            flagsByName.put(decodeString(-2277, 28347), fourVariants(new Object[] {63}));
        }

        return flagsByName;
    }

    /**
     * Returns the base plus three copies offset by 16, 32 and 48. For example, 5 gives {5, 21, 37,
     * 53} and 63 gives {63, 79, 95, 111}.
     */
    private static int[] fourVariants(Object[] args) {
        int val = (int) args[0];
        return new int[] { val, val + 16, val + 32, val + 48 };
    }

    /**
     * Looks for the biome whose biomeName equals a fixed prefix plus args[0] and returns its id,
     * or -1 when none matches; null entries in the biome list are passed over.
     */
    private static int findTypeId(Object[] args) {
        String name = (String) args[0];
        int[] guard = ArrayHelper.nullIntArray();
        String fullName = decodeString(-2287, -26085) + name;
        Biome2[] biomes = Biome2.ALL_BIOMES.toArray(new Biome2[0]);
        int i = 0;

        while(i < biomes.length) {
            Biome2 biome = biomes[i];
            if (biome != null && fullName.equals(biome.biomeName)) {
                return biome.id;
            }

            ++i;
            if (guard == null) {
                break;
            }
        }

        return -1;
    }

    /**
     * Turns a rule table into a list of lists that later additions can grow. A null table yields
     * an empty list, and a null row stays a null element. Each non-null row is copied into a new
     * ArrayList, so appending never writes into the original arrays.
     */
    private static List copyLists(Object[] argv) {
        ConnectedTextureRule[][] rules = (ConnectedTextureRule[][]) argv[0];
        int[] guard = ArrayHelper.nullIntArray();
        List result = new ArrayList();
        if (rules != null) {
            for (int i = 0; i < rules.length; ++i) {
                ConnectedTextureRule[] rs = rules[i];
                List list = null;
                if (rs != null) {
                    list = new ArrayList(Arrays.asList(rs));
                }

                result.add(list);

                if (guard == null) {
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * Inverse of copyLists: a list of rows becomes a table of the same length. Null rows stay
     * null, and each other row becomes an array sorted with LlComparator.
     */
    private static ConnectedTextureRule[][] toSortedArrays(Object[] argv) {
        List lists = (List) argv[0];
        int[] guard = ArrayHelper.nullIntArray();
        ConnectedTextureRule[][] result = new ConnectedTextureRule[lists.size()][];
        for (int i = 0; i < lists.size(); ++i) {
            List list = (List) lists.get(i);
            if (list != null) {
                ConnectedTextureRule[] rules = (ConnectedTextureRule[]) (ConnectedTextureRule[]) (ConnectedTextureRule[]) list.toArray(new ConnectedTextureRule[list.size()]);
                Arrays.sort(rules, new LlComparator());
                result[i] = rules;
            }

            if (guard == null) {
                break;
            }
        }

        return result;
    }

    /**
     * Files the rule in the primary lists once for each id in matchBlocks; a rule without
     * matchBlocks goes into no primary slot.
     */
    private static void addToSlots(Object[] argv) {
        ConnectedTextureRule rule = (ConnectedTextureRule) argv[0];
        List list = (List) argv[1];
        int[] guard = ArrayHelper.nullIntArray();
        if (rule.matchBlocks != null) {
            for (int i = 0; i < rule.matchBlocks.length; ++i) {
                int id = rule.matchBlocks[i];
                // Ids of zero or below are reported in a warning and passed over by the continue.
                if (id <= 0) {
                    String message = decodeString(-2182, -23645) + id;
                    Config2.logWarn(new Object[]{message});
                    if (guard != null) {
                        continue;
                    }
                }

                addAt(new Object[]{rule, list, id});

                if (guard == null) {
                    return;
                }
            }

        }
    }

    /**
     * Only method 2 rules with an edgeList go into the secondary lists. Each id from 0 to 255 that
     * the list contains gets the rule, so an id above 255 in edgeList never becomes a secondary
     * slot.
     */
    private static void addForAllKeys(Object[] argv) {
        ConnectedTextureRule rule = (ConnectedTextureRule) argv[0];
        List list = (List) argv[1];
        int[] guard = ArrayHelper.nullIntArray();
        if (rule.method == 2 && rule.edgeList != null) {
            for (int i = 0; i < 256; ++i) {
                if (rule.edgeList.contains(new Object[]{i})) {
                    addAt(new Object[]{rule, list, i});
                }

                if (guard == null) {
                    break;
                }
            }

        }
    }

    /**
     * Appends the rule to the row at index argv[2], growing the outer list with null rows as
     * needed and creating the row on first use. For example, with a list of size 3 and index 5,
     * three nulls are appended at indices 3, 4 and 5, and a new row is then set at 5. A negative
     * index fails in list.get.
     */
    private static void addAt(Object[] argv) {
        ConnectedTextureRule rule = (ConnectedTextureRule) argv[0];
        List list = (List) argv[1];
        int index = (int) argv[2];
        int[] guard = ArrayHelper.nullIntArray();

        List slot;
        while (true) {
            if (index >= list.size()) {
                slot = list;
                if (guard == null) {
                    break;
                }

                list.add((Object) null);
                continue;
            }

            slot = (List) list.get(index);
            break;
        }

        if (slot == null) {
            slot = new ArrayList();
            list.set(index, slot);
        }

        slot.add(rule);
    }

    /**
     * argv holds the stack, the model it would render with and the transform. A model for which
     * isSideLit is true is never replaced. Otherwise the first method 1 rule matching the stack
     * supplies the model through getSpriteFor. With no rules or no match, the given model comes
     * back unchanged.
     */
    public static Bucket getOverrideModel(Object[] argv) {
        ItemStack item = (ItemStack) argv[0];
        Bucket defaultModel = (Bucket) argv[1];
        Descriptor transform = (Descriptor) argv[2];
        if (defaultModel.isSideLit(new Object[0])) {
            return defaultModel;
        } else if (primaryItems == null) {
            return defaultModel;
        } else {
            ConnectedTextureRule rule = findItem(new Object[]{item, 1});
            if (rule == null) {
                return defaultModel;
            } else {
                Bucket model = rule.getSpriteFor(new Object[]{transform});
                return model;
            }
        }
    }

    /**
     * argv holds the stack, a layer number and an optional variant. When a texture location is
     * found for them, it is bound on the texture manager and the method returns true, telling the
     * caller a texture is now bound. False means nothing was bound.
     */
    public static boolean applyTexture(Object[] argv) {
        ItemStack item = (ItemStack) argv[0];
        int layer = (int) argv[1];
        String variant = (String) argv[2];
        if (primaryItems == null) {
            return false;
        } else {
            ResourceLocation location = getTextureFor(new Object[]{item, layer, variant});
            if (location == null) {
                return false;
            } else {
                TextureManager textureManager = Config2.getTextureManager(new Object[0]);
                textureManager.bindTexture(new Object[]{location});
                return true;
            }
        }
    }

    /**
     * Picks the first method 3 rule for the stack. A rule without tileLocations gives its single
     * textureLocation for any layer and variant. A rule with tileLocations works only for
     * ItemArmor stacks and looks up a key built from fixed text, the armor material name and the
     * layer, plus the variant if present. For layer 2 and no variant, the key is the fixed prefix,
     * the material name, the fixed middle part and 2. Any miss returns null.
     */
    private static ResourceLocation getTextureFor(Object[] argv) {
        ItemStack item = (ItemStack) argv[0];
        int layer = (int) argv[1];
        String variant = (String) argv[2];
        ConnectedTextureRule rule = findItem(new Object[]{item, 3});
        if (rule == null) {
            return null;
        } else if (rule.tileLocations == null) {
            return rule.textureLocation;
        } else {
            Material material = item.getItem(new Object[0]);
            if (!(material instanceof ItemArmor)) {
                return null;
            } else {
                ItemArmor armor = (ItemArmor) material;
                String materialName = armor.getArmorMaterial(new Object[0]).getName(new Object[0]);
                StringBuffer buffer = new StringBuffer();
                buffer.append(decodeString(-2246, -15337));
                buffer.append(materialName);
                buffer.append(decodeString(-2260, -8033));
                buffer.append(layer);
                if (variant != null) {
                    buffer.append("");
                    buffer.append(variant);
                }

                String key = buffer.toString();
                ResourceLocation location = (ResourceLocation) rule.tileLocations.get(key);
                return location;
            }
        }
    }

    /**
     * argv is the stack and the wanted rule method. Within the item's row, rules are tried in
     * sorted order, and the first with the same method that passes matches wins. ids is passed as
     * null, so matches reads the tag pairs only if a rule needs them.
     */
    private static ConnectedTextureRule findItem(Object[] argv) {
        ItemStack item = (ItemStack) argv[0];
        int method = (int) argv[1];
        int[] guard = ArrayHelper.nullIntArray();
        if (primaryItems == null) {
            return null;
        } else if (item == null) {
            return null;
        } else {
            Material material = item.getItem(new Object[0]);
            int id = Material.getId(new Object[]{material});
            // Negative item ids and ids past the end of the table find nothing.
            if (id >= 0 && id < primaryItems.length) {
                ConnectedTextureRule[] rules = primaryItems[id];
                if (rules != null) {
                    for (int i = 0; i < rules.length; ++i) {
                        ConnectedTextureRule rule = rules[i];
                        if (rule.method == method && matches(new Object[]{rule, item, null})) {
                            return rule;
                        }

                        if (guard == null) {
                            break;
                        }
                    }
                }
            }

            return null;
        }
    }

    /**
     * Applies each of the rule's optional conditions in turn and fails on the first that does not
     * hold, so a rule with no conditions matches any stack. argv[2] may carry pairs already read
     * from the stack, or null to read them when first needed.
     */
    private static boolean matches(Object[] argv) {
        ConnectedTextureRule rule = (ConnectedTextureRule) argv[0];
        ItemStack item = (ItemStack) argv[1];
        int[][] ids = (int[][]) argv[2];
        int[] guard = ArrayHelper.nullIntArray();
        Material material = item.getItem(new Object[0]);
        if (rule.matchBiomes != null) {
            // The damage value is first masked by minHeight when that is non-zero, then turned
            // into a percentage of durability when linkable is set. For example, damage 0x1234
            // masked by 0xFF leaves 0x34, and damage 30 out of durability 120 gives 30 * 100 / 120
            // = 25.
            int value = item.getDamage(new Object[0]);
            if (rule.minHeight != 0) {
                value &= rule.minHeight;
            }

            if (rule.linkable) {
                value = (int) ((double) (value * 100) / material.getDurability());
            }

            if (!rule.matchBiomes.contains(new Object[]{value})) {
                return false;
            }
        }

        if (rule.faceList != null) {
            NumberRange faceList = rule.faceList;
            // The stack count must lie in faceList.
            int stackSize = item.count;
            if (!faceList.contains(new Object[]{stackSize})) {
                return false;
            }
        }

        // At least one pair's first value must be in edgeList.
        if (rule.edgeList != null) {
            if (ids == null) {
                ids = getMatchPairs(new Object[]{item});
            }

            boolean found = false;

            for (int i = 0; i < ids.length; ++i) {
                int id = ids[i][0];
                boolean contains = rule.edgeList.contains(new Object[]{id});
                if (guard == null) {
                    found = contains;
                    break;
                }

                if (contains) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        // At least one pair's second value must be in extraList. This is checked independently of
        // edgeList, so the two conditions can be met by two different pairs.
        if (rule.extraList != null) {
            if (ids == null) {
                ids = getMatchPairs(new Object[]{item});
            }

            boolean found = false;

            for (int j = 0; j < ids.length; ++j) {
                int level = ids[j][1];
                boolean contains = rule.extraList.contains(new Object[]{level});
                if (guard == null) {
                    found = contains;
                    break;
                }

                if (contains) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        // Each variant must accept the stack's tag.
        if (rule.variants != null) {
            CompoundTag tag = item.getTag();

            for (int i = 0; i < rule.variants.length; ++i) {
                boolean matched = rule.variants[i].matches(new Object[]{tag});
                if (guard == null) {
                    return matched;
                }

                if (!matched) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reads a tag list from the stack and returns one {first, second} pair per entry, each read as
     * a short from one of two fixed keys. Both branches make the same call, so an ENCHANTED_BOOK
     * reads the same list as any other stack. A null or empty list returns the shared zero-length
     * noEntries rather than a new array.
     */
    private static int[][] getMatchPairs(Object[] argv) {
        ItemStack item = (ItemStack) argv[0];
        int[] guard = ArrayHelper.nullIntArray();
        Material material = item.getItem(new Object[0]);
        NBTTagList list;
        if (material == Items2.ENCHANTED_BOOK) {
            list = item.getEnchantmentList();
        } else {
            list = item.getEnchantmentList();
        }

        if (list != null && list.size() > 0) {
            int[][] pairs = new int[list.size()][2];
            int i = 0;

            while (i < list.size()) {
                CompoundTag tag = list.get(i);
                String firstKey = decodeString(-2273, -22422);
                short firstValue = tag.getShort(firstKey);
                String secondKey = decodeString(-2264, -8736);
                short secondValue = tag.getShort(secondKey);
                pairs[i][0] = firstValue;
                if (guard == null) {
                    return pairs;
                }

                pairs[i][1] = secondValue;
                ++i;
                if (guard == null) {
                    break;
                }
            }

            return pairs;
        } else {
            return noEntries;
        }
    }

    /**
     * Draws overlay layers for a stack in inventory; argv holds the renderer, the stack and its
     * model. Returns false with no state change when there is no secondary table, no stack or no
     * pairs. Otherwise each pair's first value selects a secondary row. GL state is set up once on
     * the first drawn layer and restored once after all pairs, and the result says whether
     * anything was drawn.
     */
    public static boolean renderInventory(Object[] argv) {
        ItemRenderer2 renderer = (ItemRenderer2) argv[0];
        ItemStack item = (ItemStack) argv[1];
        Bucket model = (Bucket) argv[2];
        int[] guard = ArrayHelper.nullIntArray();
        if (secondaryItems == null) {
            return false;
        } else if (item == null) {
            return false;
        } else {
            int[][] pairs = getMatchPairs(new Object[]{item});
            if (pairs.length <= 0) {
                return false;
            } else {
                Set seenIds = null;
                boolean rendered = false;
                TextureManager textureManager = Config2.getTextureManager(new Object[0]);
                boolean restoreState;
                int index = 0;

                while (true) {
                    if (index < pairs.length) {
                        int id = pairs[index][0];
                        if (guard == null) {
                            restoreState = id != 0;
                            break;
                        }

                        // Pair ids outside the secondary table are ignored, negative values
                        // included.
                        if (id >= 0 && id < secondaryItems.length) {
                            ConnectedTextureRule[] rules = secondaryItems[id];
                            if (rules != null) {
                                for (int j = 0; j < rules.length; ++j) {
                                    ConnectedTextureRule rule = rules[j];
                                    if (seenIds == null) {
                                        seenIds = new HashSet();
                                    }

                                    // seenIds is keyed by pair id, so only the first rule of a row
                                    // is tried, and a later pair with the same id is skipped. A
                                    // first rule that fails to match does not let the next rule in
                                    // its row be tried.
                                    if (seenIds.add(id)) {
                                        if (matches(new Object[]{rule, item, pairs}) && rule.textureLocation != null) {
                                            ResourceLocation location = rule.textureLocation;
                                            textureManager.bindTexture(new Object[]{location});
                                            // The texture's width feeds the scale applied below.
                                            float width = rule.getTextureWidth(new Object[]{textureManager});
                                            // State that stays the same for all layers is set only
                                            // before the first drawn layer and undone in the
                                            // restore block after the loop.
                                            if (!rendered) {
                                                rendered = true;
                                                GlStateManager.depthMask(new Object[]{false});
                                                GlStateManager.depthFunc(new Object[]{514});
                                                GlStateManager.enableAlpha(new Object[0]);
                                                GlStateManager.matrixMode(new Object[]{5890});
                                            }

                                            LayerBlend.apply(new Object[]{rule.blockLayer, 1.0F});
                                            // Each layer is drawn inside its own push and pop, so
                                            // its scale, translation and rotation never carry over
                                            // to the next layer.
                                            GlStateManager.pushMatrix(new Object[0]);
                                            GlStateManager.scale(new Object[]{width / 2.0F, width / 2.0F, width / 2.0F});
                                            // The translation scrolls with time: the system time
                                            // wraps modulo a decoded period, is scaled by
                                            // minBrightness, then divided by 3000 and by 8. With
                                            // minBrightness 1 and a wrapped time of 1200, the
                                            // offset is 1200 / 3000 / 8 = 0.05.
                                            float offset = rule.minBrightness * (GameContext.getSystemTime() % decodeLong(6096, 5250478040779606948L))
                                                    / 3000.0F / 8.0F;
                                            GlStateManager.translate(new Object[]{offset, 0.0F, 0.0F});
                                            // maxBrightness serves as the rotation angle about the
                                            // z axis.
                                            GlStateManager.rotate(new Object[]{rule.maxBrightness, 0.0F, 0.0F, 1.0F});
                                            renderer.renderModel(new Object[]{model, -1});
                                            GlStateManager.popMatrix(new Object[0]);
                                        }
                                    }
                                }
                            }
                        }

                        ++index;
                        continue;
                    }

                    // Restoring happens only when at least one layer was drawn, matching the
                    // one-time setup.
                    restoreState = rendered;
                    break;
                }

                if (restoreState) {
                    GlStateManager.enableLighting(new Object[0]);
                    GlStateManager.enableBlend(new Object[0]);
                    GlStateManager.blendFunc(new Object[]{770, 771});
                    GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
                    GlStateManager.matrixMode(new Object[]{5888});
                    GlStateManager.enableTexture2D(new Object[0]);
                    GlStateManager.depthFunc(new Object[]{515});
                    GlStateManager.depthMask(new Object[]{true});
                    // The blocks atlas is bound again last, so later drawing does not pick up the
                    // overlay texture.
                    ResourceLocation atlas = TextureAtlas.BLOCKS_TEXTURE;
                    textureManager.bindTexture(new Object[]{atlas});
                }

                return rendered;
            }
        }
    }

    /**
     * Entity counterpart of renderInventory; argv holds the entity, the stack, the model and seven
     * floats. The sixth element is cast to Float and discarded, so a wrong type there still
     * throws. The method is skipped entirely when Config2 reports enabled and
     * ColorHelper.skipWithShaders is set. The same pair walk, first-rule-per-id limit and one-time
     * setup apply.
     */
    public static boolean renderEntity(Object[] argv) {
        Entity entity = (Entity) argv[0];
        ItemStack item = (ItemStack) argv[1];
        BaseModel model = (BaseModel) argv[2];
        float first = (float) argv[3];
        float second = (float) argv[4];
        ((Float) argv[5]).floatValue();
        float third = (float) argv[6];
        float fourth = (float) argv[7];
        float fifth = (float) argv[8];
        float sixth = (float) argv[9];
        int[] guard = ArrayHelper.nullIntArray();
        if (secondaryItems == null) {
            return false;
        } else if (Config2.isEnabled(new Object[0]) && ColorHelper.skipWithShaders) {
            return false;
        } else if (item == null) {
            return false;
        } else {
            int[][] pairs = getMatchPairs(new Object[]{item});
            if (pairs.length <= 0) {
                return false;
            } else {
                Set seenIds = null;
                boolean rendered = false;
                TextureManager textureManager = Config2.getTextureManager(new Object[0]);
                boolean restoreState;
                int index = 0;

                while (true) {
                    if (index < pairs.length) {
                        int id = pairs[index][0];
                        if (guard == null) {
                            restoreState = id != 0;
                            break;
                        }

                        if (id >= 0 && id < secondaryItems.length) {
                            ConnectedTextureRule[] rules = secondaryItems[id];
                            if (rules != null) {
                                for (int j = 0; j < rules.length; ++j) {
                                    ConnectedTextureRule rule = rules[j];
                                    if (seenIds == null) {
                                        seenIds = new HashSet();
                                    }

                                    if (seenIds.add(id)) {
                                        if (matches(new Object[]{rule, item, pairs}) && rule.textureLocation != null) {
                                            ResourceLocation location = rule.textureLocation;
                                            textureManager.bindTexture(new Object[]{location});
                                            float width = rule.getTextureWidth(new Object[]{textureManager});
                                            if (!rendered) {
                                                rendered = true;
                                                // Cleanup.begin runs only when Config2 reports
                                                // enabled, and the restore block calls Cleanup.end
                                                // under the same test.
                                                if (Config2.isEnabled(new Object[0])) {
                                                    Cleanup.begin(new Object[0]);
                                                }

                                                GlStateManager.enableBlend(new Object[0]);
                                                GlStateManager.depthFunc(new Object[]{514});
                                                GlStateManager.depthMask(new Object[]{false});
                                            }

                                            LayerBlend.apply(new Object[]{rule.blockLayer, 1.0F});
                                            GlStateManager.enableAlpha(new Object[0]);
                                            GlStateManager.matrixMode(new Object[]{5890});
                                            // Unlike the inventory path, each layer resets the
                                            // texture matrix to identity instead of pushing it, so
                                            // its rotation, scale and translation replace the
                                            // previous layer's. The scale is width / 8 on x and z
                                            // and half of that on y; for a width of 16 that gives
                                            // 2, 1 and 2.
                                            GlStateManager.loadIdentity(new Object[0]);
                                            GlStateManager.rotate(new Object[]{rule.maxBrightness, 0.0F, 0.0F, 1.0F});
                                            float scale = width / 8.0F;
                                            GlStateManager.scale(new Object[]{scale, scale / 2.0F, scale});
                                            float offset = rule.minBrightness * (GameContext.getSystemTime() % decodeLong(31425, 8571904645325530804L))
                                                    / 3000.0F / 8.0F;
                                            // Here the scrolling offset is applied on y, where the
                                            // inventory path uses x, and it uses its own decoded
                                            // period.
                                            GlStateManager.translate(new Object[]{0.0F, offset, 0.0F});
                                            GlStateManager.matrixMode(new Object[]{5888});
                                            // The model draws with the six remaining floats passed
                                            // through unchanged.
                                            model.prepareRender(new Object[]{entity, first, second, third, fourth, fifth, sixth});
                                        }
                                    }
                                }
                            }
                        }

                        ++index;
                        continue;
                    }

                    restoreState = rendered;
                    break;
                }

                if (restoreState) {
                    GlStateManager.disableLighting(new Object[0]);
                    GlStateManager.enableBlend(new Object[0]);
                    GlStateManager.blendFunc(new Object[]{770, 771});
                    GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
                    // The texture matrix is reset to identity during restore, so the last layer's
                    // transform does not leak into later drawing.
                    GlStateManager.matrixMode(new Object[]{5890});
                    GlStateManager.loadIdentity(new Object[0]);
                    GlStateManager.matrixMode(new Object[]{5888});
                    GlStateManager.enableTexture2D(new Object[0]);
                    GlStateManager.depthMask(new Object[]{true});
                    GlStateManager.depthFunc(new Object[]{515});
                    GlStateManager.enableLighting(new Object[0]);
                    if (Config2.isEnabled(new Object[0])) {
                        Cleanup.end(new Object[0]);
                    }
                }

                return rendered;
            }
        }
    }

    /**
     * Reports the flag from the last loadConfig, or true if no config was read; argv is ignored.
     */
    public static boolean isEnabled(Object[] argv) {
        return enabled;
    }

    /**
     * Returns its argument unchanged.
     */
    private static FileNotFoundException unwrap(FileNotFoundException e) {
        return e;
    }

    // Decodes the table entry selected by the first argument and caches it.
    private static String decodeString(int first, int last) {
        // The first argument picks the entry: it is XORed with a fixed value and kept to its low
        // 16 bits. For example, -2267 gives index 28 and -2245 gives index 2. The second argument
        // only keys the decoding of that entry, and it matters only on the first call for an
        // index, because the result is cached.
        int index = (first ^ 0xfffff739) & 0xffff;
        if (CustomItems.decodedStrings[index] == null) {
            char[] ciphertext = encodedStrings[index].toCharArray();
            if (ciphertext.length == 0) {
                return ""; // a hidden string: it stays empty
            }
            int shift;
            // A fixed 256-way table on the low byte of the first stored char gives the seed for
            // both keys.
            switch (ciphertext[0] & 255) {
                case 0:
                    shift = 221;
                    break;
                case 1:
                    shift = 73;
                    break;
                case 2:
                    shift = 64;
                    break;
                case 3:
                    shift = 57;
                    break;
                case 4:
                    shift = 191;
                    break;
                case 5:
                    shift = 76;
                    break;
                case 6:
                    shift = 91;
                    break;
                case 7:
                    shift = 114;
                    break;
                case 8:
                    shift = 152;
                    break;
                case 9:
                    shift = 49;
                    break;
                case 10:
                    shift = 143;
                    break;
                case 11:
                    shift = 8;
                    break;
                case 12:
                    shift = 99;
                    break;
                case 13:
                    shift = 139;
                    break;
                case 14:
                    shift = 145;
                    break;
                case 15:
                    shift = 137;
                    break;
                case 16:
                    shift = 37;
                    break;
                case 17:
                    shift = 144;
                    break;
                case 18:
                    shift = 237;
                    break;
                case 19:
                    shift = 140;
                    break;
                case 20:
                    shift = 43;
                    break;
                case 21:
                    shift = 131;
                    break;
                case 22:
                    shift = 0;
                    break;
                case 23:
                    shift = 251;
                    break;
                case 24:
                    shift = 11;
                    break;
                case 25:
                    shift = 102;
                    break;
                case 26:
                    shift = 130;
                    break;
                case 27:
                    shift = 34;
                    break;
                case 28:
                    shift = 52;
                    break;
                case 29:
                    shift = 245;
                    break;
                case 30:
                    shift = 77;
                    break;
                case 31:
                    shift = 129;
                    break;
                case 32:
                    shift = 146;
                    break;
                case 33:
                    shift = 252;
                    break;
                case 34:
                    shift = 47;
                    break;
                case 35:
                    shift = 133;
                    break;
                case 36:
                    shift = 242;
                    break;
                case 37:
                    shift = 88;
                    break;
                case 38:
                    shift = 39;
                    break;
                case 39:
                    shift = 207;
                    break;
                case 40:
                    shift = 204;
                    break;
                case 41:
                    shift = 20;
                    break;
                case 42:
                    shift = 82;
                    break;
                case 43:
                    shift = 19;
                    break;
                case 44:
                    shift = 156;
                    break;
                case 45:
                    shift = 136;
                    break;
                case 46:
                    shift = 248;
                    break;
                case 47:
                    shift = 14;
                    break;
                case 48:
                    shift = 246;
                    break;
                case 49:
                    shift = 236;
                    break;
                case 50:
                    shift = 153;
                    break;
                case 51:
                    shift = 213;
                    break;
                case 52:
                    shift = 40;
                    break;
                case 53:
                    shift = 209;
                    break;
                case 54:
                    shift = 66;
                    break;
                case 55:
                    shift = 175;
                    break;
                case 56:
                    shift = 187;
                    break;
                case 57:
                    shift = 244;
                    break;
                case 58:
                    shift = 168;
                    break;
                case 59:
                    shift = 203;
                    break;
                case 60:
                    shift = 55;
                    break;
                case 61:
                    shift = 240;
                    break;
                case 62:
                    shift = 92;
                    break;
                case 63:
                    shift = 165;
                    break;
                case 64:
                    shift = 232;
                    break;
                case 65:
                    shift = 155;
                    break;
                case 66:
                    shift = 67;
                    break;
                case 67:
                    shift = 183;
                    break;
                case 68:
                    shift = 180;
                    break;
                case 69:
                    shift = 199;
                    break;
                case 70:
                    shift = 164;
                    break;
                case 71:
                    shift = 41;
                    break;
                case 72:
                    shift = 36;
                    break;
                case 73:
                    shift = 162;
                    break;
                case 74:
                    shift = 38;
                    break;
                case 75:
                    shift = 189;
                    break;
                case 76:
                    shift = 172;
                    break;
                case 77:
                    shift = 68;
                    break;
                case 78:
                    shift = 24;
                    break;
                case 79:
                    shift = 205;
                    break;
                case 80:
                    shift = 48;
                    break;
                case 81:
                    shift = 59;
                    break;
                case 82:
                    shift = 123;
                    break;
                case 83:
                    shift = 54;
                    break;
                case 84:
                    shift = 30;
                    break;
                case 85:
                    shift = 69;
                    break;
                case 86:
                    shift = 173;
                    break;
                case 87:
                    shift = 6;
                    break;
                case 88:
                    shift = 202;
                    break;
                case 89:
                    shift = 100;
                    break;
                case 90:
                    shift = 241;
                    break;
                case 91:
                    shift = 42;
                    break;
                case 92:
                    shift = 194;
                    break;
                case 93:
                    shift = 71;
                    break;
                case 94:
                    shift = 233;
                    break;
                case 95:
                    shift = 223;
                    break;
                case 96:
                    shift = 60;
                    break;
                case 97:
                    shift = 78;
                    break;
                case 98:
                    shift = 150;
                    break;
                case 99:
                    shift = 22;
                    break;
                case 100:
                    shift = 63;
                    break;
                case 101:
                    shift = 195;
                    break;
                case 102:
                    shift = 177;
                    break;
                case 103:
                    shift = 80;
                    break;
                case 104:
                    shift = 95;
                    break;
                case 105:
                    shift = 101;
                    break;
                case 106:
                    shift = 151;
                    break;
                case 107:
                    shift = 98;
                    break;
                case 108:
                    shift = 170;
                    break;
                case 109:
                    shift = 9;
                    break;
                case 110:
                    shift = 16;
                    break;
                case 111:
                    shift = 103;
                    break;
                case 112:
                    shift = 62;
                    break;
                case 113:
                    shift = 126;
                    break;
                case 114:
                    shift = 12;
                    break;
                case 115:
                    shift = 138;
                    break;
                case 116:
                    shift = 179;
                    break;
                case 117:
                    shift = 201;
                    break;
                case 118:
                    shift = 93;
                    break;
                case 119:
                    shift = 141;
                    break;
                case 120:
                    shift = 28;
                    break;
                case 121:
                    shift = 225;
                    break;
                case 122:
                    shift = 142;
                    break;
                case 123:
                    shift = 200;
                    break;
                case 124:
                    shift = 81;
                    break;
                case 125:
                    shift = 90;
                    break;
                case 126:
                    shift = 13;
                    break;
                case 127:
                    shift = 210;
                    break;
                case 128:
                    shift = 218;
                    break;
                case 129:
                    shift = 227;
                    break;
                case 130:
                    shift = 184;
                    break;
                case 131:
                    shift = 128;
                    break;
                case 132:
                    shift = 171;
                    break;
                case 133:
                    shift = 106;
                    break;
                case 134:
                    shift = 147;
                    break;
                case 135:
                    shift = 97;
                    break;
                case 136:
                    shift = 215;
                    break;
                case 137:
                    shift = 70;
                    break;
                case 138:
                    shift = 117;
                    break;
                case 139:
                    shift = 249;
                    break;
                case 140:
                    shift = 166;
                    break;
                case 141:
                    shift = 234;
                    break;
                case 142:
                    shift = 216;
                    break;
                case 143:
                    shift = 105;
                    break;
                case 144:
                    shift = 124;
                    break;
                case 145:
                    shift = 163;
                    break;
                case 146:
                    shift = 65;
                    break;
                case 147:
                    shift = 107;
                    break;
                case 148:
                    shift = 84;
                    break;
                case 149:
                    shift = 109;
                    break;
                case 150:
                    shift = 167;
                    break;
                case 151:
                    shift = 230;
                    break;
                case 152:
                    shift = 79;
                    break;
                case 153:
                    shift = 23;
                    break;
                case 154:
                    shift = 125;
                    break;
                case 155:
                    shift = 110;
                    break;
                case 156:
                    shift = 86;
                    break;
                case 157:
                    shift = 21;
                    break;
                case 158:
                    shift = 132;
                    break;
                case 159:
                    shift = 220;
                    break;
                case 160:
                    shift = 113;
                    break;
                case 161:
                    shift = 87;
                    break;
                case 162:
                    shift = 115;
                    break;
                case 163:
                    shift = 44;
                    break;
                case 164:
                    shift = 35;
                    break;
                case 165:
                    shift = 32;
                    break;
                case 166:
                    shift = 134;
                    break;
                case 167:
                    shift = 182;
                    break;
                case 168:
                    shift = 222;
                    break;
                case 169:
                    shift = 211;
                    break;
                case 170:
                    shift = 158;
                    break;
                case 171:
                    shift = 161;
                    break;
                case 172:
                    shift = 10;
                    break;
                case 173:
                    shift = 181;
                    break;
                case 174:
                    shift = 56;
                    break;
                case 175:
                    shift = 127;
                    break;
                case 176:
                    shift = 74;
                    break;
                case 177:
                    shift = 206;
                    break;
                case 178:
                    shift = 239;
                    break;
                case 179:
                    shift = 4;
                    break;
                case 180:
                    shift = 159;
                    break;
                case 181:
                    shift = 27;
                    break;
                case 182:
                    shift = 75;
                    break;
                case 183:
                    shift = 148;
                    break;
                case 184:
                    shift = 157;
                    break;
                case 185:
                    shift = 94;
                    break;
                case 186:
                    shift = 253;
                    break;
                case 187:
                    shift = 122;
                    break;
                case 188:
                    shift = 51;
                    break;
                case 189:
                    shift = 193;
                    break;
                case 190:
                    shift = 186;
                    break;
                case 191:
                    shift = 46;
                    break;
                case 192:
                    shift = 85;
                    break;
                case 193:
                    shift = 254;
                    break;
                case 194:
                    shift = 61;
                    break;
                case 195:
                    shift = 243;
                    break;
                case 196:
                    shift = 196;
                    break;
                case 197:
                    shift = 190;
                    break;
                case 198:
                    shift = 169;
                    break;
                case 199:
                    shift = 192;
                    break;
                case 200:
                    shift = 219;
                    break;
                case 201:
                    shift = 89;
                    break;
                case 202:
                    shift = 111;
                    break;
                case 203:
                    shift = 247;
                    break;
                case 204:
                    shift = 197;
                    break;
                case 205:
                    shift = 255;
                    break;
                case 206:
                    shift = 45;
                    break;
                case 207:
                    shift = 15;
                    break;
                case 208:
                    shift = 96;
                    break;
                case 209:
                    shift = 53;
                    break;
                case 210:
                    shift = 31;
                    break;
                case 211:
                    shift = 198;
                    break;
                case 212:
                    shift = 5;
                    break;
                case 213:
                    shift = 214;
                    break;
                case 214:
                    shift = 224;
                    break;
                case 215:
                    shift = 17;
                    break;
                case 216:
                    shift = 154;
                    break;
                case 217:
                    shift = 58;
                    break;
                case 218:
                    shift = 238;
                    break;
                case 219:
                    shift = 2;
                    break;
                case 220:
                    shift = 18;
                    break;
                case 221:
                    shift = 29;
                    break;
                case 222:
                    shift = 208;
                    break;
                case 223:
                    shift = 188;
                    break;
                case 224:
                    shift = 121;
                    break;
                case 225:
                    shift = 83;
                    break;
                case 226:
                    shift = 135;
                    break;
                case 227:
                    shift = 185;
                    break;
                case 228:
                    shift = 120;
                    break;
                case 229:
                    shift = 33;
                    break;
                case 230:
                    shift = 7;
                    break;
                case 231:
                    shift = 174;
                    break;
                case 232:
                    shift = 226;
                    break;
                case 233:
                    shift = 119;
                    break;
                case 234:
                    shift = 1;
                    break;
                case 235:
                    shift = 26;
                    break;
                case 236:
                    shift = 25;
                    break;
                case 237:
                    shift = 108;
                    break;
                case 238:
                    shift = 176;
                    break;
                case 239:
                    shift = 217;
                    break;
                case 240:
                    shift = 160;
                    break;
                case 241:
                    shift = 104;
                    break;
                case 242:
                    shift = 231;
                    break;
                case 243:
                    shift = 50;
                    break;
                case 244:
                    shift = 3;
                    break;
                case 245:
                    shift = 178;
                    break;
                case 246:
                    shift = 212;
                    break;
                case 247:
                    shift = 228;
                    break;
                case 248:
                    shift = 116;
                    break;
                case 249:
                    shift = 235;
                    break;
                case 250:
                    shift = 250;
                    break;
                case 251:
                    shift = 149;
                    break;
                case 252:
                    shift = 229;
                    break;
                case 253:
                    shift = 118;
                    break;
                case 254:
                    shift = 112;
                    break;
                default:
                    shift = 72;
                    break;
            }

            int seed = shift;
            // Two byte keys come from the second argument's low byte and second byte, each minus
            // the seed and wrapped into 0 to 255. For last = -6191 those bytes are 209 and 231;
            // with seed 221 that gives lowKey 244 and highKey 10.
            int lowKey = (last & 0xff) - seed;
            if (lowKey < 0) {
                lowKey += 256;
            }

            int highKey = ((last & 0xffff) >>> 8) - seed;
            if (highKey < 0) {
                highKey += 256;
            }

            // Even positions use lowKey and odd ones highKey. After each char, its key is rotated
            // right by three bits within a byte and XORed with the decoded char. Each char's key
            // therefore depends on all earlier decoded chars of the same parity.
            for (int i = 0; i < ciphertext.length; i++) {
                int parity = i % 2;
                char c = ciphertext[i];
                if (parity == 0) {
                    ciphertext[i] = (char) (c ^ lowKey);
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ ciphertext[i]) & 0xff;
                } else {
                    ciphertext[i] = (char) (c ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ ciphertext[i]) & 0xff;
                }
            }

            // Interning lets equal decoded entries share one instance, and the cached value is
            // what later calls return.
            CustomItems.decodedStrings[index] = new String(ciphertext).intern();
        }

        return CustomItems.decodedStrings[index];
    }

    /**
     * The index is first XOR the low 32 bits of last XOR 23668, kept to 15 bits. With only two
     * entries, callers have to pass arguments that land on 0 or 1. The entry is XORed with last on
     * first use and cached, so later calls for the same index return that first result whatever
     * last they pass.
     */
    private static long decodeLong(int first, long last) {
        int seed1 = first ^ (int) last;
        int seed2 = seed1 ^ 23668;
        int index = seed2 & 32767;
        if (decodedLongs[index] == null) {
            long mask = last;
            long ciphertext = encodedLongs[index];
            decodedLongs[index] = ciphertext ^ mask;
        }

        return (long) decodedLongs[index];
    }

    /**
     * Throws t as it is, without wrapping; the unchecked cast to the type variable lets checked
     * exceptions pass without a throws clause. The declared return type lets callers write throw
     * rethrow(t), which tells the compiler that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
