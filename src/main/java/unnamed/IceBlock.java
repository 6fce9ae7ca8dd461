/*
 * A slippery building block with slipperiness 0.98 that yields no items when broken.
 */
package unnamed;

import java.util.Random;

public class IceBlock extends Block3 {

	public IceBlock() {
		super(Rule.keyPlain);
		slipperiness = 0.98F;
		ActionKind kind = ActionKind.BUILDING;
		setActionKind(new Object[]{kind});
	}

	@Override
	public int quantityDropped(Object[] args) {
		Random random = (Random) args[0];
		// Returns zero whatever the random source, so breaking this block drops nothing.
		return 0;
	}
}
