/*
 * Base behaviour for small plants that must stand on an accepted ground block and are removed once
 * that support is lost. canPlaceAt, canSpreadAt and trySpread all judge support through
 * isSupportedPlant applied to the block below, and subclasses override it to change which ground
 * is accepted. Both neighbour changes and random ticks call trySpread. When canSpreadAt fails,
 * trySpread drops the plant as items and replaces it with air. The plant has no collision box, is
 * not opaque and renders in the cutout layer.
 */
package unnamed;

import java.util.Random;

public class PlantBehaviorBase extends Block3
{
    
    private static int[] sharedIntArray;
    
    protected PlantBehaviorBase()
    {
        this(Rule.PLANTS);
    }
    
    protected PlantBehaviorBase(Rule _materialIn)
    {
        // The map color comes from the rule's own getKind result, so the one-argument constructor
        // needs no explicit color.
        this(_materialIn, _materialIn.getKind(new Object[0]));
    }
    
    protected PlantBehaviorBase(Rule _materialIn, MapColor _mapColorIn)
    {
        super(_materialIn, _mapColorIn);
        setTickRandomly(new Object[]{true});
        // The box is centred on the block: with offset 0.2 it spans 0.3 to 0.7 on x and z, and 0
        // to 0.6 in height.
        float offset = 0.2F;
        setBlockBounds(new Object[]{0.5F - offset, 0.0F, 0.5F - offset, 0.5F + offset, 3.0F
            * offset, 0.5F + offset});
        setActionKind(new Object[]{ActionKind.DECORATION});
    }
    
    /**
     * Whether this plant can stay at pos
     */
    @Override
    public boolean canPlaceAt(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        // The inherited placement check must pass first; only then is the block below tested.
        if(!super.canPlaceAt(new Object[]{_worldIn,_pos}))
        {
            return false;
        }
        else
        {
            Block _ground = _worldIn.getState(new Object[]{_pos.down(new Object[0])}).getBlock(new Object[0]);
            return isSupportedPlant(new Object[]{_ground});
        }
    }
    
    /**
     * Whether the plant can grow on the given ground block.
     */
    protected boolean isSupportedPlant(Object[] _args) {
        Block _ground = (Block)_args[0];
        // Compares by identity against the shared block instances, so only these three ground
        // blocks are accepted at this level.
        return _ground == Blocks.GRASS
                || _ground == Blocks.DIRT
                || _ground == Blocks.FARMLAND;
    }
    
    @Override
    public void onNeighborChange(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        Block _blockIn = (Block)_args[3];
        super.onNeighborChange(new Object[]{_worldIn,_pos,_state,_blockIn});
        // Re-checking after every neighbour change removes the plant when the block beneath
        // becomes one that isSupportedPlant rejects.
        trySpread(new Object[]{_worldIn,_pos,_state});
    }
    
    @Override
    public void randomTick(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        Random _rand = (Random)_args[3];
        trySpread(new Object[]{_worldIn,_pos,_state});
    }
    
    protected void trySpread(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        if(!canSpreadAt(new Object[]{_worldIn,_pos,_state}))
        {
            // Items are dropped from the current state before the position is overwritten with
            // air.
            dropAsItem(new Object[]{_worldIn,_pos,_state,0});
            _worldIn.setState(new Object[]{_pos,Blocks.AIR.getDefaultState(new Object[0]),3});
            
        }
    }
    
    public boolean canSpreadAt(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        Block _block = _worldIn.getState(new Object[]{_pos.down(new Object[0])}).getBlock(new Object[0]);
        return isSupportedPlant(new Object[]{_block});
    }
    
    @Override
    public AxisAlignedBox getCollisionBox(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        // Returning null gives the plant no collision box.
        return null;
    }
    
    @Override
    public boolean isReplaceable(Object[] _args) {
        return false;
    }
    
    @Override
    public boolean isOpaqueCube(Object[] _args) {
        return false;
    }
    
    @Override
    public RenderLayer getRenderLayer(Object[] _args) {
        return RenderLayer.CUTOUT;
    }

    public static void setSharedIntArray(int[] sharedIntArray) {
        PlantBehaviorBase.sharedIntArray = sharedIntArray;
    }

    public static int[] getSharedIntArray() {
        return sharedIntArray;
    }

    static {
        // Runs once at class load and creates a three-slot zeroed array, unless one has already
        // been set.
        if (getSharedIntArray() == null) {
            setSharedIntArray(new int[3]);
        }
    }
}
