package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag extends Tag {
	/**
	 * Cost charged to the tracker for every compound read, even an empty one.
	 */
	private static final long ACCOUNT_BITS = 384L;
	/**
	 * Cost of one entry before its key; each key character adds 16 more.
	 */
	private static final long ENTRY_BITS = 224L;
	private final Map<String, Tag> tags = new HashMap<String, Tag>();

	/**
	 * Each entry is written as its type byte, then its name and payload; a 0 byte ends the
	 * compound. Entries go in the map's iteration order, which is unspecified.
	 */
	void write(Object[] args) throws IOException {
		DataOutput output = (DataOutput) args[0];
		for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
			Tag tag = entry.getValue();
			output.writeByte(tag.getTypeId(new Object[0]));
			// A tag of type 0 gets no name or payload, and on reading its byte ends the compound.
			if (tag.getTypeId(new Object[0]) != 0) {
				output.writeUTF(entry.getKey());
				tag.write(new Object[]{output});
			}
		}
		output.writeByte(0);
	}

	void read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		int depth = ((Integer) args[1]).intValue();
		TagWriter tracker = (TagWriter) args[2];
		// The compound's own cost is charged before the depth check and before any entry.
		tracker.track(new Object[]{Long.valueOf(ACCOUNT_BITS)});
		if (depth > 512) {
			throw new RuntimeException("Tags nest more than 512 deep");
		}
		// Reading replaces whatever the compound held.
		this.tags.clear();
		byte type;
		while ((type = input.readByte()) != 0) {
			String key = input.readUTF();
			// Example: the key "id" costs 224 + 16 * 2 = 256.
			tracker.track(new Object[]{Long.valueOf(ENTRY_BITS + 16L * key.length())});
			Tag tag = Tag.createTag(new Object[]{Integer.valueOf(type)});
			if (tag == null) {
				// An unknown type stops the read; the entries read so far stay in the map.
				throw new IOException("Unknown tag type " + type);
			}
			tag.read(new Object[]{input, Integer.valueOf(depth + 1), tracker});
			// A repeated key keeps the later tag and is charged a further 224 + 64 = 288.
			if (this.tags.put(key, tag) != null) {
				tracker.track(new Object[]{Long.valueOf(ENTRY_BITS + 64L)});
			}
		}
	}

	public byte getTypeId(Object[] args) {
		// 10 is the compound id that getCompound checks for.
		return (byte) 10;
	}

	public Set<String> keys() {
		return this.tags.keySet();
	}

	public void put(String key, Tag value) {
		this.tags.put(key, value);
	}

	public void putByte(String key, byte value) {
		this.tags.put(key, new ByteTag(value));
	}

	public void putShort(String key, short value) {
		this.tags.put(key, new ShortTag(value));
	}

	public void putInt(String key, int value) {
		this.tags.put(key, new IntTag(value));
	}

	public void putString(String key, String value) {
		this.tags.put(key, new StringTag(value));
	}

	public byte getType(String key) {
		Tag tag = this.tags.get(key);
		// A missing key reports type 0.
		return tag == null ? 0 : tag.getTypeId(new Object[0]);
	}

	// type 99 matches any numeric tag
	public boolean contains(String key, int type) {
		int found = this.getType(key);
		// Ids 1 to 6 are the ones the numeric getters cast to NumericTag.
		return found == type || (type == 99 && found >= 1 && found <= 6);
	}

	public byte getByte(String key) {
		// A missing or non-numeric key reads as 0; any numeric width is converted by the tag.
		return this.contains(key, 99) ? ((Tag.NumericTag) this.tags.get(key)).asByte(new Object[0]) : 0;
	}

	public short getShort(String key) {
		return this.contains(key, 99) ? ((Tag.NumericTag) this.tags.get(key)).asShort(new Object[0]) : 0;
	}

	public int getInt(String key) {
		return this.contains(key, 99) ? ((Tag.NumericTag) this.tags.get(key)).asInt(new Object[0]) : 0;
	}

	public long getLong(String key) {
		return this.contains(key, 99) ? ((Tag.NumericTag) this.tags.get(key)).asLong(new Object[0]) : 0L;
	}

	public double getDouble(String key) {
		return this.contains(key, 99) ? ((Tag.NumericTag) this.tags.get(key)).asDouble(new Object[0]) : 0.0D;
	}

	public String getString(String key) {
		// 8 is the string id; anything else reads as "".
		return this.contains(key, 8) ? this.tags.get(key).asString(new Object[0]) : "";
	}

	public CompoundTag getCompound(String key) {
		// A missing key gives a new compound that is not stored here, so writes to it are not
		// kept.
		return this.contains(key, 10) ? (CompoundTag) this.tags.get(key) : new CompoundTag();
	}

	public NBTTagList getList(String key, int type) {
		if (this.getType(key) != 9) {
			return new NBTTagList();
		}
		NBTTagList list = (NBTTagList) this.tags.get(key);
		// An empty list is returned whatever its element type; a non-empty list of another type
		// gives a new, unstored empty list.
		return list.size() > 0 && list.tagType != type ? new NBTTagList() : list;
	}

	public boolean getBoolean(String key) {
		return this.getByte(key) != 0;
	}

	// The same operations in the packed-argument form the callers use: {key, value} or {key[, type]}
	public void put(Object[] args) {
		this.put((String) args[0], (Tag) args[1]);
	}

	public void putByte(Object[] args) {
		this.putByte((String) args[0], ((Number) args[1]).byteValue());
	}

	public void putShort(Object[] args) {
		this.putShort((String) args[0], ((Number) args[1]).shortValue());
	}

	public void putInt(Object[] args) {
		this.putInt((String) args[0], ((Number) args[1]).intValue());
	}

	public void putLong(Object[] args) {
		this.tags.put((String) args[0], new LongTag(((Number) args[1]).longValue()));
	}

	public void putDouble(Object[] args) {
		this.tags.put((String) args[0], new DoubleTag(((Number) args[1]).doubleValue()));
	}

	public void putString(Object[] args) {
		this.putString((String) args[0], (String) args[1]);
	}

	public void putBoolean(Object[] args) {
		// True is stored as byte 1, and getBoolean reads any nonzero byte as true.
		this.putByte((String) args[0], (byte) (((Boolean) args[1]).booleanValue() ? 1 : 0));
	}

	public void putByteArray(Object[] args) {
		this.tags.put((String) args[0], new ByteArrayTag((byte[]) args[1]));
	}

	public void putIntArray(Object[] args) {
		this.tags.put((String) args[0], new IntArrayTag((int[]) args[1]));
	}

	public boolean hasKey(Object[] args) {
		// With a type argument the type must match too (99 for any number); without one, any tag
		// under the key counts.
		return args.length > 1 ? this.contains((String) args[0], ((Number) args[1]).intValue()) : this.tags.containsKey((String) args[0]);
	}

	public byte getByte(Object[] args) {
		return this.getByte((String) args[0]);
	}

	public int getInt(Object[] args) {
		return this.getInt((String) args[0]);
	}

	public long getLong(Object[] args) {
		return this.getLong((String) args[0]);
	}

	public boolean getBoolean(Object[] args) {
		return this.getBoolean((String) args[0]);
	}

	public String getString(Object[] args) {
		return this.getString((String) args[0]);
	}

	public CompoundTag getCompound(Object[] args) {
		return this.getCompound((String) args[0]);
	}

	public NBTTagList getList(Object[] args) {
		return this.getList((String) args[0], ((Number) args[1]).intValue());
	}

	public byte[] getByteArray(Object[] args) {
		// 7 is the byte-array id and 11 the int-array id; a missing key gives a new empty array.
		return this.contains((String) args[0], 7) ? ((ByteArrayTag) this.tags.get((String) args[0])).getData(new Object[0]) : new byte[0];
	}

	public int[] getIntArray(Object[] args) {
		return this.contains((String) args[0], 11) ? ((IntArrayTag) this.tags.get((String) args[0])).getValues(new Object[0]) : new int[0];
	}

	// Other names the callers use for the same operations
	public void setTag(Object[] args) {
		this.put(args);
	}

	public void setByte(Object[] args) {
		this.putByte(args);
	}

	public void setShort(Object[] args) {
		this.putShort(args);
	}

	public void setInteger(Object[] args) {
		this.putInt(args);
	}

	public void setString(Object[] args) {
		this.putString(args);
	}

	public void setBoolean(Object[] args) {
		this.putBoolean(args);
	}

	public boolean hasTag(Object[] args) {
		return this.hasKey(args);
	}

	public int getInteger(Object[] args) {
		return this.getInt(args);
	}

	public CompoundTag getCompoundTag(Object[] args) {
		return this.getCompound(args);
	}

	public NBTTagList getTagList(Object[] args) {
		return this.getList(args);
	}

	public void remove(String key) {
		this.tags.remove(key);
	}

	public boolean isEmpty() {
		return this.tags.isEmpty();
	}

	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
			// A length of 1 means only "{" has been written, so every entry but the first gets a
			// comma before it.
			if (builder.length() != 1) {
				builder.append(',');
			}
			builder.append(entry.getKey()).append(':').append(entry.getValue());
		}
		return builder.append('}').toString();
	}

	public Tag copy() {
		CompoundTag copy = new CompoundTag();
		for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
			// Each value is copied through its own copy, so changes to the copy do not reach this
			// compound.
			copy.put(entry.getKey(), entry.getValue().copy(new Object[0]));
		}
		return copy;
	}

	public Tag copy(Object[] args) {
		return this.copy();
	}

	public boolean equals(Object obj) {
		// The maps must also be equal; hashCode mixes in the same map, so equal compounds hash
		// alike.
		return super.equals(obj) && this.tags.equals(((CompoundTag) obj).tags);
	}

	public int hashCode() {
		return super.hashCode() ^ this.tags.hashCode();
	}
}
