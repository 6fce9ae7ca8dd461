/*
 * Translucent, slightly slippery block that softens landings for entities that are not sneaking.
 * Sneaking entities get the parent's fall and landing handling. Other entities pass the fall on
 * with 0.0F as its second argument and have their downward speed flipped upward on landing. They
 * are also slowed horizontally while nearly still vertically.
 */
package unnamed;

public class HoneyBlock extends Block3 {
    public HoneyBlock() {
        super(Rule.rootRule, false, MapColor.HONEY);
        ActionKind kind = ActionKind.HONEY;
        setActionKind(new Object[]{kind});
        this.slipperiness = 0.8F;
    }

    @Override
    public RenderLayer getRenderLayer(Object... args) {
        return RenderLayer.TRANSLUCENT;
    }

    @Override
    public void onFallOn(Object... args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        Entity2 entity = (Entity2) args[2];
        float fallDistance = (float) args[3];
        int[] flags = Profiler.TreeType.getTypeFlags();
        if (entity.isSneaking(new Object[0])) {
            super.onFallOn(new Object[]{world, pos, entity, fallDistance});
            if (flags != null) return;
        }
        entity.fall(new Object[]{fallDistance, 0.0F});
    }

    @Override
    public void onLanded(Object... args) {
        World2 world = (World2) args[0];
        Entity2 entity = (Entity2) args[1];
        int[] flags = Profiler.TreeType.getTypeFlags();
        if (entity.isSneaking(new Object[0])) {
            super.onLanded(new Object[]{world, entity});
            if (flags != null) return;
        }
        // Only downward motion is flipped; motionY -0.6 becomes 0.6, while upward motion is left
        // alone.
        if (entity.motionY < 0.0) {
            entity.motionY = -entity.motionY;
        }
    }

    @Override
    public void onEntityStep(Object... args) {
        World2 worldIn = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        Entity2 entityIn = (Entity2) args[2];
        if (Math.abs(entityIn.motionY) < 0.1 && !entityIn.isSneaking(new Object[0])) {
            // Horizontal speed is kept at 40% plus a fifth of the vertical speed; motionY 0.05
            // gives 0.41, so motionX 1.0 becomes 0.41.
            double d0 = 0.4 + Math.abs(entityIn.motionY) * 0.2;
            entityIn.motionX *= d0;
            entityIn.motionZ *= d0;
        }
        super.onEntityStep(new Object[]{worldIn, pos, entityIn});
    }
}
