package unnamed;

// A player in the world; the concrete player plays its sounds and handles its held item.
public abstract class Player2 extends Entity6 {
	// the player's account profile, as the server hands it over
	protected final Object gameProfile;

	public Player2(World2 world, Object gameProfile) {
		super(world);
		this.gameProfile = gameProfile;
		// The player starts with its own container open, and closeScreen goes back to it.
		this.playerContainer = new PlayerContainer(this.inventory, world.isRemote, this);
		this.openContainer = this.playerContainer;
	}

	public Object getGameProfile(Object... args) {
		return this.gameProfile;
	}

	public abstract void playSound(SoundEvent sound);

	public abstract void playSoundAtPitch(SoundEvent sound, int index);

	// drops the held item once it is used up
	public abstract void openBlockEntity();

	public Container3 openContainer;
	public Container3 playerContainer;
	public int experienceLevel;
	public float experienceProgress;
	public int experienceTotal;
	public boolean sleeping;
	public int tickCount;
	// the bobber of the rod it has cast, if any
	public FishingBobber fishHook;
	protected GridPos spawnPos;
	private boolean spectator;

	// one player tick; the server player adds its own
	public void tick(Object[] args) {
		++this.tickCount;
		// Only the server wakes a sleeper at daytime: at once, with no spawn set.
		if (this.sleeping && this.world != null && !this.world.isRemote && this.world.isDaytime()) {
			this.wakeUpPlayer(true, true, false);
		}
		// The timer stops at 100, the count isPlayerFullyAsleep waits for.
		if (this.sleeping && this.sleepTimer < 100) {
			++this.sleepTimer;
		}
	}

	@Override
	public void onUpdate(Object... args) {
		super.onUpdate(args);
		// Runs after the entity update and before the item in use counts down.
		this.tick(new Object[0]);
		this.updateItemInUse();
	}

	// the item held in use counts down while it stays in the hand; at the end its use finishes
	private void updateItemInUse() {
		if (this.itemInUse == null) {
			return;
		}
		// Items are compared by identity. Any other stack in the hand ends the use.
		if (this.itemInUse != this.getHeldItem()) {
			this.stopUsingItem();
		} else if (--this.itemInUseCount <= 0) {
			ItemStack result = this.itemInUse.getItem().onUseFinish(new Object[]{this.itemInUse, this.world, this});
			// A used-up result (count 0) or a null result empties the slot.
			this.inventory.mainInventory[this.inventory.currentItem] = result != null && result.count == 0 ? null : result;
			this.stopUsingItem();
		}
	}

	/** stack, offset: a player's drop is thrown from his eyes the way he looks, and is not picked up for two seconds. */
	@Override
	public ItemEntity dropStack(Object... args) {
		ItemEntity item = super.dropStack(args);
		if (item != null) {
			// Released 0.3 below the eyes.
			item.setPosition(this.posX, this.posY + this.getEyeHeight() - 0.3D, this.posZ);
			Vec32 look = this.getLookVec();
			item.motionX = look.x * 0.3D;
			item.motionZ = look.z * 0.3D;
			// The extra 0.1 tosses the item slightly upward.
			item.motionY = look.y * 0.3D + 0.1D;
			// 40 ticks is two seconds at 20 ticks a second.
			item.pickupDelay = 40;
		}
		return item;
	}

	// {stat, amount (1 when left out)}: counts towards a statistic; the server's player keeps the counts
	public void addStat(Object... args) {
	}

	// {amount}: the player tires; no food is kept for it yet
	public void addFatigue(Object... args) {
	}

	/** entity: uses it (a mob it talks to, a vehicle it mounts); true when something happened. */
	public boolean interactWithEntity(Object... args) {
		return ((Entity2) args[0]).interact(this);
	}

	public boolean isSpectator(Object... args) {
		return this.spectator;
	}

	public void setSpectator(Object... args) {
		this.spectator = ((Boolean) args[0]).booleanValue();
	}

	public boolean isPlayerSleeping(Object... args) {
		return this.sleeping;
	}

	public boolean isSleeping(Object... args) {
		return this.sleeping;
	}

	// asleep long enough for the night to pass
	public boolean isPlayerFullyAsleep(Object... args) {
		return this.sleeping && this.sleepTimer >= 100;
	}

	private int sleepTimer;

