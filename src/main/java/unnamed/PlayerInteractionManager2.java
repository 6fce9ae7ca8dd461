/*
 * Drives a player's block breaking, block and item use, and entity interaction, and mirrors each
 * action to the server as packets sent through the connection. startDestroyBlock begins a dig and
 * records the position, the held item and zeroed progress. continueDestroyBlock is then called
 * repeatedly, adding the block's relative hardness to breakProgress until it reaches 1 and
 * removeBlock runs, while stopDestroyBlock aborts the dig. The fields breakingActive, breakingPos,
 * breakingTarget, breakProgress, breakTicks and blockHitDelay carry the dig between these calls,
 * and gameMode decides which path each call takes. Many actions call updateHeldSlot first so the
 * server learns the selected hotbar slot before the action packet.
 */
package unnamed;

public class PlayerInteractionManager2 {
    private final GameContext context;
    private final Callback3 connection;
    /**
     * Position of the block being dug; starts at (-1, -1, -1) until startDestroyBlock records a
     * real one.
     */
    private BlockPos breakingPos = new BlockPos(-1, -1, -1);
    /**
     * Main-hand stack captured when the dig began; isHittingSameBlock compares the current stack
     * against it.
     */
    private ItemStack breakingTarget;
    /**
     * Accumulated dig fraction, finished at 1.0 or more; the world gets it as the crack stage
     * (int)(breakProgress * 10) - 1.
     */
    public float breakProgress;
    /**
     * Counts continueDestroyBlock calls on the current block; digging effects are added when it is
     * a multiple of 4.
     */
    private float breakTicks;
    /**
     * Number of continueDestroyBlock calls to skip before digging resumes, decremented once per
     * call.
     */
    private int blockHitDelay;
    /**
     * True while a dig is in progress; cleared on completion, on abort, or when the dug block's
     * material becomes Rule.baseDirt.
     */
    private boolean breakingActive;
    private GameModes.GameMode gameMode = GameModes.GameMode.SURVIVAL;
    /**
     * Last hotbar slot reported by updateHeldSlot; starts at 0.
     */
    private int lastSlot;

    public PlayerInteractionManager2(GameContext context, Callback3 connection) {
        this.context = context;
        this.connection = connection;
    }

    public boolean isSpectatorMode(Object[] args) {
        return this.gameMode == GameModes.GameMode.SPECTATOR;
    }

    public GameModes.GameMode getGameMode(Object[] args) {
        return this.gameMode;
    }

    public boolean isInCreativeMode(Object[] args) {
        return this.gameMode.isCreative(new Object[0]);
    }

