package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends Tag {
	/**
	 * The fixed charge made to the tracker for each list read; each element adds 32 more.
	 */
	private static final long ACCOUNT_BITS = 296L;
	private List<Tag> tags = new ArrayList<Tag>();
	// type id shared by every element; 0 while the list is empty
	byte tagType = 0;

	void write(Object[] args) throws IOException {
		DataOutput output = (DataOutput) args[0];
		// The first element's type is written. add keeps every element of one type, so readers get
		// one type for all.
		this.tagType = this.tags.isEmpty() ? 0 : this.tags.get(0).getTypeId(new Object[0]);
		output.writeByte(this.tagType);
		output.writeInt(this.tags.size());
		for (Tag tag : this.tags) {
			tag.write(new Object[]{output});
		}
	}

	void read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		int depth = ((Integer) args[1]).intValue();
		TagWriter tracker = (TagWriter) args[2];
		tracker.track(new Object[]{Long.valueOf(ACCOUNT_BITS)});
		// Refuses nesting beyond 512 before any element is read, which bounds the recursion.
		if (depth > 512) {
			throw new RuntimeException("Tags nest more than 512 deep");
		}
		this.tagType = input.readByte();
		int count = input.readInt();
		// Type 0 is the end tag, allowed only on an empty list.
		if (this.tagType == 0 && count > 0) {
			throw new RuntimeException("Missing type on a list of " + count + " tags");
		}
		// The whole count is charged before the list is allocated.
		tracker.track(new Object[]{Long.valueOf(32L * count)});
		this.tags = new ArrayList<Tag>(count);
		for (int i = 0; i < count; ++i) {
			Tag tag = Tag.createTag(new Object[]{Integer.valueOf(this.tagType)});
			if (tag == null) {
				throw new IOException("Unknown tag type " + this.tagType);
			}
			// depth + 1 carries the nesting to the children, so the 512 check also covers lists
			// inside lists.
			tag.read(new Object[]{input, Integer.valueOf(depth + 1), tracker});
			this.tags.add(tag);
		}
	}

	public byte getTypeId(Object[] args) {
		// The type id of a list.
		return (byte) 9;
	}

	// Adds a tag of the list's type; an end tag or a tag of another type is left out.
	public void add(Tag tag) {
		byte type = tag.getTypeId(new Object[0]);
		// The first accepted tag fixes the type. An empty list takes any type but 0.
		if (type == 0 || (this.tagType != 0 && this.tagType != type)) {
			return;
		}
		this.tagType = type;
		this.tags.add(tag);
	}

	public CompoundTag get(int index) {
		// 10 is the compound type. A missing index or another type gives a new empty compound, not
		// null, and changes to it do not reach the list.
		if (index >= 0 && index < this.tags.size() && this.tags.get(index).getTypeId(new Object[0]) == 10) {
			return (CompoundTag) this.tags.get(index);
		}
		return new CompoundTag();
	}

	public Tag getTag(int index) {
		// Unchecked: a bad index throws IndexOutOfBoundsException.
		return this.tags.get(index);
	}

	// args: {index}; the float at the index, 0 when it is missing or not a float
	public float getFloatAt(Object[] args) {
		int index = ((Integer) args[0]).intValue();
		if (index >= 0 && index < this.tags.size() && this.tags.get(index).getTypeId(new Object[0]) == 5) {
			return ((FloatTag) this.tags.get(index)).asFloat(new Object[0]);
		}
		return 0.0F;
	}

	// the double at the index, 0 when it is missing or not a double
	public double getDoubleAt(int index) {
		if (index >= 0 && index < this.tags.size() && this.tags.get(index).getTypeId(new Object[0]) == 6) {
			return ((DoubleTag) this.tags.get(index)).asDouble(new Object[0]);
		}
		return 0.0D;
	}

	public String getString(int index) {
		if (index < 0 || index >= this.tags.size()) {
			return "";
		}
		Tag tag = this.tags.get(index);
		// A tag that is not a string gives its toString text.
		return tag.getTypeId(new Object[0]) == 8 ? tag.asString(new Object[0]) : tag.toString();
	}

	public int size() {
		return this.tags.size();
	}

	// The same operations in the packed-argument form the callers use
	public void add(Object[] args) {
		this.add((Tag) args[0]);
	}

	public void appendTag(Object[] args) {
		this.add((Tag) args[0]);
	}

	public CompoundTag get(Object[] args) {
		return this.get(((Integer) args[0]).intValue());
	}

	public CompoundTag getCompoundTagAt(Object[] args) {
		return this.get(((Integer) args[0]).intValue());
	}

	public int size(Object[] args) {
		return this.tags.size();
	}

	public int tagCount(Object[] args) {
		return this.tags.size();
	}

	public String toString() {
		StringBuilder builder = new StringBuilder("[");
		for (int i = 0; i < this.tags.size(); ++i) {
			if (i != 0) {
				builder.append(',');
			}
			// Each element is shown as index:value, for example [0:x,1:y].
			builder.append(i).append(':').append(this.tags.get(i));
		}
		return builder.append(']').toString();
	}

	public Tag copy(Object[] args) {
		NBTTagList copy = new NBTTagList();
		// The type is copied too, so an empty copy still refuses other types.
		copy.tagType = this.tagType;
		for (Tag tag : this.tags) {
			copy.tags.add(tag.copy(new Object[0]));
		}
		return copy;
	}

	public boolean equals(Object obj) {
		if (super.equals(obj)) {
			NBTTagList other = (NBTTagList) obj;
			return this.tagType == other.tagType && this.tags.equals(other.tags);
		}
		return false;
	}

	public int hashCode() {
		return super.hashCode() ^ this.tags.hashCode();
	}
}
