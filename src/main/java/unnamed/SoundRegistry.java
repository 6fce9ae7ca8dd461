package unnamed;

// Achievements and statistics a player earns, kept with the player's statistics.
public class SoundRegistry {
	public static final Statistic ACHIEVEMENTS = new Statistic("all_lands_seen", null);
	public static final Statistic ENTER_END = new Statistic("game_won", null);
	public static final Statistic ENTER_END_START = new Statistic("far_reached", null);
	public static final Statistic ENTER_END_ADVANCEMENT = new Statistic("gate_entered", null);
	public static final Statistic BREED_PLAYER = new Statistic("animals_paired", null);
	public static final Statistic TRADE = new Statistic("trade", null);
	public static final Statistic DEATHS = new Statistic("deaths", null);
	public static final Statistic TIME_SINCE_DEATH = new Statistic("time_alive", null);
	public static final Statistic FISH_CAUGHT = new Statistic("fish_landed", null);
	public static final Statistic JUNK_FISHED = new Statistic("rubbish_landed", null);
	public static final Statistic TREASURE_FISHED = new Statistic("riches_landed", null);
	// the award for taking a brewed potion (FurnaceMenu); its id is not in the files
	public static final Statistic sound = new Statistic("", null);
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
	// the furnace's awards for taking iron and cooked fish out; their ids are not in the files
	public static final Statistic ACQUIRE_IRON = new Statistic("", null);
	public static final Statistic COOK_FISH = new Statistic("", null);

	// the achievements, drawn on the achievements map (MapScreen) from the first one; its id is not in the files
	public static final Sound root = new Sound(null);
	public static final java.util.List<Sound> entries = new java.util.ArrayList<Sound>(java.util.Arrays.asList(root));
	// the map's extent in columns and rows
	public static int minColumn;
	public static int minRow;
	public static int maxColumn;
	public static int maxRow;
}
