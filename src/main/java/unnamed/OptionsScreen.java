package unnamed;

import java.io.IOException;

/** The screen of the game's options: a slider or a choice for each setting, the video settings, the resource packs, and back. */
public class OptionsScreen extends ScreenBuilder {
	private TooltipHandler tooltips;

	public OptionsScreen(Screen2 parent) {
		super(parent, "Settings");
	}

	@Override
	public void initGui(Object... args) {
		this.tooltips = new TooltipHandler(this);
		Container.Setting[] settings = Container.Setting.values();
		for (int i = 0; i < settings.length; i++) {
			Container.Setting setting = settings[i];
			// Two columns 160 px apart, with a new row every 24 px. Setting 3 gives x = width/2 +
			// 5 and y = height/6 + 12.
			int x = this.width / 2 - 155 + i % 2 * 160;
			int y = this.height / 6 - 12 + 24 * (i / 2);
			String text = this.game.settings.getDisplayString(setting);
			// Sliders for slider settings; the rest get a button that cycles the value on each
			// click.
			this.buttons.add(setting.isSlider() ? new StyledBox(i, x, y, setting) : new ThemedTextureWidget(i, x, y, setting, text));
		}
		this.buttons.add(new Button(101, this.width / 2 - 155, this.height - 64, 150, 20, "Display"));
		this.buttons.add(new Button(102, this.width / 2 + 5, this.height - 64, 150, 20, "Packs"));
		super.initGui();
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		Button button = (Button) args[0];
		// Setting buttons are recognised by type rather than id, since their ids are just list
		// indices.
		if (button instanceof ThemedTextureWidget) {
			Container.Setting setting = ((ThemedTextureWidget) button).getSetting();
			this.game.settings.cycle(setting);
			button.displayString = this.game.settings.getDisplayString(setting);
			if (setting == Container.Setting.GUI_SCALE) {
				// lays the screen out again at the new scale, which the picture already takes on the next frame
				this.game.resize(this.game.displayWidth, this.game.displayHeight);
			}
		} else if (button.id == 101) {
			this.game.displayScreen(new Object[]{new VideoSettingsScreen(this, this.game.settings)});
		} else if (button.id == 102) {
			this.game.displayScreen(new Object[]{new PackScreen(this)});
		} else {
			super.actionPerformed(args);
		}
	}

	@Override
	public void onGuiClosed(Object... args) {
		// The settings are saved each time this screen closes.
		this.game.settings.save();
	}

	@Override
	public void drawScreen(Object... args) {
		super.drawScreen(args);
		// Hover is checked after drawing, at the mouse position args[0], args[1].
		this.tooltips.updateHover(new Object[]{args[0], args[1], this.buttons});
	}
}
