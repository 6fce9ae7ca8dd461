/*
 * Serves one resource from streams handed in at construction. The location and content stream are
 * returned as given. Metadata sections come from a second stream, which is parsed as JSON on the
 * first request and then handed section by section to the metadata serializer. Whether metadata
 * exists depends only on that second stream being present, and equality and hashing use only the
 * name and location.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class StreamResourcePack implements ResourceSource
{
  private final Map<String, Geometry> loadedResources;
  private final String name;
  private final ResourceLocation location;
  private final InputStream inputStream;
  private final InputStream metadataStream;
  private final MetadataSerializer serializer;
  private boolean jsonLoaded;
  private JsonObject json;

  public StreamResourcePack(String name, ResourceLocation location, InputStream inputStream, InputStream metadataStream, MetadataSerializer serializer)
  {
    this.loadedResources = Maps.newHashMap();
    this.name = name;
    this.location = location;
    this.inputStream = inputStream;
    this.metadataStream = metadataStream;
    this.serializer = serializer;
  }

  @Override
  public ResourceLocation getResource(Object[] τp)
  { return this.location; }

  @Override
  public InputStream openStream(Object[] τp)
  { return this.inputStream; }

  @Override
  public boolean exists(Object[] τp)
  { return this.metadataStream != null; }

  @Override
  public Geometry getLocation(Object[] τp)
  {
    String key = (String)τp[0];
    // Without a metadata stream no section can be found, so null is returned before any parsing.
    if (!exists(new Object[0])) return (Geometry) null;

    if (this.json == null && !this.jsonLoaded){
      // The flag is set before parsing, so a parse that throws is not retried; later calls then
      // pass a null object to the serializer.
      this.jsonLoaded = true;
      BufferedReader reader = null;
      try{
        reader = new BufferedReader( new InputStreamReader( this.metadataStream ) );
        this.json = new JsonParser().parse( reader ).getAsJsonObject();
      }finally{
        IOUtils.closeQuietly( reader );
      }
    }

    // The map is checked first; on a miss the serializer builds the section for the requested key
    // from the parsed object.
    Geometry geometry = this.loadedResources.get( key );
    if( geometry == null ){
      geometry = this.serializer.parseSection( new Object[]{key, this.json} );
    }
    return geometry;
  }

  @Override
  public String getFileName(Object[] τp)
  { return this.name; }

  @Override
  public boolean equals(Object other)
  {
    if (this == other) return true;
    else if (!(other instanceof StreamResourcePack)) return false;
    else{
      StreamResourcePack pack = (StreamResourcePack)other;

      if (this.location != null) {
        if (!this.location.equals(pack.location))
          return false;
      }
      else if (pack.location != null){
        return false;
      }

      if (this.name != null) {
        if (!this.name.equals(pack.name))
          return false;
      }
      else if (pack.name != null){
        return false;
      }
      return true;
    }
  }

  @Override
  public int hashCode()
  { return 31 * (this.name != null ? this.name.hashCode() : 0) + (this.location != null ? this.location.hashCode() : 0); }
}
