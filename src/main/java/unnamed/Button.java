package unnamed;

// A clickable button drawn from the widget texture with a centered label.
public class Button extends ClientFlags {
	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;
	// drawn as hovered while set
	public boolean highlighted;

	public Button(int id, int x, int y, String displayString) {
		// The default size is 200 by 20, the full width of one row of the widget texture.
		this(id, x, y, 200, 20, displayString);
	}

	public Button(int id, int x, int y, int width, int height, String displayString) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.displayString = displayString;
	}

	// soundHandler: the click's sound; no sound of it is built (as for every button), so nothing is handed on
	public void playPressEffect(Object... args) {
	}

	public int getWidth(Object... args) {
		return this.width;
	}

	// hovered: the row of the widget texture, 0 disabled, 1 normal, 2 hovered
	protected int getHoverOffset(Object... args) {
		// Disabled wins over hovered, so a disabled button never shows the hover row.
		boolean hovered = (Boolean) args[0];
		if (!this.enabled) {
			return 0;
		}
		return hovered ? 2 : 1;
	}

	// game, mouseX, mouseY
	public void render(Object... args) {
		GameContext game = (GameContext) args[0];
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		if (!this.visible) {
			return;
		}
		// The box includes x and y but not x + width or y + height. highlighted forces the hover
		// look even when the mouse is elsewhere.
		boolean hovered = this.highlighted || mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
		game.getTextureManager(new Object[0]).bindTexture(new Object[]{WIDGETS_TEXTURE});
		GlStateManager.enableTexture(new Object[0]);
		GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
		int row = this.getHoverOffset(hovered);
		GlStateManager.enableBlend(new Object[0]);
		// 770, 771, 1, 0 are GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO: colour is
		// blended by alpha.
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		// Rows start at v 46 and are 20 high (disabled 46, normal 66, hovered 86). The right half
		// is taken from u = 200 - width/2, so both ends of the 200-wide row show. For width 150
		// that is u 0..75 and u 125..200.
		this.drawTexturedRect(this.x, this.y, 0, 46 + row * 20, this.width / 2, this.height);
		this.drawTexturedRect(this.x + this.width / 2, this.y, 200 - this.width / 2, 46 + row * 20, this.width / 2, this.height);
		this.renderWidget(game, mouseX, mouseY);
		int color = 0xE0E0E0;
		if (!this.enabled) {
			color = 0xA0A0A0;
		} else if (hovered) {
			color = 0xFFFFA0;
		}
		// (height - 8) / 2 centres 8-pixel text; a height of 20 puts it 6 down.
		this.drawCenteredString(game.fontRenderer, this.displayString, this.x + this.width / 2, this.y + (this.height - 8) / 2, color);
	}

	// game, mouseX, mouseY: drawn over the button's background before its label (a slider's knob)
	protected void renderWidget(Object... args) {
	}

	// game, mouseX, mouseY: whether the click hit this button while it is enabled and shown
	public boolean mousePressed(Object... args) {
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		// This is the same box as the hover test, but highlighted does not count. args[0] is not
		// read.
		return this.enabled && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
	}

	// mouseX, mouseY
	public void mouseReleased(Object... args) {
	}
}
