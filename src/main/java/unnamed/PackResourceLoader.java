package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// the files of a pack in the packs folder: a folder or a zip file; paths are taken relative to its root
public class PackResourceLoader implements ResourceLoader {
	private final File packFile;
	private ZipFile zipFile;

	public PackResourceLoader(File packFile) {
		this.packFile = packFile;
	}

	private static String relative(String path) {
		// Only one leading slash is dropped, so "/a.png" and "a.png" name the same file.
		return path.startsWith("/") ? path.substring(1) : path;
	}

	private ZipFile zip() throws IOException {
		// The zip opens on first use and stays open until reload.
		if (this.zipFile == null) {
			this.zipFile = new ZipFile(this.packFile);
		}
		return this.zipFile;
	}

	@Override
	public String getName(Object[] args) {
		return this.packFile.getName();
	}

	@Override
	public InputStream openStream(Object[] args) {
		String path = relative((String) args[0]);
		try {
			if (this.packFile.isDirectory()) {
				File file = new File(this.packFile, path);
				// A folder or a missing file gives null rather than an exception.
				return file.isFile() ? new FileInputStream(file) : null;
			}
			ZipEntry entry = zip().getEntry(path);
			return entry == null ? null : zip().getInputStream(entry);
		} catch (IOException e) {
			// Any read failure comes back as null, the same as a missing file.
			return null;
		}
	}

	@Override
	public boolean exists(Object[] args) {
		String path = relative((String) args[0]);
		if (this.packFile.isDirectory()) {
			return new File(this.packFile, path).isFile();
		}
		try {
			return zip().getEntry(path) != null;
		} catch (IOException e) {
			return false;
		}
	}

	// closes the zip so the next read opens it afresh
	@Override
	public void reload(Object[] args) {
		if (this.zipFile != null) {
			try {
				this.zipFile.close();
			} catch (IOException e) {
			}
			// Cleared even when close fails, so the next read opens the zip again.
			this.zipFile = null;
		}
	}
}
