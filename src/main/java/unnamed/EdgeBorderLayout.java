/*
 * A block whose only state property is a horizontal facing. The facing decides three things: which
 * thin 0.125-thick slab of the unit cell forms its bounds, which neighbour must keep a valid
 * material for the block to stay, and the metadata value stored for it. FACING is built in the
 * static initializer, before any instance sets its default state from it.
 */
package unnamed;

public class EdgeBorderLayout extends ReedBlock
{
    /**
     * Horizontal-only direction property shared by all instances and read by the constructor,
     * bounds, neighbour check and metadata methods.
     */
    public static final EnumProperty FACING;
    
    /**
     * Default state faces NORTH; withOffset takes the property at index 0 and its value at index
     * 1.
     */
    public EdgeBorderLayout() {
        final EnumProperty facings = EdgeBorderLayout.FACING;
        final Direction north = Direction.NORTH;
        final Object[] values = new Object[2];
        values[1] = north;
        values[0] = facings;
        final OptionSource defaultState = BlockStateFactory.getDefaultState(new Object[0]).withOffset(values);
        final Object[] lcom = new Object[1];
        lcom[0] = defaultState;
        this.setDefaultState(lcom);
    }
    
    /**
     * Reads the facing from the state at the given position and narrows the bounds to a slab.
     * Every slab spans 0.28125 to 0.78125 on index 1/4 and 0 to 1 on the remaining free axis.
     */
    @Override
    public void setBlockBoundsBasedOnState(final Object[] args) {
        final WorldAccess2 access = (WorldAccess2)args[0];
        final GridPos pos = (GridPos)args[1];
        final OptionSource state = access.getRegion(new Object[] { pos });
        final EnumProperty facing = EdgeBorderLayout.FACING;
        final Direction enumfacing = (Direction)state.getSortKey(new Object[] { facing });
        final int[] indices = Profiler.TreeType.flags();
        final float iconMinV = 0.28125f;
        final float iconMaxV = 0.78125f;
        final float iconMinU = 0.0f;
        final float iconMaxU = 1.0f;
        // Slab thickness: for NORTH index 2 runs from 1 - 0.125 = 0.875 to 1, and for SOUTH from 0
        // to 0.125.
        final float bannerHeight = 0.125f;
        final Object[] lcom = new Object[6];
        lcom[5] = 1.0f;
        lcom[4] = 1.0f;
        lcom[3] = 1.0f;
        lcom[2] = 0.0f;
        lcom[1] = 0.0f;
        lcom[0] = 0.0f;
        // The full cube is set first, so a facing matching none of the four cases, which hits the
        // default return, keeps the whole cell as bounds.
        this.setBlockBounds(lcom);
        // with a null array the bounds of the following facings are applied as well
        switch (enumfacing) {
            case NORTH: {
                final Object[] lcom2 = new Object[6];
                lcom2[5] = 1.0f;
                lcom2[4] = iconMaxV;
                lcom2[3] = iconMaxU;
                lcom2[2] = 1.0f - bannerHeight;
                lcom2[1] = iconMinV;
                lcom2[0] = iconMinU;
                this.setBlockBounds(lcom2);
                if (indices != null) {
                    break;
                }
            }
            case SOUTH: {
                final Object[] lcom3 = new Object[6];
                lcom3[5] = bannerHeight;
                lcom3[4] = iconMaxV;
                lcom3[3] = iconMaxU;
                lcom3[2] = 0.0f;
                lcom3[1] = iconMinV;
                lcom3[0] = iconMinU;
                this.setBlockBounds(lcom3);
                if (indices != null) {
                    break;
                }
            }
            // WEST and EAST put the slab on index 0/3 instead: WEST spans 0.875 to 1 and EAST
            // spans 0 to 0.125.
            case WEST: {
                final Object[] lcom4 = new Object[6];
                lcom4[5] = iconMaxU;
                lcom4[4] = iconMaxV;
                lcom4[3] = 1.0f;
                lcom4[2] = iconMinU;
                lcom4[1] = iconMinV;
                lcom4[0] = 1.0f - bannerHeight;
                this.setBlockBounds(lcom4);
                if (indices != null) {
                    break;
                }
            }
            case EAST: {
                final Object[] lcom5 = new Object[6];
                lcom5[5] = iconMaxU;
                lcom5[4] = iconMaxV;
                lcom5[3] = bannerHeight;
                lcom5[2] = iconMinU;
                lcom5[1] = iconMinV;
                lcom5[0] = 0.0f;
                this.setBlockBounds(lcom5);
                break;
            }
            default:
                return;
        }
    }
    
