package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShaderEffect {

    private static final Logger LOGGER;
    private static final Uniform DEFAULT_UNIFORM;
    private static ShaderEffect currentEffect;

    private final Map<String, Object> uniformValues;

    private final List<String> uniformNames;
    private final List<Integer> uniformIndices;
    private final List<Uniform> uniforms;

    private final List<Integer> uniformSlots;
    private final Map<String, Uniform> uniformsByName;

    private final int programId;
    private final String effectName;
    private final boolean blended;

    private boolean dirty;

    private final ShaderBlend renderState;
    private final List<Integer> attributeIndices;
    private final List<String> attributeNames;

    private final Shader vertexShader;
    private final Shader fragmentShader;


    private static int currentProgram;

    private static boolean ready;

    public ShaderEffect(ResourceManager resourceManager, String name) throws LoadException, IOException {
        this.uniformValues = Maps.newHashMap();
        this.uniformNames = Lists.newArrayList();
        this.uniformIndices = Lists.newArrayList();
        this.uniforms = Lists.newArrayList();
        this.uniformSlots = Lists.newArrayList();
        this.uniformsByName = Maps.newHashMap();

        JsonParser parser = new JsonParser();
        ResourceLocation location = new ResourceLocation(decodeString(26696, 30185) + name + decodeString(26700, -32396));
        this.effectName = name;

        InputStream stream = null;
        try {
            stream = resourceManager.getResource(new Object[]{location}).getInputStream(new Object[0]);
            JsonObject rootObject = parser.parse(IOUtils.toString(stream, Charsets.UTF_8)).getAsJsonObject();

            String vertexShaderName = JsonHelper.getString(new Object[]{rootObject, decodeString(26697, 7818)});
            String fragmentShaderName = JsonHelper.getString(new Object[]{rootObject, decodeString(26719, 11831)});
            JsonArray addressesArray = JsonHelper.getJsonArrayOrDefault(new Object[]{rootObject, decodeString(26695, -14690), null});

            if (addressesArray != null) {
                for (int i = 0; i < addressesArray.size(); ++i) {
                    JsonElement addressElement = addressesArray.get(i);

                    try {
                        this.readUniformName(addressElement);
                    } catch (Exception e) {
                        LoadException loadException = LoadException.wrap(new Object[]{e});
                        loadException.prependKey(new Object[]{decodeString(26698, 24792) + i + ""});
                        throw loadException;
                    }
                }
            }

            JsonArray attributesArray = JsonHelper.getJsonArrayOrDefault(new Object[]{rootObject, decodeString(26710, 2389), null});
            if (attributesArray != null) {
                this.attributeIndices = Lists.newArrayListWithCapacity(attributesArray.size());
                this.attributeNames = Lists.newArrayListWithCapacity(attributesArray.size());

                for (int i = 0; i < attributesArray.size(); ++i) {
                    JsonElement attributeElement = attributesArray.get(i);

                    try {
                        this.attributeNames.add(JsonHelper.convertToString(new Object[]{attributeElement, decodeString(26718, -32104)}));
                    } catch (Exception e) {
                        LoadException loadException = LoadException.wrap(new Object[]{e});
                        loadException.prependKey(new Object[]{decodeString(26716, -4744) + i + ""});
                        throw loadException;
                    }
                }
            } else {
                this.attributeIndices = null;
                this.attributeNames = null;
            }

            JsonArray uniformsArray = JsonHelper.getJsonArrayOrDefault(new Object[]{rootObject, decodeString(26703, -17769), null});

            if (uniformsArray != null) {
                for (int i = 0; i < uniformsArray.size(); ++i) {
                    JsonElement uniformElement = uniformsArray.get(i);

                    try {
                        this.readUniform(uniformElement);
                    } catch (Exception exception) {
                        LoadException loadException = LoadException.wrap(new Object[]{exception});
                        loadException.prependKey(new Object[]{decodeString(26701, -27036) + i + ""});
                        throw loadException;
                    }
                }
            }

            JsonObject blendObject = JsonHelper.getJsonObjectOrDefault(new Object[]{rootObject, decodeString(26711, -4428), null});
            this.renderState = ShaderBlend.parse(new Object[]{blendObject});
            this.blended = JsonHelper.getBooleanOrDefault(new Object[]{rootObject, decodeString(26706, 3203), true});
            this.vertexShader = Shader.load(new Object[]{resourceManager, Shader.Type.VERTEX, vertexShaderName});
            this.fragmentShader = Shader.load(new Object[]{resourceManager, Shader.Type.FRAGMENT, fragmentShaderName});
            this.programId = ShaderRegistry.getInstance(new Object[0]).allocateProgram(new Object[0]);

            ShaderRegistry.getInstance(new Object[0]).register(new Object[]{this});
            this.resolveUniforms();

            if (this.attributeNames != null) {
                for (String attributeName : this.attributeNames) {
                    int attributeIndex = GlCapabilities.getAttribLocation(new Object[]{this.programId, attributeName});
                    this.attributeIndices.add(attributeIndex);
                }
            }
        } catch (Exception exception) {
            LoadException loadException = LoadException.wrap(new Object[]{exception});
            loadException.setFileName(new Object[]{location.getPath(new Object[0])});
            throw loadException;
        } finally {
            IOUtils.closeQuietly(stream);
        }

        this.markDirty(new Object[0]);

        if (Entity5.isFlagSet()) {
            Framebuffer.setFlags(new String[3]);
        }
    }

    public void bind(Object[] args) {
        ShaderRegistry.getInstance(new Object[0]).activate(new Object[]{this});
    }

    public void reset(Object[] args) {
        GlCapabilities.useProgram(new Object[]{0});
        currentProgram = -1;
        currentEffect = null;
        ready = true;

        for (int i = 0; i < this.uniformIndices.size(); ++i) {
            Object uniformValue = this.uniformValues.get(this.uniformNames.get(i));
            if (uniformValue != null) {
                GlStateManager.setActiveTexture(new Object[]{GlCapabilities.TEXTURE_ENV_MODE + i});
                GlStateManager.bindTexture(new Object[]{0});
            }
        }
    }

    public void apply(Object[] args) {
        this.dirty = false;
        currentEffect = this;

        this.renderState.apply(new Object[0]);

        if (this.programId != currentProgram) {
            GlCapabilities.useProgram(new Object[]{this.programId});
            currentProgram = this.programId;
        }

        if (this.blended) {
            GlStateManager.enableBlend(new Object[0]);
        } else {
            GlStateManager.disableBlend(new Object[0]);
        }

        for (int i = 0; i < this.uniformIndices.size(); ++i) {
            Object uniformValue = this.uniformValues.get(this.uniformNames.get(i));
            int textureIndex = -1;
            if (uniformValue != null) {
                GlStateManager.setActiveTexture(new Object[]{GlCapabilities.TEXTURE_ENV_MODE + i});
                GlStateManager.enableTexture2D(new Object[0]);

                if (uniformValue instanceof Framebuffer) {
                    textureIndex = ((Framebuffer) uniformValue).textureId;
                } else if (uniformValue instanceof ModelHandler) {
                    textureIndex = ((ModelHandler) uniformValue).getCount(new Object[0]);
                } else if (uniformValue instanceof Integer) {
                    textureIndex = (Integer) uniformValue;
                }

                if (textureIndex != -1) {
                    GlStateManager.bindTexture(new Object[]{textureIndex});
                    int uniformSlot = GlCapabilities.getUniformLocation(new Object[]{this.programId, this.uniformNames.get(i)});
                    GlCapabilities.setUniform1i(new Object[]{uniformSlot, i});
                }
            }
        }

        for (Uniform uniform : this.uniforms) {
            uniform.upload(new Object[0]);
        }
    }

    public void markDirty(Object[] args) {
        this.dirty = true;
    }

    public Uniform getUniform(Object[] args) {
        String name = (String) args[0];
        return this.uniformsByName.containsKey(name) ? this.uniformsByName.get(name) : null;
    }

    public Uniform getUniformOrDefault(Object[] args) {
        String name = (String) args[0];
        return this.uniformsByName.containsKey(name) ? this.uniformsByName.get(name) : DEFAULT_UNIFORM;
    }

    private void resolveUniforms() {
        for (int uniformIndex = 0; uniformIndex < this.uniformNames.size(); ++uniformIndex) {
            String uniformName = this.uniformNames.get(uniformIndex);

            int location = GlCapabilities.getUniformLocation(new Object[]{this.programId, uniformName});
            if (location == -1) {
                LOGGER.warn(decodeString(26693, -18214) + this.effectName + decodeString(26692, 697) + uniformName + decodeString(26688, -1857));
                this.uniformValues.remove(uniformName);
                this.uniformNames.remove(uniformIndex);
                --uniformIndex;
            } else {
                this.uniformIndices.add(location);
            }
        }

        for (Uniform uniform : this.uniforms) {
            String uniformName = uniform.getName(new Object[0]);
            int uniformLocation = GlCapabilities.getUniformLocation(new Object[]{this.programId, uniformName});
            if (uniformLocation == -1) {
                LOGGER.warn(decodeString(26694, 29689) + uniformName + decodeString(26715, -27913));
            } else {
                this.uniformSlots.add(uniformLocation);
                uniform.setLocation(new Object[]{uniformLocation});
                this.uniformsByName.put(uniformName, uniform);
            }
        }
    }

    private void readUniformName(JsonElement element) throws LoadException {
        JsonObject object = JsonHelper.convertToJsonObject(new Object[]{element, decodeString(26690, 9898)});
        String name = JsonHelper.getString(new Object[]{object, decodeString(26702, -19300)});

        if (!JsonHelper.isString(new Object[]{object, decodeString(26714, -3336)})) {
            this.uniformValues.put(name, null);
            this.uniformNames.add(name);
        } else {
            this.uniformNames.add(name);
        }
    }

    public void setUniformValue(Object[] args) {
        String key = (String) args[0];
        Object value = args[1];
        if (this.uniformValues.containsKey(key)) {
            this.uniformValues.remove(key);
        }

        this.uniformValues.put(key, value);
        this.markDirty(new Object[0]);
    }

    private void readUniform(JsonElement uniformElement) throws LoadException {
        JsonObject object = JsonHelper.convertToJsonObject(new Object[]{uniformElement, decodeString(26709, 22703)});
        String type = JsonHelper.getString(new Object[]{object, decodeString(26689, -8049)});
        String typeString = JsonHelper.getString(new Object[]{object, decodeString(26707, 15277)});

        int type1 = Uniform.parseType(new Object[]{typeString});
        int itemCount = JsonHelper.getInt(new Object[]{object, decodeString(26699, -29548)});
        float[] values = new float[Math.max(itemCount, 16)];

        JsonArray valuesArray = JsonHelper.getJsonArray(new Object[]{object, decodeString(26717, 3964)});
        if (valuesArray.size() != itemCount) {
            if (valuesArray.size() > 1) {
                throw new LoadException(decodeString(26708, -17502) + itemCount + decodeString(26713, -25625) + valuesArray.size() + "");
            }
        }

        int i = 0;

        for (Iterator<JsonElement> iterator = valuesArray.iterator(); iterator.hasNext(); i++) {
            JsonElement valueElement = iterator.next();
            try {
                values[i] = JsonHelper.convertToFloat(new Object[]{valueElement, decodeString(26691, -28963)});
            } catch (Exception e) {
                LoadException loadException = LoadException.wrap(new Object[]{e});
                loadException.prependKey(new Object[]{decodeString(26712, 14020) + i + ""});
                throw loadException;
            }
        }

        // a single value fills every slot
        if (itemCount > 1 && valuesArray.size() == 1) {
            while (i < itemCount) {
                values[i] = values[0];
                i++;
            }
        }

        int typeOffset;
        if (itemCount > 1 && itemCount <= 4 && type1 < 8) {
            typeOffset = itemCount - 1;
        } else {
            typeOffset = 0;
        }

        Uniform uniform = new Uniform(type, type1 + typeOffset, itemCount, this);
        if (type1 <= 3) {
            uniform.setInts(new Object[]{(int) values[0], (int) values[1], (int) values[2], (int) values[3]});
        } else if (type1 <= 7) {
            uniform.setFloats(new Object[]{values[0], values[1], values[2], values[3]});
        } else {
            uniform.setFloatArray(new Object[]{values});
        }
        this.uniforms.add(uniform);
    }

    public Shader getVertexShader(Object[] args) {
        return this.vertexShader;
    }

    public Shader getFragmentShader(Object[] args) {
        return this.fragmentShader;
    }

    public int getProgramId(Object[] args) {
        return this.programId;
    }

    private static String[] encodedStrings;
    private static String[] decodedStrings;

    // Unmasks the string table read by decodeString, then sets up the other static state.
    static {
        String[] rawStrings = new String[30];
        int index = 0;
        String remaining = "";
        int sectionLength = "".length();
        char step = '\b';
        int position = -1;
        int key = 116;
        boolean secondSection = false;

        while (true) {
            ++position;
            // the table's data is empty: stop where it ends
            if (position + step > remaining.length()) {
                break;
            }
            char[] charArray = remaining.substring(position, position + step).toCharArray();
            int arrayIndex = 0;

            do {
                int unmaskKey;
                switch (arrayIndex % 7) {
                    case 0:
                        unmaskKey = 19;
                        break;
                    case 1:
                        unmaskKey = 29;
                        break;
                    case 2:
                        unmaskKey = 54;
                        break;
                    case 3:
                        unmaskKey = 29;
                        break;
                    case 4:
                        unmaskKey = 39;
                        break;
                    case 5:
                        unmaskKey = 107;
                        break;
                    default:
                        unmaskKey = 41;
                        break;
                }

                charArray[arrayIndex] = (char) (charArray[arrayIndex] ^ (key ^ unmaskKey));
                ++arrayIndex;
            } while (arrayIndex < charArray.length);

            rawStrings[index++] = new String(charArray).intern();
            position += step;
            if (position < sectionLength) {
                step = remaining.charAt(position);
                continue;
            }

            if (secondSection) {
                break;
            }

            remaining = "";
            sectionLength = "".length();
            step = '\u0004';
            position = -1;
            key = 127;
            secondSection = true;
        }

        encodedStrings = rawStrings;
        decodedStrings = new String[30];
        LOGGER = LogManager.getLogger();
        DEFAULT_UNIFORM = new Uniform();
        currentEffect = null;
        currentProgram = -1;
        ready = true;
    }

    // Decodes and caches an entry of the string table.
    private static String decodeString(int id, int key) {
        int index = (id ^ 0x684f) & 0xffff;
        if (encodedStrings[index] == null) {
            return "";
        }
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 12;
                    break;
                case 1:
                    seed = 136;
                    break;
                case 2:
                    seed = 80;
                    break;
                case 3:
                    seed = 138;
                    break;
                case 4:
                    seed = 164;
                    break;
                case 5:
                    seed = 43;
                    break;
                case 6:
                    seed = 105;
                    break;
                case 7:
                    seed = 120;
                    break;
                case 8:
                    seed = 158;
                    break;
                case 9:
                    seed = 68;
                    break;
                case 10:
                    seed = 81;
                    break;
                case 11:
                    seed = 49;
                    break;
                case 12:
                    seed = 97;
                    break;
                case 13:
                    seed = 170;
                    break;
                case 14:
                    seed = 218;
                    break;
                case 15:
                    seed = 247;
                    break;
                case 16:
                    seed = 1;
                    break;
                case 17:
                    seed = 65;
                    break;
                case 18:
                    seed = 109;
                    break;
                case 19:
                    seed = 64;
                    break;
                case 20:
                    seed = 93;
                    break;
                case 21:
                    seed = 112;
                    break;
                case 22:
                    seed = 205;
                    break;
                case 23:
                    seed = 233;
                    break;
                case 24:
                    seed = 42;
                    break;
                case 25:
                    seed = 27;
                    break;
                case 26:
                    seed = 101;
                    break;
                case 27:
                    seed = 32;
                    break;
                case 28:
                    seed = 229;
                    break;
                case 29:
                    seed = 61;
                    break;
                case 30:
                    seed = 16;
                    break;
                case 31:
                    seed = 146;
                    break;
                case 32:
                    seed = 139;
                    break;
                case 33:
                    seed = 202;
                    break;
                case 34:
                    seed = 137;
                    break;
                case 35:
                    seed = 226;
                    break;
                case 36:
                    seed = 175;
                    break;
                case 37:
                    seed = 90;
                    break;
                case 38:
                    seed = 21;
                    break;
                case 39:
                    seed = 246;
                    break;
                case 40:
                    seed = 30;
                    break;
                case 41:
                    seed = 13;
                    break;
                case 42:
                    seed = 186;
                    break;
                case 43:
                    seed = 57;
                    break;
                case 44:
                    seed = 236;
                    break;
                case 45:
                    seed = 123;
                    break;
                case 46:
                    seed = 9;
                    break;
                case 47:
                    seed = 154;
                    break;
                case 48:
                    seed = 88;
                    break;
                case 49:
                    seed = 169;
                    break;
                case 50:
                    seed = 103;
                    break;
                case 51:
                    seed = 110;
                    break;
                case 52:
                    seed = 77;
                    break;
                case 53:
                    seed = 165;
                    break;
                case 54:
                    seed = 70;
                    break;
                case 55:
                    seed = 144;
                    break;
                case 56:
                    seed = 124;
                    break;
                case 57:
                    seed = 94;
                    break;
                case 58:
                    seed = 183;
                    break;
                case 59:
                    seed = 216;
                    break;
                case 60:
                    seed = 53;
                    break;
                case 61:
                    seed = 215;
                    break;
                case 62:
                    seed = 189;
                    break;
                case 63:
                    seed = 6;
                    break;
                case 64:
                    seed = 161;
                    break;
                case 65:
                    seed = 3;
                    break;
                case 66:
                    seed = 142;
                    break;
                case 67:
                    seed = 225;
                    break;
                case 68:
                    seed = 232;
                    break;
                case 69:
                    seed = 7;
                    break;
                case 70:
                    seed = 114;
                    break;
                case 71:
                    seed = 84;
                    break;
                case 72:
                    seed = 11;
                    break;
                case 73:
                    seed = 245;
                    break;
                case 74:
                    seed = 219;
                    break;
                case 75:
                    seed = 191;
                    break;
                case 76:
                    seed = 96;
                    break;
                case 77:
                    seed = 17;
                    break;
                case 78:
                    seed = 24;
                    break;
                case 79:
                    seed = 95;
                    break;
                case 80:
                    seed = 56;
                    break;
                case 81:
                    seed = 173;
                    break;
                case 82:
                    seed = 116;
                    break;
                case 83:
                    seed = 104;
                    break;
                case 84:
                    seed = 195;
                    break;
                case 85:
                    seed = 238;
                    break;
                case 86:
                    seed = 217;
                    break;
                case 87:
                    seed = 107;
                    break;
                case 88:
                    seed = 141;
                    break;
                case 89:
                    seed = 227;
                    break;
                case 90:
                    seed = 134;
                    break;
                case 91:
                    seed = 149;
                    break;
                case 92:
                    seed = 62;
                    break;
                case 93:
                    seed = 177;
                    break;
                case 94:
                    seed = 243;
                    break;
                case 95:
                    seed = 71;
                    break;
                case 96:
                    seed = 193;
                    break;
                case 97:
                    seed = 79;
                    break;
                case 98:
                    seed = 48;
                    break;
                case 99:
                    seed = 250;
                    break;
                case 100:
                    seed = 148;
                    break;
                case 101:
                    seed = 60;
                    break;
                case 102:
                    seed = 228;
                    break;
                case 103:
                    seed = 147;
                    break;
                case 104:
                    seed = 132;
                    break;
                case 105:
                    seed = 207;
                    break;
                case 106:
                    seed = 201;
                    break;
                case 107:
                    seed = 92;
                    break;
                case 108:
                    seed = 241;
                    break;
                case 109:
                    seed = 212;
                    break;
                case 110:
                    seed = 199;
                    break;
                case 111:
                    seed = 244;
                    break;
                case 112:
                    seed = 113;
                    break;
                case 113:
                    seed = 15;
                    break;
                case 114:
                    seed = 67;
                    break;
                case 115:
                    seed = 118;
                    break;
                case 116:
                    seed = 220;
                    break;
                case 117:
                    seed = 208;
                    break;
                case 118:
                    seed = 151;
                    break;
                case 119:
                    seed = 221;
                    break;
                case 120:
                    seed = 10;
                    break;
                case 121:
                    seed = 129;
                    break;
                case 122:
                    seed = 159;
                    break;
                case 123:
                    seed = 119;
                    break;
                case 124:
                    seed = 74;
                    break;
                case 125:
                    seed = 40;
                    break;
                case 126:
                    seed = 209;
                    break;
                case 127:
                    seed = 171;
                    break;
                case 128:
                    seed = 111;
                    break;
                case 129:
                    seed = 210;
                    break;
                case 130:
                    seed = 25;
                    break;
                case 131:
                    seed = 82;
                    break;
                case 132:
                    seed = 179;
                    break;
                case 133:
                    seed = 89;
                    break;
                case 134:
                    seed = 150;
                    break;
                case 135:
                    seed = 198;
                    break;
                case 136:
                    seed = 143;
                    break;
                case 137:
                    seed = 156;
                    break;
                case 138:
                    seed = 54;
                    break;
                case 139:
                    seed = 230;
                    break;
                case 140:
                    seed = 140;
                    break;
                case 141:
                    seed = 18;
                    break;
                case 142:
                    seed = 75;
                    break;
                case 143:
                    seed = 194;
                    break;
                case 144:
                    seed = 14;
                    break;
                case 145:
                    seed = 66;
                    break;
                case 146:
                    seed = 115;
                    break;
                case 147:
                    seed = 78;
                    break;
                case 148:
                    seed = 5;
                    break;
                case 149:
                    seed = 33;
                    break;
                case 150:
                    seed = 196;
                    break;
                case 151:
                    seed = 51;
                    break;
                case 152:
                    seed = 253;
                    break;
                case 153:
                    seed = 36;
                    break;
                case 154:
                    seed = 213;
                    break;
                case 155:
                    seed = 73;
                    break;
                case 156:
                    seed = 176;
                    break;
                case 157:
                    seed = 234;
                    break;
                case 158:
                    seed = 168;
                    break;
                case 159:
                    seed = 34;
                    break;
                case 160:
                    seed = 252;
                    break;
                case 161:
                    seed = 204;
                    break;
                case 162:
                    seed = 46;
                    break;
                case 163:
                    seed = 86;
                    break;
                case 164:
                    seed = 29;
                    break;
                case 165:
                    seed = 203;
                    break;
                case 166:
                    seed = 102;
                    break;
                case 167:
                    seed = 163;
                    break;
                case 168:
                    seed = 83;
                    break;
                case 169:
                    seed = 76;
                    break;
                case 170:
                    seed = 91;
                    break;
                case 171:
                    seed = 185;
                    break;
                case 172:
                    seed = 131;
                    break;
                case 173:
                    seed = 255;
                    break;
                case 174:
                    seed = 206;
                    break;
                case 175:
                    seed = 39;
                    break;
                case 176:
                    seed = 19;
                    break;
                case 177:
                    seed = 58;
                    break;
                case 178:
                    seed = 130;
                    break;
                case 179:
                    seed = 98;
                    break;
                case 180:
                    seed = 0;
                    break;
                case 181:
                    seed = 52;
                    break;
                case 182:
                    seed = 248;
                    break;
                case 183:
                    seed = 128;
                    break;
                case 184:
                    seed = 153;
                    break;
                case 185:
                    seed = 50;
                    break;
                case 186:
                    seed = 180;
                    break;
                case 187:
                    seed = 38;
                    break;
                case 188:
                    seed = 184;
                    break;
                case 189:
                    seed = 224;
                    break;
                case 190:
                    seed = 192;
                    break;
                case 191:
                    seed = 249;
                    break;
                case 192:
                    seed = 190;
                    break;
                case 193:
                    seed = 121;
                    break;
                case 194:
                    seed = 37;
                    break;
                case 195:
                    seed = 28;
                    break;
                case 196:
                    seed = 222;
                    break;
                case 197:
                    seed = 187;
                    break;
                case 198:
                    seed = 69;
                    break;
                case 199:
                    seed = 133;
                    break;
                case 200:
                    seed = 242;
                    break;
                case 201:
                    seed = 214;
                    break;
                case 202:
                    seed = 231;
                    break;
                case 203:
                    seed = 160;
                    break;
                case 204:
                    seed = 22;
                    break;
                case 205:
                    seed = 145;
                    break;
                case 206:
                    seed = 166;
                    break;
                case 207:
                    seed = 237;
                    break;
                case 208:
                    seed = 59;
                    break;
                case 209:
                    seed = 63;
                    break;
                case 210:
                    seed = 251;
                    break;
                case 211:
                    seed = 47;
                    break;
                case 212:
                    seed = 2;
                    break;
                case 213:
                    seed = 26;
                    break;
                case 214:
                    seed = 188;
                    break;
                case 215:
                    seed = 4;
                    break;
                case 216:
                    seed = 155;
                    break;
                case 217:
                    seed = 122;
                    break;
                case 218:
                    seed = 172;
                    break;
                case 219:
                    seed = 100;
                    break;
                case 220:
                    seed = 152;
                    break;
                case 221:
                    seed = 117;
                    break;
                case 222:
                    seed = 211;
                    break;
                case 223:
                    seed = 127;
                    break;
                case 224:
                    seed = 44;
                    break;
                case 225:
                    seed = 240;
                    break;
                case 226:
                    seed = 55;
                    break;
                case 227:
                    seed = 239;
                    break;
                case 228:
                    seed = 182;
                    break;
                case 229:
                    seed = 181;
                    break;
                case 230:
                    seed = 126;
                    break;
                case 231:
                    seed = 20;
                    break;
                case 232:
                    seed = 197;
                    break;
                case 233:
                    seed = 174;
                    break;
                case 234:
                    seed = 45;
                    break;
                case 235:
                    seed = 135;
                    break;
                case 236:
                    seed = 254;
                    break;
                case 237:
                    seed = 106;
                    break;
                case 238:
                    seed = 41;
                    break;
                case 239:
                    seed = 200;
                    break;
                case 240:
                    seed = 108;
                    break;
                case 241:
                    seed = 157;
                    break;
                case 242:
                    seed = 72;
                    break;
                case 243:
                    seed = 167;
                    break;
                case 244:
                    seed = 223;
                    break;
                case 245:
                    seed = 178;
                    break;
                case 246:
                    seed = 23;
                    break;
                case 247:
                    seed = 31;
                    break;
                case 248:
                    seed = 162;
                    break;
                case 249:
                    seed = 99;
                    break;
                case 250:
                    seed = 85;
                    break;
                case 251:
                    seed = 235;
                    break;
                case 252:
                    seed = 87;
                    break;
                case 253:
                    seed = 125;
                    break;
                case 254:
                    seed = 8;
                    break;
                default:
                    seed = 35;
                    break;
            }

            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int charIndex = 0; charIndex < chars.length; charIndex++) {
                if (charIndex % 2 == 0) {
                    chars[charIndex] = (char) (chars[charIndex] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[charIndex]) & 0xff;
                } else {
                    chars[charIndex] = (char) (chars[charIndex] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[charIndex]) & 0xff;
                }
            }

            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

}
