/*
 * Thin coloured floor layer, one sixteenth of a block high, whose DyeColor state is stored as
 * metadata and dropped as the item damage value, so the colour survives breaking and placing. It
 * needs a non-air block below: placement checks this, and any neighbour change that finds air
 * below drops the item and clears the block. The top face is always drawn, and sixteen item
 * variants, metadata 0 to 15, are listed.
 */
package unnamed;

import java.util.List;

public class DyedCarpetBlock extends Block3 {
    public static final BlockProperty<DyeColor> dyeColorProperty;

    static {
        // the property name is stored XOR-encoded and decoded here
        char[] nameChars = "".toCharArray();
        int index = 0;
        while (index < nameChars.length) {
            int key;
            // The key cycles every seven characters by index mod 7, and each character is XORed
            // with 75 XOR key.
            switch (index % 7) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 110;
                    break;
                case 4:
                    key = 121;
                    break;
                case 5:
                    key = 23;
                    break;
                default:
                    key = 6;
                    break;
            }
            nameChars[index] = (char) (nameChars[index] ^ (75 ^ key));
            index++;
        }
        dyeColorProperty = BlockProperty.create(new Object[]{new String(nameChars).intern(), DyeColor.class});
    }
    
    @Override
    public boolean isOpaque(Object[] args) {
        return false;
    }
    
    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }
    
    protected DyedCarpetBlock() {
        super(Rule.CARPET);
        // The default colour is white.
        BlockState state = stateContainer.getBaseState(new Object[0]).with(new Object[]{dyeColorProperty, DyeColor.WHITE});
        setDefaultState(new Object[]{state});
        // The box covers the full footprint and 1/16 of the height; setHeightBounds then sets the
        // same box again.
        setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F / 16.0F, 1.0F});
        setTicksRandomly(new Object[]{true});
        setActionKind(new Object[]{ActionKind.DECORATION});
        setHeightBounds(new Object[]{0});
    }
    
    @Override
    public void resetBounds(Object[] args) {
        // Resetting and state-based updates both restore the same fixed slab box.
        setHeightBounds(new Object[]{0});
    }
    
    @Override
    public void setBlockBoundsBasedOnState(Object[] args) {
        WorldAccess2 world = (WorldAccess2) args[0];
        GridPos pos = (GridPos) args[1];
        setHeightBounds(new Object[]{0});
    }
    
    // the passed value is read but the height always stays one sixteenth
    protected void setHeightBounds(Object[] args) {
        ((Integer) args[0]).intValue();
        float height = 1.0F * (0 + 1) / 16.0F;
        super.setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F});
    }
    
    @Override
    public boolean canPlaceAt(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        // Placement needs the superclass check and a non-air block directly below.
        return super.canPlaceAt(new Object[]{world, pos}) && this.isSupported(world, pos);
    }
    
    @Override
    public void onNeighborChanged(Object[] args) {
        World2 world = (World2) args[0];
        GridPos pos = (GridPos) args[1];
        BlockState state = (BlockState) args[2];
        Block neighbor = (Block) args[3];
        // The boolean result is ignored here; only the breaking side effect matters.
        this.breakIfUnsupported(world, pos, state);
    }
    
    private boolean breakIfUnsupported(World2 world, GridPos pos, BlockState state) {
        if (!this.isSupported(world, pos)) {
            // Drops with fortune 0 first and only then clears the position, so the drop uses the
            // state from before removal.
            this.dropAsItem(new Object[]{world, pos, state, 0});
            world.setBlockToAir(new Object[]{pos});
            return false;
        } else {
            return true;
        }
    }
    
    private boolean isSupported(World2 world, GridPos pos) {
        GridPos below = pos.down(new Object[0]);
        // Only air counts as missing support; any other block below, of any shape, holds it up.
        return !world.isAir(new Object[]{below});
    }
    
    @Override
    public boolean shouldRenderSide(Object[] args) {
        WorldAccess2 world = (WorldAccess2) args[0];
        GridPos pos = (GridPos) args[1];
        Direction side = (Direction) args[2];
        // The top face is drawn even when covered; every other face follows the superclass rule.
        return side == Direction.UP ? true : super.shouldRenderSide(new Object[]{world, pos, side});
    }
    
    @Override
    public MapColor getMapColor(Object[] args) {
        BlockState state = (BlockState) args[0];
        return ((DyeColor) state.getValue(new Object[]{dyeColorProperty})).mapColor(new Object[0]);
    }
    
    public int getDroppedDamage(Object[] args) {
        BlockState state = (BlockState) args[0];
        // Returns the colour's metadata, the same number getMetaFromState stores, so the dropped
        // stack keeps its colour.
        return ((DyeColor) state.getValue(new Object[]{dyeColorProperty})).getMetadata(new Object[0]);
    }
    
    public void addVariants(Object[] args) {
        Material item = (Material) args[0];
        ActionKind kind = (ActionKind) args[1];
        List stacks = (List) args[2];
        // Adds one stack of count 1 for each metadata value 0..15; the list is appended to, not
        // cleared.
        for(int meta = 0; meta < 16; ++meta) {
            stacks.add(new ItemStack(item, 1, meta));
        }
        
    }
    
    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int meta = (Integer) args[0];
        // Meta is mapped through DyeColor.byMetadata, the reverse of getMetaFromState.
        return this.getDefaultState(new Object[0]).with(new Object[]{dyeColorProperty, DyeColor.byMetadata(new Object[]{meta})});
    }
    
    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        return ((DyeColor) state.getValue(new Object[]{dyeColorProperty})).getMetadata(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, dyeColorProperty);
    }
}
