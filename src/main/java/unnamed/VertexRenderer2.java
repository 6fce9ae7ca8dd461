/*
 * Draws a BufferBuilder's vertices with OpenGL client-side arrays. A first pass enables a pointer
 * for each vertex attribute, the draw follows, and a second pass disables those arrays before the
 * builder is reset. While a GameSettings hook is active, it takes over its pass for every
 * attribute, and a non-null slot array skips both passes. The static initializer also fills a
 * table of longs that decodeConstant turns into cached ints.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexRenderer2
{
    private static final String decodedKey;

    /**
     * Holds eight values, filled in order by the static initializer and read by index in
     * decodeConstant.
     */
    private static final long[] encodedConstants;

    private static final Integer[] constantCache;

    static
    {
        // Any Throwable raised here, checked ones included, is rethrown through sneakyThrow
        // without being declared.
        try
        {
            // each character is XOR-ed with a position-dependent key
            char[] chars = "".toCharArray();
            int index = 0;

            while (index < chars.length)
            {
                int key;

                switch (index % 7)
                {
                    case 0:
                        key = 41;
                        break;

                    case 1:
                        key = 10;
                        break;

                    case 2:
                        key = 10;
                        break;

                    case 3:
                        key = 83;
                        break;

                    case 4:
                        key = 90;
                        break;

                    case 5:
                        key = 58;
                        break;

                    default:
                        key = 98;
                        break;
                }

                // Uses the same seven-key loop, with 52 as the inner mask; for index 3 the
                // character is XOR-ed with 52 ^ 83 = 103.
                chars[index] = (char) (chars[index] ^ (52 ^ key));
                index++;
            }

            decodedKey = new String(chars).intern();

            // the constants are packed as big-endian 8 byte blocks, masked with a fixed value
            long mask = 3631664277339014739L;
            // Room for eight longs, so more than 64 characters across the blocks would overflow
            // with ArrayIndexOutOfBoundsException.
            long[] values = new long[8];
            int count = 0;
            String[] blocks = { "", "" };

            for (String data : blocks)
            {
                int position = 0;

                // Reads the data in 8-character chunks; a length that is not a multiple of 8 makes
                // substring throw on the last chunk.
                while (position < data.length())
                {
                    int start = position;
                    position += 8;
                    byte[] bytes = data.substring(start, position).getBytes("");
                    // Bytes 0 to 7 fill bits 63 down to 0, and & 0xffL stops sign extension, so a
                    // byte of -1 adds 0xff rather than all ones.
                    long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                            | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                    values[count++] = value ^ mask;
                }
            }

            encodedConstants = values;
            constantCache = new Integer[8];
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets the builder at the end, except when slots is non-null and the format has attributes,
     * because then the second loop returns first.
     */
    public void render(Object[] args)
    {
        BufferBuilder renderer = (BufferBuilder) args[0];

        // A non-null value stops both loops at their first attribute, so no array is enabled or
        // disabled, yet the draw still runs.
        int[] slots = BufferBuilder.getActiveSlots();

        if (renderer.getVertexCount(new Object[0]) > 0)
        {
            BlendMode format = renderer.getFormat(new Object[0]);
            int stride = format.getStride(new Object[0]);
            ByteBuffer buffer = renderer.getBuffer(new Object[0]);
            List<VertexAttribute> attributes = format.getAttributes(new Object[0]);
            boolean firstPassActive = GameSettings.firstPassHook.isActive(new Object[0]);
            boolean secondPassActive = GameSettings.secondPassHook.isActive(new Object[0]);
            int i = 0;
            VertexAttribute attribute;
            // i is declared outside the loop because its final value later shows whether the loop
            // ran to the end.
            for (int l = attributes.size(); i < l; ++i)
            {
                attribute = (VertexAttribute) attributes.get(i);
                VertexAttribute.AttributeUsage usage = attribute.getUsage(new Object[0]);

                if (slots != null)
                {
                    break;
                }

                // While this hook is active, each attribute goes to GameSettings.dispatch with the
                // format, index, stride and buffer, and no GL pointer is set for it.
                if (firstPassActive)
                {
                    GameSettings.dispatch(new Object[] { usage, GameSettings.firstPassHook, new Object[] { format, Integer.valueOf(i), Integer.valueOf(stride), buffer }});

                    if (slots == null)
                    {
                        continue;
                    }
                }

                int glType = attribute.getType(new Object[0]).getGlType(new Object[0]);
                int textureIndex = attribute.getTextureIndex(new Object[0]);
                // Moving the buffer to this attribute's offset makes the pointer below start at
                // that attribute within each stride-sized vertex.
                buffer.position(format.getOffset(new Object[]{Integer.valueOf(i)}));

                switch (usage)
                {
                    case POSITION:
                        GL11.glVertexPointer(attribute.getComponents(new Object[0]), glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
                        break;

                    case UV:
                        // Texture coordinates are bound on unit TEXTURE_ENV_MODE + textureIndex,
                        // and the active client texture then returns to the base unit.
                        GlCapabilities.clientActiveTexture(new Object[] {Integer.valueOf(GlCapabilities.TEXTURE_ENV_MODE + textureIndex)});
                        GL11.glTexCoordPointer(attribute.getComponents(new Object[0]), glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                        GlCapabilities.clientActiveTexture(new Object[] {Integer.valueOf(GlCapabilities.TEXTURE_ENV_MODE)});
                        break;

                    case COLOR:
                        GL11.glColorPointer(attribute.getComponents(new Object[0]), glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
                        break;

                    case NORMAL:
                        GL11.glNormalPointer(glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
                }
            }

            // leaving the loop early takes the first pass flag instead of asking the renderer
            boolean flushNeeded = i < attributes.size() ? firstPassActive : renderer.needsFlush(new Object[0]);

            // After an early break (i below the attribute count) the flag comes from
            // firstPassActive, otherwise from needsFlush. For example, with slots set, three
            // attributes and no active hook, i stays 0, so nothing is flushed and the draw runs.
            if (flushNeeded)
            {
                renderer.flushPending(new Object[0]);
            }

            // A flush replaces the draw, except that a non-null slots draws in any case.
            if (!flushNeeded || slots != null)
            {
                // With VBOs enabled the draw goes through VertexWriter, and when slots is set
                // glDrawArrays is called after it as well.
                if (GlCapabilities.isVboEnabled(new Object[0]))
                {
                    VertexWriter.drawVertexArrays(renderer.getDrawMode(new Object[0]), 0, renderer.getVertexCount(new Object[0]), renderer);

                    if (slots != null)
                    {
                        GL11.glDrawArrays(renderer.getDrawMode(new Object[0]), 0, renderer.getVertexCount(new Object[0]));
                    }
                }
                else
                {
                    GL11.glDrawArrays(renderer.getDrawMode(new Object[0]), 0, renderer.getVertexCount(new Object[0]));
                }
            }

            i = 0;

            for (int size = attributes.size(); i < size; ++i)
            {
                attribute = (VertexAttribute)attributes.get(i);
                VertexAttribute.AttributeUsage usage = attribute.getUsage(new Object[0]);

                if (slots != null)
                {
                    return;
                }

                // An active second-pass hook takes over the cleanup for every attribute, as the
                // first hook did for setup.
                if (secondPassActive)
                {
                    GameSettings.dispatch(new Object[] { usage, GameSettings.secondPassHook, new Object[] { format, Integer.valueOf(i), Integer.valueOf(stride), buffer }});

                    if (slots == null)
                    {
                        continue;
                    }
                }

                int textureIndex = attribute.getTextureIndex(new Object[0]);

                switch (usage)
                {
                    case POSITION:
                        GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
                        break;

                    case UV:
                        GlCapabilities.clientActiveTexture(new Object[] {Integer.valueOf(GlCapabilities.TEXTURE_ENV_MODE + textureIndex)});
                        GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                        GlCapabilities.clientActiveTexture(new Object[] {Integer.valueOf(GlCapabilities.TEXTURE_ENV_MODE)});
                        break;

                    case COLOR:
                        GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
                        GlStateManager.resetColor(new Object[0]);
                        break;

                    case NORMAL:
                        GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
                }
            }
        }

        renderer.reset(new Object[0]);
    }

    /**
     * Maps id and the low 15 bits of seed to an index, then caches the low 32 bits of the stored
     * long XOR-ed with the whole seed. For example, id 0x465d with seed 0 gives index 0 and
     * returns (int) encodedConstants[0].
     */
    private static int decodeConstant(int id, long seed)
    {
        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException, since both arrays hold
        // eight entries.
        int index = id ^ (int) (seed & 0x7fffL) ^ 0x465d;

        // Once an index is cached, it keeps returning that first value even when a later call
        // reaches it with a different seed.
        if (constantCache[index] == null)
        {
            constantCache[index] = (int) (encodedConstants[index] ^ seed);
        }

        return constantCache[index];
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The method
     * never returns; its return type only allows callers to write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
