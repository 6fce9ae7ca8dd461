package unnamed;

/** A chat component that holds plain text. */
public class ColorComponent extends Component {
	private final String text;

	public ColorComponent(String text) {
		this.text = text;
	}

	public String getText(Object... args) {
		StringBuilder text = new StringBuilder(this.text);
		for (Component sibling : this.siblings) {
			if (sibling instanceof ColorComponent) {
				text.append(((ColorComponent) sibling).getText());
			}
		}
		return text.toString();
	}
}
