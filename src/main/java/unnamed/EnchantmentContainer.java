/*
 * Runs the enchanting table screen: a two-slot inventory (item to enchant, blue dye) placed above
 * the player's 27 main slots and 9 hotbar slots. Any change to the two slots reaches onClose
 * through the overridden markDirty; there, on the server only, nearby bookshelves are counted and
 * three seeded offers plus their clues are computed. update pushes the offers to every listener as
 * progress values 0 to 6, and onProgressUpdate stores them on the receiving side. onButtonClick
 * rebuilds the chosen offer from the same seed so the applied enchantments match the preview, then
 * re-rolls the seed and recomputes.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Basically just a GUI with some slots.
 */
public class EnchantmentContainer extends Container3 {

    /**
     * Slot 0 holds the item to enchant and slot 1 the dye; both hold up to 64 items per stack.
     */
    public Inventory enchantSlots = new Inventory3(title,true,2) {
        @Override
        public int getStackLimit(Object[] $) {
            return 64;
        }

        // Every change to either slot funnels into onClose with this inventory, which is what
        // triggers the offer recomputation.
        @Override
        public void markDirty(Object[] $) {
            super.markDirty(new Object[0]);
            EnchantmentContainer.this.onClose(new Object[]{this});
        }
    };
    private World2 world;
    private GridPos position;
    private Random random = new Random();
    /**
     * Seed shared by offer levels, clue picks and the final roll in onButtonClick; it is refreshed
     * from the player after each enchant.
     */
    public int enchantSeed;
    /**
     * Required level per offer; 0 disables that button.
     */
    public int[] enchantLevels = new int[3];
    /**
     * Packed clue per offer, enchantment id in the low 8 bits and its level above them, or -1 when
     * there is no clue.
     */
    public int[] enchantClues = new int[] {-1,-1,-1};
    private static final String title = "";

    public EnchantmentContainer(PlayerInventory playerInventory,World2 world) {
        this(playerInventory,world,GridPos.ZERO);
    }

    /**
     * Slot order fixes the indices used by transferStackInSlot: 0 is the target, 1 the dye, 2 to
     * 28 the main inventory, 29 to 37 the hotbar.
     */
    public EnchantmentContainer(PlayerInventory playerInventory,World2 world,GridPos position) {
        int[] guard = getFlags();
        this.world = world;
        this.position = position;
        this.enchantSeed = ((Player2) playerInventory.player).getEnchantmentSeed(new Object[0]);
        // The target slot accepts any item, but at most one at a time.
        this.addSlot(new Object[]{ new SlotBinding(enchantSlots,0,15,47) {
            @Override
            public boolean isEnabled(Object[] args) {
                ItemStack input = (ItemStack)args[0];
                return true;
            }
            @Override
            public int total(Object[] $) {
                return 1;
            }
        }});
        // Only blue dye is accepted here; it is what onButtonClick spends.
        this.addSlot(new Object[]{ new SlotBinding(enchantSlots,1,35,47) {
            @Override
            public boolean isEnabled(Object[] args) {
                ItemStack input = (ItemStack)args[0];
                if(input.getItem(new Object[0]) == Items2.DYE) {
                    int damage = input.getRawDamage(new Object[0]);
                    if(DyeColor.fromId(new Object[]{damage}) == DyeColor.BLUE) {
                        return true;
                    }
                }
                return false;
            }
        }});
        int row;
        for(row = 0;row < 3;++row) {
            if(guard != null) {
                break;
            }
            for(int col = 0;col < 9;++col) {
                // Player inventory indices 9 to 35 fill three rows of 18-pixel cells; for example
                // row 1, col 2 is index 20 drawn at (44, 102).
                SlotBinding slot = new SlotBinding(playerInventory,col + row * 9 + 9,8 + col * 18,84 + row * 18);
                this.addSlot(new Object[]{slot});
                if(guard != null) {
                    break;
                }
                if(guard == null) {
                    continue;
                }
                Entity2.check(!Entity2.isRemote());
            }
        }
        for(row = 0;row < 9;++row) {
            // Hotbar indices 0 to 8 sit in one row at y 142.
            SlotBinding slot = new SlotBinding(playerInventory,row,8 + row * 18,142);
            this.addSlot(new Object[]{slot});
            if(guard != null) {
                break;
            }
        }
    }

