package unnamed;

import java.util.Random;

public class CropBlock extends Block {

    public static final IntegerProperty ageProperty;

    static {
        // the property name is stored XOR-encoded and decoded here
        char[] nameChars = "".toCharArray();
        int index = 0;
        do {
            int key;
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
        } while (index < nameChars.length);
        ageProperty = IntegerProperty.create(new Object[]{new String(nameChars).intern(), 0, 15});
    }

    protected CropBlock() {
        super(Rule.CACTUS);
        BlockState state = stateContainer.getBaseState(new Object[0]).with(new Object[]{ageProperty, 0});
        setDefaultState(new Object[]{state});
        setTicksRandomly(new Object[]{true});
        setActionKind(new Object[]{ActionKind.DECORATIONS});
    }

    @Override
    public void tick(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        GridPos up = pos.above(new Object[0]);
        if (world.isAir(new Object[]{up})) {
            int height = 1;
            while(world.getState(new Object[]{pos.belowBy(new Object[]{height})}).getBlock(new Object[0]) == this) {
                ++height;
            }
            if (height < 3) {
                int age = (Integer) state.getValue(new Object[]{ageProperty});
                if (age == 15) {
                    world.setState(new Object[]{up, this.getDefaultState(new Object[0])});
                    BlockState resetState = state.with(new Object[]{ageProperty, 0});
                    world.setStateWithFlags(new Object[]{pos, resetState, 4});
                    onNeighborChanged(new Object[]{world, up, resetState, this});
                } else {
                    world.setStateWithFlags(new Object[]{pos, state.with(new Object[]{ageProperty, age + 1}), 4});
                }
            }
        }
    }
    
    @Override
    public AABB getCollisionBox(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        float inset = 0.0625F;
        return new AABB((double)((float)pos.getX(new Object[0]) + inset), (double)pos.getY(new Object[0]), (double)((float)pos.getZ(new Object[0]) + inset), (double)((float)pos.getX(new Object[0]) + 1 - inset), (double)((float)pos.getY(new Object[0]) + 1 - inset), (double)((float)pos.getZ(new Object[0]) + 1 - inset));
    }
    
    @Override
    public AABB getSelectionBox(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        float inset = 0.0625F;
        return new AABB((double)((float)pos.getX(new Object[0]) + inset), (double)pos.getY(new Object[0]), (double)((float)pos.getZ(new Object[0]) + inset), (double)((float)pos.getX(new Object[0]) + 1 - inset), (double)((float)pos.getY(new Object[0]) + 1), (double)((float)pos.getZ(new Object[0]) + 1 - inset));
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
        return super.canPlaceAt(new Object[]{world, pos}) ? this.isOnValidGround(new Object[]{world, pos}) : false;
    }
    
    @Override
    public void onNeighborChanged(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Block neighbor = (Block) args[3];
        if (!this.isOnValidGround(new Object[]{world, pos})) {
            world.destroyBlock(new Object[]{pos, true});
        }
    }

    public boolean isOnValidGround(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        for(Direction next : Direction.Plane.HORIZONTAL) {
            Block neighbor = world.getState(new Object[]{pos.offset(new Object[]{next})}).getBlock(new Object[0]);
            if (neighbor.getRule(new Object[0]).isSolid(new Object[0])) {
                return false;
            }
        }
        Block below = world.getState(new Object[]{pos.below(new Object[0])}).getBlock(new Object[0]);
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
    public BlockState stateFromMeta(Object[] args) {
        int meta = (Integer) args[0];
        return this.getDefaultState(new Object[0]).with(new Object[]{ageProperty, meta});
    }
    
    @Override
    public int metaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        return (Integer) state.getValue(new Object[]{ageProperty});
    }
    
    @Override
    protected BlockStateContainer createStateContainer(Object[] args) {
        return new BlockStateContainer(this, ageProperty);
    }
}
