/*
 * Gson deserializer for Geometry types that also reports a type name.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

public interface GeometryDeserializer<T extends Geometry> extends JsonDeserializer<T> {
   String getTypeName(Object[] args);
}
