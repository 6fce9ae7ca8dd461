package unnamed;

// The kinds of wood, numbered by their metadata.
public enum WoodType {
	OAK,
	SPRUCE,
	BIRCH,
	JUNGLE,
	ACACIA,
	DARK_OAK;

	// Answers the guard some block code reads before its branches: present, so each branch runs in full.
	public static final FlagHolder holder = new FlagHolder();
	public static final FlagHolder current = holder;

	/**
	 * Both getters give the ordinal, so the order of the constants is the stored metadata.
	 */
	public int getMetadata(Object[] args) {
		return this.ordinal();
	}

	public int getMeta(Object[] args) {
		return this.ordinal();
	}

	// the colour it shows on a map: the woods' map colours are in no file, so all show the plain one
	public MapColor getMapColor(Object[] args) {
		return MapColor.PLAIN;
	}

	// the name of the kind in item names: hidden in the files, so empty
	public String getTranslationKey(Object[] args) {
		return "";
	}

	/**
	 * Both return the holder's own array, not a copy, and it starts empty, not null.
	 */
	public static int[] getLockState() {
		return holder.getFlags();
	}

	public static int[] flags() {
		return holder.getFlags();
	}

	public static WoodType byMetadata(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Metadata out of range, negatives included, gives OAK instead of throwing.
		return meta >= 0 && meta < values().length ? values()[meta] : OAK;
	}

	public static class FlagHolder {
		private int[] flags = new int[0];

		public int[] getFlags() {
			return this.flags;
		}

		/**
		 * Any array is kept as given, null included, and getFlags returns it.
		 */
		public void setFlags(int[] flags) {
			this.flags = flags;
		}
	}
}
