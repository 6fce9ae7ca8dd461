/*
 * Flat, lit, non-opaque layer backed by a SmokeBlockEntity, which ConnectingBlock2 creates when
 * the block is added. It has no collision boxes and drops nothing. On the server, any entity that
 * touches it while neither riding nor ridden is sent to dimension 1. Random display ticks place a
 * smoke particle inside the block space.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmokeConnectingBlock extends ConnectingBlock2 {

    protected SmokeConnectingBlock(Rule rule) {
        super(rule);
        // Light is set once at construction and does not depend on state.
        this.setLightLevel(new Object[]{1.0F});
    }
    
    @Override
    public BlockEntity createNewTileEntity(Object[] args) {
        World2 world = (World2) args[0];
        int meta = (Integer) args[1];
        // World and meta are ignored; each call returns a new entity.
        return new SmokeBlockEntity();
    }

    @Override
    public void setBlockBoundsBasedOnState(Object[] args) {
        WorldAccess2 world = (WorldAccess2) args[0];
        GridPos pos = (GridPos) args[1];
        float height = 0.0625F;
        // Every position gets the same fixed box, one sixteenth of a block high.
        this.setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F});
    }
    
    @Override
    public boolean shouldRenderSide(Object[] args) {
        WorldAccess2 world = (WorldAccess2) args[0];
        GridPos pos = (GridPos) args[1];
        Direction side = (Direction) args[2];
        // Only the bottom face can be drawn, and then only when the superclass allows it.
        return side == Direction.DOWN ? super.shouldRenderSide(new Object[]{world, pos, side}) : false;
    }

    @Override
    public void addCollisionBoxes(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        AABB mask = (AABB) args[3];
        List boxes = (List) args[4];
        // Adds nothing to boxes and does not call the superclass, so entities meet no collision
        // here.
        Entity2 entity = (Entity2) args[5];
    }
    
    @Override
    public boolean isOpaque(Object[] args) {
        return false;
    }
    
    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }
    
    @Override
    public int getDropCount(Object[] args) {
        Random random = (Random)args[0];
        // Always zero drops, whatever the random source.
        return 0;
    }
    
    @Override
    public void onEntityCollided(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Entity2 entity = (Entity2) args[3];
        // Skipped on the client and for any entity in a riding link, so only the server moves lone
        // entities.
        if (entity.ridingEntity == null && entity.riddenByEntity == null && !world.isClient) {
            entity.changeDimension(new Object[]{1});
        }
    }
    
    @Override
    public void randomDisplayTick(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        // Random x and z within the block footprint at height 0.8, with zero velocity and no extra
        // data.
        double x = (double)((float)pos.getX(new Object[0]) + random.nextFloat());
        double y = (double)((float)pos.getY(new Object[0]) + 0.8F);
        double z = (double)((float)pos.getZ(new Object[0]) + random.nextFloat());
        double velocityX = 0.0D;
        double velocityY = 0.0D;
        double velocityZ = 0.0D;
        ParticleType particle = ParticleType.SMOKE_NORMAL;
        int[] extra = new int[0];
        world.addParticle(new Object[]{particle, x, y, z, velocityX, velocityY, velocityZ, extra});
    }
    
    @Override
    public Material getPickBlock(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        // Picking this block yields null.
        return null;
    }
    
    @Override
    public MapColor getMapColor(Object[] args) {
        BlockState state = (BlockState) args[0];
        return MapColor.DARK;
    }
}
