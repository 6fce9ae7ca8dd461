package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the game's resources: in the selected resource packs, the last selected first, then on the classpath,
 * under /content/<namespace>/<path>. A resource's metadata is the file of its name followed by META_SUFFIX.
 */
public class ResourceManager {
	static final String META_SUFFIX = ".meta";
	private final File packsDir;
	private final MetadataSerializer serializer = new MetadataSerializer();
	private final List<ResourcePack> packs = new ArrayList<ResourcePack>();

	public ResourceManager(File packsDir) {
		this.packsDir = packsDir;
		this.serializer.register(new FrameSetReader(), SlotSet.class);
	}

	/** The packs in the packs folder: each folder and zip file, by name. */
	public List<ResourcePack> listPacks(Object... args) {
		List<ResourcePack> found = new ArrayList<ResourcePack>();
		File[] files = this.packsDir.listFiles();
		// listFiles gives null when the folder is missing or not a directory; the result is then
		// empty.
		if (files != null) {
			// Sorted by path, so the order does not depend on the file system's listing.
			Arrays.sort(files);
			for (File file : files) {
				if (file.isDirectory()) {
					found.add(new FileStore(file));
				} else if (file.getName().endsWith(".zip")) {
					found.add(new ZipArchive(file));
				}
			}
		}
		return found;
	}

	/** names: the packs to read from, the lowest first; names that are not in the packs folder are left out. */
	public void selectPacks(Object... args) {
		List<String> names = (List<String>) args[0];
		this.packs.clear();
		List<ResourcePack> found = this.listPacks();
		// The order follows names, not the folder; a name given twice adds its pack twice, and
		// each call makes fresh pack objects.
		for (String name : names) {
			for (ResourcePack pack : found) {
				if (pack.getName(null).equals(name)) {
					this.packs.add(pack);
				}
			}
		}
	}

	public List<ResourcePack> getPacks(Object... args) {
		return this.packs;
	}

	public File getPacksDir(Object... args) {
		return this.packsDir;
	}

	public Resource getResource(Object... args) throws IOException {
		ResourceLocation location = (ResourceLocation) args[0];
		// Built from toString, so "game:a.png" looks for "game:a.png.meta" in the same namespace.
		ResourceLocation meta = new ResourceLocation(location + META_SUFFIX);
		for (int i = this.packs.size() - 1; i >= 0; i--) {
			ResourcePack pack = this.packs.get(i);
			if (pack.hasResource(new Object[]{location})) {
				// Metadata is taken only from the pack holding the resource, or is null there.
				InputStream metaStream = pack.hasResource(new Object[]{meta}) ? pack.getInputStream(new Object[]{meta}) : null;
				return new Resource(pack.getName(null), location, pack.getInputStream(new Object[]{location}), metaStream, this.serializer);
			}
		}
		String path = "/" + BaseStore.toFileName(location);
		InputStream in = ResourceManager.class.getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException(path);
		}
		// Classpath resources carry an empty pack name; metadata is null when the .meta file is
		// absent.
		return new Resource("", location, in, ResourceManager.class.getResourceAsStream(path + META_SUFFIX), this.serializer);
	}

	/** A resource found, with its metadata. */
	public static class Resource extends StreamResourcePack {
		Resource(String pack, ResourceLocation location, InputStream in, InputStream meta, MetadataSerializer serializer) {
			super(pack, location, in, meta, serializer);
		}

		public InputStream getInputStream(Object... args) {
			return this.openStream(args);
		}
	}
}
