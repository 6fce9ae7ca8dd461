/*
 * Keeps one server player's game mode and digging state, and performs block breaking and item use
 * for that player. startDestroyBlock records a dig at destroyPos and may break the block at once.
 * continueDestroyBlock breaks it when progress reaches 0.7, or hands it to a delayed break that
 * tick drives to 1.0; abortDestroyBlock ends the dig. Progress is per-tick break progress times
 * elapsed ticks plus one, with elapsed ticks measured on the counter that tick advances.
 * breakBlock checks permissions, removes the block through destroyBlock and applies tool wear and
 * drops. The player field is dereferenced without a check, so it has to be assigned before these
 * methods run.
 */
package unnamed;

public class PlayerInteractionManager {
   public World2 world;
   public ServerPlayerEntity player;
   /**
    * Starts as NOT_SET; setGameTypeIfUnset only overwrites it while it still holds that value.
    */
   private GameModes.GameMode gameType;
   /**
    * The dig begun by startDestroyBlock; elapsed ticks for it are counted from startTick.
    */
   private boolean isDestroying;
   private int startTick;
   private GridPos destroyPos;
   /**
    * Incremented once per tick call; every elapsed time here is a difference of this counter.
    */
   private int ticks;
   /**
    * A dig handed over by continueDestroyBlock for tick to finish; delayedStartTick copies
    * startTick, so ticks already spent still count.
    */
   private boolean isBreaking;
   private GridPos delayedDestroyPos;
   private int delayedStartTick;
   /**
    * Last break stage sent to clients, -1 after a clear; tick only resends a stage that differs
    * from it.
    */
   private int lastProgress;

   public PlayerInteractionManager(World2 world) {
      this.gameType = GameModes.GameMode.NOT_SET;
      this.destroyPos = GridPos.ZERO;
      this.delayedDestroyPos = GridPos.ZERO;
      this.lastProgress = -1;
      this.world = world;
   }

   public void setGameType(Object[] args) {
      GameModes.GameMode mode = (GameModes.GameMode)args[0];
      this.gameType = mode;
      Abilities abilities = this.player.abilities;
      // The mode writes its abilities into the player's, and the change is then broadcast to every
      // player in the server's player list.
      mode.configureAbilities(new Object[]{abilities});
      this.player.sendWorldBorder(new Object[0]);
      PlayerList playerList = this.player.server.getPlayerList(new Object[0]);
      GameModeChangePacket packet = new GameModeChangePacket(GameModeChangePacket.Action.UPDATE_GAME_MODE, this.player);
      playerList.sendPacketToAll(new Object[]{packet});
   }

   public GameModes.GameMode getGameType(Object[] args) {
      return this.gameType;
   }

   public boolean isCreative(Object[] args) {
      return this.gameType.isCreative(new Object[0]);
   }

   public boolean isSurvival(Object[] args) {
      return this.gameType.isSurvival(new Object[0]);
   }

   public void setGameTypeIfUnset(Object[] args) {
      GameModes.GameMode mode = (GameModes.GameMode)args[0];
      if(this.gameType == GameModes.GameMode.NOT_SET) {
         this.gameType = mode;
      }

      GameModes.GameMode current = this.gameType;
      // setGameType runs whether or not the mode was replaced, so abilities and the broadcast are
      // refreshed with the current mode either way.
      this.setGameType(new Object[]{current});
   }

