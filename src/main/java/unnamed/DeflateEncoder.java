/*
 * Netty outbound encoder that frames each ByteBuf with a VarInt prefix and compresses it with
 * java.util.zip.Deflater when it is large enough. encode packs the context, message and output
 * into an array and hands them to compressMessage. A message at or above threshold gets its
 * uncompressed length as the prefix, followed by deflated data written in chunks. The Deflater and
 * the 8192-byte buffer are fields reused by every call on an instance.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class DeflateEncoder extends MessageToByteEncoder<ByteBuf> {

  /**
   * Scratch space for deflate output; each loop pass copies at most 8192 bytes of it into the
   * output.
   */
  private final byte[] buffer = new byte[8192];

  private final Deflater deflater;

  /**
   * Size in bytes from which messages are compressed; setThreshold can change it after
   * construction.
   */
  private int threshold;


  public DeflateEncoder(int compressionThreshold) {
    this.threshold = compressionThreshold;
    this.deflater = new Deflater();
  }

  protected void compressMessage(Object[] args) throws Exception {
    ChannelHandlerContext context = (ChannelHandlerContext)args[0];
    ByteBuf input = (ByteBuf)args[1];
    ByteBuf output = (ByteBuf)args[2];
    int readable = input.readableBytes();
    int[] cache = PacketBuffer.getCache();
    PacketBuffer packetbuffer = new PacketBuffer(output);
    int[] cacheRef = cache;

    try {
      // below the threshold the data goes out uncompressed with a zero length prefix
      if(readable < this.threshold) {
        packetbuffer.writeVarInt(new Object[]{Integer.valueOf(0)});
        packetbuffer.writeBytes(input);
        if(cacheRef == null) {
          return;
        }
      }
    } catch (Exception ex) {
      throw passThrough(ex);
    }

    // The readable bytes are copied into an array because Deflater takes byte arrays; readBytes
    // also advances input's reader index.
    byte[] data = new byte[readable];
    input.readBytes(data);
    int length = data.length;
    // Example: with threshold 256, a 300-byte message gets prefix 300 followed by its deflated
    // bytes, so a reader knows the inflated size.
    packetbuffer.writeVarInt(new Object[]{Integer.valueOf(length)});
    this.deflater.setInput(data, 0, readable);
    // finish marks the input as complete, so deflate flushes everything and finished() eventually
    // becomes true.
    this.deflater.finish();

    while(!this.deflater.finished()) {
      int written = this.deflater.deflate(this.buffer);

      try {
        packetbuffer.writeBytes(this.buffer, 0, written);
        if(cacheRef != null) {
          return;
        }
      } catch (Exception ex) {
        throw passThrough(ex);
      }
    }

    // reset clears the finished state and input so the same Deflater can take the next message.
    this.deflater.reset();
  }

  /**
   * args[0] must be an Integer; a null element throws NullPointerException on unboxing.
   */
  public void setThreshold(Object[] args) {
    this.threshold = ((Integer)args[0]).intValue();
  }

  protected void encode(ChannelHandlerContext context, ByteBuf msg, ByteBuf out) throws Exception {
    ByteBuf message = msg;
    Object[] args = new Object[3];
    args[2] = out;
    args[1] = message;
    args[0] = context;
    this.compressMessage(args);
  }

  private static Exception passThrough(Exception e) {
    return e;
  }

}
