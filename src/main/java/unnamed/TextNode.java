/*
 * Packet payload holding a text string and an optional GridPos, read and written through
 * PacketBuffer in the same order: the string, a presence boolean, then the position only when the
 * boolean is true. accept and reset pass the node to a PacketHandler's handleTextNode.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class TextNode implements Streamable<PacketHandler>
{
    private String text;

    private GridPos child;

    public TextNode()
    {

    }

    public TextNode(String text)
    {

        this(text, (GridPos) null);
    }

    public TextNode(String text, GridPos grid)
    {

        this.text = text;
        child = grid;
    }

    @Override
    public void readFrom(final Object... args) throws IOException
    {
        PacketBuffer buf = (PacketBuffer) args[0];
        // Uses the same 32767 bound that writeTo truncates to, so text written by this class stays
        // within what is read back.
        text = buf.readString(32767);

        boolean nonempty = buf.readBoolean();
        // When the flag is false, child keeps whatever value it had before rather than being
        // cleared.
        if (nonempty)
        {
            child = buf.readGridPos();
        }
    }

    @Override
    public void writeTo(final Object... args) throws IOException
    {
        PacketBuffer buf = (PacketBuffer) args[0];
        // StringUtils.substring returns null for null text and otherwise keeps at most 32767
        // characters, e.g. a 40000-character text is cut to its first 32767.
        String limited = StringUtils.substring(text, 0, 32767);
        buf.writeString(limited);

        boolean nonempty = child != null;

        buf.writeBoolean(nonempty);
        if (nonempty)
        {
            buf.writeGridPos(child);
        }
    }

    public void accept(final Object... args)
    {
        ((PacketHandler) args[0]).handleTextNode(this);
    }

    public String getText(final Object... args)
    {
        return text;
    }

    public GridPos getChild(final Object... args)
    {
        return child;
    }

    @Override
    public void reset(final Object... args)
    {
        // args[0] is cast to Context2 and then to PacketHandler, so it must be both types.
        accept((PacketHandler) (Context2) args[0]);
    }
}
