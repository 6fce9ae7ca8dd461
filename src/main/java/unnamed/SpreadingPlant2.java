/*
 * A crop that ages from 0 to 7 on farmland. It advances one stage per successful random tick, with
 * odds that depend on light and surrounding farmland, or by a random amount per bonemeal. Survival
 * uses canSpreadAt, which needs light of at least 8 or an open sky plus farmland below; when that
 * fails, the inherited tick removes the crop. Each tick runs that survival check first and then
 * the growth roll. Age 7 drops the harvest item and lower ages the seed item, and a mature crop
 * gets extra seed rolls. Metadata maps directly to age.
 */
package unnamed;

import java.util.Random;

public class SpreadingPlant2 extends PlantBehaviorBase implements Fertilizable {

    /**
     * Created in the static block below; it is the only property in this block's state container.
     */
    public static final IntegerProperty AGE_KEY;

    static {
        // decodes the property name; every character is XORed with a key that repeats every seven positions
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 59;
                    break;
                case 4:
                    key = 96;
                    break;
                case 5:
                    key = 51;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (99 ^ key));
            index++;
        }
        // The bounds 0 and 7 fix the age range that every growth and drop check in this class
        // relies on.
        AGE_KEY = IntegerProperty.create(new Object[]{new String(chars).intern(),0,7});
    }

    protected SpreadingPlant2() {
        OptionSource state = BlockStateFactory.getBaseState(new Object[0]);
        // New crops start at age 0.
        setDefaultState(new Object[]{state.withOffset(new Object[]{AGE_KEY,0})});
        setTickRandomly(new Object[]{true});
        float offs = 0.5f;
        // An offset of 0.5 makes the box span the full block width, with a height of 0.25.
        setBlockBounds(new Object[]{0.5f - offs,0.0f,0.5f - offs,0.5f + offs,0.25f,0.5f + offs});
        setActionKind(new Object[]{null});
        setHardness(new Object[]{0.0f});
        setSound(new Object[]{PLANT_SOUND});
        disableStats(new Object[0]);
    }

    @Override
    protected boolean isSupportedPlant(Object[] _args) {
        final Block ground = (Block)_args[0];
        return ground == Blocks.FARMLAND;
    }

    @Override
    public void randomTick(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos pos = (GridPos)_args[1];
        OptionSource state = (OptionSource)_args[2];
        Random rand = (Random)_args[3];
        // The inherited survival check runs before growth is considered.
        super.randomTick(new Object[]{world,pos,state,rand});
        //make sure we have enough light
        if(world.getLight(new Object[]{pos.up(new Object[0])}) >= 9)
        {
            int age = (int)state.getSortKey(new Object[]{AGE_KEY});
            if(age < 7)
            {
                float modifier = getGrowthChance(new Object[]{this,world,pos});
                // A higher modifier gives better odds. The bound is floor(25 / modifier) + 1, so a
                // modifier of 1 gives 1 in 26 and a modifier of 5 gives 1 in 6.
                if(rand.nextInt((int)(25.0f / modifier) + 1) == 0)
                {
                    // Advances exactly one stage, with flag 2.
                    world.setState(new Object[]{pos,state.withOffset(new Object[]{AGE_KEY,age + 1}),2});
                }
            }
        }
    }

    public void grow(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos pos = (GridPos)_args[1];
        OptionSource state = (OptionSource)_args[2];
        int age = (int)state.getSortKey(new Object[]{AGE_KEY});
        // The random amount is added and then capped so the age never exceeds 7; for example, age
        // 5 plus 4 becomes 7.
        age += MathHelper2.randomIntInRange(new Object[]{world.rand,2,5});
        if(age > 7) {
            age = 7;
        }
        world.setState(new Object[]{pos,state.withOffset(new Object[]{AGE_KEY,age}),2});
    }

    /** Gets the growth chance of the plant based on the surrounding blocks */
    protected static float getGrowthChance(Object[] _args) {
        Block block = (Block)_args[0];
        World2 world = (World2)_args[1];
        GridPos pos = (GridPos)_args[2];
        int[] presets = PresetTable.INSTANCE.getValues();
        // Starts at 1; the loop adds farmland values from the 3x3 area under and around the crop.
        float mult = 1.0f;
        
        GridPos down = pos.down(new Object[0]);
        
        rx: for(int offsetX = -1; offsetX <= 1; offsetX++)
        {
            for(int offsetZ = -1; offsetZ <= 1; offsetZ++)
            {
                float value = 0.0f;
                OptionSource stateIn = world.getState(new Object[]{down.addInts(new Object[]{offsetX,0,offsetZ})});
                // A null preset table stops the whole scan, keeping whatever has been summed so
                // far.
                if(presets == null)
                {
                    break rx;
                }
                if(stateIn.getBlock(new Object[0]) == Blocks.FARMLAND)
                {
                    value = 1.0f;
                    //moist ground counts three times as much
                    if(((Integer)stateIn.getSortKey(new Object[]{Properties2.MOISTURE})).intValue() > 0)
                    {
                        value = 3.0f; //tripple value
                    }
                }
                // Farmland directly below adds its full value, and each of the eight around it
                // adds a quarter. With all nine moist: 1 + 3 + 8 * 0.75 = 10. With all nine dry: 1
                // + 1 + 8 * 0.25 = 4.
                if(offsetX == 0 && offsetZ == 0)
                {
                    mult += value;
                }
                else
                {
                    mult += value / 4.0f;
                }
            }
        }
        GridPos north = pos.north(new Object[0]);
        GridPos south = pos.south(new Object[0]);
        GridPos west = pos.west(new Object[0]);
        GridPos east = pos.east(new Object[0]);
        // Checks by identity whether the same block grows on either side along each axis.
        boolean eastWest = block == world.getState(new Object[]{west}).getBlock(new Object[0]) || block == world.getState(new Object[]{east}).getBlock(new Object[0]);
        boolean northSouth = block == world.getState(new Object[]{north}).getBlock(new Object[0]) || block == world.getState(new Object[]{south}).getBlock(new Object[0]);
        
        // Neighbours along both axes halve the multiplier. With a non-null preset table the method
        // returns here, so the diagonal halving below does not also apply.
        if(eastWest && northSouth)
        {
            mult /= 2.0f;
            if(presets != null) {
                return mult;
            }
        }
        // Otherwise, the same block at any of the four diagonal corners halves the multiplier
        // once.
        boolean diagonal = block == world.getState(new Object[]{west.north(new Object[0])}).getBlock(new Object[0]) || block == world.getState(new Object[]{east.north(new Object[0])}).getBlock(new Object[0]) || block == world.getState(new Object[]{east.south(new Object[0])}).getBlock(new Object[0]) || block == world.getState(new Object[]{west.south(new Object[0])}).getBlock(new Object[0]);
        
        if(diagonal) mult /= 2.0f;
        return mult;
    }

    @Override
    public boolean canSpreadAt(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos pos = (GridPos)_args[1];
        OptionSource state = (OptionSource)_args[2];
        // Needs light of at least 8 at the crop's own position, or sky access, and farmland
        // directly below.
        return (world.getLight(new Object[]{pos}) >= 8 || world.canSeeSky(new Object[]{pos})) && isSupportedPlant(new Object[]{world.getState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0])});
    }

    /** Gets the item of the first stage of this plant */
    protected Material getFirstStage(Object[] _args) {
        return Items2.SEED_ITEM;
    }

    /** Gets the item of the second stage of this plant */
    protected Material getSecondStage(Object[] _args) {
        return Items2.HARVEST_ITEM;
    }

    @Override
    public void dropItems(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos pos = (GridPos)_args[1];
        OptionSource state = (OptionSource)_args[2];
        float chance = ((Float)_args[3]).floatValue();
        int fortune = ((Integer)_args[4]).intValue();
        int[] presets = PresetTable.INSTANCE.getValues();
        // The inherited drop runs with 0 instead of the given fortune; fortune only adds rolls
        // below.
        super.dropItems(new Object[]{world, pos, state, chance, 0});
        if(!world.isRemote)
        {
            int age = (int)state.getSortKey(new Object[]{AGE_KEY});
            if(age >= 7)
            {
                // Makes 3 + fortune rolls. Each roll succeeds when nextInt(15) returns at most the
                // age, so at age 7 each roll yields a seed with chance 8/15.
                for(int i = 0, top = 3 + fortune; ; i++)
                {
                    if(i >= top) {
                        return;
                    }
                    if(world.rand.nextInt(15) <= age)
                    {
                        spawnItemStack(new Object[]{world,pos,new ItemStack(this.getFirstStage(new Object[0]), 1, 0)});
                    }
                    // A null preset table ends the rolls after the first one.
                    if(presets == null)
                    {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public Material getItemDropped(Object[] _args) {
        OptionSource state = (OptionSource)_args[0];
        Random rand = (Random)_args[1];
        int fortune = ((Integer)_args[2]).intValue();
        // Exactly age 7 yields the harvest item; ages 0 to 6 yield the seed item.
        return (int)state.getSortKey(new Object[]{AGE_KEY}) == 7 ? getSecondStage(new Object[0]) : getFirstStage(new Object[0]);
    }

    @Override
    public Material getPickBlock(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos pos = (GridPos)_args[1];
        // Picking the block gives the seed item at every age.
        return getFirstStage(new Object[0]);
    }

    @Override
    public boolean isGrowable(Object[] _args) {
        World2 world = (World2)_args[0];
        GridPos pos = (GridPos)_args[1];
        OptionSource state = (OptionSource)_args[2];
        boolean isClient = ((Boolean)_args[3]).booleanValue();
        int age = (int)state.getSortKey(new Object[]{AGE_KEY});
        // Growable until age 7; because isBonemealSuccess always returns true, a bonemeal
        // application that reaches it calls grow without a chance roll.
        return age < 7;
    }

    @Override
    public boolean isBonemealSuccess(Object[] _args) {
        World2 world = (World2)_args[0];
        Random rand = (Random)_args[1];
        GridPos pos = (GridPos)_args[2];
        OptionSource state = (OptionSource)_args[3];
        return true;
    }

    @Override
    public void performBonemeal(Object[] _args) {
        World2 worldIn = (World2)_args[0];
        Random rand = (Random)_args[1];
        GridPos pos = (GridPos)_args[2];
        OptionSource state = (OptionSource)_args[3];
        grow(new Object[]{worldIn,pos,state});
    }

    /** Convert the given metadata into a OptionSource for this Block */
    @Override
    public OptionSource getStateFromMeta(Object[] _args) {
        int meta = ((Integer)_args[0]).intValue();
        // The metadata value becomes the age unchanged; for example, meta 3 gives age 3.
        return getDefaultState(new Object[0]).withOffset(new Object[]{AGE_KEY,meta});
    }

    public int getAge(Object[] _args) {
        OptionSource state = (OptionSource)_args[0];
        return (int)state.getSortKey(new Object[]{AGE_KEY});
    }

    /** Gets the BlockStateContainer this Block uses */
    @Override
    protected BlockStateContainer createBlockState(Object[] _args) {
        // Registers AGE_KEY as the container's only property.
        return new BlockStateContainer(this, AGE_KEY);
    }
}