    @Override
    public void start(Object[] args) {
        Lifecycle2 listener = (Lifecycle2)args[0];
        super.start(new Object[]{listener});
        // A new listener gets the full state right away instead of waiting for the next update.
        listener.updateSlot(new Object[]{this,0,this.enchantLevels[0]});
        listener.updateSlot(new Object[]{this,1,this.enchantLevels[1]});
        listener.updateSlot(new Object[]{this,2,this.enchantLevels[2]});
        // The low 4 bits of the seed are cleared before sending, e.g. 0x1234 is sent as 0x1230, so
        // a client holds only a partial seed.
        listener.updateSlot(new Object[]{this,3,  this.enchantSeed & -16});
        listener.updateSlot(new Object[]{this,4,this.enchantClues[0]});
        listener.updateSlot(new Object[]{this,5,this.enchantClues[1]});
        listener.updateSlot(new Object[]{this,6,this.enchantClues[2]});
    }

    @Override
    public void update(Object[] args) {
        int[] guard = getFlags();
        super.update(new Object[0]);

        // Ids match onProgressUpdate: 0 to 2 levels, 3 masked seed, 4 to 6 clues.
        for(int i = 0;i < this.listeners.size();++i) {
            Lifecycle2 listener = this.listeners.get(i);
            listener.updateSlot(new Object[]{this,0,this.enchantLevels[0]});
            listener.updateSlot(new Object[]{this,1,this.enchantLevels[1]});
            listener.updateSlot(new Object[]{this,2,this.enchantLevels[2]});
            listener.updateSlot(new Object[]{this,3,  this.enchantSeed & -16});
            listener.updateSlot(new Object[]{this,4,this.enchantClues[0]});
            listener.updateSlot(new Object[]{this,5,this.enchantClues[1]});
            listener.updateSlot(new Object[]{this,6,this.enchantClues[2]});
            if(guard != null) {
                break;
            }
        }
    }

    /**
     * Ids outside 0 to 6 fall through to the superclass.
     */
    @Override
    public void onProgressUpdate(Object[] args) {
        int id = (Integer)args[0];
        int value = (Integer)args[1];
        int[] guard = getFlags();
        if(id >= 0 && id <= 2) {
            this.enchantLevels[id] = value;
            if(guard == null) {
                return;
            }
        }
        if(id == 3) {
            this.enchantSeed = value;
            if(guard == null) {
                return;
            }
        }
        if(id >= 4 && id <= 6 ) {
            this.enchantClues[id - 4] = value;
            if(guard == null) {
                return;
            }
        }
        super.onProgressUpdate(new Object[]{id,value});
    }

