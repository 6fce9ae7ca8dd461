package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// An entity's numbered values that players who see it are kept in step with.
public class DataWatcher {
	/**
	 * Type numbers go in the header's top three bits, so they must stay within 0..7 and match the
	 * order of TYPES.
	 */
	private static final int BYTE = 0, SHORT = 1, INT = 2, FLOAT = 3, STRING = 4, STACK = 5, POS = 6, ANGLES = 7;
	private static final Class<?>[] TYPES = {Byte.class, Short.class, Integer.class, Float.class, String.class, ItemStack.class, BlockPos.class, Vec3.class};
	/**
	 * The TreeMap keeps ids in ascending order, so entries are written and returned in id order.
	 */
	private final Map<Integer, Entry> entries = new TreeMap<Integer, Entry>();
	private boolean dirty;

	// {id, first value}: the value's class fixes the entry's type
	public void addObject(Object[] args) {
		this.register(((Integer) args[0]).intValue(), args[1]);
	}

	public void register(Object[] args) {
		this.register(((Integer) args[0]).intValue(), args[1]);
	}

	public void register(int id, Object value) {
		// Ids above 31 do not fit the header's five low bits. A negative id is not refused here
		// and is masked on write; -1 goes out as 31.
		if (id > 31) {
			throw new IllegalArgumentException("Watched value number " + id + " is over 31");
		}
		if (this.entries.containsKey(Integer.valueOf(id))) {
			throw new IllegalArgumentException("Watched value number " + id + " is taken");
		}
		// A null value throws NullPointerException in typeOf, and a value of an unlisted class
		// throws IllegalArgumentException.
		this.entries.put(Integer.valueOf(id), new Entry(typeOf(value), id, value));
	}

	// {id, value}: marks the entry changed when the value differs
	public void updateObject(Object[] args) {
		this.set(((Integer) args[0]).intValue(), args[1]);
	}

	public void set(int id, Object value) {
		Entry entry = this.entries.get(Integer.valueOf(id));
		// A set on an unregistered id is ignored. A null value throws, because equals is called on
		// it.
		if (entry != null && !value.equals(entry.value)) {
			entry.value = value;
			entry.dirty = true;
			this.dirty = true;
		}
	}

	public Object get(int id) {
		Entry entry = this.entries.get(Integer.valueOf(id));
		return entry == null ? null : entry.value;
	}

	public byte getByte(Object[] args) {
		return ((Byte) this.get(((Integer) args[0]).intValue())).byteValue();
	}

	public short getShort(Object[] args) {
		return ((Short) this.get(((Integer) args[0]).intValue())).shortValue();
	}

	public int getInt(Object[] args) {
		return ((Integer) this.get(((Integer) args[0]).intValue())).intValue();
	}

	public float getFloat(Object[] args) {
		return ((Float) this.get(((Integer) args[0]).intValue())).floatValue();
	}

	public ItemStack getStack(Object[] args) {
		return (ItemStack) this.get(((Integer) args[0]).intValue());
	}

	public String getString(Object[] args) {
		return (String) this.get(((Integer) args[0]).intValue());
	}

	public Vec3 getVec3(Object[] args) {
		return (Vec3) this.get(((Integer) args[0]).intValue());
	}

	public boolean isEmpty(Object... args) {
		return this.entries.isEmpty();
	}

	public boolean isDirty(Object... args) {
		return this.dirty;
	}

	public boolean hasChanges(Object... args) {
		return this.dirty;
	}

	public void clearChanges(Object... args) {
		for (Entry entry : this.entries.values()) {
			entry.dirty = false;
		}
		this.dirty = false;
	}

	public List<Entry> getEntries(Object... args) {
		// This is a copy of the list, but the Entry objects are shared, so changing an entry's
		// value bypasses the dirty flags.
		return new ArrayList<Entry>(this.entries.values());
	}

