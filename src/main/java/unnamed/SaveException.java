package unnamed;

// A world cannot be saved, e.g. another program holds its folder.
public class SaveException extends Exception {
	public SaveException(String message) {
		// The message is all this carries; no cause is attached.
		super(message);
	}
}
