/*
 * Netty inbound decoder that passes each buffer through the connection's ViaVersion transform.
 * Buffers that need no transform are forwarded retained. Others are copied into a new buffer,
 * transformed and forwarded, and buffers the connection rejects cancel decoding. exceptionCaught
 * ignores cancel exceptions and prints other causes only under certain conditions.
 */
package unnamed;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.packet.State;
import com.viaversion.viaversion.exception.CancelCodecException;
import com.viaversion.viaversion.exception.CancelDecoderException;
import com.viaversion.viaversion.exception.InformativeException;
import com.viaversion.viaversion.util.PipelineUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

@ChannelHandler.Sharable
public class ViaIncomingDecoder extends MessageToMessageDecoder<ByteBuf> {
    private final UserConnection connection;

    public ViaIncomingDecoder(UserConnection connection) {
        this.connection = connection;
    }

    protected void decodeInternal(Object[] args) throws Exception {
        ChannelHandlerContext ctx = (ChannelHandlerContext) args[0];
        ByteBuf bytebuf = (ByteBuf) args[1];
        List<Object> out = (List<Object>) args[2];
        String[] guard = Guard.capture();
        if (this.connection.checkIncomingPacket()) {
            if (!this.connection.shouldTransformPacket()) {
                // retain is needed because MessageToMessageDecoder releases the input after decode
                // returns; without it the next handler would get a freed buffer.
                out.add(bytebuf.retain());
                return;
            } else {
                // Working on a copy lets the transform rewrite the packet without touching the
                // input, which the decoder releases.
                ByteBuf transformedBuf = ctx.alloc().buffer().writeBytes(bytebuf);
                try {
                    // CancelDecoderException::generate is passed so the transform can build the
                    // exception it throws to cancel the packet.
                    this.connection.transformIncoming(transformedBuf, CancelDecoderException::generate);
                    // retain here, paired with the release in finally, leaves the copy owned by
                    // the output list on success and frees it if transformIncoming throws.
                    out.add(transformedBuf.retain());
                } finally {
                    transformedBuf.release();
                }
            }

        } else throw CancelDecoderException.generate(null);
        if(guard == null) Entity.checkAssertion(!Entity.isAssertionEnabled());
    }

    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Causes that contain a cancel exception stop here silently; anything else is first passed
        // up the pipeline.
        if (!PipelineUtil.containsCause(cause, CancelCodecException.class)) {
            super.exceptionCaught(ctx, cause);
            // The stack trace is printed when the debug handler is enabled, or when the cause
            // contains an InformativeException outside the HANDSHAKE state.
            if ((!PipelineUtil.containsCause(cause, InformativeException.class) || this.connection.getProtocolInfo().getState() == State.HANDSHAKE) && !Via.getManager().debugHandler().enabled()) {
                return;
            } else {
                cause.printStackTrace();
            }
        }
    }

    /**
     * Netty calls this for each inbound ByteBuf; it only packs the arguments for decodeInternal.
     */
    protected void decode(ChannelHandlerContext ctx, ByteBuf bytebuf, List<Object> out) throws Exception {
        this.decodeInternal(new Object[]{ctx, bytebuf, out});
    }
}
