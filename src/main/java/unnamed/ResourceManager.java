package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Finds the game's resources on the classpath, under /assets/<namespace>/<path>. */
public class ResourceManager {
	public Resource getResource(Object... args) throws IOException {
		ResourceLocation location = (ResourceLocation) args[0];
		String path = "/assets/" + location.getNamespace(new Object[0]) + "/" + location.getPath(new Object[0]);
		if (ResourceManager.class.getResource(path) == null) {
			throw new FileNotFoundException(path);
		}
		return new Resource(path);
	}

	public static class Resource {
		private final String path;

		Resource(String path) {
			this.path = path;
		}

		public InputStream getInputStream(Object... args) {
			return ResourceManager.class.getResourceAsStream(this.path);
		}
	}
}
