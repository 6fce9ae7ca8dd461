/*
 * Item that places a sign on the clicked face: a standing sign turned to the player's facing on
 * the top face, or a wall sign facing the clicked side. It then uses up one item and may open the
 * sign editor.
 */
package unnamed;

public class PlacementBehavior extends Material {
	
	private static final long initialValue = 0xaa8f0edf00000010L;

	public PlacementBehavior() {
		// The int cast keeps only the low 32 bits of the long, so the stack size is 16.
		this.maxStackSize = (int) initialValue;
		ActionKind action = ActionKind.DECORATIONS;
		setActionKind(new Object[]{action});
	}

    @Override
    public boolean useOn(Object[] args) {
        ItemStack item = (ItemStack)args[0];
        Player2 player = (Player2)args[1];
        World2 level = (World2)args[2];
        GridPos pos = (GridPos)args[3];
        Direction side = (Direction)args[4];
        float hitX = ((Float)args[5]).floatValue();
        float hitY = ((Float)args[6]).floatValue();
        float hitZ = ((Float)args[7]).floatValue();
        int initKey = ItemStack.getInitKey();
        // Placement is refused on a bottom face, against a block whose material is not valid, or
        // where the player or the standing sign rejects the neighbouring position; a refusal
        // returns false and changes nothing.
        if (side == Direction.DOWN) {
            return false;
        } else if (!level.getRegion(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]).isValid(new Object[0])) {
            return false;
        } else {
            pos = pos.offset(new Object[]{side});
            if (!player.canPlaceAt(new Object[]{pos, side, item})) {
                return false;
            } else if (!Blocks.STANDING_SIGN.canPlaceAt(new Object[]{level, pos})) {
                return false;
            } else {
                // Only the non-remote side changes blocks and the stack; a remote side still
                // returns true once the checks pass.
                if (!level.isRemote) {
                    placement: {
                        if (side == Direction.UP) {
                            // Yaw maps to one of 16 rotation steps: yaw 0 gives 180 * 16 / 360 +
                            // 0.5 = 8.5, floored to 8, and & 15 wraps any result into 0 to 15.
                            double angle = (player.yaw + 180.0F) * 16.0F / 360.0F + 0.5;
                            int blockSize = MathHelper2.floor(angle) & 15;
                            OptionSource state1 = ((OptionSource)Blocks.STANDING_SIGN.getDefaultState(new Object[0])).withOffset(new Object[]{StackingBlock.STACK_PROPERTY, Integer.valueOf(blockSize)});
                            level.setBlockState(pos, state1, 3);
                            if (initKey != 0) {
                                break placement;
                            }
                        }

                        OptionSource state = ((OptionSource)Blocks.WALL_SIGN.getDefaultState(new Object[0])).withOffset(new Object[]{EdgeBorderLayout.FACING, side});
                        level.setBlockState(pos, state, 3);
                    }

                    item.count--;
                    BlockEntity blockentity = level.getTileEntity(new Object[]{pos});
                    // The editor opens only for an InteractiveBlockEntity and only when
                    // BakedModel.onPlaced returns false.
                    if (blockentity instanceof InteractiveBlockEntity && !BakedModel.onPlaced(new Object[]{level, player, pos, item})) {
                        InteractiveBlockEntity sign = (InteractiveBlockEntity)blockentity;
                        player.openEditor(new Object[]{sign});
                    }
                }

                return true;
            }
        }
    }
    
}
