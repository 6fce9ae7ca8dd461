package unnamed;

// A colour a material shows on maps, known by its palette index.
public class MapColor {
	public static final MapColor DIRT = new MapColor(0);
	public static final MapColor ANY = new MapColor(1);
	public static final MapColor HEAVY = new MapColor(2);
	public static final MapColor DENSE = new MapColor(3);
	public static final MapColor LIGHT = new MapColor(4);
	public static final MapColor PALE = new MapColor(5);
	public static final MapColor WARM = new MapColor(6);
	public static final MapColor BASIC = new MapColor(7);
	public static final MapColor BLOCK = new MapColor(8);
	public static final MapColor YIELD = new MapColor(9);
	public static final MapColor KEY = new MapColor(10);
	public static final MapColor DARK = new MapColor(11);
	public static final MapColor ACCENT = new MapColor(12);
	public static final MapColor ZONE = new MapColor(13);
	public static final MapColor ROOT = new MapColor(14);
	public static final MapColor BIRCH_LOG_SIDE = new MapColor(15);
	public static final MapColor BROWN = new MapColor(16);
	public static final MapColor RED = new MapColor(17);
	public static final MapColor SAND = new MapColor(18);
	/**
	 * FOLIAGE and PLAIN are the same objects as BASIC and ANY, so == finds them equal; the next
	 * new index carries on at 19.
	 */
	public static final MapColor FOLIAGE = BASIC;
	public static final MapColor PLAIN = ANY;
	public static final MapColor HONEY = new MapColor(19);
	public static final MapColor LOG_BLOCK = new MapColor(20);
	public static final MapColor STONE = new MapColor(21);
	public static final MapColor BARK = new MapColor(22);
	public static final MapColor QUARTZ = new MapColor(23);
	public static final MapColor portalColor = new MapColor(24);
	public static final MapColor FLAME = new MapColor(25);

	/**
	 * MapColor has no equals, so two colours are equal only when they are the same object.
	 */
	private final int index;
	// the colour's RGB value: no file gives the palette's colours, so each is a plain white, which leaves a tinted image as it is
	public final int colorValue = 0xFFFFFF;

	/**
	 * Private, so the constants are the only colours there are.
	 */
	private MapColor(int index) {
		this.index = index;
	}
}
