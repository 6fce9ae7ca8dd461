/*
 * Keeps one player's server-side state in step with its client. Most methods change state, often
 * through the superclass, and then push a packet on connection, so connection has to be set before
 * they run. The constructor scatters the spawn point and lifts the player out of blocks. tick
 * drains queued entity removals and pending chunks and follows the camera entity, while syncStatus
 * resends health, food and experience when they differ from the last* caches, which other methods
 * reset to force a resend. Screens share openContainer and the windowId counter, with
 * playerContainer as the fallback, and text and number constants come through decodeString and
 * decodeInt.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.netty.buffer.Unpooled;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Adds the network side to Player2 and also acts as a CommandSender; the sender methods follow
 * sendMessage. Many overrides take their arguments packed in an Object[] and unpack them by
 * position with casts. A wrong type or order in the array fails with ClassCastException, a missing
 * entry with ArrayIndexOutOfBoundsException, and a null where a primitive is unboxed with
 * NullPointerException.
 */
public class ServerPlayerEntity extends Player2 implements Lifecycle2, CommandSender
{

    private static final Logger LOGGER;
    /**
     * Client language, replaced by updateClientSettings; the starting value comes from the string
     * table.
     */
    private String language = decodeString(24223, -6230);
    /**
     * Assigned by outside code after construction, since the constructor does not set it.
     * updatePosition and sendWorldBorder test it for null, while the other senders use it without
     * a check and would fail with NullPointerException if it were still unset.
     */
    public Handler connection;
    /**
     * Source of the view distance, the player list, the pvp and dedicated-server flags and the
     * minimum op level used across this class.
     */
    public final EngineFactory server;
    /**
     * Holds the game mode. The constructor points its player field back at this entity, and
     * isSpectator, onGameModeChanged, readEntityFromNBT and writeEntityToNBT read or set the mode
     * through it.
     */
    public final PlayerInteractionManager interactionManager;
    /**
     * Chunk positions waiting to be sent, filled by outside code. tick removes an entry only when
     * it is null or its chunk was sent, so positions outside the border or in unloaded chunks stay
     * queued for a later tick. A LinkedList makes removal through the iterator cheap.
     */
    public final List<ChunkPos> pendingChunks;
    /**
     * Ids of non-player entities the client should drop. queueEntityDestroy adds to it, tick
     * drains it in capped batches, and copyFrom carries the old player's queue over to the new
     * one.
     */
    private final List<Integer> entitiesToDestroy;
    /**
     * Per-player statistics that the player list creates for this entity. setObjectiveScore and
     * resetObjectiveScore write to it and send to the client whatever it marks dirty.
     */
    private final PlayerStats scoreboard;
    /**
     * Health plus absorption as last pushed to HEALTH objectives in syncStatus. Float.MIN_VALUE is
     * the smallest positive float, so the first comparison differs for a sum such as 20.0 and the
     * objectives get filled on the first call.
     */
    private float lastHealthPlusFood;
    /**
     * Health last sent to the client. The start value -1.0E8 is far below a real health, so the
     * next syncStatus sends an update; resetHealthCache sets the same value, and dimension changes
     * and copyFrom use -1 for the same purpose.
     */
    private float lastHealth;
    private int lastFoodLevel;
    /**
     * Whether saturation was exactly zero at the last send. Only a switch between zero and
     * non-zero triggers a resend; a drop from one non-zero value to another does not.
     */
    private boolean lastSaturationZero;
    /**
     * Experience level last sent. Setting it to -1 makes syncStatus send an ExperiencePacket on
     * its next call; experience changes, dimension changes and copyFrom rely on this.
     */
    private int lastExperienceLevel;
    /**
     * Goes down by one per tick with no floor. While it is above zero, damageWithPvpCheck refuses
     * damage except out-of-world damage and the bypass case. The start value comes from the number
     * table.
     */
    private int pvpCooldown;
    /**
     * Main arm from the client settings, set by updateClientSettings and returned by getMainArm.
     */
    private Arm skinSettings;
    private boolean chatFiltering;
    /**
     * Last activity time, starting at System.currentTimeMillis at construction;
     * updateLastActiveTime moves it and getLastActiveTime reads it.
     */
    private long lastActionTime;
    /**
     * Entity whose view the player follows; null stands for the player itself, as getCameraEntity
     * resolves it.
     */
    private Entity2 cameraEntity;
    /**
     * Records the fights behind the death text that refreshVisibility announces; refreshVisibility
     * resets it afterwards.
     */
    private final CombatTracker combatTracker = new CombatTracker(this);
    /**
     * Id of the last opened window, cycling through 1..100 in nextWindowId. It is copied into each
     * opened container so close and slot packets carry the same id.
     */
    private int windowId;
    /**
     * While true, reset skips slot packets and syncInventoryIfClosed skips the cursor packet.
     */
    public boolean inventoryOpen;
    public int screenHandlerSyncId;
    /**
     * Set by handleClientStatus when the player in dimension 1 asks for dimension 1 and is taken
     * out of the world.
     */
    public boolean seenCredits;
    /**
     * Segments of the encoded strings built by the static initializer, 20 slots, addressed by
     * decodeString.
     */
    private static final String[] ENCRYPTED_STRINGS;
    /**
     * Cache with the same slots as ENCRYPTED_STRINGS; a null slot means it has not been decoded
     * yet.
     */
    private static final String[] DECODED_STRINGS;
    /**
     * Encoded longs built by the static initializer; decodeInt XORs one with its seed.
     */
    private static final long[] ENCODED_INTS;
    /**
     * Cache of decoded ints with the same slots as ENCODED_INTS; a null slot means not computed
     * yet.
     */
    private static final Integer[] DECODED_INTS;

