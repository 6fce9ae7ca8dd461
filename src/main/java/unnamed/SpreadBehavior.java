/*
 * Item that places a water lily on top of the water block its holder is looking at. applyEffect
 * ray-traces from the holder and checks modification and placement rights. It then needs water
 * whose liquid state key is 0 with air above before it places the lily, spends the item and plays
 * the use sound.
 */
package unnamed;

public class SpreadBehavior extends SubtypeItem {

    public SpreadBehavior(Block block) {
        super(block, false);
    }

    @Override
    public ItemStack applyEffect(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        World2 world = (World2) args[1];
        Player2 holder = (Player2) args[2];
        HitResult collision = rayTrace(new Object[]{world, holder, true});
        if (collision == null) {
            return item;
        }
        if (collision.type == HitResult.Type.BLOCK) {
            GridPos pos = collision.getBlockPos(new Object[0]);
            if (!world.isModifiable(new Object[]{holder, pos})) {
                return item;
            }
            // Permission is checked for the neighbour on the hit side, while the lily goes above
            // the hit block.
            if (holder.canPlaceAt(new Object[]{pos.offset(new Object[]{collision.side}), collision.side, item})) {
                    GridPos offset = pos.up(new Object[0]);
                    BlockState blockState = world.getBlockState(new Object[]{pos});
                    // The key value must be 0, and the cast assumes that key holds an Integer.
                    if (blockState.getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.WATER && ((Integer) blockState.getSortKey(new Object[]{LiquidBlock.stateKey})) == 0 && world.isAir(new Object[]{offset})) {
                        blockState = Blocks.WATERLILY.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{offset, blockState});

                        if (!holder.abilities.creative) {
                            --item.count;
                        }
                        // The sound plays only when a lily was placed.
                        holder.playSound(new Object[]{SoundEvents.USE_SOUNDS[getIdOf(new Object[]{this})]});
                    }
            }
        }
        return item;
    }

    /**
     * Normalises the item's raw damage by turning it into a water-lily state and back into a meta
     * value.
     */
    public int getSubtypeIndex(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        int meta = (int) args[1];
        return Blocks.WATERLILY.getMetaFromState(new Object[]{Blocks.WATERLILY.getStateFromMeta(new Object[]{item.getRawDamage(new Object[0])})});
    }
}
