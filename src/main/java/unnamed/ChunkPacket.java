package unnamed;

// A chunk's block data as sent to clients: per present section the block ids (2 bytes each), block light,
// sky light when the dimension has sky, then the biomes for a full chunk.
public class ChunkPacket {
	public static class ChunkBuffer {
		public byte[] data;
		public int bitmask;
	}

	// args: {section count, has sky, full chunk}
	public static int computeDataSize(Object[] args) {
		int sections = ((Integer) args[0]).intValue();
		boolean sky = ((Boolean) args[1]).booleanValue();
		boolean full = ((Boolean) args[2]).booleanValue();
		// Each section takes 4096 two-byte ids (8192), 2048 bytes of block light and, with sky,
		// 2048 of sky light. A full chunk adds 256 biome bytes. For example, 3 sections with sky
		// in a full chunk take 3 * 12288 + 256 = 37120 bytes.
		return sections * 8192 + sections * 2048 + (sky ? sections * 2048 : 0) + (full ? 256 : 0);
	}

	// args: {chunk, full chunk, has sky, section mask}
	public static ChunkBuffer buildData(Object[] args) {
		ChunkContext chunk = (ChunkContext) args[0];
		boolean full = ((Boolean) args[1]).booleanValue();
		boolean sky = ((Boolean) args[2]).booleanValue();
		int mask = ((Integer) args[3]).intValue();
		BlockSection[] sections = chunk.getSections(new Object[0]);
		ChunkBuffer buffer = new ChunkBuffer();
		java.util.List<BlockSection> sent = new java.util.ArrayList<BlockSection>();
		for (int i = 0; i < sections.length; ++i) {
			// For a full chunk, empty sections are left out even when the mask includes them.
			if (sections[i] != null && (!full || !sections[i].isEmpty(new Object[0])) && (mask & 1 << i) != 0) {
				// Bit i of the mask stands for section i, counted from the bottom.
				buffer.bitmask |= 1 << i;
				sent.add(sections[i]);
			}
		}
		buffer.data = new byte[computeDataSize(new Object[]{sent.size(), sky, full})];
		int at = 0;
		for (BlockSection section : sent) {
			for (char c : section.getBlocks(new Object[0])) {
				// Each id is written low byte first, and fillChunk reads it back the same way.
				buffer.data[at++] = (byte) (c & 255);
				buffer.data[at++] = (byte) (c >> 8 & 255);
			}
		}
		// The data is grouped by kind, not by section: all ids, then all block light, then all sky
		// light, then biomes.
		for (BlockSection section : sent) {
			at = copy(section.getBlockLightStorage(new Object[0]).toBytes(new Object[0]), buffer.data, at);
		}
		if (sky) {
			for (BlockSection section : sent) {
				at = copy(section.getSkyLightStorage(new Object[0]).toBytes(new Object[0]), buffer.data, at);
			}
		}
		if (full) {
			copy(chunk.getBiomes(), buffer.data, at);
		}
		return buffer;
	}

	// args: {chunk, section mask, data, full chunk}: the sections the data holds put into the chunk, as buildData wrote them
	public static void fillChunk(Object[] args) {
		ChunkContext chunk = (ChunkContext) args[0];
		int mask = ((Integer) args[1]).intValue();
		byte[] data = (byte[]) args[2];
		boolean full = ((Boolean) args[3]).booleanValue();
		// Whether sky light is read depends on the receiving chunk. It must match the sender's
		// has-sky flag, or every later offset shifts by 2048 per section.
		boolean sky = chunk.hasSky();
		BlockSection[] sections = chunk.getSections(new Object[0]);
		java.util.List<BlockSection> read = new java.util.ArrayList<BlockSection>();
		for (int i = 0; i < sections.length; ++i) {
			if ((mask & 1 << i) != 0) {
				if (sections[i] == null) {
					// A section named in the mask but missing is created with base y i * 16, so
					// section 3 starts at y 48.
					sections[i] = new BlockSection(i << 4, sky);
				}
				read.add(sections[i]);
			} else if (full) {
				// A full chunk clears every section the mask does not name.
				sections[i] = null;
			}
		}
		int at = 0;
		for (BlockSection section : read) {
			char[] blocks = new char[4096];
			for (int j = 0; j < blocks.length; ++j, at += 2) {
				// Two bytes per id, low byte first: the bytes 0x34, 0x12 give 0x1234.
				blocks[j] = (char) (data[at] & 255 | (data[at + 1] & 255) << 8);
			}
			section.setBlocks(new Object[]{blocks});
		}
		for (BlockSection section : read) {
			section.setBlockLightStorage(new Object[]{new LightStorage(java.util.Arrays.copyOfRange(data, at, at += 2048))});
		}
		if (sky) {
			for (BlockSection section : read) {
				section.setSkyLightStorage(new Object[]{new LightStorage(java.util.Arrays.copyOfRange(data, at, at += 2048))});
			}
		}
		// Counts are redone only after the blocks and light of every section are in place.
		for (BlockSection section : read) {
			section.recount(new Object[0]);
		}
		if (full) {
			chunk.setBiomes(new Object[]{java.util.Arrays.copyOfRange(data, at, at + 256)});
		}
	}

	private static int copy(byte[] from, byte[] to, int at) {
		System.arraycopy(from, 0, to, at, from.length);
		return at + from.length;
	}
}
