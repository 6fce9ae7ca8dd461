/*
 * Defines a block that drops ItemCategory.CRYSTALS, reports the quartz map color and allows silk
 * harvest. Its base drop count is 2 or 3, and the bonus variant adds a random extra bounded by the
 * bonus level.
 */
package unnamed;

import java.util.Random;

public class SpreadingBlock2 extends Block3 {

    public SpreadingBlock2(Material material) {
        super(material);
        this.setTint(new Object[] {Tint.BUILDING});
    }

    @Override
    public int getDropCount(Object[] aobject) {
        Random random = (Random) aobject[0];

        // nextInt(2) yields 0 or 1, so the count is 2 or 3.
        return 2 + random.nextInt(2);
    }

    @Override
    public int getDropCountWithBonus(Object[] aobject) {
        int i = ((Integer) aobject[0]).intValue();
        Random random = (Random) aobject[1];

        // The bonus must be at least 0, because nextInt needs a positive bound. Example: a bonus
        // of 3 adds 0 to 3, so the raw sum ranges from 2 to 6 and is passed to clamp with bounds 1
        // and 5.
        return MathHelper.clamp(new Object[] { this.getDropCount(new Object[] { random}) + random.nextInt(i + 1), 1, 5});
    }

    @Override
    public Material getItemDropped(Object[] aobject) {
        BlockState iblockdata = (BlockState) aobject[0];
        Random random = (Random) aobject[1];
        int i = ((Integer) aobject[2]).intValue();

        return ItemCategory.CRYSTALS;
    }

    @Override
    public MapColor getMapColor(Object[] aobject) {
        BlockState iblockdata = (BlockState) aobject[0];

        return MapColor.QUARTZ;
    }

    @Override
    protected boolean canSilkHarvest(Object[] aobject) {
        return true;
    }

}
