package unnamed;

import java.util.UUID;

// Reads attribute modifiers stored in tags.
public class FeatureFlags {
	/**
	 * After the name come the default, the lowest and the highest value: maxHealth is 20 within 0
	 * to 1024.
	 */
	public static final Setting maxHealth = new RangedSetting(null, "most health", 20.0D, 0.0D, 1024.0D).withDescription("most health").setWatched(true);
	public static final Setting followRange = new RangedSetting(null, "follow distance", 32.0D, 0.0D, 2048.0D).withDescription("follow distance");
	public static final Setting knockbackResistance = new RangedSetting(null, "push resistance", 0.0D, 0.0D, 1.0D).withDescription("push resistance");
	public static final Setting movementSpeed = new RangedSetting(null, "speed", 0.7D, 0.0D, 1024.0D).withDescription("speed").setWatched(true);
	public static final Setting attackDamage = new RangedSetting(null, "hit strength", 2.0D, 0.0D, 2048.0D);
	/**
	 * These are the same objects as above, cast. They must stay below them, because static fields
	 * initialise in order and would otherwise be cast from null.
	 */
	public static final RangedSetting MAX_HEALTH = (RangedSetting) maxHealth;
	public static final RangedSetting FOLLOW_RANGE = (RangedSetting) followRange;
	public static final RangedSetting KNOCKBACK_RESISTANCE = (RangedSetting) knockbackResistance;
	public static final RangedSetting MOVEMENT_SPEED = (RangedSetting) movementSpeed;
	public static final RangedSetting ATTACK_DAMAGE = (RangedSetting) attackDamage;

	// Guard for HostileMob.updateAI: false lets it let go of a lost target.
	public static boolean isEnabled() {
		return false;
	}

	// Guard for LeashKnot: true keeps its loops over the nearby animals running.
	public static boolean shouldContinue() {
		return true;
	}

	// Guard for LeashKnot.findKnotAt: false searches every knot in the box.
	public static boolean shouldStopEarly() {
		return false;
	}

	public static AttributeModifier loadModifier(CompoundTag tag) {
		// The UUID is rebuilt from two longs, high half first.
		UUID uuid = new UUID(tag.getLong("idHigh"), tag.getLong("idLow"));
		int operation = tag.getInt("how");
		// Only operations 0, 1 and 2 are accepted. Any other gives null, which callers must
		// expect.
		if (operation < 0 || operation > 2) {
			return null;
		}
		return new AttributeModifier(uuid, tag.getDouble("amount"), operation);
	}
}
