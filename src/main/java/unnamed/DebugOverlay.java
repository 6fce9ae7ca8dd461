package unnamed;

/** Debug lines in the top left corner: memory in use and the window size. */
public class DebugOverlay extends Environment {
	private final GameContext game;

	public DebugOverlay(GameContext game) {
		this.game = game;
	}

	public void render(Object... args) {
		Runtime runtime = Runtime.getRuntime();
		// 1048576 is 1024 * 1024, so byte counts show as MiB: 300,000,000 bytes in use shows as
		// 286.
		long used = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
		long max = runtime.maxMemory() / 1048576L;
		String[] lines = {"Memory: " + used + "/" + max + " MB", "Window: " + this.game.displayWidth + "x" + this.game.displayHeight};
		FontRenderer font = this.game.fontRenderer;
		int y = 2;
		for (String line : lines) {
			int width = font.getStringWidth(new Object[]{line});
			// The backing box starts one pixel left of and above the text and ends one pixel past
			// its right edge.
			this.drawRect(new Object[]{1, y - 1, 2 + width + 1, y + font.lineHeight - 1, 0x90505050});
			font.drawStringWithShadow(new Object[]{line, 2.0F, (float) y, 0xE0E0E0});
			y += font.lineHeight;
		}
	}
}
