/*
 * Fence-like block that joins the horizontal neighbours it can connect to. Connections are never
 * stored: getMeta returns 0, and getActualState recomputes the four boolean properties from
 * canConnectTo on each read. addCollisionBoxes and updateBounds call the same check to shape the
 * collision and selection boxes. The property names are decoded once in the static initializer,
 * before the properties, the default state and the state container use them.
 */
package unnamed;

import java.util.List;

public class ConnectingBlock extends Block3
{
    public static final BooleanProperty NORTH;
    public static final BooleanProperty EAST;
    public static final BooleanProperty SOUTH;
    public static final BooleanProperty WEST;
    
    static {
        // The property names are stored XOR-encoded in two packed runs; every part after the first is prefixed by its length.
        final String[] names = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int partLength = 4;
        int offset = -1;
        int key = 36;
        boolean secondRun = false;
        // Each pass skips one separator character, decodes partLength characters, then reads the
        // next character as the following length. When a run is used up, the second run starts
        // with key 95 and a first length of 5, and the loop stops after that run.
        while (offset + 1 + partLength <= packedLength) {
            ++offset;
            names[count++] = decode(packed.substring(offset, offset + partLength), key);
            offset += partLength;
            if (offset < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            if (secondRun) {
                break;
            }
            packed = "";
            packedLength = "".length();
            partLength = 5;
            offset = -1;
            key = 95;
            secondRun = true;
        }
        // Slots fill in decoding order, so which slot serves which side (2 north, 1 east, 3 south,
        // 0 west) depends on the order of names in the packed runs.
        NORTH = BooleanProperty.create(new Object[] { names[2] });
        EAST = BooleanProperty.create(new Object[] { names[1] });
        SOUTH = BooleanProperty.create(new Object[] { names[3] });
        WEST = BooleanProperty.create(new Object[] { names[0] });
    }
    
    private static String decode(final String encoded, final int key) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 39;
                    break;
                case 1:
                    mask = 58;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 72;
                    break;
                case 4:
                    mask = 48;
                    break;
                case 5:
                    mask = 105;
                    break;
                default:
                    mask = 46;
                    break;
            }
            // Each character is XORed with key ^ mask, so one routine serves both runs and only
            // the key differs between them.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
        } while (index < chars.length);
        return new String(chars).intern();
    }
    
    public ConnectingBlock(final Rule material) {
        // The map color defaults to the one the material reports through getKind.
        this(material, material.getKind(new Object[0]));
    }
    
    public ConnectingBlock(final Rule material, final MapColor color) {
        super(material, color);
        // The default state has no connections; the real ones come from getActualState.
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).with(new Object[] { ConnectingBlock.NORTH, false }).with(new Object[] { ConnectingBlock.EAST, false }).with(new Object[] { ConnectingBlock.SOUTH, false }).with(new Object[] { ConnectingBlock.WEST, false }) });
        this.setActionKind(new Object[] { ActionKind.FENCE });
    }
    
    /**
     * Adds up to two 1.5-high boxes. The first is a north-south arm running from the post
     * (0.375–0.625) to each connected z edge. The second is an east-west arm to each connected x
     * edge, or the bare post when nothing joins on z. Example with north and east connected: the
     * first box spans x 0.375–0.625 and z 0–0.625, and the second spans x 0.375–1 and z
     * 0.375–0.625.
     */
    @Override
    public void addCollisionBoxes(final Object[] p0) {
        final World2 world = (World2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final OptionSource state = (OptionSource)p0[2];
        final AABB box = (AABB)p0[3];
        final List list = (List)p0[4];
        final Entity2 entity = (Entity2)p0[5];
        final boolean north = this.canConnectTo(new Object[] { world, pos.north(new Object[0]) });
        final boolean south = this.canConnectTo(new Object[] { world, pos.south(new Object[0]) });
        final boolean west = this.canConnectTo(new Object[] { world, pos.west(new Object[0]) });
        final boolean east = this.canConnectTo(new Object[] { world, pos.east(new Object[0]) });
        float minX = 0.375f;
        float maxX = 0.625f;
        float minZ = 0.375f;
        float maxZ = 0.625f;
        if (north) {
            minZ = 0.0f;
        }
        if (south) {
            maxZ = 1.0f;
        }
        // minX and maxX are widened only after this box, so the z arm keeps the post's x width.
        if (north || south) {
            this.setBlockBounds(new Object[] { minX, 0.0f, minZ, maxX, 1.5f, maxZ });
            super.addCollisionBoxes(new Object[] { world, pos, state, box, list, entity });
        }
        float crossMinZ = 0.375f;
        float crossMaxZ = 0.625f;
        if (west) {
            minX = 0.0f;
        }
        if (east) {
            maxX = 1.0f;
        }
        // With no z arm this branch still runs for an isolated post, so at least one box is always
        // added.
        if (west || east || (!north && !south)) {
            this.setBlockBounds(new Object[] { minX, 0.0f, crossMinZ, maxX, 1.5f, crossMaxZ });
            super.addCollisionBoxes(new Object[] { world, pos, state, box, list, entity });
        }
        if (north) {
            crossMinZ = 0.0f;
        }
        if (south) {
            crossMaxZ = 1.0f;
        }
        // The final bounds cover both arms at height 1.0, the same box updateBounds produces, so
        // the block keeps its regular bounds after the collision boxes are gathered.
        this.setBlockBounds(new Object[] { minX, 0.0f, crossMinZ, maxX, 1.0f, crossMaxZ });
    }
    
    /**
     * Selection bounds are a 0.25-wide post stretched to each connected edge at full 1.0 height;
     * for example, west only gives x 0–0.625 and z 0.375–0.625.
     */
    @Override
    public void updateBounds(final Object[] p0) {
        final WorldAccess2 world = (WorldAccess2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final boolean north = this.canConnectTo(new Object[] { world, pos.north(new Object[0]) });
        final boolean south = this.canConnectTo(new Object[] { world, pos.south(new Object[0]) });
        final boolean west = this.canConnectTo(new Object[] { world, pos.west(new Object[0]) });
        final boolean east = this.canConnectTo(new Object[] { world, pos.east(new Object[0]) });
        float minZ = 0.375f;
        float maxZ = 0.625f;
        float minX = 0.375f;
        float maxX = 0.625f;
        if (north) {
            minZ = 0.0f;
        }
        if (south) {
            maxZ = 1.0f;
        }
        if (west) {
            minX = 0.0f;
        }
        if (east) {
            maxX = 1.0f;
        }
        this.setBlockBounds(new Object[] { minX, 0.0f, minZ, maxX, 1.0f, maxZ });
    }
    
    @Override
    public boolean isOpaqueCube(final Object[] array) {
        return false;
    }
    
    @Override
    public boolean isFullCube(final Object[] array) {
        return false;
    }
    
    @Override
    public boolean isPassable(final Object[] p0) {
        final WorldAccess2 world = (WorldAccess2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        return false;
    }
    
    /**
     * A barrier never connects. Otherwise a neighbour joins when it is a ConnectingBlock of the
     * same material, any GateBlock, or a full cube whose material passes checkBlocked and is not
     * GOURD. Two such blocks of different materials therefore do not join.
     */
    public boolean canConnectTo(final Object[] p0) {
        final WorldAccess2 world = (WorldAccess2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final Block block = world.getRegion(new Object[] { pos }).getBlock(new Object[0]);
        return block != Blocks.BARRIER && ((block instanceof ConnectingBlock && block.material == this.material) || block instanceof GateBlock || (block.material.checkBlocked(new Object[0]) && block.isFullCube(new Object[0]) && (block.material != Rule.GOURD)));
    }
    
    @Override
    public boolean shouldRenderSide(final Object[] p0) {
        final WorldAccess2 world = (WorldAccess2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final Direction side = (Direction)p0[2];
        return true;
    }
    
    @Override
    public boolean onActivated(final Object[] p0) {
        final World2 world = (World2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final OptionSource state = (OptionSource)p0[2];
        final Player2 player = (Player2)p0[3];
        final Direction side = (Direction)p0[4];
        final float hitX = (Float)p0[5];
        final float hitY = (Float)p0[6];
        final float hitZ = (Float)p0[7];
        // The client side reports success at once; the server returns whatever tryAttackNearby
        // gives for this player and position.
        return world.isClient ? true : AttackNearbyGoal.tryAttackNearby(new Object[] { player, world, pos });
    }
    
    @Override
    public int getMeta(final Object[] p0) {
        final OptionSource state = (OptionSource)p0[0];
        return 0;
    }
    
    @Override
    public OptionSource getActualState(final Object[] array) {
        return ((OptionSource)array[0]).with(new Object[] { ConnectingBlock.NORTH, this.canConnectTo(new Object[] { (WorldAccess2)array[1], ((GridPos)array[2]).north(new Object[0]) }) }).with(new Object[] { ConnectingBlock.EAST, this.canConnectTo(new Object[] { (WorldAccess2)array[1], ((GridPos)array[2]).east(new Object[0]) }) }).with(new Object[] { ConnectingBlock.SOUTH, this.canConnectTo(new Object[] { (WorldAccess2)array[1], ((GridPos)array[2]).south(new Object[0]) }) }).with(new Object[] { ConnectingBlock.WEST, this.canConnectTo(new Object[] { (WorldAccess2)array[1], ((GridPos)array[2]).west(new Object[0]) }) });
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, ConnectingBlock.NORTH, ConnectingBlock.EAST, ConnectingBlock.WEST, ConnectingBlock.SOUTH);
    }
}
