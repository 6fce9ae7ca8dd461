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
	DRIP_LAVA
}
