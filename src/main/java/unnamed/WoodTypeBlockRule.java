/*
 * Slab block rule keyed by wood type. The state carries WOOD_TYPE and, for single slabs only, HALF
 * (bottom or top). Metadata packs the wood type's metadata into the low three bits and sets 8 for
 * a top half, and getStateFromMeta and getMetaFromState convert in both directions. Drops and
 * pick-block resolve to the wooden slab item, and the dropped damage is the wood type's metadata,
 * so the type carries over to the item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class WoodTypeBlockRule extends SlabBlock {
    public static final BlockProperty<WoodType> WOOD_TYPE = BlockProperty.create(new Object[] { "", WoodType.class });

    public WoodTypeBlockRule() {
        super(Rule.WOOD);
        OptionSource iblockstate = BlockStateFactory.getBaseState(new Object[0]);

        // Double slabs have no half, so HALF is set only on single slabs; createBlockState
        // registers the matching property set.
        if (!this.isDouble(new Object[0])) {
            iblockstate = iblockstate.withOffset(new Object[] { this.HALF, Height.BOTTOM });
        }

        iblockstate = iblockstate.withOffset(new Object[] { WOOD_TYPE, WoodType.OAK });
        this.setDefaultState(new Object[] { iblockstate });
        this.setActionKind(new Object[] { ActionKind.BUILDING });
    }

    @Override
    public MapColor getMapColor(Object[] args) {
        OptionSource iblockstate = (OptionSource)args[0];

        return ((WoodType)iblockstate.getSortKey(new Object[] { WOOD_TYPE })).getMapColor(new Object[0]);
    }

    @Override
    public Material getItemDropped(Object[] args) {
        OptionSource state = (OptionSource)args[0];
        Random rand = (Random)args[1];
        int fortune = ((Integer)args[2]).intValue();

        return Material.fromBlock(new Object[] { Blocks.WOODEN_SLAB });
    }

    @Override
    public Material getPickBlock(Object[] args) {
        World2 world = (World2)args[0];
        GridPos pos = (GridPos)args[1];

        return Material.fromBlock(new Object[] { Blocks.WOODEN_SLAB });
    }

    @Override
    public String getBlockName(Object[] args) {
        int meta = ((Integer)args[0]).intValue();
        // The name is the parent translation key followed directly by the key of the wood type for
        // this meta.
        return super.getTranslationKey(new Object[0]) + "" + WoodType.byMetadata(new Object[] { meta }).getTranslationKey(new Object[0]);
    }

    @Override
    public BlockProperty getWoodProperty(Object[] args) {
        return WOOD_TYPE;
    }

    @Override
    public Object getWoodTypeForMeta(Object[] args) {
        // Only the low three bits of the stack damage pick the wood type, so the half bit is
        // ignored.
        int i = ((ItemStack)args[0]).getDamage(new Object[0]) & 0x7;
        return WoodType.byMetadata(new Object[] { i });
    }

    public void addStates(Object[] args) {
        Material block = (Material)args[0];
        ActionKind tab = (ActionKind)args[1];
        List list = (List)args[2];
        int aint[] = WoodType.getLockState();
        // The double slab item gets no entries; other items get one stack per wood type, with the
        // type's metadata as damage.
        if (block != Material.fromBlock(new Object[] { Blocks.DOUBLE_WOODEN_SLAB })) {
            WoodType[] as = WoodType.values();
            int i = as.length;

            for (int j = 0; j < i; j++) {
                WoodType type = as[j];
                list.add(new ItemStack(block, 1, type.getMetadata(new Object[0])));
                // without a lock state only the first type is listed
                if (aint == null) {
                    break;
                }
            }
        }
    }

    @Override
    public OptionSource getStateFromMeta(Object[] args) {
        int i = ((Integer)args[0]).intValue();

        // Meta 13 (binary 1101) selects wood type 13 & 7 = 5, and its set 8 bit makes a single
        // slab the top half.
        OptionSource iblockstate = getDefaultState(new Object[0]).withOffset(new Object[] { WOOD_TYPE, WoodType.byMetadata(new Object[] { i & 0x7 }) });

        if (!this.isDouble(new Object[0])) {
            iblockstate = iblockstate.withOffset(new Object[] { this.HALF, (i & 0x8) == 0 ? Height.BOTTOM : Height.TOP });
        }

        return iblockstate;
    }

    @Override
    public int getMetaFromState(Object[] args) {
        OptionSource iblockstate = (OptionSource)args[0];
        byte b0 = 0;
        // Starts from the wood type's metadata and adds 8 for a top half: a bottom single slab of
        // type metadata 2 gives 2, and its top gives 10.
        int i = b0 | ((WoodType)iblockstate.getSortKey(new Object[] { WOOD_TYPE })).getMetadata(new Object[0]);

        if (!this.isDouble(new Object[0])) {
            if (iblockstate.getSortKey(new Object[] { this.HALF }) == Height.TOP) {
                i |= 8;
            }
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        // The property set must match the default state built in the constructor, so double slabs
        // leave out HALF.
        return this.isDouble(new Object[0]) ? new BlockStateContainer(this, WOOD_TYPE) : new BlockStateContainer(this, this.HALF, WOOD_TYPE);
    }

    @Override
    public int damageDropped(Object[] args) {
        OptionSource iblockstate = (OptionSource)args[0];
        // The dropped item's damage is the wood type's metadata, without the half bit.
        return ((WoodType)iblockstate.getSortKey(new Object[] { WOOD_TYPE })).getMetadata(new Object[0]);
    }
}