	// {bed position}: lies down when it is night and the player is near
	public SleepResult trySleep(Object[] args) {
		GridPos bed = (GridPos) args[0];
		if (this.world != null && !this.world.isRemote) {
			// These checks run only on the server. On a client the player always lies down.
			if (this.isSleeping() || !this.isAlive()) {
				return SleepResult.OTHER_PROBLEM;
			}
			if (this.world.isDaytime()) {
				return SleepResult.NOT_POSSIBLE_NOW;
			}
			// Within 3 blocks across and 2 up or down of the bed's block corner.
			if (Math.abs(this.posX - bed.getX()) > 3.0D || Math.abs(this.posY - bed.getY()) > 2.0D || Math.abs(this.posZ - bed.getZ()) > 3.0D) {
				return SleepResult.TOO_FAR_AWAY;
			}
		}
		// Shrunk while lying. wakeUpPlayer restores 0.6 by 1.8.
		this.setSize(0.2F, 0.2F);
		this.setPosition(bed.getX() + 0.5D, bed.getY() + 0.6875D, bed.getZ() + 0.5D);
		this.sleeping = true;
		this.sleepTimer = 0;
		// Lying down already makes the bed the spawn point.
		this.spawnPos = bed;
		this.motionX = this.motionY = this.motionZ = 0.0D;
		return SleepResult.OK;
	}

	// (immediately, update the world's sleepers, set the spawn point)
	public void wakeUpPlayer(boolean immediately, boolean updateWorld, boolean setSpawn) {
		this.setSize(0.6F, 1.8F);
		this.sleeping = false;
		// Leaving at once clears the count, otherwise it is set to the full 100.
		this.sleepTimer = immediately ? 0 : 100;
	}

	public void wakeUpPlayer(Object[] args) {
		this.wakeUpPlayer(((Boolean) args[0]).booleanValue(), ((Boolean) args[1]).booleanValue(), ((Boolean) args[2]).booleanValue());
	}

	public ItemStack getCurrentItem(Object... args) {
		return this.inventory.getCurrentItem();
	}

	// what it holds and wears: the held item, then the armour
	@Override
	public ItemStack[] getEquipment(Object... args) {
		// Slot 0 is the held item, followed by the armour slots in their own order.
		ItemStack[] all = new ItemStack[1 + this.inventory.armorInventory.length];
		all[0] = this.getHeldItem();
		System.arraycopy(this.inventory.armorInventory, 0, all, 1, this.inventory.armorInventory.length);
		return all;
	}

	@Override
	public ItemStack getHeldItem(Object... args) {
		return this.inventory.getCurrentItem();
	}

	/** target: the player's blow (1 by hand) lands on the server; the target is hurt and knocked back; true when it hurt. */
	@Override
	public boolean attack(Object... args) {
		Entity2 target = (Entity2) args[0];
		// Attacks are dealt only on the server. A client always gets false.
		if (this.world.isRemote || !target.canAttackWithItem()) {
			return false;
		}
		boolean hit = target.attackEntityFrom(new Object[]{DamageSource.causeMobDamage(this), Float.valueOf(1.0F)});
		if (hit) {
			this.applyHitEffects(this, target);
		}
		return hit;
	}

	// whether an attack on the given player is allowed (teams may forbid it)
	public boolean canAttack(Object[] args) {
		return true;
	}

	public boolean damageWithPvpCheck(Object[] args) {
		// When canAttack says no, no damage is attempted at all.
		return this.canAttack(new Object[]{args[0]}) && this.attackEntityFrom(args);
	}

	public boolean hasPermission(Object[] args) {
		return false;
	}

	public GridPos getBlockPosCenter(Object[] args) {
		return new GridPos(this.posX, this.posY + 0.5D, this.posZ);
	}

	// {the player this one takes the place of, whether it kept everything}: carries state over to a respawned player
	public void copyFrom(Object[] args) {
		Player2 old = (Player2) args[0];
		this.experienceLevel = old.experienceLevel;
		this.experienceProgress = old.experienceProgress;
		this.experienceTotal = old.experienceTotal;
		this.spawnPos = old.spawnPos;
	}

	public void setSneaking(Object... args) {
		this.sneaking = ((Boolean) args[0]).booleanValue();
	}

	// hooks the server player answers by telling its client
	public void onExperienceChanged(Object[] args) {
		// args[0] may be negative. The level stops at 0 and the progress is cleared then. For
		// example, level 2 and -5 give 0.
		this.experienceLevel += ((Integer) args[0]).intValue();
		if (this.experienceLevel < 0) {
			this.experienceLevel = 0;
			this.experienceProgress = 0.0F;
		}
	}

	// the seed of the enchanting table's offers, new after each enchanting
	private int enchantmentSeed = new java.util.Random().nextInt();

	public int getEnchantmentSeed(Object[] args) {
		return this.enchantmentSeed;
	}

	// levels: added to the player's levels (an enchanting or a repair takes them, negative), and the offers change
	public void addExperienceLevels(Object[] args) {
		this.onExperienceChanged(new Object[]{args[0]});
		// Any change of levels gives the enchanting table a fresh seed.
		this.enchantmentSeed = new java.util.Random().nextInt();
	}

	public void onExperienceReset(Object[] args) {
		this.experienceLevel = 0;
		this.experienceProgress = 0.0F;
		this.experienceTotal = 0;
	}

