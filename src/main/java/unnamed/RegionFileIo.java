package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

// Chunks kept 32x32 to a region file under <world>/region, in 4096-byte sectors behind an offset table.
public class RegionFileIo {
	/**
	 * One RegionFile per file, shared by all callers; regionFor and clear guard this map, and each
	 * RegionFile guards its own file.
	 */
	private static final Map<File, RegionFile> OPEN = new HashMap<File, RegionFile>();

	// args: {world folder, chunk x, chunk z}; null when the chunk was never saved
	public static DataInputStream openInputStream(Object[] args) throws IOException {
		int x = ((Integer) args[1]).intValue();
		int z = ((Integer) args[2]).intValue();
		// x & 31 is the slot inside the region even for negatives: chunk -1 is slot 31 of region
		// -1 (x >> 5).
		return regionFor((File) args[0], x, z).read(x & 31, z & 31);
	}

	// args: {world folder, chunk x, chunk z}; the chunk is written when the stream is closed
	public static DataOutputStream openOutputStream(Object[] args) throws IOException {
		int x = ((Integer) args[1]).intValue();
		int z = ((Integer) args[2]).intValue();
		final RegionFile region = regionFor((File) args[0], x, z);
		final int lx = x & 31;
		final int lz = z & 31;
		// The chunk is deflated into memory and written in one go when the stream is closed; an
		// unclosed stream writes nothing.
		return new DataOutputStream(new DeflaterOutputStream(new ByteArrayOutputStream(8096) {
			@Override
			public void close() throws IOException {
				region.write(lx, lz, this.buf, this.count);
			}
		}));
	}

	// Closes every open region file.
	public static synchronized void clear(Object[] args) throws IOException {
		for (RegionFile region : new ArrayList<RegionFile>(OPEN.values())) {
			region.file.close();
		}
		OPEN.clear();
	}

	private static synchronized RegionFile regionFor(File folder, int x, int z) throws IOException {
		File dir = new File(folder, "chunks");
		File file = new File(dir, "area." + (x >> 5) + "." + (z >> 5) + ".bin");
		RegionFile region = OPEN.get(file);
		if (region == null) {
			dir.mkdirs();
			region = new RegionFile(file);
			OPEN.put(file, region);
		}
		return region;
	}

	private static class RegionFile {
		private final RandomAccessFile file;
		private final int[] offsets = new int[1024];
		private final BitSet used = new BitSet();

		RegionFile(File path) throws IOException {
			this.file = new RandomAccessFile(path, "rw");
			// At least two sectors: the offset table, then the save times.
			if (this.file.length() < 8192L) {
				this.file.setLength(8192L);
			}
			if ((this.file.length() & 4095L) != 0L) {
				// Rounds up to a whole sector: 9000 bytes becomes 12288.
				this.file.setLength((this.file.length() | 4095L) + 1L);
			}
			this.used.set(0, 2);
			this.file.seek(0L);
			for (int i = 0; i < 1024; ++i) {
				int offset = this.file.readInt();
				this.offsets[i] = offset;
				// An entry reaching past the file's end is kept, but its sectors stay free; read
				// returns null for it.
				if (offset != 0 && (offset >> 8) + (offset & 255) <= this.file.length() / 4096L) {
					this.used.set(offset >> 8, (offset >> 8) + (offset & 255));
				}
			}
		}

		synchronized DataInputStream read(int x, int z) throws IOException {
			int offset = this.offsets[x + z * 32];
			if (offset == 0) {
				return null;
			}
			int sector = offset >> 8;
			if (sector + (offset & 255) > this.file.length() / 4096L) {
				return null;
			}
			this.file.seek(sector * 4096L);
			int length = this.file.readInt();
			// length counts the kind byte too, so it must exceed 1 and fit the entry's sectors.
			if (length <= 1 || length > 4096 * (offset & 255)) {
				return null;
			}
			byte kind = this.file.readByte();
			if (kind != 2) {
				return null;
			}
			byte[] data = new byte[length - 1];
			this.file.readFully(data);
			return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
		}

		synchronized void write(int x, int z, byte[] data, int length) throws IOException {
			int index = x + z * 32;
			// Five header bytes (length int and kind byte): 1000 bytes need 1 sector, 5000 need 2.
			int needed = (length + 5) / 4096 + 1;
			// The count lives in the entry's low 8 bits.
			if (needed >= 256) {
				throw new IOException("Chunk too large for a region file: " + length + " bytes");
			}
			int old = this.offsets[index];
			int sector = old >> 8;
			// The same sector count rewrites in place; otherwise the old run is freed and the
			// first gap from sector 2 that fits is taken.
			if (old == 0 || (old & 255) != needed) {
				if (old != 0) {
					this.used.clear(sector, sector + (old & 255));
				}
				sector = 2;
				while (this.used.nextSetBit(sector) >= 0 && this.used.nextSetBit(sector) < sector + needed) {
					sector = this.used.nextClearBit(this.used.nextSetBit(sector));
				}
				this.used.set(sector, sector + needed);
			}
			this.file.seek(sector * 4096L);
			this.file.writeInt(length + 1);
			this.file.writeByte(2);
			this.file.write(data, 0, length);
			if (this.file.length() < (sector + needed) * 4096L) {
				this.file.setLength((sector + needed) * 4096L);
			}
			// The offset entry is written only after the data, then this slot's save time in
			// seconds in the second sector.
			this.offsets[index] = sector << 8 | needed;
			this.file.seek(index * 4L);
			this.file.writeInt(this.offsets[index]);
			this.file.seek(4096L + index * 4L);
			this.file.writeInt((int) (System.currentTimeMillis() / 1000L));
		}
	}
}
