/*
 * Defines a crop that grows only on soul sand and has an age from 0 to 3. Random ticks advance the
 * age with a one-in-ten chance until it reaches 3, and the age doubles as the block's metadata.
 * Harvest yield is handled entirely in dropItems, which spawns nether wart stacks directly. For
 * that reason getItemDropped returns null and quantityDropped returns 0.
 */
package unnamed;

import java.util.Random;

public class StackingPlant extends PlantBehaviorBase {

    static {
        // The property name is stored masked; applying the same XOR restores it, and intern
        // returns the shared instance of the resulting string.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // each character is masked with 30 and a key that repeats every 7 characters
        while (index < length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 23;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 96;
                    break;
                case 4:
                    key = 124;
                    break;
                case 5:
                    key = 113;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (30 ^ key));
            index++;
        }
        // The age property accepts values 0 through 3, which randomTick, dropItems and the
        // metadata methods rely on.
        AGE_PROPERTY = IntegerProperty.create(new Object[]{new String(chars).intern(), 0, 3});
    }

    public static final IntegerProperty AGE_PROPERTY;

    protected StackingPlant() {
        super((Rule) Rule.wrapBasic, MapColor.RED);
        // A new crop starts at age 0.
        this.setDefaultState(new Object[]{this.blockState.getBaseState(new Object[0]).withOffset(new Object[]{AGE_PROPERTY, 0})});
        this.setTickRandomly(new Object[]{true});
        // The bounds fill the cell horizontally and rise half a block.
        this.setBlockBounds(new Object[]{0.5f - 0.5f, 0.0F, 0.5f - 0.5f, 0.5f + 0.5f, 0.5f / 2, 0.5f + 0.5f});
        this.setActionKind(new Object[]{null});
    }

    @Override
    protected boolean isSupportedPlant(Object[] args) {
        return (Block) args[0] == Blocks.SOUL_SAND;
    }
    @Override
    public boolean canSpreadAt(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        OptionSource state = (OptionSource) args[2];
        GridPos below = pos.down(new Object[0]);
        Block ground = world.getBlockState(new Object[]{below}).getBlock(new Object[0]);
        // Only the block directly below matters, so the crop is valid wherever soul sand lies
        // beneath it.
        boolean result = isSupportedPlant(new Object[]{ground});

        return result;

    }
    @Override
    public void randomTick(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        OptionSource state = (OptionSource) args[2];
        Random random = (Random) args[3];
        int age = (Integer) state.getSortKey(new Object[]{AGE_PROPERTY});
        // Age 3 is the cap; below it, each random tick has a one-in-ten chance to add one.
        if (age < 3 && random.nextInt(10) == 0) {
            state = state.withOffset(new Object[]{AGE_PROPERTY, age + 1});
            world.setBlockState(new Object[]{pos, state, 2});
        }
        // The parent receives the updated state, so it sees the new age.
        super.randomTick(new Object[]{world, pos, state, random});
    }
    @Override
    public void dropItems(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        OptionSource state = (OptionSource) args[2];
        float chance = (float) args[3];
        int fortune = (int) args[4];
        // Drops are spawned only where isRemote is false.
        if (!world.isRemote) {
            int count = 1;
            if ((Integer) state.getSortKey(new Object[]{AGE_PROPERTY}) >= 3) {
                // A fully grown crop yields 2 to 4 items plus nextInt(fortune + 1) more. With
                // fortune 2 that adds 0 to 2, for 2 to 6 in total. Younger crops always yield one.
                count = 2 + world.random.nextInt(3);
                if (fortune > 0) {
                    count += world.random.nextInt(fortune + 1);
                }
            }
            for (int i = 0; i < count; ++i) {
                spawnItemStack(new Object[]{world, pos, new ItemStack(Items2.NETHER_WART)});
            }
        }
    }

    @Override
    public Material getItemDropped(Object[] args) {
        OptionSource state = (OptionSource) args[0];
        Random random = (Random) args[1];
        int fortune = (int) args[2];
        return null;
    }

    @Override
    public int quantityDropped(Object[] args) {
        Random random = (Random) args[0];
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, AGE_PROPERTY);
    }

    @Override
    public OptionSource getStateFromMeta(Object[] args) {
        int age = (int) args[0];
        // Metadata maps straight to the age, mirroring getMetaFromState.
        return this.getDefaultState(new Object[0]).withOffset(new Object[]{AGE_PROPERTY, Integer.valueOf(age)});

    }

    @Override
    public int getMetaFromState(Object[] args) {
        OptionSource state = (OptionSource) args[0];
        return (Integer) state.getSortKey(new Object[]{AGE_PROPERTY});

    }
    @Override
    public Material getPickBlock(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        // Picking the block gives nether wart, not the block itself.
        return Items2.NETHER_WART;
    }

}
