package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The options file in the game's folder: "name:value" lines, read at the start and written by flush. */
public class OptionsManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final File file;
	private final Map<String, OptionEntry> entries = new LinkedHashMap<>();

	public OptionsManager(File file) {
		this.file = file;
		if (file.exists()) {
			try {
				for (String line : FileUtils.readLines(file, StandardCharsets.UTF_8)) {
					int split = line.indexOf(':');
					// Lines split at the first colon, so values may contain colons. Lines with no
					// colon, or with a colon first, are skipped.
					if (split > 0) {
						// A repeated name keeps the last value in the file, at the position it
						// first appeared.
						this.put(line.substring(0, split), line.substring(split + 1));
					}
				}
			} catch (IOException e) {
				// readLines fails before any line is taken, so a read failure leaves no options.
				LOGGER.error("Failed to read " + file, e);
			}
		}
	}

	public OptionEntry getEntry(Object... args) {
		return this.entries.get((String) args[0]);
	}

	public void put(Object... args) {
		String name = (String) args[0];
		// Any value is stored as text; null becomes "null".
		String value = String.valueOf(args[1]);
		OptionEntry entry = this.entries.get(name);
		if (entry == null) {
			this.entries.put(name, new OptionEntry(name, value));
		} else {
			entry.setValue(value);
		}
	}

	public void remove(Object... args) {
		this.entries.remove((String) args[0]);
	}

	public void flush(Object... args) {
		List<String> lines = new ArrayList<>();
		for (OptionEntry entry : this.entries.values()) {
			// Entries are written in the order they were first added.
			lines.add(entry.getName() + ":" + entry.getValue());
		}
		try {
			// The whole file is rewritten. A write failure is only logged.
			FileUtils.writeLines(this.file, StandardCharsets.UTF_8.name(), lines);
		} catch (IOException e) {
			LOGGER.error("Failed to write " + this.file, e);
		}
	}
}
