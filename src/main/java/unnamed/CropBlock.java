/*
 * Cactus-like column block that ages on random ticks while the space above it is air. On reaching
 * age 15 it places a new copy of itself on top and resets to 0, but only while the column is
 * shorter than three blocks. It may stand only on sand or on Blocks.CACTUS with no solid block
 * beside it, and it breaks with drops as soon as a neighbour change makes that untrue. Entities
 * touching it take one point of cactus damage, and its age, 0 to 15, doubles as its metadata.
 */
package unnamed;

import java.util.Random;

public class CropBlock extends Block3 {

    public static final IntegerProperty ageProperty;

    static {
        // the property name is stored XOR-encoded and decoded here
        char[] nameChars = "".toCharArray();
        int index = 0;
        while (index < nameChars.length) {
            int key;
            // The key repeats every seven characters, chosen by index mod 7, and each character is
            // XORed with 114 XOR key.
            switch (index % 7) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 122;
                    break;
                case 4:
                    key = 25;
                    break;
                case 5:
                    key = 90;
                    break;
                default:
                    key = 127;
                    break;
            }
            nameChars[index] = (char) (nameChars[index] ^ (114 ^ key));
            index++;
        }
        // Age is bounded to 0..15, which is also the full range of metadata values that
        // getStateFromMeta accepts.
        ageProperty = IntegerProperty.create(new Object[]{new String(nameChars).intern(), 0, 15});
    }

    protected CropBlock() {
        super(Rule.CACTUS);
        // New blocks start at age 0.
        BlockState state = stateContainer.getBaseState(new Object[0]).with(new Object[]{ageProperty, 0});
        setDefaultState(new Object[]{state});
        setTickRandomly(new Object[]{true});
        setActionKind(new Object[]{ActionKind.DECORATION});
    }

    @Override
    public void updateTick(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        GridPos up = pos.up(new Object[0]);
        if (world.isAir(new Object[]{up})) {
            // height counts this block plus every identical block directly below it; e.g. with one
            // copy underneath, downBy(1) matches and downBy(2) does not, so height ends at 2.
            int height = 1;
            while(world.getState(new Object[]{pos.downBy(new Object[]{height})}).getBlock(new Object[0]) == this) {
                ++height;
            }
            // Only columns of one or two blocks grow; a block topping a three-high column never
            // changes its age.
            if (height < 3) {
                int age = (Integer) state.getValue(new Object[]{ageProperty});
                if (age == 15) {
                    // At age 15 a fresh default-state copy (age 0) is placed above, and this block
                    // goes back to age 0 with flag 4.
                    world.setBlockState(new Object[]{up, this.getDefaultState(new Object[0])});
                    BlockState resetState = state.with(new Object[]{ageProperty, 0});
                    world.setBlockStateWithFlags(new Object[]{pos, resetState, 4});
                    // Runs the ground check at the new top position, so a new block that has a
                    // solid side neighbour is destroyed straight away.
                    onNeighborChange(new Object[]{world, up, resetState, this});
                } else {
                    // Otherwise age rises by one per qualifying tick, so from age 0 the sixteenth
                    // qualifying tick is the one that grows a new block.
                    world.setBlockStateWithFlags(new Object[]{pos, state.with(new Object[]{ageProperty, age + 1}), 4});
                }
            }
        }
    }
    
    @Override
    public AxisAlignedBox getCollisionBox(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        // 0.0625 is one sixteenth; e.g. at x = 10 the box spans 10.0625 to 10.9375, and its top
        // stops at y + 15/16.
        float inset = 0.0625F;
        return new AxisAlignedBox((double)((float)pos.getX(new Object[0]) + inset), (double)pos.getY(new Object[0]), (double)((float)pos.getZ(new Object[0]) + inset), (double)((float)pos.getX(new Object[0]) + 1 - inset), (double)((float)pos.getY(new Object[0]) + 1 - inset), (double)((float)pos.getZ(new Object[0]) + 1 - inset));
    }
    
    @Override
    public AxisAlignedBox getBoundingBox(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        float inset = 0.0625F;
        // Same inset sides as the collision box, but this box reaches the full block height.
        return new AxisAlignedBox((double)((float)pos.getX(new Object[0]) + inset), (double)pos.getY(new Object[0]), (double)((float)pos.getZ(new Object[0]) + inset), (double)((float)pos.getX(new Object[0]) + 1 - inset), (double)((float)pos.getY(new Object[0]) + 1), (double)((float)pos.getZ(new Object[0]) + 1 - inset));
    }
    
    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }
    
    @Override
    public boolean isOpaque(Object[] args) {
        return false;
    }
    
    @Override
    public boolean canPlaceAt(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        // Both the superclass check and isOnValidGround must pass.
        return super.canPlaceAt(new Object[]{world, pos}) ? this.isOnValidGround(new Object[]{world, pos}) : false;
    }
    
    @Override
    public void onNeighborChange(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Block neighbor = (Block) args[3];
        // Every neighbour change reruns the ground check; a failure destroys the block with drops.
        if (!this.isOnValidGround(new Object[]{world, pos})) {
            world.destroyBlock(new Object[]{pos, true});
        }
    }

    public boolean isOnValidGround(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        // Any solid horizontal neighbour rules the spot out before the block below is even looked
        // at.
        for(Direction next : Direction.Plane.HORIZONTAL) {
            Block neighbor = world.getState(new Object[]{pos.offset(new Object[]{next})}).getBlock(new Object[0]);
            if (neighbor.getRule(new Object[0]).isSolid(new Object[0])) {
                return false;
            }
        }
        Block below = world.getState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0]);
        return below == Blocks.SAND || below == Blocks.CACTUS;
    }
    
    @Override
    public void onEntityCollision(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Entity2 entity = (Entity2) args[3];
        entity.damage(new Object[]{DamageSource.CACTUS, 1.0F});
    }
    
    @Override
    public RenderLayer getRenderLayer(Object[] args) {
        return RenderLayer.CUTOUT;
    }
    
    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int meta = (Integer) args[0];
        // Meta is used directly as the age, so valid meta values are 0..15.
        return this.getDefaultState(new Object[0]).with(new Object[]{ageProperty, meta});
    }
    
    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        return (Integer) state.getValue(new Object[]{ageProperty});
    }
    
    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, ageProperty);
    }
}
