/*
 * Holds an orb's kind, fixed-point position and level for network transfer. The ExperienceOrb
 * constructor captures these values, writeTo and readFrom move them through a PacketBuffer, and
 * applyTo hands the object to a Callbacks handler. Both sides must use the same field order and
 * widths: kind as a var-int, x, y and z as ints, and level as a short.
 */
package unnamed;

import java.io.IOException;

public class TileState implements Streamable<Callbacks> {
   private int kind;
   private int x;
   private int y;
   private int z;
   private int level;

   public TileState() {
   }

   public TileState(ExperienceOrb parent) {
      this.kind = parent.getId(new Object[0]);
      // Positions are stored at 32 units per world unit and rounded down; posX 1.5 becomes 48, and
      // -0.01 becomes -1.
      this.x = MathHelper2.floor(new Object[]{Double.valueOf(parent.posX * 32.0D)});
      this.y = MathHelper2.floor(new Object[]{Double.valueOf(parent.posY * 32.0D)});
      this.z = MathHelper2.floor(new Object[]{Double.valueOf(parent.posZ * 32.0D)});
      this.level = parent.getXpValue(new Object[0]);
   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.kind = buffer.readVarInt(new Object[0]);
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
      // The level travels as a short, so it is read back from 16 bits and widened to int.
      this.level = (int)buffer.readShort();
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeVarInt(new Object[]{Integer.valueOf(this.kind)});
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
      // This write must match readFrom field for field, or every value after the first mismatch is
      // read from the wrong bytes.
      buffer.writeShort(this.level);
   }

   public void applyTo(Object[] args) {
      ((Callbacks)args[0]).handleTileState(new Object[]{this});
   }

   public int getKind(Object[] args) {
      return this.kind;
   }

   public int getX(Object[] args) {
      return this.x;
   }

   public int getY(Object[] args) {
      return this.y;
   }

   public int getZ(Object[] args) {
      return this.z;
   }

   public int getLevel(Object[] args) {
      return this.level;
   }

   @Override
   public void reset(Object[] args) {
      // The context is cast to Callbacks in applyTo, so the Context2 passed here must also
      // implement Callbacks; otherwise a ClassCastException is thrown.
      Context2 ctx = (Context2)args[0];
      this.applyTo(new Object[]{(Callbacks)ctx});
   }
}
