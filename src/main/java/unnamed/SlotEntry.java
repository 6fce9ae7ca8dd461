/*
 * Carries an entity id and a one-byte kind, writes them as an int followed by a byte, and passes
 * itself to a PacketHandler.
 */
package unnamed;

import java.io.IOException;

public class SlotEntry implements Streamable<PacketHandler>
{

	private int slot;

	private byte kind;

	public SlotEntry() {
	}
	
	public SlotEntry(Entity2 entity, byte type)
	{
		slot = entity.getId(new Object[0]);
		kind = type;
	}
	
	@Override
	public void readFrom(Object[] args) throws IOException
	{
		PacketBuffer buf = (PacketBuffer)args[0];
		
		// The read order must match writeTo: the int id first, then the byte.
		slot = buf.readInt(new Object[0]);
		kind = buf.readByte();
	}
	
	@Override
	public void writeTo(Object[] args) throws IOException
	{
		PacketBuffer buf = (PacketBuffer)args[0];
		
		buf.writeInt(new Object[] {slot});
		buf.writeByte(kind);
	}
	
	public void accept(Object[] args)
	{
		PacketHandler handler = (PacketHandler)args[0];
		
		handler.handle(new Object[] {this});
	}

	/**
	 * Looks the stored id up in the given world; the id is only meaningful there.
	 */
	public Entity2 createStack(Object[] args)
	{
		return ((World2) args[0]).getEntity(new Object[] {slot});
	}

	public byte getKind(Object[] args) {
		return kind;
	}

	@Override
	public void reset(Object[] times) {
		// The context is cast to PacketHandler, so it must implement that type.
		Context2 context = (Context2) times[0];
		accept(new Object[] {(PacketHandler) context});
	}
}
