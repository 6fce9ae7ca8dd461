/*
 * Base for blocks that carry a block entity. Construction flags the block as having one, and
 * onBlockAdded creates it through the overridable createNewTileEntity hook. Block events are
 * forwarded to it, and removal discards it after the superclass handler has run. Neighbour checks
 * look at the four horizontal sides for a block whose rule is Rule.CACTUS. A static int array is
 * shared by all instances through a getter and setter.
 */
package unnamed;

public abstract class ConnectingBlock2 extends Block3 implements BlockPistonExtension {
    private static int[] flowKeys;

    static {
        if (getFlowKeys() == null) {
            setFlowKeys(new int[5]);
        }
    }

    protected ConnectingBlock2(Rule rule) {
        // Takes the map colour from the rule's getKind result, then chains to the two-argument
        // constructor.
        this(rule, rule.getKind(new Object[0]));
    }

    protected ConnectingBlock2(Rule rule, MapColor mapColor) {
        super(rule, mapColor);
        // Every instance of every subclass is flagged as carrying a block entity.
        super.hasBlockEntity = true;
    }
    
    /**
     * Expects args as world, position and side; returns true only when the block one step toward
     * side has rule Rule.CACTUS.
     */
    protected boolean isConnectedTo(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        Direction side = (Direction) args[2];
        GridPos neighborPos = pos.offset(new Object[]{side});
        return world.getState(new Object[]{neighborPos}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.CACTUS;
    }
    
    protected boolean hasAnyConnection(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        // Checks north, south, west and east in that order and stops at the first match; up and
        // down are never checked.
        return this.isConnectedTo(new Object[]{world, pos, Direction.NORTH}) || this.isConnectedTo(new Object[]{world, pos, Direction.SOUTH}) || this.isConnectedTo(new Object[]{world, pos, Direction.WEST}) || this.isConnectedTo(new Object[]{world, pos, Direction.EAST});
    }
    
    @Override
    public int getRenderType(Object[] args) {
        return -1;
    }

    @Override
    public void onBlockRemoved(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];

        // The superclass handler runs before the block entity at pos is removed.
        super.onBlockRemoved(new Object[]{world, pos, state});
        world.removeTileEntity(new Object[]{pos});
    }
    
    @Override
    public boolean onBlockEventReceived(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        int eventId = (Integer) args[3];
        int eventParam = (Integer) args[4];
        // The superclass result is discarded; the return value comes only from the block entity,
        // and is false when pos has none.
        super.onBlockEventReceived(new Object[]{world, pos, state, eventId, eventParam});
        BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
        return blockEntity == null ? false : blockEntity.receiveEvent(new Object[]{eventId, eventParam});
    }

    // the block entity comes with the block (a block whose block entity is made otherwise returns none)
    @Override
    public void onBlockAdded(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        super.onBlockAdded(args);
        // An existing block entity at pos is kept, so adding the block again does not replace it.
        if (world.getTileEntity(new Object[]{pos}) == null) {
            // Called with the world and a meta value that is always 0 here; subclasses supply the
            // entity through this hook.
            BlockEntity blockEntity = this.createNewTileEntity(new Object[]{world, 0});
            if (blockEntity != null) {
                // The position is stored on the entity before it is registered in the world.
                blockEntity.pos = pos;
                world.setTileEntity(new Object[]{pos, blockEntity});
            }
        }
    }

    /**
     * This default returns null, so onBlockAdded registers nothing unless a subclass overrides it.
     */
    public BlockEntity createNewTileEntity(Object... args) {
        return null;
    }

    public static void setFlowKeys(int[] keys) {
        flowKeys = keys;
    }

    public static int[] getFlowKeys() {
        return flowKeys;
    }
}
