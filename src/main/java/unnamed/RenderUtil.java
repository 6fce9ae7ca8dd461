/*
 * Instance drawing helpers that unpack an argument array and forward it to Canvas. Rectangles get
 * int-truncated geometry, gradients keep doubles, and the Color variants pass the packed ARGB
 * value from getRGB. A static int array is shared with the sampling switch of Entity2: drawRect
 * replaces it when sampling applies, and drawColoredRect flips sampling whenever the array is
 * non-null.
 */
package unnamed;

import java.awt.Color;

public final class RenderUtil {
    private static int[] cache;

    public void drawRect(final Object[] arguments) {
        final double x = (double)arguments[0];
        final double y = (double)arguments[1];
        final double width = (double)arguments[2];
        final double height = (double)arguments[3];
        final int color = (int)arguments[4];

        final int[] cache = RenderUtil.getCache();
        // Casting truncates toward zero, so an x of 3.9 and a width of 10.6 become 3 and 10.
        Canvas.fillRect(new Object[] { (int)x, (int)y, (int)width, (int)height, color });
        if (Entity2.shouldSample()) {
            setCache(new int[1]);
        }
    }

    public void drawColoredRect(Object[] arguments) {
        double x = (double)arguments[0];
        double y = (double)arguments[1];
        double width = (double)arguments[2];
        double height = (double)arguments[3];
        Color color = (Color)arguments[4];
        final int[] cache = RenderUtil.getCache();
        Canvas.fillRect(new Object[] { (int)x, (int)y, (int)width, (int)height, color.getRGB() });
        if (cache != null) {
            Entity2.setSampling(!Entity2.isSampling());
        }
    }

    public void drawGradient(Object[] arguments) {
        final double x = (double)arguments[0];
        final double y = (double)arguments[1];
        final double width = (double)arguments[2];
        final double height = (double)arguments[3];
        final int startColor = (int)arguments[4];
        final int endColor = (int)arguments[5];
        // The start color is widened to double while the end color stays an int in its slot.
        Canvas.fillGradient(new Object[] { x, y, width, height, (double)startColor, endColor });
    }

    public void drawGradientColor(Object[] arguments) {
        final double x = (double)arguments[0];
        final double y = (double)arguments[1];
        final double width = (double)arguments[2];
        final double height = (double)arguments[3];
        final int startColor = (int)arguments[4];
        // Only the end color comes from a Color; the start color is a raw int.
        final int endColor = ((Color)arguments[5]).getRGB();
        Canvas.fillGradient(new Object[] { x, y, width, height, (double)startColor, endColor });
    }

    public static void setCache(int[] cache) {
        RenderUtil.cache = cache;
    }

    public static int[] getCache() {
        return cache;
    }

    static {
        // The static field is still null when this runs, so the cache stays null until drawRect
        // sets it.
        if (RenderUtil.getCache() != null) {
            setCache(new int[4]);
        }
    }
}
