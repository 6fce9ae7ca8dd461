/*
 * A Rule with fixed answers whatever its arguments: it sets needs-space and level one when built,
 * never allows all, always allows, is never valid and always reports liquid.
 */
package unnamed;

public class ConstantFlagsComponent extends Rule {
    public ConstantFlagsComponent( MapColor mapColor ) {
        super( mapColor );
        this.setNeedsSpace(new Object[ 0 ] );
        this.setLevelOne(new Object[ 0 ] );
    }

    @Override
    public boolean allowsAll(Object[] params) {
        return false;
    }

    @Override
    public boolean isAllowed(Object[] params) {
        return true;
    }

	@Override
	public boolean isValid(Object[] args) {
		return false;
	}

	// water and lava
	@Override
	public boolean isLiquid(Object[] args) {
		return true;
	}
}
