package unnamed;

// A rule's condition on an item's NBT: the tag's path (names split by '.') and the value it must hold there.
public class TextureVariant {
	private final String[] path;
	private final String value;

	public TextureVariant(String path, String value) {
		// split drops trailing empty names: "a.b." gives two names.
		this.path = path.split("\\.");
		this.value = value;
	}

	/** tag: whether the string or number at the path equals this value */
	public boolean matches(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		for (int i = 0; tag != null && i < this.path.length - 1; i++) {
			// Type 10 is a compound; any step that is missing or not a compound makes the match
			// false.
			tag = tag.contains(this.path[i], 10) ? tag.getCompound(this.path[i]) : null;
		}
		if (tag == null) {
			return false;
		}
		String name = this.path[this.path.length - 1];
		int type = tag.getType(name);
		// Types 1 to 4 compare as whole numbers and 5 and 6 as doubles, so a float 2 reads as
		// "2.0" and value "2" does not match it; any other type never matches.
		String held = type == 8 ? tag.getString(name) : type >= 1 && type <= 4 ? String.valueOf(tag.getLong(name)) : type == 5 || type == 6 ? String.valueOf(tag.getDouble(name)) : null;
		return this.value.equals(held);
	}
}
