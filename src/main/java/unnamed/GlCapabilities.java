/*
 * Probes the current OpenGL context once in initialize and records, in static fields, whether
 * multitexturing, texture combining, separate blending, framebuffer objects, shaders and vertex
 * buffer objects come from core GL or from ARB or EXT extensions, and which integer tokens each
 * path uses. The shader, buffer, framebuffer, texture and blend wrappers read those flags on every
 * call and forward their unpacked Object[] arguments to the matching LWJGL entry point, so
 * initialize has to run before any of them. Integer tokens and report text come from two packed
 * tables that the static initializer unpacks, and that decodeInt and decodeString decode lazily
 * and cache. initialize also appends a capability report to versionString, checks the vendor
 * string and gathers processor details.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexBufferObject;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTBlendFuncSeparate;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.HardwareAbstractionLayer;

/**
 * All state is static, so one capability snapshot serves the whole program. Nothing here resets
 * it: a second initialize call would append the whole report to versionString again and overwrite
 * the flags with a fresh probe.
 */
public class GlCapabilities {
    /**
     * set only by initialize, from the lower-cased vendor string; stays false until then
     */
    public static boolean isIntel;
    public static boolean isAmd;
    /**
     * FRAMEBUFFER through FRAMEBUFFER_COMPLETE are filled from the integer table by whichever
     * framebuffer branch of initialize runs last, and stay 0 when no framebuffer path is supported
     */
    public static int FRAMEBUFFER;
    public static int RENDERBUFFER;
    public static int COLOR_ATTACHMENT0;
    public static int DEPTH_ATTACHMENT;
    public static int FRAMEBUFFER_BINDING;
    public static int RENDERBUFFER_STORAGE;
    public static int TEXTURE_2D;
    public static int DEPTH_COMPONENT;
    public static int FRAMEBUFFER_COMPLETE;
    /**
     * selects the entry point in the framebuffer wrappers, where only 0, 1 and 2 are matched. Any
     * other value makes the void wrappers do nothing and the gen and check wrappers return -1.
     */
    private static int framebufferBackend;
    /**
     * gates every framebuffer wrapper; true only when a separate-blend path and at least one
     * framebuffer source exist
     */
    public static boolean framebufferSupported;
    /**
     * true with OpenGL 2.1, or with all three ARB shader extensions; it feeds
     * shaderFramebufferSupported and the shader report
     */
    private static boolean shadersSupported;
    /**
     * when true, the shader wrappers call ARBShaderObjects or ARBVertexShader. It defaults to
     * false, so a shader wrapper called before initialize goes to GL20.
     */
    private static boolean useArbShaders;
    public static int VERTEX_SHADER;
    public static int FRAGMENT_SHADER;
    public static int LINK_STATUS;
    public static int COMPILE_STATUS;
    /**
     * true only when the ARB multitexture extension exists and core OpenGL 1.3 does not, routing
     * the texture-unit wrappers to ARBMultitexture
     */
    private static boolean multitextureSupported;
    /**
     * starts as GL13.GL_TEXTURE0, but initialize always overwrites it, because one of its two
     * multitexture branches runs in every case
     */
    public static int TEXTURE_ENV_MODE = GL13.GL_TEXTURE0;
    /**
     * multiTexCoord2f compares its unit argument with this value to decide whether to record the
     * last coordinates
     */
    public static int TEXTURE0_UNIT;
    public static int OPERAND_RGB;
    /**
     * same rule as multitextureSupported, for ARB texture env combine against core 1.3; it only
     * chooses which token set fills the combine fields
     */
    private static boolean textureEnvCombineSupported;
    /**
     * COMBINE_RGB through ALPHA_SCALE are always set by initialize, from whichever of the two
     * combine branches runs last
     */
    public static int COMBINE_RGB;
    public static int COMBINE_ALPHA;
    public static int SOURCE0_RGB;
    public static int SOURCE1_RGB;
    public static int SOURCE2_RGB;
    public static int OPERAND0_RGB;
    public static int TEXTURE_ENV_COLOR;
    public static int OPERAND1_RGB;
    public static int SOURCE0_ALPHA;
    public static int SOURCE1_ALPHA;
    public static int OPERAND0_ALPHA;
    public static int COMBINE_SCALE_RGB;
    public static int OPERAND1_ALPHA;
    public static int SOURCE2_ALPHA;
    public static int OPERAND2_RGB;
    public static int OPERAND2_ALPHA;
    public static int COMBINE_SCALE_ALPHA;
    public static int RGB_SCALE;
    public static int ALPHA_SCALE;
    /**
     * true with core OpenGL 1.4 or the EXT blend-func-separate extension; without it blendFunc
     * falls back to the two-factor call
     */
    private static boolean blendSeparateSupported;
    /**
     * true only for the extension-without-1.4 case, so blendFunc prefers the core GL14 call
     * whenever 1.4 is present
     */
    public static boolean blendFuncSeparateExtSupported;
    public static boolean openGl21Supported;
    /**
     * read by isShaderFramebufferSupported; requires both framebufferSupported and
     * shadersSupported
     */
    public static boolean shaderFramebufferSupported;
    /**
     * accumulates the capability report. The static initializer sets it to an empty string so the
     * appends in initialize have a starting value.
     */
    private static String versionString;
    /**
     * stays null if the processor query in initialize throws, in which case getCpuInfo returns a
     * fixed decoded text instead
     */
    private static String cpuInfo;
    /**
     * vboSupported means core 1.5 or the ARB extension. vboArbFlag means the ARB-only case and
     * routes the buffer wrappers. vboArbSupported is set only by the AMD branch.
     */
    public static boolean vboSupported;
    public static boolean vboArbSupported;
    private static boolean vboArbFlag;
    /**
     * targets filled from the integer table by one or both VBO branches; they stay 0 when
     * vboSupported is false
     */
    public static int ARRAY_BUFFER_TARGET;
    public static int ELEMENT_ARRAY_BUFFER_TARGET;
    /**
     * decoded once at class load, right after the string tables exist
     */
    private static final String LOG_PREFIX;
    /**
     * last coordinates passed to multiTexCoord2f for the unit equal to TEXTURE0_UNIT; both start
     * at 0.0F
     */
    public static float lastTexCoordU;
    public static float lastTexCoordV;
    /**
     * 40 packed entries filled by the static initializer and indexed by decodeString; an entry
     * left null decodes to an empty string
     */
    private static final String[] encodedStrings;
    /**
     * per-index cache of decoded strings, filled on first use
     */
    private static final String[] decodedStrings;
    /**
     * 75 longs unpacked by the static initializer; decodeInt reads from them
     */
    private static final long[] encodedLongs;
    /**
     * per-index cache of decoded ints; null means the slot has not been decoded yet
     */
    private static final Integer[] decodedInts;