    /**
     * Drops the block as an item and replaces it with air when the block it rests against has a
     * material whose isValid is false.
     */
    @Override
    public void onNeighborChange(final Object[] args) {
        final World2 world = (World2)args[0];
        final GridPos pos = (GridPos)args[1];
        final OptionSource state = (OptionSource)args[2];
        final Block neighborBlock = (Block)args[3];
        final EnumProperty facingProperty = EdgeBorderLayout.FACING;
        // The opposite of the facing points at the support, so a NORTH-facing block checks the
        // neighbour one step SOUTH.
        final Direction enumfacing = ((Direction)state.getSortKey(new Object[] { facingProperty })).getOpposite(new Object[0]);
        final GridPos blockpos = pos.offset(new Object[] { enumfacing });
        if (!world.getBlockState(new Object[] { blockpos }).getBlock(new Object[0]).getMaterial(new Object[0]).isValid(new Object[0])) {
            final Object[] lcom = new Object[4];
            lcom[3] = 0;
            lcom[2] = state;
            lcom[1] = pos;
            lcom[0] = world;
            this.dropAsItem(lcom);
            world.setBlockToAir(new Object[] { pos });
        }
        final Object[] lcom3 = new Object[4];
        lcom3[3] = neighborBlock;
        lcom3[2] = state;
        lcom3[1] = pos;
        lcom3[0] = world;
        // Runs in either case, even after the position was set to air, and passes the state read
        // before removal.
        super.onNeighborChange(lcom3);
    }
    
    /**
     * Decodes metadata with Direction.fromHorizontalIndex. A vertical result falls back to NORTH,
     * so the state always holds a horizontal value that FACING accepts.
     */
    @Override
    public OptionSource getStateFromMeta(final Object[] args) {
        final int meta = (Integer)args[0];
        Direction facing = Direction.fromHorizontalIndex(new Object[] { meta });
        if (facing.getAxis(new Object[0]) == Direction.Axis.Y) {
            facing = Direction.NORTH;
        }
        final OptionSource optionSource = this.getDefaultState(new Object[0]);
        final EnumProperty facingProperty = EdgeBorderLayout.FACING;
        final Object[] lcom = new Object[2];
        lcom[1] = facing;
        lcom[0] = facingProperty;
        return optionSource.withOffset(lcom);
    }
    
    /**
     * Inverse of getStateFromMeta: the metadata is the facing's horizontal index, so the two
     * methods round-trip any horizontal facing.
     */
    @Override
    public int getMetaFromState(final Object[] args) {
        final OptionSource state = (OptionSource)args[0];
        return ((Direction)state.getSortKey(new Object[] { EdgeBorderLayout.FACING })).getHorizontalIndex(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] args) {
        // FACING is the only property registered in the container.
        final BlockStateContainer lcom = new BlockStateContainer(this, EdgeBorderLayout.FACING);
        return lcom;
    }
    
    static {
        final char[] value = "".toCharArray();
        final String value3 = new String(value).intern();
        final Direction.Plane value2 = Direction.Plane.HORIZONTAL;
        // FACING is filtered to the horizontal plane, which matches the horizontal-index metadata
        // and the four cases of the bounds switch.
        FACING = EnumProperty.createFiltered(new Object[] { value3, value2 });
    }
}
