package unnamed;

public interface Factory
{
    ModelContext create(final Object[] args);
}
