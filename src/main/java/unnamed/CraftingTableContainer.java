package unnamed;

/**
 * Slot indices are 0 crafting result, 1-9 the 3x3 grid, 10-36 main inventory and 37-45 hotbar.
 * transferStackInSlot depends on this layout.
 */
public class CraftingTableContainer extends AbstractMenu {
    public Grid craftMatrix;
    public Inventory craftResult;
    private World2 world;
    private GridPos position;

    public CraftingTableContainer(PlayerInventory inventory, World2 world, GridPos position) {
        int[] flags = getFlags();
        this.craftMatrix = new Grid(this, 3, 3);
        this.craftResult = new StubSlot();
        this.world = world;
        this.position = position;
        this.addSlot(new AdvancementTrigger(inventory.owner, this.craftMatrix, this.craftResult, 0, 124, 35));

        for(int row = 0; row < 3; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 3; ++column) {
                // Cells are numbered row by row. For example, index 5 (column 2, row 1) is drawn
                // at (66, 35).
                this.addSlot(new SlotBinding(this.craftMatrix, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }

        for(int row = 0; row < 3; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 9; ++column) {
                // The offset of 9 skips inventory indices 0-8, which are the hotbar added below.
                this.addSlot(new SlotBinding(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for(int column = 0; column < 9; ++column) {
            this.addSlot(new SlotBinding(inventory, column, 8 + column * 18, 142));
            if (flags != null) {
                return;
            }

            if (flags != null) {
                break;
            }
        }

        this.updateCraftingResult(this.craftMatrix);
    }

    @Override
    public void updateCraftingResult(Inventory inventory) {
        this.craftResult.setSlot(0, RecipeRegistry.getInstance().findRecipeResult(this.craftMatrix, this.world));
    }

    @Override
    public void onContainerClosed(Player2 player) {
        int[] flags = getFlags();
        super.onContainerClosed(player);
        // Grid items are dropped only when the world is not remote.
        if (!this.world.isRemote) {
            int slot = 0;

            do {
                if (slot >= 9) {
                    break;
                }

                ItemStack stack = this.craftMatrix.remove(slot);
                if (stack != null) {
                    player.dropItem(stack, false);
                }

                ++slot;
            } while(flags == null);
        }

    }

    @Override
    public boolean canInteractWith(Player2 player) {
        if (this.world.getBlockState(this.position).getBlock() != Blocks.CRAFTING_TABLE) {
            return false;
        } else {
            // The menu stays usable only while the block is still a crafting table and the player
            // is within 8 blocks (64 = 8 squared) of the block's center. For example, a table at
            // (10, 64, -3) is measured from (10.5, 64.5, -2.5).
            return player.getDistanceSq((double)this.position.getX() + (double)0.5F, (double)this.position.getY() + (double)0.5F, (double)this.position.getZ() + (double)0.5F) <= (double)64.0F;
        }
    }

    @Override
    public ItemStack transferStackInSlot(Player2 player, int index) {
        ItemStack result = null;
        int[] flags = getFlags();
        SlotBinding slot = this.slots.get(index);
        if (slot != null && slot.isPresent()) {
            ItemStack stack = slot.lookup();
            result = stack.copy();
            moved:
            {
                if (index == 0) {
                    // A crafted result can go anywhere in the main inventory or the hotbar (slots
                    // 10-45).
                    if (!this.moveItemStack(stack, 10, 46, true)) {
                        return null;
                    }

                    slot.mergeIfEqual(stack, result);
                    if (flags == null) {
                        break moved;
                    }
                }

                // Items in the main inventory move to the hotbar, and hotbar items move to the
                // main inventory.
                if (index >= 10 && index < 37) {
                    if (!this.moveItemStack(stack, 37, 46, false)) {
                        return null;
                    }
                } else if (index >= 37 && index < 46) {
                    if (!this.moveItemStack(stack, 10, 37, false)) {
                        return null;
                    }
                } else if (!this.moveItemStack(stack, 10, 46, false)) {
                    return null;
                }
            }

            if (stack.count == 0) {
                slot.reinsert((ItemStack)null);
                if (flags != null) {
                    slot.flush();
                }
            } else {
                slot.flush();
            }

            // If the count is unchanged, nothing moved, and returning null reports that.
            if (stack.count == result.count) {
                return null;
            }

            slot.onTick(player, stack);
        }

        return result;
    }

    @Override
    public boolean canMergeSlot(ItemStack stack, SlotBinding slot) {
        // Nothing may be merged into the result slot.
        if (slot.target != this.craftResult) {
            if (super.canMergeSlot(stack, slot)) {
                return true;
            }
        }

        return false;
    }
}
