/*
 * A packet holding an int sent as a VarInt and a second field sent as a single unsigned byte. The
 * constructor fills that byte from an Effect's id. callHandler and reset pass the packet to
 * Callbacks.handleIntByteValue.
 */
package unnamed;

import java.io.IOException;

public class IntByteValuePacket implements Streamable<Callbacks> {
   private int value;
   private int flags;

   public IntByteValuePacket() {}

   public IntByteValuePacket(int value, Effect effect) {
      this.value = value;
      // writeByte keeps only the low 8 bits and readUnsignedByte yields 0 to 255, so an effect id
      // outside that range comes back changed.
      this.flags = effect.getEffectId(new Object[0]);
   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      PacketBuffer packetBuffer = (PacketBuffer)args[0];
      // The read order, VarInt then byte, must mirror writeTo.
      this.value = packetBuffer.readVarInt(new Object[0]);
      this.flags = packetBuffer.readUnsignedByte();
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      PacketBuffer packetBuffer = (PacketBuffer)args[0];
      int value = this.value;
      packetBuffer.writeVarInt(new Object[]{value});
      packetBuffer.writeByte(this.flags);
   }

   public void callHandler(Object[] args) {
      Callbacks handler = (Callbacks)args[0];
      handler.handleIntByteValue(new Object[]{this});
   }

   public int getValue(Object[] args) {
      return this.value;
   }

   public int getFlags(Object[] args) {
      return this.flags;
   }

   @Override
   public void reset(Object[] args) {
      // Casts the argument through Context2 to Callbacks and dispatches as callHandler does.
      Callbacks callbacks = (Callbacks)(Context2)args[0];
      this.callHandler(new Object[]{callbacks});
   }
}
