/*
 * Implements a rail that turns on when the world powers it directly or when a powered rail of the
 * same kind lies further along its line, within eight rails. neighborChanged recomputes this value
 * with two findPoweredChain searches, one per direction. These searches walk rail to rail through
 * canConnect. The result is stored in POWERED only when it changes, and then the block below is
 * notified, plus the block above for ascending rails. The state combines a SHAPE limited to
 * non-corner shapes with POWERED, and both pack into one metadata value.
 */
package unnamed;

import com.google.common.base.Predicate;

public class PoweredRail extends ConnectingBlock3
{
    public static final BlockProperty<ConnectingBlock3.RailShape> SHAPE;
    public static final BooleanProperty POWERED;

    /**
     * The second decoded name labels SHAPE and the first labels POWERED.
     */
    static
    {
        String[] names = decodeNames("");
        // The predicate rejects exactly the four corner shapes, so this rail can only be straight
        // or ascending.
        SHAPE = BlockProperty.createEnum(new Object[]{names[1], ConnectingBlock3.RailShape.class, new Predicate<ConnectingBlock3.RailShape>()
            {
                public boolean isStraight(Object[] params)
                {
                    ConnectingBlock3.RailShape shape = (ConnectingBlock3.RailShape)params[0];
                    return shape != ConnectingBlock3.RailShape.NORTH_EAST && shape != ConnectingBlock3.RailShape.NORTH_WEST && shape != ConnectingBlock3.RailShape.SOUTH_EAST && shape != ConnectingBlock3.RailShape.SOUTH_WEST;
                }

                @Override
                public boolean apply(ConnectingBlock3.RailShape input)
                {
                    return isStraight(new Object[]{input});
                }
            }});
        POWERED = BooleanProperty.create(new Object[]{names[0]});
    }

    /**
     * Splits the length-prefixed packed text and decodes each XOR-masked property name.
     */
    private static String[] decodeNames(String packed)
    {
        String[] names = new String[2];
        int count = 0;
        // The first chunk is a fixed 7 characters; each later chunk's length is the character that
        // follows the previous chunk.
        int length = 7;
        int start = -1;

        while (true)
        {
            // Because start begins at -1, the first chunk starts at 0. On later passes this step
            // skips the length character read at the end of the previous pass.
            ++start;
            if (start + length > packed.length())
            {
                // the packed names are empty: the decoding stops where they end
                java.util.Arrays.fill(names, count, names.length, "");
                return names;
            }
            char[] chars = packed.substring(start, start + length).toCharArray();
            int i = 0;

            do
            {
                int key;

                // The key cycles with period 7 by position inside the chunk, so it restarts with
                // each chunk.
                switch (i % 7)
                {
                    case 0:
                        key = 92;
                        break;
                    case 1:
                        key = 19;
                        break;
                    case 2:
                        key = 65;
                        break;
                    case 3:
                        key = 7;
                        break;
                    case 4:
                        key = 127;
                        break;
                    case 5:
                        key = 63;
                        break;
                    default:
                        key = 54;
                        break;
                }

                chars[i] = (char)(chars[i] ^ (121 ^ key));
                ++i;
            }
            while (i < chars.length);

            // The array holds two names, so the packed text must contain no more than two chunks.
            names[count++] = new String(chars).intern();

            if ((start += length) >= packed.length())
            {
                return names;
            }

            length = packed.charAt(start);
        }
    }

    protected PoweredRail()
    {
        super(true);
        this.setDefaultState(new Object[]{(OptionSource)((OptionSource)this.blockState.getBaseState(new Object[0]).withOffset(new Object[]{SHAPE, ConnectingBlock3.RailShape.NORTH_SOUTH})).withOffset(new Object[]{POWERED, Boolean.valueOf(false)})});
    }

    /**
     * Looks for a power source along the line from pos. The boolean picks the direction of travel,
     * and searchDepth counts the hops already taken. It steps one block, flattens an ascending
     * shape to its axis and asks canConnect about that block. Unless the step climbed a slope, it
     * then also asks about the block one lower.
     */
    protected boolean findPoweredChain(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        boolean powered = (Boolean)params[3];
        int searchDepth = (Integer)params[4];
        int[] aint = Axis.INSTANCE.getFlags();

        // The call from neighborChanged starts at 0 and canConnect adds 1 per hop. Rails 1 to 8
        // away are therefore tested for direct power, and the search from the eighth stops here.
        if (searchDepth >= 8)
        {
            return false;
        }
        else
        {
            int i = pos.getX(new Object[0]);
            int j = pos.getY(new Object[0]);
            int k = pos.getZ(new Object[0]);
            // Cleared when the step climbs a slope, which skips the fallback check one block
            // below.
            boolean flag = true;
            ConnectingBlock3.RailShape enumraildirection = (ConnectingBlock3.RailShape)state.getSortKey(new Object[]{SHAPE});

            switch (enumraildirection)
            {
                // With true, north-south rails search toward +z and east-west rails toward -x;
                // false searches the opposite way.
                case NORTH_SOUTH:

                    if (powered)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                    }

                    break;

                case EAST_WEST:

                    if (powered)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                    }

                    break;

                // With false the step goes to +x and one block up; with true it goes to -x on the
                // same level.
                case ASCENDING_EAST:

                    if (powered)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                        ++j;
                        flag = false;
                    }

                    // Passing the flat axis on lets canConnect's axis test treat slopes like
                    // straight rails of that axis.
                    enumraildirection = ConnectingBlock3.RailShape.EAST_WEST;
                    break;

                case ASCENDING_WEST:

                    if (powered)
                    {
                        --i;
                        ++j;
                        flag = false;
                    }
                    else
                    {
                        ++i;
                    }

