package unnamed;

// The settings of a flat world as its generator string gives them: "version;layers;biome;features".
public class BiomeLookup {
	private int biomeId = 1;

	// args: generator string
	public static BiomeLookup parse(Object[] args) {
		String text = (String) args[0];
		BiomeLookup lookup = new BiomeLookup();
		// A limit of -1 keeps empty fields, so "3;;" still has three parts. A null string has no
		// parts and keeps the default biome.
		String[] parts = text == null ? new String[0] : text.split(";", -1);
		if (parts.length > 2) {
			try {
				lookup.biomeId = Integer.parseInt(parts[2].trim());
			} catch (NumberFormatException e) {
				// keep the default biome
			}
		}
		return lookup;
	}

	public int getBiomeId(Object[] args) {
		return this.biomeId;
	}
}
