package unnamed;

// The kinds of particle the server tells its players to show.
public enum ParticleType {
	EXPLOSION_NORMAL,
	EXPLOSION_LARGE,
	EXPLOSION_HUGE,
	WATER_BUBBLE,
	WATER_SPLASH,
	WATER_WAKE,
	CRIT,
	SMOKE_NORMAL,
	FLAME,
	PORTAL,
	HEART,
	SNOWBALL,
	ITEM_CRACK,
	BLOCK_DUST,
	SMOKE_LARGE,
	SUSPENDED,
	LAVA,
	DRIP_WATER,
	DRIP_LAVA,
	REDSTONE,
	TOWN_AURA,
	SPELL_WITCH,
	/** What a packet of an unknown kind shows. */
	BARRIER,
	/** Bone meal's green sparks. */
	VILLAGER_HAPPY,
	// the glyphs flying from a bookshelf to the enchanting table
	ENCHANTMENT_TABLE,
	/** A firework's spark. */
	FIREWORKS_SPARK;

	/** The kind's number in the particle packet. */
	public int getId(Object[] args) {
		// The id is the ordinal, so adding or reordering constants changes the ids sent in
		// packets.
		return this.ordinal();
	}

	public static ParticleType byId(Object[] args) {
		int id = (Integer) args[0];
		// An id out of range gives null rather than throwing.
		return id >= 0 && id < values().length ? values()[id] : null;
	}

	/** How many numbers the kind takes: an item's id and damage, a block's state. */
	public int getArgumentCount(Object[] args) {
		return this == ITEM_CRACK ? 2 : this == BLOCK_DUST ? 1 : 0;
	}
}
