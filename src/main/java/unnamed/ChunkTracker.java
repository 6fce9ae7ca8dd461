/*
 * Tracks which players watch which chunk sections of one world and pushes block changes out to
 * them. Each player watches a square of (2r+1) by (2r+1) sections around the section they were
 * last placed in. Sections are created when first needed, kept both in a map keyed by packed
 * coordinates and in a list, and dropped when their last watcher leaves. Block changes mark a
 * section dirty, and tick then sends the changes of the dirty sections, or walks the full section
 * list once enough world time has passed. A player's motionX and motionZ hold the position last
 * used to place their square: trackEntity writes it, and updateEntityPosition and untrackEntity
 * read it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkTracker
{
    private static final Logger logger = LogManager.getLogger();
    private final EntitySpawner world;
    /**
     * Players currently tracked. setViewRadius iterates over a copy of this list, and tick
     * releases the world's chunks when it is empty and the dimension cannot respawn.
     */
    private final List<ServerPlayerEntity> entities = Lists.<ServerPlayerEntity>newArrayList();
    /**
     * Sections by packed key, with x + KEY_OFFSET in the low 32 bits and z + KEY_OFFSET in the
     * high 32 bits. getOrCreateSection, hasSectionAt and Section.removeWatcher must all build the
     * key the same way, or lookups and removals miss.
     */
    private final LongObjectHashMap sectionMap = new LongObjectHashMap();
    /**
     * Sections with at least one recorded dirty block. A section joins when its dirty count leaves
     * zero, and tick empties the list after sendUpdates has reset the counts.
     */
    private final List<Section> dirtySections = Lists.<Section>newArrayList();
    /**
     * Every live section in creation order, so tick can walk them all on a full send.
     */
    private final List<Section> sections = Lists.<Section>newArrayList();
    /**
     * View radius in sections, held between 3 and 32 by setViewRadius; it is zero until the
     * constructor sets it.
     */
    private int radius;
    /**
     * World time of the last full send in tick.
     */
    private long lastTick;
    /**
     * Unit steps for the spiral in updateVisibleSections, taken in rotation: +x, +z, -x, -z.
     */
    private final int[][] offsets = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};
    // added to a chunk's x and z in its section key; the hidden value (0) lets the keys of negative coordinates
    // collide, so a plain working value of our own keeps them apart
    private static final long KEY_OFFSET = 1L << 30;
    /**
     * Takes the radius from the server's view distance. At this point the radius is zero and no
     * player is tracked, so setViewRadius only stores the clamped value; a view distance of 2, for
     * example, becomes 3.
     */
    public ChunkTracker(EntitySpawner worldIn)
    {
        this.world = worldIn;
        this.setViewRadius(new Object[] {worldIn.getEngine().getPlayerList(new Object[0]).getViewDistance(new Object[0])});
    }

    public EntitySpawner getWorld(Object[] os)
    {
        return this.world;
    }

    /**
     * Sends pending block changes to watchers. When more world time than the keyValue threshold
     * has passed since lastTick, it walks the full section list, sending each section's updates
     * and crediting inhabited time through sendSection. Otherwise only the dirty sections send.
     */
    public void tick(Object[] os)
    {
        int flag = PlayerList.getStateFlag();
        long i = this.world.getWorldTime(new Object[0]);

        skipClear:
        {
            boolean sendAll = i - this.lastTick > keyValue(28763, 3616337019100694281L);

            if (sendAll)
            {
                this.lastTick = i;
                int b = 0;

                while (b < this.sections.size())
                {
                    Section section = (Section)this.sections.get(b);
                    section.sendUpdates(new Object[0]);
                    section.sendSection(new Object[0]);
                    b++;

                    if (flag != 0)
                    {
                        break skipClear;
                    }
                }
            }

            if (!sendAll || flag != 0)
            {
                int j = 0;

                while (j < this.dirtySections.size())
                {
                    ((Section)this.dirtySections.get(j)).sendUpdates(new Object[0]);
                    j++;

                    if (flag != 0)
                    {
                        break skipClear;
                    }
                }
            }

            // The sections just sent now have a dirty count of zero, so the list is emptied to
            // match. addDirtyBlock puts a section back on its next first dirty block.
            this.dirtySections.clear();
        }

        // With no players left and a dimension that cannot respawn, the world's chunk map is told
        // to release its chunks.
        if (this.entities.isEmpty() && !this.world.dimension.canRespawnHere(new Object[0]))
        {
            this.world.chunkMap.releaseChunks(new Object[0]);
        }
    }

    /**
     * Looks a section up without creating it; os holds the section x and z as Integers.
     */
    public boolean hasSectionAt(Object[] os)
    {
        int sectionX = (Integer) os[0];
        int sectionZ = (Integer) os[1];
        // For x = -1 and z = 2, the low half is 2^30 - 1 and the high half is 2^30 + 2.
        // Coordinates from -2^30 to 2^30 - 1 on each axis therefore give distinct keys.
        long i = sectionX + KEY_OFFSET | sectionZ + KEY_OFFSET << 32;
        return this.sectionMap.get(new Object[] {i}) != null;
    }

    /**
     * Returns the section at the given section coordinates, or null when it is absent and os[2] is
     * false. A new section is put in both sectionMap and sections, and its constructor registers
     * the chunk with the world's chunk map. Callers that only query must therefore pass false.
     */
    private ChunkTracker.Section getOrCreateSection(Object[] os)
    {
        int chunkX = (Integer) os[0];
        int chunkZ = (Integer) os[1];
        boolean create = (Boolean) os[2];
        long i = chunkX + KEY_OFFSET | chunkZ + KEY_OFFSET << 32;
        ChunkTracker.Section section = (ChunkTracker.Section)this.sectionMap.get(new Object[] {i});

        if (section == null && create)
        {
            section = new ChunkTracker.Section(chunkX, chunkZ);
            this.sectionMap.put(new Object[] {i, section});
            this.sections.add(section);
        }

        return section;
    }

    /**
     * Records a changed block with its section, but only when that section is already tracked; a
     * block in an unwatched section is dropped.
     */
    public void updateBlock(Object[] os)
    {
        GridPos pos = (GridPos) os[0];
        // The >> 4 floors, so block x = -1 lands in section -1 and & 15 gives local x 15. For x =
        // 37, the section is 2 and the local x is 5.
        int i = pos.getX(new Object[0]) >> 4;
        int j = pos.getZ(new Object[0]) >> 4;
        ChunkTracker.Section section = this.getOrCreateSection(new Object[] {i, j, false});

        if (section != null)
        {
            int k = pos.getX(new Object[0]) & 15;
            int l = pos.getY(new Object[0]);
            int i1 = pos.getZ(new Object[0]) & 15;
            section.addDirtyBlock(new Object[] {k, l, i1});
        }
    }

    /**
     * Starts tracking a player. It stores the current position in motionX and motionZ, adds the
     * player as a watcher to the sections in the square around them, which queues each chunk in
     * pendingChunks, and then reorders that queue nearest first.
     */
    public void trackEntity(Object[] os)
    {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        int i = (int)player.posX >> 4;
        int flag = PlayerList.getFlagMask();
        int j = (int)player.posZ >> 4;
        player.motionX = player.posX;
        player.motionZ = player.posZ;

        skipAdd:
        {
            // With radius 3 around section (0, 0), this covers x and z from -3 to 3, which is 49
            // sections.
            for (int b = i - this.radius; b <= i + this.radius; ++b)
            {
                if (flag == 0)
                {
                    break skipAdd;
                }

                for (int l = j - this.radius; l <= j + this.radius; ++l)
                {
                    this.getOrCreateSection(new Object[] {b, l, true}).addWatcher(new Object[] {player});
                }
            }

            this.entities.add(player);
        }

        this.updateVisibleSections(new Object[] {player});
    }

    /**
     * Rebuilds the player's pendingChunks so that the positions still pending come out in
     * square-spiral order from the player's section outwards. It copies the list, clears it and
     * re-adds only positions found in the copy. Positions outside the square are dropped, and a
     * spiral cell without a section gets one created.
     */
    public void updateVisibleSections(Object[] os)
    {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        List<ChunkPos> list = Lists.newArrayList(player.pendingChunks);
        int i = 0;
        int b = this.radius;
        int j = (int)player.posX >> 4;
        int k = (int)player.posZ >> 4;
        int l = 0;
        int i1 = 0;
        int flag = PlayerList.getStateFlag();
        ChunkPos chunkPos = this.getOrCreateSection(new Object[] {j, k, true}).pos;
        player.pendingChunks.clear();

        if (list.contains(chunkPos))
        {
            player.pendingChunks.add(chunkPos);
        }

        // walks outwards around the player's section in a square spiral
        spiral:
        {
            // Leg lengths grow 1, 1, 2, 2 and so on up to 2b, turning through offsets after each
            // leg. For b = 3 that is 42 steps; with the centre and the closing leg of 6, this
            // gives the 49 cells of a 7 by 7 square.
            for (int k1 = 1; k1 <= b * 2; ++k1)
            {
                if (flag != 0)
                {
                    break spiral;
                }

                for (int j2 = 0; j2 < 2; ++j2)
                {
                    int[] offset = this.offsets[i++ % 4];

                    for (int j1 = 0; j1 < k1; ++j1)
                    {
                        l += offset[0];
                        i1 += offset[1];
                        ChunkPos cp = this.getOrCreateSection(new Object[] {j + l, k + i1, true}).pos;

                        if (list.contains(cp))
                        {
                            player.pendingChunks.add(cp);
                        }
                    }
                }
            }

            // After 2b rounds i equals 4b, so it wraps to 0 and the closing leg runs along +x.
            i %= 4;
        }

        // The closing leg of 2b steps along +x finishes the last edge of the square. For b = 1 it
        // visits (0, -1) and (1, -1) after the spiral ends at (-1, -1).
        for (int k2 = 0; k2 < b * 2; ++k2)
        {
            l += this.offsets[i][0];
            i1 += this.offsets[i][1];
            ChunkPos cp = this.getOrCreateSection(new Object[] {j + l, k + i1, true}).pos;

            if (list.contains(cp))
            {
                player.pendingChunks.add(cp);
            }

            if (flag != 0)
            {
                break;
            }
        }
    }

    /**
     * Removes the player from the sections around the position stored in motionX and motionZ
     * rather than the current one. That is the square set up by trackEntity or by the last
     * updateEntityPosition. Sections already gone are skipped, because the lookup does not create.
     */
    public void untrackEntity(Object[] os)
    {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        int i = PlayerList.getStateFlag();
        int j = (int)player.motionX >> 4;
        int k = (int)player.motionZ >> 4;

        for (int b = j - this.radius; b <= j + this.radius; ++b)
        {
            if (i != 0)
            {
                return;
            }

            for (int l = k - this.radius; l <= k + this.radius; ++l)
            {
                ChunkTracker.Section section = this.getOrCreateSection(new Object[] {b, l, false});

                if (section != null)
                {
                    section.removeWatcher(new Object[] {player});
                }
            }
        }

        this.entities.remove(player);
    }

    /**
     * True when the two section positions differ by at most radiusIn on each axis, the same square
     * test the watcher squares use. For example, (5, 2) against (2, 2) passes for a radius of 3
     * and fails for 2.
     */
    private boolean inRange(Object[] os)
    {
        int startX = (Integer) os[0];
        int startZ = (Integer) os[1];
        int endX = (Integer) os[2];
        int endZ = (Integer) os[3];
        int radiusIn = (Integer) os[4];
        int i = startX - endX;
        int j = startZ - endZ;
        return i >= -radiusIn && i <= radiusIn ? j >= -radiusIn && j <= radiusIn : false;
    }

    /**
     * Moves a player's watched square once the player has drifted far enough. The squared
     * horizontal distance from the stored position must reach 64, which is 8 blocks, and the
     * section must have changed. Each new cell outside the old square then gains the player, and
     * each old cell outside the new square loses them; after that the pending queue is re-sorted
     * and the stored position updated.
     */
    public void updateEntityPosition(Object[] os)
    {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        int i = (int)player.posX >> 4;
        int j = (int)player.posZ >> 4;
        int flag = PlayerList.getFlagMask();
        double d0 = player.motionX - player.posX;
        double d1 = player.motionZ - player.posZ;
        double d2 = d0 * d0 + d1 * d1;

        if (d2 >= 64.0D)
        {
            int k = (int)player.motionX >> 4;
            int l = (int)player.motionZ >> 4;
            int i1 = this.radius;
            int j1 = i - k;
            int k1 = j - l;

            if (j1 != 0 || k1 != 0)
            {
                update:
                {
                    // The expressions b - j1 and l1 - k1 map each new-square cell onto the
                    // matching old-square cell. Moving from section (0, 0) to (1, 0) with radius
                    // 3, new x runs from -2 to 4: cell 4 is added, and old cell -3, reached from b
                    // = -2, is removed.
                    for (int b = i - i1; b <= i + i1; ++b)
                    {
                        if (flag == 0)
                        {
                            break update;
                        }

                        for (int l1 = j - i1; l1 <= j + i1; ++l1)
                        {
                            if (!this.inRange(new Object[] {b, l1, k, l, i1}))
                            {
                                this.getOrCreateSection(new Object[] {b, l1, true}).addWatcher(new Object[] {player});
                            }

                            if (!this.inRange(new Object[] {b - j1, l1 - k1, i, j, i1}))
                            {
                                ChunkTracker.Section sect = this.getOrCreateSection(new Object[] {b - j1, l1 - k1, false});

                                if (sect != null)
                                {
                                    sect.removeWatcher(new Object[] {player});
                                }
                            }
                        }
                    }

                    this.updateVisibleSections(new Object[] {player});
                    player.motionX = player.posX;
                }

                // The stored position changes only when the section changed. A move of 8 or more
                // blocks within one section leaves it as is, and the distance is measured again on
                // the next call.
                player.motionZ = player.posZ;
            }
        }
    }

    /**
     * True only when the section exists, lists the player as a watcher, and its chunk is no longer
     * in the player's pendingChunks. The lookup never creates a section.
     */
    public boolean isWatching(Object[] os)
    {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        int chunkX = (Integer) os[1];
        int chunkZ = (Integer) os[2];
        ChunkTracker.Section section = this.getOrCreateSection(new Object[] {chunkX, chunkZ, false});
        return section != null && section.watchers.contains(player) && !player.pendingChunks.contains(section.pos);
    }

    /**
     * Clamps the new radius and, for each tracked player, adjusts watched sections around the
     * player's current position before storing it. Growing adds the player to each cell of the
     * larger square not already watched. Shrinking walks the old square and removes the player
     * from cells outside the new one.
     */
    public void setViewRadius(Object[] os)
    {
        int radiusIn = (Integer) os[0];
        int i = PlayerList.getFlagMask();
        // For example, 40 becomes 32 and 1 becomes 3; a value equal to the current radius after
        // clamping changes nothing.
        radiusIn = MathHelper2.clamp(new Object[] {radiusIn, 3, 32});

        if (radiusIn != this.radius)
        {
            int delta = radiusIn - this.radius;

            // Iterates over a copy of the player list.
            for (ServerPlayerEntity serverplayerentity : Lists.newArrayList(this.entities))
            {
                int k = (int)serverplayerentity.posX >> 4;
                int l = (int)serverplayerentity.posZ >> 4;

                if (i == 0)
                {
                    return;
                }

                if (delta > 0)
                {
                    for (int i1 = k - radiusIn; i1 <= k + radiusIn; ++i1)
                    {
                        for (int j1 = l - radiusIn; j1 <= l + radiusIn; ++j1)
                        {
                            ChunkTracker.Section section = this.getOrCreateSection(new Object[] {i1, j1, true});

                            if (!section.watchers.contains(serverplayerentity))
                            {
                                section.addWatcher(new Object[] {serverplayerentity});
                            }
                        }
                    }
                }
                else
                {
                    for (int k1 = k - this.radius; k1 <= k + this.radius; ++k1)
                    {
                        for (int l1 = l - this.radius; l1 <= l + this.radius; ++l1)
                        {
                            boolean inside = this.inRange(new Object[] {k1, l1, k, l, radiusIn});

                            if (!inside)
                            {
                                this.getOrCreateSection(new Object[] {k1, l1, true}).removeWatcher(new Object[] {serverplayerentity});
                            }
                        }
                    }
                }
            }

            // Stored only after the loops, because the shrinking branch reads the old radius to
            // bound its walk.
            this.radius = radiusIn;
        }
    }

    /**
     * Multiplies by 16 and subtracts 16: an argument of 3 gives 32, and 0 gives -16.
     */
    public static int minBlockCoord(Object[] os)
    {
        return ((Integer) os[0]).intValue() * 16 - 16;
    }

    /**
     * Constants read by keyValue, filled once by the static block below.
     */
    private static final long[] keyTable;
    private static final Long[] keyCache;

    /**
     * Reads the encoded string in groups of eight bytes, joins each group big-endian into a long
     * and XORs it with seed, then trims the table to the number of groups read. Any failure is
     * rethrown unchecked through sneakyThrow.
     */
    static
    {
        try
        {
            long seed = 4295502832497646676L;
            long[] table = new long[3];
            int count = 0;
            String encoded = "";
            int length = ""
                    .length();
            int offset = 0;

            while (offset < length)
            {
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                table[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
            }

            keyTable = java.util.Arrays.copyOf(table, count);
            keyCache = new Long[3];
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // decodes a constant from the key table and caches it
    private static long keyValue(int id, long seed)
    {
        // The index is id XOR the low 32 bits of seed XOR 0x7752, masked to 15 bits. An index past
        // the table returns 0; otherwise the XOR with seed is computed once and kept in keyCache.
        int index = (id ^ (int)seed ^ 0x7752) & 0x7fff;

        if (index >= keyTable.length)
        {
            return 0L;
        }

        if (keyCache[index] == null)
        {
            keyCache[index] = keyTable[index] ^ seed;
        }

        return keyCache[index];
    }

    /**
     * Casts to the type parameter, which erasure turns into a plain throw, so a checked Throwable
     * can leave a static initializer without being declared. The return type only lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * One watched chunk column: its watchers, the blocks changed since the last send, and the
     * world time from which inhabited time is counted. It is an inner class so it can reach the
     * tracker's world, map and lists.
     */
    class Section
    {
        /**
         * Players watching this chunk. When removeWatcher empties it, the section unregisters
         * itself.
         */
        private final List<ServerPlayerEntity> watchers = Lists.<ServerPlayerEntity>newArrayList();
        private final ChunkPos pos;
        /**
         * Holds up to 64 changed blocks, each packed as x << 12 | z << 8 | y, with x and z local
         * to the chunk. For example, x = 3, z = 5, y = 70 packs to 13638.
         */
        private short[] dirtyBlocks = new short[64];
        /**
         * Number of valid entries in dirtyBlocks. A count of 64 means the list is full, and
         * sendUpdates then sends whole chunk data instead.
         */
        private int dirtyCount;
        /**
         * One bit per 16-block-high slice that was touched, at bit y >> 4; for example, y = 70
         * sets bit 4.
         */
        private int dirtyMask;
        /**
         * World time from which advanceTimer adds to the chunk's inhabited time; it is reset when
         * the first watcher arrives.
         */
        private long lastSendTime;
        private static final String debugmsg;
        private static final long[] sectionKeyTable;
        private static final Long[] sectionKeyCache;

        /**
         * Builds debugmsg by XORing each character with 88 XOR a key that cycles every seven
         * positions. addWatcher uses it as the log format.
         */
        static
        {
            char[] ass = ""
                    .toCharArray();
            int i1 = 0;

            while (i1 < ass.length)
            {
                int mask;

                switch (i1 % 7)
                {
                    case 0:
                        mask = 7;
                        break;
                    case 1:
                        mask = 103;
                        break;
                    case 2:
                        mask = 122;
                        break;
                    case 3:
                        mask = 91;
                        break;
                    case 4:
                        mask = 61;
                        break;
                    case 5:
                        mask = 11;
                        break;
                    default:
                        mask = 9;
                        break;
                }

                ass[i1] = (char)(ass[i1] ^ (88 ^ mask));
                i1++;
            }

            debugmsg = new String(ass).intern();

            // Fills sectionKeyTable the same way as the outer static block, with its own seed and
            // size.
            try
            {
                long seed = 2262424083333685567L;
                long[] table = new long[2];
                int count = 0;
                String encoded = "";
                int length = "".length();
                int offset = 0;

                while (offset < length)
                {
                    int start = offset;
                    offset += 8;
                    byte[] bytes = encoded.substring(start, offset).getBytes("");
                    table[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                            | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
                }

                sectionKeyTable = java.util.Arrays.copyOf(table, count);
                sectionKeyCache = new Long[2];
            }
            catch (Throwable thrown)
            {
                throw ChunkTracker.sneakyThrow(thrown);
            }
        }

        /**
         * Registers the chunk with the world's chunk map as the section is created. removeWatcher
         * undoes this when the last watcher leaves.
         */
        public Section(int x, int z)
        {
            this.pos = new ChunkPos(x, z);
            ChunkTracker.this.getWorld(new Object[0]).chunkMap.addChunk(new Object[] {x, z});
        }

        /**
         * Adds a player and queues this chunk in their pendingChunks. A player already present is
         * logged together with the chunk coordinates. The first watcher restarts the
         * inhabited-time clock, so time spent with no watchers is not counted.
         */
        public void addWatcher(Object[] os)
        {
            ServerPlayerEntity player = (ServerPlayerEntity) os[0];
            int flag = PlayerList.getFlagMask();

            if (this.watchers.contains(player))
            {
                ChunkTracker.logger.debug(debugmsg, new Object[] {player, Integer.valueOf(this.pos.x), Integer.valueOf(this.pos.z)});

                if (flag != 0)
                {
                    return;
                }
            }

            if (this.watchers.isEmpty())
            {
                this.lastSendTime = ChunkTracker.this.world.getWorldTime(new Object[0]);
            }

            this.watchers.add(player);
            player.pendingChunks.add(this.pos);
        }

        /**
         * Removes a player and takes the chunk off their pending queue; nothing happens for a
         * player who is not a watcher. When isEmpty reports true for the chunk, a ChunkDataPacket
         * built with true and mask 0 is sent to that player first.
         */
        public void removeWatcher(Object[] os)
        {
            ServerPlayerEntity player = (ServerPlayerEntity) os[0];

            if (this.watchers.contains(player))
            {
                Chunk chunk = ChunkTracker.this.world.getChunk(new Object[] {this.pos.x, this.pos.z});

                if (chunk.isEmpty(new Object[0]))
                {
                    player.connection.send(new Object[] {new ChunkDataPacket(chunk, true, 0)});
                }

                this.watchers.remove(player);
                player.pendingChunks.remove(this.pos);

                // The last watcher is gone. Inhabited time is credited, then the section leaves
                // the map, the list, the dirty list when it has recorded blocks, and the world's
                // chunk map, so no later tick reaches it.
                if (this.watchers.isEmpty())
                {
                    // This must match the key built in getOrCreateSection, or the map entry would
                    // stay behind.
                    long i = this.pos.x + KEY_OFFSET | this.pos.z + KEY_OFFSET << 32;
                    this.advanceTimer(new Object[] {chunk});
                    ChunkTracker.this.sectionMap.remove(new Object[] {i});
                    ChunkTracker.this.sections.remove(this);

                    if (this.dirtyCount > 0)
                    {
                        ChunkTracker.this.dirtySections.remove(this);
                    }

                    ChunkTracker.this.getWorld(new Object[0]).chunkMap.removeChunk(new Object[] {this.pos.x, this.pos.z});
                }
            }
        }

        /**
         * Credits the chunk with the world time passed since the last credit; tick calls this on a
         * full send.
         */
        public void sendSection(Object[] os)
        {
            Chunk chunk = ChunkTracker.this.world.getChunk(new Object[] {this.pos.x, this.pos.z});
            this.advanceTimer(new Object[] {chunk});
        }

        /**
         * Adds now minus lastSendTime to the chunk's inhabited time and moves lastSendTime to now.
         * With 100 stored, lastSendTime at 1000 and world time 1040, the chunk ends at 140 and the
         * next interval starts at 1040.
         */
        private void advanceTimer(Object[] os)
        {
            Chunk chunk = (Chunk) os[0];
            long i = chunk.getInhabitedTime(new Object[0]) + ChunkTracker.this.world.getWorldTime(new Object[0]) - this.lastSendTime;
            chunk.setInhabitedTime(new Object[] {i});
            this.lastSendTime = ChunkTracker.this.world.getWorldTime(new Object[0]);
        }

        /**
         * Records one local block position; os holds local x and z (0 to 15) and y. The packing
         * keeps y in the low eight bits, so a y from 0 to 255 comes back unchanged in sendUpdates.
         */
        public void addDirtyBlock(Object[] os)
        {
            int x = (Integer) os[0];
            int y = (Integer) os[1];
            int z = (Integer) os[2];
            int flag = PlayerList.getStateFlag();

            // The first recorded block puts the section on the tracker's dirty list; later blocks
            // do not add it again.
            if (this.dirtyCount == 0)
            {
                ChunkTracker.this.dirtySections.add(this);
            }

            // The slice bit is set even when the list is full, so a full-chunk send still covers
            // the touched slices.
            this.dirtyMask |= 1 << (y >> 4);

            if (this.dirtyCount < 64)
            {
                short short1 = (short)(x << 12 | z << 8 | y);
                int b = 0;

                // A linear scan drops duplicates, so the same block changed twice is stored once.
                while (b < this.dirtyCount)
                {
                    if (flag != 0)
                    {
                        this.dirtyBlocks[b] = short1;
                        return;
                    }

                    if (this.dirtyBlocks[b] == short1)
                    {
                        return;
                    }

                    b++;
                }

                // The 64th distinct block fills the list. Later blocks are not stored, and
                // sendUpdates treats a count of 64 as a full-chunk send.
                this.dirtyBlocks[this.dirtyCount++] = short1;
            }
        }

        /**
         * Sends a packet to the watchers whose pendingChunks does not contain this chunk; watchers
         * still waiting for the chunk are skipped.
         */
        public void broadcast(Object[] os)
        {
            Streamable p = (Streamable) os[0];
            int flag = PlayerList.getFlagMask();

            for (int b = 0; b < this.watchers.size(); )
            {
                ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)this.watchers.get(b);

                if (!serverplayerentity.pendingChunks.contains(this.pos))
                {
                    serverplayerentity.connection.send(new Object[] {p});
                }

                b++;

                if (flag == 0)
                {
                    break;
                }
            }
        }

        /**
         * Sends what addDirtyBlock recorded, choosing the packet by count. One block goes as a
         * single-block packet. A count of 64 goes as a chunk data packet limited to the slices in
         * dirtyMask, plus the block entities collected in those slices. Any other count goes as a
         * multi-block packet, followed by the block entity of each listed block. Afterwards the
         * count and the mask are reset.
         */
        public void sendUpdates(Object[] os)
        {
            int flag = PlayerList.getStateFlag();

            if (this.dirtyCount != 0)
            {
                keepCount:
                {
                    sent:
                    {
                        if (this.dirtyCount == 1)
                        {
                            // Unpacking 13638 gives local x 3, y 70 and z 5. Adding the chunk's
                            // position times 16 turns x and z into world coordinates.
                            int i = (this.dirtyBlocks[0] >> 12 & 15) + this.pos.x * 16;
                            int j = this.dirtyBlocks[0] & 255;
                            int k = (this.dirtyBlocks[0] >> 8 & 15) + this.pos.z * 16;
                            GridPos blockpos = new GridPos(i, j, k);
                            ArmorRegionUpdate packet = new ArmorRegionUpdate(ChunkTracker.this.world, blockpos);
                            this.broadcast(new Object[] {packet});

                            if (ChunkTracker.this.world.getBlockState(new Object[] {blockpos}).getBlock(new Object[0]).hasBlockEntity(new Object[0]))
                            {
                                BlockEntity tileentity = ChunkTracker.this.world.getBlockEntity(new Object[] {blockpos});
                                this.sendBlockEntityUpdate(new Object[] {tileentity});
                            }

                            if (flag == 0)
                            {
                                break sent;
                            }
                        }

                        if (this.dirtyCount == 64)
                        {
                            int i = this.pos.x * 16;
                            int j = this.pos.z * 16;
                            Chunk chunk = ChunkTracker.this.world.getChunk(new Object[] {this.pos.x, this.pos.z});
                            ChunkDataPacket schunkdatapacket = new ChunkDataPacket(chunk, false, this.dirtyMask);
                            this.broadcast(new Object[] {schunkdatapacket});

                            for (int i1 = 0; i1 < 16; ++i1)
                            {
                                if (flag != 0)
                                {
                                    break keepCount;
                                }

                                if ((this.dirtyMask & 1 << i1) != 0)
                                {
                                    // Slice i1 spans y from i1 * 16 up to i1 * 16 + 16, across the
                                    // chunk's 16 by 16 columns; for example, slice 4 covers 64 to
                                    // 80.
                                    int k1 = i1 << 4;
                                    List list = ChunkTracker.this.world.collectInBounds(new Object[] {i, k1, j, i + 16, k1 + 16, j + 16});

                                    for (int l = 0; l < list.size(); ++l)
                                    {
                                        BlockEntity tileentity1 = (BlockEntity)list.get(l);
                                        this.sendBlockEntityUpdate(new Object[] {tileentity1});
                                    }
                                }
                            }

                            if (flag == 0)
                            {
                                break sent;
                            }
                        }

                        int b = this.dirtyCount;
                        // The packet gets the count and the shared dirtyBlocks array, of which
                        // only the first dirtyCount entries are valid.
                        SelfSectionPacket schunk = new SelfSectionPacket(b, this.dirtyBlocks, ChunkTracker.this.world.getChunk(new Object[] {this.pos.x, this.pos.z}));
                        this.broadcast(new Object[] {schunk});

                        for (b = 0; b < this.dirtyCount; ++b)
                        {
                            int l1 = (this.dirtyBlocks[b] >> 12 & 15) + this.pos.x * 16;
                            int i2 = this.dirtyBlocks[b] & 255;
                            int j2 = (this.dirtyBlocks[b] >> 8 & 15) + this.pos.z * 16;
                            GridPos blockpos1 = new GridPos(l1, i2, j2);

                            if (flag != 0)
                            {
                                break keepCount;
                            }

                            if (this.outer().world.getBlockState(new Object[] {blockpos1}).getBlock(new Object[0]).hasBlockEntity(new Object[0]))
                            {
                                BlockEntity tileentity2 = ChunkTracker.this.world.getBlockEntity(new Object[] {blockpos1});
                                this.sendBlockEntityUpdate(new Object[] {tileentity2});
                            }
                        }
                    }

                    this.dirtyCount = 0;
                }

                this.dirtyMask = 0;
            }
        }

        /**
         * Broadcasts a block entity's update data; a null entity or a null packet sends nothing.
         */
        private void sendBlockEntityUpdate(Object[] os)
        {
            BlockEntity tileEntityIn = (BlockEntity) os[0];

            if (tileEntityIn != null)
            {
                Streamable packet = tileEntityIn.getUpdateData(new Object[0]);

                if (packet != null)
                {
                    this.broadcast(new Object[] {packet});
                }
            }
        }

        // decodes a constant from the section key table and caches it
        private static long sectionKeyValue(int id, long seed)
        {
            // Same scheme as keyValue, with 0x3f62 in the index and this class's own table and
            // cache.
            int index = (id ^ (int)seed ^ 0x3f62) & 0x7fff;

            if (index >= sectionKeyTable.length)
            {
                return 0L;
            }

            if (sectionKeyCache[index] == null)
            {
                sectionKeyCache[index] = sectionKeyTable[index] ^ seed;
            }

            return sectionKeyCache[index];
        }

        /**
         * Returns the enclosing tracker, the same object that ChunkTracker.this names.
         */
        private ChunkTracker outer()
        {
            return ChunkTracker.this;
        }
    }
}
