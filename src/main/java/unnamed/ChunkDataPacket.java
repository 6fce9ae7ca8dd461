package unnamed;

import java.io.IOException;

/** A chunk's sections (those in the mask; all that hold blocks for a full chunk) sent to a player. */
public class ChunkDataPacket implements Streamable<Callbacks> {
	private int chunkX;
	private int chunkZ;
	private boolean fullChunk;
	private ChunkPacket.ChunkBuffer data;

	public ChunkDataPacket() {
	}

	/** chunk, full chunk, section mask (65535 for all) */
	public ChunkDataPacket(ChunkContext chunk, boolean fullChunk, int mask) {
		this.chunkX = chunk.xPos;
		this.chunkZ = chunk.zPos;
		this.fullChunk = fullChunk;
		// A full chunk always sends every section that holds blocks, so the given mask is replaced
		// by 65535 (all sixteen bits).
		this.data = ChunkPacket.buildData(new Object[]{chunk, fullChunk, chunk.hasSky(), fullChunk ? 65535 : mask});
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.chunkX = buffer.readInt();
		this.chunkZ = buffer.readInt();
		this.fullChunk = buffer.readBoolean();
		this.data = new ChunkPacket.ChunkBuffer();
		// The mask travels as a short, and masking with 65535 keeps it unsigned. Without it, a
		// mask with bit 15 set would turn negative.
		this.data.bitmask = buffer.readShort() & 65535;
		this.data.data = buffer.readByteArray();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeInt(this.chunkX);
		buffer.writeInt(this.chunkZ);
		buffer.writeBoolean(this.fullChunk);
		buffer.writeShort(this.data.bitmask & 65535);
		// The length goes ahead of the bytes as a var-int, so the reader knows how many bytes
		// belong to the chunk.
		buffer.writeVarInt(this.data.data.length);
		buffer.writeBytes(this.data.data);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).handleChunkData(this);
	}

	public int getChunkX(Object... args) {
		return this.chunkX;
	}

	public int getChunkZ(Object... args) {
		return this.chunkZ;
	}

	public boolean isFullChunk(Object... args) {
		return this.fullChunk;
	}

	public int getBitmask(Object... args) {
		return this.data.bitmask;
	}

	public byte[] getData(Object... args) {
		return this.data.data;
	}
}
