package unnamed;

public class EmptySpawnRule extends Block {

    protected EmptySpawnRule() {
        super(Rule.baseDirt);
    }

    public boolean isEnabled(Object[] object) {
        return false;
    }

    public int getPriority(Object[] object) {
        return -1;
    }

    public AABB getBounds(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        OptionSource state = (OptionSource)object[2];
        return null;
    }
    public boolean canSurvive(Object[] object) {
        OptionSource state = (OptionSource)object[0];
        boolean flag = (boolean)object[1];
        return false;
    }
    public boolean isValid(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        return true;
    }

    public void tick(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        OptionSource state = (OptionSource)object[2];
        float chance = (float)object[3];
        int fortune = (int)object[4];
    }


}
