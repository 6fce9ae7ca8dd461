package unnamed;

// The clay lands' kind of biome (the clay land and its plateaus): the shore layer BiomeRuleLayer knows them by this class.
public class MesaBiome extends Biome2 {
	/**
	 * Passes the id and name on unchanged; the class adds only its type.
	 */
	public MesaBiome(int id, String name) {
		super(id, name);
	}
}
