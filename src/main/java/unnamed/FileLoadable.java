package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A file of the mods folder: loaded, its classes and resources are reachable through its class loader until closed. */
public class FileLoadable implements Loadable {
	private static final Logger LOGGER = LogManager.getLogger();
	private final File file;
	private URLClassLoader classLoader;

	public FileLoadable(File file) {
		this.file = file;
	}

	@Override
	public void load(Object... args) {
		try {
			// The parent is this class's own loader, so mod classes can see the game's classes.
			this.classLoader = new URLClassLoader(new URL[]{this.file.toURI().toURL()}, FileLoadable.class.getClassLoader());
			LOGGER.info("Loaded mod file " + this.file.getName());
		} catch (MalformedURLException e) {
			LOGGER.warn("Failed to load mod file " + this.file, e);
		}
	}

	public ClassLoader getClassLoader(Object... args) {
		return this.classLoader;
	}

	@Override
	public void close(Object... args) {
		try {
			if (this.classLoader != null) {
				this.classLoader.close();
				// Cleared so that a second close does nothing; if close throws, the loader is
				// kept.
				this.classLoader = null;
			}
		} catch (IOException e) {
			LOGGER.warn("Failed to close mod file " + this.file, e);
		}
	}
}
