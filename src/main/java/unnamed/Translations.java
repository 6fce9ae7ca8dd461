package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The game's texts by key, from the language file among its resources; a key without a text gives the default. */
public class Translations {
	private static Map<String, String> texts;

	public static String get(Object... args) {
		String key = (String) args[0];
		String text = load().get(key);
		// Only a missing key falls back to args[1]; any stored text is returned.
		return text != null ? text : (String) args[1];
	}

	private static Map<String, String> load() {
		// Loaded once: texts is set before reading, so even a failed read is never retried.
		if (texts == null) {
			texts = new HashMap<>();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					GameContext.getInstance().getResourceManager().getResource(new ResourceLocation("text/english.txt")).getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = reader.readLine()) != null;) {
					// Splits at the first '=', so "a=b=c" gives key a and text b=c.
					int split = line.indexOf('=');
					// Lines without '=' or with an empty key are skipped; a repeated key keeps its
					// last text.
					if (split > 0) {
						texts.put(line.substring(0, split), line.substring(split + 1));
					}
				}
			} catch (IOException e) {
				// no language file: every key gives its default
			}
		}
		return texts;
	}
}
