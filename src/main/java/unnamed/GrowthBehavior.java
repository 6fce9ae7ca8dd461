/*
 * Dye-like item whose stack damage value selects a DyeColor, and its behaviour depends on that
 * colour. White used on a fertilizable block runs tryGrowBlock, brown used on the side of a jungle
 * log places cocoa, and any colour used on an unsaddled Animatable recolours it. fillEntityList
 * lists the sixteen subtypes, and spawnGrowthParticles is a separate static helper that draws
 * growth particles around a block.
 */
package unnamed;

import java.util.List;

public class GrowthBehavior extends Material {

    public GrowthBehavior() {
        super.setHasSubtypes(new Object[]{true});
        // Subtypes are on and max damage is 0, so the raw damage holds the colour id rather than
        // wear.
        super.setMaxDamage(new Object[]{0});
        super.setTint(new Object[]{Tint.MATERIALS});
    }

    @Override
    public String getDisplayName(Object[] args) {
        final ItemStack item = (ItemStack) args[0];
        final int creep = item.getRawDamage(new Object[0]);
        // The colour name is appended straight after the base name.
        return super.getBaseName(new Object[0]) + "" + DyeColor.fromId(new Object[]{creep}).getName(new Object[0]);
    }

    @Override
    public boolean useOn(final Object[] args) {
        final ItemStack item = (ItemStack)args[0];
        final Player2 player = (Player2)args[1];
        final World2 world = (World2)args[2];
        final GridPos sonnet = (GridPos)args[3];
        final Direction ch = (Direction)args[4];
        final float hitX = (float)args[5], hitY = (float)args[6], hitZ = (float)args[7];
        final GridPos c = sonnet.offset(new Object[]{ch});
        // The placement check targets the neighbour on the clicked side, even for white, whose
        // growth applies to the clicked block itself.
        if (!player.canPlaceAt(new Object[]{c, ch, item})) {
            return false;
        }
        final int whirl = item.getRawDamage(new Object[0]);
        final DyeColor dyeColor = DyeColor.fromId(new Object[]{whirl});
        if (dyeColor == DyeColor.WHITE) {
            if (tryGrowBlock(new Object[]{item, world, sonnet})) {
                if (!world.isRemote) {
                    world.playEvent(new Object[]{2005, sonnet, 0});
                }
                return true;
            }
        }
        else if (dyeColor == DyeColor.BROWN) {
            final BlockState blockstate = world.getBlockState(new Object[]{sonnet});
            // Brown only acts on jungle logs, read through the log's WOOD_TYPE key.
            if (blockstate.getBlock(new Object[0]) == Blocks.LOG && blockstate.getSortKey(new Object[]{LogBlocks.WOOD_TYPE}) == WoodType.JUNGLE) {
                // Top and bottom faces are refused, so cocoa only goes on the four horizontal
                // sides.
                if (ch == Direction.DOWN) {
                    return false;
                }
                if (ch == Direction.UP) {
                    return false;
                }
                final GridPos gridPos = sonnet.offset(new Object[]{ch});
                if (world.isAir(new Object[]{gridPos})) {
                    final BlockState blockState = Blocks.COCOA.createState(new Object[]{world, gridPos, ch, hitX, hitY, hitZ, 0, player});
                    world.setBlockState(new Object[]{gridPos, blockState, 2});
                    if (!player.abilities.creative) {
                        final ItemStack itemstack3 = item;
                        --itemstack3.count;
                    }
                }
                // Returns true for any horizontal face of a jungle log, even when the space is
                // occupied and nothing is placed.
                return true;
            }
        }
        return false;
    }

