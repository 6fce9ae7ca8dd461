/*
 * Defines a log block that carries two properties: a wood type limited to types whose meta is
 * below 4, and the inherited AXIS, which also allows NONE. Metadata packs the wood type into the
 * low two bits and the axis into bits 2 and 3. getStateFromMeta and getMetaFromState convert
 * between this packed form and the state. The map colour depends on both properties. Drops and the
 * damage value keep the wood type but not the axis.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class LogBlocks extends BaseLogBlock {
    public static final BlockProperty<WoodType> WOOD_TYPE;

    static {
        // decodes the property key in place
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 111;
                    break;
                case 4:
                    key = 69;
                    break;
                case 5:
                    key = 86;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (69 ^ key));
            index++;
        }
        String name = new String(chars).intern();
        // Only wood types whose meta is below 4 are allowed, which keeps the type inside the two
        // low bits that getMetaFromState ORs the axis bits over.
        Predicate<WoodType> predicate = new Predicate<WoodType>() {
            public boolean test(Object[] args) {
                return ((WoodType) args[0]).getMeta(new Object[0]) < 4;
            }

            @Override
            public boolean apply(WoodType woodType) {
                return test(new Object[]{woodType});
            }
        };
        // The property is built from the name, the value class and the predicate, in that order.
        WOOD_TYPE = BlockProperty.create(new Object[]{name, WoodType.class, predicate});
    }

    public LogBlocks() {
        BlockState blockState = BlockStateFactory.create(new Object[0]);
        // Oak with a vertical axis is the default, matching metadata 0.
        BlockState blockState2 = blockState.withOffset(new Object[]{WOOD_TYPE, WoodType.OAK});
        BlockState blockState3 = blockState2.withOffset(new Object[]{AXIS, Axis.Y});
        setDefaultState(new Object[]{blockState3});
    }

    @Override
    public MapColor getMapColor(Object[] array) {
        BlockState blockState = (BlockState) array[0];
        WoodType woodType = (WoodType) blockState.getSortKey(new Object[]{WOOD_TYPE});
        // Upright logs use the wood type's own colour. On any other axis, spruce borrows dark
        // oak's colour, birch uses BIRCH_LOG_SIDE, and every other type uses spruce's colour.
        switch ((Axis) blockState.getSortKey(new Object[]{AXIS})) {
            case Y:
                return woodType.getMapColor(new Object[0]);
            default:
                switch (woodType) {
                    case SPRUCE:
                        return WoodType.DARK_OAK.getMapColor(new Object[0]);
                    case BIRCH:
                        return MapColor.BIRCH_LOG_SIDE;
                    case JUNGLE:
                        return WoodType.SPRUCE.getMapColor(new Object[0]);
                    default:
                        return WoodType.SPRUCE.getMapColor(new Object[0]);
                }
        }
    }

    public void getSubBlocks(Object[] array) {
        Material item = (Material) array[0];
        Tint tab = (Tint) array[1];
        List list = (List) array[2];
        // Four stacks are listed, one per wood type in the order oak, spruce, birch, jungle, each
        // with that type's meta as its damage.
        list.add(new ItemStack(item, 1, WoodType.OAK.getMeta(new Object[0])));
        list.add(new ItemStack(item, 1, WoodType.SPRUCE.getMeta(new Object[0])));
        list.add(new ItemStack(item, 1, WoodType.BIRCH.getMeta(new Object[0])));
        list.add(new ItemStack(item, 1, WoodType.JUNGLE.getMeta(new Object[0])));
    }

    @Override
    public BlockState getStateFromMeta(Object[] array) {
        int intValue = (Integer) array[0];
        int[] flags = WoodType.flags();
        BlockState defaultState = getDefaultState(new Object[0]);
        // The low two bits select the wood type, giving a value from 0 to 3. For example, metadata
        // 6 gives type meta 2 and axis bits 4, so the axis is X.
        int typeMeta = (intValue & 3) % 4;
        WoodType woodType = WoodType.byMetadata(new Object[]{typeMeta});
        BlockState blockState = defaultState.withOffset(new Object[]{WOOD_TYPE, woodType});
        // a case only falls through to the next one when flags is null
        switch (intValue & 0xc) {
            // When flags is non-null, 0 maps to Y, 4 to X and 8 to Z, and 12 reaches the default
            // branch and maps to NONE.
            case 0:
                blockState = blockState.withOffset(new Object[]{AXIS, Axis.Y});
                if (flags != null) {
                    return blockState;
                }
            case 4:
                blockState = blockState.withOffset(new Object[]{AXIS, Axis.X});
                if (flags != null) {
                    return blockState;
                }
            case 8:
                blockState = blockState.withOffset(new Object[]{AXIS, Axis.Z});
                if (flags != null) {
                    return blockState;
                }
            default:
                blockState = blockState.withOffset(new Object[]{AXIS, Axis.NONE});
                return blockState;
        }
    }

    @Override
    public int getMetaFromState(Object[] array) {
        BlockState blockState = (BlockState) array[0];
        int[] flags = WoodType.flags();
        // The wood type fills bits 0 and 1. Because the property's predicate keeps meta below 4,
        // the axis bits ORed in below never overlap it.
        int n = 0 | ((WoodType) blockState.getSortKey(new Object[]{WOOD_TYPE})).getMeta(new Object[0]);
        switch ((Axis) blockState.getSortKey(new Object[]{AXIS})) {
            case X:
                n |= 4;
                if (flags != null) {
                    return n;
                }
                break;
            case Z:
                break;
            // NONE sets both axis bits, so a type meta of 1 gives 13.
            case NONE:
                n |= 0xc;
                return n;
            default:
                return n;
        }
        // Only Z reaches this point when flags is non-null, so type meta 2 with Z gives 10.
        n |= 8;
        if (flags != null) {
            return n;
        }
        n |= 0xc;
        return n;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] array) {
        return new BlockStateContainer(this, WOOD_TYPE, AXIS);
    }

    @Override
    protected ItemStack getDropStack(Object[] array) {
        BlockState blockState = (BlockState) array[0];
        // The drop's damage is the wood type's meta, so the type is kept and the axis is lost.
        return new ItemStack(this, 1, ((WoodType) blockState.getSortKey(new Object[]{WOOD_TYPE})).getMeta(new Object[0]));
    }

    public int getDamageValue(Object[] array) {
        BlockState blockState = (BlockState) array[0];
        // This returns the same value used as the drop damage, taken from the wood type alone.
        return ((WoodType) blockState.getSortKey(new Object[]{WOOD_TYPE})).getMeta(new Object[0]);
    }
}
