/*
 * Network message carrying a single text Component: readFrom and writeTo move it through a
 * PacketBuffer, and visit or reset hands the message to a Callbacks handler.
 */
package unnamed;

import java.io.IOException;

public class ComponentPacket implements Streamable<Callbacks> {
   private Component data;

   /**
    * Leaves data null until readFrom fills it.
    */
   public ComponentPacket() {
   }

   public ComponentPacket(Component data) {
      this.data = data;
   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.data = buffer.readComponent(new Object[0]);
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      Component value = this.data;
      buffer.writeComponent(new Object[]{value});
   }

   public void visit(Object[] args) {
      Callbacks callbacks = (Callbacks)args[0];
      callbacks.handleComponentPacket(new Object[]{this});
   }

   public Component getData(Object[] args) {
      return this.data;
   }

   @Override
   public void reset(Object[] args) {
      Context2 context = (Context2)args[0];
      // The context must also implement Callbacks, otherwise this cast throws ClassCastException.
      Callbacks callbacks = (Callbacks)context;
      this.visit(new Object[]{callbacks});
   }
}
