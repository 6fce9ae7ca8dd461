/*
 * Serves named files from baseDir. openStream and exists resolve the first parameter against
 * baseDir. listNames collects subdirectory names under a cache directory whose name is fixed when
 * the class loads, and listFiles delegates to listContent. Every method reads its arguments from
 * an Object array rather than from typed parameters.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FileStore extends BaseStore {
	/**
	 * Set once by the static initializer and read only by listNames to find the directory it
	 * scans.
	 */
	private static final String cacheDirName;

	// Decodes the obfuscated directory name one character per pass.
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int seed = 49;
		boolean checkEnd = length != 1; // an empty name ends at once
		while (true) {
			if (!checkEnd) {
				int key;
				switch (index % 7) {
					case 0:
						key = 29;
						break;
					case 1:
						key = 26;
						break;
					case 2:
						key = 56;
						break;
					case 3:
						key = 92;
						break;
					case 4:
						key = 54;
						break;
					case 5:
						key = 8;
						break;
					default:
						key = 23;
						break;
				}
				chars[index] = (char) (chars[index] ^ (seed ^ key));
				index++;
				checkEnd = true;
				continue;
			}
			if (length <= index) {
				cacheDirName = new String(chars).intern();
				break;
			}
			checkEnd = false;
		}
	}

	public FileStore(File root) {
		super(root);
	}
	@Override
	protected InputStream openStream(final Object[] params) throws IOException {
		final String name = (String) params[0];
		// The caller must close the returned stream; a missing file makes FileInputStream throw
		// FileNotFoundException.
		return new BufferedInputStream(new FileInputStream(new File(baseDir, name)));
	}
	@Override
	protected boolean exists(final Object[] params) {
		final String name = (String) params[0];
		// isFile is false for directories and missing paths, so only regular files count as
		// present.
		return (new File(baseDir, name)).isFile();
	}
	@Override
	public Set listNames(final Object[] params) {
		final Set names = Sets.newHashSet();

		// Whether current is null decides both how many subdirectories are visited and whether
		// mixed-case names are kept.
		final String current = Environment.currentName();

		File cacheDir = new File(baseDir, cacheDirName);
		if (cacheDir.isDirectory()) {
			File[] dirs = cacheDir.listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
			int index = 0;
			// With current null the loop walks every subdirectory; otherwise it makes one pass, so
			// at most the first subdirectory is handled, or none if dirs is empty.
			do {
				if (index >= dirs.length) {
					return names;
				}
				File dir = dirs[index];
				String path = getRelativePath(new Object[]{cacheDir, dir});

				// A path with uppercase letters is always reported, but it is added only when
				// current is non-null.
				if (!path.equals(path.toLowerCase())) {
					reportNonLowercase(new Object[]{path});
					if (current != null) {
						names.add(path.substring(0, path.length() - 1));
					}
				} else {
					// Drops the last character of the relative path, so a path of length 5 yields
					// its first 4 characters.
					names.add(path.substring(0, path.length() - 1));
				}
				index++;
			} while (current == null);
		}
		return names;
	}

	@Override
	public Set listFiles(Object[] params) {
		// params is ignored; the listing always starts at baseDir.
		return listContent(baseDir);
	}
}
