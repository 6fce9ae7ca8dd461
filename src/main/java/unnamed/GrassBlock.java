/*
 * Grass block that spreads onto nearby dirt, turns back into dirt in dim covered spots, and can be
 * bonemealed to scatter tall grass and flowers. Its only property, snowy, is never stored (getMeta
 * returns 0) and is recomputed by getActualState from the block above. randomTick and
 * performBonemeal both read a guard array from ControlFlow.TreeType, and whether it is null
 * decides how many iterations run and where they exit.
 */
package unnamed;

import java.util.Random;

public class GrassBlock extends Block3 implements Fertilizable
{
    public static final BooleanProperty SNOWY;
    
    protected GrassBlock() {
        super(Rule.GRASS);
        // Starts not snowy and turns on random ticks, which drive the spreading and decay in
        // randomTick.
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).with(new Object[] { GrassBlock.SNOWY, false }) });
        this.setTicksRandomly(new Object[] { true });
        this.setActionKind(new Object[] { ActionKind.BUILDING });
    }
    
    @Override
    public OptionSource getActualState(final Object[] array) {
        final Block above = ((WorldAccess2)array[1]).getRegion(new Object[] { ((GridPos)array[2]).up(new Object[0]) }).getBlock(new Object[0]);
        // Snow counts whether it is a full block or a layer.
        return ((OptionSource)array[0]).with(new Object[] { GrassBlock.SNOWY, above == Blocks.SNOW || above == Blocks.SNOW_LAYER });
    }
    
    @Override
    public int getBlockColor(final Object[] array) {
        // A fixed lookup at (0.5, 1.0) that does not depend on position; getStateColor ignores its
        // state and returns this too.
        return ColorLookup.lookup(new Object[] { 0.5, 1.0 });
    }
    
    @Override
    public int getStateColor(final Object[] p0) {
        final OptionSource state = (OptionSource)p0[0];
        return this.getBlockColor(new Object[0]);
    }
    
    @Override
    public int getColorMultiplier(final Object[] p0) {
        final WorldAccess2 world = (WorldAccess2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final int index = (Integer)p0[2];
        // The per-position tint comes from BlockAverager for this world and position; the tint
        // index is unused.
        return BlockAverager.countAverage(new Object[] { world, pos });
    }
    
    @Override
    public void randomTick(final Object[] p0) {
        final World2 world = (World2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final OptionSource state = (OptionSource)p0[2];
        final Random random = (Random)p0[3];
        final int[] guard = ControlFlow.TreeType.guard();
        // Spreading and decay run only on the server.
        if (!world.isClient) {
            // Turns into dirt when light above is under 4 and the block above has opacity over 2.
            // With a non-null guard the tick ends there; otherwise it goes on to the spread check.
            if (world.getLight(new Object[] { pos.up(new Object[0]) }) < 4 && world.getRegion(new Object[] { pos.up(new Object[0]) }).getBlock(new Object[0]).getOpacity(new Object[0]) > 2) {
                world.setState(new Object[] { pos, Blocks.DIRT.getDefaultState(new Object[0]) });
                if (guard != null) {
                    return;
                }
            }
            if (world.getLight(new Object[] { pos.up(new Object[0]) }) >= 9) {
                for (int i = 0; i < 4; ++i) {
                    // Offsets are x and z in -1..1 and y in -3..1 (nextInt(5) gives 0..4, minus
                    // 3), so grass spreads sideways and mostly downward.
                    final GridPos target = pos.addInts(new Object[] { random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1 });
                    final Block above = world.getRegion(new Object[] { target.up(new Object[0]) }).getBlock(new Object[0]);
                    final OptionSource targetState = world.getRegion(new Object[] { target });
                    // Only the plain dirt variant converts, and only with light 4 or more and
                    // opacity 2 or less above it; other dirt variants stay as they are.
                    if (targetState.getBlock(new Object[0]) == Blocks.DIRT && targetState.getValue(new Object[] { BlockTypes.VARIANT }) == BlockTypes.Variant.DIRT && world.getLight(new Object[] { target.up(new Object[0]) }) >= 4 && above.getOpacity(new Object[0]) <= 2) {
                        world.setState(new Object[] { target, Blocks.GRASS.getDefaultState(new Object[0]) });
                    }
                    // With a null guard only the first of the four attempts runs.
                    if (guard == null) {
                        break;
                    }
                }
            }
        }
    }
    
    @Override
    public Material getItemDropped(final Object[] p0) {
        final OptionSource state = (OptionSource)p0[0];
        final Random random = (Random)p0[1];
        final int bonus = (Integer)p0[2];
        // Drops whatever plain dirt drops, passing on the same random and bonus.
        return Blocks.DIRT.getItemDropped(new Object[] { Blocks.DIRT.getDefaultState(new Object[0]).with(new Object[] { BlockTypes.VARIANT, BlockTypes.Variant.DIRT }), random, bonus });
    }
    
    @Override
    public boolean isGrowable(final Object[] p0) {
        final World2 world = (World2)p0[0];
        final GridPos pos = (GridPos)p0[1];
        final OptionSource state = (OptionSource)p0[2];
        final boolean client = (Boolean)p0[3];
        // Always true, like isBonemealSuccess, so no world condition blocks fertilizing.
        return true;
    }
    
    @Override
    public boolean isBonemealSuccess(final Object[] p0) {
        final World2 world = (World2)p0[0];
        final Random random = (Random)p0[1];
        final GridPos pos = (GridPos)p0[2];
        final OptionSource state = (OptionSource)p0[3];
        return true;
    }
    
    @Override
    public void performBonemeal(final Object[] p0) {
        final World2 world = (World2)p0[0];
        final Random random = (Random)p0[1];
        final GridPos pos = (GridPos)p0[2];
        final OptionSource state = (OptionSource)p0[3];
        final int[] guard = ControlFlow.TreeType.guard();
        final GridPos above = pos.up(new Object[0]);
        int i = 0;
        // 128 attempts, each starting one block above. Attempt i walks i / 16 random steps before
        // planting, so attempts 0–15 plant right above and later ones up to 7 steps away; for
        // example, i = 40 walks 2 steps.
        while (i < 128) {
            GridPos target = above;
            int step = 0;
            do {
                Block block;
                // Walk a random path over grass; once it is long enough, try to plant at its end.
                walk: {
                    if (step >= i / 16) {
                        block = world.getRegion(new Object[] { target }).getBlock(new Object[0]);
                        if (guard == null) {
                            break walk;
                        }
                        // Planting ends this attempt when the end cell is not air.
                        if (block.material != Rule.AIR) {
                            break;
                        }
                        // One in eight tries picks the biome's flower for that spot and places it
                        // with flags 3 if it can stay; the rest try plain tall grass the same way.
                        if (random.nextInt(8) == 0) {
                            final Dimension2.FlowerVariant variant = world.getBiome(new Object[] { target }).pickFlower(new Object[] { random, target });
                            final Dimension2 flower = variant.getGroup(new Object[0]).getBlock(new Object[0]);
                            final OptionSource flowerState = flower.getDefaultState(new Object[0]).with(new Object[] { flower.getTypeProperty(new Object[0]), variant });
                            if (flower.canStay(new Object[] { world, target, flowerState })) {
                                world.setStateWithFlags(new Object[] { target, flowerState, 3 });
                            }
                            if (guard != null) {
                                break;
                            }
                        }
                        final OptionSource grassState = Blocks.TALL_GRASS.getDefaultState(new Object[0]).with(new Object[] { TallGrassBlock.TYPE, TallGrassBlock.Kind.GRASS });
                        if (Blocks.TALL_GRASS.canStay(new Object[] { world, target, grassState })) {
                            world.setStateWithFlags(new Object[] { target, grassState, 3 });
                        }
                        if (guard != null) {
                            break;
                        }
                    }
                    // Each step moves x and z by -1..1 and y by (a * b) / 2 with a in -1..1 and b
                    // in 0..2. Integer division truncates this to -1, 0 or 1, and 7 of the 9
                    // combinations give 0, so the walk hugs the surface.
                    target = target.addInts(new Object[] { random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1 });
                    block = world.getRegion(new Object[] { target.down(new Object[0]) }).getBlock(new Object[0]);
                }
                // The walk ends when the cell below is not grass or, with a non-null guard, when
                // the new cell is a normal cube.
                if (block != Blocks.GRASS || world.getRegion(new Object[] { target }).getBlock(new Object[0]).isNormalCube(new Object[0]) && guard != null) {
                    break;
                }
                ++step;
            } while (guard != null);
            ++i;
            if (guard == null) {
                return;
            }
        }
    }
    
    @Override
    public RenderLayer getRenderLayer(final Object[] array) {
        // Uses the cutout layer with mipmaps rather than a solid one.
        return RenderLayer.CUTOUT_MIPPED;
    }
    
    @Override
    public int getMeta(final Object[] p0) {
        final OptionSource state = (OptionSource)p0[0];
        return 0;
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, GrassBlock.SNOWY);
    }
    
    static {
        // The property is built from the decoded name during class initialization, before any
        // constructor uses SNOWY.
        SNOWY = BooleanProperty.create(new Object[] { decode("") });
    }
    
    // Reverses the XOR applied to the embedded property name.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 86;
                    break;
                case 1:
                    mask = 72;
                    break;
                case 2:
                    mask = 39;
                    break;
                case 3:
                    mask = 91;
                    break;
                case 4:
                    mask = 9;
                    break;
                case 5:
                    mask = 98;
                    break;
                default:
                    mask = 71;
                    break;
            }
            // The same self-inverse XOR as the other decoders, here with key 27 and a
            // seven-position mask cycle.
            chars[index] = (char)(chars[index] ^ (27 ^ mask));
            ++index;
        }
        return new String(chars).intern();
    }
}
