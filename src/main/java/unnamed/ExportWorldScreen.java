package unnamed;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

/** The preset of a flat world: its generator options as text, handed back to the create-world screen on done. */
public class ExportWorldScreen extends Screen2 {
	private final CreateWorldScreen parent;
	private final String options;
	private final String title;
	private EditableText optionsField;

	public ExportWorldScreen(CreateWorldScreen parent, String options) {
		this(parent, options, "Flat world layers");
	}

	protected ExportWorldScreen(CreateWorldScreen parent, String options, String title) {
		this.parent = parent;
		this.options = options;
		this.title = title;
	}

	@Override
	public void initGui(Object... args) {
		// Held keys repeat in the field; onGuiClosed turns this off again, so the two calls are
		// paired.
		Keyboard.enableRepeatEvents(true);
		this.optionsField = new EditableText(0, this.fontRenderer, this.width / 2 - 150, 60, 300, 20);
		// The text is capped at 1000 characters.
		this.optionsField.setMaxLength(1000);
		this.optionsField.insertText(new Object[]{this.options});
		this.optionsField.setFocused(true);
		this.buttons.add(new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, "Use these"));
		this.buttons.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, "Return"));
	}

	@Override
	public void updateScreen(Object... args) {
		this.optionsField.onTick(new Object[0]);
	}

	@Override
	public void onGuiClosed(Object... args) {
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		Button button = (Button) args[0];
		if (button.id == 0) {
			// Only "Use these" (id 0) writes the text back; "Return" leaves the parent unchanged,
			// and both go back.
			this.parent.worldFolder = this.optionsField.getText();
		}
		this.game.displayScreen(new Object[]{this.parent});
	}

	@Override
	protected void keyTyped(Object... args) throws IOException {
		// Escape goes back without saving, like "Return".
		if ((Integer) args[1] == Keyboard.KEY_ESCAPE) {
			this.game.displayScreen(new Object[]{this.parent});
		} else {
			// args[0] is the typed character; args[1] is the key code.
			this.optionsField.handleKeyPress(new Object[]{args[0], args[1]});
		}
	}

	@Override
	protected void mouseClicked(Object... args) throws IOException {
		// The buttons see the click first, then the field takes its focus from it.
		super.mouseClicked(args);
		this.optionsField.handleClick(new Object[]{args[0], args[1], args[2]});
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.drawCenteredString(new Object[]{this.fontRenderer, this.title, this.width / 2, 20, 0xFFFFFF});
		// Drawn after the title and before the buttons, which super draws.
		this.optionsField.draw();
		super.drawScreen(args);
	}
}
