package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A piece of chat text with its style, followed by the components appended to it. */
public class Component implements Iterable<Component> {
	/**
	 * Shared by every caller; Serializer has no fields of its own.
	 */
	public static final Serializer SERIALIZER = new Serializer();
	private Style style = new Style();
	protected final List<Component> siblings = new ArrayList<>();

	public Style getStyle(Object... args) {
		return this.style;
	}

	// {style}
	public Component setStyle(Object... args) {
		this.style = (Style) args[0];
		return this;
	}

	public List<Component> getSiblings(Object... args) {
		return this.siblings;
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
		// The base type has no text of its own, so only its siblings add anything to the
		// unformatted or formatted text.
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
			// RESET after every part keeps one part's style from running into the next.
			text.append(component.getStyle().getFormattingCode()).append(component.getText()).append(ChatColor.RESET);
		}
		return text.toString();
	}

	/** This component, then each sibling with its own siblings. */
	@Override
	public Iterator<Component> iterator() {
		// Builds a snapshot in depth-first order, so appending siblings while iterating does not
		// change the walk. Example: a with siblings b (which has c) and d walks a, b, c, d.
		List<Component> all = new ArrayList<>();
		all.add(this);
		for (Component sibling : this.siblings) {
			for (Component component : sibling) {
				all.add(component);
			}
		}
		return all.iterator();
	}

	/** A component as JSON and back: its plain text. */
	public static class Serializer implements JsonSerializer<Component>, JsonDeserializer<Component> {
		// {component, or null}
		public String toJson(Object... args) {
			Component component = (Component) args[0];
			// A null component is written as an empty one, so the result is the JSON string "" and
			// never null.
			return this.serialize(component == null ? new ColorComponent("") : component, Component.class, null).toString();
		}

		// {json}: the component, or null when the text holds none
		public Component fromJson(Object... args) {
			String json = (String) args[0];
			// Only the empty string gives null. The text "" in quotes gives an empty component.
			return json.isEmpty() ? null : this.deserialize(JsonParser.parseString(json), Component.class, null);
		}

		@Override
		public JsonElement serialize(Component component, Type type, JsonSerializationContext context) {
			// Only the plain text survives: styles are dropped, and reading it back gives one
			// component with no siblings.
			return new JsonPrimitive(component.getUnformattedText());
		}

		@Override
		public Component deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			return new ColorComponent(json.getAsString());
		}
	}
}
