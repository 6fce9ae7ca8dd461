package unnamed;

/** The fonts the client's HUD and panel draw with, by name: every name is hidden, so each is the game's own font. */
public final class Fonts {
	public static FontRenderer create(String name) {
		// The name is ignored; every call gives the same renderer from the game context.
		return GameContext.getInstance().fontRenderer;
	}

	public static FontRenderer get(Object... args) {
		return create((String) args[0]);
	}

	public static FontRenderer getFontRenderer(String name) {
		return create(name);
	}
}
