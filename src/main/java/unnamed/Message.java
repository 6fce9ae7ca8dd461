package unnamed;

// Chat text given as a translation key and the values put into it.
public class Message extends Component {
	private final String key;
	private final Object[] params;

	public Message(String key, Object... params) {
		this.key = key;
		this.params = params;
	}

	/**
	 * Ignores its arguments and returns the stored array itself, so changes to it show in getText.
	 */
	public Object[] getArgs(Object... args) {
		return this.params;
	}

	public String getKey(Object... args) {
		return this.key;
	}

	@Override
	public String getText(Object... args) {
		Object[] values = new Object[this.params.length];
		for (int i = 0; i < this.params.length; i++) {
			// Nested components give their unformatted text, so their formatting is not carried
			// into this message.
			values[i] = this.params[i] instanceof Component ? ((Component) this.params[i]).getUnformattedText() : this.params[i];
		}
		return I18n.format(this.key, values);
	}
}
