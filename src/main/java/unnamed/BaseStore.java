package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A resource pack in a file or folder: a location is read from content/<namespace>/<path> inside it. */
public abstract class BaseStore implements ResourcePack {
	private static final Logger LOGGER = LogManager.getLogger();
	// the pack's own metadata and icon, at its root
	static final String PACK_META = "pack" + ResourceManager.META_SUFFIX;
	static final String PACK_ICON = "icon.png";
	protected final File file;
	protected final File baseDir;

	public BaseStore(File file) {
		this.file = file;
		// baseDir is the same file as file.
		this.baseDir = file;
	}

	protected abstract InputStream openStream(Object[] args) throws IOException;

	protected abstract boolean exists(Object[] args);

	public abstract Set listNames(Object[] args);

	static String toFileName(ResourceLocation location) {
		return "content/" + location.getNamespace(null) + "/" + location.getPath(null);
	}

	@Override
	public InputStream getInputStream(Object[] args) throws IOException {
		return this.openStream(new Object[]{toFileName((ResourceLocation) args[0])});
	}

	@Override
	public boolean hasResource(Object[] args) {
		return this.exists(new Object[]{toFileName((ResourceLocation) args[0])});
	}

	@Override
	public Set getNamespaces(Object[] args) {
		return this.listNames(args);
	}

	// serializer, section: the section of the pack's own metadata
	@Override
	public Geometry readGeometry(Object[] args) throws IOException {
		// Opens the pack's root metadata file and reads the section named by args[1] through the
		// serializer.
		return new StreamResourcePack(this.getName(null), null, null, this.openStream(new Object[]{PACK_META}), (MetadataSerializer) args[0]).getLocation(new Object[]{args[1]});
	}

	@Override
	public BufferedImage readImage(Object[] args) throws IOException {
		// ImageIO.read gives null when no reader can decode the icon.
		return ImageIO.read(this.openStream(new Object[]{PACK_ICON}));
	}

	@Override
	public String getName(Object[] args) {
		return this.file.getName();
	}

	// root, file: the file's path under the root, a folder's ending in '/'
	protected String getRelativePath(Object[] args) {
		// A URI path ends in '/' for an existing folder, so cutting the root's path also cuts its
		// slash.
		String root = ((File) args[0]).toURI().getPath();
		File file = (File) args[1];
		String path = file.toURI().getPath();
		// A file outside the root falls back to its bare name plus '/'. For example, root
		// /packs/a/ and file /tmp/x.png give "x.png/".
		return path.startsWith(root) ? path.substring(root.length()) : file.getName() + "/";
	}

	protected void reportNonLowercase(Object[] args) {
		LOGGER.warn("Ignored non-lowercase namespace " + args[0] + " in " + this.file);
	}

	protected void skipEntry(Object[] args) {
		this.reportNonLowercase(args);
	}

	// a file name of the pack ("content/<namespace>/<path>") as its location, null for one outside the content
	static String toLocation(String fileName) {
		// At most three parts, so the path keeps its own slashes: "content/ns/a/b.png" gives
		// "ns:a/b.png".
		String[] parts = fileName.split("/", 3);
		// A trailing '/' marks a folder, not a resource; fewer than three parts also gives null.
		return parts.length == 3 && parts[0].equals("content") && !fileName.endsWith("/") ? parts[1] + ":" + parts[2] : null;
	}

	// root: the files under its content folder, as locations
	static Set listContent(File root) {
		// A TreeSet keeps the locations sorted and drops duplicates.
		Set names = new java.util.TreeSet();
		File content = new File(root, "content");
		// A pack without a content folder lists nothing.
		if (content.isDirectory()) {
			for (File file : org.apache.commons.io.FileUtils.listFiles(content, null, true)) {
				// relativize gives the path under content (e.g. ns/a.png), which is rebuilt as
				// content/ns/a.png before parsing.
				String location = toLocation("content/" + content.toURI().relativize(file.toURI()).getPath());
				if (location != null) {
					names.add(location);
				}
			}
		}
		return names;
	}
}