   public void tick(Object[] args) {
      int mask = PlayerList.getFlagMask();
      ++this.ticks;
      boolean flagged = mask != 0;
      if(this.isBreaking) {
         // Time counts from the original click, e.g. a block giving 0.05 per tick with 19 elapsed
         // ticks reaches 0.05 × 20 = 1.0 and is broken below.
         int elapsed = this.ticks - this.delayedStartTick;
         World2 currentWorld = this.world;
         GridPos pos = this.delayedDestroyPos;
         OptionSource state = currentWorld.getBlockState(new Object[]{pos});
         Block block = state.getBlock(new Object[0]);
         // A block that is already gone ends the delayed break.
         if(block.getRule(new Object[0]) == Rule.EMPTY) {
            this.isBreaking = false;
            if(flagged) {
               return;
            }
         }

         ServerPlayerEntity breaker = this.player;
         World2 playerWorld = this.player.world;
         GridPos progressPos = this.delayedDestroyPos;
         float progress = block.getBreakProgress(new Object[]{breaker, playerWorld, progressPos}) * (float)(elapsed + 1);
         // progress is reported in tenths
         int stage = (int)(progress * 10.0F);
         if(stage != this.lastProgress) {
            int entityId = this.player.getEntityId(new Object[0]);
            GridPos sentPos = this.delayedDestroyPos;
            currentWorld.sendBlockBreakProgress(new Object[]{Integer.valueOf(entityId), sentPos, Integer.valueOf(stage)});
            this.lastProgress = stage;
         }

         // Completion goes through breakBlock, so permission checks, drops and tool wear apply as
         // for any other break.
         if(progress >= 1.0F) {
            this.isBreaking = false;
            GridPos brokenPos = this.delayedDestroyPos;
            this.breakBlock(new Object[]{brokenPos});
         }

         if(flagged) {
            return;
         }
      }

      // This branch only reports stages for the active dig; the break itself is left to
      // continueDestroyBlock.
      if(this.isDestroying) {
         World2 currentWorld = this.world;
         GridPos pos = this.destroyPos;
         OptionSource state = currentWorld.getBlockState(new Object[]{pos});
         Block block = state.getBlock(new Object[0]);
         // If the block vanished, stage -1 clears the display at destroyPos and the dig ends.
         if(block.getRule(new Object[0]) == Rule.EMPTY) {
            int entityId = this.player.getEntityId(new Object[0]);
            GridPos sentPos = this.destroyPos;
            currentWorld.sendBlockBreakProgress(new Object[]{Integer.valueOf(entityId), sentPos, Integer.valueOf(-1)});
            this.lastProgress = -1;
            this.isDestroying = false;
            if(flagged) {
               return;
            }
         }

         int elapsed = this.ticks - this.startTick;
         ServerPlayerEntity breaker = this.player;
         World2 playerWorld = this.player.world;
         GridPos progressPos = this.delayedDestroyPos;
         float progress = block.getBreakProgress(new Object[]{breaker, playerWorld, progressPos}) * (float)(elapsed + 1);
         int stage = (int)(progress * 10.0F);
         if(stage != this.lastProgress) {
            int entityId = this.player.getEntityId(new Object[0]);
            GridPos sentPos = this.destroyPos;
            currentWorld.sendBlockBreakProgress(new Object[]{Integer.valueOf(entityId), sentPos, Integer.valueOf(stage)});
            this.lastProgress = stage;
         }
      }

   }

