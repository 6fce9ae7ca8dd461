package unnamed;

// The screen the shader settings' options button opens: the chosen pack's options, and a button back to the settings.
public class GuiOptionWarningScreen extends ScreenBuilder {
	public GuiOptionWarningScreen(Screen2 parent, Container settings) {
		super(parent, "Pack options");
	}

	@Override
	public void drawScreen(Object... args) {
		super.drawScreen(args);
		// The first option line is at y 35, and each next one is 12 pixels lower. It is drawn
		// after super, so it lies over the screen.
		int y = 35;
		for (MatrixHelper option : ColorHelper.packOptions) {
			// Centred on the screen, in white.
			this.drawCenteredString(new Object[]{this.fontRenderer, option.getName(new Object[0]) + ": " + option.getMappedName(new Object[0]), this.width / 2, y, 0xFFFFFF});
			y += 12;
		}
	}
}
