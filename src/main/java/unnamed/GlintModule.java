package unnamed;

import java.awt.Color;

@ModuleInfo(
        name = "Glint",
        description = "Changes the glint of the sword",
        category = Category.RENDER
)
public final class GlintModule extends Module {

    private static final String settingName;
    private static final long defaultColor;

    private final Element<Color> color = new Element<>(settingName, new java.awt.Color(255, 255, 255));

    public GlintModule() {
        Element[] settings = {color};
        addSettings(new Object[]{settings});
    }

    public int getColor(Object[] os) {
        return isEnabled(new Object[0]) ?
                ((Color) color.getValue(new Object[0])).getRGB() : (int) defaultColor;
    }

    static {
        char[] chars = "".toCharArray();
        int index = 0;

        // Each character is xored with the key and a mask that repeats every seven positions
        while (index < chars.length) { // the test comes first: the loop stops where its data ends
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 124;
                    break;
                case 1:
                    mask = 14;
                    break;
                case 2:
                    mask = 38;
                    break;
                case 3:
                    mask = 86;
                    break;
                case 4:
                    mask = 114;
                    break;
                case 5:
                    mask = 126;
                    break;
                default:
                    mask = 3;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (13 ^ mask));
            index++;
        }

        settingName = new String(chars).intern();
        defaultColor = 0xf621f31c2067d2d2L ^ 0xed0522fdfe7921eL;
    }
}
