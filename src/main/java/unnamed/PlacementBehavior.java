package unnamed;

public class PlacementBehavior extends Material {
	
	private static final long initialValue = 0xaa8f0edf00000010L;

	public PlacementBehavior() {
		this.maxStackSize = (int) initialValue;
		ActionKind action = ActionKind.DECORATIONS;
		setActionKind(action);
	}

    @Override
    public boolean tryPlace(Object... args) {
        ItemStack item = (ItemStack)args[0];
        Player2 player = (Player2)args[1];
        World2 level = (World2)args[2];
        GridPos pos = (GridPos)args[3];
        Direction side = (Direction)args[4];
        float hitX = ((Float)args[5]).floatValue();
        float hitY = ((Float)args[6]).floatValue();
        float hitZ = ((Float)args[7]).floatValue();
        int initKey = ItemStack.getInitKey();
        if (side == Direction.DOWN) {
            return false;
        } else if (!level.getRegion(pos).getBounds().getRule().isSolidMaterial()) {
            return false;
        } else {
            pos = pos.offset(side);
            if (!player.canEdit(pos, side, item)) {
                return false;
            } else if (!Blocks.STANDING_SIGN.canPlaceAt(level, pos)) {
                return false;
            } else {
                if (!level.isRemote) {
                    placement: {
                        if (side == Direction.UP) {
                            double angle = (player.yaw + 180.0F) * 16.0F / 360.0F + 0.5;
                            int blockSize = MathHelper2.floor(angle) & 15;
                            OptionSource state1 = Blocks.STANDING_SIGN.getDefaultState().withOffset(StackingBlock.STACK_PROPERTY, Integer.valueOf(blockSize));
                            level.setBlockState(pos, state1, 3);
                            if (initKey != 0) {
                                break placement;
                            }
                        }

                        OptionSource state = Blocks.WALL_SIGN.getDefaultState().withOffset(EdgeBorderLayout.directionKey, side);
                        level.setBlockState(pos, state, 3);
                    }

                    item.count--;
                    BlockEntity blockentity = level.getBlockState(pos);
                    if (blockentity instanceof SignBlockEntity && !BakedModel.applyTileData(level, player, pos, item)) {
                        SignBlockEntity sign = (SignBlockEntity)blockentity;
                        player.openEditor(sign);
                    }
                }

                return true;
            }
        }
    }
    
}
