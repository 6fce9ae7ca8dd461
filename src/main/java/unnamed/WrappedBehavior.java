/*
 * Hoe-like tool whose durability comes from a Material.Tier delegate. useOn turns grass or plain
 * dirt into farmland, and coarse dirt into plain dirt, when the block has air above. It hands the
 * chosen state to useItem, which plays that state's place sound and then, on the server only, sets
 * the block and takes one durability.
 */
package unnamed;

public class WrappedBehavior extends Material {

    protected Material.Tier delegate;

    /**
     * Stack size 1 and max damage equal to the tier's max uses, so each converted block costs one
     * of those uses.
     */
    public WrappedBehavior(Material.Tier delegate) {
        this.delegate = delegate;
        this.maxStackSize = 1;
        int priority = delegate.getMaxUses();
        super.setMaxDamage(new Object[]{priority});
        super.setKind(new Object[]{ActionKind.TOOLS});
    }

    @Override
    public boolean useOn(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World2 world = (World2) args[2];
        GridPos pos = (GridPos) args[3];
        Direction side = (Direction) args[4];
        float hitX = (float) args[5];
        float hitY = (float) args[6];
        float hitZ = (float) args[7];
        GridPos positionGuess = pos.offset(new Object[]{side});
        // Placement is checked at the neighbour on the clicked side before anything else.
        if (!player.canPlaceAt(new Object[]{positionGuess, side, item})) {
            return false;
        }
        BlockState blockState = world.getBlockState(new Object[]{pos});
        Block block = blockState.getBlock(new Object[0]);
        // Every face except the bottom works, but only while the block above has AIR material.
        if (side != Direction.DOWN) {
            GridPos offset = pos.up(new Object[0]);
            BlockState state2 = world.getBlockState(new Object[]{offset});
            if (state2.getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.AIR) {
                if (block == Blocks.GRASS) {
                    BlockState path = Blocks.FARMLAND.getDefaultState(new Object[0]);
                    return useItem(new Object[]{item, player, world, pos, path});
                }
                if (block == Blocks.DIRT) {
                    // Dirt variants other than DIRT and COARSE_DIRT break out of the switch and
                    // end in false.
                    switch ((BlockTypes.Variant) blockState.getSortKey(new Object[]{BlockTypes.VARIANT})) {
                        case DIRT:
                            BlockState path = Blocks.FARMLAND.getDefaultState(new Object[0]);
                            return useItem(new Object[]{item, player, world, pos, path});

                        case COARSE_DIRT:
                            path = Blocks.DIRT.getDefaultState(new Object[0]);
                            // Coarse dirt becomes dirt with VARIANT set to DIRT, not farmland, so
                            // a second use on it gives farmland.
                            path = path.withOffset(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.DIRT});
                            return useItem(new Object[]{item, player, world, pos, path});
                        default:
                            break;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Expects the item, player, world, position and new state, in that order. The sound comes from
     * the new block's step sound and plays at the block centre.
     */
    protected boolean useItem(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World2 world = (World2) args[2];
        GridPos pos = (GridPos) args[3];
        BlockState state = (BlockState) args[4];
        double playX = pos.getX(new Object[0]) + 0.5F;
        double playY = pos.getY(new Object[0]) + 0.5F;
        double playZ = pos.getZ(new Object[0]) + 0.5F;
        String name = state.getBlock(new Object[0]).stepSound.getPlaceSound(new Object[0]);
        // Volume averages the step volume with 1, so 0.5 becomes 0.75 and 1.0 stays 1.0.
        float vol = (state.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
        // Pitch is scaled by 0.8, so 1.0 becomes 0.8.
        float pitch = state.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8F;
        world.playSoundAt(new Object[]{playX, playY, playZ, name, vol, pitch});
        // Clients return true after the sound without changing the block or the stack, which
        // leaves both changes to the server.
        if (world.isRemote) {
            return true;
        }
        world.setBlockState(new Object[]{pos, state});
        item.damageItem(new Object[]{1, player});
        return true;
    }

    @Override
    public boolean isEnabled(Object[] args) {
        return true;
    }

    public String getDelegateName(Object[] args) {
        // Returns the delegate's toString and ignores args.
        return delegate.toString();
    }

}
