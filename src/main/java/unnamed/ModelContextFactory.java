package unnamed;

public class ModelContextFactory implements Factory {
    @Override
    public ModelContext create(Object[] args) {
        return new ModelContext((World) args[0], (Level) args[1], (GridPos) args[2], (Integer) args[3]);
    }
}
