package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The client's side of the game's own in-process connection to the server (ServerConnection on the other side):
 * what the client sends is written to a buffer and read back there; what the server sends is handled here on the
 * client's tick, into the client world and player.
 */
public class ClientConnection implements Callback3, Callback3.Channel, Handle, PacketHandler {
	/**
	 * This is a concurrent queue, so receive can add packets off the client thread while tick
	 * drains them.
	 */
	private final Queue<Object> incoming = new java.util.concurrent.ConcurrentLinkedQueue<>();
	private final Map<UUID, PlayerEntry> players = new LinkedHashMap<>();
	/** The place the server last gave each entity, which its relative moves go from. */
	private final Map<Entity2, double[]> targets = new WeakHashMap<>();
	private final GameContext game;
	public ServerConnection server;
	/** The TCP connection to a server joined from the server list, or null on the game's own server. */
	public NetworkConnection remote;
	private ClientWorld world;

	public ClientConnection(GameContext game) {
		this.game = game;
	}

	/** A packet to the server, unless a listener of the client's bus cancels it. */
	public void send(Object... args) {
		// The event runs before anything is sent. A cancelled packet goes nowhere.
		UpdateEvent event = new UpdateEvent(args[0]);
		event.render();
		if (event.isCancelled()) {
			return;
		}
		// A joined server takes the packet as it is. The game's own server gets it through
		// transfer.
		if (this.remote != null) {
			this.remote.send(args[0]);
			return;
		}
		this.server.receive(ServerConnection.transfer(args[0]));
	}

	/** A packet from the server, handled on the client's next tick. */
	public void receive(Object packet) {
		this.incoming.add(packet);
	}

	/** Handles what the server sent; the player's own moves are sent back to it. */
	public void tick() {
		// This drains everything queued, including packets added while draining.
		for (Object packet; (packet = this.incoming.poll()) != null; ) {
			PacketEvent event = new PacketEvent(packet);
			event.render();
			if (event.isCancelled()) {
				continue;
			}
			// Moves go to handleMovement. Every other packet dispatches itself through reset, with
			// this connection as its callbacks.
			if (packet instanceof MovementUpdate) {
				this.handleMovement(packet);
			} else {
				((Streamable<?>) packet).reset(this);
			}
		}
	}

	/** The in-process channel is this connection itself. */
	@Override
	public Callback3.Channel getSwingHandler(Object... args) {
		return this;
	}

	/** Open while the server is there. */
	@Override
	public boolean isPending(Object... args) {
		// True while the own server is set, or while a remote connection is still open.
		return this.server != null || this.remote != null && this.remote.isOpen();
	}

	/** Takes in what the server sent. */
	@Override
	public void beginSwing(Object... args) {
		this.tick();
	}

	/** The game's own server never goes away while it is open; a joined server's closed connection leaves the world. */
	@Override
	public void endSwing(Object... args) {
		// Only a remote connection that has closed leaves the world.
		if (this.remote != null && !this.remote.isOpen()) {
			this.game.leaveWorld();
		}
	}

	/** The players the server has listed to this client. */
	@Override
	public Collection<PlayerEntry> getPlayerInfos(Object... args) {
		return this.players.values();
	}

	/** The game's own connection runs inside one process and is never encrypted; a joined server's may be. */
	public boolean isEncrypted(Object... args) {
		return this.remote != null && this.remote.isOpen() && this.remote.isEncrypted();
	}

	// ---- what the server sends ----

	/** Joining: the client world of the player's dimension and the player in it. */
	public void handleServerData(Object... args) {
		ServerDataPacket packet = (ServerDataPacket) args[0];
		WorldInfo info = new WorldInfo(0L, packet.getVersion(new Object[0]), false, packet.isFlagged(new Object[0]), packet.getMode(new Object[0]), "");
		this.world = new ClientWorld(info, packet.getLevel(new Object[0]));
		ClientPlayer player = this.game.playerController.createClientPlayer(new Object[]{this.world, new NodeCounterMap()});
		// getVersion feeds both the world info and the game's mode.
		this.game.gameMode = packet.getVersion(new Object[0]);
		this.game.enterClientWorld(this.world, player);
		// the terrain screen, until the server puts the player in place
		this.game.displayScreen(new Object[]{new CounterScreen(this)});
	}

