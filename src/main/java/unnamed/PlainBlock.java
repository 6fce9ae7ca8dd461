/*
 * Block that always acts as a power source, giving maximum weak power 15 to every side regardless
 * of world, position or state.
 */
package unnamed;

public class PlainBlock extends Block3 {
    public PlainBlock(Rule rule, MapColor mapColor) {
        super(rule, mapColor);
    }

    @Override
	public boolean providesPower(Object[] args) {
        return true;
    }

    @Override
	public int getWeakPower(Object[] args) {
        WorldAccess2 world = (WorldAccess2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Direction side = (Direction) args[3];
        return 15;
    }
}
