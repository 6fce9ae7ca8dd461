/*
 * Shows a title and a block of text wrapped into centred lines, with one button that returns to
 * the screen given as parent. The static block builds the button's label key and a two-slot number
 * table, which decodeInt reads and caches for the colours passed to drawCenteredString. initGui
 * adds the button and rewraps the text, and drawScreen draws the title at y 70 with the lines
 * below it. setCountdown disables the buttons that exist when it is called, and updateScreen
 * counts down and re-enables them when the count reaches zero.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class TextListScreen extends Screen2 {
    private Screen2 parentScreen;
    private String title;
    private String text;
    /**
     * The wrapped pieces of text, rebuilt on each initGui call and drawn in order by drawScreen.
     */
    private final List lines = Lists.newArrayList();
    protected String buttonLabel;
    /**
     * Ticks left before the buttons are enabled again; it starts at 0 and is decremented on every
     * update, so without setCountdown it goes negative and nothing is ever re-enabled.
     */
    private int countdown;
    private static final String BUTTON_LABEL_KEY;
    private static final long[] ENCODED_INTS;
    private static final Integer[] DECODED_INTS;

    // The button label key and the text colours are kept encrypted and decoded here
    static {
        try {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int index = 0;
            // Each character is XORed with 12 ^ a mask picked by its index modulo 7, so the masks
            // repeat every seven characters; index 8, for example, uses case 1 and the mask 70.
            while (index < length) { // stops where the data ends
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 102;
                        break;
                    case 1:
                        mask = 70;
                        break;
                    case 2:
                        mask = 111;
                        break;
                    case 3:
                        mask = 46;
                        break;
                    case 4:
                        mask = 78;
                        break;
                    case 5:
                        mask = 23;
                        break;
                    default:
                        mask = 99;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (12 ^ mask));
                index++;
            }
            BUTTON_LABEL_KEY = new String(chars).intern();

            // Each 8-character slice of the data becomes 8 bytes, packed high byte first into one
            // long and XORed with the key; the array has room for two slices.
            long key = 7963076504953917194L;
            long[] encoded = new long[2];
            int slot = 0;
            String data = "";
            int dataLength = "".length();
            int offset = 0;
            while (offset < dataLength) { // stops where the data ends
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");
                encoded[slot++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
            }
            ENCODED_INTS = encoded;
            // Every slot starts null and is filled the first time decodeInt asks for it.
            DECODED_INTS = new Integer[2];
        } catch (Throwable thrown) {
            // Rethrows the original Throwable itself rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The label is formatted once here, so the button keeps this text for the screen's lifetime.
     */
    public TextListScreen(Screen2 parent, String title, String m) {
        this.parentScreen = parent;
        this.title = title;
        this.text = m;
        this.buttonLabel = Environment.format(new Object[]{BUTTON_LABEL_KEY, new Object[0]});
    }

    @Override
    public void initGui(Object... args) {
        // Button id 0, placed from the screen size; with width 320 and height 240 its corner is at
        // x 86, y 136.
        this.buttons.add(new Button(0, width / 2 - 74, height / 6 + 96, this.buttonLabel));
        // Clearing first makes repeated initGui calls replace the lines rather than append to
        // them.
        this.lines.clear();
        // Text is wrapped to 50 pixels less than the screen width, e.g. 270 for a width of 320.
        this.lines.addAll(this.fontRenderer.splitLines(new Object[]{this.text, width - 50}));
    }

    @Override
    protected void actionPerformed(Object... buttonWidget) throws IOException {
        Button button = (Button) buttonWidget[0];
        // Any button press returns to the parent screen.
        Config2.getClient(new Object[0]).displayScreen(new Object[]{this.parentScreen});
    }

    @Override
    public void drawScreen(Object... mouseX) {
        // The arguments are positional: mouse x, mouse y, partial ticks; all three are passed on
        // to the base screen.
        int mouseXValue = (Integer) mouseX[0];
        int mouseY = (Integer) mouseX[1];
        float partialTicks = (Float) mouseX[2];
        drawDefaultBackground(new Object[0]);
        drawCenteredString(new Object[]{this.fontRenderer, this.title, width / 2, 70, decodeInt(6600, 8901064577111011129L)});
        int lineY = 90;

        // lineY starts at 90 and grows by the font's line height after each line, so with a height
        // of 9 the lines sit at 90, 99, 108 and so on.
        for (Iterator iterator = this.lines.iterator(); iterator.hasNext(); lineY += this.fontRenderer.lineHeight) {
            String line = (String) iterator.next();
            drawCenteredString(new Object[]{this.fontRenderer, line, width / 2, lineY, decodeInt(4942, 4826925665989207486L)});
        }

        // Called last, so whatever the base screen draws lands on top of the text.
        super.drawScreen(new Object[]{mouseXValue, mouseY, partialTicks});
    }

    // Disables all buttons until the given number of ticks has passed
    public void setCountdown(Object[] First) {
        // Only buttons already in the list are disabled, so this must follow initGui to affect the
        // return button.
        int ticks = (Integer) First[0];
        this.countdown = ticks;
        Iterator iterator = this.buttons.iterator();

        while (iterator.hasNext()) {
            Button button = (Button) iterator.next();
            button.enabled = false;
        }

    }

    @Override
    public void updateScreen(Object... args) {
        super.updateScreen(new Object[0]);
        // Re-enabling happens only when the count hits exactly 0; from 20 that is the twentieth
        // update.
        --this.countdown;
        if (this.countdown == 0) {
            Iterator iterator = this.buttons.iterator();

            while (iterator.hasNext()) {
                Button button = (Button) iterator.next();
                button.enabled = true;
            }
        }

    }

    /**
     * The slot is the id XOR the key's low 15 bits XOR 0x36f0 and must come out as 0 or 1; the
     * value is XORed with the key once and cached.
     */
    private static int decodeInt(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x36f0;
        if (DECODED_INTS[index] == null) {
            DECODED_INTS[index] = (int) (ENCODED_INTS[index] ^ key);
        }
        return DECODED_INTS[index];
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes the
     * compiler, and the RuntimeException return type lets callers write throw so the compiler sees
     * the block end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
