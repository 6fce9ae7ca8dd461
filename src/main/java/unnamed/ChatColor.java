package unnamed;

/** Formatting codes that the font renderer reads after the section sign. */
public enum ChatColor {
	DARK_PURPLE('5'),
	GRAY('7'),
	DARK_GRAY('8'),
	BLUE('9'),
	GREEN('a'),
	YELLOW('e'),
	RED('c'),
	WHITE('f'),
	BOLD('l'),
	UNDERLINE('n'),
	ITALIC('o'),
	RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + this.code;
	}
}
