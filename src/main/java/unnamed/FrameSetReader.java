package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Reads a texture's animation (section "animated" of its metadata) into a SlotSet:
 * {"sequence": [0, {"index": 1, "ticks": 4}, ...], "ticks": 2, "smooth": false, "frameWidth": 16, "frameHeight": 16}.
 * Each frame is an index into the image's frames, shown for its own ticks or the section's; every key may be left out.
 */
public class FrameSetReader implements GeometryDeserializer<SlotSet> {
	@Override
	public SlotSet deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
		JsonObject json = element.getAsJsonObject();
		List<IndexedPair> frames = new ArrayList<IndexedPair>();
		// Without a sequence the frame list is empty.
		if (json.has("sequence")) {
			for (JsonElement frame : json.getAsJsonArray("sequence")) {
				if (frame.isJsonObject()) {
					JsonObject entry = frame.getAsJsonObject();
					// An object frame must have an index. A ticks value of -1 means none of its
					// own, so the section's applies.
					frames.add(new IndexedPair(entry.get("index").getAsInt(), entry.has("ticks") ? entry.get("ticks").getAsInt() : -1));
				} else {
					// A bare number is an index with no ticks of its own.
					frames.add(new IndexedPair(frame.getAsInt()));
				}
			}
		}
		// Frames last 1 tick unless the section says otherwise.
		int ticks = json.has("ticks") ? json.get("ticks").getAsInt() : 1;
		// -1 marks a size that was not given.
		int width = json.has("frameWidth") ? json.get("frameWidth").getAsInt() : -1;
		int height = json.has("frameHeight") ? json.get("frameHeight").getAsInt() : -1;
		// False unless given as true.
		boolean smooth = json.has("smooth") && json.get("smooth").getAsBoolean();
		return new SlotSet(frames, width, height, ticks, smooth);
	}

	@Override
	public String getTypeName(Object[] args) {
		// Must match the metadata section's name.
		return "animated";
	}
}
