package unnamed;

// The ore settings of a world's decoration: size, count and height range of each vein kind.
public class PaletteSource {
	public int fixedId = -1;
	public int dirtRadius = 33, dirtCount = 10, dirtMin = 0, dirtMax = 256;
	public int gravelRadius = 33, gravelCount = 8, gravelMin = 0, gravelMax = 256;
	public int graniteRadius = 33, graniteCount = 10, graniteMin = 0, graniteMax = 80;
	public int dioriteRadius = 33, dioriteCount = 10, dioriteMin = 0, dioriteMax = 80;
	public int andesiteRadius = 33, andesiteCount = 10, andesiteMin = 0, andesiteMax = 80;
	public int coalRadius = 17, coalCount = 20, coalMin = 0, coalMax = 128;
	public int ironRadius = 9, ironCount = 20, ironMin = 0, ironMax = 64;
	public int goldRadius = 9, goldCount = 2, goldMin = 0, goldMax = 32;
	public int redstoneRadius = 8, redstoneCount = 8, redstoneMin = 0, redstoneMax = 16;
	public int diamondRadius = 8, diamondCount = 1, diamondMin = 0, diamondMax = 16;
	public int lapisRadius = 7, lapisCount = 1, lapisMin = 0, lapisMax = 32;
	public int emeraldRadius = 3, emeraldCount = 0, emeraldMin = 4, emeraldMax = 32;

	// Makes the settings from a generator string; the settings of a plain world for now.
	public static class Factory {
		/**
		 * The generator string is ignored, so every factory gives the defaults. build returns the
		 * same object each time, so a change made to it shows in later builds of that factory.
		 */
		private final PaletteSource settings = new PaletteSource();

		// args: generator string
		public static Factory create(Object[] args) {
			return new Factory();
		}

		public PaletteSource build(Object[] args) {
			return this.settings;
		}
	}
}
