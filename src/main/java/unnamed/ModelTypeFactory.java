package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Gson's enums (ChatColor and the others the status JSON may hold) written and read by their lower-case names. */
public class ModelTypeFactory implements TypeAdapterFactory {
	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		Class<? super T> raw = type.getRawType();
		if (!raw.isEnum()) {
			// Returning null tells Gson that this factory does not handle the type, so other
			// adapters are tried.
			return null;
		}
		Map<String, T> byName = new HashMap<>();
		for (Object constant : raw.getEnumConstants()) {
			// Locale.ROOT keeps the lower-casing the same in every locale, for example no dotless
			// i under Turkish.
			byName.put(((Enum<?>) constant).name().toLowerCase(Locale.ROOT), (T) constant);
		}
		return new TypeAdapter<T>() {
			@Override
			public void write(JsonWriter out, T value) throws IOException {
				if (value == null) {
					out.nullValue();
				} else {
					out.value(((Enum<?>) value).name().toLowerCase(Locale.ROOT));
				}
			}

			@Override
			public T read(JsonReader in) throws IOException {
				if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
					in.nextNull();
					return null;
				}
				// A name not in the map gives null, not an error. The match is exact, so an
				// upper-case name also gives null.
				return byName.get(in.nextString());
			}
		};
	}
}
