/*
 * A spreading plant that copies itself onto nearby air blocks during random ticks, and under
 * bonemeal tries to replace itself with a generated feature. Placement and spreading both go
 * through canSpreadAt. canSpreadAt accepts mycelium or the podzol variant of dirt below at any
 * light level; for any other opaque cube below, the light must be under 13. randomTick acts on one
 * tick in 25 and stops once five copies are found in the 9x3x9 box around it. Otherwise it places
 * one copy at a randomly drawn neighbouring target. Bonemeal always counts as applicable and
 * succeeds with a 40 percent chance, which calls spreadPodzol.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class PodzolSpreader extends PlantBehaviorBase implements Fertilizable {

    protected PodzolSpreader() {
        float offset = 0.2F;
        // The height is 2 * 0.2 = 0.4. This replaces the 0.6-high box set by the inherited
        // constructor, which runs first.
        setBlockBounds(new Object[]{0.5F - offset,0.0f,0.5F - offset,0.5F + offset,2.0f * offset,0.5F + offset});
        setTickRandomly(new Object[]{true});
    }

    @Override
    public void randomTick(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        Random rand = (Random)_args[3];
        // Budget of copies allowed in the search box. The box includes the plant's own position,
        // so the plant itself counts toward the five.
        int remaining = 5;
        int[] presets = PresetTable.INSTANCE.getValues();
        if(rand.nextInt(25) != 0)
        {
            return;
        }
        else
        {
            int attempts = 4;
            // Visits every position from -4,-1,-4 to +4,+1,+4 relative to the plant, a 9x3x9
            // region of 243 positions.
            Iterator<GridPos> nearbyIterator = ((Iterable<GridPos>)GridPos.getAllInBoxMutable(new Object[]{_pos.addInts(new Object[]{-4,-1,-4}),_pos.addInts(new Object[]{4,1,4})})).iterator();
            
            while (nearbyIterator.hasNext())
            {
                GridPos nearby = nearbyIterator.next();
                if(presets == null)
                {
                    return;
                }
                
                if(world.getState(new Object[]{nearby}).getBlock(new Object[0]) == this)
                {
                    remaining--;
                    
                    if(remaining <= 0)
                    {
                        return;
                    }
                }
            }
            
            // The x and z offsets are each -1, 0 or 1. The y offset is the difference of two 0/1
            // draws, so -1 and 1 each have a quarter chance and 0 has a half.
            GridPos target = _pos.addInts(new Object[]{rand.nextInt(3) - 1,rand.nextInt(2) - rand.nextInt(2),rand.nextInt(3) - 1});
            
            // The update clause draws a new target after every attempt, including the last. An
            // open target becomes the new centre for later draws, so the search can walk away from
            // the original plant.
            for(int attempt = 0; attempt < attempts; target = _pos.addInts(new Object[]{rand.nextInt(3) - 1,rand.nextInt(2) - rand.nextInt(2),rand.nextInt(3) - 1}))
            {
                if(presets == null)
                {
                    break;
                }
                if(world.isAir(new Object[]{target}) && canSpreadAt(new Object[]{world,target,getDefaultState(new Object[0])}))
                {
                    _pos = target;
                }
                ++attempt;
            }
            
            // Only the final drawn target is checked here, with the same air and ground test, and
            // is placed with flag 2.
            if(world.isAir(new Object[]{target}) && canSpreadAt(new Object[]{world,target,getDefaultState(new Object[0])}))
            {
                world.setState(new Object[]{target,getDefaultState(new Object[0]),2});
            }
            
        }
    }

    @Override
    public boolean canPlaceAt(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        if(!super.canPlaceAt(new Object[]{_worldIn,_pos}))
        {
            return false;
        }
        else
        {
            OptionSource _defaultState = getDefaultState(new Object[0]);
            // Ground is judged with the default state, the same way randomTick judges its targets.
            return canSpreadAt(new Object[]{_worldIn,_pos,_defaultState});
        }
    }

    /**
     * Whether the plant can grow on the given ground block.
     */
    @Override
    protected boolean isSupportedPlant(Object[] _args) {
        Block _ground = (Block)_args[0];
        // Any opaque cube counts as ground here, replacing the base class's grass, dirt and
        // farmland set.
        return _ground.isOpaqueCube(new Object[0]);
    }

    @Override
    public boolean canSpreadAt(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];

        // Heights outside 0 to 255 are rejected before the block below is read.
        if(_pos.getY(new Object[0]) >= 0 && _pos.getY(new Object[0]) < 256)
        {
            GridPos _below = _pos.down(new Object[0]);
            OptionSource belowState = _worldIn.getState(new Object[]{_below});
            // Tests in order: mycelium below accepts; dirt of the podzol variant accepts;
            // otherwise the light at the plant's own position must be below 13 and the ground must
            // pass isSupportedPlant. For example, stone below accepts at light 12 and rejects at
            // light 13.
            return belowState.getBlock(new Object[0]) == Blocks.MYCELIUM ? true : (belowState.getBlock(new Object[0]) == Blocks.DIRT && belowState.getSortKey(new Object[]{BlockTypes.VARIANT}) == BlockTypes.Variant.PODZOL ? true : (_worldIn.getLight(new Object[]{_pos}) < 13 ? (isSupportedPlant(new Object[]{belowState.getBlock(new Object[0])})) : false));
        }
        else
        {
            return false;
        }
    }

    public boolean spreadPodzol(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        Random _rand = (Random)_args[3];

        // The plant is cleared first so the feature can generate at its position. If no feature
        // applies or generation fails, the original state is restored with flag 3 and false is
        // returned.
        _worldIn.setBlockToAir(new Object[]{_pos});
        Feature feature = null;
        
        // Only the two registered spreader instances map to a cap feature; any other instance is
        // simply restored.
        if(this == Blocks.SPREADER)
        {
            feature = new TreeFeature2(Blocks.SPREADER_CAP);
        }
        else if(this == Blocks.SECOND_SPREADER)
        {
            feature = new TreeFeature2(Blocks.SECOND_SPREADER_CAP);
        }
        
        if(feature != null && feature.generate(new Object[]{_worldIn,_rand,_pos}))
        {
            return true;
        }

        _worldIn.setState(new Object[]{_pos,_state,3});
        return false;
    }

    /**
     * Whether this Fertilizable can grow
     */
    @Override
    public boolean isGrowable(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        GridPos _pos = (GridPos)_args[1];
        OptionSource _state = (OptionSource)_args[2];
        boolean _isClient = ((Boolean)_args[3]).booleanValue();
        // Returns true regardless of position, state or side.
        return true;
    }

    @Override
    public boolean isBonemealSuccess(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        Random _rand = (Random)_args[1];
        GridPos _pos = (GridPos)_args[2];
        OptionSource _state = (OptionSource)_args[3];
        // nextFloat is uniform in [0, 1), so this succeeds about 40 percent of the time.
        return (double)_rand.nextFloat() < 0.4D;
    }

    @Override
    public void performBonemeal(Object[] _args) {
        World2 _worldIn = (World2)_args[0];
        Random _rand = (Random)_args[1];
        GridPos _pos = (GridPos)_args[2];
        OptionSource _state = (OptionSource)_args[3];
        // spreadPodzol expects the Random last, unlike the bonemeal argument order.
        spreadPodzol(new Object[]{_worldIn,_pos,_state,_rand});
    }
}
