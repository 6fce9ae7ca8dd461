/*
 * Carries a rectangular patch of a 128-wide byte grid, plus a palette and mode, for one section
 * index, and moves it between the network buffer and a SpawnHandler. The constructor cuts the
 * rectangle out of the full grid. readFrom and writeTo use the same field order. copyInto clears
 * the handler's palette and pastes the rectangle back at its offset. accept hands the patch to a
 * Callbacks handler.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public class ChunkPatch implements Streamable<Callbacks> {

	private int sectionIndex;
	private byte mode; // 1b
	private PaletteEntry[] blocks; // Var
	private int offsetX; // 1b
	private int offsetZ; // 1b
	private int sizeX; // 1b
	private int sizeZ; // 1b
	private byte[] data; // Var

	public ChunkPatch() {
	}

	/**
	 * The last parameter is the Z extent despite its name. Patch cell (x, y) comes from
	 * data[offsetX + x + (offsetZ + y) * 128], so with offsetX=2, offsetZ=3 and sizeX=4, cell x=1,
	 * y=2 copies source index 643 into patch slot 9.
	 */
	public ChunkPatch(int sectionIndex, byte mode, Collection<PaletteEntry> blocks, byte[] data, int offsetX,
			int offsetZ, int sizeX, int sizeY) {
		this.sectionIndex = sectionIndex;
		this.mode = mode;
		this.blocks = blocks.toArray(new PaletteEntry[blocks.size()]);
		this.offsetX = offsetX;
		this.offsetZ = offsetZ;
		this.sizeX = sizeX;
		this.sizeZ = sizeY;
		int areaSize = sizeX * sizeY;
		this.data = new byte[areaSize];
		for (int x = 0; x < sizeX; x++) {
			for (int y = 0; y < sizeY; y++) {
				this.data[x + y * sizeX] = data[offsetX + x + (offsetZ + y) * 128];
			}
		}
	}

	@Override
	public void readFrom(Object[] os) throws IOException {
		PacketBuffer buffer = (PacketBuffer) os[0];
		this.sectionIndex = buffer.readVarInt(new Object[0]);
		this.mode = buffer.readByte();
		
		// Each entry takes three bytes: a packed nibble byte, then the first and second values.
		this.blocks = new PaletteEntry[buffer.readVarInt(new Object[0])];
		int index = 0;
		while(index < this.blocks.length) {
			// the first byte carries the upper and lower nibble of the entry
			short pack = buffer.readByte();
			this.blocks[index] = new PaletteEntry((byte)((pack >> 4) & 15), buffer.readByte(), buffer.readByte(), (byte)(pack & 15));
			index++;
		}

		this.sizeX = buffer.readUnsignedByte();
		// With a zero width nothing more is read and the earlier area fields and data stay as they
		// were, so copyInto copies no cells.
		if (this.sizeX > 0) {
			this.sizeZ = buffer.readUnsignedByte();
			this.offsetX = buffer.readUnsignedByte();
			this.offsetZ = buffer.readUnsignedByte();
			this.data = buffer.readByteArray(new Object[0]);
			// Rejects a rectangle that runs past the 128-cell edge, or data shorter than sizeX *
			// sizeZ bytes, before copyInto can index outside either array.
			if (this.offsetX + this.sizeX > 128 || this.offsetZ + this.sizeZ > 128
					|| this.data.length < this.sizeX * this.sizeZ) {
				throw new IOException("Patch area exceeds map bounds");
			}
		}
	}

	@Override
	public void writeTo(Object[] os) throws IOException {
		PacketBuffer buffer = (PacketBuffer) os[0];
		buffer.writeVarInt(new Object[]{this.sectionIndex});
		buffer.writeByte(this.mode);
		buffer.writeVarInt(new Object[]{this.blocks.length});
		
		for (PaletteEntry entry : this.blocks) {
			// Puts the lower nibble in bits 0–3 and the upper nibble in bits 4–7, the inverse of
			// the split in readFrom.
			buffer.writeByte((entry.getLower(new Object[0]) & 15) | ((entry.getUpper(new Object[0]) & 15) << 4));
			buffer.writeByte(entry.getFirstValue(new Object[0]));
			buffer.writeByte(entry.getSecondValue(new Object[0]));
		}

		// Each size and offset goes out as a single byte and is read back with readUnsignedByte,
		// so these values must stay within 0–255.
		buffer.writeByte(this.sizeX);
		if (this.sizeX > 0) {
			buffer.writeByte(this.sizeZ);
			buffer.writeByte(this.offsetX);
			buffer.writeByte(this.offsetZ);
			buffer.writeByteArray(new Object[]{this.data});
		}
	}

	public void accept(Object[] os) {
        Callbacks handler = (Callbacks) os[0];
        handler.handleChunkPatch(new Object[]{this});
	}

	public int getSectionIndex(Object[] os) {
		return sectionIndex;
	}

	private static final String prefix = "";
	
	public void copyInto(Object[] os) {
		SpawnHandler chunk = (SpawnHandler) os[0];
		chunk.mode = mode;
		// Clearing first drops palette entries from any earlier patch; the new entries are keyed
		// by their array position.
		chunk.palette.clear();
        for (int i = 0; i < blocks.length; i++) {
            chunk.palette.put(prefix + i, blocks[i]);
        }
        for (int x = 0; x < sizeX; x++) {
            for (int y = 0; y < sizeZ; y++) {
                chunk.data[offsetX + x + (offsetZ + y) * 128] = data[x + y * sizeX];
            }
        }
	}

	@Override
	public void reset(Object[] os) {
		// accept casts the same object to Callbacks, so the context must implement both types.
		Context2 context = (Context2) os[0];
		accept(new Object[]{context});
	}
}