	public void onEnterCombat(Object[] args) {
	}

	public void onEndCombat(Object[] args) {
	}

	public void refreshVisibility(Object[] args) {
	}

	public void handleClientStatus(Object[] args) {
	}

	@Override
	public void changeDimension(Object... args) {
		this.handleClientStatus(args);
	}

	// {item entity, count}: picked something up
	public void onCollectItem(Object[] args) {
	}

	public void updatePosition(Object[] args) {
	}

	protected void onPlayerMove(Object[] args) {
	}

	public void onRecipeBookUpdate(Object[] args) {
	}

	public void openScreen(Object[] args) {
	}

	public void handleInteraction(Object[] args) {
	}

	public void openMerchant(Object[] args) {
	}

	// {sign block entity}: no file holds a sign-editing screen, so a sign is left as set, its lines blank
	public void openEditor(Object[] args) {
	}

	public void openHorseScreen(Object[] args) {
	}

	public void handleResourcePackStatus(Object[] args) {
	}

	public void closeScreen(Object[] args) {
		this.openContainer = this.playerContainer;
	}

	public void setObjectiveScore(Object[] args) {
	}

	public void resetObjectiveScore(Object[] args) {
	}

	public void sendSystemMessage(Object[] args) {
	}

	public void sendMessage(Object[] args) {
	}

	protected void onPlayerDied(Object[] args) {
	}

	public void onItemUseFinished(Object[] args) {
	}

	// the item held in use (a raised sword, a drawn bow) and the ticks left in its use
	public ItemStack itemInUse;
	public int itemInUseCount;

	public void setActiveItem(ItemStack stack, int duration) {
		this.itemInUse = stack;
		this.itemInUseCount = duration;
	}

	public boolean isUsingItem(Object... args) {
		return this.itemInUse != null;
	}

	/** Lets go of the item in use. */
	public void stopUsingItem(Object... args) {
		this.itemInUse = null;
		this.itemInUseCount = 0;
	}

	// {inventory}: shows a container's screen (the server player opens it for its client)
	public void displayContainer(Object[] args) {
		this.handleInteraction(args);
	}

	// the share of armour slots that hold something
	public float getArmorCoverage(Object... args) {
		int worn = 0;
		for (ItemStack stack : this.inventory.armorInventory) {
			if (stack != null) {
				++worn;
			}
		}
		// For example, 2 worn of 4 slots gives 0.5.
		return (float) worn / this.inventory.armorInventory.length;
	}

	protected void onStatusEffectApplied(Object[] args) {
	}

	protected void onStatusEffectUpdated(Object[] args) {
	}

	protected void onStatusEffectRemoved(Object[] args) {
	}

	@Override
	public void addPotionEffect(Object... args) {
		// Checked before super adds the effect, which tells a new effect from a renewed one.
		boolean had = this.hasEffect(((Effect) args[0]).getEffectId());
		super.addPotionEffect(args);
		if (had) {
			this.onStatusEffectUpdated(args);
		} else {
			this.onStatusEffectApplied(args);
		}
	}

	public void sendPositionUpdate(Object[] args) {
	}

	public void onMountEntity(Object[] args) {
	}

	public void onDismountEntity(Object[] args) {
	}

	public void sendWorldBorder(Object[] args) {
	}

	public void onGameModeChanged(Object[] args) {
	}

	protected void updateSpectatorState(Object[] args) {
	}

	public void onSpectateEntity(Object[] args) {
	}

	public void stopRiding(Object... args) {
		this.setRidingEntity(new Object[]{null});
	}

	// {x, y, z, yaw, pitch}
	public void setPositionAndAngles(Object... args) {
		this.setLocationAndAngles(args);
	}

	public void moveToBlockPosAndAngles(Object... args) {
		GridPos pos = (GridPos) args[0];
		// Centred on the block in x and z, with the feet at the block's y.
		this.setLocationAndAngles(pos.getX() + 0.5D, (double) pos.getY(), pos.getZ() + 0.5D, args[1], args[2]);
	}

	public Scoreboard getWorldScoreboard(Object... args) {
		return this.world.getScoreboard();
	}

	public String getName(Object... args) {
		// String.valueOf gives "null" when there is no profile.
		return String.valueOf(this.gameProfile);
	}

	// whether the player shows part args[0] of his skin (CapeType): no skin settings are kept, so every part shows
	public boolean isLayerVisible(Object... args) {
		return true;
	}

	// the view's bob and tilt as it walks and falls (the other players on the client ease them each step)
	public float cameraYaw;
	public float prevCameraYaw;
	public float cameraPitch;

	// whether the player shows an item in use
	public boolean hasItemInUseFlag(Object... args) {
		return this.isUsingItem();
	}
}
