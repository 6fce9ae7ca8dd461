package unnamed;

import java.util.Random;

public class SpreadingBlock2 extends Block3 {

    public SpreadingBlock2(Material material) {
        super(material);
        this.setTint(new Object[] {Tint.BUILDING});
    }

    @Override
    public int getRandomBurnTime(Object[] aobject) {
        Random random = (Random) aobject[0];

        return 2 + random.nextInt(2);
    }

    @Override
    public int getRandomFlameChance(Object[] aobject) {
        int i = ((Integer) aobject[0]).intValue();
        Random random = (Random) aobject[1];

        return MathHelper.clamp(new Object[] { this.getRandomBurnTime(new Object[] { random}) + random.nextInt(i + 1), 1, 5});
    }

    @Override
    public BlockState2 getItemDropped(Object[] aobject) {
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
    protected boolean isRandomlyTicking(Object[] aobject) {
        return true;
    }

}
