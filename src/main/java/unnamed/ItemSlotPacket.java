/*
 * Moves an int slot number and a CompoundTag item through a PacketBuffer, int first and tag
 * second, in both readFrom and writeTo, so the two stay symmetric. The same int is also used as an
 * entity id: resolve looks it up in a World2. dispatch and reset pass the packet to a Callbacks
 * handler's onItemSlot.
 */
package unnamed;

import java.io.IOException;

public class ItemSlotPacket implements Streamable<Callbacks>
{
    private int slot;
    private CompoundTag item;
    
    public ItemSlotPacket() {
    }
    
    public ItemSlotPacket(final int slot, final CompoundTag item) {
        this.slot = slot;
        this.item = item;
    }
    
    @Override
    public void readFrom(final Object[] array) throws IOException {
        final PacketBuffer packetBuffer = (PacketBuffer)array[0];
        this.slot = packetBuffer.readInt(new Object[0]);
        this.item = packetBuffer.readCompoundTag(new Object[0]);
    }
    
    @Override
    public void writeTo(final Object[] array) throws IOException {
        final PacketBuffer packetBuffer = (PacketBuffer)array[0];
        packetBuffer.writeInt(new Object[] { this.slot });
        packetBuffer.writeCompoundTag(new Object[] { this.item });
    }
    
    public void dispatch(final Object[] array) {
        ((Callbacks)array[0]).onItemSlot(new Object[] { this });
    }
    
    public CompoundTag getItem(final Object[] array) {
        return this.item;
    }
    
    public Entity2 resolve(final Object[] array) {
        // The stored slot number is passed straight to getEntityById as the id; what comes back
        // for an id with no entity depends on World2.
        return ((World2)array[0]).getEntityById(new Object[] { this.slot });
    }
    
    @Override
	public void reset(final Object[] args) {
		// reset treats its argument as the Callbacks handler and delivers the packet exactly as
		// dispatch does.
		final Callbacks callbacks = (Callbacks) (Context2) args[0];
		dispatch(new Object[] { callbacks });
	}
	
}
