/*
 * Describes a block that is not drawn (render type -1) and not opaque, and has no collision box.
 * It is always replaceable, reports that it cannot survive, and drops nothing, since dropItems
 * only reads its arguments.
 */
package unnamed;

public class EmptySpawnRule extends Block3 {

    protected EmptySpawnRule() {
        super(Rule.baseDirt);
    }

    public boolean isOpaqueCube(Object[] object) {
        return false;
    }

    public int getRenderType(Object[] object) {
        return -1;
    }

    public AxisAlignedBox getCollisionBox(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        OptionSource state = (OptionSource)object[2];
        // Returning null gives entities nothing to collide with here.
        return null;
    }
    public boolean canSurvive(Object[] object) {
        OptionSource state = (OptionSource)object[0];
        boolean flag = (boolean)object[1];
        return false;
    }
    public boolean isReplaceable(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        // Any placement may overwrite it.
        return true;
    }

    public void dropItems(Object[] object) {
        World2 world = (World2)object[0];
        GridPos pos = (GridPos)object[1];
        OptionSource state = (OptionSource)object[2];
        float chance = (float)object[3];
        int fortune = (int)object[4];
    }


}
