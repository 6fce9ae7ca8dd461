package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// A player's changed statistics: each id with its count.
public class StatsPacket implements Streamable<Callbacks> {
	private Map<String, Integer> counts;

	public StatsPacket() {
	}

	public StatsPacket(Map<String, Integer> counts) {
		this.counts = counts;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		int size = buffer.readVarInt();
		this.counts = new HashMap<String, Integer>();
		for (int i = 0; i < size; i++) {
			String id = buffer.readString(32767);
			this.counts.put(id, Integer.valueOf(buffer.readVarInt()));
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeVarInt(this.counts.size());
		for (Map.Entry<String, Integer> entry : this.counts.entrySet()) {
			buffer.writeString(entry.getKey());
			buffer.writeVarInt(entry.getValue().intValue());
		}
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public Map<String, Integer> getCounts(Object... args) {
		return this.counts;
	}
}
