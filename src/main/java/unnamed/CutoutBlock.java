/*
 * A block kind drawn in the cutout render layer. It reports itself as not a full block, drops zero
 * items and allows silk harvesting. The occlusion flag is passed straight to Block3.
 */
package unnamed;

import java.util.Random;

public class CutoutBlock extends Block3 {

	public CutoutBlock(Rule _mt, boolean doesOcclude) {
		super(_mt, doesOcclude);
		setActionKind(new Object[]{ActionKind.BLOCK_KIND});
	}

	@Override
	public int getDropCount(Object[] _args) {
			Random random = (Random)_args[0];
			return 0;
	}
    
    @Override
    public RenderLayer getRenderLayer(Object[] _args) {
        return RenderLayer.CUTOUT;
    }
    
    @Override
	public boolean isFullBlock(Object[] _args) {
		return false;
	}

    @Override
	protected boolean canSilkHarvest(Object[] _args) {
		return true;
	}
}