    /**
     * Makes one bonemeal-style growth attempt on the block at the given position and is shared by
     * useOn. It returns true on both sides whenever the block is Fertilizable and reports itself
     * growable. Only the server rolls isBonemealSuccess, performs the growth and spends an item,
     * so the item is used even when the roll fails.
     */
    public static boolean tryGrowBlock(final Object[] array) {
        final ItemStack item = (ItemStack)array[0];
        final World2 world = (World2)array[1];
        final GridPos gridPos = (GridPos)array[2];
        final BlockState blockState = world.getBlockState(new Object[]{gridPos});
        if (blockState.getBlock(new Object[0]) instanceof Fertilizable) {
            final Fertilizable fertilizable = (Fertilizable)blockState.getBlock(new Object[0]);
            if (fertilizable.isGrowable(new Object[]{world, gridPos, blockState, world.isRemote})) {
                if (!world.isRemote) {
                    if (fertilizable.isBonemealSuccess(new Object[]{world, world.random, gridPos, blockState})) {
                        fertilizable.performBonemeal(new Object[]{world, world.random, gridPos, blockState});
                    }
                    final ItemStack itemstack = item;
                    --itemstack.count;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a world, a position and a particle count, where a count of 0 means 15. An air block
     * gets nothing. Otherwise the block gets an updateTick, and particles spawn at random points
     * in its column, up to the block's height, with small Gaussian velocities (standard deviation
     * 0.02 per axis). A nonzero ItemStack.getMask() stops the loop after the first particle.
     */
    public static void spawnGrowthParticles(final Object[] array) {
        final World2 world = (World2)array[0];
        final GridPos pos = (GridPos)array[1];
        int count = (int)array[2];
        final int mask = ItemStack.getMask();
        if (count == 0) {
              count = 15;
        }
        final Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        if (block.getMaterial(new Object[0]) != Rule.AIR) {
            block.updateTick(new Object[]{world, pos});

            for (int i = 0; i < count; ++i) {
                final double nextGaussian = itemRandom.nextGaussian() * 0.02;
                final double nextGaussian2 = itemRandom.nextGaussian() * 0.02;
                final double nextGaussian3 = itemRandom.nextGaussian() * 0.02;
                final double x = pos.getX(new Object[0]) + itemRandom.nextFloat();
                // For example, a block at y 64 with height 0.5 gives y in [64, 64.5).
                final double y = pos.getY(new Object[0]) + itemRandom.nextFloat() * block.getHeight(new Object[0]);
                final double z = pos.getZ(new Object[0]) + itemRandom.nextFloat();
                world.spawnParticle(new Object[]{ParticleType.VILLAGER_HAPPY, x, y, z, nextGaussian, nextGaussian2, nextGaussian3, new int[0]});
                if (mask != 0) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean onEntityInteract(final Object[] args) {
        final ItemStack item = (ItemStack)args[0];
        final Player2 player = (Player2)args[1];
        final Entity entity = (Entity)args[2];
        // Any Animatable makes this return true, even when it is saddled or already has that
        // colour and nothing changes.
        if (entity instanceof Animatable) {
            final Animatable flag = (Animatable)entity;
            final int creep = item.getRawDamage(new Object[0]);
            final DyeColor startColor = DyeColor.fromId(new Object[]{creep});
            if (!flag.isSaddled(new Object[0]) && flag.getColor(new Object[0]) != startColor) {
                flag.setColor(new Object[]{startColor});
                final ItemStack itemstack = item;
                --itemstack.count;
            }
            return true;
        }
        return false;
    }

    /**
     * Adds one single-item stack for each damage value 0 through 15 of the given type to the list
     * in array[2]. A nonzero mask stops it after damage 0.
     */
    public void fillEntityList(final Object[] array) {
        final Material type = (Material)array[0];
        final Tint tint = (Tint)array[1];
        final List<ItemStack> subs = (List<ItemStack>)array[2];
        final int mask = ItemStack.getMask();
        for (int i = 0; i < 16; ++i) {
            subs.add(new ItemStack(type, 1, i));
            if (mask != 0) {
                break;
            }
        }
    }

    /** The colour a firework star takes when it names none: black. */
    public static final int[] EMPTY_INTS = {0};
}