   public void startDestroyBlock(Object[] args) {
      GridPos pos = (GridPos)args[0];
      Direction side = (Direction)args[1];
      boolean flagged = PlayerList.getFlagMask() != 0;
      // In creative, the first click breaks the block unless handleClick consumes it.
      if(this.isCreative(new Object[0])) {
         World2 clickWorld = this.world;
         Player2 noPlayer = (Player2)null;
         if(clickWorld.handleClick(new Object[]{noPlayer, pos, side})) {
            return;
         }

         this.breakBlock(new Object[]{pos});
         if(flagged) {
            return;
         }
      }

      World2 currentWorld = this.world;
      OptionSource state = currentWorld.getBlockState(new Object[]{pos});
      Block block = state.getBlock(new Object[0]);
      // Spectators never dig; in other restricted modes a player who cannot edit the world needs a
      // held item effective on this block.
      if(this.gameType.isRestricted(new Object[0])) {
         if(this.gameType == GameModes.GameMode.SPECTATOR) {
            return;
         }

         if(!this.player.canEditWorld(new Object[0])) {
            ItemStack held = this.player.inventory.getHeldItem(new Object[0]);
            if(held == null) {
               return;
            }

            if(!held.isEffectiveOn(block)) {
               return;
            }
         }
      }

      World2 clickWorld = this.world;
      Player2 noPlayer = (Player2)null;
      clickWorld.handleClick(new Object[]{noPlayer, pos, side});
      // Elapsed ticks for this dig count from here, which continueDestroyBlock and tick both rely
      // on.
      this.startTick = this.ticks;
      // An empty block keeps progress 1, yet is never broken here because the next test also
      // requires a non-empty block.
      float progress = 1.0F;
      if(block.getRule(new Object[0]) != Rule.EMPTY) {
         ServerPlayerEntity clicker = this.player;
         block.onBlockClicked(new Object[]{currentWorld, pos, clicker});
         ServerPlayerEntity breaker = this.player;
         World2 playerWorld = this.player.world;
         progress = block.getBreakProgress(new Object[]{breaker, playerWorld, pos});
      }

      // A block whose single-tick progress already reaches 1 breaks on the first click, e.g. 1.5
      // qualifies and 0.9 does not.
      if(block.getRule(new Object[0]) != Rule.EMPTY && progress >= 1.0F) {
         this.breakBlock(new Object[]{pos});
         if(flagged) {
            return;
         }
      }

      this.isDestroying = true;
      this.destroyPos = pos;
      // The first stage is sent unconditionally, e.g. progress 0.25 gives stage 2.
      int stage = (int)(progress * 10.0F);
      int entityId = this.player.getEntityId(new Object[0]);
      currentWorld.sendBlockBreakProgress(new Object[]{Integer.valueOf(entityId), pos, Integer.valueOf(stage)});
      this.lastProgress = stage;
   }

   public void continueDestroyBlock(Object[] args) {
      GridPos pos = (GridPos)args[0];
      boolean flagged = PlayerList.getFlagMask() != 0;
      // Only the position recorded by startDestroyBlock continues; any other position is ignored.
      if(pos.equals(this.destroyPos)) {
         int elapsed = this.ticks - this.startTick;
         OptionSource state = this.world.getBlockState(new Object[]{pos});
         Block block = state.getBlock(new Object[0]);
         if(block.getRule(new Object[0]) != Rule.EMPTY) {
            ServerPlayerEntity breaker = this.player;
            World2 playerWorld = this.player.world;
            float progress = block.getBreakProgress(new Object[]{breaker, playerWorld, pos}) * (float)(elapsed + 1);
            // Completion is accepted at 70 percent, e.g. 0.05 per tick with 13 elapsed ticks gives
            // 0.05 × 14 = 0.7, enough to break.
            if(progress >= 0.7F) {
               this.isDestroying = false;
               World2 currentWorld = this.world;
               int entityId = this.player.getEntityId(new Object[0]);
               currentWorld.sendBlockBreakProgress(new Object[]{Integer.valueOf(entityId), pos, Integer.valueOf(-1)});
               this.breakBlock(new Object[]{pos});
               if(flagged) {
                  return;
               }
            }

            // Only one delayed break runs at a time; while one is active, a new dig is not handed
            // over.
            if(!this.isBreaking) {
               this.isDestroying = false;
               this.isBreaking = true;
               this.delayedDestroyPos = pos;
               this.delayedStartTick = this.startTick;
            }
         }
      }

   }

   public void abortDestroyBlock(Object[] args) {
      this.isDestroying = false;
      World2 currentWorld = this.world;
      int entityId = this.player.getEntityId(new Object[0]);
      GridPos pos = this.destroyPos;
      // Stage -1 clears the break display at destroyPos; a delayed break already handed to tick
      // keeps running.
      currentWorld.sendBlockBreakProgress(new Object[]{Integer.valueOf(entityId), pos, Integer.valueOf(-1)});
   }

   /**
    * Calls onBlockHarvested before removal and onBlockRemoved only when removeBlock reports
    * success, which is also the result; both get the state read before removal.
    */
   private boolean destroyBlock(Object[] args) {
      GridPos pos = (GridPos)args[0];
      OptionSource state = this.world.getBlockState(new Object[]{pos});
      Block block = state.getBlock(new Object[0]);
      World2 currentWorld = this.world;
      ServerPlayerEntity harvester = this.player;
      block.onBlockHarvested(new Object[]{currentWorld, pos, state, harvester});
      boolean removed = this.world.removeBlock(new Object[]{pos});
      if(removed) {
         block = state.getBlock(new Object[0]);
         block.onBlockRemoved(new Object[]{this.world, pos, state});
      }

      return removed;
   }

