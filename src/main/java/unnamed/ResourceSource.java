/*
 * Declares a source's resource, input stream, existence check, location and file name, each read
 * from an argument array.
 */
package unnamed;

import java.io.InputStream;

/**
 * Something to get resources from.
 */
public interface ResourceSource {
    ResourceLocation getResource(Object[] args);
    
    InputStream openStream(Object[] args);
    
    boolean exists(Object[] args);
    
    Geometry getLocation(Object[] args);
    
    String getFileName(Object[] args);
    
}