	/** The time of day from the server (negative while its day stands still). */
	public void handleLongPair(Object... args) {
		// A stopped day arrives negative, and the absolute value is the time itself, so -6000
		// shows as 6000.
		this.game.world.setWorldTime(new Object[]{Math.abs(((LongPair) args[0]).getFirst(new Object[0]))});
	}

	/** The player's position and look as the server put it. */
	public void handleMovement(Object... args) {
		MovementUpdate packet = (MovementUpdate) args[0];
		ClientPlayer player = this.game.player;
		player.setLocationAndAngles(packet.getPosX(new Object[0]), packet.getPosY(new Object[0]), packet.getPosZ(new Object[0]), packet.getYaw(new Object[0]), packet.getPitch(new Object[0]));
		// The motion is cleared, so the player carries no speed past the server's placement.
		player.motionX = player.motionY = player.motionZ = 0.0D;
		// The first placement closes the terrain screen opened on joining.
		if (this.game.currentScreen instanceof CounterScreen) {
			this.game.displayScreen(new Object[]{null});
		}
	}

	/** One chunk. */
	public void handleChunkData(Object... args) {
		ChunkDataPacket packet = (ChunkDataPacket) args[0];
		this.world.loadChunk(packet.getChunkX(), packet.getChunkZ(), packet.getBitmask(), packet.getData(), packet.isFullChunk());
	}

	/** Several chunks. */
	@Override
	public void acceptPalette(Object... args) {
		PaletteCodec packet = (PaletteCodec) args[0];
		for (int i = 0; i < packet.size(new Object[0]); i++) {
			// Every chunk in the batch is loaded as a full chunk.
			this.world.loadChunk(packet.getKey(new Object[]{i}), packet.getValue(new Object[]{i}), packet.getFlags(new Object[]{i}), packet.getData(new Object[]{i}), true);
		}
	}

	/** pos, state: a block the server changed. */
	void setBlock(GridPos pos, OptionSource state) {
		this.world.setBlockFromServer(pos, state);
	}

	/** One block. */
	@Override
	public void acceptArmorRegion(Object... args) {
		ArmorRegionEntry packet = (ArmorRegionEntry) args[0];
		this.world.setBlockFromServer(packet.getRegion(new Object[0]), packet.getShape(new Object[0]));
	}

	/** A chat line. */
	@Override
	public void handleItemSlot(Object... args) {
		this.game.ingameGui.getChatHud().addMessageWithId(((ItemSlotPacket2) args[0]).getItem(new Object[0]), 0);
	}

