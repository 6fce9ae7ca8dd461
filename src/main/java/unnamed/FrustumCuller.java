/*
 * Tests an axis-aligned box against six planes, each stored as four coefficients (a, b, c, d), and
 * reports false when the box lies wholly behind any one plane. intersectsBox calls dotPlane on the
 * box's eight corners, plane by plane, and stops at the first plane that has every corner on or
 * behind it. The class only allocates the plane and matrix arrays, so callers must fill planes
 * before testing. The cached string is static, shared by every instance, and read by intersectsBox
 * on each call.
 */
package unnamed;

public class FrustumCuller {
    /**
     * Six rows of (a, b, c, d); a point counts as in front of a plane when a*x + b*y + c*z + d is
     * positive.
     */
    public float[][] planes;
    public float[] projection;
    public float[] modelView;
    public float[] combined;
    private static final String decoded;
    private static String cachedValue;

    static {
        if (getCache() == null) {
            setCache("");
        }
        final char[] chars = "".toCharArray();
        int index = 0;
        // values of at most one character are decoded once before the length is checked
        boolean checkLength = chars.length != 1;
        String value;
        while (true) {
            if (!checkLength) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 97;
                        break;
                    case 1:
                        key = 59;
                        break;
                    case 2:
                        key = 88;
                        break;
                    case 3:
                        key = 69;
                        break;
                    case 4:
                        key = 20;
                        break;
                    case 5:
                        key = 63;
                        break;
                    default:
                        key = 101;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (30 ^ key));
                index++;
                checkLength = true;
                continue;
            }
            if (chars.length <= index) {
                value = new String(chars).intern();
                break;
            }
            checkLength = false;
        }
        decoded = value;
    }

    /**
     * All arrays start zeroed. With zero planes every corner gives 0, so intersectsBox returns
     * false for every box until the planes are set.
     */
    public FrustumCuller() {
        this.planes = new float[6][4];
        this.projection = new float[16];
        this.modelView = new float[16];
        this.combined = new float[16];
    }

    /**
     * Expects the plane row followed by x, y and z as boxed Floats; any other boxed type in those
     * slots throws ClassCastException.
     */
    private float dotPlane(final Object[] e) {
        final float[] plane = (float[])e[0];
        final float x = (float)e[1];
        final float y = (float)e[2];
        final float z = (float)e[3];
        return plane[0] * x + plane[1] * y + plane[2] * z + plane[3];
    }

    /**
     * The arguments are one corner's x, y, z followed by the opposite corner's x, y, z, as boxed
     * Doubles narrowed to float. Example: with plane (1, 0, 0, -5), a box spanning x 0 to 4 gives
     * corner values from -5 to -1, so the method returns false; if the box spans x 0 to 6, the far
     * corners give 1, so this plane keeps it.
     */
    public boolean intersectsBox(final Object[] e) {
        final double d = (double)e[0];
        final double d2 = (double)e[1];
        final double d3 = (double)e[2];
        final double d4 = (double)e[3];
        final double d5 = (double)e[4];
        final double d6 = (double)e[5];
        final float n = (float)d;
        final String flag = getCache();
        final float n2 = (float)d2;
        final float n3 = (float)d3;
        final float n4 = (float)d4;
        final float n5 = (float)d5;
        final float n6 = (float)d6;
        int signum;
        int i = 0;
        while (true) {
            if (i < 6) {
                final float[] array = this.planes[i];
                final float dotPlane = this.dotPlane(new Object[] { array, n, n2, n3 });
                if (dotPlane < 0.0f) {
                    signum = -1;
                }
                else if (dotPlane == 0.0f) {
                    signum = 0;
                }
                else {
                    signum = 1;
                }
                if (flag == null) {
                    break;
                }
                // every corner of the box lies behind this plane
                if (signum <= 0 && this.dotPlane(new Object[] { array, n4, n2, n3 }) <= 0.0f && this.dotPlane(new Object[] { array, n, n5, n3 }) <= 0.0f && this.dotPlane(new Object[] { array, n4, n5, n3 }) <= 0.0f && this.dotPlane(new Object[] { array, n, n2, n6 }) <= 0.0f && this.dotPlane(new Object[] { array, n4, n2, n6 }) <= 0.0f && this.dotPlane(new Object[] { array, n, n5, n6 }) <= 0.0f && this.dotPlane(new Object[] { array, n4, n5, n6 }) <= 0.0f) {
                    return false;
                }
                ++i;
                if (flag != null) {
                    continue;
                }
            }
            // Reached after all six planes have kept the box, so the method returns true.
            signum = 1;
            break;
        }
        if (Entity2.isFlagSet()) {
            setCache("");
        }
        return (signum & 0x1) != 0x0;
    }

    /**
     * The field is static, so a value set here is seen by every instance.
     */
    public static void setCache(final String cachedValue) {
        FrustumCuller.cachedValue = cachedValue;
    }

    public static String getCache() {
        return FrustumCuller.cachedValue;
    }
}
