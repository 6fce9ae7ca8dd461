package unnamed;

public class NoOpHandler extends Rule {

    public NoOpHandler(final MapColor filter) {
        super(filter);
        setExtra(new Object[0]);
    }

    @Override
    public boolean allowsAll(Object[] os) {
        return false;
    }

    @Override
    public boolean isAllowed(Object[] os) {
        return false;
    }

    @Override
    public boolean isValid(Object[] os) {
        return false;
    }
}
