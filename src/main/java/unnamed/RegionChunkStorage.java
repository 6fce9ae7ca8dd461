package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegionChunkStorage implements ChunkLoader, Predicate2 {

    private static final Logger logger = LogManager.getLogger();
    private Map<ChunkPos, CompoundTag> pendingWrites = new ConcurrentHashMap<ChunkPos, CompoundTag>();
    private Set<ChunkPos> flushing = Collections.newSetFromMap(new ConcurrentHashMap<ChunkPos, Boolean>());
    private final File regionFile;
    private boolean verbose = false;
    
    public RegionChunkStorage(File regionFile_) {
        this.regionFile = regionFile_;
    }
    
    @Override
    public ChunkContext loadChunk(Object[] os) throws IOException {
        World2 world = (World2) os[0];
        int i = (Integer) os[1];
        int j = (Integer) os[2];
        ChunkPos chunkpos = new ChunkPos(i, j);
        CompoundTag compoundtag = pendingWrites.get(chunkpos);
        if (compoundtag == null) {
            DataInputStream datainputstream = RegionFileIo.openInputStream(new Object[]{regionFile, i, j});
            if (datainputstream == null) {
                return null;
            }
            compoundtag = NbtIo.read(new Object[]{datainputstream});
        }
        return readChunk(new Object[]{world, i, j, compoundtag});
    }

    protected ChunkContext readChunk(Object[] os) {
        World2 world = (World2) os[0];
        int i = (Integer) os[1];
        int j = (Integer) os[2];
        CompoundTag nbtTagCompound = (CompoundTag) os[3];
        if (!nbtTagCompound.hasKey(new Object[]{decodeString(2460, -5028), 10})) {
            logger.error(decodeString(2458, 24375) + i + "" + j + decodeString(2453, -10288));
            return null;
        }
        CompoundTag nbttagcompound = nbtTagCompound.getCompound(new Object[]{decodeString(2460, -5028)});
        if (!nbttagcompound.hasKey(new Object[]{decodeString(2456, -8655), 9})) {
            logger.error(decodeString(2483, 5804) + i + "" + j + decodeString(2489, -20342));
            return null;
        }
        ChunkContext chunk = readChunkNbt(world, nbttagcompound);
        if (!chunk.isAt(new Object[]{i, j})) {
            logger.error(decodeString(2483, 5804) + i + "" + j + decodeString(2482, -10551) + i + decodeString(2492, 5607) + j + decodeString(2442, -10104) + chunk.xPos + decodeString(2443, 8067) + chunk.zPos + "");
            nbttagcompound.putInt(new Object[]{decodeString(2463, -13817), i});
            nbttagcompound.putInt(new Object[]{decodeString(2457, -14690), j});
            chunk = readChunkNbt(world, nbttagcompound);
        }
        return chunk;
    }

    @Override
    public void encode(Object[] os) throws DecodeException, IOException {
        World2 world = (World2) os[0];
        ChunkContext chunk = (ChunkContext) os[1];
        world.beginWrite(new Object[0]);
        try {
            CompoundTag compoundtag = new CompoundTag();
            CompoundTag compoundtag1 = new CompoundTag();
            compoundtag.put(new Object[]{decodeString(2439, 30285), compoundtag1});
            writeChunkNbt(chunk, world, compoundtag1);
            ChunkPos chunkpos = chunk.getPos(new Object[0]);
            queueWrite(new Object[]{chunkpos, compoundtag});
        } catch (Exception exception) {
            logger.error(decodeString(2455, -20218), exception);
        }
    }

    protected void queueWrite(Object[] os) {
        ChunkPos chunkcoordintpair = (ChunkPos) os[0];
        CompoundTag nbttagcompound = (CompoundTag) os[1];
        if (!flushing.contains(chunkcoordintpair)) {
            pendingWrites.put(chunkcoordintpair, nbttagcompound);
        }
        BackgroundTaskWorker.getInstance(new Object[0]).addTask(new Object[]{this});
    }

    @Override
    public boolean test(Object[] os) {
        // the map's count may lag its entries while a chunk is queued: its keys say whether one waits
        Iterator<ChunkPos> keys = pendingWrites.keySet().iterator();
        if (!keys.hasNext()) {
            if (verbose) {
                logger.info(decodeString(2488, 10027), regionFile.getName());
            }
            return false;
        }
        ChunkPos chunkpos = keys.next();
        try {
            flushing.add(chunkpos);
            CompoundTag compoundtag = pendingWrites.remove(chunkpos);
            if (compoundtag == null) {
                return true;
            }
            try {
                writeChunkData(chunkpos, compoundtag);
            } catch (Exception exception) {
                logger.error(decodeString(2436, -1171), exception);
            }
            return true;
        } finally {
            flushing.remove(chunkpos);
        }
    }

    private void writeChunkData(ChunkPos chunkcoordintpair, CompoundTag nbttagcompound) throws IOException {
        DataOutputStream dataoutputstream = RegionFileIo.openOutputStream(new Object[]{regionFile, chunkcoordintpair.x, chunkcoordintpair.z});
        NbtIo.write(new Object[]{nbttagcompound, dataoutputstream});
        dataoutputstream.close();
    }

    @Override
    public void decode(Object[] os) throws IOException {
        World2 world = (World2) os[0];
        ChunkContext chunk = (ChunkContext) os[1];
    }

    @Override
    public void onConnect(Object[] os) {
    }

    @Override
    public void onDisconnect(Object[] os) {
        try {
            verbose = true;
            while (test(new Object[0]));
        } finally {
            verbose = false;
        }
    }


    private void writeChunkNbt(ChunkContext chunk, World2 world, CompoundTag root) {
        root.putByte(new Object[]{"", 1});
        root.putInt(new Object[]{decodeString(2432, -30439), chunk.xPos});
        root.putInt(new Object[]{decodeString(2452, -18207), chunk.zPos});
        root.putLong(new Object[]{decodeString(2448, 5724), world.getGameTime(new Object[0])});
        root.putIntArray(new Object[]{decodeString(2433, 7607), chunk.getHeightMap(new Object[0])});
        root.putBoolean(new Object[]{decodeString(2447, 17194), chunk.isLightOn(new Object[0])});
        root.putBoolean(new Object[]{decodeString(2450, 14613), chunk.isTerrainPopulated(new Object[0])});
        root.putLong(new Object[]{decodeString(2491, -707), chunk.getInhabitedTime(new Object[0])});

        BlockSection[] sections = chunk.getSections(new Object[0]);
        NBTTagList sectionsNbt = new NBTTagList();
        boolean hasSky = !world.dimension.hasNoSky(new Object[0]);

        for(BlockSection blocksection : sections) {
            if (blocksection != null) {
                CompoundTag sectionNbt = new CompoundTag();
                byte sectionIndex = (byte) (blocksection.getIndex(new Object[0]) >> 4 & 255);
                sectionNbt.putByte(new Object[]{"", (int) sectionIndex});
                byte[] sectionBlockIds = new byte[blocksection.getBlocks(new Object[0]).length];
                LightStorage lightstorage = new LightStorage();
                LightStorage lightstorage1 = null;

                for(int tblock = 0; tblock < blocksection.getBlocks(new Object[0]).length; ++tblock) {
                    char blockRef = blocksection.getBlocks(new Object[0])[tblock];
                    int bx = tblock & 15;
                    int byy = tblock >> 8 & 15;
                    int bz = tblock >> 4 & 15;
                    int extraId = blockRef >> 12;
                    if (extraId != 0) {
                        if (lightstorage1 == null) {
                            lightstorage1 = new LightStorage();
                        }

                        lightstorage1.set(new Object[]{bx, byy, bz, blockRef >> 12});
                    }

                    sectionBlockIds[tblock] = (byte)(blockRef >> 4 & 255);
                    lightstorage.set(new Object[]{bx, byy, bz, blockRef & 15});
                }

                sectionNbt.putByteArray(new Object[]{decodeString(2449, 32529), sectionBlockIds});
                sectionNbt.putByteArray(new Object[]{decodeString(2494, 26932), lightstorage.toBytes(new Object[0])});
                if (lightstorage1 != null) {
                    sectionNbt.putByteArray(new Object[]{decodeString(2484, 9215), lightstorage1.toBytes(new Object[0])});
                }

                sectionNbt.putByteArray(new Object[]{decodeString(2495, -19487), blocksection.getBlockLightStorage(new Object[0]).toBytes(new Object[0])});
                if (hasSky) {
                    sectionNbt.putByteArray(new Object[]{decodeString(2462, -31027), blocksection.getSkyLightStorage(new Object[0]).toBytes(new Object[0])});
                } else {
                    sectionNbt.putByteArray(new Object[]{decodeString(2440, -3437), new byte[blocksection.getBlockLightStorage(new Object[0]).toBytes(new Object[0]).length]});
                }

                sectionsNbt.add(new Object[]{sectionNbt});
            }
        }

        root.put(new Object[]{decodeString(2480, -26057), sectionsNbt});
        root.putByteArray(new Object[]{decodeString(2445, -13970), chunk.getBiomes(new Object[0])});
        chunk.setDirty(new Object[]{false});
        NBTTagList entityTags = new NBTTagList();
        for(int entitySection = 0; entitySection < chunk.getEntitySections(new Object[0]).length; ++entitySection) {
            for(Entity2 entity : chunk.getEntitySections(new Object[0])[entitySection]) {
                CompoundTag entityTag = new CompoundTag();
                if (entity.saveEntity(new Object[]{entityTag})) {
                    chunk.setDirty(new Object[]{true});
                    entityTags.add(new Object[]{entityTag});
                }
            }
        }

        root.put(new Object[]{decodeString(2486, 18759), entityTags});
        NBTTagList blockEntities = new NBTTagList();

        for(BlockEntity blockEntity : chunk.getBlockEntities(new Object[0]).values()) {
            CompoundTag blockEntityTag = new CompoundTag();
            blockEntity.save(new Object[]{blockEntityTag});
            blockEntities.add(new Object[]{blockEntityTag});
        }

        root.put(new Object[]{decodeString(2459, 5912), blockEntities});
        List<Candidate> pendingBlocks = world.getPendingTicks(new Object[]{chunk, false});
        if (pendingBlocks != null) {
            long tickTime = world.getGameTime(new Object[0]);
            NBTTagList pendingTicks = new NBTTagList();

            for(Candidate nextTickListEntry : pendingBlocks) {
                CompoundTag pendingTick = new CompoundTag();
                ResourceLocation resourcelocation = Block.REGISTRY.getNameForObject(new Object[]{nextTickListEntry.getBlock(new Object[0])});
                pendingTick.putString(new Object[]{"", resourcelocation == null ? "" : resourcelocation.toString()});
                pendingTick.putInt(new Object[]{"", nextTickListEntry.position.getX(new Object[0])});
                pendingTick.putInt(new Object[]{"", nextTickListEntry.position.getY(new Object[0])});
                pendingTick.putInt(new Object[]{"", nextTickListEntry.position.getZ(new Object[0])});
                pendingTick.putInt(new Object[]{"", (int)(nextTickListEntry.scheduledTime - tickTime)});
                pendingTick.putInt(new Object[]{"", nextTickListEntry.priority});
                pendingTicks.add(new Object[]{pendingTick});
            }
            root.put(new Object[]{decodeString(2487, 28367), pendingTicks});
        }
    }


    private ChunkContext readChunkNbt(World2 world, CompoundTag root) {
        int xPos = root.getInt(new Object[]{decodeString(2463, -13817)});
        int zPos = root.getInt(new Object[]{decodeString(2457, -14690)});
        ChunkContext chunk = new Chunk2(world, xPos, zPos);
        chunk.setHeightMap(new Object[]{root.getIntArray(new Object[]{decodeString(2437, 9013)})});
        chunk.setLightPopulated(new Object[]{root.getBoolean(new Object[]{decodeString(2493, 14067)})});
        chunk.setTerrainPopulated(new Object[]{root.getBoolean(new Object[]{decodeString(2461, 14998)})});
        chunk.setInhabitedTime(new Object[]{root.getLong(new Object[]{decodeString(2435, -5056)})});
        NBTTagList sectionsNbt = root.getList(new Object[]{decodeString(2456, -8655), 10});
        BlockSection[] sections = new BlockSection[16];
        boolean hasSky = !world.dimension.hasNoSky(new Object[0]);

        for(int i = 0; i < sectionsNbt.size(new Object[0]); ++i) {
            CompoundTag sectionNbt = sectionsNbt.get(new Object[]{i});
            byte sectionIndex = sectionNbt.getByte(new Object[]{""});
            BlockSection section = new BlockSection(sectionIndex << 4, hasSky);
            byte[] blocks_least = sectionNbt.getByteArray(new Object[]{decodeString(2434, -28015)});
            LightStorage lightCache = new LightStorage(sectionNbt.getByteArray(new Object[]{decodeString(2490, -14218)}));
            LightStorage lightStorage;
            if (sectionNbt.hasKey(new Object[]{decodeString(2438, 25163), 7})) {
                lightStorage = new LightStorage(sectionNbt.getByteArray(new Object[]{decodeString(2438, 25163)}));
            } else {
                lightStorage = null;
            }

            char[] sublevelBlocks_most = new char[blocks_least.length];

            for(int nextInner = 0; nextInner < sublevelBlocks_most.length; ++nextInner) {
                int x = nextInner & 15;
                int y = nextInner >> 8 & 15;
                int z = nextInner >> 4 & 15;
                int upper = lightStorage != null ? lightStorage.get(new Object[]{x, y, z}) : 0;
                sublevelBlocks_most[nextInner] = (char)(upper << 12 | (blocks_least[nextInner] & 255) << 4 | lightCache.get(new Object[]{x, y, z}));
            }

            section.setBlocks(new Object[]{sublevelBlocks_most});
            section.setBlockLightStorage(new Object[]{new LightStorage(sectionNbt.getByteArray(new Object[]{decodeString(2454, -11471)}))});
            if (hasSky) {
                section.setSkyLightStorage(new Object[]{new LightStorage(sectionNbt.getByteArray(new Object[]{decodeString(2440, -3437)}))});
            }

            section.recount(new Object[0]);
            sections[sectionIndex] = section;
        }

        chunk.setSections(new Object[]{sections});
        if (root.hasKey(new Object[]{decodeString(2485, -30846), 7})) {
            chunk.setBiomes(new Object[]{root.getByteArray(new Object[]{decodeString(2485, -30846)})});
        }

        NBTTagList entities = root.getList(new Object[]{decodeString(2451, 3453), 10});
        if (entities != null) {
            for(int nextInner = 0; nextInner < entities.size(new Object[0]); ++nextInner) {
                CompoundTag entity = entities.get(new Object[]{nextInner});
                Entity2 entity_ = StringUtil.loadEntity(new Object[]{entity, world});
                chunk.setDirty(new Object[]{true});
                if (entity_ != null) {
                    chunk.addEntity(new Object[]{entity_});
                    Entity2 last = entity_;

                    for(CompoundTag ridingEntityTag = entity; ridingEntityTag.hasKey(new Object[]{decodeString(2446, -16692), 10}); ridingEntityTag = ridingEntityTag.getCompound(new Object[]{decodeString(2481, 7964)})) {
                        CompoundTag thisEntityTag = ridingEntityTag.getCompound(new Object[]{decodeString(2481, 7964)});
                        Entity2 next = StringUtil.loadEntity(new Object[]{thisEntityTag, world});
                        if (next != null) {
                            chunk.addEntity(new Object[]{next});
                            last.setRidingEntity(next);
                        }

                        last = next;
                    }
                }
            }
        }

        NBTTagList blockEntities = root.getList(new Object[]{decodeString(2444, -28305), 10});
        if (blockEntities != null) {
            for(int nextInner = 0; nextInner < blockEntities.size(new Object[0]); ++nextInner) {
                CompoundTag blockEntity = blockEntities.get(new Object[]{nextInner});
                BlockEntity blockEntity_ = BlockEntity.load(new Object[]{blockEntity});
                if (blockEntity_ != null) {
                    chunk.addBlockEntity(new Object[]{blockEntity_});
                }
            }
        }

        if (root.hasKey(new Object[]{decodeString(2441, -5274), 9})) {
            NBTTagList nextInner = root.getList(new Object[]{decodeString(2441, -5274), 10});
            if (nextInner != null) {
                for(int i = 0; i < nextInner.size(new Object[0]); ++i) {
                    CompoundTag pendingTickTag = nextInner.get(new Object[]{i});
                    Block block;
                    if (pendingTickTag.hasKey(new Object[]{"", 8})) {
                        block = Block.byName(new Object[]{pendingTickTag.getString(new Object[]{""})});
                    } else {
                        block = Block.byId(new Object[]{pendingTickTag.getInt(new Object[]{""})});
                    }
                    GridPos blockPosition = new GridPos(pendingTickTag.getInt(new Object[]{""}), pendingTickTag.getInt(new Object[]{""}), pendingTickTag.getInt(new Object[]{""}));
                    world.scheduleBlockUpdate(blockPosition, (Block3) block, pendingTickTag.getInt(new Object[]{""}), pendingTickTag.getInt(new Object[]{""}));
                }
            }
        }

        return chunk;
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(final int key, final int seed) {
        final int keyLo = (seed & 0x00FF);
        final int keyHi = (seed & 0xFFFF) >>> 8;
        final int mask = (key ^ 0x0994) & 0xFFFF;
        if (strings[mask] == null) {
            return "";
        }
        if (internedStrings[mask] == null) {
            final char[] array = strings[mask].toCharArray();
            final int offset;
            switch (array[0] & '\u00ff') {
                case 0: offset = 198; break;
                case 1: offset = 3; break;
                case 2: offset = 41; break;
                case 3: offset = 148; break;
                case 4: offset = 145; break;
                case 5: offset = 30; break;
                case 6: offset = 32; break;
                case 7: offset = 42; break;
                case 8: offset = 180; break;
                case 9: offset = 141; break;
                case 10: offset = 149; break;
                case 11: offset = 92; break;
                case 12: offset = 137; break;
                case 13: offset = 150; break;
                case 14: offset = 22; break;
                case 15: offset = 52; break;
                case 16: offset = 134; break;
                case 17: offset = 191; break;
                case 18: offset = 210; break;
                case 19: offset = 29; break;
                case 20: offset = 28; break;
                case 21: offset = 114; break;
                case 22: offset = 171; break;
                case 23: offset = 169; break;
                case 24: offset = 74; break;
                case 25: offset = 246; break;
                case 26: offset = 131; break;
                case 27: offset = 63; break;
                case 28: offset = 95; break;
                case 29: offset = 177; break;
                case 30: offset = 94; break;
                case 31: offset = 202; break;
                case 32: offset = 105; break;
                case 33: offset = 75; break;
                case 34: offset = 101; break;
                case 35: offset = 233; break;
                case 36: offset = 71; break;
                case 37: offset = 186; break;
                case 38: offset = 127; break;
                case 39: offset = 166; break;
                case 40: offset = 174; break;
                case 41: offset = 215; break;
                case 42: offset = 116; break;
                case 43: offset = 133; break;
                case 44: offset = 204; break;
                case 45: offset = 11; break;
                case 46: offset = 197; break;
                case 47: offset = 154; break;
                case 48: offset = 167; break;
                case 49: offset = 207; break;
                case 50: offset = 138; break;
                case 51: offset = 81; break;
                case 52: offset = 111; break;
                case 53: offset = 234; break;
                case 54: offset = 222; break;
                case 55: offset = 37; break;
                case 56: offset = 18; break;
                case 57: offset = 9; break;
                case 58: offset = 68; break;
                case 59: offset = 57; break;
                case 60: offset = 119; break;
                case 61: offset = 93; break;
                case 62: offset = 78; break;
                case 63: offset = 15; break;
                case 64: offset = 35; break;
                case 65: offset = 232; break;
                case 66: offset = 38; break;
                case 67: offset = 77; break;
                case 68: offset = 108; break;
                case 69: offset = 45; break;
                case 70: offset = 223; break;
                case 71: offset = 136; break;
                case 72: offset = 157; break;
                case 73: offset = 107; break;
                case 74: offset = 175; break;
                case 75: offset = 165; break;
                case 76: offset = 33; break;
                case 77: offset = 54; break;
                case 78: offset = 115; break;
                case 79: offset = 96; break;
                case 80: offset = 214; break;
                case 81: offset = 173; break;
                case 82: offset = 48; break;
                case 83: offset = 159; break;
                case 84: offset = 13; break;
                case 85: offset = 217; break;
                case 86: offset = 146; break;
                case 87: offset = 2; break;
                case 88: offset = 7; break;
                case 89: offset = 241; break;
                case 90: offset = 139; break;
                case 91: offset = 36; break;
                case 92: offset = 44; break;
                case 93: offset = 27; break;
                case 94: offset = 62; break;
                case 95: offset = 193; break;
                case 96: offset = 153; break;
                case 97: offset = 147; break;
                case 98: offset = 187; break;
                case 99: offset = 1; break;
                case 100: offset = 181; break;
                case 101: offset = 227; break;
                case 102: offset = 162; break;
                case 103: offset = 203; break;
                case 104: offset = 129; break;
                case 105: offset = 82; break;
                case 106: offset = 47; break;
                case 107: offset = 218; break;
                case 108: offset = 43; break;
                case 109: offset = 212; break;
                case 110: offset = 88; break;
                case 111: offset = 245; break;
                case 112: offset = 76; break;
                case 113: offset = 5; break;
                case 114: offset = 228; break;
                case 115: offset = 209; break;
                case 116: offset = 195; break;
                case 117: offset = 132; break;
                case 118: offset = 121; break;
                case 119: offset = 161; break;
                case 120: offset = 144; break;
                case 121: offset = 163; break;
                case 122: offset = 240; break;
                case 123: offset = 26; break;
                case 124: offset = 49; break;
                case 125: offset = 87; break;
                case 126: offset = 122; break;
                case 127: offset = 123; break;
                case 128: offset = 70; break;
                case 129: offset = 236; break;
                case 130: offset = 73; break;
                case 131: offset = 252; break;
                case 132: offset = 104; break;
                case 133: offset = 58; break;
                case 134: offset = 238; break;
                case 135: offset = 84; break;
                case 136: offset = 213; break;
                case 137: offset = 128; break;
                case 138: offset = 112; break;
                case 139: offset = 61; break;
                case 140: offset = 56; break;
                case 141: offset = 102; break;
                case 142: offset = 64; break;
                case 143: offset = 235; break;
                case 144: offset = 125; break;
                case 145: offset = 59; break;
                case 146: offset = 120; break;
                case 147: offset = 16; break;
                case 148: offset = 247; break;
                case 149: offset = 211; break;
                case 150: offset = 170; break;
                case 151: offset = 135; break;
                case 152: offset = 10; break;
                case 153: offset = 142; break;
                case 154: offset = 237; break;
                case 155: offset = 109; break;
                case 156: offset = 50; break;
                case 157: offset = 79; break;
                case 158: offset = 201; break;
                case 159: offset = 253; break;
                case 160: offset = 55; break;
                case 161: offset = 97; break;
                case 162: offset = 90; break;
                case 163: offset = 206; break;
                case 164: offset = 172; break;
                case 165: offset = 251; break;
                case 166: offset = 6; break;
                case 167: offset = 216; break;
                case 168: offset = 51; break;
                case 169: offset = 8; break;
                case 170: offset = 226; break;
                case 171: offset = 23; break;
                case 172: offset = 230; break;
                case 173: offset = 24; break;
                case 174: offset = 189; break;
                case 175: offset = 158; break;
                case 176: offset = 250; break;
                case 177: offset = 86; break;
                case 178: offset = 12; break;
                case 179: offset = 72; break;
                case 180: offset = 100; break;
                case 181: offset = 155; break;
                case 182: offset = 21; break;
                case 183: offset = 156; break;
                case 184: offset = 118; break;
                case 185: offset = 178; break;
                case 186: offset = 199; break;
                case 187: offset = 239; break;
                case 188: offset = 66; break;
                case 189: offset = 229; break;
                case 190: offset = 46; break;
                case 191: offset = 4; break;
                case 192: offset = 205; break;
                case 193: offset = 65; break;
                case 194: offset = 17; break;
                case 195: offset = 60; break;
                case 196: offset = 244; break;
                case 197: offset = 190; break;
                case 198: offset = 67; break;
                case 199: offset = 184; break;
                case 200: offset = 208; break;
                case 201: offset = 89; break;
                case 202: offset = 219; break;
                case 203: offset = 98; break;
                case 204: offset = 168; break;
                case 205: offset = 220; break;
                case 206: offset = 20; break;
                case 207: offset = 192; break;
                case 208: offset = 83; break;
                case 209: offset = 179; break;
                case 210: offset = 242; break;
                case 211: offset = 254; break;
                case 212: offset = 110; break;
                case 213: offset = 152; break;
                case 214: offset = 194; break;
                case 215: offset = 53; break;
                case 216: offset = 185; break;
                case 217: offset = 151; break;
                case 218: offset = 34; break;
                case 219: offset = 160; break;
                case 220: offset = 231; break;
                case 221: offset = 221; break;
                case 222: offset = 182; break;
                case 223: offset = 249; break;
                case 224: offset = 224; break;
                case 225: offset = 225; break;
                case 226: offset = 248; break;
                case 227: offset = 19; break;
                case 228: offset = 31; break;
                case 229: offset = 140; break;
                case 230: offset = 40; break;
                case 231: offset = 106; break;
                case 232: offset = 14; break;
                case 233: offset = 243; break;
                case 234: offset = 183; break;
                case 235: offset = 124; break;
                case 236: offset = 103; break;
                case 237: offset = 39; break;
                case 238: offset = 255; break;
                case 239: offset = 80; break;
                case 240: offset = 196; break;
                case 241: offset = 25; break;
                case 242: offset = 200; break;
                case 243: offset = 176; break;
                case 244: offset = 91; break;
                case 245: offset = 143; break;
                case 246: offset = 126; break;
                case 247: offset = 130; break;
                case 248: offset = 85; break;
                case 249: offset = 69; break;
                case 250: offset = 188; break;
                case 251: offset = 113; break;
                case 252: offset = 164; break;
                case 253: offset = 0; break;
                case 254: offset = 99; break;
                default: offset = 117; break;
            }
            int n = keyLo - offset;
            if (n < 0) {
                n += 256;
            }
            int n2 = keyHi - offset;
            if (n2 < 0) {
                n2 += 256;
            }
            for (int i = 0; i < array.length; ++i) {
                if (i % 2 == 0) {
                    array[i] ^= (char)n;
                    n = ((n >>> 3 | n << 5) ^ array[i]) & 0xFF;
                }
                else {
                    array[i] ^= (char)n2;
                    n2 = ((n2 >>> 3 | n2 << 5) ^ array[i]) & 0xFF;
                }
            }
            internedStrings[mask] = new String(array).intern();
        }
        return internedStrings[mask];
    }

    private static final String[] strings;
    private static final String[] internedStrings;

    // Unpacks the encoded string table that decodeString reads from.
    static {
        String[] decoded = new String[48];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0004';
        int pos = -1;
        int key = 6;
        boolean secondPass = false;
        while (true) {
            pos++;
            if (pos < packedLength) {
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int xorKey;
                switch (j % 7) {
                    case 0: xorKey = 106; break;
                    case 1: xorKey = 43; break;
                    case 2: xorKey = 74; break;
                    case 3: xorKey = 53; break;
                    case 4: xorKey = 75; break;
                    case 5: xorKey = 2; break;
                    default: xorKey = 91; break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ xorKey));
                j++;
            } while (j < chars.length);
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            }
            if (secondPass) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\u0004';
            pos = -1;
            key = 105;
            secondPass = true;
        }
        strings = decoded;
        internedStrings = new String[48];
    }
}
