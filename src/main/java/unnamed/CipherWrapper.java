package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

/** Runs a connection's bytes through its stream cipher (the shared secret's AES), one buffer at a time. */
public class CipherWrapper {
	private final Cipher cipher;

	public CipherWrapper(Cipher cipher) {
		this.cipher = cipher;
	}

	/** The buffer's readable bytes deciphered into a new buffer of the context's allocator. */
	public ByteBuf decipher(Object[] args) throws ShortBufferException {
		ChannelHandlerContext context = (ChannelHandlerContext) args[0];
		ByteBuf input = (ByteBuf) args[1];
		byte[] bytes = new byte[input.readableBytes()];
		// This consumes every readable byte of the input and advances its reader index.
		input.readBytes(bytes);
		// The buffer is sized by getOutputSize, so update has room for its output.
		ByteBuf output = context.alloc().heapBuffer(this.cipher.getOutputSize(bytes.length));
		// The writer index is set to the count update returns. arrayOffset is added because a heap
		// buffer may start inside a larger array.
		output.writerIndex(this.cipher.update(bytes, 0, bytes.length, output.array(), output.arrayOffset()));
		return output;
	}
}