    /**
     * Fills every capability flag and token field from the current context, in a fixed order:
     * texture units, combine, blending and framebuffers, shaders, vendor, VBOs, then processor
     * info. The GL context must be current on the calling thread, since capabilities and the
     * vendor string are read from it. The args array is not read.
     */
    public static void initialize(Object[] args) {
        ArrayUtil.initialize(new Object[0]);
        // a non-null flag array makes the branches below also run the path that follows them
        int[] flags = BufferBuilder.getFlags();
        // LWJGL capability flags for the context current on this thread; every later decision
        // reads this one snapshot
        ContextCapabilities capabilities = GLContext.getCapabilities();
        // example: a context reporting OpenGL13 with the ARB extension gives false here, so the
        // core branch at 104 supplies the texture tokens
        multitextureSupported = capabilities.GL_ARB_multitexture && !capabilities.OpenGL13;
        textureEnvCombineSupported = capabilities.GL_ARB_texture_env_combine && !capabilities.OpenGL13;
        // ARB branch; with a null flag array exactly one of this and the next branch runs, so the
        // three texture fields always get a value
        if (multitextureSupported) {
            versionString += decodeString(29681, 29064);
            TEXTURE_ENV_MODE = decodeInt(12814, 6598306363911288971L);
            TEXTURE0_UNIT = decodeInt(4159, 912896876797860503L);
            OPERAND_RGB = decodeInt(27450, 7710986792916017576L);
        }
        if (!multitextureSupported || flags != null) {
            versionString += decodeString(29675, -11452);
            TEXTURE_ENV_MODE = decodeInt(735, 8029372678058838028L);
            TEXTURE0_UNIT = decodeInt(3262, 5868303803922843176L);
            OPERAND_RGB = decodeInt(24051, 4077257934876956490L);
        }
        // the combine fields get two token sets, this one when only the ARB extension is present
        // and the next one otherwise
        if (textureEnvCombineSupported) {
            versionString += decodeString(29658, -20225);
            COMBINE_RGB = decodeInt(12141, 8340141105314244062L);
            COMBINE_ALPHA = decodeInt(8070, 7966871356725433606L);
            SOURCE0_RGB = decodeInt(25037, 3868415723681934205L);
            SOURCE1_RGB = decodeInt(9056, 2743196406736628184L);
            SOURCE2_RGB = decodeInt(6623, 5839976514804650874L);
            OPERAND0_RGB = decodeInt(26592, 7369827321977204016L);
            TEXTURE_ENV_COLOR = decodeInt(25879, 4515264748574961598L);
            OPERAND1_RGB = decodeInt(17712, 8472115040431493055L);
            SOURCE0_ALPHA = decodeInt(9398, 6420295593240014382L);
            SOURCE1_ALPHA = decodeInt(28839, 6179637598440585840L);
            OPERAND0_ALPHA = decodeInt(8876, 6366274005670733851L);
            COMBINE_SCALE_RGB = decodeInt(12477, 7104256299281463865L);
            OPERAND1_ALPHA = decodeInt(18789, 3481217312497681407L);
            SOURCE2_ALPHA = decodeInt(10645, 2897178999979746058L);
            OPERAND2_RGB = decodeInt(17803, 3196047149870993170L);
            OPERAND2_ALPHA = decodeInt(13900, 2342597754444463340L);
            COMBINE_SCALE_ALPHA = decodeInt(30457, 6203953133647199320L);
            RGB_SCALE = decodeInt(12690, 1717040517410339611L);
            ALPHA_SCALE = decodeInt(7499, 3039404992158996453L);
        }
        if (!textureEnvCombineSupported || flags != null) {
            versionString += decodeString(29656, -13852);
            COMBINE_RGB = decodeInt(25945, 7042926194448822262L);
            COMBINE_ALPHA = decodeInt(5835, 3703226743372225609L);
            SOURCE0_RGB = decodeInt(8351, 8620143115093944866L);
            SOURCE1_RGB = decodeInt(26208, 5735370997318839494L);
            SOURCE2_RGB = decodeInt(4250, 7142627468741646876L);
            OPERAND0_RGB = decodeInt(16671, 5791387655745784781L);
            TEXTURE_ENV_COLOR = decodeInt(4950, 1984613134133696909L);
            OPERAND1_RGB = decodeInt(19805, 8371427317432338381L);
            SOURCE0_ALPHA = decodeInt(25482, 5118046638417668397L);
            SOURCE1_ALPHA = decodeInt(6887, 4003222325240893562L);
            OPERAND0_ALPHA = decodeInt(1837, 7209928730168692127L);
            COMBINE_SCALE_RGB = decodeInt(25962, 5253396963356766174L);
            OPERAND1_ALPHA = decodeInt(11793, 8797725031031448706L);
            SOURCE2_ALPHA = decodeInt(3887, 7283464055544612260L);
            OPERAND2_RGB = decodeInt(24059, 5193839304884934442L);
            OPERAND2_ALPHA = decodeInt(28413, 332412692534289514L);
            COMBINE_SCALE_ALPHA = decodeInt(24832, 1596428546546232202L);
            RGB_SCALE = decodeInt(6739, 2637863172389998824L);
            ALPHA_SCALE = decodeInt(30859, 6625513152079753790L);
        }
        // the extension path is chosen only when core 1.4 is absent; example: OpenGL14 with the
        // extension gives false, so blendFunc uses GL14
        blendFuncSeparateExtSupported = capabilities.GL_EXT_blend_func_separate && !capabilities.OpenGL14;
        blendSeparateSupported = capabilities.OpenGL14 || capabilities.GL_EXT_blend_func_separate;
        // Framebuffers are enabled only together with separate blending. Example: the ARB
        // framebuffer extension alone, with neither OpenGL14 nor the EXT blend extension, gives
        // false and triggers the missing-framebuffer report.
        framebufferSupported = blendSeparateSupported
                && (capabilities.GL_ARB_framebuffer_object || capabilities.GL_EXT_framebuffer_object || capabilities.OpenGL30);
        // starts as the inverse of support; while supported, only the EXT branch can set it, and
        // only with a non-null flag array
        boolean reportMissingFramebuffer = !framebufferSupported;
        if (framebufferSupported) {
            versionString += decodeString(29669, 29509);
            boolean framebufferDone = false;
            // backend preference is core GL30, then ARB, then EXT. framebufferDone stops later
            // branches once a branch matches and the flag array is null.
            if (capabilities.OpenGL30) {
                versionString += decodeString(29691, 8379);
                framebufferBackend = 0;
                FRAMEBUFFER = decodeInt(18149, 7469122096842165350L);
                RENDERBUFFER = decodeInt(6424, 7739620238133367733L);
                COLOR_ATTACHMENT0 = decodeInt(23926, 4050628685068294122L);
                DEPTH_ATTACHMENT = decodeInt(15535, 3285998667588253236L);
                FRAMEBUFFER_BINDING = decodeInt(16856, 971450470070373190L);
                RENDERBUFFER_STORAGE = decodeInt(30590, 7470406992036199900L);
                TEXTURE_2D = decodeInt(4218, 4620832070363257519L);
                DEPTH_COMPONENT = decodeInt(22445, 4876024415936142615L);
                FRAMEBUFFER_COMPLETE = decodeInt(3613, 342738267652261047L);
                // with a non-null flag array the ARB and EXT branches can run as well, and the
                // last matching branch's backend and tokens are kept
                framebufferDone = flags == null;
            }
            // backend 1 routes the wrappers to ARBFramebufferObject
            if (!framebufferDone && capabilities.GL_ARB_framebuffer_object) {
                versionString += decodeString(29661, -15464);
                framebufferBackend = 1;
                FRAMEBUFFER = decodeInt(22637, 1072066234275615430L);
                RENDERBUFFER = decodeInt(9777, 5715561761552805007L);
                COLOR_ATTACHMENT0 = decodeInt(13273, 6280523002543061249L);
                DEPTH_ATTACHMENT = decodeInt(10251, 678407055361942149L);
                FRAMEBUFFER_BINDING = decodeInt(22222, 199501195898150002L);
                TEXTURE_2D = decodeInt(20845, 5347096910643682268L);
                RENDERBUFFER_STORAGE = decodeInt(7667, 6602549620582553442L);
                DEPTH_COMPONENT = decodeInt(30443, 6023767028212104264L);
                FRAMEBUFFER_COMPLETE = decodeInt(12112, 7558080406038259160L);
                framebufferDone = flags == null;
            }
            // reached only when no earlier branch finished, or with a non-null flag array
            if (!framebufferDone && capabilities.GL_EXT_framebuffer_object) {
                versionString += decodeString(29684, 22997);
                // the backend value comes from the integer table rather than a literal; the
                // wrapper switches send case 2 to EXTFramebufferObject
                framebufferBackend = decodeInt(2702, 631094829329088546L);
                // these calls pass the same argument pairs as the ARB branch, so both backends get
                // identical token values
                FRAMEBUFFER = decodeInt(22637, 1072066234275615430L);
                RENDERBUFFER = decodeInt(9777, 5715561761552805007L);
                COLOR_ATTACHMENT0 = decodeInt(13273, 6280523002543061249L);
                DEPTH_ATTACHMENT = decodeInt(10251, 678407055361942149L);
                FRAMEBUFFER_BINDING = decodeInt(22222, 199501195898150002L);
                TEXTURE_2D = decodeInt(20845, 5347096910643682268L);
                RENDERBUFFER_STORAGE = decodeInt(7667, 6602549620582553442L);
                DEPTH_COMPONENT = decodeInt(30443, 6023767028212104264L);
                FRAMEBUFFER_COMPLETE = decodeInt(12112, 7558080406038259160L);
                // with a null flag array this stays false, so a working EXT path adds no
                // missing-framebuffer text
                reportMissingFramebuffer = flags != null;
            }
        }
        // Each following line appends a label, then a marker when that capability is absent or an
        // empty string when present, then a closing piece. Every marker except the OpenGL14 one
        // uses the same pair (29657, -5059), so those markers are identical text.
        if (reportMissingFramebuffer) {
            versionString += decodeString(29670, -8708);
            versionString = versionString + decodeString(29666, 2041) + (capabilities.OpenGL14 ? "" : decodeString(29682, -24613)) + decodeString(29673, 27938);
            versionString = versionString + decodeString(29683, -8363) + (capabilities.GL_EXT_blend_func_separate ? "" : decodeString(29657, -5059)) + decodeString(29662, -6533);
            versionString = versionString + decodeString(29679, -11787) + (capabilities.OpenGL30 ? "" : decodeString(29657, -5059)) + decodeString(29662, -6533);
            versionString = versionString + decodeString(29677, 9162) + (capabilities.GL_ARB_framebuffer_object ? "" : decodeString(29657, -5059)) + decodeString(29671, 20885);
            versionString = versionString + decodeString(29689, 23337) + (capabilities.GL_EXT_framebuffer_object ? "" : decodeString(29657, -5059)) + decodeString(29672, -10977);
        }
        // kept public because the shader path choice and external callers both read it
        openGl21Supported = capabilities.OpenGL21;
        // example: a context without OpenGL21 that has only the vertex and fragment ARB
        // extensions, lacking shader objects, gives false
        shadersSupported = ((openGl21Supported) || ((capabilities.GL_ARB_vertex_shader) && (capabilities.GL_ARB_fragment_shader) && (capabilities.GL_ARB_shader_objects)));
        // this shader line is appended whatever the outcome; only the detailed breakdown further
        // down depends on failure
        versionString += decodeString(29678, 4741) + (shadersSupported ? "" : decodeString(29657, -5059)) + decodeString(29660, 11987);
        boolean reportMissingShaders = !shadersSupported;
        if (shadersSupported) {
            boolean shadersDone = false;
            // core GL20 shader path; it clears useArbShaders so every shader wrapper calls GL20
            if (capabilities.OpenGL21) {
                versionString += decodeString(29668, -30952);
                useArbShaders = false;
                VERTEX_SHADER = decodeInt(27895, 5433755376263915131L);
                FRAGMENT_SHADER = decodeInt(23595, 2601121879154579116L);
                LINK_STATUS = decodeInt(32048, 7300957081720453041L);
                COMPILE_STATUS = decodeInt(15285, 4012777712351424771L);
                // with a null flag array this skips the ARB branch; otherwise the ARB branch also
                // runs and leaves useArbShaders true
                shadersDone = flags == null;
            }
            // reached without OpenGL21 (so the three ARB extensions are present), or after the
            // core branch when the flag array is non-null
            if (!shadersDone) {
                versionString += decodeString(29685, 8399);
                useArbShaders = true;
                VERTEX_SHADER = decodeInt(24130, 4468157202255828198L);
                FRAGMENT_SHADER = decodeInt(13212, 6907300506451327302L);
                LINK_STATUS = decodeInt(12774, 1260203869215210354L);
                COMPILE_STATUS = decodeInt(27708, 3887294063696799466L);
                // with a null flag array a working ARB path adds no missing-shader text
                reportMissingShaders = flags != null;
            }
        }
        // four capability lines are appended, each with the shared absent marker when that
        // capability is missing
        if (reportMissingShaders) {
            versionString = versionString + decodeString(29680, -31664) + (capabilities.OpenGL21 ? "" : decodeString(29657, -5059)) + decodeString(29662, -6533);
            versionString = versionString + decodeString(29694, 14088) + (capabilities.GL_ARB_shader_objects ? "" : decodeString(29657, -5059)) + decodeString(29662, -6533);
            versionString = versionString + decodeString(29692, 12971) + (capabilities.GL_ARB_vertex_shader ? "" : decodeString(29657, -5059)) + decodeString(29674, -23207);
            versionString = versionString + decodeString(29664, -28969) + (capabilities.GL_ARB_fragment_shader ? "" : decodeString(29657, -5059)) + decodeString(29667, -9343);
        }
        // computed after both probes because it combines their results
        shaderFramebufferSupported = ((framebufferSupported) && (shadersSupported));
        // token 7936 is queried through GL11 and lower-cased so the substring checks at 246 and
        // 263 ignore case
        String vendor = GL11.glGetString(7936).toLowerCase();
        isIntel = vendor.contains(decodeString(29690, 15414));
        // the ARB path is chosen only without core 1.5; example: OpenGL15 with the ARB extension
        // gives false, so the core GL15 calls are used
        vboArbFlag = !capabilities.OpenGL15 && capabilities.GL_ARB_vertex_buffer_object;
        vboSupported = ((capabilities.OpenGL15) || (vboArbFlag));
        // the VBO report line is appended whatever the outcome, with the absent marker when
        // vboSupported is false
        versionString += decodeString(29659, 20872) + (vboSupported ? "" : decodeString(29657, -5059)) +
                decodeString(29695, 7225);
        if (vboSupported) {
            // with the ARB-only path, this branch sets the two targets first
            if (vboArbFlag) {
                versionString += decodeString(29687, 19040);
                ELEMENT_ARRAY_BUFFER_TARGET = decodeInt(11846, 454953940312925395L);
                ARRAY_BUFFER_TARGET = decodeInt(2126, 3642460493685785329L);
            }
            // the core branch runs whenever the ARB flag is off; with a non-null flag array it
            // also runs after the ARB branch, so its targets are kept
            if (!vboArbFlag || flags != null) {
                versionString += decodeString(29665, 1922);
                ELEMENT_ARRAY_BUFFER_TARGET = decodeInt(24337, 1654102300782351772L);
                ARRAY_BUFFER_TARGET = decodeInt(2129, 8334620769889452677L);
            }
        }
        // placed after the VBO probe because the branch below reads vboSupported
        isAmd = vendor.contains(decodeString(29686, 24930));
        if (isAmd) {
            // vboArbSupported is set only here; nothing in this class clears it
            if (vboSupported)
                vboArbSupported = true;
            // AMD without VBO support has the RENDER_DISTANCE setting forced to 16.0F; a non-null
            // flag array applies this even when VBOs are supported
            if (!vboSupported || flags != null)
                Container.Setting.RENDER_DISTANCE.setValue(new Object[]{16.0F});
        }
        // any Throwable from the hardware query is swallowed, leaving cpuInfo null and getCpuInfo
        // on its fallback text
        try {
            HardwareAbstractionLayer hardware = new SystemInfo().getHardware();
            // a one-element array, so the count passed to the format below is always 1
            CentralProcessor.ProcessorIdentifier[] identifiers = {hardware.getProcessor().getProcessorIdentifier()};
            // formats the count and the processor identifier through a decoded format string, then
            // replaces every match of a second decoded pattern with a single space
            cpuInfo = String.format(decodeString(29663, 31970), new Object[]{Integer.valueOf(identifiers.length), identifiers[0]}).replaceAll(decodeString(29693, -26939), " ");
        } catch (Throwable ignored) {
        }
    }

