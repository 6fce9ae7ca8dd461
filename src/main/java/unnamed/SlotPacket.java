/*
 * Carries one slot number and the stack in it through a PacketBuffer, then hands itself to a
 * ClientHandler's handleSlot. The slot travels as a short, so values outside the short range do
 * not survive the round trip.
 */
package unnamed;

import java.io.IOException;

public class SlotPacket implements Streamable<ClientHandler>
{
    private int slot;
    private ItemStack item;
    
    public SlotPacket() {
    }
    
    /**
     * Stores item.copy() instead of the caller's stack, so later edits to that stack leave the
     * packet unchanged; null stays null.
     */
    public SlotPacket(final int slot, final ItemStack item) {
        this.slot = slot;
        this.item = ((item != null) ? item.copy(new Object[0]) : null);
    }
    
    public void dispatch(final Object[] args) {
        ((ClientHandler) args[0]).handleSlot(new Object[] { this });
    }
    
    @Override
    public void readFrom(final Object[] args) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        // Reads in the same order writeTo writes, short then stack; changing either side alone
        // misreads the stream.
        this.slot = buffer.readShort();
        this.item = buffer.readItemStack(new Object[0]);
    }
    
    @Override
    public void writeTo(final Object[] args) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeShort(this.slot);
        buffer.writeItemStack(new Object[] { this.item });
    }
    
    public int getSlot(final Object[] args) {
        return this.slot;
    }
    
    public ItemStack getItem(final Object[] args) {
        return this.item;
    }

	@Override
	public void reset(Object[] args) {
		// Reset delivers the packet to the handler in args[0] through dispatch.
		dispatch(new Object[] { (ClientHandler) args[0] });
	}
}
