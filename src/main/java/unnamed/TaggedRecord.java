/*
 * A Tag subtype with no payload: reading reports a fixed key to the TagWriter, writing emits
 * nothing, and copies are fresh instances. Its text form is built once in the static initializer.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TaggedRecord extends Tag {

	private static final String name;
	private static final long key;
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int limit = length;
		char[] buffer = chars;
		int seed = 74;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		// Alternates between a check state and a transform state; the transform XORs the character
		// at index with seed XOR a value chosen by index % 7, then advances index. The loop ends
		// once index reaches the length, interning the result as name.
		while (true) {
			if (state == 0) {
				int currentSeed = seed;
				char[] target = buffer;
				int position = index;
				while (true) {
					char[] output = target;
					int slot = position;
					int mask = currentSeed;
					char c = target[position];
					int keyPart;
					switch (index % 7) {
						case 0:
							keyPart = 31;
							break;
						case 1:
							keyPart = 68;
							break;
						case 2:
							keyPart = 68;
							break;
						case 3:
							keyPart = 44;
							break;
						case 4:
							keyPart = 110;
							break;
						case 5:
							keyPart = 45;
							break;
						default:
							keyPart = 8;
							break;
					}
					output[slot] = (char) (c ^ (mask ^ keyPart));
					index++;
					if (seed != 0) {
						break;
					}
					currentSeed = seed;
					target = buffer;
					position = seed;
				}
				state = 1;
				continue;
			}
			if (limit <= index) {
				name = new String(buffer).intern();
				key = 0x4752eb0662e0b733L ^ 0x4752eb0662e0b773L;
				break;
			}
			state = 0;
		}
	}

	@Override
	void read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		// Input and depth are unused; only the key is passed on.
		int depth = ((Integer) args[1]).intValue();
		TagWriter writer = (TagWriter) args[2];
		writer.track(new Object[] { TaggedRecord.key });
	}

	@Override
	public byte getTypeId(Object[] args) {
		return 0;
	}

	@Override
	public Tag copy(Object[] args) {
		// No fields are carried, so a new instance is a full copy.
		return new TaggedRecord();
	}

	@Override
	public String toString() {
		return TaggedRecord.name;
	}

	@Override
	void write(Object[] args) throws IOException {
		// Nothing is written, matching read, which takes no bytes from its input.
		DataOutput output = (DataOutput) args[0];
	}

}
