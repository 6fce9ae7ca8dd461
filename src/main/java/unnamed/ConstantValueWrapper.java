/*
 * Adapts a single grid position in a World2 to NumericSource. The three coordinate getters return
 * the position's x, y and z plus 0.5, which is the centre of that block. getCount reads the
 * metadata of the block state at the position, and getRange returns the block entity found there.
 * Both of these read the world on every call.
 */
package unnamed;

public class ConstantValueWrapper implements NumericSource
{
    private final World2 base;
    private final GridPos shape;

    public ConstantValueWrapper( final World2 base, final GridPos shape )
    {
        this.base = base;
        this.shape = shape;
    }

    @Override
    public World2 getBase( Object[] f )
    {
        return this.base;
    }

    @Override
    public double getMinimum( Object[] f )
    {
        return this.shape.getX( new Object[0] ) + 0.5D;
    }

    @Override
    public double getMaximum( Object[] f )
    {
        return this.shape.getY( new Object[0] ) + 0.5D;
    }

    @Override
    public double getCenterZ( Object[] f )
    {
        return this.shape.getZ( new Object[0] ) + 0.5D;
    }

    @Override
    public GridPos getCurve( Object[] f )
    {
        return this.shape;
    }

    @Override
    public int getCount( Object[] f )
    {
        // The block state is fetched once and passed back to its own block, so that block can
        // convert the state to metadata.
        BlockState state = this.base.getBlockState( new Object[] { shape } );
        return state.getBlock( new Object[0] ).getMetaFromState( new Object[] { state } );
    }

    @Override
    public BlockEntity getRange( Object[] f )
    {
        return this.base.getBlockEntity( new Object[] { shape } );
    }
}
