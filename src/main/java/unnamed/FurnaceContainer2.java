/*
 * Runs a two-input combining screen tied to an anvil block: the first two slots take an item and a
 * second item or enchanted book, and a third slot offers the result for a level price. Any change
 * to the input slots reaches onClose, which calls updateRecipe to rebuild the result, the price in
 * progress and the count of second-slot items to use (shiftCount). Taking the result charges the
 * player, empties or shrinks the inputs and may wear the anvil down. start and onProgressUpdate
 * carry progress to the other side under id 0, and close hands the inputs back on the server.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FurnaceContainer2 extends Container3 {
   private static final Logger LOGGER = LogManager.getLogger();
   private Inventory resultInventory = new StubSlotHolder();
   private Inventory furnaceInventory;
   private World2 world;
   private GridPos pos;
   /**
    * Level cost of the current result; 0 means no result can be taken, and it is synced to
    * listeners as property 0.
    */
   public int progress;
   /**
    * How many items from the second input a repair uses up; set by updateRecipe and read when the
    * result is taken.
    */
   private int shiftCount;
   private String customName;
   private final Player2 player;

   public FurnaceContainer2(PlayerInventory playerInventory, World2 world, Player2 player) {
      // With no position the anvil check in isAllowedToOpen runs against GridPos.ZERO.
      this(playerInventory, world, GridPos.ZERO, player);
   }

   public FurnaceContainer2(PlayerInventory playerInventory, World2 world, GridPos pos, Player2 player) {
      this.furnaceInventory = new Inventory3("", true, 2) {
         @Override
         public void markDirty(Object[] args) {
            super.markDirty(new Object[0]);
            // Routes every input change through onClose so updateRecipe runs again; the identity
            // check there matches this inventory.
            FurnaceContainer2.this.onClose(new Object[]{this});
         }
      };
      this.pos = pos;
      this.world = world;
      this.player = player;
      this.addSlot(new Object[]{new SlotBinding(this.furnaceInventory, 0, 27, 47)});
      this.addSlot(new Object[]{new SlotBinding(this.furnaceInventory, 1, 76, 47)});
      this.addSlot(new Object[]{new SlotBinding(this.resultInventory, 2, 134, 47) {
         @Override
         public boolean isEnabled(Object... args) {
            ItemStack stack = (ItemStack)args[0];
            // The result slot rejects any stack a player tries to place in it.
            return false;
         }

         @Override
         public boolean accepts(Object... args) {
            Player2 taker = (Player2)args[0];
            // Taking is allowed only with a non-zero price the player can pay in levels, or in
            // creative mode, and only when a stack is present.
            return (taker.abilities.creativeMode || taker.experienceLevel >= FurnaceContainer2.this.progress) && FurnaceContainer2.this.progress > 0 && this.isPresent(new Object[0]);
         }

         @Override
         public void onTick(Object... args) {
            Player2 taker = (Player2)args[0];
            ItemStack stack = (ItemStack)args[1];
            if (!taker.abilities.creativeMode) {
               // Price is paid in whole levels; creative players pay nothing.
               taker.addExperienceLevels(new Object[]{-FurnaceContainer2.this.progress});
            }

            FurnaceContainer2.this.furnaceInventory.setStack(new Object[]{0, (ItemStack)null});
            // A repair uses only shiftCount items from the second slot and leaves the rest, while
            // a merge or book use clears that slot.
            if (FurnaceContainer2.this.shiftCount > 0) {
               ItemStack other = FurnaceContainer2.this.furnaceInventory.getStack(new Object[]{1});
               if (other != null && other.count > FurnaceContainer2.this.shiftCount) {
                  other.count -= FurnaceContainer2.this.shiftCount;
                  FurnaceContainer2.this.furnaceInventory.setStack(new Object[]{1, other});
               } else {
                  FurnaceContainer2.this.furnaceInventory.setStack(new Object[]{1, (ItemStack)null});
               }
            } else {
               FurnaceContainer2.this.furnaceInventory.setStack(new Object[]{1, (ItemStack)null});
            }

            FurnaceContainer2.this.progress = 0;
            // world and pos here are the constructor parameters captured by the anonymous class.
            OptionSource state = world.getBlockState(pos);
            // Survival takers on the server have a 12% chance of wearing the anvil one damage step
            // further; a step past 2 removes the block.
            if (!taker.abilities.creativeMode && !world.isRemote && state.getBlock() == Blocks.ANVIL && taker.rand.nextFloat() < 0.12F) {
               int level = (Integer)state.getSortKey(new Object[]{Blocks.ANVIL_DAMAGE});
               ++level;
               if (level > 2) {
                  world.removeBlock(pos);
                  world.playEvent(1020, pos, 0);
               } else {
                  world.setBlockState(pos, state.withOffset(new Object[]{Blocks.ANVIL_DAMAGE, level}), 2);
                  world.playEvent(1021, pos, 0);
               }
            } else if (!world.isRemote) {
               world.playEvent(1021, pos, 0);
            }

         }
      }});

      int column;
      // Player main inventory indices 9 to 35 become container slots 3 to 29, three rows 18 pixels
      // apart.
      for(int row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            this.addSlot(new Object[]{new SlotBinding(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18)});
         }
      }

      // Hotbar indices 0 to 8 become container slots 30 to 38, so the container has 39 slots in
      // total.
      for(column = 0; column < 9; ++column) {
         this.addSlot(new Object[]{new SlotBinding(playerInventory, column, 8 + column * 18, 142)});
      }

   }

   @Override
   public void onClose(Object... args) {
      Inventory inventory = (Inventory)args[0];
      super.onClose(new Object[]{inventory});
      // Only changes to the two input slots rebuild the result; other inventories just get the
      // base handling.
      if (inventory == this.furnaceInventory) {
         this.updateRecipe();
      }

   }

   public void updateRecipe() {
      ItemStack input = this.furnaceInventory.getStack(new Object[]{0});
      // Starts at 1 so a non-null input always ends with a price set from baseCost and cost below.
      this.progress = 1;
      int cost = 0;
      int renameCost = 0;
      if (input == null) {
         this.resultInventory.setStack(new Object[]{0, (ItemStack)null});
         this.progress = 0;
      } else {
         ItemStack output = input.copy();
         ItemStack other = this.furnaceInventory.getStack(new Object[]{1});
         Map enchantments = EnchantmentHelper.getEnchantments(output);
         // baseCost adds the prior work penalties of both inputs and is charged on top of whatever
         // this operation costs.
         int baseCost = 0 + input.getRepairCost() + (other == null ? 0 : other.getRepairCost());
         this.shiftCount = 0;
         if (other != null) {
            boolean enchantedBook = other.getItem() == Items2.ENCHANTED_BOOK && Items2.ENCHANTED_BOOK.getStoredEnchantments(new Object[]{other}).size() > 0;
            // Repair with a material: each used item fixes up to a quarter of max durability.
            // Example: max 100, damage 60, three items: 60 to 35 to 10 to 0, cost 3, shiftCount 3.
            if (output.isDamageable() && output.getItem().isSameState(new Object[]{input, other})) {
               int repairAmount = Math.min(output.getDamage(), output.getMaxDamage() / 4);
               // An item with no damage cannot be repaired by material, so the result is cleared.
               if (repairAmount <= 0) {
                  this.resultInventory.setStack(new Object[]{0, (ItemStack)null});
                  this.progress = 0;
                  return;
               }

               // each consumed item of the second slot repairs up to a quarter of the durability
               for(; repairAmount > 0 && this.shiftCount < other.count; ++this.shiftCount) {
                  int newDamage = output.getDamage() - repairAmount;
                  output.setDamage(newDamage);
                  ++cost;
                  repairAmount = Math.min(output.getDamage(), output.getMaxDamage() / 4);
               }
            } else {
               // Without a book, merging needs two damageable items of the same kind.
               if (!enchantedBook && (output.getItem() != other.getItem() || !output.isDamageable())) {
                  this.resultInventory.setStack(new Object[]{0, (ItemStack)null});
                  this.progress = 0;
                  return;
               }

               if (output.isDamageable() && !enchantedBook) {
                  int inputDurability = input.getMaxDamage() - input.getDamage();
                  int otherDurability = other.getMaxDamage() - other.getDamage();
                  // Merged durability is both remaining amounts plus 12% of max. Example: max 100,
                  // input damage 70 (30 left), other damage 50 (50 left): 30 + 50 + 12 = 92, so
                  // damage becomes 8 and cost rises by 2.
                  int bonus = otherDurability + output.getMaxDamage() * 12 / 100;
                  int combined = inputDurability + bonus;
                  int damage = output.getMaxDamage() - combined;
                  if (damage < 0) {
                     damage = 0;
                  }

                  // The merged damage is kept only if it improves on the current raw damage.
                  if (damage < output.getRawDamage()) {
                     output.setDamage(damage);
                     cost += 2;
                  }
               }

               Map otherEnchantments = EnchantmentHelper.getEnchantments(other);
               Iterator iterator = otherEnchantments.keySet().iterator();

               while(iterator.hasNext()) {
                  int enchantmentId = (Integer)iterator.next();
                  Enchantment enchantment = Enchantment.getById(enchantmentId);
                  if (enchantment != null) {
                     int currentLevel = enchantments.containsKey(enchantmentId) ? (Integer)enchantments.get(enchantmentId) : 0;
                     int level = (Integer)otherEnchantments.get(enchantmentId);
                     // Equal levels step up by one (2 and 2 give 3); otherwise the higher level
                     // wins (3 and 1 give 3).
                     level = currentLevel == level ? currentLevel + 1 : Math.max(level, currentLevel);
                     boolean applicable = enchantment.canApply(new Object[]{input});
                     // Creative players and enchanted-book inputs may take any enchantment, though
                     // conflicts below can still block it.
                     if (this.player.abilities.creativeMode || input.getItem() == Items2.ENCHANTED_BOOK) {
                        applicable = true;
                     }

                     Iterator existingIterator = enchantments.keySet().iterator();

                     while(existingIterator.hasNext()) {
                        int existingId = (Integer)existingIterator.next();
                        if (existingId != enchantmentId) {
                           Enchantment existing = Enchantment.getById(existingId);
                           // Each existing enchantment that conflicts blocks this one and still
                           // adds 1 to the cost.
                           if (!enchantment.canApplyTogether(new Object[]{existing})) {
                              applicable = false;
                              ++cost;
                           }
                        }
                     }

                     if (applicable) {
                        // Level is capped at the enchantment's maximum before it is stored and
                        // priced.
                        if (level > enchantment.getMaxLevel(new Object[0])) {
                           level = enchantment.getMaxLevel(new Object[0]);
                        }

                        enchantments.put(enchantmentId, level);
                        int weightCost;
                        // Rarer weights cost more per level: weight 1 gives 8, 2 gives 4, 5 gives
                        // 2, 10 gives 1, and every other weight gives 0.
                        switch(enchantment.getWeight(new Object[0])) {
                        case 1:
                           weightCost = 8;
                           break;
                        case 2:
                           weightCost = 4;
                           break;
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        default:
                           weightCost = 0;
                           break;
                        case 5:
                           weightCost = 2;
                           break;
                        case 10:
                           weightCost = 1;
                        }

                        if (enchantedBook) {
                           // Book sources halve the per-level price, with a floor of 1, so weight
                           // 1 gives 4 and weight 10 or 3 gives 1.
                           weightCost = Math.max(1, weightCost / 2);
                        }

                        cost += weightCost * level;
                     }
                  }
               }
            }
         }

         // A blank requested name removes an existing custom name for a cost of 1; a different
         // non-blank name sets it for a cost of 1.
         if (StringUtils.isBlank(this.customName)) {
            if (input.hasCustomName()) {
               renameCost = 1;
               cost += renameCost;
               output.clearCustomName();
            }
         } else if (!this.customName.equals(input.getDisplayName())) {
            renameCost = 1;
            cost += renameCost;
            output.withDisplayName(this.customName);
         }

         this.progress = baseCost + cost;
         // Nothing was repaired, merged, enchanted or renamed, so no result is offered although
         // progress keeps the base penalty.
         if (cost <= 0) {
            output = null;
         }

         // a pure rename is capped just below the limit
         if (renameCost == cost && renameCost > 0 && this.progress >= 40) {
            this.progress = 39;
         }

         // Prices of 40 or more are refused in survival; creative players still get the result.
         if (this.progress >= 40 && !this.player.abilities.creativeMode) {
            output = null;
         }

         if (output != null) {
            int repairCost = output.getRepairCost();
            if (other != null && repairCost < other.getRepairCost()) {
               repairCost = other.getRepairCost();
            }

            // The new work penalty is twice the larger of the two inputs' penalties plus one, for
            // example 3 gives 7, so repeated work costs more each time.
            output.setRepairCost(repairCost * 2 + 1);
            EnchantmentHelper.setEnchantments(enchantments, output);
         }

         this.resultInventory.setStack(new Object[]{0, output});
         this.update(new Object[0]);
      }
   }

   @Override
   public void start(Object... args) {
      Lifecycle2 listener = (Lifecycle2)args[0];
      super.start(new Object[]{listener});
      // New listeners get the current price at once as property 0.
      listener.updateSlot(new Object[]{this, 0, this.progress});
   }

   @Override
   public void onProgressUpdate(Object... args) {
      int id = (Integer)args[0];
      int value = (Integer)args[1];
      // Only property 0 is known; other ids are ignored.
      if (id == 0) {
         this.progress = value;
      }

   }

   @Override
   public void close(Object... args) {
      Player2 player = (Player2)args[0];
      super.close(new Object[]{player});
      // On the server both input stacks go back to the player; a result that was not taken is not
      // handed out.
      if (!this.world.isRemote) {
         for(int i = 0; i < this.furnaceInventory.getSize(new Object[0]); ++i) {
            ItemStack stack = this.furnaceInventory.getStack(new Object[]{i});
            if (stack != null) {
               player.dropItem(new Object[]{stack, false});
            }
         }
      }

   }

   @Override
   public boolean isAllowedToOpen(Object... args) {
      Player2 player = (Player2)args[0];
      // The block at pos must still be an anvil, and the player's squared distance to its center
      // must be at most 64, within 8 blocks.
      return this.world.getBlockState(this.pos).getBlock() != Blocks.ANVIL ? false : player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
   }

   @Override
   public ItemStack transferStackInSlot(Object... args) {
      Player2 player = (Player2)args[0];
      int index = (Integer)args[1];
      ItemStack result = null;
      SlotBinding slot = this.inventorySlots.get(index);
      if (slot != null && slot.isPresent(new Object[0])) {
         ItemStack stack = slot.lookup(new Object[0]);
         result = stack.copy(new Object[0]);
         // Shift-clicking the result sends it into slots 3 to 39 with the reverse flag set, then
         // mergeIfEqual is called with the stack and its copy.
         if (index == 2) {
            if (!this.mergeItemStack(new Object[]{stack, 3, 39, true})) {
               return null;
            }

            slot.mergeIfEqual(new Object[]{stack, result});
         } else if (index != 0 && index != 1) {
            // Player slots send items into the two input slots 0 and 1.
            if (index >= 3 && index < 39 && !this.mergeItemStack(new Object[]{stack, 0, 2, false})) {
               return null;
            }
         } else if (!this.mergeItemStack(new Object[]{stack, 3, 39, false})) {
            return null;
         }

         if (stack.count == 0) {
            slot.reinsert(new Object[]{(ItemStack)null});
         } else {
            slot.flush(new Object[0]);
         }

         // Returning null when the count did not change tells the caller nothing moved.
         if (stack.count == result.count) {
            return null;
         }

         // For the result slot this runs its onTick, charging the player and using up the inputs.
         slot.onTick(new Object[]{player, stack});
      }

      return result;
   }

   /**
    * Called with the requested name; an existing result is renamed at once, then updateRecipe
    * recomputes price and result.
    */
   public void setCustomName(Object... args) {
      String name = (String)args[0];
      this.customName = name;
      if (this.getSlotAt(new Object[]{2}).isPresent(new Object[0])) {
         ItemStack stack = this.getSlotAt(new Object[]{2}).lookup(new Object[0]);
         if (StringUtils.isBlank(name)) {
            stack.clearCustomName();
         } else {
            stack.withDisplayName(this.customName);
         }
      }

      this.updateRecipe();
   }
}
