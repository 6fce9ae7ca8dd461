/*
 * Carries one integer as a packet. readFrom and writeTo move the integer through the PacketBuffer
 * in args[0] as a single byte. dispatch passes the packet to the Callbacks handler in args[0]
 * through handleByteValue.
 */
package unnamed;

import java.io.IOException;

public class ByteValuePacket implements Streamable<Callbacks> {
   private int value;

   public ByteValuePacket() {
   }

   public ByteValuePacket(int value) {
      this.value = value;
   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.value = buffer.readByte();
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeByte(this.value);
   }

   public void dispatch(Object[] args) {
      Callbacks handler = (Callbacks)args[0];
      handler.handleByteValue(new Object[]{this});
   }

   public int getValue(Object[] args) {
      return this.value;
   }

   /**
    * Nothing is cleared here. reset only forwards the handler to dispatch, so it triggers
    * handleByteValue just as dispatch does.
    */
   @Override
   public void reset(Object[] args) {
      Callbacks handler = (Callbacks)args[0];
      this.dispatch(new Object[]{handler});
   }
}
