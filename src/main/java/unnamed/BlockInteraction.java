/*
 * Changes blocks in a world from Object[] argument arrays. breakBlock turns a position to air and
 * can first drop the block as an item. harvestBlock places the block a model supplies from an item
 * stack: it picks a target position, runs the model's and the world's checks, derives a state from
 * the stack's raw damage, sets it, runs the placed hooks, plays the step sound and uses up one
 * item. How the sound is played depends on ServerPinger.PROTOCOL.
 */
package unnamed;

public class BlockInteraction {
    private static final GameContext context = GameContext.getInstance(new Object[0]);

    /**
     * Expects args as world, position and drop flag; returns false for air, otherwise the result
     * of setting air.
     */
    public static boolean breakBlock(Object[] args) {
        World2 world = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        boolean drop = (boolean) args[2];

        BlockState state = world.getBlockState(new Object[]{pos});
        Block3 block = state.getBlock(new Object[0]);
        String soundName = Block3.getTranslationKey();
        int stateId = Block3.getStateId(new Object[]{state});
        // The 2001 event runs before the air check, so it fires even when the method then returns
        // false.
        world.playEvent(new Object[]{2001, pos, stateId});
        if (block.getMaterial(new Object[0]) == Material.AIR) return false;


        if (drop) block.dropAsItem(new Object[]{world, pos, state, 0});
        boolean result = world.setBlockState(new Object[]{pos, Blocks.AIR.getDefaultState(new Object[0]), 3});
        if (soundName != null) {
            Entity5.check(!world.isRemote);
        };
        return result;
    }

    /**
     * Expects args as model, stack, use context, world, position, side and three float hit
     * coordinates; returns false on an empty stack or any failed check.
     */
    public static boolean harvestBlock(Object[] args) {
        BakedModel model = (BakedModel) args[0];

        ItemStack stack = (ItemStack) args[1];
        Context useContext = (Context) args[2];
        World2 world = (World2) args[3];
        BlockPos pos = (BlockPos) args[4];
        Direction side = (Direction) args[5];
        float hitX = (float) args[6];
        float hitY = (float) args[7];
        float hitZ = (float) args[8];

        String soundName = Block3.getTranslationKey();
        BlockState state = world.getBlockState(new Object[]{pos});
        BlockPos newPos = pos;
        // A non-replaceable block at pos stays, and the new block goes on its neighbour toward
        // side.
        if (!state.getBlock(new Object[0]).isReplaceable(new Object[]{world, pos})) {
            newPos = pos.offset(new Object[]{side});
        }
        if (stack.count == 0) return false;

        if (!model.canPlaceItem(new Object[]{world, newPos, side, useContext, stack})) {
            return false;
        }

        Block block = model.getBlock(new Object[0]);
        if (!world.canPlaceBlock(new Object[]{block, newPos, false, side, null, stack})) {
            if (world.isRemote) {
                Block3.debug("");
            }
            return false;
        }
        else {
            // The raw damage goes through model.getStateFor to get the value passed to
            // getStateForPlacement.
            int meta = stack.getRawDamage(new Object[0]);
            int placeMeta = model.getStateFor(new Object[]{meta});
            BlockState placementState = model.getBlock(new Object[0]).getStateForPlacement(new Object[]{world, newPos, side, hitX, hitY, hitZ, placeMeta, useContext});
            if (world.setBlockState(new Object[]{newPos, placementState, 3})) {
                BlockState newState = world.getBlockState(new Object[]{newPos});
                // Placed hooks run only if the block now at newPos is the model's block.
                if (newState.getBlock(new Object[0]) == model.getBlock(new Object[0])) {
                    BakedModel.onPlaced(new Object[]{world, useContext, newPos, stack});
                    model.getBlock(new Object[0]).onPlaced(new Object[]{world, newPos, newState, useContext, stack});
                }

                // version 47 plays the sound through the world only
                if (ServerPinger.PROTOCOL != 47) {
                    // Volume becomes (v + 1) / 2 and pitch is scaled by 0.8, so 1.0 and 1.0 give
                    // 1.0 and 0.8.
                    context.world.playSoundAt(new Object[]{newPos.addDoubles(new Object[]{0.5d, 0.5d, 0.5d}), model.getBlock(new Object[0]).stepSound.getStepSound(new Object[0]), (model.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F, model.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8F, false});
                    if (soundName != null) {
                        double x = newPos.getX(new Object[0]) + 0.5f;
                        double y = newPos.getY(new Object[0]) + 0.5f;
                        double z = newPos.getZ(new Object[0]) + 0.5f;
                        world.playSound(new Object[]{x, y, z, model.getBlock(new Object[0]).stepSound.getStepSound(new Object[0]), (model.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F, model.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8F});
                    };
                } else {
                    double x = newPos.getX(new Object[0]) + 0.5f;
                    double y = newPos.getY(new Object[0]) + 0.5f;
                    double z = newPos.getZ(new Object[0]) + 0.5f;
                    world.playSound(new Object[]{x, y, z, model.getBlock(new Object[0]).stepSound.getStepSound(new Object[0]), (model.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F, model.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8F});

                }

                // An item is used only if setBlockState succeeds, but true is returned after the
                // checks either way.
                --stack.count;
            }
            return true;
        }
    }
}
