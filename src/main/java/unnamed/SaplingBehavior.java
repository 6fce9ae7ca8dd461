/*
 * A plant block that stands on sand, clay or dirt and shows the foliage map colour. It can be
 * replaced, and it drops no item of its own. When a player with shears in hand harvests it on the
 * server, one dead-bush item spawns and a stat is recorded.
 */
package unnamed;

import java.util.Random;

public class SaplingBehavior extends PlantBehaviorBase {
    protected SaplingBehavior() {
        super(Rule.PLANTS);
        float f = 0.4F;
        setBounds(new Object[] {0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f});
    }

    @Override
    public MapColor getMapColor(Object[] args) {
        OptionSource state;
        state = (OptionSource)args[0];
        return MapColor.FOLIAGE;
    }

    @Override
    protected boolean isSupportedPlant(Object[] args) {
        Block block;
        block = (Block)args[0];
        // Only these four block types count as valid ground, and any other block gives false.
        return block == Blocks.SAND || block == Blocks.STAINED_HARDENED_CLAY || block == Blocks.HARDENED_CLAY || block == Blocks.DIRT;
    }

    @Override
    public boolean isReplaceable(Object[] args) {
        World2 world;
        GridPos pos;
        world = (World2)args[0];
        pos = (GridPos)args[1];
        // Returns true for every world and position, so placing another block here replaces the
        // plant.
        return true;
    }

    @Override
    public Material getItemDropped(Object[] args) {
        OptionSource state;
        Random random;
        int level;
        state = (OptionSource)args[0];
        random = (Random)args[1];
        level = ((Integer)args[2]).intValue();
        // A null dropped item means ordinary breaking yields nothing from this method.
        return null;
    }

    @Override
    public void harvestBlock(Object[] args) {
        World2 world;
        Player2 player;
        GridPos pos;
        OptionSource state;
        BlockEntity blockEntity;
        SoundEvent event;
        ItemStack stack;
        int[] ids;
        world = (World2)args[0];
        player = (Player2)args[1];
        pos = (GridPos)args[2];
        state = (OptionSource)args[3];
        blockEntity = (BlockEntity)args[4];
        ids = PlantBehaviorBase.getSharedIntArray();
        // cutting with shears drops the plant itself
        if (!world.isRemote && player.getHeldItem(new Object[0]) != null && player.getHeldItem(new Object[0]).getItem(new Object[0]) == Items2.SHEARS) {
            // Looks up this block's entry in a table indexed by block id and adds it to the
            // player's stats.
            event = SoundEvents.byBlock[Block.getId(new Object[] {this})];
            player.addStat(new Object[] {event});
            // One item with metadata 0, spawned at the harvested position.
            stack = new ItemStack(Blocks.DEAD_BUSH, 1, 0);
            spawnItemStack(new Object[] {world, pos, stack});
            // While the shared array is present, the shears path ends here, so the base harvest
            // does not also run.
            if (ids != null) {
                return;
            }
        }

        // Client side, an empty hand or any tool other than shears falls through to the base
        // harvest.
        super.harvestBlock(new Object[] {world, player, pos, state, blockEntity});
    }
}
