package unnamed;

// A line of chat text sent to a player.
public class Text2 extends NamedInfo {
	/**
	 * Only hands the text to NamedInfo.
	 */
	public Text2(String text) {
		super(text);
	}
}