    /**
     * Expects args[0] as the BlockPos and args[1] as the Direction. Returns false without touching
     * the world when the mode checks fail or the block's material is Rule.baseDirt; otherwise it
     * plays world event 2001 with the block's state id, sets the position to air and returns
     * whether that succeeded.
     */
    public boolean removeBlock(Object[] args) {
        BlockPos blockPos = (BlockPos) args[0];
        Direction facing = (Direction) args[1];
        // Survival guard: a player who is not creative must hold an item that is effective on the
        // block, or nothing is removed.
        if (this.gameMode.isSurvival(new Object[0])) {
            if (this.gameMode == GameModes.GameMode.SPECTATOR) {
                return false;
            }
            if (!this.context.player.isCreative(new Object[0])) {
                Block block = this.context.world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);
                ItemStack itemstack = this.context.player.getHeldItem(new Object[0]);
                if (itemstack == null) {
                    return false;
                }
                if (!itemstack.isEffectiveOn(new Object[]{block})) {
                    return false;
                }
            }
        }
        // In restricted mode, holding a main-hand item whose item is a WalkingCreature blocks
        // removal.
        if (this.gameMode.isRestricted(new Object[0]) && this.context.player.getMainHandItem(new Object[0]) != null && this.context.player.getMainHandItem(new Object[0]).getItem(new Object[0]) instanceof WalkingCreature) {
            return false;
        }
        World2 world = this.context.world;
        OptionSource iblockstate = world.getBlockState(new Object[]{blockPos});
        Block block1 = iblockstate.getBlock(new Object[0]);
        if (block1.getMaterial(new Object[0]) == Rule.baseDirt) {
            return false;
        }
        // The state id is read before setAir, while the block is still present, so the event
        // describes the removed block.
        int i = Block.getStateId(new Object[]{iblockstate});
        world.playEvent(new Object[]{2001, blockPos, i});
        boolean flag = world.setAir(new Object[]{blockPos});
        // onDestroyed runs only when setAir reports that the block actually changed.
        if (flag) {
            block1.onDestroyed(new Object[]{world, blockPos, iblockstate});
        }
        // X and Z are kept but Y becomes -1, so a later isHittingSameBlock no longer matches the
        // old position and the next hit starts a fresh dig.
        this.breakingPos = new BlockPos(this.breakingPos.getX(new Object[0]), -1, this.breakingPos.getZ(new Object[0]));
        if (!this.gameMode.isRestricted(new Object[0])) {
            ItemStack itemstack1 = this.context.player.getHeldItem(new Object[0]);
            if (itemstack1 != null) {
                itemstack1.onBlockDestroyed(new Object[]{world, block1, blockPos, this.context.player});
                // A stack used up by the break is taken out of the player's hand.
                if (itemstack1.count == 0) {
                    this.context.player.removeHeldItem(new Object[0]);
                }
            }
        }
        return flag;
    }

    /**
     * Returns false when the mode checks fail or the position lies outside the world border. In
     * restricted mode it sends START, breaks at once through breakUnlessBlocked and arms
     * blockHitDelay. Otherwise it aborts any dig on another block, sends START, and either breaks
     * at once or records a new dig at zero progress.
     */
    public boolean startDestroyBlock(Object[] args) {
        BlockPos blockPos = (BlockPos) args[0];
        Direction facing = (Direction) args[1];
        // When World.isRemote() is false, the early returns after an instant break skip recording
        // a dig.
        boolean shouldSendPacket = World.isRemote();
        if (this.gameMode.isSurvival(new Object[0])) {
            if (this.gameMode == GameModes.GameMode.SPECTATOR) {
                return false;
            }
            if (!this.context.player.isCreative(new Object[0])) {
                Block block = this.context.world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);
                ItemStack itemstack = this.context.player.getHeldItem(new Object[0]);
                if (itemstack == null) {
                    return false;
                }
                if (!itemstack.isEffectiveOn(new Object[]{block})) {
                    return false;
                }
            }
        }
        if (!this.context.world.getWorldBorder(new Object[0]).contains(new Object[]{blockPos})) {
            return false;
        }
        if (this.gameMode.isRestricted(new Object[0])) {
            this.connection.send(new DigPacket(DigPacket.DigAction.START_DESTROY_BLOCK, blockPos, facing));
            breakUnlessBlocked(new Object[]{this.context, this, blockPos, facing});
            // The delay keeps continueDestroyBlock from breaking again on the very next calls.
            this.blockHitDelay = resolveConstant(22248, 8470755938035758711L);
            if (!shouldSendPacket) {
                return true;
            }
        }
        // Same position with a matching item: the dig is already running, so no packet is sent
        // again.
        if (this.breakingActive && isHittingSameBlock(new Object[]{blockPos})) {
            return true;
        }
        if (this.breakingActive) {
            // The abort names the old breakingPos so the server drops that dig before the new
            // START.
            this.connection.send(new DigPacket(DigPacket.DigAction.ABORT_DESTROY_BLOCK, this.breakingPos, facing));
        }
        this.connection.send(new DigPacket(DigPacket.DigAction.START_DESTROY_BLOCK, blockPos, facing));
        Block block2 = this.context.world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);
        boolean flag = block2.getMaterial(new Object[0]) != Rule.baseDirt;
        // onBlockClicked fires only when progress is 0, not when a dig is resumed.
        if (flag && this.breakProgress == 0.0f) {
            block2.onBlockClicked(new Object[]{this.context.world, blockPos, this.context.player});
        }
        // A relative hardness of 1 or more finishes the block in a single hit.
        if (flag && block2.getPlayerRelativeHardness(new Object[]{this.context.player, this.context.player.options, blockPos}) >= 1.0f) {
            removeBlock(new Object[]{blockPos, facing});
            if (!shouldSendPacket) {
                return true;
            }
        }
        this.breakingActive = true;
        this.breakingPos = blockPos;
        this.breakingTarget = this.context.player.getMainHandItem(new Object[0]);
        this.breakProgress = 0.0f;
        this.breakTicks = 0.0f;
        // Progress 0 sends stage (int)(0 * 10) - 1 = -1; later, progress 0.45 would send 4 - 1 =
        // 3.
        this.context.world.sendBlockBreakProgress(new Object[]{this.context.player.getEntityId(new Object[0]), this.breakingPos, (int) (this.breakProgress * 10.0f) - 1});
        return true;
    }

    /**
     * Static helper whose args are the context, the manager, the BlockPos and the Direction; it
     * removes the block only when world.isProtected returns false.
     */
    public static void breakUnlessBlocked(Object[] args) {
        GameContext game = (GameContext) args[0];
        PlayerInteractionManager2 playerInteractionManager2 = (PlayerInteractionManager2) args[1];
        BlockPos pos = (BlockPos) args[2];
        Direction direction = (Direction) args[3];
        if (!game.world.isProtected(new Object[]{game.player, pos, direction})) {
            playerInteractionManager2.removeBlock(new Object[]{pos, direction});
        }
    }

    /**
     * Does nothing unless a dig is active; otherwise it sends ABORT facing DOWN, zeroes progress
     * and sends stage -1 to clear the crack display.
     */
    public void stopDestroyBlock(Object[] args) {
        if (this.breakingActive) {
            this.connection.send(new DigPacket(DigPacket.DigAction.ABORT_DESTROY_BLOCK, this.breakingPos, Direction.DOWN));
            this.breakingActive = false;
            this.breakProgress = 0.0f;
            this.context.world.sendBlockBreakProgress(new Object[]{this.context.player.getEntityId(new Object[0]), this.breakingPos, -1});
        }
    }

    /**
     * Called on each tick while digging continues. It returns true on every path except when the
     * dug block's material has become Rule.baseDirt, and it falls back to startDestroyBlock when
     * the position or held item no longer matches.
     */
    public boolean continueDestroyBlock(Object[] args) {
        BlockPos blockPos = (BlockPos) args[0];
        Direction facing = (Direction) args[1];
        updateHeldSlot(new Object[0]);
        // While the hit delay lasts, each call only counts it down and reports success.
        if (this.blockHitDelay > 0) {
            --this.blockHitDelay;
            return true;
        }
        // Restricted mode inside the border breaks the block at once on each call after the delay,
        // and re-arms the delay each time.
        if (this.gameMode.isRestricted(new Object[0]) && this.context.world.getWorldBorder(new Object[0]).contains(new Object[]{blockPos})) {
            this.blockHitDelay = resolveConstant(6506, 6620684286453922292L);
            this.connection.send(new DigPacket(DigPacket.DigAction.START_DESTROY_BLOCK, blockPos, facing));
            breakUnlessBlocked(new Object[]{this.context, this, blockPos, facing});
            return true;
        }
        if (isHittingSameBlock(new Object[]{blockPos})) {
            Block block = this.context.world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);
            if (block.getMaterial(new Object[0]) == Rule.baseDirt) {
                this.breakingActive = false;
                return false;
            }
            // For example, a relative hardness of 0.25 per call reaches 1.0 after four calls.
            this.breakProgress += block.getPlayerRelativeHardness(new Object[]{this.context.player, this.context.player.options, blockPos});
            // Spawn digging particles every fourth tick
            if (this.breakTicks % 4.0f == 0.0f) {
                ParticleManager effectRenderer = this.context.getParticleManager(new Object[0]);
                // The effect sits at the block's centre, with volume (v + 1) / 8 and half the
                // step-sound pitch; a volume of 1.0 gives 0.25.
                ScaleAnimation2 particleDigging = new ScaleAnimation2(new ResourceLocation(block.stepSound.getStepSound(new Object[0])), (block.stepSound.getVolume(new Object[0]) + 1.0f) / 8.0f, block.stepSound.getPitch(new Object[0]) * 0.5f, blockPos.getX(new Object[0]) + 0.5f, blockPos.getY(new Object[0]) + 0.5f, blockPos.getZ(new Object[0]) + 0.5f);
                effectRenderer.addEffect(new Object[]{particleDigging});
            }
            this.breakTicks += 1.0f;
            if (this.breakProgress >= 1.0f) {
                this.breakingActive = false;
                this.connection.send(new DigPacket(DigPacket.DigAction.STOP_DESTROY_BLOCK, blockPos, facing));
                removeBlock(new Object[]{blockPos, facing});
                this.breakProgress = 0.0f;
                this.breakTicks = 0.0f;
                // The same delay as after an instant break keeps the next block from starting
                // immediately.
                this.blockHitDelay = resolveConstant(22248, 8470755938035758711L);
            }
            // After completion progress is 0 again, so stage -1 clears the crack display.
            this.context.world.sendBlockBreakProgress(new Object[]{this.context.player.getEntityId(new Object[0]), this.breakingPos, (int) (this.breakProgress * 10.0f) - 1});
            return true;
        }
        // A different position or held item restarts the dig, which also aborts the old one.
        return startDestroyBlock(new Object[]{blockPos, facing});
    }

    public float getBlockReachDistance(Object[] args) {
        // Restricted mode reaches 5.0 blocks and the other modes 4.5.
        return this.gameMode.isRestricted(new Object[0]) ? 5.0f : 4.5f;
    }

    /**
     * A pending swing is begun; when World.isRemote() is false the call returns there, otherwise
     * and when nothing is pending, endSwing follows.
     */
    public void handleSwing(Object[] args) {
        boolean shouldSendPacket = World.isRemote();
        updateHeldSlot(new Object[0]);
        if (this.connection.getSwingHandler(new Object[0]).isPending(new Object[0])) {
            this.connection.getSwingHandler(new Object[0]).beginSwing(new Object[0]);
            if (!shouldSendPacket) {
                return;
            }
        }
        this.connection.getSwingHandler(new Object[0]).endSwing(new Object[0]);
    }

    /**
     * Matches when the position equals breakingPos and the held item equals breakingTarget: both
     * null, or the same item with equal tags and either damageable or the same raw damage, so wear
     * on a damageable tool does not restart a dig.
     */
    private boolean isHittingSameBlock(Object[] args) {
        BlockPos otherPos = (BlockPos) args[0];
        ItemStack itemstack = this.context.player.getMainHandItem(new Object[0]);
        boolean flag = this.breakingTarget == null && itemstack == null;
        if (this.breakingTarget != null && itemstack != null) {
            flag = itemstack.getItem(new Object[0]) == this.breakingTarget.getItem(new Object[0]) && ItemStack.areTagsEqual(new Object[]{itemstack, this.breakingTarget}) && (itemstack.isDamageable(new Object[0]) || itemstack.getRawDamage(new Object[0]) == this.breakingTarget.getRawDamage(new Object[0]));
        }
        return otherPos.equals(this.breakingPos) && flag;
    }

    public void updateHeldSlot(Object[] args) {
        int i = this.context.player.inventory.currentItem;
        // The packet is sent only when the slot changed, so repeated calls within one action cost
        // nothing.
        if (i != this.lastSlot) {
            this.lastSlot = i;
            this.connection.send(new HeldItemPacket(this.lastSlot));
        }
    }

    /**
     * Expects the player, world, stack, BlockPos, Direction and hit vector in args[0] to args[5].
     * The block's activation is tried first; if it does not handle the click, the item's tryUse
     * decides the result, and the server is told of the click in every case past the early
     * returns.
     */
    public boolean interactWithBlock(Object[] args) {
        ClientPlayer player = (ClientPlayer) args[0];
        World world = (World) args[1];
        ItemStack stack = (ItemStack) args[2];
        BlockPos blockPos = (BlockPos) args[3];
        Direction facing = (Direction) args[4];
        Vec32 vec = (Vec32) args[5];
        updateHeldSlot(new Object[0]);
        // Hit offsets inside the block: a hit at x 10.75 on block x 10 gives 0.75.
        float f = (float) (vec.x - blockPos.getX(new Object[0]));
        float f2 = (float) (vec.y - blockPos.getY(new Object[0]));
        float f3 = (float) (vec.z - blockPos.getZ(new Object[0]));
        boolean flag2 = false;
        if (!this.context.world.getWorldBorder(new Object[0]).contains(new Object[]{blockPos})) {
            return false;
        }
        if (this.gameMode != GameModes.GameMode.SPECTATOR) {
            OptionSource iblockstate = world.getBlockState(new Object[]{blockPos});
            // Sneaking while holding a main-hand item skips block activation so the item is used
            // instead.
            if (!player.isSneaking(new Object[0]) || player.getMainHandItem(new Object[0]) == null) {
                flag2 = iblockstate.getBlock(new Object[0]).onBlockActivated(new Object[]{world, blockPos, iblockstate, player, facing, f, f2, f3});
            }
            // A BakedModel item that cannot be placed here fails before any packet is sent.
            if (!flag2 && stack != null && stack.getItem(new Object[0]) instanceof BakedModel && !((BakedModel) stack.getItem(new Object[0])).canPlaceItem(new Object[]{world, blockPos, facing, player, stack})) {
                return false;
            }
        }
        // Sent even in spectator mode and even when the block handled the click.
        this.connection.send(new OffsetElement(blockPos, facing.getIndex(new Object[0]), player.inventory.getSelectedSlot(new Object[0]), f, f2, f3));
        if (!flag2 && this.gameMode != GameModes.GameMode.SPECTATOR) {
            if (stack == null) {
                return false;
            }
            // In restricted mode the saved damage and count are written back after tryUse, so the
            // stack is not consumed.
            if (this.gameMode.isRestricted(new Object[0])) {
                // Use the item without consuming damage or count
                int j = stack.getRawDamage(new Object[0]);
                int i = stack.count;
                boolean flag3 = stack.tryUse(new Object[]{player, world, blockPos, facing, f, f2, f3});
                stack.setDamage(new Object[]{j});
                stack.count = i;
                return flag3;
            }
            return stack.tryUse(new Object[]{player, world, blockPos, facing, f, f2, f3});
        }
        // Reached when the block handled the click or the mode is spectator.
        return true;
    }

    /**
     * Returns false in spectator mode, or when interact hands back the same stack with an
     * unchanged count. Otherwise the returned stack replaces the current hotbar slot and is
     * cleared to null once its count reaches 0.
     */
    public boolean activateBlock(Object[] args) {
        Player2 player = (Player2) args[0];
        World2 world = (World2) args[1];
        ItemStack stack = (ItemStack) args[2];
        if (this.gameMode == GameModes.GameMode.SPECTATOR) {
            return false;
        }
        updateHeldSlot(new Object[0]);
        // Sent before the local interaction, so the server sees the use even when it changes
        // nothing here.
        this.connection.send(new OffsetElement(player.inventory.getSelectedSlot(new Object[0])));
        int i = stack.count;
        ItemStack itemstack = stack.interact(new Object[]{world, player});
        if (itemstack == stack && (itemstack == null || itemstack.count == i)) {
            return false;
        }
        player.inventory.mainInventory[player.inventory.currentItem] = itemstack;
        if (itemstack.count == 0) {
            player.inventory.mainInventory[player.inventory.currentItem] = null;
        }
        return true;
    }

    public ClientPlayer createClientPlayer(Object[] args) {
        World2 world = (World2) args[0];
        NodeCounterMap stats2 = (NodeCounterMap) args[1];
        return new ClientPlayer(this.context, world, this.connection, stats2);
    }

    /**
     * Targets whose name is on the permissions list from ServiceLocator are skipped entirely, with
     * no packet sent. For other targets the ATTACK packet goes out first, and the local attack
     * follows only outside spectator mode.
     */
    public void attackEntity(Object[] args) {
        Player2 player = (Player2) args[0];
        Entity2 target = (Entity2) args[1];
        NameList blockedList = ServiceLocator.getInstance(new Object[0]).getPermissions(new Object[0]);
        if (blockedList.contains(new Object[]{target.getName(new Object[0])})) {
            return;
        }
        updateHeldSlot(new Object[0]);
        this.connection.send(new InteractEntityPacket(target, InteractEntityPacket.InteractAction.ATTACK));
        if (this.gameMode != GameModes.GameMode.SPECTATOR) {
            player.attack(new Object[]{target});
        }
    }

    public boolean interactEntity(Object[] args) {
        Player2 player = (Player2) args[0];
        Entity2 target = (Entity2) args[1];
        updateHeldSlot(new Object[0]);
        // The packet is always sent; spectator mode returns false without a local interaction.
        this.connection.send(new InteractEntityPacket(target, InteractEntityPacket.InteractAction.INTERACT));
        return this.gameMode != GameModes.GameMode.SPECTATOR && player.interactWithEntity(new Object[]{target});
    }

    public boolean interactEntityAt(Object[] args) {
        Player2 player = (Player2) args[0];
        Entity2 target = (Entity2) args[1];
        HitResult rayTraceResult = (HitResult) args[2];
        updateHeldSlot(new Object[0]);
        // Hit point relative to the entity: a hit x of 5.5 on an entity at posX 5.0 gives 0.5.
        Vec32 vec = new Vec32(rayTraceResult.hitVec.x - target.posX, rayTraceResult.hitVec.y - target.posY, rayTraceResult.hitVec.z - target.posZ);
        this.connection.send(new InteractEntityPacket(target, vec));
        if (this.gameMode != GameModes.GameMode.SPECTATOR) {
            if (target.interactAt(new Object[]{player, vec})) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects x, y, z, dir and the player in args[0] to args[4]. Takes the next sequence number
     * from the open container, clicks it with y, z and dir, and sends a BlockPlacePacket with all
     * four ints, the resulting stack and that sequence number, returning the stack.
     */
    public ItemStack placeBlockWithPacket(Object[] args) {
        int x = (Integer) args[0];
        int y = (Integer) args[1];
        int z = (Integer) args[2];
        int dir = (Integer) args[3];
        Player2 player = (Player2) args[4];
        short s1 = player.openContainer.nextSequence(new Object[]{player.inventory});
        ItemStack itemstack1 = player.openContainer.clickSlot(new Object[]{y, z, dir, player});
        this.connection.send(new BlockPlacePacket(x, y, z, dir, itemstack1, s1));
        return itemstack1;
    }

    public void sendButtonClick(Object[] args) {
        int containerId = (Integer) args[0];
        int buttonId = (Integer) args[1];
        this.connection.send(new GridPosition(containerId, buttonId));
    }

    public void sendSlotUpdate(Object[] args) {
        ItemStack itemstack = (ItemStack) args[0];
        int slotId = (Integer) args[1];
        // Slot updates are sent only in restricted mode.
        if (this.gameMode.isRestricted(new Object[0])) {
            this.connection.send(new SlotPacket(slotId, itemstack));
        }
    }

    public void clearSlotUpdate(Object[] args) {
        ItemStack itemstack = (ItemStack) args[0];
        // Only a non-null stack in restricted mode is sent, with slot id -1.
        if (this.gameMode.isRestricted(new Object[0]) && itemstack != null) {
            this.connection.send(new SlotPacket(-1, itemstack));
        }
    }

    public boolean allowsFlight(Object[] args) {
        return this.gameMode.isCreative(new Object[0]);
    }

    public void resetRotation(Object[] args) {
        Player2 player = (Player2) args[0];
        player.yaw = -180.0f;
    }

    public void releaseUseItem(Object[] args) {
        Player2 player = (Player2) args[0];
        updateHeldSlot(new Object[0]);
        // The server is told first, then the local item use stops.
        this.connection.send(new DigPacket(DigPacket.DigAction.RELEASE_USE_ITEM, BlockPos.ZERO, Direction.DOWN));
        player.stopUsingItem(new Object[0]);
    }

    public boolean isInteractionRestricted(Object[] args) {
        return this.gameMode.isRestricted(new Object[0]);
    }

    public void setGameMode(Object[] args) {
        // The new mode's abilities are written into the player's abilities at once, so the two
        // stay in step.
        this.gameMode = (GameModes.GameMode) args[0];
        this.gameMode.applyAbilities(new Object[]{this.context.player.abilities});
    }

    public boolean isBreakingBlock(Object[] args) {
        return this.breakingActive;
    }

    public boolean isRidingMount(Object[] args) {
        return this.context.player.isRiding(new Object[0]) && this.context.player.ridingEntity instanceof CreatureEntity;
    }

    public boolean hasSpectatorState(Object[] args) {
        return this.gameMode == GameModes.GameMode.SPECTATOR;
    }

    public boolean isSurvivalMode(Object[] args) {
        // The inverse of isRestricted, while canHarvestBlocks returns isRestricted itself.
        return !this.gameMode.isRestricted(new Object[0]);
    }

    public boolean canHarvestBlocks(Object[] args) {
        return this.gameMode.isRestricted(new Object[0]);
    }

    public void updateAbilities(Object[] args) {
        Player2 player = (Player2) args[0];
        this.gameMode.applyAbilities(new Object[]{player.abilities});
    }

    /**
     * Longs filled by the static block; resolveConstant XORs an entry with the caller's seed.
     */
    private static final long[] keyTable;
    /**
     * Memoized resolveConstant results, indexed by the computed hash; it has two slots.
     */
    private static final Integer[] intCache;

    // Decodes the table of encoded integer constants read by resolveConstant
    static {
        try {
            long seed = 4394923259380604541L;
            long[] table = new long[2];
            int index = 0;
            String cipherText = "";
            int cipherLength = "".length();
            int offset = 0;
            // Each pass reads eight characters, packs their eight bytes big-endian into one long
            // and XORs it with seed.
            while (true) {
                if (offset >= cipherLength) {
                    // The table is trimmed to the entries actually filled.
                    keyTable = java.util.Arrays.copyOf(table, index);
                    intCache = new Integer[2];
                    break;
                }
                int start = offset;
                offset += 8;
                byte[] buffer = cipherText.substring(start, offset).getBytes("");
                long decrypted = ((buffer[0] & 0xFFL) << 56) | ((buffer[1] & 0xFFL) << 48) | ((buffer[2] & 0xFFL) << 40) | ((buffer[3] & 0xFFL) << 32) | ((buffer[4] & 0xFFL) << 24) | ((buffer[5] & 0xFFL) << 16) | ((buffer[6] & 0xFFL) << 8) | (buffer[7] & 0xFFL);
                table[index++] = decrypted ^ seed;
                if (offset >= cipherLength) {
                    keyTable = table;
                    intCache = new Integer[2];
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchecked from the static initializer.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The index is constantIndex XOR the low 15 bits of seed XOR 8351; an index past keyTable
     * returns 0, otherwise keyTable[index] XOR seed, cut to an int and cached on first use.
     */
    private static int resolveConstant(int constantIndex, long seed) {
        int hash = constantIndex ^ (int) (seed & 32767L) ^ 8351;
        if (hash >= keyTable.length) {
            return 0;
        }
        if (intCache[hash] == null) {
            intCache[hash] = (int) (keyTable[hash] ^ seed);
        }
        return (int) intCache[hash];
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
