package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import org.lwjgl.BufferUtils;

// A shader program's uniform: its name, type (0-3 ints, 4-7 floats, by count; 8-10 square matrices 2-4), values
// and location; the values go to the program on upload when changed.
public class Uniform {
	private final String name;
	private final int type;
	private final IntBuffer ints;
	private final FloatBuffer floats;
	private int location;
	private boolean dirty;

	// the stand-in for a uniform the program lacks: setting it does nothing that reaches a program
	public Uniform() {
		// Location stays -1, so upload always returns before reaching a program.
		this("", 4, 1, null);
	}

	public Uniform(String name, int type, int count, ShaderEffect effect) {
		this.name = name;
		this.type = type;
		// Int types get only an int buffer, and float and matrix types only a float buffer; the
		// other stays null, so the setter of the other kind throws.
		this.ints = type < 4 ? BufferUtils.createIntBuffer(count) : null;
		// Matrix types size the buffer by type and ignore count: 8 gives 4 floats, 9 gives 9, 10
		// gives 16.
		this.floats = type < 4 ? null : BufferUtils.createFloatBuffer(type >= 8 ? (type - 6) * (type - 6) : count);
		this.location = -1;
	}

	// the type's base code from its name: ints 0, floats 4, matrices 8 + (size - 2); -1 for none
	public static int parseType(Object[] args) {
		String name = (String) args[0];
		// Only the prefix is tested, so "int2" and "ints" both give 0.
		if (name.startsWith("int")) {
			return 0;
		}
		if (name.startsWith("float")) {
			return 4;
		}
		if (name.startsWith("matrix") && name.length() > 6 && name.charAt(6) >= '2' && name.charAt(6) <= '4') {
			// E.g. "matrix3x3" gives 9; only the seventh character is read.
			return 8 + name.charAt(6) - '2';
		}
		return -1;
	}

	public String getName(Object[] args) {
		return this.name;
	}

	public void setLocation(Object[] args) {
		this.location = (Integer) args[0];
	}

	public void setInts(Object[] args) {
		this.ints.clear();
		// Copies at most the buffer's capacity; extra arguments are ignored and missing ones leave
		// the earlier values.
		for (int i = 0; i < this.ints.capacity() && i < args.length; i++) {
			this.ints.put(i, (Integer) args[i]);
		}
		this.dirty = true;
	}

	public void setFloats(Object[] args) {
		for (int i = 0; i < this.floats.capacity() && i < args.length; i++) {
			this.floats.put(i, (Float) args[i]);
		}
		this.dirty = true;
	}

	public void setFloatArray(Object[] args) {
		float[] values = (float[]) args[0];
		for (int i = 0; i < this.floats.capacity() && i < values.length; i++) {
			this.floats.put(i, values[i]);
		}
		this.dirty = true;
	}

	public void upload(Object[] args) {
		// Skips until a location is set and a value has changed since the last upload.
		if (!this.dirty || this.location < 0) {
			return;
		}
		// Cleared before the call, so a failed upload is not repeated until the next set.
		this.dirty = false;
		switch (this.type) {
			case 0: GlCapabilities.setUniform1Int(new Object[] {this.location, this.ints}); break;
			case 1: GlCapabilities.setUniform2Int(new Object[] {this.location, this.ints}); break;
			case 2: GlCapabilities.setUniform3Int(new Object[] {this.location, this.ints}); break;
			case 3: GlCapabilities.setUniform4Int(new Object[] {this.location, this.ints}); break;
			case 4: GlCapabilities.setUniform1Float(new Object[] {this.location, this.floats}); break;
			case 5: GlCapabilities.setUniform2Float(new Object[] {this.location, this.floats}); break;
			case 6: GlCapabilities.setUniform3Float(new Object[] {this.location, this.floats}); break;
			case 7: GlCapabilities.setUniform4Float(new Object[] {this.location, this.floats}); break;
			case 8: GlCapabilities.setUniformMatrix2(new Object[] {this.location, true, this.floats}); break;
			case 9: GlCapabilities.setUniformMatrix3(new Object[] {this.location, true, this.floats}); break;
			// Type 10 and any other code land here as a 4x4 matrix.
			default: GlCapabilities.setUniformMatrix4(new Object[] {this.location, true, this.floats}); break;
		}
	}
}
