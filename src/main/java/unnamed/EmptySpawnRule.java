package unnamed;

public class EmptySpawnRule extends Block {

    protected EmptySpawnRule() {
        super(Rule.baseDirt);
    }

    @Override
    public boolean isEnabled(Object[] object) {
        return false;
    }

    @Override
    public int getPriority(Object[] object) {
        return -1;
    }

    @Override
    public AABB getBounds(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        OptionSource state = (OptionSource)object[2];
        return null;
    }
    @Override
    public boolean canSurvive(Object[] object) {
        OptionSource state = (OptionSource)object[0];
        boolean flag = (boolean)object[1];
        return false;
    }
    @Override
    public boolean isValid(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        return true;
    }

    @Override
    public void tick(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        OptionSource state = (OptionSource)object[2];
        float chance = (float)object[3];
        int fortune = (int)object[4];
    }


}
