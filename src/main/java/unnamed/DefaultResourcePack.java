package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/** The game's own resources, on the classpath under content/: the pack read below all selected ones. */
public class DefaultResourcePack extends BaseStore {
	public DefaultResourcePack() {
		// The folder is a name only; reads go to the classpath.
		super(new File("default"));
	}

	@Override
	protected InputStream openStream(Object[] args) throws IOException {
		// The leading slash makes the name absolute, not relative to this class's package.
		InputStream in = DefaultResourcePack.class.getResourceAsStream("/" + args[0]);
		if (in == null) {
			// A missing resource surfaces as FileNotFoundException carrying its name.
			throw new FileNotFoundException((String) args[0]);
		}
		return in;
	}

	@Override
	protected boolean exists(Object[] args) {
		return DefaultResourcePack.class.getResource("/" + args[0]) != null;
	}

	@Override
	public Set listNames(Object[] args) {
		Set names = new TreeSet();
		for (Object name : this.listFiles(args)) {
			// The TreeSet drops repeated namespaces and keeps them sorted.
			names.add(new ResourceLocation((String) name).getNamespace(null));
		}
		return names;
	}

	// the content folder's files, from the classpath folder or jar that holds it
	@Override
	public Set listFiles(Object[] args) {
		Set names = new TreeSet();
		URL url = DefaultResourcePack.class.getResource("/content");
		try {
			if (url != null && url.getProtocol().equals("file")) {
				// Run from a folder, the content folder's parent is listed.
				return listContent(new File(url.toURI()).getParentFile());
			} else if (url != null && url.getProtocol().equals("jar")) {
				// From a jar every entry is tried; toLocation gives null for those left out.
				for (Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries(); entries.hasMoreElements();) {
					String name = toLocation(entries.nextElement().getName());
					if (name != null) {
						names.add(name);
					}
				}
			}
		} catch (Exception e) {
		}
		return names;
	}
}
