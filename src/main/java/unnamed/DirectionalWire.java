package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class DirectionalWire extends ConnectingBlock3 {

    public static final BooleanProperty poweredProperty;
    public static final BlockProperty<ConnectingBlock3.RailShape> connectionProperty;

    static {
        // property names are stored encoded in chunks and decoded here
        final String[] decoded = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        char chunkLength = '\u0007';
        int offset = -1;
        while (true) {
            ++offset;
            if (offset + chunkLength > packedLength) {
                java.util.Arrays.fill(decoded, count, decoded.length, ""); // the names are hidden: their data is empty
                break;
            }
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            while (index < chars.length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 92;
                        break;
                    case 1:
                        key = 27;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 71;
                        break;
                    case 4:
                        key = 66;
                        break;
                    case 5:
                        key = 41;
                        break;
                    default:
                        key = 57;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (69 ^ key));
                ++index;
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        connectionProperty = BlockProperty.create(new Object[] { decoded[1], ConnectingBlock3.RailShape.class, new Predicate<ConnectingBlock3.RailShape>()
        {
            public boolean isCardinal(final Object[] params)
            {
                final ConnectingBlock3.RailShape connection = (ConnectingBlock3.RailShape) params[0];
                return connection != ConnectingBlock3.RailShape.NORTH_EAST && connection != ConnectingBlock3.RailShape.NORTH_WEST && connection != ConnectingBlock3.RailShape.SOUTH_EAST && connection != ConnectingBlock3.RailShape.SOUTH_WEST;
            }

            @Override
            public boolean apply(ConnectingBlock3.RailShape p_apply_1_)
            {
                return this.isCardinal(new Object[] { p_apply_1_ });
            }
        } });
        poweredProperty = BooleanProperty.create(new Object[] { decoded[0] });
    }

    public DirectionalWire() {
        super(true);
        this.setDefaultState(new Object[] { this.blockState.getBaseState(new Object[0]).withOffset(new Object[] { poweredProperty, false }).withOffset(new Object[] { connectionProperty, ConnectingBlock3.RailShape.NORTH_SOUTH }) });
        this.setTickRandomly(new Object[] { true });
    }

    @Override
    public int getTickRate(final Object[] array) {
        final World2 world = (World2) array[0];
        return 20;
    }

    @Override
    public boolean canProvidePower(final Object[] array) {
        return true;
    }

    @Override
    public void onEntityCollided(final Object[] array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource state = (OptionSource) array[2];
        final Entity2 neighborBlock = (Entity2) array[3];
        if (!world.isRemote && !(Boolean) state.getSortKey(new Object[] { poweredProperty })) {
            this.updateState(new Object[] { world, pos, state });
        }
    }

    @Override
    public void randomTick(final Object[] array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource state = (OptionSource) array[2];
        final Random rand = (Random) array[3];
    }

    @Override
    public void updateTick(final Object[] array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource state = (OptionSource) array[2];
        final Random rand = (Random) array[3];
        if (!world.isRemote && (Boolean) state.getSortKey(new Object[] { poweredProperty })) {
            this.updateState(new Object[] { world, pos, state });
        }
    }

    @Override
    public int getWeakPower(final Object[] array) {
        final WorldAccess2 world = (WorldAccess2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource state = (OptionSource) array[2];
        final Direction side = (Direction) array[3];
        return ((Boolean) state.getSortKey(new Object[] { poweredProperty })) ? 15 : 0;
    }

    @Override
    public int getStrongPower(final Object[] array) {
        final WorldAccess2 world = (WorldAccess2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource state = (OptionSource) array[2];
        final Direction side = (Direction) array[3];
        return ((Boolean) state.getSortKey(new Object[] { poweredProperty })) ? (side == Direction.UP ? 15 : 0) : 0;
    }

    private void updateState(final Object[] array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource iblockstate = (OptionSource) array[2];
        final boolean flag = (Boolean) iblockstate.getSortKey(new Object[] { poweredProperty });
        final List list = this.findBlockEntities(new Object[] { world, pos, AbstractMinecart.class, new Predicate[0] });
        boolean flag2 = !list.isEmpty();
        if (flag2 && !flag) {
            final OptionSource iblockstate2 = iblockstate.withOffset(new Object[] { poweredProperty, true });
            world.setBlockState(new Object[] { pos, iblockstate2, 0x3 });
            world.notifyNeighborsOfStateChange(new Object[] { pos, this });
            world.notifyNeighborsOfStateChange(new Object[] { pos.down(new Object[0]), this });
            world.markBlockRangeForRenderUpdate(new Object[] { pos, pos });
        }
        if (!flag2 && flag) {
            final OptionSource iblockstate3 = iblockstate.withOffset(new Object[] { poweredProperty, false });
            world.setBlockState(new Object[] { pos, iblockstate3, 0x3 });
            world.notifyNeighborsOfStateChange(new Object[] { pos, this });
            world.notifyNeighborsOfStateChange(new Object[] { pos.down(new Object[0]), this });
            world.markBlockRangeForRenderUpdate(new Object[] { pos, pos });
        }
        if (flag2) {
            world.scheduleUpdate(new Object[] { pos, this, this.getTickRate(new Object[] { world }) });
        }
        world.updateObservingBlocksAt(new Object[] { pos, this });
    }

    @Override
    public void onBlockAdded(final Object[] array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource state = (OptionSource) array[2];
        super.onBlockAdded(new Object[] { world, pos, state });
        this.updateState(new Object[] { world, pos, state });
    }

    @Override
    public BlockProperty getPropertyList(final Object[] array) {
        return connectionProperty;
    }

    public boolean isPowerSource(final Object[] array) {
        return true;
    }

    public int getSignalStrength(final Object[] array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final OptionSource iblockstate = world.getBlockState(new Object[] { pos });
        if ((Boolean) iblockstate.getSortKey(new Object[] { poweredProperty })) {
            final List list = this.findBlockEntities(new Object[] { world, pos, MinecartCommandBlock.class, new Predicate[0] });
            if (!list.isEmpty()) {
                return ((MinecartCommandBlock) list.get(0)).getCommandBlock(new Object[0]).getOutputSignal(new Object[0]);
            }
            final List list2 = this.findBlockEntities(new Object[] { world, pos, AbstractMinecart.class, new Predicate[] { Predicates2.VALID_PLAYER } });
            if (!list2.isEmpty()) {
                return Container3.getRedstoneSignal(new Object[] { (Inventory) list2.get(0) });
            }
        }
        return 0;
    }

    protected List findBlockEntities(final Object... array) {
        final World2 world = (World2) array[0];
        final GridPos pos = (GridPos) array[1];
        final Class entityClass = (Class) array[2];
        final Predicate[] mode = (Predicate[]) array[3];
        final AABB axisalignedbb = this.getConnectionBox(new Object[] { pos });
        return (mode.length != 1) ? world.getEntitiesWithinAABB(new Object[] { entityClass, axisalignedbb }) : world.getEntitiesWithinAABB(new Object[] { entityClass, axisalignedbb, mode[0] });
    }

    private AABB getConnectionBox(final Object[] array) {
        final GridPos pos = (GridPos) array[0];
        final float f = 0.2f;
        return new AABB(pos.getX(new Object[0]) + 0.2f, pos.getY(new Object[0]), pos.getZ(new Object[0]) + 0.2f, pos.getX(new Object[0]) + 1 - 0.2f, pos.getY(new Object[0]) + 1 - 0.2f, pos.getZ(new Object[0]) + 1 - 0.2f);
    }

    @Override
    public OptionSource getStateFromMeta(final Object[] array) {
        final int meta = (Integer) array[0];
        return this.getDefaultState(new Object[0]).withOffset(new Object[] { connectionProperty, ConnectingBlock3.RailShape.fromMeta(new Object[] { meta & 0x7 }) }).withOffset(new Object[] { poweredProperty, (meta & 0x8) > 0 });
    }

    @Override
    public int getMetaFromState(final Object[] array) {
        final OptionSource state = (OptionSource) array[0];
        int i = 0;
        i |= ((ConnectingBlock3.RailShape) state.getSortKey(new Object[] { connectionProperty })).getMeta(new Object[0]);
        if ((Boolean) state.getSortKey(new Object[] { poweredProperty })) {
            i |= 0x8;
        }
        return i;
    }

    @Override
    protected BlockStateContainer createBlockStateContainer(final Object[] array) {
        return new BlockStateContainer(this, connectionProperty, poweredProperty);
    }
}
