package unnamed;

/** How a chat component looks and what hovering it shows. */
public class Style {
	private HoverEvent hoverEvent;
	private ChatColor color;
	private boolean italic;

	public HoverEvent getHoverEvent(Object... args) {
		return this.hoverEvent;
	}

	public Style setHoverEvent(HoverEvent hoverEvent) {
		this.hoverEvent = hoverEvent;
		return this;
	}

	public Style setColor(ChatColor color) {
		this.color = color;
		return this;
	}

	/** The formatting codes that draw text in this style. */
	public String getFormattingCode(Object... args) {
		return (this.color == null ? "" : this.color.toString()) + (this.italic ? ChatColor.ITALIC.toString() : "");
	}

	public Style copy(Object... args) {
		Style copy = new Style();
		copy.hoverEvent = this.hoverEvent;
		copy.color = this.color;
		copy.italic = this.italic;
		return copy;
	}

	public Style setItalic(boolean italic) {
		this.italic = italic;
		return this;
	}
}
