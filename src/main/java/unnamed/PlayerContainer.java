/*
 * Backs the player's own inventory screen: a 2x2 crafting grid with its result slot, four armor
 * slots and the 36 inventory slots. They are added in that order, so the indices are 0 result, 1–4
 * grid, 5–8 armor, 9–35 main inventory and 36–44 hotbar. onClose recomputes the result from the
 * grid using the player's world, and the constructor calls it once to seed the result.
 * transferStackInSlot routes stacks by those index ranges and sends armor to its matching empty
 * armor slot. close returns grid items to the player and empties the result.
 */
package unnamed;

public class PlayerContainer extends Container3 {
    private final Player2 player;
    /**
     * The grid and the result holder are created in field initializers, so they exist before the
     * constructor binds slots to them.
     */
    public Grid craftMatrix = new Grid(this, 2, 2);
    public Inventory resultInventory = new StubSlotHolder();
    public boolean isRemote;

    public PlayerContainer(PlayerInventory inventory, boolean isRemote, Player2 player) {
        this.isRemote = isRemote;
        this.player = player;
        int[] flags = getFlags();
        this.addSlot(new Object[]{new AdvancementTrigger(player, this.craftMatrix, this.resultInventory, 0, 144, 36)});

        for(int row = 0; row < 2; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 2; ++column) {
                // Row-major 2x2 index: row 1, column 0 gives index 2, drawn at x 88, y 44.
                this.addSlot(new Object[]{new SlotBinding(this.craftMatrix, column + row * 2, 88 + column * 18, 26 + row * 18)});
            }
        }

        // Armor slots, one per armor type
        for(int armorIndex = 0; armorIndex < 4; ++armorIndex) {
            // The loop variable is copied into a final local so the anonymous slot below can
            // capture it.
            final int armorType = armorIndex;
            // Armor slots bind to the last four player-inventory indices in reverse: armorIndex 0
            // uses size minus 1, and armorIndex 3 uses size minus 4.
            this.addSlot(new Object[]{new SlotBinding(inventory, inventory.getSize(new Object[0]) - 1 - armorIndex, 8, 8 + armorIndex * 18) {
                @Override
                public int total(Object[] args) {
                    // Each armor slot holds a single item.
                    return 1;
                }

                @Override
                public boolean isEnabled(Object[] args) {
                    ItemStack stack = (ItemStack) args[0];
                    // An empty stack is rejected. Armor must match this slot's armorType, and the
                    // covering block's item or the offhand item fit only the armorType 0 slot.
                    if (stack == null) {
                        return false;
                    } else if (stack.getItem() instanceof ItemArmor) {
                        return ((ItemArmor)stack.getItem()).armorType == armorType;
                    } else {
                        return (stack.getItem() == Material.fromBlock(Blocks.COVERING_BLOCK) || stack.getItem() == Items2.OFFHAND_ITEM) && armorType == 0;
                    }
                }

                @Override
                public String describe(Object[] args) {
                    return ItemArmor.TYPE_NAMES[armorType];
                }
            }});
            if (flags != null) {
                break;
            }
        }

        for(int row = 0; row < 3; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 9; ++column) {
                // (row + 1) * 9 equals row * 9 + 9, so main-inventory indices 9 to 35 map to
                // container slots 9 to 35.
                this.addSlot(new Object[]{new SlotBinding(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18)});
            }
        }

        for(int column = 0; column < 9; ++column) {
            this.addSlot(new Object[]{new SlotBinding(inventory, column, 8 + column * 18, 142)});
            if (flags != null) {
                return;
            }

            if (flags != null) {
                break;
            }
        }

        this.onClose(new Object[]{this.craftMatrix});
    }

    @Override
    public void onClose(Object[] args) {
        this.resultInventory.setStack(new Object[]{0, RecipeRegistry.getInstance(new Object[0]).findRecipeResult(new Object[]{this.craftMatrix, this.player.world})});
        super.onClose(args);
    }

    @Override
    public void close(Object[] args) {
        Player2 player = (Player2) args[0];
        int[] flags = getFlags();
        super.close(args);

        // Unlike the crafting table, grid items are dropped without a remote-world check.
        // Afterwards the result slot is set to null so no output is left behind.
        for(int slot = 0; slot < 4; ++slot) {
            ItemStack stack = this.craftMatrix.remove(new Object[]{slot});
            if (flags != null) {
                return;
            }

            if (stack != null) {
                player.dropItem(new Object[]{stack, false});
            }

            if (flags != null) {
                break;
            }
        }

        this.resultInventory.setStack(new Object[]{0, null});
    }

    @Override
    public boolean isAllowedToOpen(Object[] args) {
        // The player's own inventory screen is never refused.
        return true;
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
                // The crafted output is merged into slots 9 to 44 with the flag true, and
                // mergeIfEqual then receives the moved stack and its copy.
                if (index == 0) {
                    if (!this.mergeItemStack(new Object[]{stack, 9, 45, true})) {
                        return null;
                    }

                    slot.mergeIfEqual(new Object[]{stack, result});
                    if (flags == null) {
                        break moved;
                    }
                }

                // Grid slots and armor slots both empty back into the player's 36 slots.
                if (index >= 1 && index < 5) {
                    if (!this.mergeItemStack(new Object[]{stack, 9, 45, false})) {
                        return null;
                    }
                } else if (index >= 5 && index < 9) {
                    if (!this.mergeItemStack(new Object[]{stack, 9, 45, false})) {
                        return null;
                    }
                } else {
                    // Armor from any other slot first tries its own armor slot, 5 plus armorType,
                    // but only when that slot is empty; for example, armorType 1 targets slot 6.
                    if (stack.getItem() instanceof ItemArmor && !this.inventorySlots.get(5 + ((ItemArmor)stack.getItem()).armorType).isPresent(new Object[0])) {
                        int armorSlot = 5 + ((ItemArmor)stack.getItem()).armorType;
                        if (!this.mergeItemStack(new Object[]{stack, armorSlot, armorSlot + 1, false})) {
                            return null;
                        }

                        if (flags == null) {
                            break moved;
                        }
                    }

                    // Main-inventory stacks move to the hotbar, and hotbar stacks move to the main
                    // inventory.
                    if (index >= 9 && index < 36) {
                        if (!this.mergeItemStack(new Object[]{stack, 36, 45, false})) {
                            return null;
                        }
                    } else if (index >= 36 && index < 45) {
                        if (!this.mergeItemStack(new Object[]{stack, 9, 36, false})) {
                            return null;
                        }
                    } else if (!this.mergeItemStack(new Object[]{stack, 9, 45, false})) {
                        return null;
                    }
                }
            }

            if (stack.count == 0) {
                slot.reinsert(new Object[]{null});
                if (flags != null) {
                    slot.flush(new Object[0]);
                }
            } else {
                slot.flush(new Object[0]);
            }

            // Equal counts mean no item moved, so null is returned; otherwise onTick is called
            // with the player and the remaining stack.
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
        // The result slot is never a merge target; other slots follow the superclass rule.
        if (slot.target != this.resultInventory) {
            if (super.canMergeSlot(args)) {
                return true;
            }
        }

        return false;
    }
}
