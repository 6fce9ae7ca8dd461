/*
 * Defines a block with the plainD material and a brown map color. Its collision box stops 0.125
 * below the top of the cell, and entities that collide with it lose most of their horizontal
 * speed.
 */
package unnamed;

public class SlimeBlock extends Block3 {

    public SlimeBlock() {
        super(Material.plainD, MapColor.BROWN);
        this.setTint(new Object[] {Tint.BUILDING});
    }

    @Override
    public AxisAlignedBox getBoundingBox(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];

        // The box covers the whole unit cell except the top eighth. Example: at y 64 it spans 64
        // to 64.875.
        return new AxisAlignedBox((double) blockposition.getX(new Object[0]), (double) blockposition.getY(new Object[0]), (double) blockposition.getZ(new Object[0]), (double) (blockposition.getX(new Object[0]) + 1), (double) ((float) (blockposition.getY(new Object[0]) + 1) - 0.125F), (double) (blockposition.getZ(new Object[0]) + 1));
    }

    @Override
    public void onEntityCollided(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];
        Entity5 entity = (Entity5) aobject[3];

        // Vertical motion is left alone. Each collision keeps 40% of X and Z speed, so 1.0 becomes
        // 0.4.
        entity.motionX *= 0.4D;
        entity.motionZ *= 0.4D;
    }

}
