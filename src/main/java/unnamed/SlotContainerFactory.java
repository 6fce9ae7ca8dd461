package unnamed;

public class SlotContainerFactory implements Factory {
    @Override
    public ModelContext create(Object[] args) {
        return new SlotContainer((World) args[0], (Level) args[1], (GridPos) args[2], (Integer) args[3]);
    }
}
