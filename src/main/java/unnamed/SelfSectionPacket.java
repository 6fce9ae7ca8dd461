package unnamed;

import java.io.IOException;

/** Several changed blocks of one chunk: each as its packed offset (x << 12 | z << 8 | y) and new state. */
public class SelfSectionPacket implements Streamable<Callbacks> {
	private int chunkX;
	private int chunkZ;
	private short[] offsets;
	private int[] stateIds;

	public SelfSectionPacket() {
	}

	public SelfSectionPacket(int count, short[] offsets, ChunkContext chunk) {
		this.chunkX = chunk.xPos;
		this.chunkZ = chunk.zPos;
		this.offsets = new short[count];
		this.stateIds = new int[count];
		for (int i = 0; i < count; i++) {
			short offset = offsets[i];
			this.offsets[i] = offset;
			GridPos pos = new GridPos((chunk.xPos << 4) + (offset >> 12 & 15), offset & 255, (chunk.zPos << 4) + (offset >> 8 & 15));
			this.stateIds[i] = Block.getStateId(new Object[]{chunk.getBlockState(new Object[]{pos})});
		}
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.chunkX = buffer.readInt();
		this.chunkZ = buffer.readInt();
		int count = buffer.readVarInt();
		this.offsets = new short[count];
		this.stateIds = new int[count];
		for (int i = 0; i < count; i++) {
			this.offsets[i] = buffer.readShort();
			this.stateIds[i] = buffer.readVarInt();
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeInt(this.chunkX);
		buffer.writeInt(this.chunkZ);
		buffer.writeVarInt(this.offsets.length);
		for (int i = 0; i < this.offsets.length; i++) {
			buffer.writeShort(this.offsets[i]);
			buffer.writeVarInt(this.stateIds[i]);
		}
	}

	/** handler: the client's connection puts each changed block into its world. */
	@Override
	public void reset(Object... args) {
		for (int i = 0; i < this.offsets.length; i++) {
			GridPos pos = new GridPos((this.chunkX << 4) + (this.offsets[i] >> 12 & 15), this.offsets[i] & 255, (this.chunkZ << 4) + (this.offsets[i] >> 8 & 15));
			((ClientConnection) args[0]).setBlock(pos, (OptionSource) Block.registry.get(new Object[]{this.stateIds[i]}));
		}
	}
}
