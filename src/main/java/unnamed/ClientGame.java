package unnamed;

import java.io.File;
import java.util.function.Consumer;
import java.util.logging.Logger;

import org.apache.logging.log4j.LogManager;

/**
 * The protocol-translation layer's start, as ProfileManager builds it: a folder, the version the program speaks
 * and what to call with the version in use. Its log goes to the program's log4j (Log4jBridgeLogger).
 */
public class ClientGame {
	public static final Logger LOGGER = new Log4jBridgeLogger(LogManager.getLogger("Protocol"));

	public static class Builder {
		private File folder;
		private int version;
		private Consumer<VersionInfo> callback;

		public static Builder create(Object... args) {
			return new Builder();
		}

		public Builder setFile(Object... args) {
			this.folder = (File) args[0];
			return this;
		}

		public Builder setValue(Object... args) {
			this.version = (Integer) args[0];
			return this;
		}

		public Builder setCallback(Object... args) {
			this.callback = (Consumer<VersionInfo>) args[0];
			return this;
		}

		/** The platform of the older versions in its folder, the version spoken known, then handed to the callback. */
		public void run(Object... args) {
			new ViaRewindPlatformImpl(new File(this.folder, "rewind"));
			this.callback.accept(VersionLevels.register(new VersionLevel(this.version, String.valueOf(this.version), 0)));
		}
	}
}