	// The entries changed since the last call, or null when none did.
	public List<Entry> getWatched(Object... args) {
		List<Entry> changed = null;
		if (this.dirty) {
			for (Entry entry : this.entries.values()) {
				if (entry.dirty) {
					entry.dirty = false;
					if (changed == null) {
						changed = new ArrayList<Entry>();
					}
					changed.add(entry);
				}
			}
		}
		this.dirty = false;
		return changed;
	}

	public void writeEntries(Object[] args) throws IOException {
		writeEntries((PacketBuffer) args[0], this.entries.values());
	}

	public void writeTo(Object[] args) throws IOException {
		this.writeEntries(args);
	}

	// Each entry as a header byte (type << 5 | id) and its value; 127 ends the list.
	public static void writeEntries(PacketBuffer buffer, Iterable<Entry> list) throws IOException {
		// A null list still writes the end marker.
		if (list != null) {
			for (Entry entry : list) {
				// Type FLOAT (3) with id 5 gives 3 << 5 | 5 = 101. FLOAT with id 31 gives 127, the
				// end marker, so that pair would read back as the end of the list.
				buffer.writeByte((entry.type << 5 | entry.id & 31) & 255);
				switch (entry.type) {
				case BYTE:
					buffer.writeByte(((Byte) entry.value).byteValue());
					break;
				case SHORT:
					buffer.writeShort(((Short) entry.value).shortValue());
					break;
				case INT:
					buffer.writeInt(((Integer) entry.value).intValue());
					break;
				case FLOAT:
					buffer.writeFloat(((Float) entry.value).floatValue());
					break;
				case STRING:
					buffer.writeString((String) entry.value);
					break;
				case STACK:
					buffer.writeItemStack(new Object[]{entry.value});
					break;
				case POS:
					BlockPos pos = (BlockPos) entry.value;
					buffer.writeInt(pos.getX(new Object[0]));
					buffer.writeInt(pos.getY(new Object[0]));
					buffer.writeInt(pos.getZ(new Object[0]));
					break;
				// Reached by ANGLES and by any type outside 0..6.
				default:
					Vec3 angles = (Vec3) entry.value;
					buffer.writeFloat(angles.x);
					buffer.writeFloat(angles.y);
					buffer.writeFloat(angles.z);
				}
			}
		}
		buffer.writeByte(127);
	}

	public static List<Entry> readEntries(Object[] args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// When 127 comes first, the result is null rather than an empty list.
		List<Entry> list = null;
		for (int header = buffer.readByte(); header != 127; header = buffer.readByte()) {
			if (list == null) {
				list = new ArrayList<Entry>();
			}
			// Masking before the shift keeps sign-extended headers right: -96 gives type 5.
			int type = (header & 224) >> 5;
			int id = header & 31;
			Object value;
			switch (type) {
			case BYTE:
				value = Byte.valueOf(buffer.readByte());
				break;
			case SHORT:
				value = Short.valueOf(buffer.readShort());
				break;
			case INT:
				value = Integer.valueOf(buffer.readInt());
				break;
			case FLOAT:
				value = Float.valueOf(buffer.readFloat());
				break;
			case STRING:
				// 32767 is the read limit for a string value.
				value = buffer.readString(32767);
				break;
			case STACK:
				value = buffer.readItemStack(new Object[0]);
				break;
			case POS:
				// Java evaluates the arguments left to right, so x, y and z come back in the order
				// they were written.
				value = new GridPos(buffer.readInt(), buffer.readInt(), buffer.readInt());
				break;
			default:
				value = new Vec3(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
			}
			list.add(new Entry(type, id, value));
		}
		return list;
	}

	// the index of the value's class in TYPES
	private static int typeOf(Object value) {
		// The index of the first match in TYPES is the type number.
		for (int type = BYTE; type <= ANGLES; ++type) {
			if (TYPES[type].isInstance(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException("No watched kind for " + value.getClass());
	}

	public static class Entry {
		public final int type;
		public final int id;
		public Object value;
		/**
		 * New entries start dirty, so the first getWatched reports all of them.
		 */
		public boolean dirty = true;

		public Entry(int type, int id, Object value) {
			this.type = type;
			this.id = id;
			this.value = value;
		}
	}
}
