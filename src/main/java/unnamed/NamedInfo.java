package unnamed;

/** A chat component of plain text. */
public class NamedInfo extends Component {
	private final String text;

	public NamedInfo(String text) {
		this.text = text;
	}

	public String getRawText(Object... args) {
		return this.text;
	}

	@Override
	public String getText(Object... args) {
		// The same text as getRawText, with no translation or formatting applied.
		return this.text;
	}
}
