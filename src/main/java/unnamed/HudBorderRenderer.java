/*
 * Draws a strip under a settings panel, with the button's title and an embedded toggle widget, and
 * forwards tick, enable and disable calls to that widget. The strip's height and the value that
 * count returns both derive from offset. The panel's position and size are read from settings on
 * every tick, so the strip follows the panel.
 */
package unnamed;

import java.awt.Color;

public final class HudBorderRenderer implements Countable
{
    private final ToggleWidget handler;

    private final SettingPanel settings;

    private final Button2 context;

    /**
     * The cast to int keeps only the low 32 bits of the XOR of the two longs.
     */
    private final int offset = (int) (0x5848bbe6e3fab786L ^ 0x7771d088e3fab788L);

    private static final String label = decode("");

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String value)
    {
        // Each char is XORed with 54 ^ mask, with mask cycling every 7 positions, and the result
        // is interned.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 18;
                    break;
                case 1:
                    mask = 20;
                    break;
                case 2:
                    mask = 91;
                    break;
                case 3:
                    mask = 78;
                    break;
                case 4:
                    mask = 22;
                    break;
                case 5:
                    mask = 96;
                    break;
                default:
                    mask = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (54 ^ mask));
        }
        return new String(chars).intern();
    }

    public HudBorderRenderer(Button2 context, SettingPanel settings)
    {
        this.context = context;
        this.settings = settings;
        handler = ToggleWidget.builder(new Object[0]).setContext(new Object[]{this}).setWidth(new Object[]{7}).setHeight(new Object[]{7}).setPadding(new Object[]{3}).setX(new Object[]{10}).setY(new Object[]{10}).build(new Object[0]); // square: the files name a border of 2, no height
    }

    @Override
    public void onTick(Object... args)
    {
        int mouseX = (int) args[0];
        int mouseY = (int) args[1];
        float partialTicks = (float) args[2];
        int x = settings.getContext().getX();
        int y = settings.getContext().getY() + settings.getContext().getHeight();
        // The darker outer box is drawn first and is offset + 5 tall, so the lighter rect drawn
        // next, 2 narrower on each side and offset + 2 tall, sits on top of it.
        Canvas.drawBox((double) x, (double) y, (double) settings.getContext().getWidth(), (double) (offset + 5), 0.0, 0.0, 0.0, 0.0, ((Color) ColorScheme.panel.getValue()).darker().getRGB());
        Canvas.drawRect((double) (x + 2), (double) y, (double) (settings.getContext().getWidth() - 4), (double) (offset + 2), 0.0, ((Color) ColorScheme.panel.getValue()).getRGB());
        // Title text is placed 2 to the right of and 1 below the strip's top-left corner.
        Fonts.getFontRenderer(label).drawString(context.getTitle(), (double) (x + 2), (double) (y + 1), ((Color) ColorScheme.text.getValue()).getRGB());
        // The toggle is ticked last, so it paints over the strip.
        handler.onTick(new Object[]{mouseX, mouseY, partialTicks});
    }

    @Override
    public void onEnable(Object... args)
    {
        handler.onEnable(args);
    }

    @Override
    public void onDisable(Object... args)
    {
        handler.onDisable(args);
    }

    @Override
    public int count(Object... args)
    {
        return offset;
    }

    public Button2 getContext(Object... args)
    {
        return context;
    }

    public SettingPanel getSettings(Object... args)
    {
        return settings;
    }

    // the panel the toggle lays itself out in
    public SettingPanel getPanel(Object... args)
    {
        // Returns the same object as getSettings.
        return settings;
    }
}
