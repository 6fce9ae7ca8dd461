/*
 * Defines a flat block that sits on water. Its placement check wants water below, its bounds are
 * one sixty-fourth of a block tall, and mobs pass through it while other entities collide. Its
 * three colour methods each return an int from a static table. The static initializer fills the
 * long array once. decodeCachedInt turns one entry into an int on first request and keeps the
 * boxed result in the parallel Integer array for later calls.
 */
package unnamed;

import java.util.List;

public class CachedIntFeature extends PlantBehaviorBase {
    static {
        try {
            long key = 4078055617908191507L;
            long[] values = new long[3];
            int index = 0;
            String data = "";
            int length = ""
                    .length();
            // offset marks where the next 8-byte chunk starts. A trailing part shorter than 8
            // bytes is dropped: with a length of 20, chunks start at 0 and 8, and the third would
            // end at 24, so the last 4 bytes are skipped.
            int offset = 0;
            // every 8 bytes form one big-endian long, masked with the key
            while (true) {
                int start = offset;
                offset += 8;
                if (offset > length) {
                    // the numbers are hidden: the decoding stops where their data ends
                    _keysvalues_internal = values;
                    _values_internal = new Integer[3];
                    break;
                }
                byte[] bytes = data.substring(start, offset).getBytes("");
                values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                // An exact fit, such as a length of 16, stops here after the last full chunk
                // instead of at the check above.
                if (offset >= length) {
                    _keysvalues_internal = values;
                    _values_internal = new Integer[3];
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow already throws the original throwable unchanged. The throw keyword only lets
            // the compiler see that this block cannot end normally, which the final fields need.
            throw rethrow(thrown);
        }
    }

    /**
     * Stored longs, one per slot. The array has three slots, so every index computed in
     * decodeCachedInt must land in 0 to 2.
     */
    private static final long[] _keysvalues_internal;
    /**
     * Lazily filled cache parallel to the long array; a null entry means that slot has not yet
     * been turned into an int.
     */
    private static final Integer[] _values_internal;

    protected CachedIntFeature() {
        super();
        // The bounds span the whole cell horizontally and rise to 0.5/32, that is 1/64 of a block.
        this.setBlockBounds(new Object[]{0.5f - 0.5f, 0.0F, 0.5f - 0.5f, 0.5f + 0.5f, 0.5f / 32, 0.5f + 0.5f});
        this.setActionKind(new Object[]{ActionKind.DECORATION});
    }

    @Override
    protected boolean isSupportedPlant(Object[] args) {
        return (Block) args[0] == Blocks.WATER;
    }

    @Override
    public AxisAlignedBox getCollisionBox(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        OptionSource state = (OptionSource) args[2];

        // The box is built from the block's own bounds offset by the position, so it matches the
        // thin shape set in the constructor.
        return new AxisAlignedBox(pos.getX(new Object[0]) + this.minX, pos.getY(new Object[0]) + this.minY, pos.getZ(new Object[0]) + this.minZ,
                pos.getX(new Object[0]) + this.maxX, pos.getY(new Object[0]) + this.maxY, pos.getZ(new Object[0]) + this.maxZ);

    }


    @Override
    public int getMetaFromState(Object[] args) {
        OptionSource state = (OptionSource) args[0];

        // Every state maps to metadata 0.
        return 0;

    }


    @Override
    public int getColorMultiplier(Object[] args) {
        WorldAccess2 view = (WorldAccess2) args[0];

        GridPos pos = (GridPos) args[1];

        int inputData = (int) args[2];
        // The result is the same for every view and position, since only the two constants reach
        // decodeCachedInt.
        int result = decodeCachedInt(2389, 4525373720159104009L);

        return result;

    }


    @Override
    public boolean canSpreadAt(Object[] args) {
        World2 world = (World2) args[0];

        GridPos pos = (GridPos) args[1];

        OptionSource state = (OptionSource) args[2];

        // Only heights 0 to 255 are checked; outside that range the answer is false without
        // reading the world.
        if (pos.getY(new Object[0]) >= 0 && pos.getY(new Object[0]) < 256) {
            GridPos below = pos.down(new Object[0]);
            OptionSource belowState = world.getBlockState(new Object[]{below});
            if (belowState.getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.water) {
                IntegerProperty level = LiquidBlock.stateKey;
                // The liquid below must be at level 0; any other level makes the check fail.
                if (((Integer) belowState.getSortKey(new Object[]{level})).intValue() == 0) {
                    return true;
                }
            }
            return false;
        }
        return false;

    }


    @Override
    public void addCollisionBoxes(Object[] args) {
        World2 world = (World2) args[0];

        GridPos pos = (GridPos) args[1];

        OptionSource state = (OptionSource) args[2];

        AABB box = (AABB) args[3];

        List list = (List) args[4];

        Entity2 entity = (Entity2) args[5];
        // Mobs get no boxes at all and pass through. A null entity or any non-mob entity gets the
        // parent's boxes.
        if (entity == null || !(entity instanceof Mob2)) {

            super.addCollisionBoxes(new Object[]{world, pos, state, box, list, entity});
        }

    }


    @Override
    public int getBlockColor(Object[] args) {
        int result = decodeCachedInt(7984, 7573611576537791085L);

        return result;

    }


    @Override
    public int getStateColor(Object[] args) {
        OptionSource state = (OptionSource) args[0];
        int result = decodeCachedInt(22031, 1522862138366718801L);

        return result;

    }


    private static int decodeCachedInt(int slotOffset, long cacheKey) {
        final int MASK = 0x7FFF;
        // The index is the XOR of the slot offset, the low 15 bits of the key and a fixed
        // constant. Each caller's pair of numbers must yield a valid slot.
        int index = slotOffset ^ (int) (cacheKey & MASK) ^ 9564;
        if (_values_internal[index] == null) {
            // The first call for a slot XORs the stored long with the same key and keeps its low
            // 32 bits. Later calls return the cached value.
            _values_internal[index] = (int) (_keysvalues_internal[index] ^ cacheKey);
        }
        return _values_internal[index];
    }

    /**
     * The unchecked cast to T lets any throwable, checked ones included, leave a method that
     * declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
