/*
 * Packet carrying one UUID. readFrom and writeTo move it through the PacketBuffer in args[0].
 * dispatch and reset hand the packet to the PacketHandler in args[0], and createRequest looks the
 * UUID up as a player through an EntitySpawner.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidPacket implements Streamable<PacketHandler> {

   private UUID uuid;


   /**
    * Leaves uuid null until readFrom fills it, so writeTo before readFrom passes null.
    */
   public UuidPacket() {}

   public UuidPacket(UUID uuid) {
      this.uuid = uuid;
   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      this.uuid = ((PacketBuffer)args[0]).readUuid(new Object[0]);
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      ((PacketBuffer)args[0]).writeUuid(new Object[]{this.uuid});
   }

   public void dispatch(Object[] args) {
      ((PacketHandler)args[0]).handleUuidPacket(new Object[]{this});
   }

   public Entity2 createRequest(Object[] args) {
      EntitySpawner world = (EntitySpawner)args[0];
      return world.getPlayerByUuid(new Object[]{this.uuid});
   }

   @Override
   public void reset(Object[] args) {
      PacketHandler handler = (PacketHandler)args[0];
      this.dispatch(new Object[]{handler});
   }
}
