package unnamed;

// The jungle's kind of biome (the jungle, its hills and edge): the shore layer BiomeRuleLayer knows them by this class.
public class ForestBiome2 extends Biome2 {
	public ForestBiome2(int id, String name) {
		// Adds nothing; the class itself marks the kind.
		super(id, name);
	}
}
