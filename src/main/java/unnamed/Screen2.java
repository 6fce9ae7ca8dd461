package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** A screen: its buttons, drawn over the window at the scaled size, and the input the game hands it. */
public class Screen2 extends ClientFlags {
	protected GameContext game;
	public int width;
	public int height;
	protected List<Button> buttons = new ArrayList<>();
	protected FontRenderer fontRenderer;
	private Button selectedButton;

	/** Called by the game when the screen opens or the window changes size. */
	public void setWorldAndResolution(GameContext game, double width, double height) {
		this.game = game;
		this.fontRenderer = game.fontRenderer;
		// The casts truncate, so a scaled width of 427.5 becomes 427.
		this.width = (int) width;
		this.height = (int) height;
		// Cleared first so that a resize doesn't add a second set of buttons.
		this.buttons.clear();
		this.initGui();
	}

	public void initGui(Object... args) {
	}

	public void updateScreen(Object... args) {
	}

	public void onGuiClosed(Object... args) {
	}

	public boolean pausesGame(Object... args) {
		return true;
	}

	public void drawScreen(Object... args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		for (Button button : this.buttons) {
			button.render(new Object[]{this.game, mouseX, mouseY});
		}
	}

	public void drawDefaultBackground(Object... args) {
		drawRect(new Object[]{0, 0, this.width, this.height, 0xC0101010});
	}

	// tint: the background behind the screen
	public void setAlpha(Object... args) {
		this.drawDefaultBackground();
	}

	// lines, x, y: the lines beside the mouse
	public void drawList(Object... args) {
		// The first line sits 12 above and 12 right of the mouse, and each later line one font
		// line lower.
		int y = (Integer) args[2] - 12;
		for (Object line : (java.util.List<?>) args[0]) {
			this.fontRenderer.drawString(new Object[]{String.valueOf(line), (float) (Integer) args[1] + 12, (float) y, 0xFFFFFF, true});
			y += this.fontRenderer.lineHeight;
		}
	}

	// result, id: the answer of a confirm screen opened by this one
	public void confirmClicked(Object[] args) {
	}

	/** Hands the window's queued mouse and key events to the screen. */
	public void handleInput(Object... args) throws IOException {
		// All queued mouse events are handled before any key event, so their interleaving is lost.
		while (Mouse.next()) {
			this.handleMouseInput();
		}
		while (Keyboard.next()) {
			this.handleKeyboardInput();
		}
	}

	public void handleMouseInput(Object... args) throws IOException {
		// Window pixels become screen units. For example, 854 pixels wide at width 427 turns x 200
		// into 100.
		int mouseX = Mouse.getEventX() * this.width / this.game.displayWidth;
		// LWJGL counts y from the bottom. For example, at height 240 over 480 pixels, event y 0
		// becomes 239.
		int mouseY = this.height - Mouse.getEventY() * this.height / this.game.displayHeight - 1;
		int button = Mouse.getEventButton();
		// A press carries a button. A release carries one with its state false, and a plain move
		// carries -1.
		if (Mouse.getEventButtonState()) {
			this.heldButton = button;
			this.heldSince = GameContext.getSystemTime();
			this.mouseClicked(new Object[]{mouseX, mouseY, button});
		} else if (button != -1) {
			this.heldButton = -1;
			this.mouseReleased(new Object[]{mouseX, mouseY, button});
		} else if (this.heldButton != -1) {
			// A move counts as a drag only while a button is down. The last argument is the time
			// since it was pressed.
			this.mouseClickMove(new Object[]{mouseX, mouseY, this.heldButton, GameContext.getSystemTime() - this.heldSince});
		}
	}

	// the button held down and since when: a move while it is held drags
	private int heldButton = -1;
	private long heldSince;

	// x, y, button, time held: the mouse moved with a button down
	protected void mouseClickMove(Object... args) {
	}

	// stack, x, y: the stack's name beside the mouse
	protected void drawTooltip(Object... args) {
		String name = ((ItemStack) args[0]).getDisplayName();
		int x = (Integer) args[1] + 12;
		int y = (Integer) args[2] - 12;
		drawRect(new Object[]{x - 3, y - 3, x + this.fontRenderer.getStringWidth(new Object[]{name}) + 3, y + 11, 0xF0100010});
		this.fontRenderer.drawString(new Object[]{name, (float) x, (float) y, 0xFFFFFF, true});
	}

