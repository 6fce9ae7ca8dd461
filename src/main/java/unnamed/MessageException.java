package unnamed;

public class MessageException extends ExceptionBase {

    public  MessageException(String name, Object... args) {
        super(name, args);
    }
}
