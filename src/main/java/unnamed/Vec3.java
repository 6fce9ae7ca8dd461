package unnamed;

// Three angles (x, y, z in degrees), as a stand holds its parts; saved as a list of three floats.
public class Vec3 {
	public final float x;
	public final float y;
	public final float z;

	public Vec3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3(NBTTagList list) {
		// Reads indexes 0, 1, 2 as x, y, z, the order toNbtList writes, so a saved value reads
		// back the same.
		this(list.getFloatAt(new Object[]{0}), list.getFloatAt(new Object[]{1}), list.getFloatAt(new Object[]{2}));
	}

	public NBTTagList toNbtList(Object... args) {
		NBTTagList list = new NBTTagList();
		list.add(new FloatTag(this.x));
		list.add(new FloatTag(this.y));
		list.add(new FloatTag(this.z));
		return list;
	}

	public float getX(Object... args) {
		return this.x;
	}

	public float getY(Object... args) {
		return this.y;
	}

	public float getZ(Object... args) {
		return this.z;
	}
}
