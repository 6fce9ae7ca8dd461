/*
 * Carries one JsonModel as a packet payload, turning it into and out of a single JSON string. A
 * shared Gson instance has adapters for the model, its elements and attributes, components and
 * styles. readFrom and writeTo each move just that one string through the PacketBuffer. visit and
 * reset both hand the holder to a Visitor's visitStart.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class JsonDataHolder implements Streamable<Visitor> {
	
	private JsonModel data;
	
	public JsonDataHolder() {
		
	}
	
	public JsonDataHolder(JsonModel data) {
		this.data = data;
	}
	
	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];
		String seed = SeedPacket.getLabel();
		// 32767 is passed to readString as the longest string to accept, so writeTo has to produce
		// JSON within that length for the payload to be read back.
		String dataString = buf.readString( 32767);
		// Replaces whatever model was held before with a new object built by the registered
		// adapters.
		this.data = GSON.fromJson(dataString, JsonModel.class);
		if (seed == null) Entity2.ensure(!Entity2.isReady());
	}
	
	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];
		String seed = SeedPacket.getLabel();
		// Under Gson's default settings, a null data field becomes the text null.
		String dataString = GSON.toJson(this.data);
		buf.writeString(dataString);
		if (!Entity2.isActive()) SeedPacket.setLabel("woT4Pc");
	}
	
	public void visit(Object... args) {
		((Visitor) args[0]).visitStart(this);
	}
	
	public JsonModel getData(Object... args) {
		return data;
	}
	
	/**
	 * Built once per class load. The hierarchy adapters also cover subclasses of Component and
	 * Style, while the other adapters match only their exact types.
	 */
	private static final Gson GSON = new GsonBuilder().registerTypeAdapter(JsonModel.Element.class, new JsonModel.Element.Adapter()).registerTypeAdapter(JsonModel.Attribute.class, new JsonModel.Attribute.Adapter()).registerTypeAdapter(JsonModel.class, new JsonModel.Adapter()).registerTypeHierarchyAdapter(Component.class, new Component.Serializer()).registerTypeHierarchyAdapter(Style.class, new Style.Serializer()).registerTypeAdapterFactory(new ModelTypeFactory()).create();
	
	@Override
	public void reset(Object... args) {
		// The argument is cast to Context2 and then to Visitor, so it must be an instance of both
		// or a ClassCastException is thrown.
		Visitor visitor = (Visitor) (Context2) args[0];
		this.visit(visitor);
	}
	
}
