/*
 * Contract for a resource pack: streams, existence checks, namespaces, geometry and image reading,
 * a name and a file listing, each method taking its inputs as an Object array.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourcePack {
    InputStream getInputStream(Object[] args) throws IOException;

    boolean hasResource(Object[] args);

    Set getNamespaces(Object[] args);

    Geometry readGeometry(Object[] args) throws IOException;

    BufferedImage readImage(Object[] args) throws IOException;

    String getName(Object[] args);

    /** The files of the pack's content, as locations (namespace:path). */
    Set listFiles(Object[] args);
}