   public boolean breakBlock(Object[] args) {
      GridPos pos = (GridPos)args[0];
      int stateFlag = PlayerList.getStateFlag();
      // In creative, with a WalkingCreature item in hand, the block is never broken.
      if(this.gameType.isCreative(new Object[0]) && this.player.inventory.getCurrentItem(new Object[0]) != null
            && this.player.inventory.getCurrentItem(new Object[0]).getItem(new Object[0]) instanceof WalkingCreature) {
         return false;
      } else {
         // State and block entity are read before destroyBlock removes the block, so the event,
         // the drops and harvestBlock still see the old block.
         OptionSource state = this.world.getBlockState(new Object[]{pos});
         BlockEntity blockEntity = this.world.getBlockEntity(new Object[]{pos});
         // The same mode and permission rules as startDestroyBlock, repeated because this method
         // is also reached from tick and continueDestroyBlock.
         if(this.gameType.isRestricted(new Object[0])) {
            if(this.gameType == GameModes.GameMode.SPECTATOR) {
               return false;
            }

            if(!this.player.canEditWorld(new Object[0])) {
               ItemStack held = this.player.inventory.getHeldItem(new Object[0]);
               if(held == null) {
                  return false;
               }

               Block block = state.getBlock(new Object[0]);
               if(!held.isEffectiveOn(block)) {
                  return false;
               }
            }
         }

         World2 currentWorld = this.world;
         ServerPlayerEntity breaker = this.player;
         int stateId = Block.getStateId(new Object[]{state});
         currentWorld.playEvent(new Object[]{breaker, Integer.valueOf(2001), pos, Integer.valueOf(stateId)});
         boolean destroyed = this.destroyBlock(new Object[]{pos});
         if(this.isCreative(new Object[0])) {
            // In creative, the block at pos is resent to the client. If stateFlag is 0,
            // the method returns without tool wear or drops.
            breaker.connection.sendPacket(new Object[]{new ArmorRegionEntry(this.world, pos)});
            if(stateFlag == 0) {
               return destroyed;
            }
         }

         ItemStack held = breaker.inventory.getHeldItem(new Object[0]);
         Block block = state.getBlock(new Object[0]);
         // Harvestability is decided before tool wear, so it reflects the held tool as it was
         // before this break wore it.
         boolean canHarvest = breaker.canHarvestBlock(new Object[]{block});
         if(held != null) {
            block = state.getBlock(new Object[0]);
            held.onBlockDestroyed(new Object[]{currentWorld, block, pos, breaker});
            // A held stack worn down to count 0 is removed from the player.
            if(held.count == 0) {
               breaker.destroyCurrentItem(new Object[0]);
            }
         }

         // Drops need both a successful removal and a harvestable block; a failed removal never
         // drops, whatever the tool.
         boolean shouldHarvest = destroyed;
         if(destroyed) {
            shouldHarvest = canHarvest;
         }

         if(shouldHarvest) {
            block = state.getBlock(new Object[0]);
            block.harvestBlock(new Object[]{currentWorld, breaker, pos, state, blockEntity});
         }

         return destroyed;
      }
   }

