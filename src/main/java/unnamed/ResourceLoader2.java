/*
 * Reads setting definitions from text resources opened through a ResourceLoader, expands include
 * lines in them, and merges the parsed settings by name into one array sorted by name. It also
 * builds named groups and a map of rules from a Properties object, checking each reference against
 * that settings array and marking the settings it uses as referenced. The literal text the code
 * needs comes from decodeString, which reads a table filled once by the static initializer and
 * caches each result. loadEntries drives addEntries, mergeEntries and readFileLines, and
 * readFileLines drives readWithIncludes and expandIncludes, which call each other once per level
 * of include. Several loops also read MatrixHelper.flowFlag or branchFlag, which decide whether
 * they stop after the first item or go on.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceLoader2 {

    static {
        // unpacks the string table, first part with key 42, second part with key 79
        String[] strings = new String[83];
        // Next free slot in strings; each chunk decoded below fills one slot in order.
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        // Length of the first chunk. After that, each chunk's length is read from the character
        // that follows the previous chunk.
        char chunkSize = 8;
        // Starts at -1 because the loop adds one before cutting each chunk, so the first chunk
        // begins at 0.
        int offset = -1;
        int seed = 42;
        boolean secondPart = false;
        while (true) {
            offset++;
            if (offset + chunkSize > sourceLength) {
                break; // the data is used up (both parts are empty now)
            }
            // Each chunk becomes one table entry. For example, the first chunk covers [0,8);
            // offset then moves to 8, whose character gives the next length, and the next pass
            // moves offset to 9, so that length character is never part of a chunk.
            String chunk = source.substring(offset, offset + chunkSize);
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int i = 0;
            // a chunk of at most one character is decoded once before its length is checked
            boolean checkLength = charCount > 1;
            while (!checkLength || i < charCount) {
                // Each character is XORed with the part's seed combined with a key character
                // chosen by position modulo 7, so the key repeats every seven characters.
                chars[i] = (char) (chars[i] ^ (seed ^ "E1.1|c|".charAt(i % 7)));
                i++;
                checkLength = true;
            }
            // Interning makes equal entries share one String instance.
            strings[count++] = new String(chars).intern();
            offset += chunkSize;
            if (offset < sourceLength) {
                // A character of the source serves as the next chunk length. It counts as a
                // number, not as text.
                chunkSize = source.charAt(offset);
                continue;
            }
            // The loop ends after the second part is used up. After the first part, the state is
            // reset so that the same loop reads the second part.
            if (secondPart) {
                break;
            }
            source = "";
            sourceLength = "".length();
            // The second part starts with a chunk length of 18 and a seed of 79 instead of 8 and
            // 42.
            chunkSize = 18;
            offset = -1;
            seed = 79;
            secondPart = true;
        }

        // These assignments must come before the pattern and name-set setup below, because
        // decodeString reads encodedStrings and decodedCache. Calling it earlier would hit null
        // arrays.
        encodedStrings = strings;
        // The cache has the same size as the table, so each table index has one cache slot.
        decodedCache = new String[83];

        // Matched against a whole line in expandIncludes. The first line that matches gets the
        // header, and the directive defaults are inserted after that header.
        continuationPattern = Pattern.compile(decodeString(2509, 21027));
        // Matched against a whole line in expandIncludes. Group 1 of a match is the name of the
        // file to include.
        includePattern = Pattern.compile(decodeString(2514, -5572));
        // Built last because createAllowedNames calls decodeString many times.
        allowedNames = createAllowedNames(new Object[0]);
    }

    /**
     * Compiled once in the static initializer. In expandIncludes it picks the line after which the
     * header is written.
     */
    private static final Pattern continuationPattern;

    /**
     * Its first capture group holds the file name of an include line.
     */
    private static final Pattern includePattern;

    /**
     * Names that an enum or color setting must have for findSetting to accept it. Int and float
     * settings are not checked against it.
     */
    private static final Set<String> allowedNames;

    /**
     * Encoded entries, filled by the static initializer and only read afterward.
     */
    private static final String[] encodedStrings;

    /**
     * Parallel to encodedStrings. A slot stays null until its entry is first decoded.
     */
    private static final String[] decodedCache;

    // decodes the string at the given index once and caches it
    private static String decodeString(int index, int seed) {
        // The raw index is XORed with 2513 and cut to 16 bits, and the result must fall within
        // 0..82. For example, 2513 gives 0, 2514 gives 3 and 2509 gives 28.
        index = (index ^ 2513) & 65535;
        // Null or empty entries give "" and are never cached.
        if (encodedStrings[index] == null || encodedStrings[index].isEmpty()) {
            return "";
        }
        // Only the first call for an index does the decoding. Later calls return the cached value,
        // so the seed passed on a later call for that index has no effect.
        if (decodedCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int disturb = 135;
            // The low byte of the entry's first character picks a value from a fixed table. A byte
            // of 255 has no case and keeps the default of 135.
            switch (chars[0] & 255) {
                case 0: disturb = 82; break;
                case 1: disturb = 18; break;
                case 2: disturb = 213; break;
                case 3: disturb = 78; break;
                case 4: disturb = 128; break;
                case 5: disturb = 99; break;
                case 6: disturb = 106; break;
                case 7: disturb = 227; break;
                case 8: disturb = 198; break;
                case 9: disturb = 187; break;
                case 10: disturb = 70; break;
                case 11: disturb = 216; break;
                case 12: disturb = 126; break;
                case 13: disturb = 169; break;
                case 14: disturb = 138; break;
                case 15: disturb = 38; break;
                case 16: disturb = 131; break;
                case 17: disturb = 113; break;
                case 18: disturb = 109; break;
                case 19: disturb = 114; break;
                case 20: disturb = 77; break;
                case 21: disturb = 93; break;
                case 22: disturb = 55; break;
                case 23: disturb = 39; break;
                case 24: disturb = 76; break;
                case 25: disturb = 19; break;
                case 26: disturb = 66; break;
                case 27: disturb = 151; break;
                case 28: disturb = 119; break;
                case 29: disturb = 122; break;
                case 30: disturb = 10; break;
                case 31: disturb = 148; break;
                case 32: disturb = 186; break;
                case 33: disturb = 107; break;
                case 34: disturb = 88; break;
                case 35: disturb = 24; break;
                case 36: disturb = 4; break;
                case 37: disturb = 85; break;
                case 38: disturb = 223; break;
                case 39: disturb = 68; break;
                case 40: disturb = 69; break;
                case 41: disturb = 31; break;
                case 42: disturb = 92; break;
                case 43: disturb = 72; break;
                case 44: disturb = 243; break;
                case 45: disturb = 253; break;
                case 46: disturb = 182; break;
                case 47: disturb = 141; break;
                case 48: disturb = 40; break;
                case 49: disturb = 1; break;
                case 50: disturb = 97; break;
                case 51: disturb = 100; break;
                case 52: disturb = 22; break;
                case 53: disturb = 155; break;
                case 54: disturb = 80; break;
                case 55: disturb = 232; break;
                case 56: disturb = 0; break;
                case 57: disturb = 58; break;
                case 58: disturb = 94; break;
                case 59: disturb = 20; break;
                case 60: disturb = 26; break;
                case 61: disturb = 112; break;
                case 62: disturb = 84; break;
                case 63: disturb = 147; break;
                case 64: disturb = 5; break;
                case 65: disturb = 7; break;
                case 66: disturb = 75; break;
                case 67: disturb = 42; break;
                case 68: disturb = 90; break;
                case 69: disturb = 150; break;
                case 70: disturb = 218; break;
                case 71: disturb = 54; break;
                case 72: disturb = 237; break;
                case 73: disturb = 183; break;
                case 74: disturb = 200; break;
                case 75: disturb = 117; break;
                case 76: disturb = 146; break;
                case 77: disturb = 23; break;
                case 78: disturb = 215; break;
                case 79: disturb = 194; break;
                case 80: disturb = 121; break;
                case 81: disturb = 172; break;
                case 82: disturb = 195; break;
                case 83: disturb = 251; break;
                case 84: disturb = 21; break;
                case 85: disturb = 208; break;
                case 86: disturb = 81; break;
                case 87: disturb = 222; break;
                case 88: disturb = 8; break;
                case 89: disturb = 231; break;
                case 90: disturb = 197; break;
                case 91: disturb = 37; break;
                case 92: disturb = 249; break;
                case 93: disturb = 16; break;
                case 94: disturb = 247; break;
                case 95: disturb = 221; break;
                case 96: disturb = 163; break;
                case 97: disturb = 254; break;
                case 98: disturb = 12; break;
                case 99: disturb = 130; break;
                case 100: disturb = 235; break;
                case 101: disturb = 233; break;
                case 102: disturb = 11; break;
                case 103: disturb = 192; break;
                case 104: disturb = 46; break;
                case 105: disturb = 205; break;
                case 106: disturb = 188; break;
                case 107: disturb = 206; break;
                case 108: disturb = 162; break;
                case 109: disturb = 137; break;
                case 110: disturb = 244; break;
                case 111: disturb = 180; break;
                case 112: disturb = 140; break;
                case 113: disturb = 71; break;
                case 114: disturb = 116; break;
                case 115: disturb = 241; break;
                case 116: disturb = 103; break;
                case 117: disturb = 173; break;
                case 118: disturb = 35; break;
                case 119: disturb = 167; break;
                case 120: disturb = 209; break;
                case 121: disturb = 252; break;
                case 122: disturb = 211; break;
                case 123: disturb = 91; break;
                case 124: disturb = 201; break;
                case 125: disturb = 207; break;
                case 126: disturb = 142; break;
                case 127: disturb = 134; break;
                case 128: disturb = 64; break;
                case 129: disturb = 230; break;
                case 130: disturb = 157; break;
                case 131: disturb = 43; break;
                case 132: disturb = 41; break;
                case 133: disturb = 2; break;
                case 134: disturb = 220; break;
                case 135: disturb = 17; break;
                case 136: disturb = 50; break;
                case 137: disturb = 105; break;
                case 138: disturb = 236; break;
                case 139: disturb = 153; break;
                case 140: disturb = 212; break;
                case 141: disturb = 210; break;
                case 142: disturb = 96; break;
                case 143: disturb = 190; break;
                case 144: disturb = 184; break;
                case 145: disturb = 219; break;
                case 146: disturb = 15; break;
                case 147: disturb = 101; break;
                case 148: disturb = 245; break;
                case 149: disturb = 234; break;
                case 150: disturb = 118; break;
                case 151: disturb = 139; break;
                case 152: disturb = 34; break;
                case 153: disturb = 193; break;
                case 154: disturb = 89; break;
                case 155: disturb = 175; break;
                case 156: disturb = 144; break;
                case 157: disturb = 202; break;
                case 158: disturb = 74; break;
                case 159: disturb = 36; break;
                case 160: disturb = 133; break;
                case 161: disturb = 33; break;
                case 162: disturb = 53; break;
                case 163: disturb = 13; break;
                case 164: disturb = 191; break;
                case 165: disturb = 229; break;
                case 166: disturb = 60; break;
                case 167: disturb = 255; break;
                case 168: disturb = 57; break;
                case 169: disturb = 136; break;
                case 170: disturb = 87; break;
                case 171: disturb = 189; break;
                case 172: disturb = 120; break;
                case 173: disturb = 108; break;
                case 174: disturb = 63; break;
                case 175: disturb = 86; break;
                case 176: disturb = 156; break;
                case 177: disturb = 149; break;
                case 178: disturb = 44; break;
                case 179: disturb = 9; break;
                case 180: disturb = 132; break;
                case 181: disturb = 203; break;
                case 182: disturb = 47; break;
                case 183: disturb = 166; break;
                case 184: disturb = 214; break;
                case 185: disturb = 160; break;
                case 186: disturb = 110; break;
                case 187: disturb = 56; break;
                case 188: disturb = 185; break;
                case 189: disturb = 73; break;
                case 190: disturb = 228; break;
                case 191: disturb = 127; break;
                case 192: disturb = 32; break;
                case 193: disturb = 98; break;
                case 194: disturb = 129; break;
                case 195: disturb = 170; break;
                case 196: disturb = 67; break;
                case 197: disturb = 199; break;
                case 198: disturb = 28; break;
                case 199: disturb = 179; break;
                case 200: disturb = 159; break;
                case 201: disturb = 6; break;
                case 202: disturb = 224; break;
                case 203: disturb = 104; break;
                case 204: disturb = 164; break;
                case 205: disturb = 204; break;
                case 206: disturb = 168; break;
                case 207: disturb = 65; break;
                case 208: disturb = 152; break;
                case 209: disturb = 174; break;
                case 210: disturb = 45; break;
                case 211: disturb = 239; break;
                case 212: disturb = 226; break;
                case 213: disturb = 124; break;
                case 214: disturb = 48; break;
                case 215: disturb = 177; break;
                case 216: disturb = 25; break;
                case 217: disturb = 242; break;
                case 218: disturb = 61; break;
                case 219: disturb = 29; break;
                case 220: disturb = 240; break;
                case 221: disturb = 225; break;
                case 222: disturb = 181; break;
                case 223: disturb = 62; break;
                case 224: disturb = 143; break;
                case 225: disturb = 49; break;
                case 226: disturb = 145; break;
                case 227: disturb = 79; break;
                case 228: disturb = 196; break;
                case 229: disturb = 158; break;
                case 230: disturb = 115; break;
                case 231: disturb = 217; break;
                case 232: disturb = 165; break;
                case 233: disturb = 14; break;
                case 234: disturb = 27; break;
                case 235: disturb = 178; break;
                case 236: disturb = 250; break;
                case 237: disturb = 125; break;
                case 238: disturb = 238; break;
                case 239: disturb = 123; break;
                case 240: disturb = 154; break;
                case 241: disturb = 111; break;
                case 242: disturb = 248; break;
                case 243: disturb = 171; break;
                case 244: disturb = 52; break;
                case 245: disturb = 102; break;
                case 246: disturb = 246; break;
                case 247: disturb = 30; break;
                case 248: disturb = 59; break;
                case 249: disturb = 51; break;
                case 250: disturb = 3; break;
                case 251: disturb = 83; break;
                case 252: disturb = 95; break;
                case 253: disturb = 161; break;
                case 254: disturb = 176; break;
            }
            // The low byte of the seed minus the table value, wrapped into 0..255. For example,
            // seed 21027 has low byte 35, and with the default 135 the result is 35 - 135 + 256 =
            // 156.
            int seed1 = ((seed & 255) - disturb);
            if (seed1 < 0) {
                seed1 += 256;
            }
            // Bits 8 to 15 of the seed, wrapped the same way. For seed 21027 that byte is 82, so
            // with the default 135 the result is 82 - 135 + 256 = 203.
            int seed2 = (((seed & 65535) >>> 8) - disturb);
            if (seed2 < 0) {
                seed2 += 256;
            }
            // Even positions use seed1 and odd positions use seed2. After each character, that key
            // becomes its own byte rotated left by five bits (the shift pair masked to 8 bits)
            // XORed with the character just produced. Each output character therefore depends on
            // every earlier one at the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 != 0) {
                    chars[i] = (char) (seed2 ^ chars[i]);
                    int ic = (seed2 << 5) | (seed2 >>> 3);
                    seed2 = (ic ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (seed1 ^ chars[i]);
                    int ic2 = (seed1 << 5) | (seed1 >>> 3);
                    seed1 = (ic2 ^ chars[i]) & 255;
                }
            }
            // The decoded value is interned and stored, so later calls skip the work above.
            decodedCache[index] = new String(chars).intern();
        }
        return decodedCache[index];
    }

    /**
     * Loads entries from the base location and from each numbered location, merges them by name
     * and returns them sorted by name.
     */
    public static MatrixHelper[] loadEntries(Object[] args) {
        // args holds the loader, then the array of names, then a List of Integer suffixes. Each is
        // cast without a check, so a wrong type throws ClassCastException.
        ResourceLoader cp = (ResourceLoader) args[0];
        String[] audioPresets = (String[]) args[1];
        List optifineConfigs = (List) args[2];
        int flag = MatrixHelper.branchFlag();
        // A null loader gives an empty array before any resource is read.
        if (cp == null) {
            return new MatrixHelper[0];
        }
        // Keyed by setting name. Entries from later files are merged into those from earlier files
        // by mergeEntries, so the base location is read first.
        Map map = new HashMap();
        // The base location prefix. Each name in audioPresets is read under this prefix before any
        // numbered location.
        String basePrefix = decodeString(2519, 15875);
        Object[] args1 = new Object[]{cp, basePrefix, audioPresets, map};
        addEntries(args1);
        for (Iterator it = optifineConfigs.iterator(); it.hasNext(); ) {
            int fix = ((Integer) it.next()).intValue();
            // Each Integer is appended to a second prefix. For example, a value of 3 gives that
            // prefix followed by "3".
            String prefixDefault = decodeString(2533, 32000) + fix;
            Object[] args2 = new Object[]{cp, prefixDefault, audioPresets, map};
            addEntries(args2);
            // When branchFlag is nonzero, only the first numbered location is read.
            if (flag != 0) {
                break;
            }
        }
        // HashMap values come in no set order, so the array is sorted below.
        MatrixHelper[] mas = (MatrixHelper[]) map.values().toArray(new MatrixHelper[map.values().size()]);
        Arrays.sort(mas, new Comparator() {
            public int compareNames(Object[] args) {
                MatrixHelper m1 = (MatrixHelper) args[0];
                MatrixHelper m2 = (MatrixHelper) args[1];
                // Compares names ignoring case, so a name "b" sorts after "A". Names equal apart
                // from case compare as equal, and because Arrays.sort on objects is stable they
                // keep their order from the map.
                return m1.getName(new Object[0]).compareToIgnoreCase(m2.getName(new Object[0]));
            }

            @Override
            public int compare(Object object1, Object object2) {
                MatrixHelper m1 = (MatrixHelper) object1;
                MatrixHelper m2 = (MatrixHelper) object2;
                Object[] args = new Object[]{m1, m2};
                return compareNames(args);
            }
        });
        return mas;
    }

    private static void addEntries(Object[] args) {
        ResourceLoader cp = (ResourceLoader) args[0];
        // The location prefix to which each name and the suffixes below are appended.
        String prefixfix = (String) args[1];
        String[] audioPresets = (String[]) args[2];
        Map map = (Map) args[3];
        // When flowFlag is zero, the loop stops after the first name.
        int flag = MatrixHelper.flowFlag();
        for (int i = 0; i < audioPresets.length; i++) {
            Object[] args2;

            String name = audioPresets[i];
            // Empty names are skipped, so no file name is built from the prefix and suffix alone.
            if (!name.equals("")) {
                // Two file names are built per name, with two different suffixes. The first file
                // is merged before the second, so on a name clash the second file's values are the
                // ones kept.
                String fnDef = prefixfix + "" +
                        name + decodeString(2433, -21292);
                String fnVer = prefixfix + "" + name + decodeString(2541, -14229);
                Object[] args1 = new Object[]{cp, fnDef, map};
                mergeEntries(args1);
                args2 = new Object[]{cp, fnVer, map};
                mergeEntries(args2);
            }
            if (flag == 0) {
                break;
            }
        }
    }

    private static void mergeEntries(Object[] args) {
        ResourceLoader cp = (ResourceLoader) args[0];
        String fn = (String) args[1];
        Map map = (Map) args[2];
        Object[] args1 = new Object[]{cp, fn};
        // Lines with includes already expanded. A missing or unreadable file gives an empty array,
        // so the loop below does nothing.
        String[] lines = readFileLines(args1);
        int flag = MatrixHelper.branchFlag();
        for (int i = 0; i < lines.length; i++) {
            Object[] args2;
            Object[] args3;
            Object[] args4;

            String line = lines[i];
            Object[] args0 = new Object[]{line, fn};
            // Turns one line into a setting, or null when no lookup in findSetting accepts it.
            MatrixHelper md = findSetting(args0);
            entry:
            if (md != null && !md.getName(new Object[0]).startsWith(Constants.directivePrefix(new Object[0]))) {
                // A scoped setting is kept only if some line of the same file matches its scope.
                // The file's lines are passed to anyMatch as the scopes to test.
                if (md.isScoped(new Object[0])) {
                    args4 = new Object[]{md, lines};
                    if (!anyMatch(args4)) {
                        break entry;
                    }
                }
                String name = md.getName(new Object[0]);
                // A name seen before in an earlier file or earlier line is merged into the stored
                // entry instead of added.
                MatrixHelper mdExisting = (MatrixHelper) map.get(name);
                if (mdExisting != null) {
                    String v1 = mdExisting.getSource(new Object[0]);
                    String v2 = md.getSource(new Object[0]);
                    args3 = new Object[]{v1, v2};
                    // When the two sources differ by Config.sameText, the clash and both value
                    // sets are logged and the stored entry is disabled. Equal sources merge
                    // without a message.
                    if (!Config.sameText(args3)) {
                        String msg = decodeString(2508, -32615) +
                                md.getName(new Object[0]);
                        args2 = new Object[]{msg};
                        Config.log(args2);
                        String msg1 = decodeString(2557, -18260) +
                                Config.arrayToString(new Object[]{mdExisting.getValues(new Object[0])})
                                + decodeString(2511, -25472) +
                                mdExisting.getSource(new Object[0]);
                        args2 = new Object[]{msg1};
                        Config.log(args2);
                        msg1 = decodeString(2524, -28626) +
                                Config.arrayToString(new Object[]{md.getValues(new Object[0])})
                                + decodeString(2497, -31894) +
                                md.getSource(new Object[0]);
                        args2 = new Object[]{msg1};
                        Config.log(args2);
                        mdExisting.setEnabled(new Object[]{false});
                    }
                    // The stored comment is kept unless it is null or empty, in which case the new
                    // entry's comment takes its place.
                    if (mdExisting.getComment(new Object[0]) == null
                            || mdExisting.getComment(new Object[0]).length() <= 0) {
                        mdExisting.setComment(new Object[]{md.getComment(new Object[0])});
                    }
                    // The stored entry always takes the newer values, whether or not the sources
                    // matched.
                    mdExisting.setValues(new Object[]{md.getValues(new Object[0])});
                    // When branchFlag is nonzero, the new entry replaces the stored one in the
                    // map. Otherwise the stored entry stays, now carrying the new values.
                    if (flag != 0) {
                        map.put(name, md);
                    }
                } else {
                    map.put(name, md);
                }
            }
            // When branchFlag is nonzero, the loop stops after the first line.
            if (flag != 0) {
                break;
            }
        }
    }

    /**
     * Receives a setting and an array of strings to test with its matchesScope. An empty array
     * gives false.
     */
    private static boolean anyMatch(Object[] args) {
        MatrixHelper di = (MatrixHelper) args[0];
        String[] scopes = (String[]) args[1];
        int flag = MatrixHelper.flowFlag();
        for (int i = 0; i < scopes.length; i++) {
            String scope = scopes[i];
            boolean match = di.matchesScope(new Object[]{scope});
            // When flowFlag is zero, only the first string decides the result. Otherwise the first
            // match returns true.
            if (flag == 0) {
                return match;
            }
            if (match) {
                return true;
            }
            if (flag == 0) {
                break;
            }
        }
        return false;
    }

    private static String[] readFileLines(Object[] args) {
        ResourceLoader cp = (ResourceLoader) args[0];
        String fileName = (String) args[1];
        try {
            // A fresh list for each top-level file. Include numbering in expandIncludes therefore
            // restarts at 1 for every file read here.
            ArrayList includedFiles = new ArrayList();
            // The top-level read starts with a line value of 0 and a depth of 0. readWithIncludes
            // raises the depth for each level of include.
            Object[] args1 = new Object[]{fileName, cp, 0, includedFiles, 0};
            String text = readWithIncludes(args1);
            // A null result means the loader found no resource, which is treated as a file with no
            // lines.
            if (text == null) {
                return new String[0];
            }
            // getBytes() encodes with the platform default charset, and the bytes are read back by
            // Config.readLines.
            ByteArrayInputStream bais = new ByteArrayInputStream(text.getBytes());
            Object[] args2 = new Object[]{bais};
            return Config.readLines(args2);
        } catch (IOException ioe) {
            // The failure is logged as the exception class name, a separator and its message. An
            // empty array is then returned, so the caller sees the same result as for a missing
            // file.
            String msg = ioe.getClass().getName()
                    + decodeString(2497, -31894) + ioe.getMessage();
            Object[] args0 = new Object[]{msg};
            Config.logError(args0);
        }
        return new String[0];
    }

    private static MatrixHelper findSetting(Object[] args) {
        String line = (String) args[0];
        String fn = (String) args[1];
        Object[] args1;

        // The lookups run in a fixed order: int, float, enum, color. The first non-null result
        // stops the others.
        MatrixHelper md = null;
        if (md == null) {
            args1 = new Object[]{line, fn};
            md = IntSetting.lookupInt(args1);
        }
        if (md == null) {
            args1 = new Object[]{line, fn};
            md = FloatSetting.lookupFloat(args1);
        }
        // An int or float match is returned without checking allowedNames.
        if (md != null) {
            return md;
        }
        if (md == null) {
            args1 = new Object[]{line, fn};
            md = EnumSetting.lookupEnum(args1);
        }
        if (md == null) {
            args1 = new Object[]{line, fn};
            md = ColorSetting.lookupColor(args1);
        }
        // An enum or color match is kept only when its name is in allowedNames. Otherwise the line
        // gives no setting.
        if (md != null && allowedNames.contains(md.getName(new Object[0]))) {
            return md;
        }
        return null;
    }

    /**
     * Fills a HashSet with 34 decoded names. Equal names collapse into one element, and the set is
     * built once, during class initialization.
     */
    private static Set createAllowedNames(Object[] args) {
        Set set = new HashSet();
        set.add(decodeString(2505, -17133));
        set.add(decodeString(2535, -16318));
        set.add(decodeString(2554, -32194));
        set.add(decodeString(2454, 23903));
        set.add(decodeString(2547, 27510));
        set.add(decodeString(2545, -20581));
        set.add(decodeString(2559, 28534));
        set.add(decodeString(2510, 16226));
        set.add(decodeString(2555, 16731));
        set.add(decodeString(2515, -22580));
        set.add(decodeString(2457, 29148));
        set.add(decodeString(2503, 16062));
        set.add(decodeString(2529, -21598));
        set.add(decodeString(2460, -2899));
        set.add(decodeString(2432, 19767));
        set.add(decodeString(2502, -15130));
        set.add(decodeString(2532, -16759));
        set.add(decodeString(2527, -27926));
        set.add(decodeString(2517, 21135));
        set.add(decodeString(2528, 25947));
        set.add(decodeString(2516, -2242));
        set.add(decodeString(2551, 6031));
        set.add(decodeString(2540, -23107));
        set.add(decodeString(2544, -25658));
        set.add(decodeString(2552, 8593));
        set.add(decodeString(2459, -27081));
        set.add(decodeString(2526, 18380));
        set.add(decodeString(2496, -5803));
        set.add(decodeString(2448, -9988));
        set.add(decodeString(2550, 11976));
        set.add(decodeString(2549, 14036));
        set.add(decodeString(2536, 4015));
        set.add(decodeString(2450, 25003));
        set.add(decodeString(2499, -5702));
        return set;
    }

    /**
     * Parses the group definitions found in the properties. Returns null when there is none.
     */
    public static MappingTable[] parseGroups(Object[] args) {
        Properties properties = (Properties) args[0];
        MatrixHelper[] entries = (MatrixHelper[]) args[1];
        int flag = MatrixHelper.flowFlag();
        // Key prefix that marks a group definition in the properties.
        String propGroup = decodeString(2542, -20497);
        List groups = new ArrayList();
        // holds the prefix match of the last key read, or the number of parsed groups at the end
        int count;
        Iterator it = properties.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                count = groups.size();
                break;
            }
            Object[] args1;
            String key = (String) it.next();
            count = key.startsWith(propGroup) ? 1 : 0;
            // When flowFlag is zero, the loop stops at the first key. count then only tells
            // whether that key had the prefix.
            if (flag == 0) {
                break;
            }
            if (count != 0) {
                // The group name is the key with the prefix removed. For example, the prefix
                // followed by "low" gives "low".
                String groupName = key.substring(propGroup.length());
                String groupDef = properties.getProperty(key);
                // Each top-level group gets its own set. A group referenced from two top-level
                // groups is therefore parsed again for each of them.
                Set handledGroups = new HashSet();
                args1 = new Object[]{groupName, properties, handledGroups, entries};
                MappingTable group = parseGroup(args1);
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        // If no group was collected, null is returned rather than an empty array.
        if (count <= 0) {
            return null;
        }
        return (MappingTable[]) groups.toArray(new MappingTable[groups.size()]);
    }

    private static MappingTable parseGroup(Object[] args) {
        String name = (String) args[0];
        Properties properties = (Properties) args[1];
        Set handledGroups = (Set) args[2];
        MatrixHelper[] entries = (MatrixHelper[]) args[3];
        int flag = MatrixHelper.branchFlag();
        // The key prefix rebuilt from the group name. The item check below uses the same prefix to
        // spot references to other groups.
        String propGroup = decodeString(2539, -15057);
        String key = propGroup + name;
        // A key already in handledGroups is logged and gives null. This stops a group that refers
        // to itself, directly or through other groups, from recursing without end.
        if (handledGroups.contains(key)) {
            String msg = decodeString(2548, -5790) + name;
            Object[] args1 = new Object[]{msg};
            Config.log(args1);
            return null;
        }
        // Recorded before the items are read, so a reference back to this group from inside its
        // own items is caught by the check above.
        handledGroups.add(key);
        MappingTable group = new MappingTable(name);
        String groupDef = properties.getProperty(key);
        // The definition is split on single spaces, and each piece is handled separately.
        String[] items = Config.split(new Object[]{groupDef, " "});
        for (int i = 0; i < items.length; i++) {
            Object[] args2;
            Object[] args3;
            Object[] args4;

            String item = items[i];
            entry: {
                // An item with the group prefix names another group. That group is parsed
                // recursively with the same handledGroups, and its mappings and kept names are
                // added to this group.
                if (item.startsWith(propGroup)) {
                    String refGroupName = item.substring(propGroup.length());
                    args4 = new Object[]{refGroupName, properties, handledGroups, entries};
                    MappingTable refGroup = parseGroup(args4);
                    if (refGroup != null) {
                        group.mergeFrom(new Object[]{refGroup});
                        Collection refKeep = refGroup.getKeepNames(new Object[0]);
                        group.addAllKeep(new Object[]{refKeep});
                    }
                    if (flag == 0) {
                        break entry;
                    }
                }
                String FLAGS_PREFIX = decodeString(2500, 23940);
                // Split on a decoded separator. One field is a bare option name, and two fields
                // are an option name and a value.
                String[] fields = Config.split(new Object[]{item, FLAGS_PREFIX});
                if (fields.length == 1) {
                    String option = fields[0];
                    // valueFlag becomes the value mapped to the option, as the text "true" or
                    // "false".
                    boolean valueFlag = true;
                    if (option.startsWith("")) {
                        valueFlag = false;
                        option = option.substring(1);
                    }
                    String PREFIX_KEEP = decodeString(2513, -7368);
                    single: {
                        // A keep entry is checked with ColorHelper.isValidColor. An invalid value
                        // is logged, and whether it is still added depends on branchFlag.
                        if (!valueFlag && option.startsWith(decodeString(2530, 27043))) {
                            String keepValue = option.substring(PREFIX_KEEP.length());
                            if (!ColorHelper.isValidColor(new Object[]{keepValue})) {
                                String msg = decodeString(2553, 30414) + keepValue
                                        + decodeString(2451, 7824) + group.getName(new Object[0]);
                                args4 = new Object[]{msg};
                                Config.log(args4);
                                if (flag != 0) {
                                    group.addKeep(new Object[]{keepValue});
                                }
                            } else {
                                group.addKeep(new Object[]{keepValue});
                            }
                            if (flag == 0) {
                                break single;
                            }
                        }
                        // The option must resolve to an IntSetting among the entries. Any other
                        // result is logged.
                        MatrixHelper md = Finder.findByName(new Object[]{option, entries});
                        if (!(md instanceof IntSetting)) {
                            String msg = decodeString(2523, -7963) + option;
                            args4 = new Object[]{msg};
                            Config.log(args4);
                            if (flag == 0) {
                                break single;
                            }
                        }
                        // String.valueOf turns the boolean into "true" or "false" for the mapping.
                        String valueStr = String.valueOf(valueFlag);
                        Object[] args5 = new Object[]{option, valueStr};
                        group.addMapping(args5);
                        args4 = new Object[]{true};
                        // Marking the setting as referenced records that a group uses it.
                        md.setReferenced(args4);
                    }
                    if (flag == 0) {
                        break entry;
                    }
                }
                // An item that splits into neither one nor two fields is logged as malformed.
                if (fields.length != 2) {
                    String msg = decodeString(2525, 12373) + item;
                    args4 = new Object[]{msg};
                    Config.log(args4);
                    if (flag == 0) {
                        break entry;
                    }
                }
                String optionName = fields[0];
                String optionValue = fields[1];
                // The name must match a loaded setting, and the value must pass that setting's
                // isValidValue. A failure at either step is logged with the whole item.
                MatrixHelper di2 = Finder.findByName(new Object[]{optionName, entries});
                if (di2 == null) {
                    String msg = decodeString(2538, -5261) + item;
                    args4 = new Object[]{msg};
                    Config.log(args4);
                    if (flag == 0) {
                        break entry;
                    }
                }
                if (!di2.isValidValue(new Object[]{optionValue})) {
                    String msg = decodeString(2452, 24376) + item;
                    args4 = new Object[]{msg};
                    Config.log(args4);
                    if (flag == 0) {
                        break entry;
                    }
                }
                // Only an item that passes both checks marks its setting as referenced and adds
                // the name-value mapping.
                args3 = new Object[]{true};
                di2.setReferenced(args3);
                args2 = new Object[]{optionName, optionValue};
                group.addMapping(args2);
            }
            if (flag != 0) {
                break;
            }
        }
        return group;
    }

    /**
     * Builds the rule map from the rule definitions in the properties, resolving nested rule references.
     * Returns null when no rule is found.
     */
    public static Map buildRuleMap(Object[] args) {
        Properties properties = (Properties) args[0];
        MappingTable[] groups = (MappingTable[]) args[1];
        MatrixHelper[] entries = (MatrixHelper[]) args[2];
        Map map = new HashMap();
        // Name of the root rule. Rules it references are parsed through recursion in parseRule.
        String name = decodeString(2546, -4603);
        Object[] args1 = new Object[]{name, properties, map, groups, entries};
        parseRule(args1);
        // An empty map means the root rule was not found, so null is returned. When the root
        // exists, the map holds at least its key.
        return map.isEmpty() ? null : map;
    }

    /**
     * Returns false only when the properties have no value for ruleName. The caller uses this to
     * log a dangling reference.
     */
    private static boolean parseRule(Object[] args) {
        String ruleName = (String) args[0];
        Properties properties = (Properties) args[1];
        Map map = (Map) args[2];
        MappingTable[] groups = (MappingTable[]) args[3];
        MatrixHelper[] entries = (MatrixHelper[]) args[4];
        int flag = MatrixHelper.flowFlag();
        // The rule's definition is looked up by its full property key.
        String ruleDef = properties.getProperty(ruleName);
        if (ruleDef == null) {
            return false;
        }
        // a rule already read, or being read (one that names itself, or two that name each other), is read once
        if (map.containsKey(ruleName)) {
            return true;
        }
        // The null placeholder marks the rule as being read. It is replaced by the finished array
        // at the end.
        map.put(ruleName, null);
        List list = new ArrayList();
        // Tokens already seen in this rule. A repeat is logged with the rule name instead of being
        // added twice.
        Set handledRules = new HashSet();
        // The definition is split on single spaces, and each token becomes one item in the list.
        String[] tokens = Config.split(new Object[]{ruleDef, " "});
        Object[] arr;
        int i = 0;
        while (true) {
            if (i >= tokens.length) {
                arr = list.toArray(new MatrixHelper[list.size()]);
                break;
            }
            if (flag == 0) {
                arr = tokens;
                break;
            }
            Object[] args1;
            Object[] args2;
            Object[] args3;

            String token = tokens[i];
            entry: {
                // This token adds a null item to the list.
                if (token.equals(decodeString(2462, -25360))) {
                    list.add((MatrixHelper) null);
                    if (flag != 0) {
                        break entry;
                    }
                }
                if (handledRules.contains(token)) {
                    String msg = decodeString(2556, 28968) + token
                            + decodeString(2453, -29831) + ruleName;
                    Object[] args4 = new Object[]{msg};
                    Config.log(args4);
                    if (flag != 0) {
                        break entry;
                    }
                }
                handledRules.add(token);
                // This token adds a GroupRef built from the groups and entries. If no groups were
                // parsed (groups is null), the use is logged.
                if (token.equals(decodeString(2504, -29839))) {
                    if (groups == null) {
                        String msg = decodeString(2463, 23111) + token
                                + decodeString(2520, -28070) + ruleName;
                        Object[] args5 = new Object[]{msg};
                        Config.log(args5);
                        if (flag != 0) {
                            break entry;
                        }
                    }
                    list.add(new GroupRef(groups, entries));
                    if (flag != 0) {
                        break entry;
                    }
                }
                if (token.equals("")) {
                    list.add(new Placeholder(decodeString(2507, 21182)));
                    if (flag != 0) {
                        break entry;
                    }
                }
                // A token with the affixes names another rule. The name with the affixes removed
                // must match a decoded pattern, and the rule is then parsed recursively under its
                // full key.
                if (token.startsWith("")
                        && token.endsWith("")) {
                    args2 = new Object[]{token, "", ""};
                    String refRuleName = ResourceNames.stripAffixes(args2);
                    nested: {
                        if (!refRuleName.matches(decodeString(2521, -22284))) {
                            String msg = decodeString(2435, -27772) + token
                                    + decodeString(2520, -28070) + ruleName;
                            args3 = new Object[]{msg};
                            Config.log(args3);
                            if (flag != 0) {
                                break nested;
                            }
                        }
                        // The full property key is a decoded prefix plus the short name. The
                        // NestedRef keeps only the short name.
                        String fullRuleName = decodeString(2458, -30974) + refRuleName;
                        Object[] args4 = new Object[]{fullRuleName, properties, map, groups, entries};
                        // parseRule returns false when the referenced rule has no definition, and
                        // the reference is then logged.
                        if (!parseRule(args4)) {
                            String msg = decodeString(2498, -18590) + token
                                    + decodeString(2520, -28070) + ruleName;
                            args1 = new Object[]{msg};
                            Config.log(args1);
                            if (flag != 0) {
                                break nested;
                            }
                        }
                        list.add(new NestedRef(refRuleName));
                    }
                    if (flag != 0) {
                        break entry;
                    }
                }
                // Any other token must be the name of a loaded setting. A known setting is marked
                // as referenced and added. An unknown one is logged and a null item is added in
                // its place.
                args2 = new Object[]{token, entries};
                MatrixHelper md = Finder.findByName(args2);
                if (md == null) {
                    String msg = decodeString(2538, -5261) + token
                            + decodeString(2520, -28070) + ruleName;
                    args3 = new Object[]{msg};
                    Config.log(args3);
                    list.add((MatrixHelper) null);
                    if (flag == 0) {
                        args1 = new Object[]{true};
                        md.setReferenced(args1);
                        list.add(md);
                    }
                } else {
                    Object[] args5 = new Object[]{true};
                    md.setReferenced(args5);
                    list.add(md);
                }
            }
            i++;
        }
        // Replaces the placeholder with the finished items, which keep the order of the tokens.
        map.put(ruleName, (MatrixHelper[]) arr);
        return true;
    }

    public static BufferedReader expandIncludes(Object[] args) throws IOException {
        // args holds the reader, the file name, the loader, this file's number for line markers,
        // the shared list of included files and the depth.
        BufferedReader reader = (BufferedReader) args[0];
        String fn = (String) args[1];
        ResourceLoader cp = (ResourceLoader) args[2];
        int line = (Integer) args[3];
        List includedFiles = (List) args[4];
        int depth = (Integer) args[5];
        Object[] includeArgs;

        int flag = MatrixHelper.flowFlag();
        // Directory part of the file name. Relative include names are resolved against it.
        String basedir = "";
        int pos = fn.lastIndexOf("");
        if (pos >= 0) {
            basedir = fn.substring(0, pos);
        }
        // Collects the output text. Each line read is written with a trailing newline.
        CharArrayWriter caw = new CharArrayWriter();
        // Stays -1 until a line matches continuationPattern. After that it is the character
        // position at which directive defaults are inserted.
        int posContinuation = -1;
        // Keeps the directive names in the order first seen and drops repeats.
        Set directives = new LinkedHashSet();
        // 1-based number of the current source line. Line markers use lineNum + 1, which points at
        // the source line after the one being written.
        int lineNum = 1;
        outer:
        while (true) {
            String str = reader.readLine();
            // with the flag cleared the end of input falls through to the line handling
            if (str == null && flag != 0) {
                // At end of input the buffer is returned as a new reader. If a header was written
                // and directives were found, one line per directive is first inserted at
                // posContinuation.
                char[] arr2 = caw.toCharArray();
                defaults:
                if (posContinuation >= 0 && directives.size() > 0) {
                    // Each inserted line is a decoded prefix, the directive name and a newline.
                    // For example, two directives found give two lines, inserted at
                    // posContinuation in the order they were first seen.
                    StringBuilder sb = new StringBuilder();
                    for (Iterator itDefaults = directives.iterator(); itDefaults.hasNext(); ) {
                        String name = (String) itDefaults.next();
                        sb.append(decodeString(2455, -20853));
                        sb.append(name);
                        sb.append("\n");
                        if (flag == 0) {
                            break defaults;
                        }
                    }
                    String strDefaults = sb.toString();
                    StringBuilder sb2 = new StringBuilder(new String(arr2));
                    sb2.insert(posContinuation, strDefaults);
                    arr2 = sb2.toString().toCharArray();
                }
                CharArrayReader car = new CharArrayReader(arr2);
                BufferedReader br = new BufferedReader(car);
                return br;
            }
            try {
                // Only the first matching line gets the header. After that posContinuation is set,
                // so later matching lines are written as they are.
                if (posContinuation < 0 && continuationPattern.matcher(str).matches()) {
                    // The header joins the JVM name, the version and platform text, and the
                    // version, build and channel values, each after its own decoded label.
                    String header = decodeString(2537, -1891) +
                            Config.jvmName(new Object[0])
                            + decodeString(2456, 22883) +
                            Config.versionInfo(new Object[0]).text(new Object[0])
                            + decodeString(2558, 89) +
                            Config.platformInfo(new Object[0]).text(new Object[0])
                            + decodeString(2522, 21584) + Constants.versionNumber(new Object[0])
                            + decodeString(2461, -25965) + Constants.buildNumber(new Object[0])
                            + decodeString(2461, -25965) + Constants.channelName(new Object[0])
                            + "\n";
                    String withHeader = str + "\n" + header;
                    // Line marker giving the next source line and this file's number, so that
                    // later lines map back to their source.
                    String lineInfo = decodeString(2543, -30524) + (lineNum + 1) + " " + line;
                    str = withHeader + lineInfo;
                    // Points just after the original line and the header, where the line marker
                    // starts. For example, with 40 characters already written and a line plus
                    // header of 60 characters, it is 100, so defaults go between the header and
                    // the marker.
                    posContinuation = caw.size() + withHeader.length();
                }
                Matcher m = includePattern.matcher(str);
                if (m.matches()) {
                    // File name taken from group 1 of the include pattern. A root-relative name
                    // gets a decoded root prefix, and any other name is resolved against basedir.
                    String includeFileName = m.group(1);
                    boolean rootFlag = includeFileName.startsWith("");
                    String includeFn = rootFlag ? decodeString(2506, 27423) +
                            includeFileName : basedir + "" + includeFileName;
                    // Each distinct include is stored once in the shared list. Its position plus
                    // one is its file number, so the first distinct include is 1, and a repeated
                    // include reuses its number.
                    if (!includedFiles.contains(includeFn)) {
                        includedFiles.add(includeFn);
                    }
                    int headerLine = includedFiles.indexOf(includeFn) + 1;
                    includeArgs = new Object[]{includeFn, cp, headerLine, includedFiles, depth};
                    // The depth is passed on unchanged, and readWithIncludes raises it. An include
                    // that is not found throws an IOException naming the including file.
                    String includeStr = readWithIncludes(includeArgs);
                    if (includeStr == null) {
                        throw new IOException(decodeString(2534, -7204) + fn);
                    }
                    // Removes the one trailing newline that readWithIncludes adds, so the marker
                    // below continues on the include's last line.
                    if (includeStr.endsWith("\n")) {
                        includeStr = includeStr.substring(0, includeStr.length() - 1);
                    }
                    // The include line is replaced by a marker with the included file's number,
                    // then the included text, then a marker giving the next source line and this
                    // file's number.
                    str = decodeString(2449, -21344) + headerLine + "\n" + includeStr + decodeString(2512, 6663)
                            + (lineNum + 1) + " " + line;
                }
                // Once the header is written, each line containing the directive prefix is tested
                // against every include name. Each name found anywhere in the line is recorded for
                // the default lines.
                if (posContinuation >= 0 && str.contains(Constants.directivePrefix(new Object[0]))) {
                    String[] dirArr = Constants.includeNames(new Object[0]);
                    String[] dirDefaults = matchingNames(new Object[]{str, dirArr});
                    for (int i = 0; i < dirDefaults.length; i++) {
                        String directive = dirDefaults[i];
                        directives.add(directive);
                        if (flag == 0) {
                            continue outer;
                        }
                    }
                }
            } catch (IOException ioe) {
                throw ioe;
            }
            // The line is written with any header or included text it now carries. lineNum counts
            // source lines read, not lines written.
            caw.write(str);
            caw.write("\n");
            lineNum++;
        }
    }

    /**
     * Returns the names from the array that occur anywhere in str, in array order. For example, "x
     * AB y" with the names "AB" and "C" gives only "AB". When flowFlag is zero, the whole array is
     * returned without testing.
     */
    private static String[] matchingNames(Object[] args) {
        String str = (String) args[0];
        String[] arr = (String[]) args[1];
        int flag = MatrixHelper.flowFlag();
        List list = new ArrayList();
        int i = 0;
        String[] arr3;
        while (true) {
            if (i >= arr.length) {
                arr3 = (String[]) list.toArray(new String[list.size()]);
                break;
            }
            if (flag == 0) {
                arr3 = arr;
                break;
            }
            String name = arr[i];
            if (str.contains(name)) {
                list.add(name);
            }
            i++;
        }
        return arr3;
    }

    private static String readWithIncludes(Object[] args) throws IOException {
        Object[] args2;
        String fileName = (String) args[0];
        ResourceLoader cp = (ResourceLoader) args[1];
        // File number used in this file's line markers. It is 0 for a top-level file and the
        // include's number otherwise.
        int lineOffset = (Integer) args[2];
        List includedFiles = (List) args[3];
        int recursionCount = (Integer) args[4];
        int flag = MatrixHelper.flowFlag();
        try {
            // A depth of 10 or more throws an IOException. A top-level read starts at 0, so
            // including that file at most ten files can be nested.
            if (recursionCount >= 10) {
                throw new IOException(decodeString(2518, 7577)
                        + recursionCount + decodeString(2501, -32423) + fileName);
            }
            // Raised before expandIncludes runs, so includes found in this file are read one level
            // deeper.
            recursionCount++;
            // A null stream means the resource is missing. null is returned and the finally block
            // skips the close.
            InputStream in = cp.openStream(new Object[]{fileName});
            try {
                if (in == null) {
                    return null;
                }
                // The bytes are decoded with a charset whose name comes from decodeString.
                InputStreamReader isr = new InputStreamReader(in, decodeString(2531, -20522));
                BufferedReader br = new BufferedReader(isr);
                args2 = new Object[]{br, fileName, cp, lineOffset, includedFiles, recursionCount};
                // Replaces the reader with one over the fully expanded text of this file.
                br = expandIncludes(args2);
                CharArrayWriter caw = new CharArrayWriter();
                while (true) {
                    // Copies the expanded lines back out with a newline after each, so a non-empty
                    // result ends with a newline. expandIncludes removes that newline when it
                    // inserts the text.
                    String line = br.readLine();
                    if (line == null) {
                        if (flag != 0) {
                            String str2 = caw.toString();
                            return str2;
                        }
                    } else {
                        caw.write(line);
                    }
                    caw.write("\n");
                }
            } catch (IOException ioe) {
                throw ioe;
            } finally {
                // The stream is closed whether reading returns normally or throws.
                if (in != null) {
                    in.close();
                }
            }
        } catch (IOException ioe2) {
            throw ioe2;
        }
    }
}
