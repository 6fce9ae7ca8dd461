/*
 * Global static display settings, filled by apply from a TextSource: a height-to-width ratio, a
 * fixed zoom value, the container's unformatted text, and an enabled flag.
 */
package unnamed;

public final class ScaleSettings {
    public static float aspectRatio;
    public static int zoomLevel;
    public static String label;
    public static boolean enabled;
    /**
     * Only the low 32 bits of this constant reach zoomLevel.
     */
    private static final long mask = 0xc78189a300000064L;

    static {
        if (getStrings() != null) {
            setStrings(new String[5]);
        }
    }

    private static String[] strings;

    public static void setStrings(String[] strings) {
        ScaleSettings.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }

    /**
     * Overwrites all four static fields on each call, so values from the latest call replace
     * earlier ones for every reader.
     */
    public static void apply(Object[] args0) {

        TextSource container = (TextSource) args0[0];

        boolean enabled = (boolean) args0[1];

        ScaleSettings.aspectRatio = container.getHeight(new Object[0]) / container.getWidth(new Object[0]);
        // The int cast keeps the low 32 bits of mask, 0x00000064, so zoomLevel is always 100.
        ScaleSettings.zoomLevel = (int) mask;
        // Takes the text from the container's text component, not directly from the container.
        ScaleSettings.label = container.toText(new Object[0]).getUnformattedText(new Object[0]);
        ScaleSettings.enabled = enabled;
    }
}
