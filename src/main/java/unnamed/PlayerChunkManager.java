package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerChunkManager {
    private static final Logger LOGGER;
    private final EntitySpawner world;
    private Set<EntityTracker> watchers = Sets.newHashSet();
    private IntHashMap<EntityTracker> watcherIndex = new IntHashMap<>();
    private int viewDistance;
    private static final String[] ENCRYPTED_STRINGS;
    private static final String[] STRING_CACHE;
    private static final long[] ENCRYPTED_INTS;
    private static final Integer[] INT_CACHE;

    // Start values for the string decoder, looked up by the first character of an encoded string
    private static final int[] STRING_KEYS = {
            87, 24, 46, 244, 93, 125, 47, 254, 166, 210,
            116, 240, 39, 241, 182, 190, 194, 179, 132, 235,
            99, 205, 255, 61, 66, 17, 94, 161, 242, 92,
            19, 201, 128, 2, 82, 224, 133, 6, 243, 60,
            162, 95, 142, 20, 206, 8, 117, 22, 208, 199,
            53, 135, 178, 213, 58, 253, 167, 181, 232, 40,
            18, 85, 10, 26, 225, 159, 59, 13, 12, 76,
            43, 218, 196, 84, 77, 45, 143, 245, 69, 38,
            16, 103, 193, 188, 217, 171, 14, 139, 100, 230,
            3, 105, 207, 71, 186, 91, 44, 197, 49, 54,
            187, 175, 112, 32, 110, 134, 56, 177, 9, 5,
            27, 11, 152, 111, 113, 30, 215, 37, 172, 124,
            136, 126, 227, 129, 183, 120, 78, 29, 247, 25,
            180, 102, 155, 146, 147, 209, 75, 83, 137, 68,
            98, 109, 86, 62, 219, 160, 33, 89, 154, 81,
            34, 52, 211, 151, 238, 234, 4, 149, 41, 121,
            164, 21, 107, 63, 198, 35, 36, 158, 50, 80,
            0, 228, 108, 64, 115, 233, 252, 236, 204, 72,
            144, 130, 231, 106, 184, 221, 189, 101, 168, 192,
            157, 200, 90, 170, 202, 148, 150, 185, 229, 220,
            250, 55, 104, 239, 42, 31, 140, 51, 173, 96,
            138, 119, 73, 195, 174, 74, 176, 1, 65, 249,
            248, 237, 145, 70, 122, 246, 23, 67, 191, 216,
            156, 212, 222, 7, 251, 88, 97, 153, 131, 114,
            214, 48, 57, 163, 123, 169, 165, 141, 127, 226,
            28, 118, 15, 223, 203, 79
    };

    static {
        try {
            // Unpacks the encoded string table, first block with key 3, second block with key 113
            String[] strings = new String[8];
            int count = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            char pieceLength = '\u000f';
            int position = -1;
            int key = 3;
            boolean lastBlock = false;
            while (position + 1 < packedLength) {
                position++;
                char[] chars = packed.substring(position, position + pieceLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 15;
                            break;
                        case 1:
                            mask = 77;
                            break;
                        case 2:
                            mask = 109;
                            break;
                        case 3:
                            mask = 10;
                            break;
                        case 4:
                            mask = 2;
                            break;
                        case 5:
                            mask = 112;
                            break;
                        default:
                            mask = 74;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                if ((position += pieceLength) < packedLength) {
                    pieceLength = packed.charAt(position);
                    continue;
                }
                if (lastBlock) {
                    break;
                }
                packed = "";
                packedLength = ""
                        .length();
                pieceLength = '\u000e';
                position = -1;
                key = 113;
                lastBlock = true;
            }
            ENCRYPTED_STRINGS = strings;
            STRING_CACHE = new String[8];

            // Unpacks the encoded int table, eight bytes per value
            long intKey = 253440954927215942L;
            long[] ints = new long[2];
            int intCount = 0;
            String packedInts = "";
            int packedIntsLength = "".length();
            int end = 0;
            while (end < packedIntsLength) {
                int start = end;
                end += 8;
                byte[] bytes = packedInts.substring(start, end).getBytes("");
                ints[intCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ intKey;
            }
            ENCRYPTED_INTS = java.util.Arrays.copyOf(ints, intCount);
            INT_CACHE = new Integer[2];
            LOGGER = LogManager.getLogger();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PlayerChunkManager(EntitySpawner world) {
        this.world = world;
        // the view distance is in chunks, the trackers' ranges in blocks: the blocks up to the last chunk seen
        this.viewDistance = (world.getEngine().getPlayerList(new Object[0]).getViewDistance(new Object[0]) - 1) * 16;
    }

    public void onEntityRemoved(Object[] os) {
        Entity2 entity = (Entity2) os[0];
        if (entity instanceof ServerPlayerEntity) {
            this.watchChunk(new Object[]{entity, 512, 2});
            ServerPlayerEntity player = (ServerPlayerEntity) entity;
            Iterator iterator = this.watchers.iterator();

            while (iterator.hasNext()) {
                EntityTracker tracker = (EntityTracker) iterator.next();
                if (tracker.entity != player) {
                    tracker.addViewer(new Object[]{player});
                }
            }
        } else if (entity instanceof FishingBobber) {
            this.addWatcher(new Object[]{entity, 64, 5, true});
        } else if (entity instanceof EntityArrow) {
            this.addWatcher(new Object[]{entity, 64, 20, false});
        } else if (entity instanceof Cow) {
            this.addWatcher(new Object[]{entity, 64, 10, false});
        } else if (entity instanceof HostileMob2) {
            this.addWatcher(new Object[]{entity, 64, 10, false});
        } else if (entity instanceof SnowballProjectile) {
            this.addWatcher(new Object[]{entity, 64, 10, true});
        } else if (entity instanceof ChaseEntity) {
            this.addWatcher(new Object[]{entity, 64, 10, true});
        } else if (entity instanceof TargetSeekingEntity) {
            this.addWatcher(new Object[]{entity, 64, 4, true});
        } else if (entity instanceof ShatterProjectileEffect) {
            this.addWatcher(new Object[]{entity, 64, 10, true});
        } else if (entity instanceof Arrow) {
            this.addWatcher(new Object[]{entity, 64, 10, true});
        } else if (entity instanceof SegmentedWorm) {
            this.addWatcher(new Object[]{entity, 64, 10, true});
        } else if (entity instanceof Ocelot) {
            this.addWatcher(new Object[]{entity, 64, 10, true});
        } else if (entity instanceof ItemEntity) {
            this.addWatcher(new Object[]{entity, 64, 20, true});
        } else if (entity instanceof AbstractMinecart) {
            this.addWatcher(new Object[]{entity, 80, 3, true});
        } else if (entity instanceof Mob2) {
            this.addWatcher(new Object[]{entity, 80, 3, true});
        } else if (entity instanceof Chicken) {
            this.addWatcher(new Object[]{entity, 64, 3, true});
        } else if (entity instanceof Creeper) {
            this.addWatcher(new Object[]{entity, 80, 3, false});
        } else if (entity instanceof LivingEntity3) {
            this.addWatcher(new Object[]{entity, 80, 3, false});
        } else if (entity instanceof MultiPartBoss) {
            this.addWatcher(new Object[]{entity, 160, 3, true});
        } else if (entity instanceof Marker2) {
            this.addWatcher(new Object[]{entity, 80, 3, true});
        } else if (entity instanceof BossMob) {
            this.addWatcher(new Object[]{entity, 160, 10, true});
        } else if (entity instanceof Gear) {
            this.addWatcher(new Object[]{entity, 160, 20, true});
        } else if (entity instanceof Enderman) {
            this.addWatcher(new Object[]{entity, 160, decodeInt(1602, 4490297553548943236L), false});
        } else if (entity instanceof HorseEntity) {
            this.addWatcher(new Object[]{entity, 160, 3, true});
        } else if (entity instanceof ExperienceOrb) {
            this.addWatcher(new Object[]{entity, 160, 20, true});
        } else if (entity instanceof Boat) {
            this.addWatcher(new Object[]{entity, 256, decodeInt(1583, 3471653631241396200L), false});
        }

    }

    public void watchChunk(Object[] os) {
        Entity2 entity = (Entity2) os[0];
        int range = (Integer) os[1];
        int updateFrequency = (Integer) os[2];
        this.addWatcher(new Object[]{entity, range, updateFrequency, false});
    }

    public void addWatcher(Object[] os) {
        Entity2 entity = (Entity2) os[0];
        int range = (Integer) os[1];
        int updateFrequency = (Integer) os[2];
        boolean updatesEnabled = (Boolean) os[3];
        if (range > this.viewDistance) {
            range = this.viewDistance;
        }

        try {
            if (this.watcherIndex.containsKey(new Object[]{entity.getEntityId()})) {
                throw new IllegalStateException(decryptString(-24585, -23138));
            }

            EntityTracker tracker = new EntityTracker((Entity5) entity, range, updateFrequency, updatesEnabled);
            this.watchers.add(tracker);
            this.watcherIndex.put(new Object[]{entity.getEntityId(), tracker});
            tracker.addViewers(new Object[]{this.world.playerEntities});
        } catch (Throwable thrown) {
            ErrorReport report = ErrorReport.create(new Object[]{thrown, decryptString(-24590, 11867)});
            ReportSection section = report.makeCategory(new Object[]{decryptString(-24592, -26799)});
            section.addDetail(new Object[]{decryptString(-24586, -15223), range + decryptString(-24589, -18537)});
            String detailName = decryptString(-24588, 2003);
            Callable frequencyDetail = new Callable() {
                private static final String[] DETAIL_STRINGS;
                private static final String[] DETAIL_CACHE;
                private static final long SPECIAL_FREQUENCY;

                // Start values for the string decoder, looked up by the first character of an encoded string
                private static final int[] DETAIL_KEYS = {
                        5, 186, 62, 200, 216, 242, 123, 117, 203, 86,
                        45, 202, 1, 14, 175, 193, 113, 182, 155, 181,
                        165, 132, 22, 221, 218, 173, 192, 178, 164, 185,
                        194, 177, 201, 0, 96, 88, 131, 187, 19, 24,
                        183, 134, 29, 159, 162, 233, 58, 76, 2, 74,
                        230, 246, 238, 108, 33, 80, 161, 28, 214, 244,
                        198, 109, 12, 8, 72, 142, 93, 25, 101, 66,
                        225, 127, 3, 60, 235, 240, 135, 227, 215, 105,
                        163, 99, 125, 204, 247, 53, 167, 39, 48, 63,
                        70, 102, 122, 236, 6, 239, 249, 191, 17, 85,
                        36, 57, 137, 92, 151, 47, 118, 251, 119, 219,
                        255, 226, 199, 208, 31, 90, 222, 18, 98, 128,
                        83, 213, 107, 114, 253, 154, 42, 153, 100, 103,
                        126, 237, 10, 4, 35, 250, 104, 212, 146, 111,
                        89, 234, 211, 209, 205, 188, 248, 130, 176, 9,
                        16, 95, 71, 206, 41, 121, 145, 245, 38, 197,
                        166, 52, 27, 136, 148, 180, 210, 68, 133, 73,
                        84, 40, 21, 115, 91, 37, 170, 55, 141, 43,
                        224, 116, 79, 171, 64, 174, 152, 196, 81, 129,
                        243, 78, 144, 169, 120, 110, 112, 140, 157, 61,
                        30, 156, 34, 50, 65, 139, 229, 106, 23, 195,
                        46, 179, 184, 97, 207, 49, 252, 13, 231, 94,
                        20, 15, 77, 56, 172, 147, 69, 254, 189, 228,
                        11, 67, 220, 138, 223, 44, 75, 124, 241, 54,
                        143, 82, 168, 160, 59, 149, 51, 190, 232, 217,
                        158, 32, 150, 7, 26, 87
                };

                static {
                    // Unpacks the encoded string table with key 59
                    String[] strings = new String[3];
                    int count = 0;
                    String packed = "";
                    int packedLength = ""
                            .length();
                    char pieceLength = '\u0006';
                    int position = -1;
                    while (position + 1 < packedLength) {
                        position++;
                        char[] chars = packed.substring(position, position + pieceLength).toCharArray();
                        int index = 0;
                        do {
                            int mask;
                            switch (index % 7) {
                                case 0:
                                    mask = 16;
                                    break;
                                case 1:
                                    mask = 71;
                                    break;
                                case 2:
                                    mask = 96;
                                    break;
                                case 3:
                                    mask = 84;
                                    break;
                                case 4:
                                    mask = 29;
                                    break;
                                case 5:
                                    mask = 12;
                                    break;
                                default:
                                    mask = 26;
                                    break;
                            }
                            chars[index] = (char) (chars[index] ^ (59 ^ mask));
                            index++;
                        } while (index < chars.length);
                        strings[count++] = new String(chars).intern();
                        if ((position += pieceLength) < packedLength) {
                            pieceLength = packed.charAt(position);
                        } else {
                            break;
                        }
                    }
                    DETAIL_STRINGS = strings;
                    DETAIL_CACHE = new String[3];
                    SPECIAL_FREQUENCY = 0x520f80d75487d3bbL ^ 0x45228bde2b782c44L;
                }

                public String describe(Object[] os) throws Exception {
                    String description = decryptDetail(32697, -15980) + updateFrequency + decryptDetail(32696, 19626);
                    if (updateFrequency == (int) SPECIAL_FREQUENCY) {
                        description = decryptDetail(32698, -8891) + description + "";
                    }

                    return description;
                }

                @Override
                public Object call() throws Exception {
                    return describe(new Object[0]);
                }

                private static String decryptDetail(int id, int seed) {
                    int index = (id ^ 0x7fb8) & 0xffff;
                    if (index >= DETAIL_STRINGS.length || DETAIL_STRINGS[index] == null || DETAIL_STRINGS[index].isEmpty()) {
                        return "";
                    }
                    if (DETAIL_CACHE[index] == null) {
                        char[] chars = DETAIL_STRINGS[index].toCharArray();
                        int base = DETAIL_KEYS[chars[0] & 0xff];
                        int evenKey = (seed & 0xff) - base;
                        if (evenKey < 0) {
                            evenKey += 256;
                        }
                        int oddKey = ((seed & 0xffff) >>> 8) - base;
                        if (oddKey < 0) {
                            oddKey += 256;
                        }
                        for (int i = 0; i < chars.length; i++) {
                            if (i % 2 == 0) {
                                chars[i] = (char) (chars[i] ^ evenKey);
                                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                            } else {
                                chars[i] = (char) (chars[i] ^ oddKey);
                                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                            }
                        }
                        DETAIL_CACHE[index] = new String(chars).intern();
                    }
                    return DETAIL_CACHE[index];
                }
            };
            section.addDetailCallable(new Object[]{detailName, frequencyDetail});
            entity.addCrashInfo(new Object[]{section});
            section = report.makeCategory(new Object[]{decryptString(-24587, -19226)});
            ((EntityTracker) this.watcherIndex.get(new Object[]{entity.getEntityId()})).entity.addCrashInfo(new Object[]{section});

            try {
                throw new CrashException(report);
            } catch (CrashException crash) {
                LOGGER.error(decryptString(-24591, 14949), crash);
            }
        }

    }

    public void removeWatcher(Object[] os) {
        Entity2 entity = (Entity2) os[0];
        if (entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) entity;
            Iterator iterator = this.watchers.iterator();

            while (iterator.hasNext()) {
                EntityTracker tracker = (EntityTracker) iterator.next();
                tracker.removeViewer(new Object[]{player});
            }
        }

        EntityTracker removed = (EntityTracker) this.watcherIndex.remove(new Object[]{entity.getEntityId()});
        if (removed != null) {
            this.watchers.remove(removed);
            removed.removeAllViewers(new Object[0]);
        }

    }

    public void updateWatchers(Object[] os) {
        List movedPlayers = Lists.newArrayList();
        Iterator iterator = this.watchers.iterator();

        EntityTracker tracker;
        while (iterator.hasNext()) {
            tracker = (EntityTracker) iterator.next();
            tracker.tick(new Object[]{this.world.playerEntities});
            if (tracker.moved && tracker.entity instanceof ServerPlayerEntity) {
                movedPlayers.add((ServerPlayerEntity) tracker.entity);
            }
        }

        for (int index = 0; index < movedPlayers.size(); ++index) {
            ServerPlayerEntity player = (ServerPlayerEntity) movedPlayers.get(index);
            iterator = this.watchers.iterator();

            while (iterator.hasNext()) {
                tracker = (EntityTracker) iterator.next();
                if (tracker.entity != player) {
                    tracker.addViewer(new Object[]{player});
                }
            }
        }

    }

    public void resendChunks(Object[] os) {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        Iterator iterator = this.watchers.iterator();

        while (iterator.hasNext()) {
            EntityTracker tracker = (EntityTracker) iterator.next();
            if (tracker.entity == player) {
                tracker.addViewers(new Object[]{this.world.playerEntities});
            } else {
                tracker.addViewer(new Object[]{player});
            }
        }

    }

    /** player: the trackers see the player again after a change to how it is seen (spectating, effects). */
    public void update(Object[] os) {
        this.resendChunks(os);
    }

    public void setChunkPriority(Object[] os) {
        Entity2 entity = (Entity2) os[0];
        ChunkData data = (ChunkData) os[1];
        EntityTracker tracker = (EntityTracker) this.watcherIndex.get(new Object[]{entity.getEntityId()});
        if (tracker != null) {
            tracker.broadcast(new Object[]{data});
        }

    }

    public void notifyChunkChange(Object[] os) {
        Entity2 entity = (Entity2) os[0];
        ChunkData data = (ChunkData) os[1];
        EntityTracker tracker = (EntityTracker) this.watcherIndex.get(new Object[]{entity.getEntityId()});
        if (tracker != null) {
            tracker.sendToAll(new Object[]{data});
        }

    }

    public void removePlayerFromWatchers(Object[] os) {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        Iterator iterator = this.watchers.iterator();

        while (iterator.hasNext()) {
            EntityTracker tracker = (EntityTracker) iterator.next();
            tracker.forgetViewer(new Object[]{player});
        }

    }

    public void updateWatcherPosition(Object[] os) {
        ServerPlayerEntity player = (ServerPlayerEntity) os[0];
        Chunk2 chunk = (Chunk2) os[1];
        Iterator iterator = this.watchers.iterator();

        while (iterator.hasNext()) {
            EntityTracker tracker = (EntityTracker) iterator.next();
            if (tracker.entity != player && tracker.entity.chunkX == chunk.xPosition && tracker.entity.chunkZ == chunk.zPosition) {
                tracker.addViewer(new Object[]{player});
            }
        }

    }

    private static String decryptString(int id, int seed) {
        int index = (id ^ 0xffff9ff0) & 0xffff;
        if (index >= ENCRYPTED_STRINGS.length || ENCRYPTED_STRINGS[index] == null || ENCRYPTED_STRINGS[index].isEmpty()) {
            return "";
        }
        if (STRING_CACHE[index] == null) {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int base = STRING_KEYS[chars[0] & 0xff];
            int evenKey = (seed & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            STRING_CACHE[index] = new String(chars).intern();
        }
        return STRING_CACHE[index];
    }

    private static int decodeInt(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x19c6;
        if (index >= ENCRYPTED_INTS.length) {
            return 0;
        }
        if (INT_CACHE[index] == null) {
            INT_CACHE[index] = (int) (ENCRYPTED_INTS[index] ^ key);
        }
        return INT_CACHE[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
