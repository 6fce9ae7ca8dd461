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
		// Colour code first, then the italic code; with neither set the result is an empty string.
		return (this.color == null ? "" : this.color.toString()) + (this.italic ? ChatColor.ITALIC.toString() : "");
	}

	public Style copy(Object... args) {
		Style copy = new Style();
		// The hover event object is shared with the original, not copied.
		copy.hoverEvent = this.hoverEvent;
		copy.color = this.color;
		copy.italic = this.italic;
		return copy;
	}

	public Style setItalic(boolean italic) {
		this.italic = italic;
		return this;
	}

	/** A style as JSON and back: its italic flag (the colour's name is the chat enum's). */
	public static class Serializer implements com.google.gson.JsonSerializer<Style>, com.google.gson.JsonDeserializer<Style> {
		@Override
		public com.google.gson.JsonElement serialize(Style style, java.lang.reflect.Type type, com.google.gson.JsonSerializationContext context) {
			com.google.gson.JsonObject json = new com.google.gson.JsonObject();
			// Only the italic flag is written; the hover event and colour are not part of the
			// JSON.
			json.addProperty("italic", style.italic);
			return json;
		}

		@Override
		public Style deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type type, com.google.gson.JsonDeserializationContext context) {
			// Input that is not an object, or has no "italic", reads as not italic; colour and
			// hover start unset.
			return new Style().setItalic(json.isJsonObject() && json.getAsJsonObject().has("italic") && json.getAsJsonObject().get("italic").getAsBoolean());
		}
	}
}
