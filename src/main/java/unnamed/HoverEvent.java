package unnamed;

// What hovering a chat component shows.
public class HoverEvent {
	private final Action action;
	private final Component value;

	public HoverEvent(Action action, Component value) {
		this.action = action;
		this.value = value;
	}

	@Override
	public String toString() {
		// value must not be null.
		return this.value.getUnformattedText();
	}

	public enum Action {
		SHOW_ITEM
	}
}
