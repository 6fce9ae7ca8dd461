package unnamed;

// Registered items the entities drop, fish up and test for, by their registry names.
public class ItemCategory {
	public static final Material ARROW = Material.fromName("arrow");
	/**
	 * Reading Items2 here initializes that class first. The fromName lookups below therefore run
	 * after Items2's registrations; ARROW, above, runs before them.
	 */
	public static final Material CRYSTALS = Items2.CRYSTALS;
	public static final Material bow = Material.fromName("bow");
	public static final Material fish = Material.fromName("fish");
	public static final Material fishingRod = Items2.FISHING_ROD;
	public static final Material leatherBoots = Material.fromName("boots_leather");
	public static final Material leather = Material.fromName("leather");
	public static final Material bone = Material.fromName("bone");
	public static final Material potion = Items2.POTION;
	public static final Material string = Material.fromName("string");
	public static final Material bowl = Items2.BOWL;
	public static final Material stick = Material.fromName("stick");
	public static final Material dye = Material.fromName("dye");
	/**
	 * The same registry name that Items2.ROTTEN_FLESH registers, so once Items2 has run this finds
	 * that item.
	 */
	public static final Material rottenFlesh = Material.fromName("spoiled_meat");
	public static final Material nameTag = Items2.NAME_TAG;
	public static final Material saddle = Material.fromName("saddle");
	public static final Material book = Material.fromName("book");
	/**
	 * The same object as Items2.NUMBERED_ITEM.
	 */
	public static final Material registryItem = Items2.NUMBERED_ITEM;
	public static final Material glowstoneDust = Items2.GLOWSTONE_DUST;
	public static final Material sugar = Items2.SUGAR;
	public static final Material redstone = Items2.REDSTONE;
	public static final Material spiderEye = Items2.SPIDER_EYE;
	public static final Material glassBottle = Items2.GLASS_BOTTLE;
	public static final Material gunpowder = Items2.GUNPOWDER;
	public static final Material mushroomStew = Items2.MUSHROOM_STEW;
	public static final Material shears = Items2.SHEARS;
	// the tool the whole-block enchantment also goes on
	public static final Material EXTRA_DIGGER = Items2.SHEARS;
}