    @Override
    public void onClose(Object[] args) {
        Inventory inventory = (Inventory)args[0];
        int[] guard = getFlags();
        // Changes to other inventories are ignored.
        if (inventory == this.enchantSlots) {
            ItemStack target = inventory.getStack(new Object[]{0});
            if (target != null && target.canSell()) {
                // Offers are only computed on the server and reach clients through update.
                if (!this.world.isClient) {
                    int books = 0;
                    int dz = -1;
                    // Walks the 8 neighbours of the table around the centre; a neighbour column
                    // counts only if it is air at both heights, so a block between table and shelf
                    // blocks those shelves.
                    dz: while(true) {
                        if (dz <= 1) {
                            for(int dx = -1 ; dx <= 1 ; ++dx) {
                                if (dx != 0 || dz != 0) {
                                    if (this.world.isAir(new Object[]{this.position.northBy(new Object[]{dx,0,dz})}) && this.world.isAir(new Object[]{this.position.northBy(new Object[]{dx,1,dz})})) {
                                        // Straight and corner neighbours check the block two steps
                                        // out, at both heights.
                                        if (this.world.getBlockState(new Object[]{this.position.northBy(new Object[]{dx * 2,0,dz * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                            books++;
                                        }
                                        if (this.world.getBlockState(new Object[]{this.position.northBy(new Object[]{dx * 2,1,dz * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                            books++;
                                        }
                                        // Diagonal neighbours also check the two ring blocks
                                        // beside the corner, e.g. (1,1) checks (2,1) and (1,2);
                                        // the full ring of 16 positions at two heights gives at
                                        // most 32 shelves.
                                        if (dx != 0 && dz != 0) {
                                            if (this.world.getBlockState(new Object[]{this.position.northBy(new Object[]{dx * 2,0,dz})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                                books++;
                                            }
                                            if (this.world.getBlockState(new Object[]{this.position.northBy(new Object[]{dx * 2,1,dz})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                                books++;
                                            }
                                            if (this.world.getBlockState(new Object[]{this.position.northBy(new Object[]{dx,0,dz * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                                books++;
                                            }
                                            if (this.world.getBlockState(new Object[]{this.position.northBy(new Object[]{dx,1,dz * 2})}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                                                books++;
                                            }
                                        }
                                    }
                                }
                            }
                            dz++;
                            if(guard == null) continue dz;
                        } else {
                            // Reseeding makes the levels depend only on seed, shelf count and
                            // item, so the same inputs give the same offers.
                            this.random.setSeed(this.enchantSeed);
                            int options;
                            int i = options = 0;
                            for(;i < 3;++i) {
                                this.enchantLevels[i] = EnchantmentHelper.calculateLevel(new Object[]{this.random,i,books,target});
                                this.enchantClues[i] = -1;
                                // Offer i needs at least level i + 1, so slot 0 needs 1, slot 1
                                // needs 2, slot 2 needs 3; weaker rolls are zeroed.
                                if (this.enchantLevels[i] < i + 1) {
                                    this.enchantLevels[i] = 0;
                                }
                            }
                            options: while (true) {
                                if (options < 3) {
                                    if (this.enchantLevels[options] > 0) {
                                        // getEnchantmentOptions reseeds the generator with seed
                                        // plus offer index, so the clue below is drawn from the
                                        // same list onButtonClick will apply.
                                        List<IndexedHolder> selected = this.getEnchantmentOptions(target,options,this.enchantLevels[options]);
                                        if (selected != null && !selected.isEmpty()) {
                                            IndexedHolder selection = selected.get(this.random.nextInt(selected.size()));
                                            // For example enchantment id 16 at level 3 packs to 16
                                            // | 768 = 784.
                                            this.enchantClues[options] = selection.holder.id | selection.index << 8;
                                        }
                                    }
                                    options++;
                                    if(guard == null) continue options;
                                }
                                // Broadcasts the new levels and clues to every listener.
                                this.update(new Object[0]);
                                break dz;
                            }
                        }
                    }
                }
            } else {
                // With no usable target all offers are cleared.
                for(int i = 0;i < 3;++i) {
                    this.enchantLevels[i] = 0;
                    this.enchantClues[i] = -1;
                    if(guard != null) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onButtonClick(Object[] args) {
        Player2 player = (Player2)args[0];
        int buttonId = (Integer)args[1];
        ItemStack target = this.enchantSlots.getStack(new Object[]{0});
        ItemStack input = this.enchantSlots.getStack(new Object[]{1});
        // Button 0, 1 or 2 costs 1, 2 or 3 dye and experience levels.
        int option = buttonId + 1;
        // Outside creative mode this check guarantees input is non-null further down, where it is
        // decremented.
        if ((input == null || input.count < option) && !player.abilities.creativeMode) {
            return false;
        } else if (this.enchantLevels[buttonId] <= 0 || target == null || (player.experienceLevel < option || player.experienceLevel < this.enchantLevels[buttonId]) && !player.abilities.creativeMode) {
            return false;
        } else {
            if (!this.world.isClient) {
                // Same seed and index as the clue computation, so the result matches what was
                // previewed.
                List<IndexedHolder> selected = this.getEnchantmentOptions(target,buttonId,this.enchantLevels[buttonId]);
                boolean isBook = target.getItem(new Object[0]) == Items2.BOOK;
                // A null list still returns true below without charging the player.
                if (selected != null) {
                    player.addExperienceLevels(new Object[]{-option});
                    if (isBook) {
                        // The book item becomes an enchanted book before enchantments are stored
                        // on it.
                        target.setItem(Items2.ENCHANTED_BOOK);
                    }

                    for(int i = 0;i < selected.size();++i) {
                        IndexedHolder indexedHolder = selected.get(i);
                        if (isBook) {
                            Items2.ENCHANTED_BOOK.onEnchant(new Object[]{target,indexedHolder});
                        } else {
                            target.addEnchantment(indexedHolder.holder,indexedHolder.index);
                        }
                    }

                    if (!player.abilities.creativeMode) {
                        input.count -= option;
                        if (input.count <= 0) {
                            // An emptied dye stack is cleared from the slot.
                            this.enchantSlots.setStack(new Object[]{1,(ItemStack)null});
                        }
                    }

                    player.addStat(SoundEvents.ENCHANT);
                    // markDirty triggers a recomputation still using the old seed; the seed is
                    // then replaced and onClose runs again so the final offers use the new one.
                    this.enchantSlots.markDirty(new Object[0]);
                    this.enchantSeed = player.getEnchantmentSeed(new Object[0]);
                    this.onClose(new Object[]{this.enchantSlots});
                    return true;
                }
            }

            // On the client a click that passed the checks reports success without changing
            // anything.
            return true;
        }
    }

    /**
     * Seeding with seed plus slot gives each offer its own repeatable list for the current seed.
     */
    private List getEnchantmentOptions(ItemStack stack,int slot,int level) {
        this.random.setSeed((long)(this.enchantSeed + slot));
        List<IndexedHolder> result = EnchantmentHelper.buildEnchantmentList(new Object[]{this.random,stack,level});
        // Books drop one random entry when more than one was rolled, e.g. from 3 entries one index
        // in 0 to 2 is removed.
        if (stack.getItem(new Object[0]) == Items2.BOOK && result != null && result.size() > 1) {
            result.remove(this.random.nextInt(result.size()));
        }

        return result;
    }

    /**
     * Returns 0 when the dye slot is empty, otherwise the dye count.
     */
    public int getLapisCount(Object[] $) {
        ItemStack input = this.enchantSlots.getStack(new Object[]{1});
        return input == null?0:input.count;
    }

    @Override
    public void close(Object[] args) {
        Player2 player = (Player2)args[0];
        int[] guard = getFlags();
        super.close(new Object[]{player});
        // On the server the items left in both slots are dropped to the player.
        if (!this.world.isClient) {
            for(int i = 0;i < this.enchantSlots.getSize(new Object[0]);++i) {
                ItemStack slot = this.enchantSlots.getStack(new Object[]{i});
                if (slot != null) {
                    player.dropItem(new Object[]{slot,false});
                }
                if (guard != null) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean isAllowedToOpen(Object[] args) {
        Player2 player = (Player2)args[0];
        // Access ends once the block at the position is no longer an enchanting table.
        if(this.world.getBlockState(new Object[]{this.position}).getBlock(new Object[0]) != Blocks.ENCHANTING_TABLE) {
            return false;
        } else {
            // 64 is the squared distance, so the player must stay within 8 blocks of the block
            // centre.
            return player.getDistanceSq(new Object[]{this.position.getX(new Object[0]) + 0.5D,this.position.getY(new Object[0]) + 0.5D,this.position.getZ(new Object[0]) + 0.5D}) <= 64.0D;
        }
    }

    /**
     * Handles a shift-click on a slot: returns a copy of the stack as it was before the move, or
     * null when nothing moved.
     */
    @Override
    public ItemStack transferStackInSlot(Object[] args) {
        Player2 player = (Player2)args[0];
        int slotIndex = (Integer)args[1];
        ItemStack output = null;
        int[] guard = getFlags();
        SlotBinding slot = this.inventorySlots.get(slotIndex);
        if(slot != null && slot.isPresent(new Object[0])) {
            ItemStack stack = slot.lookup(new Object[0]);
            output = stack.copy(new Object[0]);
            if(slotIndex == 0) {
                // Items in the target or dye slot go to the player inventory, slots 2 to 38, with
                // the flag set to true.
                if(!this.mergeItemStack(new Object[]{stack,2,38,true})) {
                    return null;
                }
            } else if(slotIndex == 1) {
                if(!this.mergeItemStack(new Object[]{stack,2,38,true})) {
                    return null;
                }
            } else if(stack.getItem(new Object[0]) == Items2.DYE && DyeColor.fromId(new Object[]{stack.getRawDamage(new Object[0])}) == DyeColor.BLUE) {
                // Blue dye from the player inventory goes to the dye slot.
                if(!this.mergeItemStack(new Object[]{stack,1,2,true})) {
                    return null;
                }
            } else {
                // Other items need an empty target slot that accepts them.
                if(this.inventorySlots.get(0).isPresent(new Object[0]) || !this.inventorySlots.get(0).isEnabled(new Object[]{stack})) {
                    return null;
                }
                // A single item with a tag is moved whole, so its tag travels with it.
                if(stack.hasTag() && stack.count == 1) {
                    this.inventorySlots.get(0).reinsert(new Object[]{stack.copy(new Object[0])});
                    stack.count = 0;
                    if(guard == null) {
                        /* purely so that we don't execute the below if statement if this is the case
                         * otherwise we would do it despite this item stack not having any items in it */
                    } else {
                        if(stack.count < 1){

                        } else {
                            this.inventorySlots.get(0).reinsert(new Object[]{new ItemStack(stack.getItem(new Object[0]),1,stack.getRawDamage(new Object[0]))});
                            stack.count--;
                        }
                    }
                } else if(stack.count < 1){

                } else {
                    // Otherwise exactly one item is moved as a fresh stack of the same item and
                    // damage.
                    this.inventorySlots.get(0).reinsert(new Object[]{new ItemStack(stack.getItem(new Object[0]),1,stack.getRawDamage(new Object[0]))});
                    stack.count--;
                }

            }

            // An emptied source slot is cleared; otherwise the slot is flushed with its reduced
            // stack.
            if(stack.count == 0) {
                slot.reinsert(new Object[]{(ItemStack)null});
                if(guard != null) {
                    slot.flush(new Object[0]);
                }
            } else {
                slot.flush(new Object[0]);
            }

            // An unchanged count means nothing moved, which is reported as null.
            if(stack.count == output.count) {
                return null;
            }

            slot.onTick(new Object[]{player,stack});
        }

        return output;
    }
}