	public void handleKeyboardInput(Object... args) throws IOException {
		if (Keyboard.getEventKeyState()) {
			// Only key presses reach keyTyped; releases are dropped.
			this.keyTyped(new Object[]{(int) Keyboard.getEventCharacter(), Keyboard.getEventKey()});
		}
	}

	protected void keyTyped(Object... args) throws IOException {
		int keyCode = (Integer) args[1];
		if (keyCode == Keyboard.KEY_ESCAPE) {
			// Escape closes the screen by showing none.
			this.game.displayScreen(new Object[]{null});
		}
	}

	protected void mouseClicked(Object... args) throws IOException {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		int mouseButton = (Integer) args[2];
		if (mouseButton == 0) {
			// The list is copied because actionPerformed may clear and rebuild the buttons. Every
			// button under the mouse acts, and the last one stays selected.
			for (Button button : new ArrayList<>(this.buttons)) {
				if (button.mousePressed(this.game, mouseX, mouseY)) {
					this.selectedButton = button;
					this.actionPerformed(new Object[]{button});
				}
			}
		}
	}

	public void mouseReleased(Object... args) {
		// Only a release of the left button ends the press.
		if (this.selectedButton != null && (Integer) args[2] == 0) {
			this.selectedButton.mouseReleased(args[0], args[1]);
			this.selectedButton = null;
		}
	}

	protected void actionPerformed(Object... args) throws IOException {
	}

	/** Sends what was typed as chat, and keeps it in the chat history. */
	public void sendChatMessage(Object... args) {
		String message = (String) args[0];
		// The message enters the history before it is sent.
		this.game.ingameGui.getChatHud().addToHistory(new Object[]{message});
		this.game.player.sendChatMessage(message);
	}

	/** Puts text into the screen's input line; a screen without one ignores it. */
	protected void setInputText(Object... args) {
	}

	/** A click on a chat component; the components here carry no click action, so nothing is done. */
	protected boolean handleComponentClick(Object... args) {
		return false;
	}

	protected void drawComponentHover(Component component, int mouseX, int mouseY) {
		HoverEvent hover = component.getStyle().getHoverEvent();
		if (hover != null) {
			String text = hover.toString();
			drawRect(new Object[]{mouseX + 8, mouseY - 12, mouseX + 12 + this.fontRenderer.getStringWidth(new Object[]{text}), mouseY, 0xF0100010});
			this.fontRenderer.drawString(new Object[]{text, (float) (mouseX + 10), (float) (mouseY - 10), -1});
		}
	}

	public static boolean isCtrlDown(Object... args) {
		return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
	}

	public static boolean isShiftDown(Object... args) {
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	private static boolean isAltDown() {
		return Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU);
	}

	private static boolean isCtrlKey(int keyCode, int key) {
		// The key counts only with Ctrl held and neither Shift nor Alt, so Ctrl+Shift+V is not
		// paste.
		return keyCode == key && isCtrlDown() && !isShiftDown() && !isAltDown();
	}

	public static boolean isCutKey(Object... args) {
		return isCtrlKey((Integer) args[0], Keyboard.KEY_X);
	}

	public static boolean isPasteKey(Object... args) {
		return isCtrlKey((Integer) args[0], Keyboard.KEY_V);
	}

	public static boolean isCopyKey(Object... args) {
		return isCtrlKey((Integer) args[0], Keyboard.KEY_C);
	}

	public static boolean isSelectAllKey(Object... args) {
		return isCtrlKey((Integer) args[0], Keyboard.KEY_A);
	}

	public static String getClipboard(Object... args) {
		try {
			// Any failure, such as no text on the clipboard or no clipboard at all, gives "".
			return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return "";
		}
	}

	public static void setClipboard(Object... args) {
		try {
			StringSelection selection = new StringSelection((String) args[0]);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
		} catch (Exception e) {
			// no clipboard on this display
		}
	}
}
