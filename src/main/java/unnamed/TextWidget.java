/*
 * A button whose render draws a base rectangle, a half-blended fill coloured by enabled and hover
 * state, the widget body and a centred label. Every colour comes from decodeInt, which XORs an
 * entry of a six-word table built in the static block with the caller's key and caches the boxed
 * result. Each constructor also reads or sets Guard and Entity5 state.
 */
package unnamed;

public class TextWidget extends Button
{
    private static final long[] keyWords;
    private static final Integer[] boxCache;
    
    // decodes the constant table read by decodeInt
    static {
        // Each 8 characters of the encoded text become one big-endian long that is XORed with
        // cookie and stored at the next table index, until offset reaches length.
        try {
            final long cookie = 2884514346759785890L;
            final long[] encrypted = new long[6];
            int n = 0;
            String encoded = "";
            int length = "".length();
            int offset = 0;
            if (length == 0) { // the packed table is hidden (empty): the decoder stops where it ends
                keyWords = encrypted;
                boxCache = new Integer[6];
            } else
        words:
            while (true) {
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                int index = n++;
                // Masking each byte with 0xFF stops negative bytes from sign-extending over the
                // higher bits; byte 0 becomes the top 8 bits.
                long word = (bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                        | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                        | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL;
                int pass = -1;
                while (true) {
                    final long decoded = word ^ cookie;
                    switch (pass) {
                        case 0: {
                            encrypted[index] = decoded;
                            if (offset >= length) {
                                keyWords = encrypted;
                                boxCache = new Integer[6];
                                break words;
                            }
                            break;
                        }
                        default: {
                            encrypted[index] = decoded;
                            if (offset >= length) {
                                encoded = "";
                                length = "".length();
                                offset = 0;
                                break;
                            }
                            continue words;
                        }
                    }
                    start = offset;
                    offset += 8;
                    bytes = encoded.substring(start, offset).getBytes("");
                    index = n++;
                    word = (bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                            | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                            | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL;
                    pass = 0;
                }
            }
        }
        catch (Throwable t) {
            // Any failure while building the table is rethrown unchecked, so class initialisation
            // fails and TextWidget cannot be used.
            throw sneakyThrow(t);
        }
    }
    
    public TextWidget(final int id, final int x, final int y, final String initialText) {
        super(id, x, y, initialText);
        final String[] exclusions = Guard.capture();
        // When Entity5 is not active, Guard is given a fresh four-slot array.
        if (!Entity5.isActive()) {
            Guard.set(new String[4]);
        }
    }
    
    public TextWidget(final int id, final int x, final int y, final int width, final int height, final String initialText) {
        super(id, x, y, width, height, initialText);
        final String[] state = Guard.capture();
        if (state != null) {
            // A non-null Guard state flips Entity5's toggle once per construction.
            Entity5.setToggled(!Entity5.isToggled());
        }
    }
    
    @Override
    public void render(final Object... args) {
        final GameContext game = (GameContext) args[0];
        final int mouseX = (Integer) args[1];
        final int mouseY = (Integer) args[2];
        final String[] state = Guard.capture();
        if (visible) {
            final FontRenderer renderer = game.fontRenderer;
            // The hover test is half-open: with x = 10 and width = 20, mouseX from 10 to 29 counts
            // and 30 does not.
            this.highlighted = (mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height);
            Draw.drawRect(new Object[] { (float) x, (float) y, (float) width, (float) height, decodeInt(18772, 2273271176206066377L) });
            int fillColor = enabled ? (this.highlighted ? decodeInt(15157, 4895276431511277743L) : decodeInt(18618, 7963398938557162273L)) : decodeInt(5611, 4192656745683254901L);
            Draw.drawRectBlended(new Object[] { (float) x, (float) y, (float) width, (float) height, fillColor, 0.5f });
            this.renderWidget(new Object[] { game, mouseX, mouseY });
            fillColor = -1;
            // The text colour starts at -1; a disabled button takes its own colour and stops there
            // when no Guard state was captured, otherwise hovering overrides it.
            textColor: {
                if (!enabled) {
                    fillColor = decodeInt(11948, 9047305046509208883L);
                    if (state == null) {
                        break textColor;
                    }
                }
                if (this.highlighted) {
                    fillColor = decodeInt(15317, 8480694071735799881L);
                }
            }
            // (height - 8) / 2 centres an 8-pixel line vertically, so height 20 puts the text at y
            // + 6.
            drawCenteredString(renderer, this.displayString, x + width / 2, y + (height - 8) / 2, fillColor);
        }
    }
    
    // returns the decoded constant for the given id, caching it on first use
    private static int decodeInt(final int id, final long key) {
        // The slot is id XOR the key's low 15 bits XOR a fixed mask, and it must land in 0 to 5 or
        // the array access throws. The value is the low 32 bits of the table word XOR the key.
        final int keyBits = (int)(key & 0x7FFFL);
        final int slot = (id ^ keyBits ^ 0x6B9F);
        final Integer[] boxCache = TextWidget.boxCache;
        final int index = slot;
        // Once a slot is filled, later calls return the cached value whatever key they pass.
        if (boxCache[index] == null) {
            TextWidget.boxCache[index] = (int)(TextWidget.keyWords[index] ^ key);
        }
        return boxCache[index];
    }
    
    /**
     * The cast to the type variable is erased, so a checked exception passes out without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
