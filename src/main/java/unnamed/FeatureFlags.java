package unnamed;

import java.util.UUID;

// Reads attribute modifiers stored in tags.
public class FeatureFlags {
	public static AttributeModifier loadModifier(CompoundTag tag) {
		UUID uuid = new UUID(tag.getLong("UUIDMost"), tag.getLong("UUIDLeast"));
		int operation = tag.getInt("Operation");
		if (operation < 0 || operation > 2) {
			return null;
		}
		return new AttributeModifier(uuid, tag.getDouble("Amount"), operation);
	}
}
