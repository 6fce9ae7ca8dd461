package de.gerrygames.viarewind.api;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the older-version translation library's configuration: "key: value" lines read from its file. */
public class ViaRewindConfigImpl {
	static ViaRewindConfigImpl current;
	private final File file;
	private final Map<String, String> values = new LinkedHashMap<>();

	public ViaRewindConfigImpl(File file) {
		this.file = file;
	}

	/** Reads the file again, when there is one. */
	public void reloadConfig() {
		// A missing file leaves no options here; the library writes defaults.
		this.values.clear();
		if (!this.file.isFile()) {
			return;
		}
		try {
			for (String line : Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8)) {
				int colon = line.indexOf(':');
				if (colon > 0 && !line.startsWith("#")) {
					this.values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't read " + this.file, e);
		}
	}

	public int size() {
		return this.values.size();
	}
}
