/*
 * Contract for a named resource source that opens streams, tests existence and can be reloaded.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceLoader {
    String getName(Object[] args);

    InputStream openStream(Object[] args);

    boolean exists(Object[] args);

    void reload(Object[] args);
}
