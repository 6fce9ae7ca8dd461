package unnamed;

public class NonSpreadingBlock extends WoodTypeBlockRule {

    @Override
    public boolean hasFireSupport(Object[] aobject) {
        return false;
    }

    public NonSpreadingBlock() {}
}
