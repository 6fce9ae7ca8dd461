/*
 * Loads resources through this class's class loader: openStream and exists both treat args[0] as a
 * path for Class.getResource lookup, reload does nothing, and getName returns ColorHelper.NAME.
 */
package unnamed;

import java.io.InputStream;

public class ClasspathResourceLoader implements ResourceLoader
{
    @Override
    public void reload(final Object[] args) {
    }
    
    @Override
    public InputStream openStream(final Object[] args) {
        final String path = (String)args[0];
        // getResourceAsStream yields null rather than throwing when nothing exists at the path.
        return ClasspathResourceLoader.class.getResourceAsStream(path);
    }
    
    @Override
    public String getName(final Object[] args) {
        return ColorHelper.NAME;
    }
    
    @Override
    public boolean exists(final Object[] args) {
        final String s = (String)args[0];
        return ClasspathResourceLoader.class.getResource(s) != null;
    }
}
