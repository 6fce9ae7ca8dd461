/*
 * Implements a grass-like surface block that reports snow cover, dies back to dirt, and spreads
 * onto nearby dirt. getActualState works out the DIRT flag from the block above on every query.
 * getMetaFromState stores nothing, so the flag lives only in the actual state. updateTick acts on
 * the server only: darkness under an opaque cover turns the block into plain dirt, and bright
 * light lets it convert qualifying dirt close by. Display ticks add occasional particles, and
 * drops are handed off to plain dirt.
 */
package unnamed;

import java.util.Random;

public class DirtSurfaceBiome extends Block3 {
    /**
     * Boolean state property, true when snow or a snow layer sits directly above; the static block
     * creates it from the decoded name.
     */
    public static final BooleanProperty DIRT;

    protected DirtSurfaceBiome() {
        super(Material.GRASS, MapColor.DIRT);
        // The default state starts with DIRT false; getActualState supplies the real value.
        this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{DIRT, false})});
        this.setTicksRandomly(new Object[]{true});
        this.setTint(new Object[]{Tint.BUILDING});
    }

    @Override
    public OptionSource getActualState(Object[] args) {
        BlockState stateIn = (BlockState) args[0];
        WorldAccess2 sampler = (WorldAccess2) args[1];
        // Only the block one position up decides the flag.
        BlockPos above = ((BlockPos) args[2]).up(new Object[0]);
        Block3 aboveBlock = sampler.getRegion(new Object[]{above}).getBlock(new Object[0]);
        return stateIn.withProperty(new Object[]{DIRT, aboveBlock == Blocks.SNOW || aboveBlock == Blocks.SNOW_LAYER});
    }

    @Override
    public void updateTick(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random rand = (Random) args[3];
        int[] flags = WoodType.holder.getFlags();
        if (!worldIn.isRemote) {
            // Both conditions must hold: light above is below 4, and the block above has opacity
            // over 2. A dim but see-through cover keeps the block as it is.
            if (worldIn.getLight(new Object[]{pos.up(new Object[0])}) < 4 && worldIn.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).getOpacity(new Object[0]) > 2) {
                worldIn.setBlockState(new Object[]{pos, Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.DIRT})});
                if (flags != null) {
                    return;
                }
            }

            // Spreading needs light level 9 or more above this block and makes up to four random
            // attempts.
            if (worldIn.getLight(new Object[]{pos.up(new Object[0])}) >= 9) {
                for (int attempt = 0; attempt < 4; ++attempt) {
                    // Offsets are -1..1 on x and z and -3..1 on y (nextInt(5) - 3), so targets may
                    // lie up to three levels below but at most one above.
                    BlockPos target = pos.addInts(new Object[]{rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1});
                    BlockState targetState = worldIn.getBlockState(new Object[]{target});
                    BlockPos targetAbove = target.up(new Object[0]);
                    Block3 aboveBlock = worldIn.getBlockState(new Object[]{targetAbove}).getBlock(new Object[0]);
                    // A target converts only if it is the plain DIRT variant, has light 4 or more
                    // above it, and its cover has opacity 2 or less, which is the reverse of the
                    // die-back test.
                    if (targetState.getBlock(new Object[0]) == Blocks.DIRT && targetState.getValue(new Object[]{BlockTypes.VARIANT}) == BlockTypes.Variant.DIRT && worldIn.getLight(new Object[]{target.up(new Object[0])}) >= 4 && aboveBlock.getOpacity(new Object[0]) <= 2) {
                        worldIn.setBlockState(new Object[]{target, this.getDefaultState(new Object[0])});
                    }

                    if (flags == null) {
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void randomDisplayTick(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState stateIn = (BlockState) args[2];
        Random rand = (Random) args[3];
        super.randomDisplayTick(new Object[]{worldIn, pos, stateIn, rand});
        // About one call in ten spawns a particle at a random x and z inside the block, 1.1 above
        // its base.
        if (rand.nextInt(10) == 0) {
            worldIn.addParticle(new Object[]{ParticleType.TOWN_AURA, (double) (pos.getX(new Object[0]) + rand.nextFloat()), (double) (pos.getY(new Object[0]) + 1.1F), (double) (pos.getZ(new Object[0]) + rand.nextFloat()), 0.0D, 0.0D, 0.0D, new int[0]});
        }

    }

    @Override
    public Material getItemDropped(Object[] args) {
        BlockState state = (BlockState) args[0];
        Random rand = (Random) args[1];
        int fortune = (Integer) args[2];
        // The random and fortune values pass straight through, so this block drops whatever plain
        // dirt drops.
        return Blocks.DIRT.getItemDropped(new Object[]{Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.DIRT}), rand, fortune});
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        // Every state maps to meta 0; DIRT is never stored and is rebuilt by getActualState.
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, DIRT);
    }

    static {
        // Decodes the property name when the class is loaded.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // decodeNext starts true only for an input of at most one char; otherwise the first pass
        // of the loop just sets it.
        boolean decodeNext = length <= 1;
        while (true) {
            if (decodeNext && index < length) {
                int key;
                // The key repeats every 7 positions; for example index 9 gives 9 % 7 = 2 and key
                // 77.
                switch (index % 7) {
                    case 0:
                        key = 50;
                        break;
                    case 1:
                        key = 39;
                        break;
                    case 2:
                        key = 77;
                        break;
                    case 3:
                        key = 51;
                        break;
                    case 4:
                        key = 35;
                        break;
                    case 5:
                        key = 99;
                        break;
                    default:
                        key = 66;
                        break;
                }
                // Each char is XORed with its key combined with 120, one char per pass.
                chars[index] = (char) (chars[index] ^ (120 ^ key));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                // Runs once every char has been processed; the interned result names the property.
                DIRT = BooleanProperty.create(new Object[]{new String(chars).intern()});
                break;
            }
            decodeNext = true;
        }
    }
}
