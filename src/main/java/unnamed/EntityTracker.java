/*
 * Keeps one tracked entity in step with the set of players that can see it. `tick` is called with
 * the list of candidate players. When the entity has moved more than 4 blocks since the last
 * check, it re-runs `addViewer` on every candidate. It then sends move, look, absolute-position,
 * velocity, attach, head-yaw, metadata and attribute updates to the `viewers` set. `addViewer`
 * sends a full spawn sequence to a player who comes into range and watches the entity's chunk, and
 * queues a destroy for a viewer who leaves. Positions are compared in 1/32-block units and angles
 * in 256 steps per turn, so most deltas fit in a signed byte.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker
{
	private static final Logger LOGGER;
	/**
	 * Per-index table filled by the static initializer; `decodeString` reads its entries.
	 */
	private static final String[] stringData;
	/**
	 * Results of `decodeString`, filled lazily per index and never cleared.
	 */
	private static final String[] stringCache;

	public Entity5 entity;
	/**
	 * Half-width in blocks of the square around the entity in which a player counts as in range;
	 * `isInRange` checks X and Z against plus or minus this value.
	 */
	public int range;
	/**
	 * Tick period at which movement is re-evaluated with no velocity or metadata change; `tick`
	 * takes `tickCount % updateInterval`, so it must not be zero.
	 */
	public int updateInterval;
	/**
	 * Last position sent to viewers, in 1/32-block units; `tick` measures its deltas against
	 * these.
	 */
	public int lastX;
	public int lastY;
	public int lastZ;
	/**
	 * Last sent angles in 256 steps per turn; a change of at least 4 steps triggers a look update.
	 */
	public int lastYaw;
	public int lastPitch;
	public int lastHeadYaw;
	/**
	 * These hold the entity's motion as last sent to viewers, not a position. `tick` compares
	 * current motion against them to decide whether to broadcast velocity.
	 */
	public double lastPosX;
	public double lastPosY;
	public double lastPosZ;
	/**
	 * Incremented at the end of each `tick`; drives the every-10 and every-60 checks and the
	 * `updateInterval` test.
	 */
	public int tickCount;
	/**
	 * Position at which viewers were last re-evaluated, valid once `hasSaved` is set.
	 */
	private double savedX;
	private double savedY;
	private double savedZ;
	private boolean hasSaved;
	/**
	 * When false, `tick` and `addViewer` send no velocity packets from the motion comparison.
	 */
	private boolean trackVelocity;
	/**
	 * Counts movement updates since the last absolute-position packet; going over 400 forces
	 * another one.
	 */
	private int idleTicks;
	/**
	 * Vehicle as of the last attach packet; a mismatch with `ridingEntity` triggers a new attach
	 * broadcast.
	 */
	private Entity2 lastVehicle;
	/**
	 * Set after each riding update and cleared after each non-riding one, so the first free
	 * movement after riding is sent as an absolute position.
	 */
	private boolean teleported;
	/**
	 * `onGround` value carried by the last absolute packet; a change forces a new absolute packet.
	 */
	private boolean lastOnGround;
	/**
	 * True only during a tick in which the viewer set was re-evaluated.
	 */
	public boolean moved;
	/**
	 * Players the entity has been spawned for; membership is what `broadcast` sends to and what
	 * the remove methods check.
	 */
	public Set<ServerPlayerEntity> viewers;

	/**
	 * Seeds every `last*` value from the entity's current state, so the first tick measures deltas
	 * from construction time; for example, `posX` 10.5 gives `lastX` 336.
	 */
	public EntityTracker(final Entity5 trackedEntity, final int trackingRange, final int interval, final boolean sendVelocity) {
		viewers = Sets.newHashSet();
		entity = trackedEntity;
		range = trackingRange;
		updateInterval = interval;
		trackVelocity = sendVelocity;
		// positions are kept in 1/32 block units, angles in 256 steps per turn
		lastX = MathHelper.floorDouble(new Object[] { trackedEntity.posX * 32.0 });
		lastY = MathHelper.floorDouble(new Object[] { trackedEntity.posY * 32.0 });
		lastZ = MathHelper.floorDouble(new Object[] { trackedEntity.posZ * 32.0 });
		lastYaw = MathHelper.floorFloat(new Object[] { trackedEntity.yaw * 256.0f / 360.0f });
		lastPitch = MathHelper.floorFloat(new Object[] { trackedEntity.pitch * 256.0f / 360.0f });
		lastHeadYaw = MathHelper.floorFloat(new Object[] { trackedEntity.getHeadYaw(new Object[0]) * 256.0f / 360.0f });
		lastOnGround = trackedEntity.onGround;
	}

	/**
	 * Equality and hash both use only the entity id, so a hashed set of trackers holds at most one
	 * tracker per entity id.
	 */
	@Override
	public boolean equals(final Object o) {
		return o instanceof EntityTracker && ((EntityTracker)o).entity.getId(new Object[0]) == entity.getId(new Object[0]);
	}

	@Override
	public int hashCode() {
		return entity.getId(new Object[0]);
	}

	/**
	 * `array[0]` must be a List of `ServerPlayerEntity`. The steps run in this order: viewer
	 * refresh, attach, per-viewer item updates, movement, then the `velocityDirty` send.
	 */
	public void tick(final Object[] array) {
		final List list = (List)array[0];
		final boolean halted = AttributeFactory.isHalted();
		moved = false;
		// Re-checks viewers on the first tick and after a move of more than 4 blocks (16 is 4
		// squared). From (0,64,0) to (3,64,3) the squared distance is 18, so viewers are
		// re-evaluated.
		if (!hasSaved || entity.distanceSquared(new Object[] { savedX, savedY, savedZ }) > 16.0) {
			savedX = entity.posX;
			savedY = entity.posY;
			savedZ = entity.posZ;
			hasSaved = true;
			moved = true;
			addViewers(new Object[] { list });
		}
		// Resends the attach packet when the vehicle changes, and every 60 ticks while riding, so
		// viewers that missed it converge.
		if (lastVehicle != entity.ridingEntity || (entity.ridingEntity != null && tickCount % 60 == 0)) {
			lastVehicle = entity.ridingEntity;
			broadcast(new Object[] { new EntityAttachPacket(0, entity, entity.ridingEntity) });
		}
		// Every 10 ticks, for an `ItemMeta` entity whose stack holds an `ItemRegistry` item, each
		// candidate is added to the item's chunk buffer. Each candidate also gets the per-player
		// update from `createUpdate` when that is non-null.
		if (entity instanceof ItemMeta && tickCount % 10 == 0) {
			itemFrame: {
				final ItemStack stack = ((ItemMeta)entity).getItemStack(new Object[0]);
				if (stack != null && stack.getItem(new Object[0]) instanceof ItemRegistry) {
					final ChunkBuffer chunkBuffer = ((ItemRegistry)ItemCategory.registryItem).createChunkBuffer(new Object[] { stack, entity.world });
					for (final Context viewer : (List<Context>)list) {
						final ServerPlayerEntity player = (ServerPlayerEntity)viewer;
						chunkBuffer.add(new Object[] { player, stack });
						final Streamable update = ((ItemRegistry)ItemCategory.registryItem).createUpdate(new Object[] { stack, entity.world, player });
						if (halted) {
							break itemFrame;
						}
						if (update != null) {
							player.connection.send(new Object[] { update });
						}
						if (halted) {
							break;
						}
					}
				}
				sendExtras(new Object[0]);
			}
		}
		// The movement section runs on interval ticks, or sooner when velocity was flagged changed
		// or the metadata is dirty.
		if (tickCount % updateInterval == 0 || entity.velocityChanged || entity.getDataWatcher(new Object[0]).isDirty(new Object[0])) {
			boolean runRidingUpdate = entity.ridingEntity != null;
			if (!runRidingUpdate) {
				++idleTicks;
				// Current position and angles in the same fixed units as the `last*` fields, so
				// the differences are in those units.
				final int encodedX = MathHelper.floorDouble(new Object[] { entity.posX * 32.0 });
				final int encodedY = MathHelper.floorDouble(new Object[] { entity.posY * 32.0 });
				final int encodedZ = MathHelper.floorDouble(new Object[] { entity.posZ * 32.0 });
				final int yaw = MathHelper.floorFloat(new Object[] { entity.yaw * 256.0f / 360.0f });
				final int pitch = MathHelper.floorFloat(new Object[] { entity.pitch * 256.0f / 360.0f });
				final int deltaX = encodedX - lastX;
				final int deltaY = encodedY - lastY;
				final int deltaZ = encodedZ - lastZ;
				Object packet = null;
				// A move counts once any axis differs by 4 units (1/8 block), and on every 60th
				// tick regardless. For example, `deltaX` 3 alone sends nothing unless `tickCount`
				// is a multiple of 60.
				final boolean positionChanged = Math.abs(deltaX) >= 4 || Math.abs(deltaY) >= 4 || Math.abs(deltaZ) >= 4 || tickCount % 60 == 0;
				// 4 steps of 256 per turn is 5.625 degrees.
				final boolean rotationChanged = Math.abs(yaw - lastYaw) >= 4 || Math.abs(pitch - lastPitch) >= 4;
				// On tick 0 only an `EntityArrow` gets a movement packet.
				if (tickCount > 0 || entity instanceof EntityArrow) {
					// A delta outside -128..127 cannot be cast to a byte without wrapping, so it
					// gets an absolute packet. For example, `deltaX` 130 would become -126 as a
					// byte. The same packet is chosen after 400 idle updates, after riding, or
					// when `onGround` flips.
					if (deltaX < -128 || deltaX >= 128 || deltaY < -128 || deltaY >= 128 || deltaZ < -128 || deltaZ >= 128 || idleTicks > 400 || teleported || lastOnGround != entity.onGround) {
						lastOnGround = entity.onGround;
						idleTicks = 0;
						packet = new EntitySpawnPacket(entity.getId(new Object[0]), encodedX, encodedY, encodedZ, (byte)yaw, (byte)pitch, entity.onGround);
					}
					else if ((positionChanged && rotationChanged) || entity instanceof EntityArrow) {
						// The byte casts are exact here because the branch above caught every
						// delta outside the signed-byte range.
						packet = new Packet.DataPacket(entity.getId(new Object[0]), (byte)deltaX, (byte)deltaY, (byte)deltaZ, (byte)yaw, (byte)pitch, entity.onGround);
					}
					else if (positionChanged) {
						packet = new Packet.FlaggedPacket(entity.getId(new Object[0]), (byte)deltaX, (byte)deltaY, (byte)deltaZ, entity.onGround);
					}
					else if (rotationChanged) {
						packet = new Packet.ShortPacket(entity.getId(new Object[0]), (byte)yaw, (byte)pitch, entity.onGround);
					}
				}
				if (trackVelocity) {
					// Compares current motion with the motion last sent. It sends when the change
					// exceeds 0.02 (squared 0.0004), or when motion has just become exactly zero.
					// For example, going from 0.01 to 0 gives 0.0001, below the threshold, but it
					// is still sent because the entity stopped.
					final double deltaVelX = entity.motionX - lastPosX;
					final double deltaVelY = entity.motionY - lastPosY;
					final double deltaVelZ = entity.motionZ - lastPosZ;
					final double threshold = 0.02;
					final double lengthSquared = deltaVelX * deltaVelX + deltaVelY * deltaVelY + deltaVelZ * deltaVelZ;
					if (lengthSquared > threshold * threshold || (lengthSquared > 0.0 && entity.motionX == 0.0 && entity.motionY == 0.0 && entity.motionZ == 0.0)) {
						lastPosX = entity.motionX;
						lastPosY = entity.motionY;
						lastPosZ = entity.motionZ;
						broadcast(new Object[] { new EntityVelocityPacket(entity.getId(new Object[0]), lastPosX, lastPosY, lastPosZ) });
					}
				}
				if (packet != null) {
					broadcast(new Object[] { packet });
				}
				sendExtras(new Object[0]);
				// The `last*` values advance only when that part counted as changed, so small
				// drift accumulates until it crosses the 4-unit threshold instead of being lost.
				if (positionChanged) {
					lastX = encodedX;
					lastY = encodedY;
					lastZ = encodedZ;
				}
				if (rotationChanged) {
					lastYaw = yaw;
					lastPitch = pitch;
				}
				teleported = false;
				runRidingUpdate = halted;
			}
			// While riding, only a look packet can be sent. Position is recorded without a packet,
			// and `teleported` is set so the next non-riding update sends an absolute position.
			if (runRidingUpdate) {
				final int yaw = MathHelper.floorFloat(new Object[] { entity.yaw * 256.0f / 360.0f });
				final int pitch = MathHelper.floorFloat(new Object[] { entity.pitch * 256.0f / 360.0f });
				if (Math.abs(yaw - lastYaw) >= 4 || Math.abs(pitch - lastPitch) >= 4) {
					broadcast(new Object[] { new Packet.ShortPacket(entity.getId(new Object[0]), (byte)yaw, (byte)pitch, entity.onGround) });
					lastYaw = yaw;
					lastPitch = pitch;
				}
				lastX = MathHelper.floorDouble(new Object[] { entity.posX * 32.0 });
				lastY = MathHelper.floorDouble(new Object[] { entity.posY * 32.0 });
				lastZ = MathHelper.floorDouble(new Object[] { entity.posZ * 32.0 });
				sendExtras(new Object[0]);
				teleported = true;
			}
			// Head yaw is tracked apart from body yaw, with the same 4-step threshold.
			final int headYaw = MathHelper.floorFloat(new Object[] { entity.getHeadYaw(new Object[0]) * 256.0f / 360.0f });
			if (Math.abs(headYaw - lastHeadYaw) >= 4) {
				broadcast(new Object[] { new SlotEntry(entity, (byte)headYaw) });
				lastHeadYaw = headYaw;
			}
			// Clearing the flag means one velocity change forces only one pass through this
			// section.
			entity.velocityChanged = false;
		}
		++tickCount;
		// Uses `sendToAll`, so a tracked player also receives its own velocity.
		if (entity.velocityDirty) {
			sendToAll(new Object[] { new EntityVelocityPacket(entity) });
			entity.velocityDirty = false;
		}
	}

	/**
	 * Sends dirty metadata to viewers and to the entity itself if it is a player. For `Entity4`,
	 * it sends the attribute entry set when non-empty and then clears the set, so each entry is
	 * sent once.
	 */
	private void sendExtras(final Object[] array) {
		final DataWatcher dataWatcher = entity.getDataWatcher(new Object[0]);
		if (dataWatcher.isDirty(new Object[0])) {
			sendToAll(new Object[] { new AttributePacket(entity.getId(new Object[0]), dataWatcher, false) });
		}
		if (entity instanceof Entity4) {
			final Set entrySet = ((Inventory2)((Entity4)entity).getAttributeMap(new Object[0])).getEntrySet(new Object[0]);
			if (!entrySet.isEmpty()) {
				sendToAll(new Object[] { new AttributeListPacket(entity.getId(new Object[0]), entrySet) });
			}
			entrySet.clear();
		}
	}

	/**
	 * `array[0]` must be a `Streamable`; it goes to members of `viewers`, not to the tracked
	 * entity.
	 */
	public void broadcast(final Object[] array) {
		final Streamable streamable = (Streamable)array[0];
		final boolean active = AttributeFactory.isActive();
		for (final ServerPlayerEntity viewer : viewers) {
			viewer.connection.send(new Object[] { streamable });
			if (!active) {
				break;
			}
		}
	}

	/**
	 * `broadcast` plus a copy to the entity's own connection when the tracked entity is a player.
	 */
	public void sendToAll(final Object[] array) {
		final Streamable streamable = (Streamable)array[0];
		broadcast(new Object[] { streamable });
		if (entity instanceof ServerPlayerEntity) {
			((ServerPlayerEntity)entity).connection.send(new Object[] { streamable });
		}
	}

	/**
	 * Queues a destroy for viewers but leaves the `viewers` set unchanged.
	 */
	public void removeAllViewers(final Object[] array) {
		final boolean active = AttributeFactory.isActive();
		for (final ServerPlayerEntity viewer : viewers) {
			viewer.queueEntityDestroy(new Object[] { entity });
			if (!active) {
				break;
			}
		}
	}

	/**
	 * A player not in `viewers` gets no destroy, so repeated calls are harmless.
	 */
	public void removeViewer(final Object[] array) {
		final ServerPlayerEntity player = (ServerPlayerEntity)array[0];
		if (viewers.contains(player)) {
			player.queueEntityDestroy(new Object[] { entity });
			viewers.remove(player);
		}
	}

	/**
	 * A player is never its own viewer. A player in range, not yet a viewer, and watching the
	 * entity's chunk (or any player in range when `forceSpawn` is set) is added and sent the spawn
	 * sequence. The spawn packet goes first, so the later packets carrying the entity id reach a
	 * client that already has the entity.
	 */
	public void addViewer(final Object[] array) {
		final ServerPlayerEntity player = (ServerPlayerEntity)array[0];
		final boolean halted = AttributeFactory.isHalted();
		if (player == entity) {
			return;
		}
		if (isInRange(new Object[] { player })) {
			if (viewers.contains(player)) {
				return;
			}
			if (!shouldTrack(new Object[] { player }) && !entity.forceSpawn) {
				return;
			}
			viewers.add(player);
			final Streamable spawnPacket = createSpawnPacket(new Object[0]);
			player.connection.send(new Object[] { spawnPacket });
			if (!entity.getDataWatcher(new Object[0]).isEmpty(new Object[0])) {
				player.connection.send(new Object[] { new AttributePacket(entity.getId(new Object[0]), entity.getDataWatcher(new Object[0]), true) });
			}
			final CompoundTag nbtTag = entity.getNbtTag(new Object[0]);
			if (nbtTag != null) {
				player.connection.send(new Object[] { new ItemSlotPacket(entity.getId(new Object[0]), nbtTag) });
			}
			if (entity instanceof Entity4) {
				final Collection entries = ((Inventory2)((Entity4)entity).getAttributeMap(new Object[0])).getEntries(new Object[0]);
				if (!entries.isEmpty()) {
					player.connection.send(new Object[] { new AttributeListPacket(entity.getId(new Object[0]), entries) });
				}
			}
			// Resets last-sent motion to the current motion, so `tick` measures later velocity
			// changes from the state this new viewer was given.
			lastPosX = entity.motionX;
			lastPosY = entity.motionY;
			lastPosZ = entity.motionZ;
			// No separate velocity packet is sent when the spawn packet is a `SpawnMobPacket`.
			if (trackVelocity && !(spawnPacket instanceof SpawnMobPacket)) {
				player.connection.send(new Object[] { new EntityVelocityPacket(entity.getId(new Object[0]), entity.motionX, entity.motionY, entity.motionZ) });
			}
			if (entity.ridingEntity != null) {
				player.connection.send(new Object[] { new EntityAttachPacket(0, entity, entity.ridingEntity) });
			}
			if (entity instanceof Entity3 && ((Entity3)entity).getLeashHolder(new Object[0]) != null) {
				player.connection.send(new Object[] { new EntityAttachPacket(1, entity, ((Entity3)entity).getLeashHolder(new Object[0])) });
			}
			// Equipment is sent for slots 0 to 4, skipping empty slots.
			equipment: {
				if (entity instanceof Entity4) {
					for (int i = 0; i < 5; ++i) {
						final ItemStack slot = ((Entity4)entity).getEquipmentInSlot(new Object[] { i });
						if (halted) {
							break equipment;
						}
						if (slot != null) {
							player.connection.send(new Object[] { new IntShortPacket(entity.getId(new Object[0]), i, slot) });
						}
					}
				}
				if (entity instanceof Player2) {
					final Player2 context = (Player2)entity;
					if (context.isPlayerSleeping(new Object[0])) {
						player.connection.send(new Object[] { new PlayerSleepPacket(context, new GridPos(entity)) });
					}
				}
			}
			// Each active potion effect is sent as its own packet.
			if (entity instanceof Entity4) {
				for (final AttributeEntry attributeEntry : ((Entity4)entity).getActivePotionEffects(new Object[0])) {
					player.connection.send(new Object[] { new EntityDataPacket(entity.getId(new Object[0]), attributeEntry) });
					if (halted) {
						return;
					}
					if (halted) {
						break;
					}
				}
			}
			if (!halted) {
				return;
			}
		}
		// Reached when the player is out of range; a current viewer is dropped and sent a destroy.
		if (viewers.contains(player)) {
			viewers.remove(player);
			player.queueEntityDestroy(new Object[] { entity });
		}
	}

	/**
	 * A square test on X and Z only, using `lastX` and `lastZ` converted to blocks; Y is ignored.
	 * With `range` 64 and `lastX` 320 (block 10), a player at X 80 is 70 blocks off and out of
	 * range.
	 */
	public boolean isInRange(final Object[] array) {
		final ServerPlayerEntity player = (ServerPlayerEntity)array[0];
		final double offsetX = player.posX - lastX / 32;
		final double offsetZ = player.posZ - lastZ / 32;
		// a player is shown another player in sight (and as the spectator rules say); any other entity needs no sight
		// (its canSee is a mob's line of sight, which would drop a mob behind a block from the client)
		if (offsetX >= -range && offsetX <= range && offsetZ >= -range && offsetZ <= range && (!(entity instanceof ServerPlayerEntity) || entity.canSee(new Object[] { player }))) {
			return true;
		}
		return false;
	}

	/**
	 * Asks the player's world chunk tracker whether this player watches the entity's current
	 * chunk.
	 */
	private boolean shouldTrack(final Object[] array) {
		final ServerPlayerEntity player = (ServerPlayerEntity)array[0];
		return player.getServerWorld(new Object[0]).getChunkTracker().isWatching(new Object[] { player, entity.chunkX, entity.chunkZ });
	}

	/**
	 * Runs `addViewer` per list element, so each candidate is either added or, if out of range,
	 * removed.
	 */
	public void addViewers(final Object[] array) {
		final List list = (List)array[0];
		final boolean active = AttributeFactory.isActive();
		for (int i = 0; i < list.size(); ++i) {
			addViewer(new Object[] { (ServerPlayerEntity)list.get(i) });
			if (!active) {
				break;
			}
		}
	}

	/**
	 * Returns the first matching branch in order, so a type matched earlier wins over any later
	 * branch it also fits. An entity matching none of them throws `IllegalArgumentException`
	 * naming its class.
	 */
	private Streamable createSpawnPacket(final Object[] array) {
		final boolean active = AttributeFactory.isActive();
		if (entity.debugLogging) {
			EntityTracker.LOGGER.warn(decodeString(-9072, 24922));
		}
		if (entity instanceof ItemEntity) {
			return new EntityState(entity, 2, 1);
		}
		if (entity instanceof Player2) {
			return new SpawnPlayerPacket((Player2)entity);
		}
		if (entity instanceof AbstractMinecart) {
			return new EntityState(entity, 10, ((AbstractMinecart)entity).getType(new Object[0]).getId(new Object[0]));
		}
		if (entity instanceof Mob2) {
			return new EntityState(entity, 1);
		}
		if (entity instanceof Marker2) {
			// Records the head yaw at spawn time, so `tick`'s head-yaw check starts from this
			// value.
			lastHeadYaw = MathHelper.floorFloat(new Object[] { entity.getHeadYaw(new Object[0]) * 256.0f / 360.0f });
			return new SpawnMobPacket((Entity4)entity);
		}
		if (entity instanceof FishingBobber) {
			final Entity5 owner = ((FishingBobber)entity).owner;
			// The extra value is the owner's id, or the entity's own id when there is no owner.
			return new EntityState(entity, 90, (owner != null) ? owner.getId(new Object[0]) : entity.getId(new Object[0]));
		}
		if (entity instanceof EntityArrow) {
			final Entity5 shootingEntity = ((EntityArrow)entity).shootingEntity;
			return new EntityState(entity, 60, (shootingEntity != null) ? shootingEntity.getId(new Object[0]) : entity.getId(new Object[0]));
		}
		if (entity instanceof Projectile) {
			return new EntityState(entity, 61);
		}
		if (entity instanceof Arrow) {
			return new EntityState(entity, 73, ((Arrow)entity).getInGroundState(new Object[0]));
		}
		if (entity instanceof SegmentedWorm) {
			return new EntityState(entity, 75);
		}
		if (entity instanceof ChaseEntity) {
			return new EntityState(entity, 65);
		}
		if (entity instanceof TargetSeekingEntity) {
			return new EntityState(entity, 72);
		}
		if (entity instanceof Ocelot) {
			return new EntityState(entity, 76);
		}
		// The type number depends on the subtype, and the extra value is the target's id or 0.
		// Each acceleration component is scaled by 8000 and truncated to int, so `accelX` 0.1
		// becomes 800.
		if (entity instanceof HostileMob2) {
			final HostileMob2 hostileMob = (HostileMob2)entity;
			int n = 63;
			if (entity instanceof Cow) {
				n = 64;
				if (!active && entity instanceof GuardedEntity) {
					n = 66;
				}
			}
			else if (entity instanceof GuardedEntity) {
				n = 66;
			}
			EntityState entityState;
			if (hostileMob.target != null) {
				entityState = new EntityState(entity, n, ((HostileMob2)entity).target.getId(new Object[0]));
			}
			else {
				entityState = new EntityState(entity, n, 0);
			}
			entityState.setVelX(new Object[] { (int)(hostileMob.accelX * 8000.0) });
			entityState.setVelY(new Object[] { (int)(hostileMob.accelY * 8000.0) });
			entityState.setVelZ(new Object[] { (int)(hostileMob.accelZ * 8000.0) });
			return entityState;
		}
		if (entity instanceof ShatterProjectileEffect) {
			return new EntityState(entity, 62);
		}
		if (entity instanceof BossMob) {
			return new EntityState(entity, 50);
		}
		if (entity instanceof Boat) {
			return new EntityState(entity, 51);
		}
		if (entity instanceof Gear) {
			return new EntityState(entity, 70, Block3.getStateId(new Object[] { ((Gear)entity).getOptionSource(new Object[0]) }));
		}
		if (entity instanceof PlayerEntity2) {
			return new EntityState(entity, 78);
		}
		if (entity instanceof MapTracker) {
			return new WindowOpenPacket((MapTracker)entity);
		}
		if (entity instanceof ItemMeta) {
			final ItemMeta itemMeta = (ItemMeta)entity;
			// The data value is the facing id. The position is replaced by the grid position times
			// 32, so it lands on a block boundary; grid X 5 gives 160.
			final EntityState entityState2 = new EntityState(entity, 71, itemMeta.getFacing(new Object[0]).getId(new Object[0]));
			final GridPos gridPos = itemMeta.getGridPos(new Object[0]);
			entityState2.setPosX(new Object[] { MathHelper.floorFloat(new Object[] { (float)(gridPos.getX(new Object[0]) * 32) }) });
			entityState2.setPosY(new Object[] { MathHelper.floorFloat(new Object[] { (float)(gridPos.getY(new Object[0]) * 32) }) });
			entityState2.setPosZ(new Object[] { MathHelper.floorFloat(new Object[] { (float)(gridPos.getZ(new Object[0]) * 32) }) });
			return entityState2;
		}
		if (entity instanceof LeashKnot) {
			final LeashKnot leashKnot = (LeashKnot)entity;
			// Placed like the `ItemMeta` case, from its grid position times 32.
			final EntityState entityState3 = new EntityState(entity, 77);
			final GridPos gridPos2 = leashKnot.getGridPos(new Object[0]);
			entityState3.setPosX(new Object[] { MathHelper.floorFloat(new Object[] { (float)(gridPos2.getX(new Object[0]) * 32) }) });
			entityState3.setPosY(new Object[] { MathHelper.floorFloat(new Object[] { (float)(gridPos2.getY(new Object[0]) * 32) }) });
			entityState3.setPosZ(new Object[] { MathHelper.floorFloat(new Object[] { (float)(gridPos2.getZ(new Object[0]) * 32) }) });
			return entityState3;
		}
		if (entity instanceof ExperienceOrb) {
			return new TileState((ExperienceOrb)entity);
		}
		throw new IllegalArgumentException(decodeString(-9071, 22859) + entity.getClass() + "");
	}

	/**
	 * Same effect as `removeViewer`, but removes from the set before queuing the destroy.
	 */
	public void forgetViewer(final Object[] array) {
		final ServerPlayerEntity player = (ServerPlayerEntity)array[0];
		if (viewers.contains(player)) {
			viewers.remove(player);
			player.queueEntityDestroy(new Object[] { entity });
		}
	}

	// unpacks the encoded string table, one length-prefixed chunk at a time
	static {
		// Each chunk's length is read from the char after the previous chunk, and each chunk
		// becomes one interned table entry.
		final String[] decodeTable = new String[2];
		int count = 0;
		final String packed = "";
		final int packedLength = "".length();
		char chunkLength = '\u0016';
		int offset = -1;
		while (packedLength > 0) {
			++offset;
			final char[] charArray = packed.substring(offset, offset + chunkLength).toCharArray();
			int pos = 0;
			// a chunk of at most one char has its first char decoded before the length is checked
			boolean decodeFirst = charArray.length <= 1;
			while (decodeFirst || pos < charArray.length) {
				decodeFirst = false;
				int key;
				// Each char is XORed with 66 combined with a key that repeats with period 7 over
				// the char's position in the chunk.
				switch (pos % 7) {
					case 0: {
						key = 27;
						break;
					}
					case 1: {
						key = 60;
						break;
					}
					case 2: {
						key = 15;
						break;
					}
					case 3: {
						key = 1;
						break;
					}
					case 4: {
						key = 92;
						break;
					}
					case 5: {
						key = 82;
						break;
					}
					default: {
						key = 85;
						break;
					}
				}
				charArray[pos] = (char)(charArray[pos] ^ (66 ^ key));
				++pos;
			}
			decodeTable[count++] = new String(charArray).intern();
			offset += chunkLength;
			if (offset >= packedLength) {
				break;
			}
			chunkLength = packed.charAt(offset);
		}
		stringData = decodeTable;
		// The cache has one slot per table entry and starts empty.
		stringCache = new String[2];
		LOGGER = LogManager.getLogger();
	}

	// decrypts one entry of the string table on first use and caches it
	private static String decodeString(final int id, final int key) {
		// The table index comes from `id` XORed with a constant and masked to 16 bits.
		final int index = (id ^ 0xFFFFDC91) & 0xFFFF;
		// A null or empty entry yields an empty string and is not cached.
		if (stringData[index] == null || stringData[index].isEmpty()) {
			return "";
		}
		if (stringCache[index] == null) {
			final char[] charArray = stringData[index].toCharArray();
			int seed;
			// The seed is looked up from the low byte of the first char.
			switch (charArray[0] & 0xFF) {
				case 0: {
					seed = 156;
					break;
				}
				case 1: {
					seed = 24;
					break;
				}
				case 2: {
					seed = 98;
					break;
				}
				case 3: {
					seed = 152;
					break;
				}
				case 4: {
					seed = 146;
					break;
				}
				case 5: {
					seed = 155;
					break;
				}
				case 6: {
					seed = 180;
					break;
				}
				case 7: {
					seed = 42;
					break;
				}
				case 8: {
					seed = 63;
					break;
				}
				case 9: {
					seed = 1;
					break;
				}
				case 10: {
					seed = 184;
					break;
				}
				case 11: {
					seed = 161;
					break;
				}
				case 12: {
					seed = 201;
					break;
				}
				case 13: {
					seed = 128;
					break;
				}
				case 14: {
					seed = 33;
					break;
				}
				case 15: {
					seed = 0;
					break;
				}
				case 16: {
					seed = 95;
					break;
				}
				case 17: {
					seed = 103;
					break;
				}
				case 18: {
					seed = 169;
					break;
				}
				case 19: {
					seed = 211;
					break;
				}
				case 20: {
					seed = 49;
					break;
				}
				case 21: {
					seed = 218;
					break;
				}
				case 22: {
					seed = 229;
					break;
				}
				case 23: {
					seed = 26;
					break;
				}
				case 24: {
					seed = 200;
					break;
				}
				case 25: {
					seed = 153;
					break;
				}
				case 26: {
					seed = 67;
					break;
				}
				case 27: {
					seed = 77;
					break;
				}
				case 28: {
					seed = 160;
					break;
				}
				case 29: {
					seed = 83;
					break;
				}
				case 30: {
					seed = 54;
					break;
				}
				case 31: {
					seed = 202;
					break;
				}
				case 32: {
					seed = 177;
					break;
				}
				case 33: {
					seed = 29;
					break;
				}
				case 34: {
					seed = 115;
					break;
				}
				case 35: {
					seed = 133;
					break;
				}
				case 36: {
					seed = 217;
					break;
				}
				case 37: {
					seed = 32;
					break;
				}
				case 38: {
					seed = 203;
					break;
				}
				case 39: {
					seed = 139;
					break;
				}
				case 40: {
					seed = 58;
					break;
				}
				case 41: {
					seed = 81;
					break;
				}
				case 42: {
					seed = 92;
					break;
				}
				case 43: {
					seed = 136;
					break;
				}
				case 44: {
					seed = 219;
					break;
				}
				case 45: {
					seed = 135;
					break;
				}
				case 46: {
					seed = 118;
					break;
				}
				case 47: {
					seed = 147;
					break;
				}
				case 48: {
					seed = 113;
					break;
				}
				case 49: {
					seed = 132;
					break;
				}
				case 50: {
					seed = 110;
					break;
				}
				case 51: {
					seed = 119;
					break;
				}
				case 52: {
					seed = 222;
					break;
				}
				case 53: {
					seed = 86;
					break;
				}
				case 54: {
					seed = 145;
					break;
				}
				case 55: {
					seed = 190;
					break;
				}
				case 56: {
					seed = 207;
					break;
				}
				case 57: {
					seed = 182;
					break;
				}
				case 58: {
					seed = 62;
					break;
				}
				case 59: {
					seed = 175;
					break;
				}
				case 60: {
					seed = 43;
					break;
				}
				case 61: {
					seed = 10;
					break;
				}
				case 62: {
					seed = 102;
					break;
				}
				case 63: {
					seed = 25;
					break;
				}
				case 64: {
					seed = 9;
					break;
				}
				case 65: {
					seed = 44;
					break;
				}
				case 66: {
					seed = 99;
					break;
				}
				case 67: {
					seed = 8;
					break;
				}
				case 68: {
					seed = 234;
					break;
				}
				case 69: {
					seed = 186;
					break;
				}
				case 70: {
					seed = 30;
					break;
				}
				case 71: {
					seed = 22;
					break;
				}
				case 72: {
					seed = 157;
					break;
				}
				case 73: {
					seed = 69;
					break;
				}
				case 74: {
					seed = 231;
					break;
				}
				case 75: {
					seed = 48;
					break;
				}
				case 76: {
					seed = 195;
					break;
				}
				case 77: {
					seed = 35;
					break;
				}
				case 78: {
					seed = 241;
					break;
				}
				case 79: {
					seed = 150;
					break;
				}
				case 80: {
					seed = 91;
					break;
				}
				case 81: {
					seed = 236;
					break;
				}
				case 82: {
					seed = 230;
					break;
				}
				case 83: {
					seed = 55;
					break;
				}
				case 84: {
					seed = 88;
					break;
				}
				case 85: {
					seed = 223;
					break;
				}
				case 86: {
					seed = 163;
					break;
				}
				case 87: {
					seed = 20;
					break;
				}
				case 88: {
					seed = 154;
					break;
				}
				case 89: {
					seed = 239;
					break;
				}
				case 90: {
					seed = 227;
					break;
				}
				case 91: {
					seed = 65;
					break;
				}
				case 92: {
					seed = 252;
					break;
				}
				case 93: {
					seed = 51;
					break;
				}
				case 94: {
					seed = 174;
					break;
				}
				case 95: {
					seed = 168;
					break;
				}
				case 96: {
					seed = 68;
					break;
				}
				case 97: {
					seed = 221;
					break;
				}
				case 98: {
					seed = 19;
					break;
				}
				case 99: {
					seed = 149;
					break;
				}
				case 100: {
					seed = 238;
					break;
				}
				case 101: {
					seed = 5;
					break;
				}
				case 102: {
					seed = 114;
					break;
				}
				case 103: {
					seed = 15;
					break;
				}
				case 104: {
					seed = 116;
					break;
				}
				case 105: {
					seed = 59;
					break;
				}
				case 106: {
					seed = 242;
					break;
				}
				case 107: {
					seed = 123;
					break;
				}
				case 108: {
					seed = 13;
					break;
				}
				case 109: {
					seed = 247;
					break;
				}
				case 110: {
					seed = 193;
					break;
				}
				case 111: {
					seed = 31;
					break;
				}
				case 112: {
					seed = 12;
					break;
				}
				case 113: {
					seed = 61;
					break;
				}
				case 114: {
					seed = 178;
					break;
				}
				case 115: {
					seed = 60;
					break;
				}
				case 116: {
					seed = 172;
					break;
				}
				case 117: {
					seed = 37;
					break;
				}
				case 118: {
					seed = 84;
					break;
				}
				case 119: {
					seed = 96;
					break;
				}
				case 120: {
					seed = 188;
					break;
				}
				case 121: {
					seed = 142;
					break;
				}
				case 122: {
					seed = 144;
					break;
				}
				case 123: {
					seed = 57;
					break;
				}
				case 124: {
					seed = 111;
					break;
				}
				case 125: {
					seed = 23;
					break;
				}
				case 126: {
					seed = 109;
					break;
				}
				case 127: {
					seed = 243;
					break;
				}
				case 128: {
					seed = 71;
					break;
				}
				case 129: {
					seed = 82;
					break;
				}
				case 130: {
					seed = 255;
					break;
				}
				case 131: {
					seed = 220;
					break;
				}
				case 132: {
					seed = 56;
					break;
				}
				case 133: {
					seed = 254;
					break;
				}
				case 134: {
					seed = 164;
					break;
				}
				case 135: {
					seed = 244;
					break;
				}
				case 136: {
					seed = 52;
					break;
				}
				case 137: {
					seed = 50;
					break;
				}
				case 138: {
					seed = 64;
					break;
				}
				case 139: {
					seed = 74;
					break;
				}
				case 140: {
					seed = 199;
					break;
				}
				case 141: {
					seed = 112;
					break;
				}
				case 142: {
					seed = 198;
					break;
				}
				case 143: {
					seed = 125;
					break;
				}
				case 144: {
					seed = 117;
					break;
				}
				case 145: {
					seed = 129;
					break;
				}
				case 146: {
					seed = 130;
					break;
				}
				case 147: {
					seed = 196;
					break;
				}
				case 148: {
					seed = 165;
					break;
				}
				case 149: {
					seed = 140;
					break;
				}
				case 150: {
					seed = 53;
					break;
				}
				case 151: {
					seed = 75;
					break;
				}
				case 152: {
					seed = 16;
					break;
				}
				case 153: {
					seed = 131;
					break;
				}
				case 154: {
					seed = 148;
					break;
				}
				case 155: {
					seed = 143;
					break;
				}
				case 156: {
					seed = 28;
					break;
				}
				case 157: {
					seed = 70;
					break;
				}
				case 158: {
					seed = 126;
					break;
				}
				case 159: {
					seed = 14;
					break;
				}
				case 160: {
					seed = 151;
					break;
				}
				case 161: {
					seed = 225;
					break;
				}
				case 162: {
					seed = 122;
					break;
				}
				case 163: {
					seed = 253;
					break;
				}
				case 164: {
					seed = 191;
					break;
				}
				case 165: {
					seed = 170;
					break;
				}
				case 166: {
					seed = 34;
					break;
				}
				case 167: {
					seed = 18;
					break;
				}
				case 168: {
					seed = 106;
					break;
				}
				case 169: {
					seed = 78;
					break;
				}
				case 170: {
					seed = 73;
					break;
				}
				case 171: {
					seed = 232;
					break;
				}
				case 172: {
					seed = 176;
					break;
				}
				case 173: {
					seed = 192;
					break;
				}
				case 174: {
					seed = 127;
					break;
				}
				case 175: {
					seed = 167;
					break;
				}
				case 176: {
					seed = 36;
					break;
				}
				case 177: {
					seed = 100;
					break;
				}
				case 178: {
					seed = 159;
					break;
				}
				case 179: {
					seed = 4;
					break;
				}
				case 180: {
					seed = 6;
					break;
				}
				case 181: {
					seed = 40;
					break;
				}
				case 182: {
					seed = 204;
					break;
				}
				case 183: {
					seed = 3;
					break;
				}
				case 184: {
					seed = 210;
					break;
				}
				case 185: {
					seed = 11;
					break;
				}
				case 186: {
					seed = 250;
					break;
				}
				case 187: {
					seed = 197;
					break;
				}
				case 188: {
					seed = 233;
					break;
				}
				case 189: {
					seed = 245;
					break;
				}
				case 190: {
					seed = 90;
					break;
				}
				case 191: {
					seed = 27;
					break;
				}
				case 192: {
					seed = 104;
					break;
				}
				case 193: {
					seed = 173;
					break;
				}
				case 194: {
					seed = 120;
					break;
				}
				case 195: {
					seed = 235;
					break;
				}
				case 196: {
					seed = 185;
					break;
				}
				case 197: {
					seed = 251;
					break;
				}
				case 198: {
					seed = 66;
					break;
				}
				case 199: {
					seed = 21;
					break;
				}
				case 200: {
					seed = 41;
					break;
				}
				case 201: {
					seed = 166;
					break;
				}
				case 202: {
					seed = 94;
					break;
				}
				case 203: {
					seed = 138;
					break;
				}
				case 204: {
					seed = 46;
					break;
				}
				case 205: {
					seed = 224;
					break;
				}
				case 206: {
					seed = 45;
					break;
				}
				case 207: {
					seed = 87;
					break;
				}
				case 208: {
					seed = 105;
					break;
				}
				case 209: {
					seed = 179;
					break;
				}
				case 210: {
					seed = 134;
					break;
				}
				case 211: {
					seed = 206;
					break;
				}
				case 212: {
					seed = 209;
					break;
				}
				case 213: {
					seed = 248;
					break;
				}
				case 214: {
					seed = 189;
					break;
				}
				case 215: {
					seed = 194;
					break;
				}
				case 216: {
					seed = 79;
					break;
				}
				case 217: {
					seed = 39;
					break;
				}
				case 218: {
					seed = 76;
					break;
				}
				case 219: {
					seed = 214;
					break;
				}
				case 220: {
					seed = 226;
					break;
				}
				case 221: {
					seed = 212;
					break;
				}
				case 222: {
					seed = 72;
					break;
				}
				case 223: {
					seed = 228;
					break;
				}
				case 224: {
					seed = 121;
					break;
				}
				case 225: {
					seed = 240;
					break;
				}
				case 226: {
					seed = 137;
					break;
				}
				case 227: {
					seed = 213;
					break;
				}
				case 228: {
					seed = 246;
					break;
				}
				case 229: {
					seed = 47;
					break;
				}
				case 230: {
					seed = 205;
					break;
				}
				case 231: {
					seed = 38;
					break;
				}
				case 232: {
					seed = 162;
					break;
				}
				case 233: {
					seed = 80;
					break;
				}
				case 234: {
					seed = 89;
					break;
				}
				case 235: {
					seed = 101;
					break;
				}
				case 236: {
					seed = 124;
					break;
				}
				case 237: {
					seed = 237;
					break;
				}
				case 238: {
					seed = 108;
					break;
				}
				case 239: {
					seed = 2;
					break;
				}
				case 240: {
					seed = 249;
					break;
				}
				case 241: {
					seed = 107;
					break;
				}
				case 242: {
					seed = 7;
					break;
				}
				case 243: {
					seed = 183;
					break;
				}
				case 244: {
					seed = 97;
					break;
				}
				case 245: {
					seed = 181;
					break;
				}
				case 246: {
					seed = 208;
					break;
				}
				case 247: {
					seed = 17;
					break;
				}
				case 248: {
					seed = 215;
					break;
				}
				case 249: {
					seed = 216;
					break;
				}
				case 250: {
					seed = 158;
					break;
				}
				case 251: {
					seed = 187;
					break;
				}
				case 252: {
					seed = 171;
					break;
				}
				case 253: {
					seed = 141;
					break;
				}
				case 254: {
					seed = 93;
					break;
				}
				default: {
					seed = 85;
					break;
				}
			}
			// The two starting keys are the low and high bytes of `key` minus `seed`, wrapped into
			// 0..255. A low byte of 16 with seed 24 gives -8, which wraps to 248.
			int evenKey = (key & 0xFF) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((key & 0xFFFF) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate running keys. After each char, its key is
			// rotated right by 3 within 8 bits and XORed with the char just produced, so each char
			// depends on the earlier chars of the same parity.
			for (int i = 0; i < charArray.length; ++i) {
				if (i % 2 == 0) {
					charArray[i] = (char)(charArray[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
				}
				else {
					charArray[i] = (char)(charArray[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
				}
			}
			// Interned and stored, so later calls with the same `id` skip the loop and return this
			// string.
			stringCache[index] = new String(charArray).intern();
		}
		return stringCache[index];
	}
}
