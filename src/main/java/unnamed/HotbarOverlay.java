package unnamed;

/** The hotbar drawn when the player cannot use items: its frame, and the selected item's name above it. */
public class HotbarOverlay extends Environment {
	private final GameContext game;

	public HotbarOverlay(GameContext game) {
		this.game = game;
	}

	public void render(Object... args) {
		ScaleCalculator resolution = (ScaleCalculator) args[0];
		// The frame is 182 wide, so 91 less than the midpoint centres it. It is 22 tall and sits
		// on the bottom edge.
		int x = resolution.getWidth(new Object[0]) / 2 - 91;
		int y = resolution.getHeight(new Object[0]) - 22;
		// Resets the tint to white so an earlier colour does not carry over.
		GlState.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
		this.game.getTextureManager(new Object[0]).bindTexture(new Object[]{Environment.WIDGETS_TEXTURE});
		this.drawTexturedRect(new Object[]{x, y, 0, 0, 182, 22});
	}

	public void renderSelectedName(Object... args) {
		ScaleCalculator resolution = (ScaleCalculator) args[0];
		ItemStack stack = this.game.player.inventory.getCurrentItem(new Object[0]);
		// An empty hand draws no name.
		if (stack != null) {
			String name = stack.getDisplayName();
			FontRenderer font = this.game.fontRenderer;
			int x = (resolution.getWidth(new Object[0]) - font.getStringWidth(new Object[]{name})) / 2;
			// 35 pixels up, which clears the 22-pixel bar.
			int y = resolution.getHeight(new Object[0]) - 35;
			font.drawStringWithShadow(new Object[]{name, (float) x, (float) y, 0xFFFFFF});
		}
	}
}
