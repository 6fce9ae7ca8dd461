/*
 * Places a fixed block type when used on a block. It picks the target from the clicked block and
 * face, then checks player permission, stack count and world rules. It sets the block's placement
 * state, runs the placement hooks, plays the place sound at the block centre and consumes one
 * item.
 */
package unnamed;

public class PlaceBlockTask extends Material {
    private Block block;

    public PlaceBlockTask(Block block) {
        this.block = block;
    }

    @Override
    public boolean useOn(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World2 world = (World2) args[2];
        GridPos position = (GridPos) args[3];
        Direction offset = (Direction) args[4];
        float rx = (float) args[5];
        float ry = (float) args[6];
        float rz = (float) args[7];
        int initKey = ItemStack.getInitKey();

        OptionSource optionSource = world.getBlockState(new Object[]{position});
        Block aBlock = optionSource.getBlock(new Object[0]);

        // A snow layer without layers is targeted from above; a non-replaceable block moves the target to its neighbour
        resolve:
        {
            // When initKey is non-zero the replaceability check is skipped and the snow layer
            // itself is the target; otherwise a non-replaceable snow layer moves the target one
            // block up, because the face is now UP.
            if (aBlock == Blocks.SNOW_LAYER && ((Integer) optionSource.getSortKey(new Object[]{StoneBlockRule.PROPERTY})).intValue() < 1) {
                offset = Direction.UP;
                if (initKey != 0) {
                    break resolve;
                }
            }
            if (!aBlock.isReplaceable(new Object[]{world, position})) {
                position = position.offset(new Object[]{offset});
            }
        }

        if (!player.canPlaceAt(new Object[]{position, offset, stack})) {
            return false;
        } else if (stack.count == 0) {
            return false;
        } else if (!world.canPlaceBlock(new Object[]{this.block, position, false, offset, (Entity2) null, stack})) {
            return false;
        } else {
            int i = 0;
            OptionSource optionSource1 = this.block.getStateForPlacement(new Object[]{world, position, offset, rx, ry, rz, i, player});
            if (world.setBlockState(new Object[]{position, optionSource1, 3})) {
                // The state is read back because the world may store a different block than
                // requested; the placement hooks run only if the stored block is still this one.
                optionSource1 = world.getBlockState(new Object[]{position});
                if (optionSource1.getBlock(new Object[0]) == this.block) {
                    BakedModel.onBlockPlaced(new Object[]{world, player, position, stack});
                    optionSource1.getBlock(new Object[0]).onPlaced(new Object[]{world, position, optionSource1, player, stack});
                }

                double x = (double) ((float) position.getX(new Object[0]) + 0.5F);
                double y = (double) ((float) position.getY(new Object[0]) + 0.5F);
                double z = (double) ((float) position.getZ(new Object[0]) + 0.5F);
                String s = this.block.stepSound.getPlaceSound(new Object[0]);
                // Volume averages the sound's volume with 1, so 0.6 gives 0.8; pitch is scaled
                // down, so 1.0 gives 0.8.
                float volume = (this.block.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
                float pitch = this.block.stepSound.getPitch(new Object[0]) * 0.8F;

                world.playSound(new Object[]{x, y, z, s, volume, pitch});

                // The item is consumed only after a successful set, so every false return leaves
                // the stack count unchanged.
                --stack.count;
                return true;
            } else {
                return false;
            }
        }
    }
}
