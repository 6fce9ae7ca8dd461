/*
 * Implements a rail whose only state is a rail shape held in AXIS. The shape defaults to
 * north-south and is stored in metadata as its own meta value. When a neighbour that can provide
 * power changes and the rail's connection count is 3, the rail is removed through destroyRail.
 */
package unnamed;

public class StraightRail extends ConnectingBlock3
{
    /**
     * The name comes from decode, which runs while the class is initialised.
     */
    public static final BlockProperty<ConnectingBlock3.RailShape> AXIS = BlockProperty.create(new Object[]{decode(""), ConnectingBlock3.RailShape.class});

    protected StraightRail()
    {
        super(false);
        this.setDefaultState(new Object[]{(OptionSource)this.blockState.getBaseState(new Object[0]).withOffset(new Object[]{AXIS, ConnectingBlock3.RailShape.NORTH_SOUTH})});
    }

    /**
     * Decodes the XOR-masked property name.
     */
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        int i = 0;

        while (i < chars.length)
        {
            int key;

            // The key cycles with period 7 by character position, and each character is flipped by
            // 36 XOR that key. Applying the same mask twice restores the text.
            switch (i % 7)
            {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 37;
                    break;
                case 4:
                    key = 55;
                    break;
                case 5:
                    key = 90;
                    break;
                default:
                    key = 115;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (36 ^ key));
            ++i;
        }

        // Interned, so equal decoded names share one String instance.
        return new String(chars).intern();
    }

    @Override
    protected void neighborChanged(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        Block neighborBlock = (Block)params[3];
        // Both conditions must hold. A change from a non-power block, or any count other than 3,
        // leaves the rail in place.
        if (neighborBlock.canProvidePower(new Object[0]) && (new ConnectingBlock3.Connection(worldIn, pos, state)).countConnections(new Object[0]) == 3)
        {
            this.destroyRail(new Object[]{worldIn, pos, state, false});
        }
    }

    @Override
    public BlockProperty getPropertyList(Object[] params)
    {
        return AXIS;
    }

    @Override
    public OptionSource getStateFromMeta(Object[] params)
    {
        int meta = (Integer)params[0];
        // Unlike in the powered rail, the whole meta selects the shape, with no bits masked off.
        return (OptionSource)this.getDefaultState(new Object[0]).withOffset(new Object[]{AXIS, ConnectingBlock3.RailShape.fromMeta(new Object[]{meta})});
    }

    @Override
    public int getMetaFromState(Object[] params)
    {
        OptionSource state = (OptionSource)params[0];
        return ((ConnectingBlock3.RailShape)state.getSortKey(new Object[]{AXIS})).getMeta(new Object[0]);
    }

    @Override
    protected BlockStateContainer createBlockStateContainer(Object[] params)
    {
        return new BlockStateContainer(this, new BlockProperty[] {AXIS});
    }
}
