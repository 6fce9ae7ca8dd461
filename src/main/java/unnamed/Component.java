package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A piece of chat text with its style, followed by the components appended to it. */
public class Component {
	private final Style style = new Style();
	protected final List<Component> siblings = new ArrayList<>();

	public Style getStyle(Object... args) {
		return this.style;
	}

	public Component appendComponent(Component component) {
		this.siblings.add(component);
		return this;
	}

	public Component appendText(String text) {
		return this.appendComponent(new ColorComponent(text));
	}
}
