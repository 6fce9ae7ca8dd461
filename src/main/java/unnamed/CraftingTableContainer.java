/*
 * Backs a crafting-table screen made of a 3x3 crafting grid, a single result slot and the player's
 * 36 inventory slots, all kept as bindings in one slot list. The constructor adds them in a fixed
 * order: 0 result, 1–9 grid, 10–36 main inventory, 37–45 hotbar. transferStackInSlot routes stacks
 * by those index ranges. onClose recomputes the result by looking up the grid in the recipe
 * registry, and the constructor calls it once so the result slot starts filled. close hands grid
 * contents back to the player on the non-remote world.
 */
package unnamed;

public class CraftingTableContainer extends Container3 {
    public Grid craftMatrix;
    public Inventory craftResult;
    private World2 world;
    private GridPos position;

    public CraftingTableContainer(PlayerInventory inventory, World2 world, GridPos position) {
        int[] flags = getFlags();
        this.craftMatrix = new Grid(this, 3, 3);
        this.craftResult = new StubSlotHolder();
        this.world = world;
        this.position = position;
        // Slot 0 is the result slot, and adding it first is what lets transferStackInSlot treat
        // index 0 as the crafted output.
        this.addSlot(new Object[]{new AdvancementTrigger((Player2) inventory.player, this.craftMatrix, this.craftResult, 0, 124, 35)});

        for(int row = 0; row < 3; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 3; ++column) {
                // Grid index runs row-major, so row 1, column 2 gives index 5, drawn at x 66, y
                // 35.
                this.addSlot(new Object[]{new SlotBinding(this.craftMatrix, column + row * 3, 30 + column * 18, 17 + row * 18)});
            }
        }

        for(int row = 0; row < 3; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 9; ++column) {
                // The offset of 9 skips the hotbar, so main-inventory indices start at 9; these
                // become container slots 10 to 36.
                this.addSlot(new Object[]{new SlotBinding(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18)});
            }
        }

        for(int column = 0; column < 9; ++column) {
            // Hotbar inventory indices 0 to 8 are added last, as container slots 37 to 45, on
            // their own row at y 142.
            this.addSlot(new Object[]{new SlotBinding(inventory, column, 8 + column * 18, 142)});
            if (flags != null) {
                return;
            }

            if (flags != null) {
                break;
            }
        }

        // Seeds the result slot from whatever the grid already holds, before any interaction.
        this.onClose(new Object[]{this.craftMatrix});
    }

    @Override
    public void onClose(Object[] args) {
        // Each call overwrites index 0 of the result holder with the registry's match for the
        // current grid and world.
        this.craftResult.setStack(new Object[]{0, RecipeRegistry.getInstance(new Object[0]).findRecipeResult(new Object[]{this.craftMatrix, this.world})});
        super.onClose(args);
    }

    @Override
    public void close(Object[] args) {
        Player2 player = (Player2) args[0];
        int[] flags = getFlags();
        super.close(args);
        // Items are handed back only on the non-remote world: each of the nine grid slots is
        // emptied, and any non-null stack is dropped at the player.
        if (!this.world.isRemote) {
            int slot = 0;

            do {
                if (slot >= 9) {
                    break;
                }

                ItemStack stack = this.craftMatrix.remove(new Object[]{slot});
                if (stack != null) {
                    player.dropItem(new Object[]{stack, false});
                }

                ++slot;
            } while(flags == null);
        }

    }

    @Override
    public boolean isAllowedToOpen(Object[] args) {
        Player2 player = (Player2) args[0];
        // Refuses as soon as the block at the stored position is no longer a crafting table.
        if (this.world.getBlockState(this.position).getBlock() != Blocks.CRAFTING_TABLE) {
            return false;
        } else {
            // Comparing the squared distance from the block centre with 64 keeps the player within
            // 8 blocks.
            return player.getDistanceSq((double)this.position.getX() + (double)0.5F, (double)this.position.getY() + (double)0.5F, (double)this.position.getZ() + (double)0.5F) <= (double)64.0F;
        }
    }

    @Override
    public ItemStack transferStackInSlot(Object[] args) {
        Player2 player = (Player2) args[0];
        int index = (Integer) args[1];
        ItemStack result = null;
        int[] flags = getFlags();
        SlotBinding slot = this.inventorySlots.get(index);
        if (slot != null && slot.isPresent(new Object[0])) {
            ItemStack stack = slot.lookup(new Object[0]);
            result = stack.copy();
            moved:
            {
                // The output is merged into player slots 10 to 45 with the final flag set true,
                // unlike the other branches, and mergeIfEqual then receives the moved stack and
                // its pre-move copy.
                if (index == 0) {
                    if (!this.mergeItemStack(new Object[]{stack, 10, 46, true})) {
                        return null;
                    }

                    slot.mergeIfEqual(new Object[]{stack, result});
                    if (flags == null) {
                        break moved;
                    }
                }

                // Main inventory goes to the hotbar, the hotbar goes to the main inventory, and
                // grid slots go to any of 10 to 45.
                if (index >= 10 && index < 37) {
                    if (!this.mergeItemStack(new Object[]{stack, 37, 46, false})) {
                        return null;
                    }
                } else if (index >= 37 && index < 46) {
                    if (!this.mergeItemStack(new Object[]{stack, 10, 37, false})) {
                        return null;
                    }
                } else if (!this.mergeItemStack(new Object[]{stack, 10, 46, false})) {
                    return null;
                }
            }

            // An emptied stack clears its slot by reinserting null.
            if (stack.count == 0) {
                slot.reinsert(new Object[]{null});
                if (flags != null) {
                    slot.flush(new Object[0]);
                }
            } else {
                slot.flush(new Object[0]);
            }

            // An unchanged count means nothing moved, so null is returned; otherwise onTick runs
            // and the pre-move copy is returned.
            if (stack.count == result.count) {
                return null;
            }

            slot.onTick(new Object[]{player, stack});
        }

        return result;
    }

    @Override
    public boolean canMergeSlot(Object[] args) {
        SlotBinding slot = (SlotBinding) args[1];
        // Slots bound to craftResult are never merge targets; any other slot defers to the
        // superclass rule.
        if (slot.target != this.craftResult) {
            if (super.canMergeSlot(args)) {
                return true;
            }
        }

        return false;
    }
}
