package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A status effect kind, registered by id in byId (an Effect carries the id); the HUD asks about the kinds below.
 * A kind may change its holder's attributes while it runs (modifiers registered with addModifier). */
public class Attribute {
	/**
	 * Indexed by id, so an id outside 0..31 throws in the constructor. Ids 0 to 27 are taken
	 * below.
	 */
	public static final Attribute[] byId = new Attribute[32];

	public static final Attribute CONFUSION = new Attribute(0, null, true, 0);
	public static final Attribute HUNGER = new Attribute(1, null, true, 0);
	public static final Attribute POISON = new Attribute(2, null, true, 0);
	public static final Attribute REGENERATION = new Attribute(3, null, false, 0);
	public static final Attribute WITHER = new Attribute(4, null, true, 0);
	public static final Attribute JUMP = new Attribute(5, null, false, 0);
	// attack damage up and down (operation 0 and the modifiers' ids are ours)
	public static final Attribute STRENGTH = new ScaledOffsetRegion(6, null, false, 0).addModifier(FeatureFlags.attackDamage, "a0f3c1d2-6b1e-4c55-9a77-2d4b8e0f1a01", 0.0D, 0);
	public static final Attribute SPEED = new Attribute(7, null, false, 0);
	public static final Attribute SLOWNESS = new Attribute(8, null, true, 0);
	public static final Attribute WEAKNESS = new ScaledOffsetRegion(9, null, true, 0).addModifier(FeatureFlags.attackDamage, "a0f3c1d2-6b1e-4c55-9a77-2d4b8e0f1a02", 0.0D, 0);
	public static final Attribute FIRE_RESISTANCE = new Attribute(10, null, false, 0);
	public static final Attribute WATER_BREATHING = new Attribute(11, null, false, 0);
	// most health up by 4 a level (the amount and id are ours)
	public static final Attribute HEALTH_BOOST = new HealthAttribute(12, null, false, 0).addModifier(FeatureFlags.maxHealth, "a0f3c1d2-6b1e-4c55-9a77-2d4b8e0f1a03", 4.0D, 0);
	// the potion data helper's (GlyphStats) kinds: their brewing specs are hidden, so which effect each is can't be
	// read; kinds of their own that change nothing
	public static final Attribute alpha = new Attribute(13, null, false, 0);
	public static final Attribute beta = new Attribute(14, null, false, 0);
	public static final Attribute gamma = new Attribute(15, null, false, 0);
	public static final Attribute delta = new Attribute(16, null, false, 0);
	public static final Attribute epsilon = new Attribute(17, null, false, 0);
	public static final Attribute zeta = new Attribute(18, null, false, 0);
	public static final Attribute eta = new Attribute(19, null, false, 0);
	public static final Attribute theta = new Attribute(20, null, false, 0);
	public static final Attribute iota = new Attribute(21, null, false, 0);
	public static final Attribute kappa = new Attribute(22, null, false, 0);
	public static final Attribute lambda = new Attribute(23, null, false, 0);
	public static final Attribute mu = new Attribute(24, null, false, 0);
	public static final Attribute nu = new Attribute(25, null, false, 0);
	public static final Attribute xi = new Attribute(26, null, false, 0);
	public static final Attribute omicron = new Attribute(27, null, false, 0);

	// the id an Effect carries for this kind
	public final int id;
	private final ResourceLocation location;
	private final boolean bad;
	private final int color;
	private final Map<Setting, AttributeModifier> modifiers = new HashMap<Setting, AttributeModifier>();

	protected Attribute(int id, ResourceLocation location, boolean bad, int color) {
		this.id = id;
		this.location = location;
		this.bad = bad;
		this.color = color;
		// Kinds register themselves on construction, so a later kind with the same id replaces the
		// earlier one in byId.
		byId[id] = this;
	}

	protected Attribute addModifier(Setting attribute, String uuid, double amount, int operation) {
		// UUID.fromString throws IllegalArgumentException on a malformed id, which here fails
		// while the class initializes.
		this.modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), amount, operation));
		return this;
	}

	public int getKey(Object[] args) {
		return this.id;
	}

	// the liquid colour
	public int getWeight(Object[] args) {
		return this.color;
	}

	// no kind here is kept from the potions' list
	public boolean isHidden(Object[] args) {
		return false;
	}

	// no kind here acts at once instead of over time
	public boolean isSingleLevel(Object[] args) {
		return false;
	}

	public double getFactor(Object[] args) {
		return 1.0D;
	}

	/** {amplifier, modifier}: the amount a modifier of this kind applies at that amplifier. */
	public double getOffset(Object[] args) {
		// Amplifier 0 is level 1, so the amount is multiplied by amplifier + 1. For example,
		// HEALTH_BOOST's 4.0 at amplifier 1 gives 4 × 2 = 8.
		return ((AttributeModifier) args[1]).getAmount() * (((Integer) args[0]).intValue() + 1);
	}

	/** {entity, attribute map, amplifier}: the kind's modifiers go onto the entity's attributes. */
	public void addModifiers(Object[] args) {
		AttributeMap map = (AttributeMap) args[1];
		for (Map.Entry<Setting, AttributeModifier> e : this.modifiers.entrySet()) {
			Catalog instance = map.get(new Object[]{e.getKey()});
			// An entity whose map lacks that attribute is skipped.
			if (instance != null) {
				AttributeModifier modifier = e.getValue();
				// Any modifier already held under this id comes off first, so a renewed effect at
				// another amplifier replaces the old amount instead of adding a second one.
				remove(instance, modifier);
				// A fresh modifier with the same id and operation, its amount scaled for this
				// amplifier.
				instance.skipEntry(new Object[]{new AttributeModifier(modifier.getUuid(), this.getOffset(new Object[]{args[2], modifier}), modifier.getOperation())});
			}
		}
	}

	/** {entity, attribute map, amplifier}: the kind's modifiers come off the entity's attributes. */
	public void applyModifier(Object[] args) {
		AttributeMap map = (AttributeMap) args[1];
		for (Map.Entry<Setting, AttributeModifier> e : this.modifiers.entrySet()) {
			Catalog instance = map.get(new Object[]{e.getKey()});
			if (instance != null) {
				remove(instance, e.getValue());
			}
		}
	}

	// the modifier the instance holds under that modifier's id
	private static void remove(Catalog instance, AttributeModifier modifier) {
		// The lookup is by id, not by the modifier object, because the held one is the scaled copy
		// made in addModifiers.
		AttributeModifier held = instance.openPage(new Object[]{modifier.getUuid()});
		if (held != null) {
			instance.flush(new Object[]{held});
		}
	}
}
