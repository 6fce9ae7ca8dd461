package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A piece of chat text with its style, followed by the components appended to it. */
public class Component implements Iterable<Component> {
	private final Style style = new Style();
	protected final List<Component> siblings = new ArrayList<>();

	public Style getStyle(Object... args) {
		return this.style;
	}

	public Component appendComponent(Component component) {
		this.siblings.add(component);
		return this;
	}

	public Component appendText(Object... args) {
		return this.appendComponent(new ColorComponent((String) args[0]));
	}

	// {component}
	public Component append(Object... args) {
		return this.appendComponent((Component) args[0]);
	}

	/** This component's own text, without its siblings. */
	public String getText(Object... args) {
		return "";
	}

	public String getUnformattedText(Object... args) {
		StringBuilder text = new StringBuilder();
		for (Component component : this) {
			text.append(component.getText());
		}
		return text.toString();
	}

	/** The text with the formatting codes of each part's style before it. */
	public String getFormattedText(Object... args) {
		StringBuilder text = new StringBuilder();
		for (Component component : this) {
			text.append(component.getStyle().getFormattingCode()).append(component.getText()).append(ChatColor.RESET);
		}
		return text.toString();
	}

	/** This component, then each sibling with its own siblings. */
	@Override
	public Iterator<Component> iterator() {
		List<Component> all = new ArrayList<>();
		all.add(this);
		for (Component sibling : this.siblings) {
			for (Component component : sibling) {
				all.add(component);
			}
		}
		return all.iterator();
	}
}
