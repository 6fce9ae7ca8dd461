package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

public class UiAtlas {

    // Position key for the entire viewport
    private Framebuffer viewport;

    // Used for loading the atlas spec and the resources of its layers
    private ResourceManager resourceManager;

    private String location;

    private final List<Layer> layers = Lists.newArrayList();

    private final Map<String, Framebuffer> elementsByName = Maps.newHashMap();
    private final List<Framebuffer> topLevelElements = Lists.newArrayList();

    private Matrix4f projection;

    private int screenWidth, screenHeight;

    private float scrollOffset;
    private float lastScroll;

    // Encoded string table and the cache of its decoded entries
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] table = new String[37];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = '\u0004';
        int pos = -1;
        int key = 71;
        boolean secondPart = false;

        // The table is stored as two parts of length-prefixed chunks
        while(true) {
            pos++;
            // the table's data is empty: stop where it ends
            if(pos + chunkLength > data.length()) break;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

            int j = 0;
            do {
                chars[j] = (char) (chars[j] ^ (key ^ chunkKey(j % 7)));
                j++;
            } while(j < chars.length);

            table[count++] = new String(chars).intern();

            if((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }

            if(secondPart) break;

            data = "";
            dataLength = "".length();
            chunkLength = '\u001a';
            pos = -1;
            key = 123;
            secondPart = true;
        }

        encodedStrings = table;
        decodedStrings = new String[37];
    }

    public UiAtlas(TextureManager textureManager, ResourceManager resourceManager, Framebuffer viewport, ResourceLocation location) throws LoadException, IOException, JsonSyntaxException {
        this.resourceManager = resourceManager;
        this.viewport = viewport;
        this.scrollOffset = 0F;
        this.lastScroll = 0F;
        this.screenWidth = viewport.initialWidth;
        this.screenHeight = viewport.initialHeight;
        this.location = location.toString();

        resetProjection();
        loadDefinitions(textureManager, location);
    }

    /**
     * Loads the atlas spec file
     *
     * This goes through the JSON elements and creates the elements and
     * the layers.
     *
     * The first element or layer that fails stops the loading; the
     * failure is rethrown as a LoadException carrying the index of the
     * failing entry and the path of the spec file.
     *
     * @param textureManager used to load textures
     * @param file the atlas spec
     * @throws IOException
     */
    public void loadDefinitions(TextureManager textureManager, ResourceLocation file) throws LoadException, IOException, JsonSyntaxException {
        JsonParser parser = new JsonParser();

        InputStream inputStream = null;
        try {
            JsonObject obj = parser.parse(IOUtils.toString(inputStream = resourceManager.getResource(file).getInputStream(), Charsets.UTF_8)).getAsJsonObject();

            if(JsonHelper.has(obj, decode(20302, 28796))) {
                JsonArray elements = obj.getAsJsonArray(decode(20305, -20704));

                int index = 0;
                for(JsonElement el : elements) {
                    try { parseElement(el); } catch(Exception e) {
                        LoadException je = LoadException.wrap(e);
                        je.prependKey(new Object[] {decode(20319, -1923) + index + ""});
                        throw je;
                    }
                    index++;
                }
            }

            if(JsonHelper.has(obj, decode(20290, 4467))) {
                JsonArray layers = obj.getAsJsonArray(decode(20297, 24758));

                int index = 0;
                for(JsonElement el : layers) {
                    try { parseLayer(textureManager, el); } catch(Exception e) {
                        LoadException je = LoadException.wrap(e);
                        je.prependKey(new Object[] {decode(20289, -16579) + index + ""});
                        throw je;
                    }
                    index++;
                }
            }
        } catch(Exception e) {
            LoadException je = LoadException.wrap(e);
            je.setFileName(new Object[] {file.getPath(new Object[0])});
            throw je;
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

    private void parseElement(JsonElement el) throws LoadException {
        if(JsonHelper.isString(el)) {
            String elementName = el.getAsString();

            // Element as a string is a top level element
            addElement(elementName, screenWidth, screenHeight);
        } else {
            JsonObject elementObj = JsonHelper.convertToJsonObject(el, decode(20331, 25030));

            String elementName = JsonHelper.getString(elementObj, decode(20292, -6389));
            int elementWidth = JsonHelper.getIntOrDefault(elementObj, decode(20312, 28739), screenWidth);
            int elementHeight = JsonHelper.getIntOrDefault(elementObj, decode(20316, 6457), screenHeight);

            if(elementsByName.containsKey(elementName)) throw new LoadException(elementName + decode(20308, -25977));
            else addElement(elementName, elementWidth, elementHeight);
        }
    }

    private void parseLayer(TextureManager textureManager, JsonElement el) throws LoadException, IOException {
        JsonObject obj = JsonHelper.convertToJsonObject(el, decode(20291, 3586));

        String name = JsonHelper.getString(obj, decode(20292, -6389));
        String firstElement = JsonHelper.getString(obj, decode(20311, -966));
        String secondElement = JsonHelper.getString(obj, decode(20330, -25172));

        Framebuffer content1 = findElement(firstElement),
                content2 = findElement(secondElement);

        if(content1 == null) throw new LoadException(decode(20317, -24796) + firstElement + decode(20310, -1445));
        if(content2 == null) throw new LoadException(decode(20306, -15277) + secondElement + decode(20310, -1445));

        Layer layer = createLayer(name, content1, content2);

        //********************* I M A G E S *********************

        JsonArray images = JsonHelper.getJsonArrayOrDefault(obj, decode(20307, 11996), null);

        if(images != null) {
            int index = 0;

            for(JsonElement imageEl : images) {
                try {
                    JsonObject imageObject = JsonHelper.convertToJsonObject(imageEl, decode(20334, 12911));

                    String imgName = JsonHelper.getString(imageObject, decode(20292, -6389));
                    String resourceName = JsonHelper.getString(imageObject, decode(20294, 2464));
                    Framebuffer imageElement = findElement(resourceName);

                    if(imageElement == null) {

                        ResourceLocation textureLocation = new ResourceLocation(decode(20328, -15839) + resourceName + decode(20298, 4349));

                        try {
                            resourceManager.getResource(textureLocation);
                        } catch(FileNotFoundException e) {
                            throw new LoadException(decode(20329, 7491) + resourceName + decode(20310, -1445));
                        }

                        textureManager.loadTexture(textureLocation, new ImageListTexture(textureLocation.toString()));

                        ModelHandler texture = textureManager.getTexture(textureLocation);

                        int u = JsonHelper.getInt(imageObject, decode(20300, -21754));
                        int v = JsonHelper.getInt(imageObject, decode(20303, -87));

                        if(JsonHelper.getBoolean(imageObject, decode(20313, 2149))) {
                            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
                            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
                        } else {
                            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
                            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
                        }

                        layer.addImage(imgName, texture.getCount(new Object[0]), u, v);
                    } else {
                        // Another element used as the image
                        layer.addImage(imgName, imageElement, imageElement.width, imageElement.height);
                    }
                } catch(Exception e) {
                    LoadException je = LoadException.wrap(e);
                    je.prependKey(new Object[] {decode(20304, 28156) + index + ""});
                    throw je;
                }
                index++;
            }
        }

        //********************** Q U A D S ***********************

        JsonArray quads = JsonHelper.getJsonArrayOrDefault(obj, decode(20314, -20673), null);

        if(quads != null) {
            int index = 0;

            for(JsonElement quadEl : quads) {
                try { parseQuad(quadEl); } catch(Exception e) {
                    LoadException je = LoadException.wrap(e);
                    je.prependKey(new Object[] {decode(20318, -8414) + index + ""});
                    throw je;
                }
                index++;
            }
        }
    }

    private void parseQuad(JsonElement quadEl) throws LoadException {
        JsonObject quadObj = JsonHelper.convertToJsonObject(quadEl, decode(20288, 5208));

        String quadName = JsonHelper.getString(quadObj, decode(20299, 11258));
        Uniform quad = layers.get(layers.size() - 1).getEffect().getUniform(new Object[] {quadName});

        if(quad == null) throw new LoadException(decode(20315, 968) + quadName + decode(20301, 22164));

        float[] args = new float[4];

        int index = 0;
        for(JsonElement el : JsonHelper.getJsonArray(quadObj, decode(20293, 10965))) {
            try {
                args[index] = JsonHelper.convertToFloat(el, decode(20295, 18906));
            } catch(Exception e) {
                LoadException je = LoadException.wrap(e);
                je.prependKey(new Object[] {decode(20296, 2604) + index + ""});
                throw je;
            }
            index++;
        }

        // The number of arguments selects which property of the quad is set
        switch(index) {
            case 1: quad.setFloats(new Object[] {args[0]});
                break;
            case 2: quad.setFloats(new Object[] {args[0], args[1]});
                break;
            case 3: quad.setFloats(new Object[] {args[0], args[1], args[2]});
                break;
            case 4: quad.setFloats(new Object[] {args[0], args[1], args[2], args[3]});
                break;
        }
    }

    public Framebuffer getElement(String name) {
        return elementsByName.get(name);
    }

    public void addElement(String name, int initialWidth, int initialHeight) {
        Framebuffer elem = new Framebuffer(initialWidth, initialHeight, true);

        elem.setBounds(0F, 0F, 0F, 0F);
        elementsByName.put(name, elem);

        if(initialWidth == screenWidth && initialHeight == screenHeight)
            topLevelElements.add(elem);

    }

    public void dispose() {
        for(Framebuffer key : elementsByName.values())
            key.release();

        for(Layer layer : layers)
            layer.dispose();

        layers.clear();
    }

    public Layer createLayer(String location, Framebuffer content1, Framebuffer content2) throws LoadException, IOException {
        Layer layer = new Layer(resourceManager, location, content1, content2);

        layers.add(layers.size(), layer);

        return layer;
    }

    private void resetProjection() {
        projection = new Matrix4f();
        projection.setIdentity();

        projection.m00 = 2F / viewport.width;
        projection.m11 = 2F / -viewport.height;
        projection.m22 = -0.0020001999F;
        projection.m33 = 1F;

        projection.m03 = -1F;
        projection.m13 = 1F;
        projection.m23 = -1.0001999F;
    }

    public void onResize(int width, int height) {
        screenWidth = viewport.width;
        screenHeight = viewport.height;

        resetProjection();
        for(Layer l : layers) l.applyProjection(projection);
        for(Framebuffer key : topLevelElements) key.resize(width, height);
    }

    public void onScroll(float value) {
        if(value < lastScroll) {
            scrollOffset += 1F - lastScroll;
            scrollOffset += value;
        } else {
            scrollOffset += value - lastScroll;
        }

        lastScroll = value;

        while(scrollOffset > 20F)
            scrollOffset -= 20F;

        for(Layer l : layers)
            l.scroll(scrollOffset / 20F);

    }

    public final String getLocation() {
        return location;
    }

    private Framebuffer findElement(String name) {
        if(name == null) return null;
        if(name.equals(decode(20309, 9177))) return viewport;

        return elementsByName.get(name);
    }

    // Key for a character of a string table chunk, by its position
    private static int chunkKey(int position) {
        switch(position) {
            case 0: return 100;
            case 1: return 124;
            case 2: return 111;
            case 3: return 16;
            case 4: return 126;
            case 5: return 71;
            default: return 77;
        }
    }

    // Decodes an entry of the string table, caching the result
    private static String decode(int id, int seed) {
        int index = (id ^ 0x4f4a) & 0xffff;

        if(encodedStrings[index] == null) return "";
        if(decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();

            int shift = firstCharKey(chars[0] & 0xff);

            int evenKey = (seed & 0xff) - shift;
            if(evenKey < 0) evenKey += 256;

            int oddKey = ((seed & 0xffff) >>> 8) - shift;
            if(oddKey < 0) oddKey += 256;

            for(int j = 0; j < chars.length; j++) {
                if(j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (chars[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
                }
            }

            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    // Key selected by the first character of an encoded entry
    private static int firstCharKey(int value) {
        switch(value) {
            case 0: return 188;
            case 1: return 220;
            case 2: return 151;
            case 3: return 164;
            case 4: return 144;
            case 5: return 167;
            case 6: return 106;
            case 7: return 65;
            case 8: return 228;
            case 9: return 92;
            case 10: return 47;
            case 11: return 200;
            case 12: return 139;
            case 13: return 131;
            case 14: return 59;
            case 15: return 235;
            case 16: return 19;
            case 17: return 242;
            case 18: return 208;
            case 19: return 84;
            case 20: return 146;
            case 21: return 4;
            case 22: return 89;
            case 23: return 207;
            case 24: return 176;
            case 25: return 193;
            case 26: return 56;
            case 27: return 34;
            case 28: return 32;
            case 29: return 149;
            case 30: return 243;
            case 31: return 237;
            case 32: return 214;
            case 33: return 127;
            case 34: return 148;
            case 35: return 20;
            case 36: return 180;
            case 37: return 241;
            case 38: return 58;
            case 39: return 69;
            case 40: return 61;
            case 41: return 171;
            case 42: return 168;
            case 43: return 104;
            case 44: return 173;
            case 45: return 166;
            case 46: return 239;
            case 47: return 198;
            case 48: return 136;
            case 49: return 203;
            case 50: return 119;
            case 51: return 98;
            case 52: return 93;
            case 53: return 199;
            case 54: return 201;
            case 55: return 54;
            case 56: return 44;
            case 57: return 97;
            case 58: return 71;
            case 59: return 223;
            case 60: return 67;
            case 61: return 238;
            case 62: return 96;
            case 63: return 18;
            case 64: return 162;
            case 65: return 236;
            case 66: return 175;
            case 67: return 192;
            case 68: return 189;
            case 69: return 64;
            case 70: return 221;
            case 71: return 128;
            case 72: return 81;
            case 73: return 213;
            case 74: return 66;
            case 75: return 115;
            case 76: return 21;
            case 77: return 190;
            case 78: return 76;
            case 79: return 222;
            case 80: return 195;
            case 81: return 57;
            case 82: return 109;
            case 83: return 155;
            case 84: return 154;
            case 85: return 15;
            case 86: return 1;
            case 87: return 48;
            case 88: return 75;
            case 89: return 134;
            case 90: return 225;
            case 91: return 120;
            case 92: return 215;
            case 93: return 33;
            case 94: return 137;
            case 95: return 43;
            case 96: return 107;
            case 97: return 126;
            case 98: return 217;
            case 99: return 210;
            case 100: return 219;
            case 101: return 212;
            case 102: return 94;
            case 103: return 206;
            case 104: return 194;
            case 105: return 184;
            case 106: return 135;
            case 107: return 2;
            case 108: return 133;
            case 109: return 224;
            case 110: return 31;
            case 111: return 27;
            case 112: return 6;
            case 113: return 30;
            case 114: return 211;
            case 115: return 60;
            case 116: return 114;
            case 117: return 86;
            case 118: return 209;
            case 119: return 122;
            case 120: return 245;
            case 121: return 250;
            case 122: return 28;
            case 123: return 85;
            case 124: return 196;
            case 125: return 42;
            case 126: return 17;
            case 127: return 45;
            case 128: return 205;
            case 129: return 91;
            case 130: return 244;
            case 131: return 74;
            case 132: return 179;
            case 133: return 62;
            case 134: return 138;
            case 135: return 247;
            case 136: return 248;
            case 137: return 230;
            case 138: return 233;
            case 139: return 255;
            case 140: return 197;
            case 141: return 129;
            case 142: return 13;
            case 143: return 183;
            case 144: return 226;
            case 145: return 163;
            case 146: return 53;
            case 147: return 39;
            case 148: return 108;
            case 149: return 29;
            case 150: return 40;
            case 151: return 80;
            case 152: return 249;
            case 153: return 9;
            case 154: return 12;
            case 155: return 150;
            case 156: return 130;
            case 157: return 112;
            case 158: return 82;
            case 159: return 158;
            case 160: return 254;
            case 161: return 125;
            case 162: return 46;
            case 163: return 24;
            case 164: return 181;
            case 165: return 170;
            case 166: return 186;
            case 167: return 169;
            case 168: return 116;
            case 169: return 145;
            case 170: return 118;
            case 171: return 52;
            case 172: return 77;
            case 173: return 7;
            case 174: return 101;
            case 175: return 246;
            case 176: return 124;
            case 177: return 73;
            case 178: return 251;
            case 179: return 5;
            case 180: return 100;
            case 181: return 68;
            case 182: return 178;
            case 183: return 14;
            case 184: return 113;
            case 185: return 142;
            case 186: return 49;
            case 187: return 240;
            case 188: return 185;
            case 189: return 172;
            case 190: return 253;
            case 191: return 72;
            case 192: return 26;
            case 193: return 156;
            case 194: return 231;
            case 195: return 232;
            case 196: return 83;
            case 197: return 152;
            case 198: return 16;
            case 199: return 36;
            case 200: return 159;
            case 201: return 8;
            case 202: return 191;
            case 203: return 229;
            case 204: return 88;
            case 205: return 204;
            case 206: return 35;
            case 207: return 140;
            case 208: return 63;
            case 209: return 157;
            case 210: return 182;
            case 211: return 37;
            case 212: return 187;
            case 213: return 105;
            case 214: return 102;
            case 215: return 123;
            case 216: return 22;
            case 217: return 234;
            case 218: return 99;
            case 219: return 202;
            case 220: return 87;
            case 221: return 252;
            case 222: return 11;
            case 223: return 117;
            case 224: return 0;
            case 225: return 25;
            case 226: return 51;
            case 227: return 55;
            case 228: return 111;
            case 229: return 153;
            case 230: return 216;
            case 231: return 3;
            case 232: return 121;
            case 233: return 177;
            case 234: return 132;
            case 235: return 161;
            case 236: return 41;
            case 237: return 70;
            case 238: return 90;
            case 239: return 50;
            case 240: return 143;
            case 241: return 147;
            case 242: return 78;
            case 243: return 141;
            case 244: return 174;
            case 245: return 218;
            case 246: return 103;
            case 247: return 227;
            case 248: return 95;
            case 249: return 79;
            case 250: return 23;
            case 251: return 38;
            case 252: return 10;
            case 253: return 165;
            case 254: return 110;
            default: return 160;
        }
    }
}
