package unnamed;

// Achievements and statistics a player earns, kept with the player's statistics.
public class SoundRegistry {
	public static final Statistic ACHIEVEMENTS = new Statistic("explore_all_biomes", null);
	public static final Statistic ENTER_END = new Statistic("win_game", null);
	public static final Statistic ENTER_END_START = new Statistic("enter_end", null);
	public static final Statistic ENTER_END_ADVANCEMENT = new Statistic("enter_portal", null);
	public static final Statistic BREED_PLAYER = new Statistic("breed_animals", null);
	public static final Statistic TRADE = new Statistic("trade", null);
	public static final Statistic DEATHS = new Statistic("deaths", null);
	public static final Statistic TIME_SINCE_DEATH = new Statistic("time_since_death", null);
	public static final Statistic FISH_CAUGHT = new Statistic("fish_caught", null);
	public static final Statistic JUNK_FISHED = new Statistic("junk_fished", null);
	public static final Statistic TREASURE_FISHED = new Statistic("treasure_fished", null);
	// the crafting awards; their ids are not in the files
	public static final Statistic firstBlockCrafted = new Statistic("", null);
	public static final Statistic toolCrafted = new Statistic("", null);
	public static final Statistic secondBlockCrafted = new Statistic("", null);
	public static final Statistic firstItemCrafted = new Statistic("", null);
	public static final Statistic secondItemCrafted = new Statistic("", null);
	public static final Statistic nonWoodToolCrafted = new Statistic("", null);
	public static final Statistic walkingCreatureCrafted = new Statistic("", null);
	public static final Statistic thirdBlockCrafted = new Statistic("", null);
	public static final Statistic fourthBlockCrafted = new Statistic("", null);
	public static final Statistic variantItemCrafted = new Statistic("", null);
}
