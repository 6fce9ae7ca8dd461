/*
 * Stores one 16x16x16 cube of block states as registry IDs in a flat char array, along with block
 * light and optional sky light storage. Reads map a stored ID back through Block.stateRegistry.
 * Writes turn a state into its ID and keep running counts of non-air and randomly ticking blocks,
 * so isEmpty and hasTickingBlocks need no scan. Every positional method unpacks x, y and z from an
 * Object array, each expected in 0–15. recount rebuilds both counts from the raw array, which is
 * needed after setBlocks replaces it.
 */
package unnamed;

import java.util.List;

public class BlockSection implements ChunkSectionStorage {
    private int index;
    private int nonAirCount;
    private int randomTickCount;
    /**
     * Indexed as y << 8 | z << 4 | x, so x=3, y=2, z=5 lands at 512 + 80 + 3 = 595; a coordinate
     * outside 0–15 spills into another axis's bits or runs past the 4096 entries.
     */
    private char[] blocks;
    private LightStorage blockLightStorage;
    /**
     * Left null when the section is built with skyLight false, so the sky light getters and
     * setters then have no storage to work on.
     */
    private LightStorage skyLightStorage;
    private static int bootState;

    static {
        // bootState starts at 0, so checkBootState returns 104 here and the field becomes 67 when
        // the class loads; recount skips its update while the value is 0.
        if (checkBootState() != 0) {
            setBootState(67);
        }
    }

    public BlockSection(int index, boolean skyLight) {
        this.index = index;
        this.blocks = new char[4096];
        this.blockLightStorage = new LightStorage();
        if (skyLight) {
            this.skyLightStorage = new LightStorage();
        }
    }


    public OptionSource getBlockState(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        IndexedRegistry registry = Block.stateRegistry;
        int id = blocks[y << 8 | z << 4 | x];
        OptionSource state = (OptionSource)
                registry.get(new Object[]{id});
        // An ID the registry does not resolve reads as the air default state.
        return state != null ? state : Blocks.AIR.getDefaultState(new Object[0]);
    }

    public void setBlockState(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        OptionSource state = (OptionSource) os[3];
        // A state accepted by the filter is swapped for GameSettings.replacement before anything
        // is counted or stored.
        if (GameSettings.stateFilter.test(new Object[]{state})) {
            state = (OptionSource)
                    GameSettings.replaceState(new Object[]{state, GameSettings.replacement, new Object[0]});
        }
        // The old block must be read before the array is overwritten, so its share of the counters
        // can be taken off first.
        Block oldBlock = getBlockState(new Object[]{x, y, z}).getBlock(new Object[0]);
        Block newBlock = state.getBlock(new Object[0]);
        if (oldBlock != Blocks.AIR) {
            nonAirCount--;
            if (oldBlock.ticksRandomly(new Object[0])) randomTickCount--;
        }
        if (newBlock != Blocks.AIR) {
            nonAirCount++;
            if (newBlock.ticksRandomly(new Object[0])) randomTickCount++;
        }
        // The stored value is the registry index cast to char, which keeps only its low 16 bits.
        blocks[y << 8 | z << 4 | x] =
                (char)  Block.stateRegistry
                        .indexOf(new Object[]{state});
    }

    public Block getBlockType(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        return getBlockState(new Object[]{x, y, z}).getBlock(new Object[0]);
    }


    public int getLightLevel(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        OptionSource state = getBlockState(new Object[]{x, y, z});
        return state.getBlock(new Object[0]).getLightValue(new Object[]{state});
    }

    public boolean isEmpty(Object[] os) {
        return nonAirCount == 0;
    }

    public boolean hasTickingBlocks(Object[] os) {
        return randomTickCount > 0;
    }

    public int getIndex(Object[] os) {
        return index;
    }

    public boolean needsRandomTick() {
        return hasTickingBlocks(new Object[0]);
    }

    /**
     * The cast requires the stored or fallback state to be a BlockState.
     */
    public BlockState get(int x, int y, int z) {
        return (BlockState) getBlockState(new Object[]{x, y, z});
    }

    public int getYLocation() {
        return index;
    }


    public void setSkyLight(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        int level = (Integer) os[3];
        skyLightStorage.set(new Object[]{x, y, z, level});
    }


    public int getSkyLight(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        return skyLightStorage.get(new Object[]{x, y, z});
    }

    public void setBlockLight(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        int level = (Integer) os[3];
        blockLightStorage.set(new Object[]{x, y, z, level});
    }

    public int getBlockLight(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        return blockLightStorage.get(new Object[]{x, y, z});
    }


    /**
     * Counts every nonzero ID as a block; an ID counts as ticking only if it lies inside the
     * registry list, maps to a non-null state and that state's block ticks randomly. IDs at or
     * past the list size still add to the block count.
     */
    public void recount(Object[] os) {
        List states = Block.stateRegistry.getObjects(new Object[0]);
        int boot = getBootState();
        int blockCount = 0;
        int tickCount = 0;
        for (int y = 0; y < 16; y++) {
            int yOffset = y << 8;
            // With a zero boot state the method returns before the assignments below, so both
            // counters keep their old values.
            if (boot == 0) return;
            for (int z = 0; z < 16; z++) {
                int zOffset = yOffset | z << 4;
                for (int x = 0; x < 16; x++) {
                    int stateId = blocks[zOffset | x];
                    if (boot == 0) break;
                    if (stateId > 0) {
                        blockCount++;
                        if (stateId < states.size()) {
                            OptionSource state = (OptionSource)
                                    states.get(stateId);
                            if (state != null && state.getBlock(new Object[0]).ticksRandomly(new Object[0]))
                                tickCount++;
                        }
                    }
                }
            }

        }
        this.nonAirCount = blockCount;
        this.randomTickCount = tickCount;
    }

    /**
     * Returns the live array, so writes through it bypass the counters until recount runs.
     */
    public char[] getBlocks(Object[] os) {
        return blocks;
    }

    /**
     * The counters are not touched here; call recount afterwards so they match the new contents.
     */
    public void setBlocks(Object[] os) {
        this.blocks = (char[]) os[0];
    }

    public LightStorage getBlockLightStorage(Object[] os) {
        return blockLightStorage;
    }

    public LightStorage getSkyLightStorage(Object[] os) {
        return skyLightStorage;
    }

    public void setBlockLightStorage(Object[] os) {
        this.blockLightStorage = (LightStorage) os[0];
    }

    public void setSkyLightStorage(Object[] os) {
        this.skyLightStorage = (LightStorage) os[0];
    }


    public static void setBootState(int boot) {
        BlockSection.bootState = boot;
    }

    public static int getBootState() {
        return bootState;
    }

    public static int checkBootState() {
        if (getBootState() == 0) {
            return 104;
        }
        return 0;
    }
}