                    enumraildirection = ConnectingBlock3.RailShape.EAST_WEST;
                    break;

                case ASCENDING_NORTH:

                    if (powered)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                        ++j;
                        flag = false;
                    }

                    enumraildirection = ConnectingBlock3.RailShape.NORTH_SOUTH;
                    break;

                case ASCENDING_SOUTH:

                    if (powered)
                    {
                        ++k;
                        ++j;
                        flag = false;
                    }
                    else
                    {
                        --k;
                    }

                    enumraildirection = ConnectingBlock3.RailShape.NORTH_SOUTH;
            }

            GridPos neighbor = new GridPos(i, j, k);
            // For example, a north-south rail at (0,64,0) searching with true checks (0,64,1),
            // then (0,63,1) if the first check fails.
            return this.canConnect(new Object[]{worldIn, neighbor, Boolean.valueOf(powered), searchDepth, enumraildirection}) ? true : (flag && this.canConnect(new Object[]{worldIn, new GridPos(i, j - 1, k), Boolean.valueOf(powered), searchDepth, enumraildirection}));
        }
    }

    /**
     * Accepts pos only if it holds this same block, lies on the search axis and is itself marked
     * POWERED. Such a rail ends the search with true when the world powers it directly; otherwise
     * the search continues from it one level deeper.
     */
    protected boolean canConnect(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        boolean powered = (Boolean)params[2];
        int searchDepth = (Integer)params[3];
        ConnectingBlock3.RailShape ingoreShape = (ConnectingBlock3.RailShape)params[4];
        OptionSource iblockstate = worldIn.getBlockState(new Object[]{pos});

        if (iblockstate.getBlock(new Object[0]) != this)
        {
            return false;
        }
        else
        {
            ConnectingBlock3.RailShape enumraildirection = (ConnectingBlock3.RailShape)iblockstate.getSortKey(new Object[]{SHAPE});
            return ingoreShape == ConnectingBlock3.RailShape.EAST_WEST && (enumraildirection == ConnectingBlock3.RailShape.NORTH_SOUTH || enumraildirection == ConnectingBlock3.RailShape.ASCENDING_NORTH || enumraildirection == ConnectingBlock3.RailShape.ASCENDING_SOUTH) ? false : (ingoreShape == ConnectingBlock3.RailShape.NORTH_SOUTH && (enumraildirection == ConnectingBlock3.RailShape.EAST_WEST || enumraildirection == ConnectingBlock3.RailShape.ASCENDING_EAST || enumraildirection == ConnectingBlock3.RailShape.ASCENDING_WEST) ? false : ((Boolean)iblockstate.getSortKey(new Object[]{POWERED})).booleanValue() ? (worldIn.isBlockPowered(new Object[]{pos}) ? true : this.findPoweredChain(new Object[]{worldIn, pos, iblockstate, Boolean.valueOf(powered), searchDepth + 1})) : false);
        }
    }

    @Override
    protected void neighborChanged(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        Block neighborBlock = (Block)params[3];
        // flag is the stored value and flag1 the fresh one. Searching both directions lets power
        // arrive from either end of the line.
        boolean flag = ((Boolean)state.getSortKey(new Object[]{POWERED})).booleanValue();
        boolean flag1 = worldIn.isBlockPowered(new Object[]{pos}) || this.findPoweredChain(new Object[]{worldIn, pos, state, Boolean.valueOf(true), 0}) || this.findPoweredChain(new Object[]{worldIn, pos, state, Boolean.valueOf(false), 0});

        // Nothing is written or notified when the value is unchanged.
        if (flag1 != flag)
        {
            state = (OptionSource)state.withOffset(new Object[]{POWERED, Boolean.valueOf(flag1)});
            worldIn.setBlockStateWithFlags(new Object[]{pos, state, 3});
            worldIn.notifyNeighbors(new Object[]{pos.down(new Object[0]), this});

            // Only ascending rails also notify the block above.
            if (((ConnectingBlock3.RailShape)state.getSortKey(new Object[]{SHAPE})).isAscending(new Object[0]))
            {
                worldIn.notifyNeighbors(new Object[]{pos.up(new Object[0]), this});
            }
        }
    }

    @Override
    public BlockProperty getPropertyList(Object[] params)
    {
        // Only SHAPE is reported here, although the state also holds POWERED.
        return SHAPE;
    }

    @Override
    public OptionSource getStateFromMeta(Object[] params)
    {
        int meta = (Integer)params[0];
        // The low three bits select the shape and bit 8 sets POWERED. For example, meta 10 gives
        // the shape with meta 2, powered, since 10 & 7 = 2 and 10 & 8 = 8.
        OptionSource iblockstate = (OptionSource)this.getDefaultState(new Object[0]).withOffset(new Object[]{SHAPE, ConnectingBlock3.RailShape.fromMeta(new Object[]{meta & 7})});
        iblockstate = (OptionSource)iblockstate.withOffset(new Object[]{POWERED, Boolean.valueOf((meta & 8) > 0)});
        return iblockstate;
    }

    @Override
    public int getMetaFromState(Object[] params)
    {
        OptionSource state = (OptionSource)params[0];
        int i = 0;
        // Inverse of getStateFromMeta. The round trip holds only while each shape's meta fits in
        // the low three bits, clear of bit 8.
        i = i | ((ConnectingBlock3.RailShape)state.getSortKey(new Object[]{SHAPE})).getMeta(new Object[0]);

        if (((Boolean)state.getSortKey(new Object[]{POWERED})).booleanValue())
        {
            i |= 8;
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockStateContainer(Object[] params)
    {
        return new BlockStateContainer(this, new Property[] {SHAPE, POWERED});
    }
}
