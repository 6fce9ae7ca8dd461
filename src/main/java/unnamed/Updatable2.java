package unnamed;

public interface Updatable2 {
    void update(Object[] args);

    void reset(Object[] args);

    boolean isDone(Object[] args);
}
