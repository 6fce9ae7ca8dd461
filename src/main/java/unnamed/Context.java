package unnamed;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The player as the HUD sees it: inventory, food, armour, effects and the vehicle it rides. */
public class Context extends Entity4 {
	public final PlayerInventory inventory = new PlayerInventory(this);
	public final DataManager dataManager = new DataManager();
	public final Abilities abilities = new Abilities();
	public int hurtResistantTime;
	public Entity vehicle;
	protected float absorptionAmount;
	protected int totalArmorValue;
	protected Material eyeMaterial;
	private final FoodStats foodStats = new FoodStats();
	private final Map<AttributeKey, Catalog> attributes = new EnumMap<>(AttributeKey.class);
	private final Set<Attribute> activeEffects = new HashSet<Attribute>();

	public Context() {
	}

	public Context(World2 world) {
		super(world);
	}

	public FoodStats getFoodStats(Object... args) {
		return this.foodStats;
	}

	public Catalog getAttributeInstance(Object... args) {
		if (args[0] == AttributeKey.MAX_HEALTH && !this.attributes.containsKey(AttributeKey.MAX_HEALTH)) {
			// the living entity keeps its maximum health under the attribute's own key
			return super.getAttributeInstance(new Object[]{FeatureFlags.maxHealth});
		}
		// An AttributeKey with no entry gives null; any other argument goes to the superclass
		// unchanged.
		return args[0] instanceof AttributeKey ? this.attributes.get((AttributeKey) args[0]) : super.getAttributeInstance(args);
	}

	public float getAbsorptionAmount(Object... args) {
		return this.absorptionAmount;
	}

	public int getArmorValue(Object... args) {
		return this.totalArmorValue;
	}

	public boolean isPotionActive(Object... args) {
		// The effects held here are checked first, then the superclass's.
		return this.activeEffects.contains((Attribute) args[0]) || super.isPotionActive(args);
	}

	/** Whether the material at eye height (kept as the entity moves) is the given one. */
	public boolean isInsideOfMaterial(Object... args) {
		// A null eyeMaterial never matches, not even a null argument.
		return this.eyeMaterial != null && this.eyeMaterial == args[0];
	}

	/** Which chat messages the player wants to see. */
	public enum ChatVisibility {
		FULL,
		HIDDEN
	}

	/** The entity's tracked data. */
	public static class DataManager {
		private final Info info = new Info();

		public Info getInfo(Object... args) {
			return this.info;
		}
	}

	/** The world's info as the entity was told it: whether hearts are drawn withered (hardcore). */
	public static class Info {
		private boolean withered;

		public boolean isWithered(Object... args) {
			return this.withered;
		}
	}
}
