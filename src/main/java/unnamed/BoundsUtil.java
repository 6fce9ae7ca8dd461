/*
 * Point-in-rectangle tests for integer coordinates, sharing a static counter that isInside bumps
 * whenever Entity2.shouldSample() is true and that isInsideRect reads before delegating.
 */
package unnamed;

public final class BoundsUtil {
    private static int state;

    private BoundsUtil() {
        super();
    }

    public static boolean isInside(Object[] arguments) {
        final float x = (float)arguments[0];
        final float y = (float)arguments[1];
        final float width = (float)arguments[2];
        final float height = (float)arguments[3];
        final int mouseX = (int)arguments[4];
        final int mouseY = (int)arguments[5];

        int n = BoundsUtil.getState();
        // Left, top and right edges are inclusive, but the bottom edge is pulled in by 0.5: with
        // y=20 and height=10, mouseY 29 passes (29 <= 29.5) and 30 fails.
        final boolean n2 = mouseX >= x && mouseY >= y && mouseX <= x + width && mouseY <= y + height - 0.5f;
        if (Entity2.shouldSample()) {
            n++;
            setState(n);
        }
        return n2;
    }

    public static boolean isInsideRect(Object[] arguments) {
        double x = (double)arguments[0];
        double y = (double)arguments[1];
        double width = (double)arguments[2];
        double height = (double)arguments[3];
        double mouseX = (double)arguments[4];
        double mouseY = (double)arguments[5];

        int n = BoundsUtil.getState();
        // The doubles are narrowed, so the mouse coordinates are truncated toward zero before the
        // test.
        final boolean isInside = isInside(new Object[] { (float)x, (float)y, (float)width, (float)height, (int)mouseX, (int)mouseY });
        if (n == 0) {
            Entity2.setSampling(!Entity2.isSampling());
        }
        return isInside;
    }

    public static void setState(int n) {
        state = n;
    }

    public static int getState() {
        return state;
    }

    public static int getKey() {
        return (BoundsUtil.getState() == 0) ? 104 : 0;
    }

    static {
        // A static int starts at 0, so after class load the counter holds 46.
        if (BoundsUtil.getState() == 0) {
            setState(46);
        }
    }
}
