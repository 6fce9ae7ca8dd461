/*
 * Turns a GUI rectangle into an OpenGL scissor box, scaling by the ScaleCalculator's factor and
 * flipping y because glScissor measures from the bottom of the window.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScissorUtil {

    private ScissorUtil() {}

    public static void applyScissor(Object[] args) {
        ScaleCalculator sc = (ScaleCalculator) args[0];
        float minX = (Float) args[1];
        double minY = (Double) args[2];
        float maxX = (Float) args[3];
        float maxY = (Float) args[4];

        // maxX and maxY act as width and height: right is minX + maxX, and bottom is minY + maxY.
        float right = minX + maxX;
        float bottom = (float) (minY + maxY);

        int scale = sc.getScale(new Object[0]);
        String[] state = Guard.capture();

        // With scale 2 and height 240, the inputs minX 10, minY 20, maxX 100 and maxY 50 give a
        // box at (20, 340) that is 200 by 100.
        GL11.glScissor(
                (int) (minX * scale),
                (int) ((sc.getHeight(new Object[0]) - bottom) * scale),
                (int) ((right - minX) * scale),
                (int) ((bottom - minY) * scale)
        );

        if (state != null) {
            Entity2.setLoaded(!Entity2.isLoaded());
        }
    }

    public static void applyScissorDouble(Object[] args) {
        ScaleCalculator sc = (ScaleCalculator) args[0];
        double minX = (Double) args[1];
        double minY = (Double) args[2];
        double maxX = (Double) args[3];
        double maxY = (Double) args[4];
        // The double version narrows x, width and height to float but keeps minY as a double,
        // matching the argument types applyScissor casts to.
        Object[] delegatedArgs = new Object[]{sc, (float) minX, minY, (float) maxX, (float) maxY};
        applyScissor(delegatedArgs);
    }
}
