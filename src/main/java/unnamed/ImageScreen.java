/*
 * Container screen pairing a PlayerInventory with a second Inventory. It draws one centered name
 * and one lower-left name over a centered background texture. Text colors come from colorValue,
 * which turns a caller-supplied id and key into a cache slot. The static block fills packedColors
 * and titleImage once at class initialization and rethrows any failure unchecked through
 * sneakyThrow.
 */
package unnamed;

public class ImageScreen extends SlotDragPanel {
	
	private final PlayerInventory context;
	public Inventory player;
	
	public ImageScreen(PlayerInventory context, Inventory player) {
		super(new InventoryContainer(context, player, (Player2) context.player));
		this.context = context;
		this.player = player;
	}
	
	@Override
	protected void drawForeground(Object[] uninstrumented) {
		int mouseX = (int)uninstrumented[0];
		int mouseY = (int)uninstrumented[1];
		String title = player.getName(new Object[0]);
		// The first name is centered in the panel, with x equal to half of slotWidth minus half
		// the text width, at y 6.
		fontRenderer.drawStringInt(new Object[] {title, slotWidth / 2 - fontRenderer.getStringWidth(new Object[] {title}) / 2, 6, colorValue(28183, 1839084838505041165L)});
		// slotHeight - 96 + 2 places the second name 94 pixels above the panel's bottom edge, at x
		// 8.
		fontRenderer.drawStringInt(new Object[] {context.getName(new Object[0]), 8, slotHeight - 96 + 2, colorValue(19385, 2291981586161559714L)});
	}
	
	@Override
	protected void drawBackgroundLayer(Object[] uninstrumented) {
		float f = (float)uninstrumented[0];
		int mouseX = (int)uninstrumented[1];
		int mouseY = (int)uninstrumented[2];
		GlStateManager.color(new Object[] {1.0f, 1.0f, 1.0f, 1.0f});
		game.getTextureManager(new Object[0]).bindTexture(new Object[] {titleImage});
		// These are the centering offsets, so width 400 and slotWidth 176 give i = 112.
		int i = (width - slotWidth) / 2;
		int j = (height - slotHeight) / 2;
		drawTexturedRect(new Object[] {i, j, 0, 0, slotWidth, slotHeight});
	}
	
	// Decodes a packed int constant on first use and caches it
	private static int colorValue(int id, long key) {
		// The index has to land on 0 or 1 because packedColors and colorCache each have two
		// entries, and the same key both selects the slot and unmasks the stored long.
		int index = id ^ (int) (key & 0x7fffL) ^ 0x231a;
		if (colorCache[index] == null) {
			colorCache[index] = (int) (packedColors[index] ^ key);
		}
		return colorCache[index];
	}
	
	/**
	 * The unchecked cast to T lets a checked exception escape without a throws clause, and the
	 * RuntimeException return type exists only so callers can write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	private static final ResourceLocation titleImage;
	private static final long[] packedColors;
	private static final Integer[] colorCache;
	
	static {
		try {
			// Every 8-byte chunk of the packed string yields one long, masked with the key
			long key = 3883959265390822640L;
			long[] values = new long[2];
			int index = 0;
			String packed = "";
			int packedLength = "".length();
			int offset = 0;
			while (offset < packedLength) { // stops where the data ends
				int start = offset;
				offset += 8;
				byte[] bytes = packed.substring(start, offset).getBytes("");
				values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
			}
			packedColors = values;
			colorCache = new Integer[2];
			titleImage = new ResourceLocation("");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
}