   public boolean useItem(Object[] args) {
      Player2 user = (Player2)args[0];
      World2 useWorld = (World2)args[1];
      ItemStack stack = (ItemStack)args[2];
      // Spectators cannot use items at all.
      if(this.gameType == GameModes.GameMode.SPECTATOR) {
         return false;
      } else {
         int count = stack.count;
         int damage = stack.getRawDamage(new Object[0]);
         ItemStack result = stack.interact(new Object[]{useWorld, user});
         // Use counts as done when interact returns a different stack, or the same one with
         // changed count, changed damage or any enchantability. For example, a count going from 16
         // to 15 qualifies, while an untouched stack returns false.
         if(result != stack || result != null && (result.count != count || result.getEnchantability(new Object[0]) > 0 || result.getRawDamage(new Object[0]) != damage)) {
            user.inventory.mainInventory[user.inventory.currentItem] = result;
            // In creative, count and damage are restored, so using the item costs
            // nothing.
            if(this.isCreative(new Object[0])) {
               result.count = count;
               if(result.isDamageable(new Object[0])) {
                  result.setDamage(new Object[]{Integer.valueOf(damage)});
               }
            }

            // An emptied result leaves the held slot null rather than holding a zero-count stack.
            if(result.count == 0) {
               user.inventory.mainInventory[user.inventory.currentItem] = null;
            }

            // The inventory is resent only when the player is not still using the item; the cast
            // requires user to be a ServerPlayerEntity.
            if(!user.isUsingItem(new Object[0])) {
               ServerPlayerEntity serverPlayer = (ServerPlayerEntity)user;
               Container3 container = user.playerContainer;
               serverPlayer.sendInventory(new Object[]{container});
            }

            return true;
         } else {
            return false;
         }
      }
   }

   public boolean useItemOn(Object[] args) {
      Player2 user = (Player2)args[0];
      World2 useWorld = (World2)args[1];
      ItemStack stack = (ItemStack)args[2];
      GridPos pos = (GridPos)args[3];
      Direction side = (Direction)args[4];
      float hitX = ((Float)args[5]).floatValue();
      float hitY = ((Float)args[6]).floatValue();
      float hitZ = ((Float)args[7]).floatValue();
      int mask = PlayerList.getFlagMask();
      // Spectators may only open containers: a block entity that is an Element2 or an Inventory is
      // displayed without activating the block or using the item.
      if(this.gameType == GameModes.GameMode.SPECTATOR) {
         BlockEntity blockEntity = useWorld.getBlockEntity(new Object[]{pos});
         if(blockEntity instanceof Element2) {
            Block block = useWorld.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
            Element2 element = (Element2)blockEntity;
            Element2 target = element;
            // A LootChest inside a LockableBlock is swapped for the lockable the block supplies
            // for this position; if that is null, nothing is displayed from this branch.
            if(element instanceof LootChest) {
               target = element;
               if(block instanceof LockableBlock) {
                  target = ((LockableBlock)block).getLockable(new Object[]{useWorld, pos});
               }
            }

            if(target != null) {
               user.displayContainer(new Object[]{target});
               return true;
            } else if(mask != 0) {
               return false;
            }
         }

         if(blockEntity instanceof Inventory) {
            Inventory inventory = (Inventory)blockEntity;
            user.displayContainer(new Object[]{inventory});
            return true;
         } else {
            return false;
         }
      } else {
         // The block gets the first chance to react unless the player sneaks with an item in hand;
         // if it handles the click, the item is not used.
         if(!user.isSneaking(new Object[0]) || user.inventory.getCurrentItem(new Object[0]) == null) {
            OptionSource state = useWorld.getBlockState(new Object[]{pos});
            Block block = state.getBlock(new Object[0]);
            if(block.onBlockActivated(new Object[]{useWorld, pos, state, user, side, Float.valueOf(hitX), Float.valueOf(hitY), Float.valueOf(hitZ)})) {
               return true;
            }
         }

         // With no stack and an unhandled click, nothing happens.
         if(stack == null) {
            return false;
         } else if(this.isCreative(new Object[0])) {
            int damage = stack.getRawDamage(new Object[0]);
            int count = stack.count;
            boolean used = stack.tryUse(new Object[]{user, useWorld, pos, side, Float.valueOf(hitX), Float.valueOf(hitY), Float.valueOf(hitZ)});
            // In creative, damage and count are restored after the use attempt.
            stack.setDamage(new Object[]{Integer.valueOf(damage)});
            stack.count = count;
            return used;
         } else {
            return stack.tryUse(new Object[]{user, useWorld, pos, side, Float.valueOf(hitX), Float.valueOf(hitY), Float.valueOf(hitZ)});
         }
      }
   }

   public void setWorld(Object[] args) {
      // Replaces the world used by every later call; args[0] has to be an EntitySpawner or the
      // cast throws.
      this.world = (EntitySpawner)args[0];
   }
}
