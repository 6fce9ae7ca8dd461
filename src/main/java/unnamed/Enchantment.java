package unnamed;

// An enchantment, registered by id, that may be put on the items its type allows.
public class Enchantment {
	/**
	 * Ids must be 0 to 255; any other id throws in the constructor.
	 */
	private static final Enchantment[] BY_ID = new Enchantment[256];
	/**
	 * Creating these registers them, so two sharing an id would fail class initialisation.
	 */
	public static final Enchantment DURABILITY = new DurabilityEnchantment(0, new Identifier("lasting"), 5);
	public static final Enchantment KNOCKBACK = new KnockbackEnchantment(19, new Identifier("push"), 5);
	public static final Enchantment HELMET = new ArmorHeadEnchantment(5, new Identifier("deep_breath"), 2);
	public static final Enchantment thorns = new ThornsEnchantment(7, new Identifier("spines"), 1);
	public static final Enchantment UNTOUCHING = new UntouchingEnchantment(33, new Identifier("whole"), 1);
	/**
	 * This shares its id with EnchantmentHelper.LURE, so getLure reads this enchantment.
	 */
	public static final Enchantment FISHING_SPEED = new FishingSpeedEnchantment(EnchantmentHelper.LURE, new Identifier("bait"), 2, EnchantmentType.FISHING_ROD);

	public final int id;
	private final Identifier location;
	private final int weight;
	private final EnchantmentType type;
	private String name;

	protected Enchantment(int id, Identifier location, int weight, EnchantmentType type) {
		this.id = id;
		this.location = location;
		this.weight = weight;
		this.type = type;
		// Ids are unique: registering a second enchantment under a taken id throws.
		if (BY_ID[id] != null) {
			throw new IllegalArgumentException("Duplicate enchantment id " + id);
		}
		BY_ID[id] = this;
	}

	public static Enchantment getById(int id) {
		return id >= 0 && id < BY_ID.length ? BY_ID[id] : null;
	}

	public Enchantment setName(Object[] args) {
		this.name = (String) args[0];
		return this;
	}

	public int getMinEnchantability(Object[] args) {
		int level = ((Integer) args[0]).intValue();
		// For example, level 1 covers power 11 to 16 and level 2 covers 21 to 26.
		return 1 + level * 10;
	}

	public int getMaxEnchantability(Object[] args) {
		return this.getMinEnchantability(args) + 5;
	}

	public int getMaxLevel(Object[] args) {
		return 1;
	}

	public int getWeight(Object[] args) {
		return this.weight;
	}

	// {other}: whether both may be on one item
	public boolean canApplyTogether(Object[] args) {
		// By default only the enchantment itself is refused.
		return this != args[0];
	}

	public boolean canApply(Object[] args) {
		ItemStack stack = (ItemStack) args[0];
		// Whether the item fits is decided entirely by the type.
		return this.type.canApply(stack.getItem(new Object[0]));
	}

	// {user, attacker, level}: the wearer was hurt; a plain enchantment does nothing
	public void onUserHurt(Object[] args) {
	}

	// {user, target, level}: the holder struck the target; a plain enchantment does nothing
	public void onEntityDamaged(Object[] args) {
	}

	// extra damage this enchantment gives at the level against the creature kind
	public float getDamageBonus(int level, ModifierOp kind) {
		return 0.0F;
	}

	public String getFullName(int level) {
		// Built from the location; the name given to setName is not used.
		return this.location + " " + level;
	}
}
