package unnamed;

// No player answers the name or selector a command was given.
public class NotFoundException extends CommandException {
	public NotFoundException() {
		// The text used when the caller gives no message.
		this("No player was found");
	}

	public NotFoundException(String message, Object... args) {
		super(message, args);
	}
}