	/** Another player in sight (a RemotePlayer at the server's place), or an entity's equipment. */
	@Override
	public void handlePacket(Object... args) {
		if (args[0] instanceof Packet) {
			// an entity's move (in 32nds of a block) and heading, or its heading alone
			Packet move = (Packet) args[0];
			Entity2 entity = move.toEntity(this.world);
			// The player's own entity is skipped, because its place comes from handleMovement.
			if (entity != null && entity != this.game.player) {
				boolean moved = !(move instanceof Packet.ShortPacket);
				boolean turned = move.isRotating();
				// The first relative move starts from the entity's current place. Later moves add
				// to the stored target, not to where the entity is midway through its move.
				double[] target = this.targets.computeIfAbsent(entity, e -> new double[]{entity.posX, entity.posY, entity.posZ});
				if (moved) {
					// Deltas are in 32nds of a block, so a delta of 16 moves half a block.
					target[0] += move.getDeltaX() / 32.0D;
					target[1] += move.getDeltaY() / 32.0D;
					target[2] += move.getDeltaZ() / 32.0D;
				}
				// Angles arrive in 256ths of a turn, so 64 is 90 degrees. With no turn, the
				// current angles stay.
				entity.setTargetState(target[0], target[1], target[2],
						turned ? move.getYaw() * 360 / 256.0F : entity.yaw, turned ? move.getPitch() * 360 / 256.0F : entity.pitch, 3, false);
				entity.onGround = move.isOnGround();
			}
		} else if (args[0] instanceof SpawnPlayerPacket) {
			SpawnPlayerPacket packet = (SpawnPlayerPacket) args[0];
			RemotePlayer player = new RemotePlayer(this.world, new UserProfile(packet.getUniqueId(new Object[0]), "", UserProfile.Role.MEMBER));
			// Positions are in 32nds of a block, and angles in 256ths of a turn.
			player.setLocationAndAngles(packet.getX(new Object[0]) / 32.0D, packet.getY(new Object[0]) / 32.0D, packet.getZ(new Object[0]) / 32.0D, packet.getYaw(new Object[0]) * 360 / 256.0F, packet.getPitch(new Object[0]) * 360 / 256.0F);
			int item = packet.getCurrentItem(new Object[0]);
			// Item id 0 means an empty hand.
			player.inventory.mainInventory[player.inventory.currentItem] = item == 0 ? null : new ItemStack(Material.fromId(item), 1, 0);
			this.world.addEntityToWorld(packet.getEntityId(new Object[0]), player);
		} else if (args[0] instanceof IntShortPacket) {
			IntShortPacket packet = (IntShortPacket) args[0];
			Entity5 entity = this.world.getEntityById(packet.getBlockX(new Object[0]));
			// Only living entities take equipment. Any other id is ignored.
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).setItemInSlot(packet.getBlockY(new Object[0]), packet.getTarget(new Object[0]));
			}
		}
	}

	@Override
	public void handleBlockListPacket(Object... args) {
	}

	@Override
	public void handleComponentPacket(Object... args) {
	}

	@Override
	public void handleItemState(Object... args) {
	}

	@Override
	public void visitObjectSetting(Object... args) {
	}

	@Override
	public void handleStateBlock(Object... args) {
	}

	@Override
	public void visitStringArraySetting(Object... args) {
		// the server's completions for the chat line's Tab
		if (this.game.currentScreen instanceof CommandInputScreen) {
			((CommandInputScreen) this.game.currentScreen).setSuggestions(new Object[]{((StringArraySetting) args[0]).getValues(new Object[0])});
		}
	}

	@Override
	public void handleIntByteValue(Object... args) {
	}

	/** Particles the server world shows: with a count of 0 one, moving by the spread times the speed; else that
	 * many, spread around the place, each at a random speed. */
	@Override
	public void handleStreamedState(Object... args) {
		StreamedState packet = (StreamedState) args[0];
		int count = packet.getCount(new Object[0]);
		double speed = packet.getAlpha(new Object[0]);
		double spreadX = packet.getPitch(new Object[0]), spreadY = packet.getYaw(new Object[0]), spreadZ = packet.getScale(new Object[0]);
		java.util.Random random = new java.util.Random();
		// At least one particle is always spawned, even when the count is 0.
		for (int i = 0; i < Math.max(count, 1); i++) {
			double x = packet.getSpeed(new Object[0]), y = packet.getRange(new Object[0]), z = packet.getDistance(new Object[0]);
			// With a count of 0, the spread acts as a direction and the particle starts at the
			// place. For example, spread (1, 0, 0) at speed 0.5 moves 0.5 along x.
			double motionX = spreadX * speed, motionY = spreadY * speed, motionZ = spreadZ * speed;
			// With a count above 0, positions scatter by a normal draw scaled by the spread, and
			// each motion is a normal draw scaled by the speed.
			if (count > 0) {
				x += random.nextGaussian() * spreadX;
				y += random.nextGaussian() * spreadY;
				z += random.nextGaussian() * spreadZ;
				motionX = random.nextGaussian() * speed;
				motionY = random.nextGaussian() * speed;
				motionZ = random.nextGaussian() * speed;
			}
			this.world.spawnParticle(new Object[]{packet.getType(new Object[0]), x, y, z, motionX, motionY, motionZ, packet.getIndices(new Object[0])});
		}
	}

	/** A map's data, or the part of it that changed, kept in the client world by the map's number. */
	@Override
	public void handleChunkPatch(Object... args) {
		ChunkPatch packet = (ChunkPatch) args[0];
		// A map is stored under its number as a string, so map 3 is kept under "3".
		String id = String.valueOf(packet.getSectionIndex(new Object[0]));
		SpawnHandler data = (SpawnHandler) this.world.mapStorage.lookup(new Object[]{SpawnHandler.class, id});
		// The data is created on first arrival, so a partial update always has something to copy
		// into.
		if (data == null) {
			data = new SpawnHandler();
			this.world.mapStorage.store(new Object[]{id, data});
		}
		packet.copyInto(new Object[]{data});
	}

	@Override
	public void handleEntries(Object... args) {
		// the player's statistics as the server counts them
		for (Map.Entry<SoundEvent, Integer> entry : ((Map<SoundEvent, Integer>) ((KeyIntMapCodec) args[0]).getEntries(new Object[0])).entrySet()) {
			this.game.player.stats.setCount(new Object[]{this.game.player, entry.getKey(), entry.getValue()});
		}
		// The screen is told only after every count is stored.
		if (this.game.currentScreen instanceof Clickable) {
			((Clickable) this.game.currentScreen).dismissIntro();
		}
	}

	@Override
	public void handlePosition(Object... args) {
	}

	@Override
	public void handleAttach(Object... args) {
	}

	@Override
	public void onState(Object... args) {
	}

	/** The entities the server no longer shows this player. */
	@Override
	public void onIntArray(Object... args) {
		for (int id : ((IntArrayPacket) args[0]).getValues(new Object[0])) {
			this.world.removeEntityFromWorld(id);
		}
	}

	@Override
	public void handleAttributes(Object... args) {
	}

	/** An explosion on the server. */
	public void handleExplosion(Object... args) {
		((Motion) args[0]).apply(this.world, this.game.player);
	}

	/** An object the server shows this player (an item, a thrown thing, a hook, a lit explosive): its client copy, of the kind the tracker numbered. */
	@Override
	public void handleEntityState(Object... args) {
		EntityState packet = (EntityState) args[0];
		double x = packet.getPosX(new Object[0]) / 32.0D;
		double y = packet.getPosY(new Object[0]) / 32.0D;
		double z = packet.getPosZ(new Object[0]) / 32.0D;
		Entity5 entity;
		// An unknown kind number spawns nothing.
		switch (packet.getMode(new Object[0])) {
		case 2:
			entity = new ItemEntity(this.world, x, y, z, null);
			break;
		case 50:
			entity = new BossMob(this.world, null);
			break;
		case 60:
			entity = new EntityArrow(this.world, x, y, z);
			break;
		case 61:
			entity = new SnowballProjectile(this.world, x, y, z);
			break;
		case 73:
			entity = new Arrow(this.world, this.game.player, packet.getFlags(new Object[0]));
			break;
		case 90:
			// The flags give the owner's entity id. An entity there that is not a Player2 throws
			// on the cast.
			entity = new FishingBobber(this.world, x, y, z, (Player2) this.world.getEntityById(packet.getFlags(new Object[0])));
			break;
		default:
			return;
		}
		entity.setLocationAndAngles(x, y, z, packet.getYaw(new Object[0]) * 360 / 256.0F, packet.getPitch(new Object[0]) * 360 / 256.0F);
		// Velocities are in 8000ths, so 4000 gives 0.5.
		entity.motionX = packet.getVelX(new Object[0]) / 8000.0D;
		entity.motionY = packet.getVelY(new Object[0]) / 8000.0D;
		entity.motionZ = packet.getVelZ(new Object[0]) / 8000.0D;
		this.world.addEntityToWorld(packet.getEntityId(new Object[0]), entity);
	}

	@Override
	public void handleEntityStatus(Object... args) {
	}

	@Override
	public void handleWindowOpen(Object... args) {
	}

	@Override
	public void handleVelocity(Object... args) {
	}

	/** An entity's place and heading: it moves there over three ticks. */
	@Override
	public void onEntitySpawn(Object... args) {
		EntitySpawnPacket packet = (EntitySpawnPacket) args[0];
		Entity5 entity = this.world.getEntityById(packet.getEntityId(new Object[0]));
		if (entity != null && entity != this.game.player) {
			double[] target = {packet.getX(new Object[0]) / 32.0D, packet.getY(new Object[0]) / 32.0D, packet.getZ(new Object[0]) / 32.0D};
			// An absolute place replaces the stored target, so later relative moves go from here.
			this.targets.put(entity, target);
			// The entity reaches the place over 3 ticks.
			entity.setTargetState(target[0], target[1], target[2], packet.getYaw(new Object[0]) * 360 / 256.0F, packet.getPitch(new Object[0]) * 360 / 256.0F, 3, true);
		}
	}

	@Override
	public void onFlags(Object... args) {
	}

	@Override
	public void onItemSlot(Object... args) {
	}

	/** One slot's stack from the server: the cursor's (window -1), the player's own inventory's (0) or the open window's. */
	@Override
	public void onSlotPacket(Object... args) {
		SlotPacket3 packet = (SlotPacket3) args[0];
		int window = packet.getSlot(new Object[0]);
		ItemStack stack = packet.getStack(new Object[0]);
		if (this.game.player == null) {
			return;
		}
		// Window 0 is checked first, so it always means the player's own container.
		Container3 container = window == 0 ? this.game.player.playerContainer : window == this.game.player.openContainer.windowId ? this.game.player.openContainer : null;
		// Window -1 sets the cursor's stack. For any other window, the slot index comes from
		// getCount.
		if (window == -1) {
			this.game.player.inventory.setCursorStack(stack);
		} else if (container != null) {
			container.getSlotAt(new Object[]{packet.getCount(new Object[0])}).reinsert(new Object[]{stack});
		}
	}

	/** A mob in sight: one of its kind at the server's place, kept under the server's id. */
	@Override
	public void handleSpawnMob(Object... args) {
		SpawnMobPacket packet = (SpawnMobPacket) args[0];
		// No mob spawns when createById returns null for the type.
		Entity2 mob = StringUtil.createById(new Object[]{this.world, packet.getType(new Object[0])});
		if (mob != null) {
			mob.setLocationAndAngles(packet.getX(new Object[0]) / 32.0D, packet.getY(new Object[0]) / 32.0D, packet.getZ(new Object[0]) / 32.0D, packet.getYaw(new Object[0]) * 360 / 256.0F, packet.getPitch(new Object[0]) * 360 / 256.0F);
			this.world.addEntityToWorld(packet.getEntityId(new Object[0]), mob);
		}
	}

	@Override
	public void handleByteValue(Object... args) {
	}

	@Override
	public void acceptArmorDescriptor(Object... args) {
	}

	@Override
	public void handle(Object... args) {
	}

	@Override
	public void handleTileState(Object... args) {
	}

	// ---- the interface's other callbacks: no packet calls them ----

	public void onCreate(Object[] params) {
	}

	public void onStart(Object[] params) {
	}

	public void onResume(Object[] params) {
	}

	public void onPause(Object[] params) {
	}

	public void onStop(Object[] params) {
	}

	public void onDestroy(Object[] params) {
	}

	public void onClick(Object[] params) {
	}

	public void onLongClick(Object[] params) {
	}

	public void onTouch(Object[] params) {
	}

	public void onKeyDown(Object[] params) {
	}

	public void onKeyUp(Object[] params) {
	}

	public void onScroll(Object[] params) {
	}

	public void onFling(Object[] params) {
	}

	public void onFocus(Object[] params) {
	}

	public void onBlur(Object[] params) {
	}

	public void onLoad(Object[] params) {
	}

	public void onUnload(Object[] params) {
	}

	public void onOpen(Object[] params) {
	}

	public void onClose(Object[] params) {
	}

	public void onError(Object[] params) {
	}

	public void onSuccess(Object[] params) {
	}

	public void onCancel(Object[] params) {
	}

	public void onProgress(Object[] params) {
	}

	public void onComplete(Object[] params) {
	}

	public void onConnect(Object[] params) {
	}

	public void onDisconnect(Object[] params) {
	}

	public void onMessage(Object[] params) {
	}

	public void onSend(Object[] params) {
	}

	/** The windows the server opens (the screen, the items of its slots and its progress values), block entities' data and the scoreboard's changes. */
	public void onReceive(Object[] params) {
		// This is null when there is no player, which turns the window checks below into no-ops.
		Container3 open = this.game.player == null ? null : this.game.player.openContainer;
		if (params[0] instanceof OpenWindowPacket) {
			this.game.displayScreen(new Object[]{ContainerView.create(new Object[]{params[0], this.game})});
		} else if (params[0] instanceof WindowItemsPacket && open != null && open.windowId == ((WindowItemsPacket) params[0]).getWindowId()) {
			ItemStack[] stacks = ((WindowItemsPacket) params[0]).getStacks();
			// Only as many stacks are set as both the packet and the open window have.
			for (int i = 0; i < stacks.length && i < open.inventorySlots.size(); i++) {
				open.getSlotAt(new Object[]{i}).reinsert(new Object[]{stacks[i]});
			}
		} else if (params[0] instanceof ScreenSlotPacket && open != null && open.windowId == ((ScreenSlotPacket) params[0]).getWindowId()) {
			open.onProgressUpdate(new Object[]{((ScreenSlotPacket) params[0]).getProperty(), ((ScreenSlotPacket) params[0]).getValue()});
		} else if (params[0] instanceof BlockDataPacket && this.world != null) {
			BlockEntity blockEntity = this.world.getTileEntity(new Object[]{((BlockDataPacket) params[0]).getPos()});
			if (blockEntity != null) {
				blockEntity.read(new Object[]{((BlockDataPacket) params[0]).getTag()});
			}
		} else if (params[0] instanceof UpdateStatsPacket && this.game.player != null) {
			// the player's health as the server has it, which the HUD shows
			this.game.player.setHealth(((UpdateStatsPacket) params[0]).getHealth());
		} else if (params[0] instanceof AttributePacket && this.world != null) {
			// an entity's watched values: each is set, or taken in when the copy does not watch it yet
			Entity5 entity = this.world.getEntityById(((AttributePacket) params[0]).getEntityId());
			if (entity != null) {
				DataWatcher watcher = entity.getDataWatcher();
				for (DataWatcher.Entry entry : ((AttributePacket) params[0]).getEntries()) {
					// An id the copy does not watch yet is registered. A known id is only updated.
					if (watcher.get(entry.id) == null) {
						watcher.register(entry.id, entry.value);
					} else {
						watcher.set(entry.id, entry.value);
					}
				}
			}
		} else if (params[0] instanceof EntryPacket && this.world != null) {
			((EntryPacket) params[0]).apply(this.world.getScoreboard());
		} else if (params[0] instanceof SlotAssignPacket && this.world != null) {
			((SlotAssignPacket) params[0]).apply(this.world.getScoreboard());
		} else if (params[0] instanceof LabelUpdatePacket && this.world != null) {
			((LabelUpdatePacket) params[0]).apply(this.world.getScoreboard());
		} else if (params[0] instanceof DisplayNamePacket && this.world != null) {
			((DisplayNamePacket) params[0]).apply(this.world.getScoreboard());
		}
	}

	public void onUpdate(Object[] params) {
	}

	public void onRefresh(Object[] params) {
	}

	public void onRender(Object[] params) {
	}

	public void onResize(Object[] params) {
	}

	public void onShow(Object[] params) {
	}

	public void onHide(Object[] params) {
	}

	public void onSelect(Object[] params) {
	}

	public void onDeselect(Object[] params) {
	}

	public void onChange(Object[] params) {
	}

	public void onInput(Object[] params) {
	}

	public void onSubmit(Object[] params) {
	}

	public void onReset(Object[] params) {
	}

	public void onAttach(Object[] params) {
	}

	public void onDetach(Object[] params) {
	}

	public void onEnter(Object[] params) {
	}

	public void onExit(Object[] params) {
	}

	public void onTick(Object[] params) {
	}

	public void onTimeout(Object[] params) {
	}

	public void onSave(Object[] params) {
	}

	public void onRestore(Object[] params) {
	}

	public void onInit(Object[] params) {
	}

	public void onReady(Object[] params) {
	}

	public void onBegin(Object[] params) {
	}

	public void onEnd(Object[] params) {
	}

	public void onPress(Object[] params) {
	}

	public void onRelease(Object[] params) {
	}

	public void onDrag(Object[] params) {
	}

	public void onDrop(Object[] params) {
	}

	public void onHover(Object[] params) {
	}

	public void onZoom(Object[] params) {
	}

	public void onRotate(Object[] params) {
	}

	public void onExpand(Object[] params) {
	}

	public void onCollapse(Object[] params) {
	}

	public void onAdd(Object[] params) {
	}

	public void onRemove(Object[] params) {
	}

	public void onInsert(Object[] params) {
	}

	public void onDelete(Object[] params) {
	}

	public void onMove(Object[] params) {
	}

	public void onCopy(Object[] params) {
	}

	public void onPaste(Object[] params) {
	}

	public void onUndo(Object[] params) {
	}

	public void onRedo(Object[] params) {
	}
}