    /**
     * valid only after initialize; before it the field is false
     */
    public static boolean isShaderFramebufferSupported(Object[] args) {
        return shaderFramebufferSupported;
    }

    /**
     * returns the report built by initialize, or the empty starting string if initialize has not
     * run
     */
    public static String getVersionString(Object[] args) {
        return versionString;
    }

    /**
     * Under ARB shaders a program's parameter is read with glGetObjectParameteriARB, the same call
     * getShaderParam uses, because the ARB path has no separate program query. Otherwise
     * GL20.glGetProgrami is used.
     */
    public static int getProgramParam(Object[] args) {
        // args[0] and args[1] must be Integer: another type throws ClassCastException, and a
        // shorter array throws ArrayIndexOutOfBoundsException
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        if (useArbShaders)
            return ARBShaderObjects.glGetObjectParameteriARB(i, j);
        return GL20.glGetProgrami(i, j);
    }

    /**
     * With useArbShaders false only GL20 runs. With it true the ARB call runs and returns when the
     * flag array is null; a non-null array makes the GL20 call follow too. The other void shader,
     * buffer and texture-unit wrappers share this shape.
     */
    public static void attachShader(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glAttachObjectARB(i, j);
            if (flags == null)
                return;
        }
        GL20.glAttachShader(i, j);
    }

    /**
     * shaders and programs are both deleted through glDeleteObjectARB on the ARB path, as
     * deleteProgram below does
     */
    public static void deleteShader(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glDeleteObjectARB(i);
            if (flags == null)
                return;
        }
        GL20.glDeleteShader(i);
    }

    /**
     * the shader type argument is passed unchanged to either creation call, so it must match the
     * VERTEX_SHADER or FRAGMENT_SHADER token chosen for the active path
     */
    public static int createShader(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        if (useArbShaders)
            return ARBShaderObjects.glCreateShaderObjectARB(i);
        return GL20.glCreateShader(i);
    }

    /**
     * the source buffer is handed straight to LWJGL; its position and limit decide what gets
     * uploaded
     */
    public static void shaderSource(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        ByteBuffer buffer = (ByteBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glShaderSourceARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glShaderSource(i, buffer);
    }

    /**
     * only starts compilation; the result is read through getShaderParam with the COMPILE_STATUS
     * field
     */
    public static void compileShader(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glCompileShaderARB(i);
            if (flags == null)
                return;
        }
        GL20.glCompileShader(i);
    }

    /**
     * pairs with COMPILE_STATUS and LINK_STATUS, whose values were chosen in initialize for the
     * same path as useArbShaders
     */
    public static int getShaderParam(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        if (useArbShaders)
            return ARBShaderObjects.glGetObjectParameteriARB(i, j);
        return GL20.glGetShaderi(i, j);
    }

    /**
     * j is the maximum log length passed to LWJGL; the ARB path uses the same glGetInfoLogARB call
     * for shaders and programs
     */
    public static String getShaderInfoLog(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        if (useArbShaders)
            return ARBShaderObjects.glGetInfoLogARB(i, j);
        return GL20.glGetShaderInfoLog(i, j);
    }

    /**
     * same ARB call as getShaderInfoLog, because ARB shader objects and programs share one object
     * query
     */
    public static String getProgramInfoLog(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        if (useArbShaders)
            return ARBShaderObjects.glGetInfoLogARB(i, j);
        return GL20.glGetProgramInfoLog(i, j);
    }

    /**
     * passes the program id straight through; with a null flag array only one of the two calls
     * runs
     */
    public static void useProgram(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUseProgramObjectARB(i);
            if (flags == null)
                return;
        }
        GL20.glUseProgram(i);
    }

    /**
     * takes no arguments; the handle comes from whichever path useArbShaders selects, and that
     * path must also be used to link and delete it
     */
    public static int createProgram(Object[] args) {
        if (useArbShaders)
            return ARBShaderObjects.glCreateProgramObjectARB();
        return GL20.glCreateProgram();
    }

    /**
     * on the ARB path this uses the same delete call as deleteShader
     */
    public static void deleteProgram(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glDeleteObjectARB(i);
            if (flags == null)
                return;
        }
        GL20.glDeleteProgram(i);
    }

    /**
     * link success is then read with getProgramParam and LINK_STATUS
     */
    public static void linkProgram(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glLinkProgramARB(i);
            if (flags == null)
                return;
        }
        GL20.glLinkProgram(i);
    }

    /**
     * name may be any CharSequence; LWJGL turns it into the string passed to GL
     */
    public static int getUniformLocation(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        CharSequence name = (CharSequence) args[1];
        if (useArbShaders)
            return ARBShaderObjects.glGetUniformLocationARB(i, name);
        return GL20.glGetUniformLocation(i, name);
    }

    /**
     * IntBuffer and FloatBuffer versions reach the same overloaded ARB or GL20 names, with LWJGL
     * choosing by buffer type
     */
    public static void setUniform1Int(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        IntBuffer buffer = (IntBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform1ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform1(i, buffer);
    }

    /**
     * single-value int upload, with no buffer involved
     */
    public static void setUniform1i(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform1iARB(i, j);
            if (flags == null)
                return;
        }
        GL20.glUniform1i(i, j);
    }

    /**
     * float counterpart of setUniform1Int; args[1] must be a FloatBuffer or the cast throws
     */
    public static void setUniform1Float(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        FloatBuffer buffer = (FloatBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform1ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform1(i, buffer);
    }

    /**
     * the 2, 3 and 4 vector setters differ only in the component count of the ARB or GL20 call
     * they make
     */
    public static void setUniform2Int(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        IntBuffer buffer = (IntBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform2ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform2(i, buffer);
    }

    /**
     * the buffer's remaining elements are read as 2-component vectors by LWJGL
     */
    public static void setUniform2Float(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        FloatBuffer buffer = (FloatBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform2ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform2(i, buffer);
    }

    /**
     * int 3-component version
     */
    public static void setUniform3Int(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        IntBuffer buffer = (IntBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform3ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform3(i, buffer);
    }

    /**
     * float 3-component version
     */
    public static void setUniform3Float(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        FloatBuffer buffer = (FloatBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform3ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform3(i, buffer);
    }

    /**
     * int 4-component version
     */
    public static void setUniform4Int(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        IntBuffer buffer = (IntBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform4ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform4(i, buffer);
    }

    /**
     * float 4-component version
     */
    public static void setUniform4Float(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        FloatBuffer buffer = (FloatBuffer) args[1];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniform4ARB(i, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniform4(i, buffer);
    }

    /**
     * args[1] must be a Boolean transpose flag; the matrix setters pass it and the buffer through
     * unchanged
     */
    public static void setUniformMatrix2(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        boolean transpose = ((Boolean) args[1]).booleanValue();
        FloatBuffer buffer = (FloatBuffer) args[2];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniformMatrix2ARB(i, transpose, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniformMatrix2(i, transpose, buffer);
    }

    /**
     * 3x3 version of setUniformMatrix2
     */
    public static void setUniformMatrix3(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        boolean transpose = ((Boolean) args[1]).booleanValue();
        FloatBuffer buffer = (FloatBuffer) args[2];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniformMatrix3ARB(i, transpose, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniformMatrix3(i, transpose, buffer);
    }

    /**
     * 4x4 version of setUniformMatrix2
     */
    public static void setUniformMatrix4(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        boolean transpose = ((Boolean) args[1]).booleanValue();
        FloatBuffer buffer = (FloatBuffer) args[2];
        int[] flags = BufferBuilder.getFlags();
        if (useArbShaders) {
            ARBShaderObjects.glUniformMatrix4ARB(i, transpose, buffer);
            if (flags == null)
                return;
        }
        GL20.glUniformMatrix4(i, transpose, buffer);
    }

    /**
     * on the ARB path the lookup goes through ARBVertexShader rather than ARBShaderObjects
     */
    public static int getAttribLocation(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        CharSequence name = (CharSequence) args[1];
        if (useArbShaders)
            return ARBVertexShader.glGetAttribLocationARB(i, name);
        return GL20.glGetAttribLocation(i, name);
    }

    /**
     * varargs signature, unlike the shader wrappers, so callers may pass nothing; vboArbFlag
     * chooses between ARB and GL15
     */
    public static int genBuffer(Object... args) {
        if (vboArbFlag)
            return ARBVertexBufferObject.glGenBuffersARB();
        return GL15.glGenBuffers();
    }

    /**
     * args[0] is the target, normally ARRAY_BUFFER_TARGET or ELEMENT_ARRAY_BUFFER_TARGET, and
     * args[1] the buffer id
     */
    public static void bindBuffer(Object... args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (vboArbFlag) {
            ARBVertexBufferObject.glBindBufferARB(i, j);
            if (flags == null)
                return;
        }
        GL15.glBindBuffer(i, j);
    }

    /**
     * arguments are target, data buffer and usage, in that order, matching the LWJGL signatures
     */
    public static void bufferData(Object... args) {
        int i = ((Integer) args[0]).intValue();
        ByteBuffer buffer = (ByteBuffer) args[1];
        int j = ((Integer) args[2]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (vboArbFlag) {
            ARBVertexBufferObject.glBufferDataARB(i, buffer, j);
            if (flags == null)
                return;
        }
        GL15.glBufferData(i, buffer, j);
    }

    /**
     * deletes one buffer id through the path vboArbFlag picks
     */
    public static void deleteBuffer(Object... args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (vboArbFlag) {
            ARBVertexBufferObject.glDeleteBuffersARB(i);
            if (flags == null)
                return;
        }
        GL15.glDeleteBuffers(i);
    }

    /**
     * a block reported by ArrayUtil wins. Otherwise both hardware support and the useVbo setting
     * from GameContext must be true, so false is returned on hardware without VBOs whatever the
     * setting.
     */
    public static boolean isVboEnabled(Object[] args) {
        if (ArrayUtil.isVboBlocked(new Object[0]))
            return false;
        return vboSupported && GameContext.getInstance(new Object[0]).settings.useVbo;
    }

    /**
     * with framebufferSupported false this silently does nothing; the target and id are passed to
     * whichever backend framebufferBackend names
     */
    public static void bindFramebuffer(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glBindFramebuffer(i, j);
                case 1 -> ARBFramebufferObject.glBindFramebuffer(i, j);
                case 2 -> EXTFramebufferObject.glBindFramebufferEXT(i, j);
            }
        }
    }

    /**
     * same dispatch as bindFramebuffer, for renderbuffers
     */
    public static void bindRenderbuffer(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glBindRenderbuffer(i, j);
                case 1 -> ARBFramebufferObject.glBindRenderbuffer(i, j);
                case 2 -> EXTFramebufferObject.glBindRenderbufferEXT(i, j);
            }
        }
    }

    /**
     * a no-op when framebuffers are unsupported or the backend value is not 0, 1 or 2
     */
    public static void deleteRenderbuffer(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glDeleteRenderbuffers(i);
                case 1 -> ARBFramebufferObject.glDeleteRenderbuffers(i);
                case 2 -> EXTFramebufferObject.glDeleteRenderbuffersEXT(i);
            }
        }
    }

    /**
     * same dispatch rule, for framebuffers
     */
    public static void deleteFramebuffer(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glDeleteFramebuffers(i);
                case 1 -> ARBFramebufferObject.glDeleteFramebuffers(i);
                case 2 -> EXTFramebufferObject.glDeleteFramebuffersEXT(i);
            }
        }
    }

    /**
     * returns -1 instead of a handle when unsupported, and the default case does the same for an
     * unrecognised backend value
     */
    public static int genFramebuffer(Object[] args) {
        if (!framebufferSupported)
            return -1;
        return switch (framebufferBackend) {
            case 0 -> GL30.glGenFramebuffers();
            case 1 -> ARBFramebufferObject.glGenFramebuffers();
            case 2 -> EXTFramebufferObject.glGenFramebuffersEXT();
            default -> -1;
        };
    }

    /**
     * renderbuffer counterpart of genFramebuffer, with the same -1 results
     */
    public static int genRenderbuffer(Object[] args) {
        if (!framebufferSupported)
            return -1;
        return switch (framebufferBackend) {
            case 0 -> GL30.glGenRenderbuffers();
            case 1 -> ARBFramebufferObject.glGenRenderbuffers();
            case 2 -> EXTFramebufferObject.glGenRenderbuffersEXT();
            default -> -1;
        };
    }

    /**
     * four ints in LWJGL order: target, internal format, width, height
     */
    public static void renderbufferStorage(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int k = ((Integer) args[2]).intValue();
        int m = ((Integer) args[3]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glRenderbufferStorage(i, j, k, m);
                case 1 -> ARBFramebufferObject.glRenderbufferStorage(i, j, k, m);
                case 2 -> EXTFramebufferObject.glRenderbufferStorageEXT(i, j, k, m);
            }
        }
    }

    /**
     * arguments are framebuffer target, attachment, renderbuffer target and renderbuffer id,
     * passed unchanged
     */
    public static void framebufferRenderbuffer(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int k = ((Integer) args[2]).intValue();
        int m = ((Integer) args[3]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glFramebufferRenderbuffer(i, j, k, m);
                case 1 -> ARBFramebufferObject.glFramebufferRenderbuffer(i, j, k, m);
                case 2 -> EXTFramebufferObject.glFramebufferRenderbufferEXT(i, j, k, m);
            }
        }
    }

    /**
     * -1 when unsupported or for an unknown backend; that never equals a real status, so a
     * comparison with FRAMEBUFFER_COMPLETE fails
     */
    public static int checkFramebufferStatus(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        if (!framebufferSupported)
            return -1;
        return switch (framebufferBackend) {
            case 0 -> GL30.glCheckFramebufferStatus(i);
            case 1 -> ARBFramebufferObject.glCheckFramebufferStatus(i);
            case 2 -> EXTFramebufferObject.glCheckFramebufferStatusEXT(i);
            default -> -1;
        };
    }

    /**
     * five ints: target, attachment, texture target, texture id and mip level
     */
    public static void framebufferTexture2D(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int k = ((Integer) args[2]).intValue();
        int m = ((Integer) args[3]).intValue();
        int i1 = ((Integer) args[4]).intValue();
        if (framebufferSupported) {
            switch (framebufferBackend) {
                case 0 -> GL30.glFramebufferTexture2D(i, j, k, m, i1);
                case 1 -> ARBFramebufferObject.glFramebufferTexture2D(i, j, k, m, i1);
                case 2 -> EXTFramebufferObject.glFramebufferTexture2DEXT(i, j, k, m, i1);
            }
        }
    }

    /**
     * routes to ARBMultitexture only in the ARB-without-1.3 case; otherwise GL13 is called
     */
    public static void activeTexture(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (multitextureSupported) {
            ARBMultitexture.glActiveTextureARB(i);
            if (flags == null)
                return;
        }
        GL13.glActiveTexture(i);
    }

    /**
     * client-side unit selection, with the same routing as activeTexture
     */
    public static void clientActiveTexture(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (multitextureSupported) {
            ARBMultitexture.glClientActiveTextureARB(i);
            if (flags == null)
                return;
        }
        GL13.glClientActiveTexture(i);
    }

    /**
     * args[1] and args[2] must be Float objects; the u and v values are sent before being recorded
     */
    public static void multiTexCoord2f(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        float f1 = ((Float) args[1]).floatValue();
        float f2 = ((Float) args[2]).floatValue();
        int[] flags = BufferBuilder.getFlags();
        // unlike the other wrappers, this has an explicit else, but the effect is the same: GL13
        // is called unless the ARB path is taken with a null flag array
        if (multitextureSupported) {
            ARBMultitexture.glMultiTexCoord2fARB(i, f1, f2);
            if (flags != null)
                GL13.glMultiTexCoord2f(i, f1, f2);
        } else
            GL13.glMultiTexCoord2f(i, f1, f2);
        // only coordinates for the unit equal to TEXTURE0_UNIT are kept, so calls for other units
        // leave lastTexCoordU and lastTexCoordV unchanged
        if (i == TEXTURE0_UNIT) {
            lastTexCoordU = f1;
            lastTexCoordV = f2;
        }
    }

    /**
     * Example with a null flag array: extension without 1.4 gives the EXT call only, 1.4 gives
     * GL14 only, and with neither the two-factor GL11 call uses args[0] and args[1] and ignores
     * the alpha factors in args[2] and args[3].
     */
    public static void blendFunc(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        int j = ((Integer) args[1]).intValue();
        int k = ((Integer) args[2]).intValue();
        int m = ((Integer) args[3]).intValue();
        int[] flags = BufferBuilder.getFlags();
        if (blendSeparateSupported) {
            if (blendFuncSeparateExtSupported) {
                EXTBlendFuncSeparate.glBlendFuncSeparateEXT(i, j, k, m);
                if (flags == null)
                    return;
            }
            GL14.glBlendFuncSeparate(i, j, k, m);
            if (flags == null)
                return;
        }
        GL11.glBlendFunc(i, j);
    }

    /**
     * two ArrayUtil checks can veto framebuffer use before support and the useFramebuffer setting
     * are consulted
     */
    public static boolean isFramebufferAllowed(Object[] args) {
        if (ArrayUtil.isFramebufferBlocked(new Object[0]))
            return false;
        if (ArrayUtil.isFramebufferDisabled(new Object[0]))
            return false;
        return framebufferSupported && GameContext.getInstance(new Object[0]).settings.useFramebuffer;
    }

    /**
     * null means initialize has not run or its hardware query threw; the fallback is a decoded
     * string, cached like every other decodeString result
     */
    public static String getCpuInfo(Object[] args) {
        if (cpuInfo == null)
            return decodeString(29676, -3927);
        return cpuInfo;
    }

    static {
        // the initializer assigns every final static field in the try block; any failure in it is
        // rethrown below
        try {
            // unpacks the length-prefixed string table, first part with key 108, second part with key 88
            String[] strings = new String[40];
            int count = 0;
            // chunked string data: the first chunk's length is the chunkLength constant, and every
            // later chunk is preceded by one char holding its length
            String packed = "";
            int packedLength = packed.length();
            int chunkLength = 21;
            int key = 108;
            // pos starts at -1 because each pass increments it before slicing. Trace: the first
            // chunk covers 0..20, pos becomes 21, the length char sits at 21, and the next chunk
            // starts at 22.
            int pos = -1;
            boolean secondPart = false;
            while (true) {
                // the loop stops when no char follows pos, meaning no further length char or chunk
                // remains
                if (pos + 1 >= packedLength)
                    break;
                pos++;
                String chunk = packed.substring(pos, pos + chunkLength);
                char[] chars = chunk.toCharArray();
                int index = 0;
                do {
                    int mask;
                    // Masks repeat with period 7 over the chunk's chars, and each char is XORed
                    // with key ^ mask. Example: index 9 gives case 2, so with key 108 the char is
                    // XORed with 108 ^ 40 = 68.
                    switch (index % 7) {
                        case 0:
                            mask = 59;
                            break;
                        case 1:
                            mask = 46;
                            break;
                        case 2:
                            mask = 40;
                            break;
                        case 3:
                            mask = 106;
                            break;
                        case 4:
                            mask = 73;
                            break;
                        case 5:
                            mask = 97;
                            break;
                        default:
                            mask = 118;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                // count goes above 40 only if the data holds more than 40 chunks, which would
                // throw ArrayIndexOutOfBoundsException
                strings[count++] = new String(chars).intern();
                pos += chunkLength;
                // a length char follows, so its value becomes the next chunk size
                if (pos < packedLength) {
                    chunkLength = packed.charAt(pos);
                    continue;
                }
                // when the first part is exhausted the loop switches once to the second part;
                // exhausting that ends unpacking
                if (secondPart)
                    break;
                // the second part restarts with its own data, a first chunk of 31 chars and key 88
                secondPart = true;
                packed = "";
                packedLength = packed.length();
                chunkLength = 31;
                pos = -1;
                key = 88;
            }
            // both tables must be assigned before the decodeString call at 879, which reads them
            encodedStrings = strings;
            decodedStrings = new String[40];
            LOG_PREFIX = decodeString(29688, 8871);
            // unpacks the 8-byte big-endian long table in two parts
            long longKey = 4444057391342814294L;
            long[] longs = new long[75];
            int slot = 0;
            String packedLongs = "";
            int packedLongsLength = packedLongs.length();
            int offset = 0;
            boolean secondLongPart = false;
            while (true) {
                // the data is read in fixed 8-char steps, so its length must be a multiple of 8 or
                // substring throws
                if (offset >= packedLongsLength)
                    break;
                int start = offset;
                offset += 8;
                // the 8 chars are converted to bytes with a named charset, and indexing below
                // needs at least 8 bytes from that conversion
                byte[] bytes = packedLongs.substring(start, offset).getBytes("");
                // each byte is masked with 0xffL before shifting; without it a negative byte such
                // as -1 would sign-extend and set all higher bits of the long
                long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                // each unpacked long is XORed with longKey, and slot may not exceed 75 entries
                longs[slot++] = value ^ longKey;
                // switches to the second part once, in the same way as the string loop
                if (offset >= packedLongsLength) {
                    if (secondLongPart)
                        break;
                    secondLongPart = true;
                    packedLongs = "";
                    packedLongsLength = packedLongs.length();
                    offset = 0;
                }
            }
            // decodeInt can be used only after this assignment and the cache array below exist
            encodedLongs = longs;
            decodedInts = new Integer[75];
            // without this assignment, the first append in initialize would begin with the text
            // null
            versionString = "";
            lastTexCoordU = 0.0F;
            lastTexCoordV = 0.0F;
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw ends the catch abruptly so the compiler accepts
            // the final fields as assigned only on the try path, and the original Throwable leaves
            // class initialization unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * returns its argument unchanged and has no other effect
     */
    private static Throwable passThrough(Throwable t) {
        return t;
    }

    /**
     * Returns the cached string when present. Otherwise it derives two 8-bit keys from keySeed and
     * the first char of the packed entry, XORs even and odd positions with separate rolling keys,
     * then interns and caches the result. The keySeed is ignored after the first decode of an
     * index.
     */
    private static String decodeString(int encodedIdx, int keySeed) {
        // maps the call value to a table index; for the values used here, 29656 through 29695, the
        // index lands in 0..39. Example: 29681 ^ 0x73fc = 13.
        int i = (encodedIdx ^ 0x73fc) & 0xffff;
        // null or empty entries return an empty string without caching, and this check also
        // guarantees chars[0] exists below
        if (encodedStrings[i] == null || encodedStrings[i].isEmpty())
            return "";
        // a cache hit skips decoding, so calls such as the repeated (29657, -5059) reuse the first
        // result
        if (decodedStrings[i] == null) {
            char[] chars = encodedStrings[i].toCharArray();
            int shift;
            // only the low byte of the first char matters, and it picks one of 256 shift values;
            // default covers 255, the only value no case lists
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 132;
                    break;
                case 1:
                    shift = 135;
                    break;
                case 2:
                    shift = 9;
                    break;
                case 3:
                    shift = 96;
                    break;
                case 4:
                    shift = 54;
                    break;
                case 5:
                    shift = 50;
                    break;
                case 6:
                    shift = 19;
                    break;
                case 7:
                    shift = 121;
                    break;
                case 8:
                    shift = 226;
                    break;
                case 9:
                    shift = 29;
                    break;
                case 10:
                    shift = 136;
                    break;
                case 11:
                    shift = 10;
                    break;
                case 12:
                    shift = 222;
                    break;
                case 13:
                    shift = 164;
                    break;
                case 14:
                    shift = 51;
                    break;
                case 15:
                    shift = 102;
                    break;
                case 16:
                    shift = 251;
                    break;
                case 17:
                    shift = 8;
                    break;
                case 18:
                    shift = 94;
                    break;
                case 19:
                    shift = 244;
                    break;
                case 20:
                    shift = 181;
                    break;
                case 21:
                    shift = 238;
                    break;
                case 22:
                    shift = 187;
                    break;
                case 23:
                    shift = 89;
                    break;
                case 24:
                    shift = 16;
                    break;
                case 25:
                    shift = 25;
                    break;
                case 26:
                    shift = 3;
                    break;
                case 27:
                    shift = 172;
                    break;
                case 28:
                    shift = 195;
                    break;
                case 29:
                    shift = 82;
                    break;
                case 30:
                    shift = 174;
                    break;
                case 31:
                    shift = 78;
                    break;
                case 32:
                    shift = 119;
                    break;
                case 33:
                    shift = 197;
                    break;
                case 34:
                    shift = 110;
                    break;
                case 35:
                    shift = 6;
                    break;
                case 36:
                    shift = 202;
                    break;
                case 37:
                    shift = 153;
                    break;
                case 38:
                    shift = 227;
                    break;
                case 39:
                    shift = 232;
                    break;
                case 40:
                    shift = 32;
                    break;
                case 41:
                    shift = 255;
                    break;
                case 42:
                    shift = 138;
                    break;
                case 43:
                    shift = 179;
                    break;
                case 44:
                    shift = 150;
                    break;
                case 45:
                    shift = 24;
                    break;
                case 46:
                    shift = 220;
                    break;
                case 47:
                    shift = 198;
                    break;
                case 48:
                    shift = 236;
                    break;
                case 49:
                    shift = 254;
                    break;
                case 50:
                    shift = 72;
                    break;
                case 51:
                    shift = 160;
                    break;
                case 52:
                    shift = 159;
                    break;
                case 53:
                    shift = 65;
                    break;
                case 54:
                    shift = 44;
                    break;
                case 55:
                    shift = 58;
                    break;
                case 56:
                    shift = 107;
                    break;
                case 57:
                    shift = 175;
                    break;
                case 58:
                    shift = 63;
                    break;
                case 59:
                    shift = 99;
                    break;
                case 60:
                    shift = 142;
                    break;
                case 61:
                    shift = 2;
                    break;
                case 62:
                    shift = 253;
                    break;
                case 63:
                    shift = 95;
                    break;
                case 64:
                    shift = 194;
                    break;
                case 65:
                    shift = 66;
                    break;
                case 66:
                    shift = 100;
                    break;
                case 67:
                    shift = 80;
                    break;
                case 68:
                    shift = 81;
                    break;
                case 69:
                    shift = 161;
                    break;
                case 70:
                    shift = 213;
                    break;
                case 71:
                    shift = 170;
                    break;
                case 72:
                    shift = 31;
                    break;
                case 73:
                    shift = 133;
                    break;
                case 74:
                    shift = 30;
                    break;
                case 75:
                    shift = 52;
                    break;
                case 76:
                    shift = 217;
                    break;
                case 77:
                    shift = 231;
                    break;
                case 78:
                    shift = 192;
                    break;
                case 79:
                    shift = 182;
                    break;
                case 80:
                    shift = 178;
                    break;
                case 81:
                    shift = 45;
                    break;
                case 82:
                    shift = 215;
                    break;
                case 83:
                    shift = 86;
                    break;
                case 84:
                    shift = 173;
                    break;
                case 85:
                    shift = 111;
                    break;
                case 86:
                    shift = 204;
                    break;
                case 87:
                    shift = 225;
                    break;
                case 88:
                    shift = 43;
                    break;
                case 89:
                    shift = 156;
                    break;
                case 90:
                    shift = 76;
                    break;
                case 91:
                    shift = 188;
                    break;
                case 92:
                    shift = 21;
                    break;
                case 93:
                    shift = 186;
                    break;
                case 94:
                    shift = 35;
                    break;
                case 95:
                    shift = 98;
                    break;
                case 96:
                    shift = 97;
                    break;
                case 97:
                    shift = 42;
                    break;
                case 98:
                    shift = 146;
                    break;
                case 99:
                    shift = 62;
                    break;
                case 100:
                    shift = 131;
                    break;
                case 101:
                    shift = 116;
                    break;
                case 102:
                    shift = 124;
                    break;
                case 103:
                    shift = 239;
                    break;
                case 104:
                    shift = 67;
                    break;
                case 105:
                    shift = 101;
                    break;
                case 106:
                    shift = 14;
                    break;
                case 107:
                    shift = 148;
                    break;
                case 108:
                    shift = 120;
                    break;
                case 109:
                    shift = 5;
                    break;
                case 110:
                    shift = 196;
                    break;
                case 111:
                    shift = 200;
                    break;
                case 112:
                    shift = 140;
                    break;
                case 113:
                    shift = 92;
                    break;
                case 114:
                    shift = 191;
                    break;
                case 115:
                    shift = 216;
                    break;
                case 116:
                    shift = 130;
                    break;
                case 117:
                    shift = 61;
                    break;
                case 118:
                    shift = 166;
                    break;
                case 119:
                    shift = 143;
                    break;
                case 120:
                    shift = 206;
                    break;
                case 121:
                    shift = 115;
                    break;
                case 122:
                    shift = 27;
                    break;
                case 123:
                    shift = 11;
                    break;
                case 124:
                    shift = 201;
                    break;
                case 125:
                    shift = 104;
                    break;
                case 126:
                    shift = 207;
                    break;
                case 127:
                    shift = 168;
                    break;
                case 128:
                    shift = 73;
                    break;
                case 129:
                    shift = 88;
                    break;
                case 130:
                    shift = 103;
                    break;
                case 131:
                    shift = 47;
                    break;
                case 132:
                    shift = 1;
                    break;
                case 133:
                    shift = 165;
                    break;
                case 134:
                    shift = 185;
                    break;
                case 135:
                    shift = 245;
                    break;
                case 136:
                    shift = 211;
                    break;
                case 137:
                    shift = 208;
                    break;
                case 138:
                    shift = 129;
                    break;
                case 139:
                    shift = 151;
                    break;
                case 140:
                    shift = 250;
                    break;
                case 141:
                    shift = 223;
                    break;
                case 142:
                    shift = 177;
                    break;
                case 143:
                    shift = 117;
                    break;
                case 144:
                    shift = 17;
                    break;
                case 145:
                    shift = 243;
                    break;
                case 146:
                    shift = 221;
                    break;
                case 147:
                    shift = 252;
                    break;
                case 148:
                    shift = 158;
                    break;
                case 149:
                    shift = 214;
                    break;
                case 150:
                    shift = 64;
                    break;
                case 151:
                    shift = 141;
                    break;
                case 152:
                    shift = 68;
                    break;
                case 153:
                    shift = 162;
                    break;
                case 154:
                    shift = 118;
                    break;
                case 155:
                    shift = 147;
                    break;
                case 156:
                    shift = 230;
                    break;
                case 157:
                    shift = 53;
                    break;
                case 158:
                    shift = 210;
                    break;
                case 159:
                    shift = 69;
                    break;
                case 160:
                    shift = 83;
                    break;
                case 161:
                    shift = 246;
                    break;
                case 162:
                    shift = 163;
                    break;
                case 163:
                    shift = 123;
                    break;
                case 164:
                    shift = 75;
                    break;
                case 165:
                    shift = 39;
                    break;
                case 166:
                    shift = 4;
                    break;
                case 167:
                    shift = 48;
                    break;
                case 168:
                    shift = 228;
                    break;
                case 169:
                    shift = 12;
                    break;
                case 170:
                    shift = 190;
                    break;
                case 171:
                    shift = 71;
                    break;
                case 172:
                    shift = 235;
                    break;
                case 173:
                    shift = 20;
                    break;
                case 174:
                    shift = 176;
                    break;
                case 175:
                    shift = 139;
                    break;
                case 176:
                    shift = 7;
                    break;
                case 177:
                    shift = 128;
                    break;
                case 178:
                    shift = 234;
                    break;
                case 179:
                    shift = 0;
                    break;
                case 180:
                    shift = 90;
                    break;
                case 181:
                    shift = 249;
                    break;
                case 182:
                    shift = 49;
                    break;
                case 183:
                    shift = 56;
                    break;
                case 184:
                    shift = 87;
                    break;
                case 185:
                    shift = 183;
                    break;
                case 186:
                    shift = 203;
                    break;
                case 187:
                    shift = 125;
                    break;
                case 188:
                    shift = 108;
                    break;
                case 189:
                    shift = 93;
                    break;
                case 190:
                    shift = 152;
                    break;
                case 191:
                    shift = 106;
                    break;
                case 192:
                    shift = 218;
                    break;
                case 193:
                    shift = 212;
                    break;
                case 194:
                    shift = 113;
                    break;
                case 195:
                    shift = 184;
                    break;
                case 196:
                    shift = 247;
                    break;
                case 197:
                    shift = 134;
                    break;
                case 198:
                    shift = 219;
                    break;
                case 199:
                    shift = 112;
                    break;
                case 200:
                    shift = 127;
                    break;
                case 201:
                    shift = 109;
                    break;
                case 202:
                    shift = 199;
                    break;
                case 203:
                    shift = 145;
                    break;
                case 204:
                    shift = 242;
                    break;
                case 205:
                    shift = 74;
                    break;
                case 206:
                    shift = 167;
                    break;
                case 207:
                    shift = 233;
                    break;
                case 208:
                    shift = 193;
                    break;
                case 209:
                    shift = 114;
                    break;
                case 210:
                    shift = 55;
                    break;
                case 211:
                    shift = 137;
                    break;
                case 212:
                    shift = 57;
                    break;
                case 213:
                    shift = 13;
                    break;
                case 214:
                    shift = 105;
                    break;
                case 215:
                    shift = 34;
                    break;
                case 216:
                    shift = 77;
                    break;
                case 217:
                    shift = 28;
                    break;
                case 218:
                    shift = 205;
                    break;
                case 219:
                    shift = 157;
                    break;
                case 220:
                    shift = 209;
                    break;
                case 221:
                    shift = 155;
                    break;
                case 222:
                    shift = 36;
                    break;
                case 223:
                    shift = 240;
                    break;
                case 224:
                    shift = 149;
                    break;
                case 225:
                    shift = 37;
                    break;
                case 226:
                    shift = 169;
                    break;
                case 227:
                    shift = 60;
                    break;
                case 228:
                    shift = 122;
                    break;
                case 229:
                    shift = 22;
                    break;
                case 230:
                    shift = 91;
                    break;
                case 231:
                    shift = 237;
                    break;
                case 232:
                    shift = 46;
                    break;
                case 233:
                    shift = 144;
                    break;
                case 234:
                    shift = 85;
                    break;
                case 235:
                    shift = 126;
                    break;
                case 236:
                    shift = 189;
                    break;
                case 237:
                    shift = 23;
                    break;
                case 238:
                    shift = 18;
                    break;
                case 239:
                    shift = 241;
                    break;
                case 240:
                    shift = 180;
                    break;
                case 241:
                    shift = 26;
                    break;
                case 242:
                    shift = 224;
                    break;
                case 243:
                    shift = 79;
                    break;
                case 244:
                    shift = 33;
                    break;
                case 245:
                    shift = 59;
                    break;
                case 246:
                    shift = 40;
                    break;
                case 247:
                    shift = 15;
                    break;
                case 248:
                    shift = 70;
                    break;
                case 249:
                    shift = 248;
                    break;
                case 250:
                    shift = 41;
                    break;
                case 251:
                    shift = 38;
                    break;
                case 252:
                    shift = 171;
                    break;
                case 253:
                    shift = 84;
                    break;
                case 254:
                    shift = 229;
                    break;
                default:
                    shift = 154;
                    break;
            }
            // Start of the even-position key: the low byte of keySeed minus the shift, wrapped
            // into 0..255. Example: keySeed -11452 is 0xD344 in its low 16 bits, so the low byte
            // is 68 and c1 is 68 - shift, plus 256 when negative.
            int c1 = (keySeed & 0xff) - shift;
            if (c1 < 0)
                c1 += 256;
            // same rule for the odd-position key, using bits 8..15 of keySeed; for -11452 that
            // byte is 211
            int c2 = ((keySeed & 0xffff) >>> 8) - shift;
            if (c2 < 0)
                c2 += 256;
            // Decoding rule per position: XOR with the current key, then set the key to its 8-bit
            // right-rotate by 3, XOR the decoded char, masked to 8 bits. Example: a key of 1
            // rotates to 32, and after decoding 65 the next key is 97.
            for (int k = 0; k < chars.length; k++) {
                if (k % 2 == 0) {
                    chars[k] = (char) (chars[k] ^ c1);
                    c1 = ((c1 >>> 3 | c1 << 5) ^ chars[k]) & 0xff;
                } else {
                    chars[k] = (char) (chars[k] ^ c2);
                    c2 = ((c2 >>> 3 | c2 << 5) ^ chars[k]) & 0xff;
                }
            }
            // interned so equal decoded texts share one instance; the index stays cached for the
            // life of the class
            decodedStrings[i] = new String(chars).intern();
        }
        // on a cache hit the keySeed argument has no effect
        return decodedStrings[i];
    }

    /**
     * Returns the cached Integer for the derived slot. Otherwise it XORs the slot's unpacked long
     * with the low 32 bits of key and stores the result. The result is unboxed for the int return
     * type.
     */
    private static int decodeInt(int encodedIdx, long key) {
        // only the low 15 bits of key affect the slot, which must fall in 0..74; any other value
        // throws ArrayIndexOutOfBoundsException
        int i = encodedIdx ^ (int) (key & 0x7FFF) ^ 0xA92;
        if (decodedInts[i] == null) {
            // the cast keeps the low 32 bits of key; when XORed with the long below, j widens with
            // sign extension, but the final int cast drops the upper half anyway
            int j = (int) key;
            long l = encodedLongs[i];
            // Only the low 32 bits of each side matter. Example: a stored long of 0x1000000FF with
            // key low bits 0x0F gives 0xF0 = 240.
            decodedInts[i] = (int) (l ^ j);
        }
        return decodedInts[i];
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, is
     * thrown without a throws clause at the call site. It never returns, and the RuntimeException
     * return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
