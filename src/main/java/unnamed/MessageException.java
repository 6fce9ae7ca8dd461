/*
 * CommandException subtype that passes its name and format arguments unchanged to the superclass.
 */
package unnamed;

public class MessageException extends CommandException {

    public  MessageException(String name, Object... args) {
        super(name, args);
    }
}
