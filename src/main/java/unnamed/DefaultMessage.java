package unnamed;

// No entity answers the name, id or selector a command was given.
public class DefaultMessage extends CommandException {
	public DefaultMessage() {
		this("No entity was found");
	}

	/**
	 * The message and its args go to CommandException as they are.
	 */
	public DefaultMessage(String message, Object... args) {
		super(message, args);
	}
}
