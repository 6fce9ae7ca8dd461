package unnamed;

import java.io.IOException;
import java.util.List;

import org.lwjgl.input.Keyboard;

/** A plain screen to add a server to the list: its name and its address (host:port) typed in, Tab moves between them. */
public class AddServerScreen extends Screen2 {
	private final ServerSelectScreen parent;
	private EditableText nameField;
	private EditableText addressField;

	/** The saved server edited, or -1 for a new one. */
	private final int index;

	public AddServerScreen(ServerSelectScreen parent) {
		this(parent, -1);
	}

	public AddServerScreen(ServerSelectScreen parent, int index) {
		this.parent = parent;
		this.index = index;
	}

	@Override
	public void initGui(Object... args) {
		// Key repeat stays on while this screen is open and is turned off in onGuiClosed.
		Keyboard.enableRepeatEvents(true);
		this.buttons.clear();
		this.buttons.add(new Button(0, this.width / 2 - 100, this.height - 64, "Add"));
		this.buttons.add(new Button(1, this.width / 2 - 100, this.height - 40, "Cancel"));
		this.nameField = new EditableText(2, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
		this.nameField.setFocused(new Object[]{true});
		this.addressField = new EditableText(3, this.fontRenderer, this.width / 2 - 100, 100, 200, 20);
		// Add starts disabled. Editing an existing entry fills both fields from the saved list and
		// enables it.
		this.buttons.get(0).enabled = false;
		if (this.index >= 0) {
			// The index must be within the saved list; otherwise get throws
			// IndexOutOfBoundsException.
			String[] server = ServerSelectScreen.loadServers(this.game.gameDir).get(this.index);
			this.nameField.insertText(new Object[]{server[0]});
			this.addressField.insertText(new Object[]{server[1]});
			this.buttons.get(0).enabled = true;
		}
	}

	@Override
	public void onGuiClosed(Object... args) {
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void keyTyped(Object... args) throws IOException {
		int keyCode = (Integer) args[1];
		if (keyCode == Keyboard.KEY_TAB) {
			// Tab flips the name field, and the address field takes the opposite, so exactly one
			// of them holds focus.
			this.nameField.setFocused(new Object[]{!this.nameField.isFocused(new Object[0])});
			this.addressField.setFocused(new Object[]{!this.nameField.isFocused(new Object[0])});
		} else if (this.nameField.isFocused(new Object[0])) {
			this.nameField.handleKeyPress(new Object[]{args[0], keyCode});
		} else if (this.addressField.isFocused(new Object[0])) {
			this.addressField.handleKeyPress(new Object[]{args[0], keyCode});
		}
		// This is checked after every key, Tab included. Add needs a non-empty name and an address
		// containing ':', so a host with no port keeps it disabled.
		this.buttons.get(0).enabled = !this.nameField.getText().isEmpty() && this.addressField.getText().contains(":");
		// Enter acts as Add, but only when Add is enabled.
		if ((keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) && this.buttons.get(0).enabled) {
			this.actionPerformed(new Object[]{this.buttons.get(0)});
		}
	}

	@Override
	protected void mouseClicked(Object... args) throws IOException {
		super.mouseClicked(args);
		this.nameField.handleClick(args);
		this.addressField.handleClick(args);
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		Button button = (Button) args[0];
		if (button.id == 0) {
			// The list is read again from disk at save time. The edited entry is replaced in
			// place, or a new one is appended.
			List<String[]> servers = ServerSelectScreen.loadServers(this.game.gameDir);
			String[] server = {this.nameField.getText(), this.addressField.getText()};
			if (this.index >= 0) {
				servers.set(this.index, server);
			} else {
				servers.add(server);
			}
			ServerSelectScreen.saveServers(this.game.gameDir, servers);
		}
		// Both Add and Cancel return to the parent screen.
		this.game.displayScreen(new Object[]{this.parent});
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.drawCenteredString(new Object[]{this.fontRenderer, "Add a server", this.width / 2, 15, 0xFFFFFF});
		this.drawString(new Object[]{this.fontRenderer, "Name", this.width / 2 - 100, 48, 0xA0A0A0});
		this.drawString(new Object[]{this.fontRenderer, "Address (host:port)", this.width / 2 - 100, 88, 0xA0A0A0});
		this.nameField.draw();
		this.addressField.draw();
		// The buttons are drawn after the labels and fields.
		super.drawScreen(args);
	}
}
