/*
 * Defines a log-like block whose only state is an axis held in SIDE_PROPERTY, with Y as the
 * default. Metadata stores that axis in bits 2 and 3, and getStateFromMeta and getMetaFromState
 * convert in both directions. Placement takes the axis of the clicked face, and drops ignore the
 * state.
 */
package unnamed;

public class LogBlock extends AbstractDirectionalBlock {
    public LogBlock() {
        super(Material.plainAny, MapColor.LOG_BLOCK);
        BlockState blockState = BlockStateFactory.create(new Object[0]);
        // The default axis Y matches what getStateFromMeta returns for metadata 0.
        BlockState blockState2 = blockState.withOffset(new Object[]{SIDE_PROPERTY, Direction.Axis.Y});
        setDefaultState(new Object[]{blockState2});
        setTint(new Object[]{Tint.BUILDING});
    }

    @Override
    public BlockState getStateFromMeta(Object[] array) {
        int intValue = (Integer) array[0];
        int[] flags = WoodType.flags();
        Direction.Axis axis = Direction.Axis.Y;
        // Only bits 2 and 3 choose the axis and the low two bits are ignored, so 0 and 12 both
        // stay Y. For example, 5 & 0xc is 4, which gives X.
        int n = intValue & 0xc;
        pickAxis: {
            if (n == 4) {
                axis = Direction.Axis.X;
                if (flags != null) {
                    break pickAxis;
                }
            }
            if (n == 8) {
                axis = Direction.Axis.Z;
            }
        }
        BlockState defaultState = getDefaultState(new Object[0]);
        return defaultState.withOffset(new Object[]{SIDE_PROPERTY, axis});
    }

    @Override
    public int getMetaFromState(Object[] array) {
        BlockState blockState = (BlockState) array[0];
        int[] flags = WoodType.flags();
        int n = 0;
        Direction.Axis axis = (Direction.Axis) blockState.getSortKey(new Object[]{SIDE_PROPERTY});
        // X sets 4, Z sets 8 and Y sets nothing, so getStateFromMeta turns each result back into
        // the same axis.
        if (axis == Direction.Axis.X) {
            n |= 4;
            if (flags != null) {
                return n;
            }
        }
        if (axis == Direction.Axis.Z) {
            n |= 8;
        }
        return n;
    }

    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, SIDE_PROPERTY);
    }

    @Override
    protected ItemStack getDropStack(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        // The damage is always 0, so the dropped item does not keep the axis.
        return new ItemStack(this, 1, 0);
    }

    @Override
    public BlockState getStateForPlacement(final Object[] array) {
        final World2 world = (World2)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final Direction facing = (Direction)array[2];
        final float floatValue = (Float)array[3];
        final float floatValue2 = (Float)array[4];
        final float floatValue3 = (Float)array[5];
        final int intValue = (Integer)array[6];
        final Entity4 entity4 = (Entity4)array[7];
        final BlockState stateForPlacement = super.getStateForPlacement(new Object[] { world, blockPos, facing, floatValue, floatValue2, floatValue3, intValue, entity4 });
        // The log is laid along the axis of the face that was clicked, replacing whatever axis the
        // parent placement chose.
        final Direction.Axis axis = facing.getAxis(new Object[0]);
        return stateForPlacement.withOffset(new Object[]{SIDE_PROPERTY, axis});
    }
}
