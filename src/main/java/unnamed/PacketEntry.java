/*
 * Carries one entry of an index, a label, a count and a Slot, and moves it to and from a
 * PacketBuffer in a fixed order: varint index, string, 16-bit count, varint slot id. readFrom and
 * writeTo must keep that order in step. dispatch hands the entry to a Handler2, and reset does the
 * same through a Context2.
 */
package unnamed;

import java.io.IOException;

public class PacketEntry implements Streamable<Handler2> {
   private int index;
   private String label;
   private int count;
   private Slot slot;

   private static int[] cache;

   public PacketEntry() {
   }

   public PacketEntry(int index, String name, int qty, Slot slot) {
      this.index = index;
      this.label = name;
      this.count = qty;
      this.slot = slot;
   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      PacketBuffer buf = (PacketBuffer) args[0];
      int[] local = getCache();
      this.index = buf.readVarInt(new Object[0]);
      this.label = buf.readString(new Object[]{255});
      // The count is read unsigned but written with writeShort, so only 0 to 65535 round-trips;
      // 70000 comes back as 4464 and -1 as 65535.
      this.count = buf.readUnsignedShort();
      int id = buf.readVarInt(new Object[0]);
      // The slot travels as its numeric id and is rebuilt through Slot.fromId.
      this.slot = Slot.fromId(new Object[]{id});

      if (Entity2.isActive()) {
         setCache(new int[2]);
      }
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      PacketBuffer buf = (PacketBuffer) args[0];
      buf.writeVarInt(new Object[]{this.index});
      int[] local = getCache();
      String name = this.label;
      buf.writeString(new Object[]{name});
      buf.writeShort(this.count);
      int id = this.slot.getId(new Object[0]);
      buf.writeVarInt(new Object[]{id});
      if (local != null) {
         return;
      }
      Entity2.setActive(!Entity2.isActive());
   }

   public void dispatch(Object[] args) {
      ((Handler2) args[0]).handle(new Object[]{this});
   }

   public Slot getSlot(Object[] args) {
      return this.slot;
   }

   public int getIndex(Object[] args) {
      return this.index;
   }

   @Override
   public void reset(Object[] args) {
      // The context must also be a Handler2, or the cast on the next line throws
      // ClassCastException.
      Context2 ctx = (Context2) args[0];
      this.dispatch(new Object[]{(Handler2) ctx});
   }

   public static void setCache(int[] cache) {
      PacketEntry.cache = cache;
   }

   public static int[] getCache() {
      return cache;
   }

   static {
      if (PacketEntry.getCache() == null) {
         PacketEntry.setCache(new int[1]);
      }
   }
}
