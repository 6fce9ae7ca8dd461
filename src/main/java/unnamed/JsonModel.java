package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** A server's status as its status answer carries it (JsonDataHolder): description, players and version. */
public class JsonModel {
	/**
	 * Each part may be null. The Adapter writes only the parts that are set, and leaves absent
	 * parts null when reading.
	 */
	private Component description;
	private Element players;
	private Attribute version;

	public Component getDescription(Object... args) {
		return this.description;
	}

	public void setDescription(Object... args) {
		this.description = (Component) args[0];
	}

	public Element getPlayers(Object... args) {
		return this.players;
	}

	public void setPlayers(Object... args) {
		this.players = (Element) args[0];
	}

	public Attribute getVersion(Object... args) {
		return this.version;
	}

	public void setVersion(Object... args) {
		this.version = (Attribute) args[0];
	}

	/** The players: how many may join and how many are on. */
	public static class Element {
		private final int max;
		private final int online;

		public Element(int max, int online) {
			this.max = max;
			this.online = online;
		}

		public int getMax(Object... args) {
			return this.max;
		}

		public int getOnline(Object... args) {
			return this.online;
		}

		public static class Adapter implements JsonSerializer<Element>, JsonDeserializer<Element> {
			@Override
			public JsonElement serialize(Element element, Type type, JsonSerializationContext context) {
				JsonObject json = new JsonObject();
				json.addProperty("max", element.max);
				json.addProperty("online", element.online);
				return json;
			}

			@Override
			public Element deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
				// Both members are required and there is no default. getAsJsonObject throws
				// IllegalStateException when json is not an object.
				JsonObject object = json.getAsJsonObject();
				return new Element(object.get("max").getAsInt(), object.get("online").getAsInt());
			}
		}
	}

	/** The version: its name and protocol number. */
	public static class Attribute {
		private final String name;
		private final int protocol;

		public Attribute(String name, int protocol) {
			this.name = name;
			this.protocol = protocol;
		}

		public String getName(Object... args) {
			return this.name;
		}

		public int getProtocol(Object... args) {
			return this.protocol;
		}

		public static class Adapter implements JsonSerializer<Attribute>, JsonDeserializer<Attribute> {
			@Override
			public JsonElement serialize(Attribute attribute, Type type, JsonSerializationContext context) {
				JsonObject json = new JsonObject();
				json.addProperty("name", attribute.name);
				json.addProperty("protocol", attribute.protocol);
				return json;
			}

			@Override
			public Attribute deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
				// Both name and protocol must be present; neither has a default.
				JsonObject object = json.getAsJsonObject();
				return new Attribute(object.get("name").getAsString(), object.get("protocol").getAsInt());
			}
		}
	}

	/**
	 * Each part goes through the context, so the adapters registered with the Gson instance for
	 * Component, Element and Attribute decide its form.
	 */
	public static class Adapter implements JsonSerializer<JsonModel>, JsonDeserializer<JsonModel> {
		@Override
		public JsonElement serialize(JsonModel model, Type type, JsonSerializationContext context) {
			JsonObject json = new JsonObject();
			// A null part is left out rather than written as JSON null. Because deserialize leaves
			// a missing part null, a round trip keeps track of which parts were set.
			if (model.description != null) {
				json.add("description", context.serialize(model.description));
			}
			if (model.players != null) {
				json.add("players", context.serialize(model.players));
			}
			if (model.version != null) {
				json.add("version", context.serialize(model.version));
			}
			return json;
		}

		@Override
		public JsonModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			JsonObject object = json.getAsJsonObject();
			JsonModel model = new JsonModel();
			if (object.has("description")) {
				model.description = context.deserialize(object.get("description"), Component.class);
			}
			if (object.has("players")) {
				model.players = context.deserialize(object.get("players"), Element.class);
			}
			if (object.has("version")) {
				model.version = context.deserialize(object.get("version"), Attribute.class);
			}
			return model;
		}
	}
}