    // String and integer constants are stored encrypted and decoded here and on first use
    static {
        // getBytes with a charset name declares UnsupportedEncodingException, so the whole
        // initializer sits in this try.
        try {
            // Receives the decoded segments of both data strings. It has 20 slots to match
            // DECODED_STRINGS, so a 21st segment would throw ArrayIndexOutOfBoundsException.
            final String[] strings = new String[20];
            int stringCount = 0;
            String data = "";
            int dataLength = data.length();
            // Length of the first segment; '\b' is 8. Later lengths are read from the data itself.
            char partLength = '\b';
            int index = -1;
            // Key for the first data string; the second string switches to 111.
            int key = 59;
            boolean secondPart = false;
            // Splits the data into segments, each preceded by a char giving its length, except the
            // first, whose length is set above. index starts at -1 so that the ++index lands on
            // the first segment's first char, and later on the char just after each length char.
            while (dataLength > 0) {
                ++index;
                final char[] chars = data.substring(index, index + partLength).toCharArray();
                int pos = 0;
                do {
                    int mask;
                    // The mask repeats every 7 positions within the segment, and each char is
                    // XORed with key ^ mask. With key 59, position 7 gives 7 % 7 = 0, mask 67, and
                    // an XOR by 59 ^ 67 = 120; position 6 falls to the default mask 1.
                    switch (pos % 7) {
                        case 0: {
                            mask = 67;
                            break;
                        }
                        case 1: {
                            mask = 43;
                            break;
                        }
                        case 2: {
                            mask = 74;
                            break;
                        }
                        case 3: {
                            mask = 43;
                            break;
                        }
                        case 4: {
                            mask = 17;
                            break;
                        }
                        case 5: {
                            mask = 73;
                            break;
                        }
                        default: {
                            mask = 1;
                            break;
                        }
                    }
                    chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                    ++pos;
                } while (pos < chars.length);
                // Interned, so equal segments share one instance.
                strings[stringCount++] = new String(chars).intern();
                // Steps past the segment. If data remains, the char there gives the next segment's
                // length, and the ++index at the top of the loop then skips that char.
                if ((index += partLength) < dataLength) {
                    partLength = data.charAt(index);
                    continue;
                }
                // At the end of the first string, the second is processed once with its own first
                // length and key, and the loop then stops.
                if (secondPart) {
                    break;
                }
                secondPart = true;
                data = "";
                dataLength = data.length();
                partLength = '\u0011';
                index = -1;
                key = 111;
            }
            // Each value takes eight chars of the long data, read as bytes and XORed with this
            // key; there are 5 slots.
            final long longKey = 1301187981738122264L;
            final long[] longs = new long[5];
            int longCount = 0;
            String longData = "";
            int longDataLength = longData.length();
            int offset = 0;
            boolean secondLongPart = false;
            while (longDataLength > 0) {
                final int start = offset;
                offset += 8;
                final byte[] bytes = longData.substring(start, offset).getBytes("");
                // Byte 0 becomes the top 8 bits and byte 7 the lowest. The & 0xffL stops sign
                // extension, so a byte of -1 contributes 0xFF rather than a run of ones.
                final long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                longs[longCount++] = value ^ longKey;
                // When the end of a string is reached, the loop switches once to the second string
                // from offset 0, then stops.
                if (offset >= longDataLength) {
                    if (secondLongPart) {
                        break;
                    }
                    secondLongPart = true;
                    longData = "";
                    longDataLength = longData.length();
                    offset = 0;
                }
            }
            // The static finals are assigned only after both loops finish inside the try. If
            // anything fails, the class initialization fails with ExceptionInInitializerError
            // instead of leaving the tables half set.
            ENCRYPTED_STRINGS = strings;
            DECODED_STRINGS = new String[20];
            ENCODED_INTS = longs;
            DECODED_INTS = new Integer[5];
            LOGGER = LogManager.getLogger();
        }
        catch (UnsupportedEncodingException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    /**
     * Builds the player for a world and a profile, links the interaction manager back to it, picks
     * a spawn position and moves there. server and scoreboard are final and assigned inside the
     * try, so a constructor that returns normally has set both.
     */
    public ServerPlayerEntity(final EngineFactory server, final EntitySpawner world, final UserProfile profile, final PlayerInteractionManager interactionManager) 
    {
        super(world, profile);
        this.pendingChunks = Lists.<ChunkPos>newLinkedList();
        this.entitiesToDestroy = Lists.<Integer>newLinkedList();
        this.lastHealthPlusFood = Float.MIN_VALUE;
        this.lastHealth = -1.0E8F;
        // Start values for the food and experience caches and for the pvp cooldown come from the
        // number table.
        this.lastFoodLevel = decodeInt(4033, 4659851264582759679L);
        this.lastSaturationZero = true;
        this.lastExperienceLevel = decodeInt(1708, 8350566193692491153L);
        this.pvpCooldown = decodeInt(15127, 4338478945832697903L);
        this.chatFiltering = true;
        this.lastActionTime = System.currentTimeMillis();
        this.cameraEntity = null;
        // Sets the manager's back link to this player; tick and isSpectator call into the manager
        // later.
        interactionManager.player = this;
        this.interactionManager = interactionManager;
        GridPos spawnPos = world.getSpawnPosition(new Object[0]);
        try {
            // The spawn point is scattered unless the world is hardcore or the world data's mode
            // is ADVENTURE. In those cases the player starts on the world spawn itself, possibly
            // lifted by the loop below.
            if (!world.levelInfo.isHardcore(new Object[0]) && world.getWorldData(new Object[0]).getGameMode(new Object[0]) != GameModes.GameMode.ADVENTURE) {
                // The radius is view distance minus 6, but at least 5: view distance 10 gives 5,
                // and 16 gives 10.
                int radius = Math.max(5, server.getViewDistance(new Object[0]) - 6);
                final SmoothAnimator border = world.getWorldBorder(new Object[0]);
                final double spawnX = spawnPos.getX(new Object[0]);
                final double spawnZ = spawnPos.getZ(new Object[0]);
                // Shrinks the radius to the whole-block distance from the spawn to the world
                // border. Radius 10 with the edge 3.7 blocks away gives 3. A distance of 1 or less
                // sets radius 1, which keeps the nextInt bound radius * 2 at 2 or more.
                final double edgeDistance = border.distanceToEdge(new Object[] { spawnX, spawnZ });
                final int flooredDistance = MathHelper2.floor(new Object[] { edgeDistance });
                if (flooredDistance < radius) {
                    radius = flooredDistance;
                }
                if (flooredDistance <= 1) {
                    radius = 1;
                }
                // Each offset is a draw minus radius, so draws 0..2r-1 map to -r..r-1; with r = 3,
                // draws 0 and 5 give offsets -3 and 2.
                final int offsetX = RandomSource.nextInt(radius * 2) - radius;
                final int offsetZ = RandomSource.nextInt(radius * 2) - radius;
                final GridPos shifted = spawnPos.addInts(new Object[] { offsetX, 0, offsetZ });
                // findSafeSpawn adjusts the shifted position, and its result is wrapped in a new
                // GridPos.
                spawnPos = new GridPos(world.findSafeSpawn(new Object[] { shifted }));
            }
            this.server = server;
            this.scoreboard = server.getPlayerList(new Object[0]).createScoreboard(new Object[] { this });
            // Fall distance is cleared before the player is placed on the spawn with yaw and pitch
            // 0.
            this.fallDistance = 0.0f;
            this.moveToBlockPosAndAngles(new Object[] { spawnPos, 0.0f, 0.0f });
            // Raises the player one block at a time while its box collides, stopping once posY
            // reaches 255 or more. A spawn at y 64 that stays blocked for two steps ends at y 66.
            while (!world.getCollisions(new Object[] { this, this.getBoundingBox(new Object[0]) }).isEmpty()) {
                if (this.posY < 255.0) {
                    this.setPosition(new Object[] { this.posX, this.posY + 1.0, this.posZ });
                    continue;
                }
                break;
            }
        }
        catch (CrashException ex) {
            // passThrough returns the exception itself, so this rethrows it unchanged.
            throw passThrough(ex);
        }
    }
    
    @Override
    public void readEntityFromNBT(final Object[] args) {
        final CompoundTag tag = (CompoundTag)args[0];
        super.readEntityFromNBT(new Object[] { tag });
        // The mode changes only when the tag holds the key named below (with type argument 99);
        // otherwise the manager keeps its current mode.
        if (tag.hasTag(new Object[] { decodeString(24203, -7535), 99 })) {
            // A server-wide override wins over the saved value: the settings' default mode
            // replaces whatever the tag holds.
            if (EngineFactory.getSettings(new Object[0]).isGameModeOverridden(new Object[0])) {
                this.interactionManager.setGameType(new Object[] { EngineFactory.getSettings(new Object[0]).getDefaultGameMode(new Object[0]) });
            }
            else {
                // The saved int is turned into a mode through GameMode.byId.
                this.interactionManager.setGameType(new Object[] { GameModes.GameMode.byId(new Object[] { tag.getInt(new Object[] { decodeString(24203, -7535) }) }) });
            }
        }
    }
    
    @Override
    public void writeEntityToNBT(final Object[] args) {
        final CompoundTag tag = (CompoundTag)args[0];
        super.writeEntityToNBT(new Object[] { tag });
        // Writes the current game type id under a key from the string table, after the superclass
        // has written its own fields.
        tag.putInt(new Object[] { decodeString(24206, -29826), this.interactionManager.getGameType(new Object[0]).getId(new Object[0]) });
    }
    
    @Override
    public void onExperienceChanged(final Object[] args) {
        final int levels = (int)args[0];
        super.onExperienceChanged(new Object[] { levels });
        // -1 differs from a normal level, so the next syncStatus sends a fresh ExperiencePacket.
        this.lastExperienceLevel = -1;
    }
    
    @Override
    public void onExperienceReset(final Object[] args) {
        final int levels = (int)args[0];
        super.onExperienceReset(new Object[] { levels });
        // Forces the same experience resend as onExperienceChanged.
        this.lastExperienceLevel = -1;
    }
    
    public void syncCurrentScreen(final Object[] args) {
        // Starts the open container again with this player as its listener; the args are not read.
        this.openContainer.start(new Object[] { this });
    }
    
    @Override
    public void onEnterCombat(final Object[] args) {
        super.onEnterCombat(new Object[0]);
        // Tells this player's client that combat began, with the event built from the combat
        // tracker; onEndCombat sends END_COMBAT the same way.
        this.connection.send(new Object[] { new CombatEvent(this.getCombatTracker(new Object[0]), CombatEvent.Event.ENTER_COMBAT) });
    }
    
    @Override
    public void onEndCombat(final Object[] args) {
        super.onEndCombat(new Object[0]);
        this.connection.send(new Object[] { new CombatEvent(this.getCombatTracker(new Object[0]), CombatEvent.Event.END_COMBAT) });
    }
    
    @Override
    public void tick(final Object[] args) {
        // The interaction manager advances first, before the cooldown, screen and packet work of
        // this tick.
        this.interactionManager.tick(new Object[0]);
        try {
            // hurtTime counts down to 0 here and stays there.
            --this.pvpCooldown;
            if (this.hurtTime > 0) {
                --this.hurtTime;
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        try {
            this.openContainer.update(new Object[0]);
            // On the server side, a container that no longer allows this player is closed, which
            // sends the close packet, and the player's own container is put back.
            if (!this.world.isRemote && !this.openContainer.isAllowedToOpen(new Object[] { this })) {
                this.closeScreen(new Object[0]);
                this.openContainer = this.playerContainer;
            }
        }
        catch (CrashException ex2) {
            throw passThrough(ex2);
        }
        while (!this.entitiesToDestroy.isEmpty()) {
            // Each packet holds at most the cap from the number table. With a cap of n, 2n + 1
            // queued ids go out as three packets, the last holding one id. Ids are removed as they
            // are copied, so the outer loop ends once the queue is empty.
            final int[] ids = new int[Math.min(this.entitiesToDestroy.size(), decodeInt(28296, 6263773704537265591L))];
            int count = 0;
            final Iterator<Integer> iterator = this.entitiesToDestroy.iterator();
            while (iterator.hasNext() && count < ids.length) {
                ids[count++] = iterator.next();
                iterator.remove();
            }
            this.connection.send(new Object[] { new IntArrayPacket(ids) });
        }
        // Sends at most 10 chunks per tick. Null positions are dropped, and a position leaves the
        // queue only when its chunk is inside the border and loaded; otherwise it waits for a
        // later tick.
        if (!this.pendingChunks.isEmpty()) {
            final List<ChunkContext> chunks = Lists.newArrayList();
            final Iterator<ChunkPos> chunkIterator = this.pendingChunks.iterator();
            final List<BlockEntity> blockEntities = Lists.newArrayList();
            while (chunkIterator.hasNext() && chunks.size() < 10) {
                final ChunkPos chunkPos = chunkIterator.next();
                if (chunkPos != null) {
                    // The border test uses the chunk's corner block: chunk (3, -2) is tested at
                    // block (48, 0, -32).
                    if (this.world.isInBorder(new Object[] { new GridPos(chunkPos.x << 4, 0, chunkPos.z << 4) })) {
                        final ChunkContext chunk = this.world.getChunk(new Object[] { chunkPos.x, chunkPos.z });
                        if (chunk.isLoaded(new Object[0])) {
                            chunks.add(chunk);
                            final EntitySpawner serverWorld = (EntitySpawner)this.world;
                            // Block entities are gathered from the chunk's whole column: chunk x 3
                            // spans x 48 to 64, and y runs from 0 to 256.
                            final int minX = chunkPos.x * 16;
                            final int minZ = chunkPos.z * 16;
                            final int maxX = chunkPos.x * 16 + 16;
                            final int maxZ = chunkPos.z * 16 + 16;
                            final Object[] bounds = { minX, 0, minZ, maxX, 256, maxZ };
                            blockEntities.addAll(serverWorld.collectInBounds(bounds));
                            chunkIterator.remove();
                        }
                    }
                }
                else {
                    chunkIterator.remove();
                }
            }
            try {
                if (!chunks.isEmpty()) {
                    // A single chunk goes in a ChunkDataPacket with a true flag and a number from
                    // the table; two or more share one PaletteCodec packet.
                    if (chunks.size() == 1) {
                        this.connection.send(new Object[] { new ChunkDataPacket(chunks.get(0), true, decodeInt(13020, 3071306900242008544L)) });
                    }
                    else {
                        this.connection.send(new Object[] { new PaletteCodec(chunks) });
                    }
                    // Block entity updates follow the chunk data in the same tick, and then the
                    // broadcaster's updateWatcherPosition is called for each chunk that was sent.
                    for (final BlockEntity blockEntity : blockEntities) {
                        this.sendBlockEntityUpdate(new Object[] { blockEntity });
                    }
                    for (final ChunkContext chunk : chunks) {
                        this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).updateWatcherPosition(new Object[] { this, chunk });
                    }
                }
            }
            catch (CrashException ex3) {
                throw passThrough(ex3);
            }
        }
        // Camera follow: a camera entity that can no longer be collided with is dropped back to
        // the player itself. Otherwise the player is moved to the camera's position and angles,
        // the player list tells the others, and sneaking ends the spectating.
        final Entity2 camera = this.getCameraEntity(new Object[0]);
        try {
            if (camera != this) {
                if (!camera.canBeCollidedWith(new Object[0])) {
                    this.setCameraEntity(new Object[] { this });
                }
                else {
                    this.setPositionAndAngles(new Object[] { camera.posX, camera.posY, camera.posZ, camera.yaw, camera.pitch });
                    this.server.getPlayerList(new Object[0]).sendPacketToOthers(new Object[] { this });
                    if (this.isSneaking(new Object[0])) {
                        this.setCameraEntity(new Object[] { this });
                    }
                }
            }
        }
        catch (CrashException ex4) {
            throw passThrough(ex4);
        }
    }
    
    /**
     * Runs the superclass tick, then sends the client the status values that changed since the
     * last call. Any throwable from inside, including the CrashExceptions rethrown by the inner
     * blocks, is wrapped in a new CrashException whose report gets a section filled by
     * addCrashInfo.
     */
    public void syncStatus(final Object[] args) {
        try {
            super.tick(new Object[0]);
            // For each non-null stack whose item reports isEnabled, the item is cast to NoOpAction
            // and may produce a packet; a null result sends nothing. An enabled item of another
            // type would throw ClassCastException here.
            for (int i = 0; i < this.inventory.getSize(new Object[0]); ++i) {
                final ItemStack stack = this.inventory.getStack(new Object[] { i });
                if (stack == null || !stack.getItem(new Object[0]).isEnabled(new Object[0])) {
                    continue;
                }
                final NoOpAction mapItem = (NoOpAction)stack.getItem(new Object[0]);
                final Streamable packet = mapItem.createBlockEntity(new Object[] { stack, this.world, this });
                if (packet != null) {
                    this.connection.send(new Object[] { packet });
                }
            }
            try {
                // Resends health, food and saturation when health or the food level changed, or
                // when saturation crossed to or from zero. A drop from 3.0 to 2.5 sends nothing by
                // itself, while a drop from 0.5 to 0.0 does.
                if (this.getHealth(new Object[0]) != this.lastHealth || this.lastFoodLevel != this.getFoodStats(new Object[0]).getFoodLevel(new Object[0]) || this.getFoodStats(new Object[0]).getSaturationLevel(new Object[0]) == 0.0f != this.lastSaturationZero) {
                    this.connection.send(new Object[] { new UpdateStatsPacket(this.getHealth(new Object[0]), this.getFoodStats(new Object[0]).getFoodLevel(new Object[0]), this.getFoodStats(new Object[0]).getSaturationLevel(new Object[0])) });
                    // The caches are updated only after the packet is sent, from fresh reads.
                    this.lastHealth = this.getHealth(new Object[0]);
                    this.lastFoodLevel = this.getFoodStats(new Object[0]).getFoodLevel(new Object[0]);
                    this.lastSaturationZero = (this.getFoodStats(new Object[0]).getSaturationLevel(new Object[0]) == 0.0f);
                }
            }
            catch (CrashException ex) {
                throw passThrough(ex);
            }
            try {
                // When health plus absorption changes, for example to 20 + 4 = 24, the new sum is
                // cached and setRecipients is called, with a list holding just this player, on
                // this player's score in every HEALTH objective.
                if (this.getHealth(new Object[0]) + this.getAbsorptionAmount(new Object[0]) != this.lastHealthPlusFood) {
                    this.lastHealthPlusFood = this.getHealth(new Object[0]) + this.getAbsorptionAmount(new Object[0]);
                    for (final ScoreValue objective : this.getWorldScoreboard(new Object[0]).getScores(new Object[] { ScoreRenderType.HEALTH })) {
                        this.getWorldScoreboard(new Object[0]).getScore(new Object[] { this.getName(new Object[0]), objective }).setRecipients(new Object[] { Arrays.asList(new Player2[] { this }) });
                    }
                }
            }
            catch (CrashException ex2) {
                throw passThrough(ex2);
            }
            try {
                // Only a change of level triggers this; a change in progress within the same level
                // sends nothing.
                if (this.experienceLevel != this.lastExperienceLevel) {
                    this.lastExperienceLevel = this.experienceLevel;
                    this.connection.send(new Object[] { new ExperiencePacket(this.experienceProgress, this.experienceLevel) });
                }
            }
            catch (CrashException ex3) {
                throw passThrough(ex3);
            }
            try {
                // The operators bind as (tickCount % 20) * 5, which is zero exactly when tickCount
                // is a multiple of 20: 40 passes and 45 does not. The check also needs the stats
                // to hold no entry for ACHIEVEMENTS.
                if (this.tickCount % 20 * 5 == 0 && !this.getScoreboard(new Object[0]).containsKey(new Object[] { SoundRegistry.ACHIEVEMENTS })) {
                    this.checkAchievements(new Object[0]);
                }
            }
            catch (CrashException ex4) {
                throw passThrough(ex4);
            }
        }
        catch (Throwable t) {
            // The report description and the section name come from the string table.
            final String description = decodeString(24193, -12844);
            final ErrorReport report = ErrorReport.create(new Object[] { t, description });
            final String category = decodeString(24194, 16615);
            final ReportSection section = report.addSection(new Object[] { category });
            this.addCrashInfo(new Object[] { section });
            throw new CrashException(report);
        }
    }
    
    /**
     * Adds the name of the biome under the player's x and z to the explored set kept in the stats
     * under ACHIEVEMENTS. It gives that statistic 1 once the set covers Biome2.ALL_BIOMES by name.
     */
    protected void checkAchievements(final Object[] args) {
        final String biomeName = this.world.getBiome(new Object[] { new GridPos(MathHelper2.floor(new Object[] { this.posX }), 0, MathHelper2.floor(new Object[] { this.posZ })) }).name;
        // A missing set is created through put, and the code takes put's return value as the set
        // to fill.
        JsonStringSet explored = (JsonStringSet)this.getScoreboard(new Object[0]).get(new Object[] { SoundRegistry.ACHIEVEMENTS });
        if (explored == null) {
            explored = (JsonStringSet)this.getScoreboard(new Object[0]).put(new Object[] { SoundRegistry.ACHIEVEMENTS, new JsonStringSet() });
        }
        explored.add(biomeName);
        try {
            // Requires the marker for ACHIEVEMENTS and at least as many names as there are biomes.
            // The size test only rules out sets too small to match; the name match below decides.
            if (this.getScoreboard(new Object[0]).hasMarker(new Object[] { SoundRegistry.ACHIEVEMENTS }) && explored.size() >= Biome2.ALL_BIOMES.size()) {
                // Removes every biome named in the explored set from a copy of all biomes. With
                // biomes A, B and C, the names {A, C, X} pass the size test but leave {B}, so
                // nothing is awarded, while {A, B, C} empties the copy.
                final Set<Biome2> remaining = Sets.newHashSet((Iterable<? extends Biome2>)Biome2.ALL_BIOMES);
                for (final String name : explored) {
                    final Iterator<Biome2> biomeIterator = remaining.iterator();
                    while (biomeIterator.hasNext()) {
                        final Biome2 biome = biomeIterator.next();
                        if (biome.name.equals(name)) {
                            biomeIterator.remove();
                        }
                    }
                    // Stops scanning names as soon as the copy is empty.
                    if (remaining.isEmpty()) {
                        break;
                    }
                }
                if (remaining.isEmpty()) {
                    this.setObjectiveScore(new Object[] { SoundRegistry.ACHIEVEMENTS, 1 });
                }
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    /**
     * Handles this player's death. It announces the combat text according to team visibility, may
     * clear the inventory, resets scores, credits the killer and records death statistics.
     */
    @Override
    public void refreshVisibility(final Object[] args) {
        final DamageSource damageSource = (DamageSource)args[0];
        // Whether the announcement happens depends on a game rule whose name comes from the string
        // table.
        if (this.world.getGameRules(new Object[0]).getBoolean(new Object[] { decodeString(24222, -20805) })) {
            final Team team = this.getTeam(new Object[0]);
            try {
                // No team, or ALWAYS visibility, sends the text through addTeamVisibility.
                // HIDE_FOR_OTHER_TEAMS uses setTeamVisibility and HIDE_FOR_OWN_TEAM uses
                // removeTeamVisibility, both with this player, and any other visibility value
                // sends nothing.
                if (team != null && team.getVisibility(new Object[0]) != Team.Visibility.ALWAYS) {
                    if (team.getVisibility(new Object[0]) == Team.Visibility.HIDE_FOR_OTHER_TEAMS) {
                        this.server.getPlayerList(new Object[0]).setTeamVisibility(new Object[] { this, this.getCombatTracker(new Object[0]).getFormatted(new Object[0]) });
                    }
                    else if (team.getVisibility(new Object[0]) == Team.Visibility.HIDE_FOR_OWN_TEAM) {
                        this.server.getPlayerList(new Object[0]).removeTeamVisibility(new Object[] { this, this.getCombatTracker(new Object[0]).getFormatted(new Object[0]) });
                    }
                }
                else {
                    this.server.getPlayerList(new Object[0]).addTeamVisibility(new Object[] { this.getCombatTracker(new Object[0]).getFormatted(new Object[0]) });
                }
            }
            catch (CrashException ex) {
                throw passThrough(ex);
            }
        }
        try {
            // A second game rule, when false, resets the inventory.
            if (!this.world.getGameRules(new Object[0]).getBoolean(new Object[] { decodeString(24199, -4713) })) {
                this.inventory.reset(new Object[0]);
            }
        }
        catch (CrashException ex2) {
            throw passThrough(ex2);
        }
        // Resets this player's score in each objective of the world scoreboard with criteria ALL.
        for (final ScoreValue objective : this.world.getScoreboard(new Object[0]).getScores(new Object[] { ScoreRenderType.ALL })) {
            this.getWorldScoreboard(new Object[0]).getScore(new Object[] { this.getName(new Object[0]), objective }).reset(new Object[0]);
        }
        // The revenge target gets the credit. Its registry entry, looked up by name, supplies a
        // statistic for this player, and the target is told of the kill; without an entry, only
        // the kill notice happens.
        final LivingEntity attacker = this.getRevengeTarget(new Object[0]);
        if (attacker != null) {
            final StringUtil.Entry entry = StringUtil.REGISTRY.get(StringUtil.getName(new Object[] { attacker }));
            try {
                if (entry != null) {
                    this.setObjectiveScore(new Object[] { entry.soundEvent, 1 });
                }
            }
            catch (CrashException ex3) {
                throw passThrough(ex3);
            }
            attacker.onKillEntity(new Object[] { this });
        }
        // The combat tracker is reset last because the announcement above reads its formatted
        // text.
        this.setObjectiveScore(new Object[] { SoundRegistry.DEATHS, 1 });
        this.resetObjectiveScore(new Object[] { SoundRegistry.TIME_SINCE_DEATH });
        this.getCombatTracker(new Object[0]).reset(new Object[0]);
    }
    
    @Override
    public boolean damageWithPvpCheck(final Object[] args) {
        final DamageSource damageSource = (DamageSource)args[0];
        final float amount = (float)args[1];
        try {
            // Immune sources are refused before any pvp logic runs.
            if (this.isImmune(new Object[] { damageSource })) {
                return false;
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        // The cooldown bypass needs a dedicated server, pvp on, and a damage type equal to a name
        // from the string table.
        final boolean bypassesCooldown = this.server.isDedicatedServer(new Object[0]) && this.isPvpEnabled(new Object[0]) && decodeString(24221, -32354).equals(damageSource.damageType);
        try {
            // While pvpCooldown is above zero, damage is refused unless it bypasses or its source
            // is DamageSource.OUT_OF_WORLD, which is compared by reference.
            if (!bypassesCooldown && this.pvpCooldown > 0 && damageSource != DamageSource.OUT_OF_WORLD) {
                return false;
            }
        }
        catch (CrashException ex3) {
            throw passThrough(ex3);
        }
        // For entity damage, a player attacker, or an arrow whose shooter is a player, has to pass
        // canAttack. With server pvp off, canAttack returns false, so an arrow from another player
        // does no damage.
        if (damageSource instanceof EntityDamageSource) {
            final Entity2 source = damageSource.getSource(new Object[0]);
            if (source instanceof Player2 && !this.canAttack(new Object[] { (Player2)source })) {
                return false;
            }
            if (source instanceof EntityArrow) {
                final EntityArrow arrow = (EntityArrow)source;
                if (arrow.shootingEntity instanceof Player2 && !this.canAttack(new Object[] { (Player2)arrow.shootingEntity })) {
                    return false;
                }
            }
        }
        return super.damageWithPvpCheck(new Object[] { damageSource, amount });
    }
    
    @Override
    public boolean canAttack(final Object[] args) {
        final Player2 other = (Player2)args[0];
        // Server-wide pvp off refuses before the superclass check runs.
        if (!this.isPvpEnabled(new Object[0])) {
            return false;
        }
        return super.canAttack(new Object[] { other });
    }
    
    private boolean isPvpEnabled(final Object[] args) {
        return this.server.isPvpEnabled(new Object[0]);
    }
    
    /**
     * Handles a move toward the dimension in args[0], choosing one of three cases from the current
     * and target dimension.
     */
    @Override
    public void handleClientStatus(final Object[] args) {
        int dimension = (int)args[0];
        // In dimension 1 and asking for 1: the player is taken out of the world, seenCredits is
        // set and Abilities2Packet(4, 0) is sent. There is no dimension change, and the caches are
        // left as they are.
        if (this.dimension == 1 && dimension == 1) {
            this.setObjectiveScore(new Object[] { SoundRegistry.ENTER_END, 1 });
            this.world.removeEntity(new Object[] { this });
            this.seenCredits = true;
            this.connection.send(new Object[] { new Abilities2Packet(4, 0.0f) });
        }
        else {
            // From 0 to 1: records a statistic and, when the target world has a spawn point, sends
            // that position with zero angles before the change.
            if (this.dimension == 0 && dimension == 1) {
                this.setObjectiveScore(new Object[] { SoundRegistry.ENTER_END_START, 1 });
                final BlockPos spawn = this.server.getWorld(new Object[] { dimension }).getSpawnPoint();
                try {
                    if (spawn != null) {
                        final double spawnX = spawn.getX(new Object[0]);
                        final double spawnY = spawn.getY(new Object[0]);
                        final double spawnZ = spawn.getZ(new Object[0]);
                        this.connection.sendPositionAndRotation(new Object[] { spawnX, spawnY, spawnZ, 0.0f, 0.0f });
                    }
                }
                catch (CrashException ex) {
                    throw passThrough(ex);
                }
                dimension = 1;
            }
            else {
                // Other pairs, such as 1 to 0, record a different statistic and change dimension
                // directly.
                this.setObjectiveScore(new Object[] { SoundRegistry.ENTER_END_ADVANCEMENT, 1 });
            }
            // After the change the caches drop to -1, so syncStatus resends experience, health and
            // food.
            this.server.getPlayerList(new Object[0]).changeDimension(new Object[] { this, dimension });
            this.lastExperienceLevel = -1;
            this.lastHealth = -1.0f;
            this.lastFoodLevel = -1;
        }
    }
    
    @Override
    public boolean canSee(final Object[] args) {
        final ServerPlayerEntity viewer = (ServerPlayerEntity)args[0];
        // A spectating viewer sees this player only when it is not viewing through another entity.
        // A spectating player is hidden from viewers who are not spectators, and other pairs defer
        // to the superclass.
        if (viewer.isSpectator(new Object[0])) {
            return this.getCameraEntity(new Object[0]) == this;
        }
        try {
            if (this.isSpectator(new Object[0])) {
                return false;
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        return super.canSee(new Object[] { viewer });
    }
    
    /**
     * Sends a block entity's update packet when both the entity and its packet are non-null; tick
     * calls it for the block entities of the chunks it sent.
     */
    private void sendBlockEntityUpdate(final Object[] args) {
        final BlockEntity blockEntity = (BlockEntity)args[0];
        if (blockEntity != null) {
            final Packet packet = blockEntity.getUpdatePacket(new Object[0]);
            try {
                if (packet != null) {
                    this.connection.send(new Object[] { packet });
                }
            }
            catch (CrashException ex) {
                throw passThrough(ex);
            }
        }
    }
    
    @Override
    public void onCollectItem(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        final int count = (int)args[1];
        super.onCollectItem(new Object[] { entity, count });
        // Runs the open container's update after the superclass pickup, so the changed slots are
        // handled in the same call.
        this.openContainer.update(new Object[0]);
    }
    
    @Override
    public SleepResult trySleep(final Object[] args) {
        final GridPos bedPos = (GridPos)args[0];
        final SleepResult result = super.trySleep(new Object[] { bedPos });
        if (result == SleepResult.OK) {
            // Only a successful sleep creates the packet. It is passed to the broadcaster's
            // setChunkPriority with this player, then this client gets its position first and the
            // packet after.
            final PlayerSleepPacket packet = new PlayerSleepPacket(this, bedPos);
            this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).setChunkPriority(new Object[] { this, packet });
            this.connection.sendPositionAndRotation(new Object[] { this.posX, this.posY, this.posZ, this.yaw, this.pitch });
            this.connection.send(new Object[] { packet });
        }
        return result;
    }
    
    @Override
    public void updatePosition(final Object[] args) {
        final boolean immediately = (boolean)args[0];
        final boolean updateWorld = (boolean)args[1];
        final boolean setSpawn = (boolean)args[2];
        // While still sleeping, watchers get status 2 before the superclass changes the state.
        if (this.isSleeping(new Object[0])) {
            this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).notifyChunkChange(new Object[] { this, new EntityStatusPacket(this, 2) });
        }
        super.updatePosition(new Object[] { immediately, updateWorld, setSpawn });
        // connection may still be unset when this runs, so the position send is skipped in that
        // case.
        if (this.connection != null) {
            this.connection.sendPositionAndRotation(new Object[] { this.posX, this.posY, this.posZ, this.yaw, this.pitch });
        }
    }
    
    @Override
    public void setRidingEntity(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        final Entity2 previous = this.ridingEntity;
        super.setRidingEntity(new Object[] { entity });
        // Only a real change sends anything: an attach packet of type 0 with the mount as it
        // stands after the superclass ran, then the position. Passing the current mount again
        // sends nothing.
        if (entity != previous) {
            this.connection.send(new Object[] { new EntityAttachPacket(0, this, this.ridingEntity) });
            this.connection.sendPositionAndRotation(new Object[] { this.posX, this.posY, this.posZ, this.yaw, this.pitch });
        }
    }
    
    /**
     * Left empty, so calls to this hook through the superclass do nothing here. updateBlockBelow
     * calls the superclass version directly with the block it picks.
     */
    @Override
    protected void onPlayerMove(final Object[] args) {
        final double distance = (double)args[0];
        final boolean onGround = (boolean)args[1];
        final Block block = (Block)args[2];
        final GridPos pos = (GridPos)args[3];
    }
    
    public void updateBlockBelow(final Object[] args) {
        final double distance = (double)args[0];
        final boolean onGround = (boolean)args[1];
        final int blockX = MathHelper2.floor(new Object[] { this.posX });
        // Looks 0.2 below the feet: at y 65.0 the block is at floor(64.8) = 64.
        final int blockY = MathHelper2.floor(new Object[] { this.posY - 0.20000000298023224 });
        final int blockZ = MathHelper2.floor(new Object[] { this.posZ });
        GridPos pos = new GridPos(blockX, blockY, blockZ);
        Block block = this.world.getBlockState(new Object[] { pos }).getBlock(new Object[0]);
        // If that block is air, a ConnectingBlock, ConnectingBlock3 or GateBlock one lower is used
        // instead. With air at 64 and a GateBlock at 63, the GateBlock and position 63 are passed
        // on.
        if (block.getMaterial(new Object[0]) == Material.AIR) {
            final Block blockBelow = this.world.getBlockState(new Object[] { pos.down(new Object[0]) }).getBlock(new Object[0]);
            try {
                if (blockBelow instanceof ConnectingBlock || blockBelow instanceof ConnectingBlock3 || blockBelow instanceof GateBlock) {
                    pos = pos.down(new Object[0]);
                    block = this.world.getBlockState(new Object[] { pos }).getBlock(new Object[0]);
                }
            }
            catch (CrashException ex) {
                throw passThrough(ex);
            }
        }
        super.onPlayerMove(new Object[] { distance, onGround, block, pos });
    }
    
    @Override
    public void onRecipeBookUpdate(final Object[] args) {
        final RecipeBook recipeBook = (RecipeBook)args[0];
        // Applies the book to this player before its recipes are sent.
        recipeBook.apply(new Object[] { this });
        this.connection.send(new Object[] { new RecipeBookPacket(recipeBook.getRecipes(new Object[0])) });
    }
    
    private void nextWindowId(final Object[] args) {
        // Cycles through 1..100: 57 becomes 58, 100 becomes 1, and the initial 0 becomes 1.
        this.windowId = this.windowId % 100 + 1;
    }
    
    @Override
    public void openScreen(final Object[] args) {
        final ScreenProvider provider = (ScreenProvider)args[0];
        // Order matters: a new id, the open packet, then the menu is created, tagged with that id
        // and started, so the client has the window before the container starts with this
        // listener.
        this.nextWindowId(new Object[0]);
        this.connection.send(new Object[] { new OpenWindowPacket(this.windowId, provider.getGuiId(new Object[0]), provider.getTitle(new Object[0])) });
        this.openContainer = provider.createMenu(new Object[] { this.inventory, this });
        this.openContainer.windowId = this.windowId;
        this.openContainer.start(new Object[] { this });
    }
    
    @Override
    public void handleInteraction(final Object[] args) {
        final Inventory container = (Inventory)args[0];
        try {
            // Closes any other screen first, so that one container is open at a time.
            if (this.openContainer != this.playerContainer) {
                this.closeScreen(new Object[0]);
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        if (container instanceof Element2) {
            final Element2 lockable = (Element2)container;
            // A lockable container that canSend, whose lock does not open for this player
            // (isPacketBlocked false), refuses a player who is not spectating. The client gets a
            // message naming the container and a Region at the player's position, and no window
            // opens.
            if (lockable.canSend(new Object[0]) && !this.isPacketBlocked(new Object[] { lockable.getPacket(new Object[0]) }) && !this.isSpectator(new Object[0])) {
                this.connection.send(new Object[] { new ItemSlotPacket2(new Message(decodeString(24201, 506), container.getName(new Object[0])), (byte)2) });
                this.connection.send(new Object[] { new Region(decodeString(24198, 4021), this.posX, this.posY, this.posZ, 1.0f, 1.0f) });
                return;
            }
        }
        this.nextWindowId(new Object[0]);
        // Screen providers supply their own GUI id and menu. Other inventories use an id from the
        // string table and a plain InventoryContainer, and both packets carry the name and size.
        if (container instanceof ScreenProvider) {
            this.connection.send(new Object[] { new OpenWindowPacket(this.windowId, ((ScreenProvider)container).getGuiId(new Object[0]), container.getName(new Object[0]), container.getSize(new Object[0])) });
            this.openContainer = ((ScreenProvider)container).createMenu(new Object[] { this.inventory, this });
        }
        else {
            this.connection.send(new Object[] { new OpenWindowPacket(this.windowId, decodeString(24200, -2130), container.getName(new Object[0]), container.getSize(new Object[0])) });
            this.openContainer = new InventoryContainer(this.inventory, container, this);
        }
        this.openContainer.windowId = this.windowId;
        this.openContainer.start(new Object[] { this });
    }
    
    @Override
    public void openMerchant(final Object[] args) {
        final GraphListener merchant = (GraphListener)args[0];
        this.nextWindowId(new Object[0]);
        (this.openContainer = new InventoryMenu(this.inventory, merchant, this.world)).windowId = this.windowId;
        this.openContainer.start(new Object[] { this });
        final Inventory merchantInventory = ((InventoryMenu)this.openContainer).getInventory(new Object[0]);
        final Component title = merchant.createCursor(new Object[0]);
        this.connection.send(new Object[] { new OpenWindowPacket(this.windowId, decodeString(24205, 30921), title, merchantInventory.getSize(new Object[0])) });
        final Edge recipes = merchant.createEdge(new Object[] { this });
        // When the merchant offers recipes, they follow in a custom payload whose buffer starts
        // with the window id; a null result sends no payload.
        if (recipes != null) {
            final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            buffer.writeInt(this.windowId);
            recipes.writeTo(new Object[] { buffer });
            this.connection.send(new Object[] { new CustomPayloadPacket(decodeString(24207, -27785), buffer) });
        }
    }
    
    @Override
    public void openHorseScreen(final Object[] args) {
        final CreatureEntity horse = (CreatureEntity)args[0];
        final Inventory horseInventory = (Inventory)args[1];
        try {
            if (this.openContainer != this.playerContainer) {
                this.closeScreen(new Object[0]);
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        this.nextWindowId(new Object[0]);
        // The open packet also carries the horse's entity id.
        this.connection.send(new Object[] { new OpenWindowPacket(this.windowId, decodeString(24220, 25577), horseInventory.getName(new Object[0]), horseInventory.getSize(new Object[0]), horse.getId(new Object[0])) });
        this.openContainer = new HorseInventoryContainer(this.inventory, horseInventory, horse, this);
        this.openContainer.windowId = this.windowId;
        this.openContainer.start(new Object[] { this });
    }
    
    @Override
    public void handleResourcePackStatus(final Object[] args) {
        final Material item = ((ItemStack)args[0]).getItem(new Object[0]);
        try {
            // Only an ELYTRA stack triggers a custom payload, named from the string table, with an
            // empty buffer; other items send nothing.
            if (item == Items2.ELYTRA) {
                this.connection.send(new Object[] { new CustomPayloadPacket(decodeString(24204, -3850), new PacketBuffer(Unpooled.buffer())) });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    @Override
    public void reset(final Object[] args) {
        final Container3 container = (Container3)args[0];
        final int slot = (int)args[1];
        final ItemStack stack = (ItemStack)args[2];
        try {
            // Slot updates are skipped for ChatMessage slots and while inventoryOpen is true; the
            // rest go out as a slot packet with the window id.
            if (container.getSlotAt(new Object[] { slot }) instanceof ChatMessage) {
                return;
            }
            if (this.inventoryOpen) {
                return;
            }
            this.connection.send(new Object[] { new SlotPacket3(container.windowId, slot, stack) });
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    public void sendInventory(final Object[] args) {
        final Container3 container = (Container3)args[0];
        this.sendInventoryItems(new Object[] { container, container.getItems(new Object[0]) });
    }
    
    @Override
    public void sendInventoryItems(final Object[] args) {
        final Container3 container = (Container3)args[0];
        final List items = (List)args[1];
        // Sends the full item list, then the cursor stack with window -1 and slot -1, the pair
        // this class uses for the held cursor.
        this.connection.send(new Object[] { new WindowItemsPacket(container.windowId, items) });
        this.connection.send(new Object[] { new SlotPacket3(-1, -1, this.inventory.getCursorStack(new Object[0])) });
    }
    
    @Override
    public void updateSlot(final Object[] args) {
        final Container3 container = (Container3)args[0];
        final int property = (int)args[1];
        final int value = (int)args[2];
        // Sends one numeric property of the window, not an item.
        this.connection.send(new Object[] { new ScreenSlotPacket(container.windowId, property, value) });
    }
    
    @Override
    public void updateProperty(final Object[] args) {
        final Container3 container = (Container3)args[0];
        final Inventory source = (Inventory)args[1];
        // Sends one packet per field of the source, with index i as the property id; a source with
        // zero fields sends nothing.
        for (int i = 0; i < source.getFieldCount(new Object[0]); ++i) {
            this.connection.send(new Object[] { new ScreenSlotPacket(container.windowId, i, source.getField(new Object[] { i })) });
        }
    }
    
    @Override
    public void closeScreen(final Object[] args) {
        // The close packet uses the current container's id, read before closeCurrentScreen swaps
        // in the player's own container.
        this.connection.send(new Object[] { new ByteValuePacket(this.openContainer.windowId) });
        this.closeCurrentScreen(new Object[0]);
    }
    
    public void syncInventoryIfClosed(final Object[] args) {
        try {
            if (!this.inventoryOpen) {
                this.connection.send(new Object[] { new SlotPacket3(-1, -1, this.inventory.getCursorStack(new Object[0])) });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    public void closeCurrentScreen(final Object[] args) {
        // The container is told to close for this player before playerContainer replaces it; no
        // packet is sent here.
        this.openContainer.close(new Object[] { this });
        this.openContainer = this.playerContainer;
    }
    
    /**
     * Stores movement input while riding; when not riding, nothing changes.
     */
    public void setViewAngles(final Object[] args) {
        final float strafe = (float)args[0];
        final float forward = (float)args[1];
        final boolean jumping = (boolean)args[2];
        final boolean sneaking = (boolean)args[3];
        if (this.ridingEntity == null) {
            return;
        }
        try {
            // Each axis is taken only within [-1, 1]. A strafe of 1.5 keeps the old value while
            // forward may still update; jumping and sneaking are set without a range check.
            if (strafe >= -1.0f && strafe <= 1.0f) {
                this.moveStrafing = strafe;
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        try {
            if (forward >= -1.0f && forward <= 1.0f) {
                this.moveForward = forward;
            }
        }
        catch (CrashException ex2) {
            throw passThrough(ex2);
        }
        this.isJumping = jumping;
        this.setSneaking(new Object[] { sneaking });
    }
    
    @Override
    public void setObjectiveScore(final Object[] args) {
        final Statistic stat = (Statistic)args[0];
        final int amount = (int)args[1];
        // A null statistic is ignored. Otherwise the stats record the amount, each world objective
        // with the statistic's criteria gets setScore(amount) for this player, and dirty stats are
        // sent to the client.
        if (stat == null) {
            return;
        }
        this.scoreboard.addObjective(new Object[] { this, stat, amount });
        try {
            for (final ScoreValue objective : this.getWorldScoreboard(new Object[0]).getScores(new Object[] { stat.getCriteria(new Object[0]) })) {
                this.getWorldScoreboard(new Object[0]).getScore(new Object[] { this.getName(new Object[0]), objective }).setScore(new Object[] { amount });
            }
            if (this.scoreboard.isDirty(new Object[0])) {
                this.scoreboard.sendDirtyTo(new Object[] { this });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    @Override
    public void resetObjectiveScore(final Object[] args) {
        final Statistic stat = (Statistic)args[0];
        if (stat == null) {
            return;
        }
        // Works like setObjectiveScore in reverse: the stats remove the statistic and matching
        // objectives call resetScore(0).
        this.scoreboard.removeObjective(new Object[] { this, stat, 0 });
        try {
            for (final ScoreValue objective : this.getWorldScoreboard(new Object[0]).getScores(new Object[] { stat.getCriteria(new Object[0]) })) {
                this.getWorldScoreboard(new Object[0]).getScore(new Object[] { this.getName(new Object[0]), objective }).resetScore(new Object[] { 0 });
            }
            if (this.scoreboard.isDirty(new Object[0])) {
                this.scoreboard.sendDirtyTo(new Object[] { this });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    public void performRespawnReset(final Object[] args) {
        try {
            // A rider is mounted onto this player again, and a sleeping player wakes through
            // updatePosition(true, false, false).
            if (this.riddenByEntity != null) {
                this.riddenByEntity.setRidingEntity(new Object[] { this });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        try {
            if (this.sleeping) {
                this.updatePosition(new Object[] { true, false, false });
            }
        }
        catch (CrashException ex2) {
            throw passThrough(ex2);
        }
    }
    
    public void resetHealthCache(final Object[] args) {
        // The next syncStatus sees a different health and so sends health, food and saturation
        // together.
        this.lastHealth = -1.0E8f;
    }
    
    @Override
    public void sendSystemMessage(final Object[] args) {
        final Text2 message = (Text2)args[0];
        this.connection.send(new Object[] { new ItemSlotPacket2(message) });
    }
    
    @Override
    protected void onPlayerDied(final Object[] args) {
        // Status 9 goes to this client before the superclass runs.
        this.connection.send(new Object[] { new EntityStatusPacket(this, 9) });
        super.onPlayerDied(new Object[0]);
    }
    
    @Override
    public void onItemUseFinished(final Object[] args) {
        final ItemStack stack = (ItemStack)args[0];
        final int useCount = (int)args[1];
        super.onItemUseFinished(new Object[] { stack, useCount });
        try {
            // After the superclass runs, a null stack or item, or an animation other than EAT,
            // ends here; eating broadcasts status 3 to watchers.
            if (stack == null || stack.getItem(new Object[0]) == null) {
                return;
            }
            if (stack.getItem(new Object[0]).getUseAnimation(stack) != ArmorPose.EAT) {
                return;
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).notifyChunkChange(new Object[] { this, new EntityStatusPacket(this, 3) });
    }
    
    @Override
    public void copyFrom(final Object[] args) {
        final Player2 oldPlayer = (Player2)args[0];
        final boolean keepEverything = (boolean)args[1];
        super.copyFrom(new Object[] { oldPlayer, keepEverything });
        // The caches are reset to force a full resend, and the old player's removal queue is kept.
        // The cast throws ClassCastException if oldPlayer is not a ServerPlayerEntity.
        this.lastExperienceLevel = -1;
        this.lastHealth = -1.0f;
        this.lastFoodLevel = -1;
        this.entitiesToDestroy.addAll(((ServerPlayerEntity)oldPlayer).entitiesToDestroy);
    }
    
    @Override
    protected void onStatusEffectApplied(final Object[] args) {
        final PotionEffect effect = (PotionEffect)args[0];
        super.onStatusEffectApplied(new Object[] { effect });
        // An applied or updated effect sends an EntityDataPacket for this entity; a removal sends
        // RemoveEffectPacket.
        this.connection.send(new Object[] { new EntityDataPacket(this.getId(new Object[0]), effect) });
    }
    
    @Override
    protected void onStatusEffectUpdated(final Object[] args) {
        final PotionEffect effect = (PotionEffect)args[0];
        final boolean reapply = (boolean)args[1];
        super.onStatusEffectUpdated(new Object[] { effect, reapply });
        this.connection.send(new Object[] { new EntityDataPacket(this.getId(new Object[0]), effect) });
    }
    
    @Override
    protected void onStatusEffectRemoved(final Object[] args) {
        final PotionEffect effect = (PotionEffect)args[0];
        super.onStatusEffectRemoved(new Object[] { effect });
        this.connection.send(new Object[] { new RemoveEffectPacket(this.getId(new Object[0]), effect) });
    }
    
    @Override
    public void sendPositionUpdate(final Object[] args) {
        final double x = (double)args[0];
        final double y = (double)args[1];
        final double z = (double)args[2];
        // Moves the client to the given point with the player's current yaw and pitch.
        this.connection.sendPositionAndRotation(new Object[] { x, y, z, this.yaw, this.pitch });
    }
    
    @Override
    public void onMountEntity(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        // Broadcasts status 4 about the given entity; onDismountEntity sends 5.
        this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).notifyChunkChange(new Object[] { this, new EntityStatusPacket(entity, 4) });
    }
    
    @Override
    public void onDismountEntity(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).notifyChunkChange(new Object[] { this, new EntityStatusPacket(entity, 5) });
    }
    
    @Override
    public void sendWorldBorder(final Object[] args) {
        try {
            // Sends the ability flags and refreshes the spectator state; both are skipped while
            // connection is unset.
            if (this.connection != null) {
                this.connection.send(new Object[] { new FlagsPacket(this.abilities) });
                this.updateSpectatorState(new Object[0]);
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    public EntitySpawner getServerWorld(final Object[] args) {
        return (EntitySpawner)this.world;
    }
    
    @Override
    public void onGameModeChanged(final Object[] args) {
        final GameModes.GameMode gameMode = (GameModes.GameMode)args[0];
        // Sets the mode and tells the client with Abilities2Packet(3, id). A spectator is
        // dismounted and other modes get the camera back on the player; then the abilities are
        // sent, and stopRiding runs in every mode.
        this.interactionManager.setGameType(new Object[] { gameMode });
        try {
            this.connection.send(new Object[] { new Abilities2Packet(3, gameMode.getId(new Object[0])) });
            if (gameMode == GameModes.GameMode.SPECTATOR) {
                this.setRidingEntity(new Object[] { null });
            }
            else {
                this.setCameraEntity(new Object[] { this });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        this.sendWorldBorder(new Object[0]);
        this.stopRiding(new Object[0]);
    }
    
    @Override
    public boolean isSpectator(final Object[] args) {
        try {
            // Reads the manager's mode, so it follows onGameModeChanged and readEntityFromNBT at
            // once.
            return this.interactionManager.getGameType(new Object[0]) == GameModes.GameMode.SPECTATOR;
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    @Override
    public void sendMessage(final Object[] args) {
        final Component message = (Component)args[0];
        this.connection.send(new Object[] { new ItemSlotPacket2(message) });
    }
    
    // as a command sender: where it stands, its world, itself, and that it sees the commands' answers
    @Override
    public Component toComponent(final Object[] args) {
        return this.getDisplayName(new Object[0]);
    }

    @Override
    public Vec32 getPositionVector(final Object[] args) {
        return new Vec32(this.posX, this.posY, this.posZ);
    }

    @Override
    public World2 getWorld(final Object[] args) {
        return this.world;
    }

    @Override
    public Entity2 getEntity(final Object[] args) {
        return this;
    }

    @Override
    public boolean canUse(final Object[] args) {
        return true;
    }

    // {stat, count}: a player keeps no count of what its commands changed
    @Override
    public void onBlockEdit(final Object[] args) {
    }

    @Override
    public boolean hasPermission(final Object[] args) {
        final int level = (int)args[0];
        final String command = (String)args[1];
        // One command from the string table is allowed when the server is not dedicated; four more
        // are allowed for any player, whatever the level.
        if (decodeString(24202, 32304).equals(command) && !this.server.isDedicatedServer(new Object[0])) {
            return true;
        }
        try {
            if (decodeString(24192, -4544).equals(command)) {
                return true;
            }
            if (decodeString(24195, 10562).equals(command)) {
                return true;
            }
            if (decodeString(24196, -9018).equals(command)) {
                return true;
            }
            if (decodeString(24197, 11324).equals(command)) {
                return true;
            }
            // Beyond those, only players the player list lets bypass the whitelist get a level
            // check: their profile entry's level, or the server's minimum op level when there is
            // no entry, has to reach the level asked. An entry at level 2 asked for 3 is refused,
            // and all other players are refused.
            if (this.server.getPlayerList(new Object[0]).canBypassWhitelist(new Object[] { this.getGameProfile(new Object[0]) })) {
                final ProfileEntry entry = (ProfileEntry)this.server.getPlayerList(new Object[0]).getProfileCache(new Object[0]).findByProfile(new Object[] { this.getGameProfile(new Object[0]) });
                try {
                    if (entry != null) {
                        return entry.getPermissionLevel(new Object[0]) >= level;
                    }
                }
                catch (CrashException ex) {
                    throw passThrough(ex);
                }
                return this.server.getMinimumOpLevel(new Object[0]) >= level;
            }
            return false;
        }
        catch (CrashException ex2) {
            throw passThrough(ex2);
        }
    }
    
    public String getServerVersionName(final Object[] args) {
        String address = this.connection.getChannel(new Object[0]).toString();
        address = address.substring(address.indexOf("") + 1);
        address = address.substring(0, address.indexOf(""));
        return address;
    }
    
    public void updateClientSettings(final Object[] args) {
        final ClientSettings settings = (ClientSettings)args[0];
        this.language = settings.getLanguage(new Object[0]);
        this.skinSettings = settings.getMainArm(new Object[0]);
        this.chatFiltering = settings.isTextFilteringEnabled(new Object[0]);
        // Skin parts go to data watcher slot 10 as a byte, keeping only the low 8 bits.
        this.getDataWatcher(new Object[0]).updateObject(new Object[] { 10, (byte)settings.getSkinParts(new Object[0]) });
    }
    
    public Arm getMainArm(final Object[] args) {
        return this.skinSettings;
    }
    
    public void sendTitleText(final Object[] args) {
        final String first = (String)args[0];
        final String second = (String)args[1];
        this.connection.send(new Object[] { new ArmorDescriptor(first, second) });
    }
    
    @Override
    public GridPos getBlockPosCenter(final Object[] args) {
        // Uses a point half a block above the feet.
        return new GridPos(this.posX, this.posY + 0.5, this.posZ);
    }
    
    public void updateLastActiveTime(final Object[] args) {
        // Takes EngineFactory.getSystemTime, while the constructor's start value comes from
        // System.currentTimeMillis.
        this.lastActionTime = EngineFactory.getSystemTime(new Object[0]);
    }
    
    public PlayerStats getScoreboard(final Object[] args) {
        return this.scoreboard;
    }
    
    public void queueEntityDestroy(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        try {
            // Players are removed on the client at once in their own packet; other entities wait
            // in the queue for tick's batches.
            if (entity instanceof Player2) {
                this.connection.send(new Object[] { new IntArrayPacket(entity.getId(new Object[0])) });
            }
            else {
                this.entitiesToDestroy.add(entity.getId(new Object[0]));
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    @Override
    protected void updateSpectatorState(final Object[] args) {
        try {
            // Spectators are dismounted and marked as sneaking, and other modes get the superclass
            // handling; the broadcaster is updated in both cases.
            if (this.isSpectator(new Object[0])) {
                this.stopRiding(new Object[0]);
                this.setSneaking(new Object[] { true });
            }
            else {
                super.updateSpectatorState(new Object[0]);
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        this.getServerWorld(new Object[0]).getBroadcaster(new Object[0]).update(new Object[] { this });
    }
    
    // {lock code}: true when the lock opens for this player (no code, or the held stack is named with it)
    public boolean isPacketBlocked(final Object[] args) {
        final String code = (String)args[0];
        if (code == null || code.isEmpty()) {
            return true;
        }
        final ItemStack held = this.getCurrentItem(new Object[0]);
        // A held stack opens the lock only when it has a custom name equal to the code.
        return held != null && held.hasCustomName() && code.equals(held.getDisplayName());
    }

    public CombatTracker getCombatTracker(final Object[] args) {
        return this.combatTracker;
    }

    // the team the player is on in the world's scoreboard (teams the server makes are Teams), or null
    public Team getTeam(final Object... args) {
        final DisplayName team = this.getWorldScoreboard(new Object[0]).getDisplay(new Object[] { this.getName(new Object[0]) });
        return team instanceof Team ? (Team)team : null;
    }

    // a statistic the item code counts once
    @Override
    public void playSound(final SoundEvent sound) {
        this.playSoundAtPitch(sound, 1);
    }

    // a statistic the item code counts, by the amount given; only registered statistics are kept
    @Override
    public void playSoundAtPitch(final SoundEvent sound, final int index) {
        if (sound instanceof Statistic) {
            this.setObjectiveScore(new Object[] { sound, index });
        }
    }

    // the held stack is used up: its slot is emptied
    @Override
    public void openBlockEntity() {
        this.inventory.setStack(new Object[] { this.inventory.currentItem, null });
    }

    public void destroyCurrentItem(final Object[] args) {
        this.openBlockEntity();
    }

    // whether the player may change blocks (an adventure player may not)
    public boolean canEditWorld(final Object[] args) {
        return this.abilities.allowEdit;
    }

    // {block}: whether breaking it drops it: a block that needs a tool drops only to a held stack that harvests it
    public boolean canHarvestBlock(final Object[] args) {
        final Block block = (Block)args[0];
        if (!block.getMaterial().getNeedsTool(new Object[0])) {
            return true;
        }
        final ItemStack held = this.getCurrentItem(new Object[0]);
        return held != null && held.canHarvest(block);
    }

    public Entity2 getCameraEntity(final Object[] args) {
        try {
            if (this.cameraEntity == null) {
                return this;
            }
            return this.cameraEntity;
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    public void setCameraEntity(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        final Entity2 previous = this.getCameraEntity(new Object[0]);
        // Null means the player itself. Only a real change sends a CameraPacket and moves the
        // client to the camera's position.
        this.cameraEntity = ((entity == null) ? this : entity);
        try {
            if (previous != this.cameraEntity) {
                this.connection.send(new Object[] { new CameraPacket(this.cameraEntity) });
                this.sendPositionUpdate(new Object[] { this.cameraEntity.posX, this.cameraEntity.posY, this.cameraEntity.posZ });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    @Override
    public void onSpectateEntity(final Object[] args) {
        final Entity2 entity = (Entity2)args[0];
        try {
            // Spectators switch their camera to the entity; other modes use the superclass
            // behavior.
            if (this.interactionManager.getGameType(new Object[0]) == GameModes.GameMode.SPECTATOR) {
                this.setCameraEntity(new Object[] { entity });
            }
            else {
                super.onSpectateEntity(new Object[] { entity });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
    }
    
    public long getLastActiveTime(final Object[] args) {
        return this.lastActionTime;
    }
    
    public Text2 getDeathMessage(final Object[] args) {
        return null;
    }
    
    /**
     * Casts a ray of the given length from the eye along the view. The start is the eye point at
     * partial ticks 1, and the direction is fromAngles(second, first), so second acts as pitch and
     * first as yaw. A direction of (0, 0, 1) with distance 5 puts the end 5 blocks along z.
     */
    public HitResult raycastAlongView(final Object[] args) {
        final double distance = (double)args[0];
        final float first = (float)args[1];
        final float prevFirst = (float)args[2];
        final float second = (float)args[3];
        final float prevSecond = (float)args[4];
        // a player on the server has no frame between ticks: it is where its last tick left it
        final float cameraPitch = 1.0f;
        final Vec32 start = this.getDirectionVector(new Object[] { cameraPitch });
        final Vec32 direction = this.lerpRotation(new Object[] { cameraPitch, first, prevFirst, second, prevSecond });
        final double offsetX = direction.x * distance;
        final double offsetY = direction.y * distance;
        final double offsetZ = direction.z * distance;
        final Vec32 end = start.add(new Object[] { offsetX, offsetY, offsetZ });
        return this.world.raycast(new Object[] { start, end, false, false, true });
    }
    
    public Vec32 lerpRotation(final Object[] args) {
        final float partialTicks = (float)args[0];
        final float first = (float)args[1];
        final float prevFirst = (float)args[2];
        final float second = (float)args[3];
        final float prevSecond = (float)args[4];
        try {
            // At 1 the current angles are used as they are. Otherwise each angle is interpolated:
            // prev 10, current 30 and 0.25 give 15.
            if (partialTicks == 1.0f) {
                return this.fromAngles(new Object[] { second, first });
            }
        }
        catch (CrashException ex) {
            throw passThrough(ex);
        }
        final float lerpedSecond = prevSecond + (second - prevSecond) * partialTicks;
        final float lerpedFirst = prevFirst + (first - prevFirst) * partialTicks;
        return this.fromAngles(new Object[] { lerpedSecond, lerpedFirst });
    }
    
    // where the eyes are, partialTicks (args[0]) of the way from the last tick's position
    public Vec32 getDirectionVector(final Object[] args) {
        final float partialTicks = (float)args[0];
        final double x = this.prevPosX + (this.posX - this.prevPosX) * partialTicks;
        // Eye height is added to y only, after the interpolation.
        final double y = this.prevPosY + (this.posY - this.prevPosY) * partialTicks + this.getEyeHeight(new Object[0]);
        final double z = this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks;
        return new Vec32(x, y, z);
    }

    // the unit vector looking along {pitch, yaw} in degrees
    public Vec32 fromAngles(final Object[] args) {
        final float pitch = (float)args[0];
        final float yaw = (float)args[1];
        // 0.017453292 converts degrees to radians. Yaw 0 and pitch 0 give about (0, 0, 1), yaw 90
        // gives about (-1, 0, 0), and pitch 90 gives about (0, -1, 0).
        final double cosYaw = Math.cos(-yaw * 0.017453292f - (float)Math.PI);
        final double sinYaw = Math.sin(-yaw * 0.017453292f - (float)Math.PI);
        final double cosPitch = -Math.cos(-pitch * 0.017453292f);
        final double sinPitch = Math.sin(-pitch * 0.017453292f);
        return new Vec32(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    /**
     * Returns its argument unchanged, so throw passThrough(ex) rethrows the caught exception as it
     * is. The type parameter keeps the thrown type the same as the caught one.
     */
    private static <T extends Throwable> T passThrough(final T thrown) {
        return thrown;
    }
    
    private static String decodeString(final int id, final int seed) {
        // The id is XORed with 0x5E8C and kept to 16 bits to give a table slot: 24203 ^ 0x5E8C =
        // 7. A slot of 20 or more throws ArrayIndexOutOfBoundsException.
        final int index = (id ^ 0x5E8C) & 0xFFFF;
        // A null or empty stored entry returns an empty string before anything is cached.
        if (ServerPlayerEntity.ENCRYPTED_STRINGS[index] == null || ServerPlayerEntity.ENCRYPTED_STRINGS[index].isEmpty()) {
            return "";
        }
        if (ServerPlayerEntity.DECODED_STRINGS[index] == null) {
            final char[] charArray = ServerPlayerEntity.ENCRYPTED_STRINGS[index].toCharArray();
            int key = 0;
            // The low byte of the first stored char selects the key from this switch; the default
            // covers the one value without a case.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    key = 44;
                    break;
                }
                case 1: {
                    key = 71;
                    break;
                }
                case 2: {
                    key = 76;
                    break;
                }
                case 3: {
                    key = 35;
                    break;
                }
                case 4: {
                    key = 236;
                    break;
                }
                case 5: {
                    key = 67;
                    break;
                }
                case 6: {
                    key = 20;
                    break;
                }
                case 7: {
                    key = 207;
                    break;
                }
                case 8: {
                    key = 147;
                    break;
                }
                case 9: {
                    key = 141;
                    break;
                }
                case 10: {
                    key = 168;
                    break;
                }
                case 11: {
                    key = 53;
                    break;
                }
                case 12: {
                    key = 192;
                    break;
                }
                case 13: {
                    key = 13;
                    break;
                }
                case 14: {
                    key = 194;
                    break;
                }
                case 15: {
                    key = 201;
                    break;
                }
                case 16: {
                    key = 203;
                    break;
                }
                case 17: {
                    key = 179;
                    break;
                }
                case 18: {
                    key = 225;
                    break;
                }
                case 19: {
                    key = 190;
                    break;
                }
                case 20: {
                    key = 55;
                    break;
                }
                case 21: {
                    key = 18;
                    break;
                }
                case 22: {
                    key = 24;
                    break;
                }
                case 23: {
                    key = 216;
                    break;
                }
                case 24: {
                    key = 198;
                    break;
                }
                case 25: {
                    key = 5;
                    break;
                }
                case 26: {
                    key = 17;
                    break;
                }
                case 27: {
                    key = 72;
                    break;
                }
                case 28: {
                    key = 185;
                    break;
                }
                case 29: {
                    key = 30;
                    break;
                }
                case 30: {
                    key = 161;
                    break;
                }
                case 31: {
                    key = 112;
                    break;
                }
                case 32: {
                    key = 221;
                    break;
                }
                case 33: {
                    key = 111;
                    break;
                }
                case 34: {
                    key = 231;
                    break;
                }
                case 35: {
                    key = 156;
                    break;
                }
                case 36: {
                    key = 86;
                    break;
                }
                case 37: {
                    key = 235;
                    break;
                }
                case 38: {
                    key = 242;
                    break;
                }
                case 39: {
                    key = 90;
                    break;
                }
                case 40: {
                    key = 38;
                    break;
                }
                case 41: {
                    key = 155;
                    break;
                }
                case 42: {
                    key = 16;
                    break;
                }
                case 43: {
                    key = 222;
                    break;
                }
                case 44: {
                    key = 153;
                    break;
                }
                case 45: {
                    key = 129;
                    break;
                }
                case 46: {
                    key = 251;
                    break;
                }
                case 47: {
                    key = 137;
                    break;
                }
                case 48: {
                    key = 95;
                    break;
                }
                case 49: {
                    key = 106;
                    break;
                }
                case 50: {
                    key = 73;
                    break;
                }
                case 51: {
                    key = 9;
                    break;
                }
                case 52: {
                    key = 202;
                    break;
                }
                case 53: {
                    key = 29;
                    break;
                }
                case 54: {
                    key = 6;
                    break;
                }
                case 55: {
                    key = 164;
                    break;
                }
                case 56: {
                    key = 4;
                    break;
                }
                case 57: {
                    key = 224;
                    break;
                }
                case 58: {
                    key = 215;
                    break;
                }
                case 59: {
                    key = 36;
                    break;
                }
                case 60: {
                    key = 240;
                    break;
                }
                case 61: {
                    key = 239;
                    break;
                }
                case 62: {
                    key = 85;
                    break;
                }
                case 63: {
                    key = 170;
                    break;
                }
                case 64: {
                    key = 117;
                    break;
                }
                case 65: {
                    key = 98;
                    break;
                }
                case 66: {
                    key = 1;
                    break;
                }
                case 67: {
                    key = 119;
                    break;
                }
                case 68: {
                    key = 174;
                    break;
                }
                case 69: {
                    key = 15;
                    break;
                }
                case 70: {
                    key = 62;
                    break;
                }
                case 71: {
                    key = 7;
                    break;
                }
                case 72: {
                    key = 158;
                    break;
                }
                case 73: {
                    key = 187;
                    break;
                }
                case 74: {
                    key = 40;
                    break;
                }
                case 75: {
                    key = 127;
                    break;
                }
                case 76: {
                    key = 208;
                    break;
                }
                case 77: {
                    key = 150;
                    break;
                }
                case 78: {
                    key = 244;
                    break;
                }
                case 79: {
                    key = 254;
                    break;
                }
                case 80: {
                    key = 68;
                    break;
                }
                case 81: {
                    key = 204;
                    break;
                }
                case 82: {
                    key = 233;
                    break;
                }
                case 83: {
                    key = 135;
                    break;
                }
                case 84: {
                    key = 39;
                    break;
                }
                case 85: {
                    key = 229;
                    break;
                }
                case 86: {
                    key = 45;
                    break;
                }
                case 87: {
                    key = 253;
                    break;
                }
                case 88: {
                    key = 34;
                    break;
                }
                case 89: {
                    key = 105;
                    break;
                }
                case 90: {
                    key = 33;
                    break;
                }
                case 91: {
                    key = 107;
                    break;
                }
                case 92: {
                    key = 100;
                    break;
                }
                case 93: {
                    key = 74;
                    break;
                }
                case 94: {
                    key = 57;
                    break;
                }
                case 95: {
                    key = 193;
                    break;
                }
                case 96: {
                    key = 78;
                    break;
                }
                case 97: {
                    key = 60;
                    break;
                }
                case 98: {
                    key = 104;
                    break;
                }
                case 99: {
                    key = 83;
                    break;
                }
                case 100: {
                    key = 237;
                    break;
                }
                case 101: {
                    key = 162;
                    break;
                }
                case 102: {
                    key = 205;
                    break;
                }
                case 103: {
                    key = 114;
                    break;
                }
                case 104: {
                    key = 157;
                    break;
                }
                case 105: {
                    key = 54;
                    break;
                }
                case 106: {
                    key = 115;
                    break;
                }
                case 107: {
                    key = 163;
                    break;
                }
                case 108: {
                    key = 102;
                    break;
                }
                case 109: {
                    key = 152;
                    break;
                }
                case 110: {
                    key = 246;
                    break;
                }
                case 111: {
                    key = 96;
                    break;
                }
                case 112: {
                    key = 56;
                    break;
                }
                case 113: {
                    key = 175;
                    break;
                }
                case 114: {
                    key = 217;
                    break;
                }
                case 115: {
                    key = 238;
                    break;
                }
                case 116: {
                    key = 145;
                    break;
                }
                case 117: {
                    key = 101;
                    break;
                }
                case 118: {
                    key = 165;
                    break;
                }
                case 119: {
                    key = 89;
                    break;
                }
                case 120: {
                    key = 180;
                    break;
                }
                case 121: {
                    key = 182;
                    break;
                }
                case 122: {
                    key = 144;
                    break;
                }
                case 123: {
                    key = 25;
                    break;
                }
                case 124: {
                    key = 32;
                    break;
                }
                case 125: {
                    key = 113;
                    break;
                }
                case 126: {
                    key = 247;
                    break;
                }
                case 127: {
                    key = 252;
                    break;
                }
                case 128: {
                    key = 219;
                    break;
                }
                case 129: {
                    key = 232;
                    break;
                }
                case 130: {
                    key = 169;
                    break;
                }
                case 131: {
                    key = 132;
                    break;
                }
                case 132: {
                    key = 88;
                    break;
                }
                case 133: {
                    key = 19;
                    break;
                }
                case 134: {
                    key = 255;
                    break;
                }
                case 135: {
                    key = 210;
                    break;
                }
                case 136: {
                    key = 134;
                    break;
                }
                case 137: {
                    key = 154;
                    break;
                }
                case 138: {
                    key = 123;
                    break;
                }
                case 139: {
                    key = 12;
                    break;
                }
                case 140: {
                    key = 234;
                    break;
                }
                case 141: {
                    key = 206;
                    break;
                }
                case 142: {
                    key = 197;
                    break;
                }
                case 143: {
                    key = 46;
                    break;
                }
                case 144: {
                    key = 31;
                    break;
                }
                case 145: {
                    key = 8;
                    break;
                }
                case 146: {
                    key = 116;
                    break;
                }
                case 147: {
                    key = 49;
                    break;
                }
                case 148: {
                    key = 173;
                    break;
                }
                case 149: {
                    key = 189;
                    break;
                }
                case 150: {
                    key = 64;
                    break;
                }
                case 151: {
                    key = 136;
                    break;
                }
                case 152: {
                    key = 79;
                    break;
                }
                case 153: {
                    key = 226;
                    break;
                }
                case 154: {
                    key = 176;
                    break;
                }
                case 155: {
                    key = 91;
                    break;
                }
                case 156: {
                    key = 3;
                    break;
                }
                case 157: {
                    key = 52;
                    break;
                }
                case 158: {
                    key = 58;
                    break;
                }
                case 159: {
                    key = 140;
                    break;
                }
                case 160: {
                    key = 125;
                    break;
                }
                case 161: {
                    key = 230;
                    break;
                }
                case 162: {
                    key = 42;
                    break;
                }
                case 163: {
                    key = 11;
                    break;
                }
                case 164: {
                    key = 212;
                    break;
                }
                case 165: {
                    key = 120;
                    break;
                }
                case 166: {
                    key = 200;
                    break;
                }
                case 167: {
                    key = 250;
                    break;
                }
                case 168: {
                    key = 218;
                    break;
                }
                case 169: {
                    key = 118;
                    break;
                }
                case 170: {
                    key = 0;
                    break;
                }
                case 171: {
                    key = 220;
                    break;
                }
                case 172: {
                    key = 149;
                    break;
                }
                case 173: {
                    key = 126;
                    break;
                }
                case 174: {
                    key = 148;
                    break;
                }
                case 175: {
                    key = 21;
                    break;
                }
                case 176: {
                    key = 66;
                    break;
                }
                case 177: {
                    key = 130;
                    break;
                }
                case 178: {
                    key = 22;
                    break;
                }
                case 179: {
                    key = 80;
                    break;
                }
                case 180: {
                    key = 146;
                    break;
                }
                case 181: {
                    key = 23;
                    break;
                }
                case 182: {
                    key = 122;
                    break;
                }
                case 183: {
                    key = 184;
                    break;
                }
                case 184: {
                    key = 159;
                    break;
                }
                case 185: {
                    key = 228;
                    break;
                }
                case 186: {
                    key = 195;
                    break;
                }
                case 187: {
                    key = 2;
                    break;
                }
                case 188: {
                    key = 77;
                    break;
                }
                case 189: {
                    key = 245;
                    break;
                }
                case 190: {
                    key = 81;
                    break;
                }
                case 191: {
                    key = 10;
                    break;
                }
                case 192: {
                    key = 92;
                    break;
                }
                case 193: {
                    key = 65;
                    break;
                }
                case 194: {
                    key = 143;
                    break;
                }
                case 195: {
                    key = 199;
                    break;
                }
                case 196: {
                    key = 70;
                    break;
                }
                case 197: {
                    key = 99;
                    break;
                }
                case 198: {
                    key = 37;
                    break;
                }
                case 199: {
                    key = 69;
                    break;
                }
                case 200: {
                    key = 41;
                    break;
                }
                case 201: {
                    key = 167;
                    break;
                }
                case 202: {
                    key = 124;
                    break;
                }
                case 203: {
                    key = 128;
                    break;
                }
                case 204: {
                    key = 139;
                    break;
                }
                case 205: {
                    key = 243;
                    break;
                }
                case 206: {
                    key = 27;
                    break;
                }
                case 207: {
                    key = 211;
                    break;
                }
                case 208: {
                    key = 241;
                    break;
                }
                case 209: {
                    key = 186;
                    break;
                }
                case 210: {
                    key = 14;
                    break;
                }
                case 211: {
                    key = 59;
                    break;
                }
                case 212: {
                    key = 110;
                    break;
                }
                case 213: {
                    key = 94;
                    break;
                }
                case 214: {
                    key = 249;
                    break;
                }
                case 215: {
                    key = 138;
                    break;
                }
                case 216: {
                    key = 171;
                    break;
                }
                case 217: {
                    key = 223;
                    break;
                }
                case 218: {
                    key = 191;
                    break;
                }
                case 219: {
                    key = 87;
                    break;
                }
                case 220: {
                    key = 93;
                    break;
                }
                case 221: {
                    key = 26;
                    break;
                }
                case 222: {
                    key = 109;
                    break;
                }
                case 223: {
                    key = 121;
                    break;
                }
                case 224: {
                    key = 75;
                    break;
                }
                case 225: {
                    key = 48;
                    break;
                }
                case 226: {
                    key = 82;
                    break;
                }
                case 227: {
                    key = 108;
                    break;
                }
                case 228: {
                    key = 183;
                    break;
                }
                case 229: {
                    key = 50;
                    break;
                }
                case 230: {
                    key = 103;
                    break;
                }
                case 231: {
                    key = 172;
                    break;
                }
                case 232: {
                    key = 209;
                    break;
                }
                case 233: {
                    key = 188;
                    break;
                }
                case 234: {
                    key = 47;
                    break;
                }
                case 235: {
                    key = 178;
                    break;
                }
                case 236: {
                    key = 227;
                    break;
                }
                case 237: {
                    key = 214;
                    break;
                }
                case 238: {
                    key = 196;
                    break;
                }
                case 239: {
                    key = 133;
                    break;
                }
                case 240: {
                    key = 61;
                    break;
                }
                case 241: {
                    key = 142;
                    break;
                }
                case 242: {
                    key = 131;
                    break;
                }
                case 243: {
                    key = 84;
                    break;
                }
                case 244: {
                    key = 248;
                    break;
                }
                case 245: {
                    key = 160;
                    break;
                }
                case 246: {
                    key = 43;
                    break;
                }
                case 247: {
                    key = 28;
                    break;
                }
                case 248: {
                    key = 181;
                    break;
                }
                case 249: {
                    key = 177;
                    break;
                }
                case 250: {
                    key = 63;
                    break;
                }
                case 251: {
                    key = 213;
                    break;
                }
                case 252: {
                    key = 166;
                    break;
                }
                case 253: {
                    key = 151;
                    break;
                }
                case 254: {
                    key = 97;
                    break;
                }
                default: {
                    key = 51;
                    break;
                }
            }
            // Two running keys, for even and odd positions, start from the seed's low byte and
            // second byte minus the selected key, wrapped into 0..255. A seed of 0x1234 with key
            // 0x50 gives 0x34 - 0x50 + 256 = 0xE4 and 0x12 - 0x50 + 256 = 0xC2.
            int evenKey = (seed & 0xFF) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // After each char is XORed, its key is rotated right by 3 within 8 bits (0xE4 becomes
            // 0x9C) and mixed with the char just produced. Each step therefore depends on the
            // steps before it, and the chars have to be processed from the start in order.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= (char)evenKey;
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                }
                else {
                    charArray[i] ^= (char)oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
                }
            }
            // The result is interned and cached, so later calls for the same slot return the same
            // instance.
            ServerPlayerEntity.DECODED_STRINGS[index] = new String(charArray).intern();
        }
        return ServerPlayerEntity.DECODED_STRINGS[index];
    }
    
    private static int decodeInt(final int id, final long seed) {
        // The slot is the id XORed with the seed's low 15 bits and 0x3B3C, and a slot of 5 or more
        // throws ArrayIndexOutOfBoundsException. The value is the low 32 bits of the stored long
        // XOR the seed, cached as an Integer after the first call.
        final int index = id ^ (int)(seed & 0x7FFFL) ^ 0x3B3C;
        if (ServerPlayerEntity.DECODED_INTS[index] == null) {
            ServerPlayerEntity.DECODED_INTS[index] = (int)(ServerPlayerEntity.ENCODED_INTS[index] ^ seed);
        }
        return ServerPlayerEntity.DECODED_INTS[index];
    }
}
