package unnamed;

import org.lwjgl.input.Keyboard;

/** A key binding of the options: a key code, pressed or not. */
public class KeyInput {
	private final int keyCode;

	public KeyInput(int keyCode) {
		this.keyCode = keyCode;
	}

	public int getKeyCode(Object... args) {
		return this.keyCode;
	}

	public boolean isActive(Object... args) {
		// A code of zero or less never counts as down. No key is down before the LWJGL keyboard
		// has been created.
		return this.keyCode > 0 && Keyboard.isCreated() && Keyboard.isKeyDown(this.keyCode);
	}

	public static boolean isKeyDown(Object... args) {
		return ((KeyInput) args[0]).isActive();
	}
}
