/*
 * Netty inbound stage that runs each ByteBuf through a wrapped Cipher and passes the result
 * downstream. decode packs its arguments into an array, and decodeInto unpacks them and adds one
 * deciphered object per incoming buffer.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public class CipherDecoder extends MessageToMessageDecoder<ByteBuf> {
    private final CipherWrapper cipherWrapper;

    public CipherDecoder(Cipher cipher) {
        this.cipherWrapper = new CipherWrapper(cipher);
    }

	protected void decodeInto(Object[] args) throws ShortBufferException, Exception {
		ChannelHandlerContext context = (ChannelHandlerContext) args[0];
		ByteBuf buf = (ByteBuf) args[1];
		List<Object> output = (List<Object>) args[2];

		// Only the context and buffer go to the wrapper; the output list stays here, so each call
		// adds exactly one result.
		output.add(this.cipherWrapper.decipher(new Object[] { context, buf }));
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf buf, List<Object> output) throws Exception {
		decodeInto(new Object[] { context, buf, output });
    }
}
