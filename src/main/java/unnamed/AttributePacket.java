package unnamed;

import java.io.IOException;
import java.util.List;

// An entity's watched values: all of them, or those changed since the last send.
public class AttributePacket implements Streamable<Callbacks> {
	private int entityId;
	private List<DataWatcher.Entry> entries;

	/**
	 * The empty form for reading: readFrom fills both fields.
	 */
	public AttributePacket() {
	}

	public AttributePacket(int entityId, DataWatcher watcher, boolean all) {
		this.entityId = entityId;
		// true sends every watched value; false sends only those changed since the last send.
		if (all) {
			this.entries = watcher.getEntries();
		} else {
			this.entries = watcher.getWatched();
		}
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.entityId = buffer.readVarInt();
		this.entries = DataWatcher.readEntries(new Object[]{buffer});
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The write order must match readFrom: the entity id as a var-int, then the entries.
		buffer.writeVarInt(this.entityId);
		DataWatcher.writeEntries(buffer, this.entries);
	}

	/**
	 * Hands the received packet to the callbacks.
	 */
	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getEntityId(Object... args) {
		return this.entityId;
	}

	public List<DataWatcher.Entry> getEntries(Object... args) {
		return this.entries;
	}
}
