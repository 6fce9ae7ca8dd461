/*
 * Translucent, very slippery, randomly ticked block that turns into water when broken or lit.
 * Harvesting records a stat and adds fatigue, then takes one of three paths. Under silk touch it
 * drops the block itself. Where the world has no sky it clears the block. Otherwise it drops
 * normal items and places flowing water if the block below has a valid or liquid rule. A random
 * tick melts it the same way once block light is high enough.
 */
package unnamed;

import java.util.Random;

public class LeafBlock extends Block3 {

    public LeafBlock() {
        super(Rule.keyChecked, false);
        this.slipperiness = 0.98F;

        setTickRandomly(new Object[]{true});
        ActionKind actionKind = ActionKind.BUILDING;
        setActionKind(new Object[]{actionKind});
    }

    @Override
    public RenderLayer getRenderLayer(Object... args) {
        return RenderLayer.TRANSLUCENT;
    }

    @Override
    public void harvestBlock(Object... args) {
        World2 world = (World2) args[0];
        Player2 player = (Player2) args[1];
        GridPos pos = (GridPos) args[2];
        OptionSource state = (OptionSource) args[3];
        BlockEntity blockEntity = (BlockEntity) args[4];
        int[] flags = Profiler.TreeType.getTypeFlags();
        // The stat comes from SoundEvents.byBlock indexed by this block's numeric id, so the table
        // needs an entry at that index.
        SoundEvent event = SoundEvents.byBlock[Block.getId(new Object[]{this})];
        player.addStat(new Object[]{event});
        player.addFatigue(new Object[]{0.025F});
        // Silk touch drops the block's own stack (when not null) and places no water.
        if (canSilkHarvest(new Object[0]) && EnchantmentHelper.hasSilkTouch(new Object[]{player})) {
            ItemStack stack = getDropStack(new Object[]{state});
            if (stack != null) {
                spawnItemStack(new Object[]{world, pos, stack});
            }
            if (flags != null) return;
        }
        // Where the world has no sky the block becomes air and nothing drops.
        if (world.provider.hasNoSky(new Object[0])) {
            world.setBlockToAir(new Object[]{pos});
            return;
        }
        int fortune = EnchantmentHelper.getFortuneLevel(new Object[]{player});
        dropItems(new Object[]{world, pos, state, fortune});
        GridPos below = pos.down(new Object[0]);
        Rule material = world.getState(new Object[]{below}).getBlock(new Object[0]).getRule(new Object[0]);
        // Water is placed only when the block below has a valid or liquid rule; otherwise no water
        // is set here.
        boolean needsWater = material.isValid(new Object[0]) || material.isLiquid(new Object[0]);
        if (needsWater) {
            OptionSource fluidSource = Blocks.FLOWING_WATER.getDefaultState(new Object[0]);
            world.setState(new Object[]{pos, fluidSource});
        }
    }

    @Override
    public int quantityDropped(Object... args) {
        Random random = (Random) args[0];
        return 0;
    }

    @Override
    public void randomTick(Object... args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        OptionSource state = (OptionSource) args[2];
        Random random = (Random) args[3];
        int[] flags = Profiler.TreeType.getTypeFlags();
        // Melts when block light exceeds 11 minus opacity; opacity 3 gives a limit of 8, so light
        // 9 melts it and light 8 does not.
        if (world.getLight(new Object[]{BlockShape.BLOCK, pos}) > 11 - getOpacity(new Object[0])) {
            if (world.provider.hasNoSky(new Object[0])) {
                world.setBlockToAir(new Object[]{pos});
                if (flags != null) return;
            }
            // The state is read again from the world, not taken from the state argument, before
            // drops are made.
            OptionSource currentState = world.getState(new Object[]{pos});
            dropItems(new Object[]{world, pos, currentState, 0});
            OptionSource blockState = Blocks.WATER.getDefaultState(new Object[0]);
            world.setState(new Object[]{pos, blockState});
        }
    }

    @Override
    public int getPushReaction(Object... args) {
        return 0;
    }
}
