package unnamed;

/** The two kinds of light a block position holds, with the level each has where nothing is stored. */
public enum BlockShape {
	/**
	 * Unstored sky light reads as 15, unstored block light as 0.
	 */
	SKY(15),
	BLOCK(0);

	public final int defaultLightValue;

	BlockShape(int defaultLightValue) {
		this.defaultLightValue = defaultLightValue;
	}
}
