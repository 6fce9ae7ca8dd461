/*
 * Serves files from a zip archive through the BaseStore operations. The archive is opened on first
 * use, and the same ZipFile is reused for reads, existence checks and listings until close
 * releases it. Existence checks and listings turn a failure to open into false or an empty result,
 * while openStream and close pass failures on.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipArchive extends BaseStore implements Closeable {
	/**
	 * Null until openZip first runs and again after close, so a later call reopens the archive.
	 */
	private ZipFile zipFile;
	public static final Splitter splitter;
	private static final String prefix;

	public ZipArchive(File source) {
		super(source);
	}

	private ZipFile openZip() throws IOException {
		try {
			if (this.zipFile == null) {
				this.zipFile = new ZipFile(this.file);
			}

			return this.zipFile;
		} catch (IOException e) {
			// wrapIo returns the same exception unchanged.
			throw wrapIo(e);
		}
	}

	@Override
	protected InputStream openStream(Object[] args) throws IOException {
		String fileName = (String) args[0];
		ZipFile z = this.openZip();
		ZipEntry entry = z.getEntry(fileName);

		try {
			if (entry == null) {
				// A name with no matching entry fails here rather than returning a null stream.
				throw new MissingFileException(this.file, fileName);
			} else {
				return z.getInputStream(entry);
			}
		} catch (IOException e) {
			throw wrapIo(e);
		}
	}

	@Override
	public boolean exists(Object[] args) {
		String fileName = (String) args[0];
		try {
			return this.openZip().getEntry(fileName) != null;
		} catch (IOException e) {
			// An archive that cannot be opened counts as containing no files.
			return false;
		}
	}

	// Collects the second path segment of every entry under the prefix.
	@Override
	public Set listNames(Object[] args) {
		String flag = Environment.current();
		ZipFile zip;
		try {
			zip = this.openZip();
		} catch (IOException e) {
			return Collections.emptySet();
		}

		Enumeration entries = zip.entries();
		Set names = Sets.newHashSet();

		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			String name = entry.getName();
			if (name.startsWith(prefix)) {
				// The splitter caps the result at three parts, so "a/b/c/d" yields ["a", "b",
				// "c/d"], and parts.get(1) is "b".
				List parts = Lists.newArrayList(splitter.split(name));
				if (parts.size() > 1) {
					String dir = (String) parts.get(1);
					// A segment with any uppercase letter is reported through skipEntry before the
					// flag decides whether it is still added.
					if (!dir.equals(dir.toLowerCase())) {
						this.skipEntry(new Object[]{dir});
						if (flag == null) {
							continue;
						}
					}

					names.add(dir);
				}
			}

			if (flag != null) {
				break;
			}
		}

		return names;
	}

	@Override
	protected void finalize() throws Throwable {
		this.close();
		super.finalize();
	}

	@Override
	public void close() throws IOException {
		try {
			if (this.zipFile != null) {
				this.zipFile.close();
				this.zipFile = null;
			}
		} catch (IOException e) {
			throw wrapIo(e);
		}
	}

	private static IOException wrapIo(IOException e) {
		return e;
	}

	static {
		char[] chars = "".toCharArray();
		prefix = (new String(chars)).intern();
		// Because empty strings are omitted, leading or doubled slashes do not shift which segment
		// lands at index 1.
		splitter = Splitter.on('/').omitEmptyStrings().limit(3);
	}

	@Override
	public Set listFiles(Object[] args) {
		// A TreeSet returns the names in sorted order, with duplicates merged.
		Set names = Sets.newTreeSet();
		try {
			for (Enumeration entries = this.openZip().entries(); entries.hasMoreElements();) {
				String name = toLocation(((ZipEntry) entries.nextElement()).getName());
				// Entries for which toLocation gives null are left out of the listing.
				if (name != null) {
					names.add(name);
				}
			}
		} catch (IOException e) {
		}
		// If reading the entries fails partway, the names gathered before the failure are still
		// returned.
		return names;
	}
}
