/*
 * Places redstone wire from an item stack in the redstone group, targeting the clicked block if it
 * is replaceable or else the neighbour on the clicked face.
 */
package unnamed;

public class UseItemTask extends Material {
    public UseItemTask() {
        setKind(new Object[]{ActionKind.REDSTONE});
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
        Block block = world.getBlockState(new Object[]{position}).getBlock(new Object[0]);
        GridPos target;

        if (block.isReplaceable(new Object[]{world, position})) {
            target = position;
        } else {
            target = position.offset(new Object[]{offset});
        }

        if (!player.canPlaceAt(new Object[]{target, offset, stack})) {
            return false;
        } else {
            // The block is read again at the target, which differs from the clicked block when the
            // neighbour was chosen; this block is what the world placement check receives.
            block = world.getBlockState(new Object[]{target}).getBlock(new Object[0]);

            if (world.canPlaceBlock(new Object[]{block, target, false, offset, (Entity2) null, stack})) {
                if (Blocks.REDSTONE_WIRE.canPlaceOn(new Object[]{world, target})) {
                    // The count drops before the wire is set, and only when both the world check
                    // and the wire's own support check pass.
                    --stack.count;

                    OptionSource placed = Blocks.REDSTONE_WIRE.getDefaultState(new Object[0]);
                    world.setBlock(new Object[]{target, placed});
                    return true;
                }
            }
            return false;
        }
    }
}
