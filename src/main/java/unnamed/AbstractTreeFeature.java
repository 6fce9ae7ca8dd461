/*
 * Base for tree features: isReplaceable tells whether an existing block may be overwritten while a
 * tree's space is checked, and placeDirt turns the ground under a trunk into dirt. Subclasses pass
 * arguments as Object arrays whose element order each method fixes.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractTreeFeature extends Feature {
    public AbstractTreeFeature(boolean notify) {
        super(notify);
    }

    protected boolean isReplaceable(Object[] args) {
        Block block = (Block)args[0];
        Rule material = block.getMaterial();
        return material == Rule.AIR || material == Rule.LEAVES || block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.LOG || block == Blocks.LOG2 || block == Blocks.SAPLING || block == Blocks.VINE;
    }

    public void decorate(Object[] args) {
        World world = (World)args[0];
        Random random = (Random)args[1];
        GridPos pos = (GridPos)args[2];
    }

    protected void placeDirt(Object[] args) {
        World world = (World)args[0];
        GridPos pos = (GridPos)args[1];
        // Existing dirt is skipped, so the write and its notification happen only for other
        // blocks.
        if (world.getBlockState(new Object[]{pos}).getBlock() != Blocks.DIRT) {
            this.setBlockAndNotify(new Object[]{world, pos, Blocks.DIRT.getDefaultState(new Object[0])});
        }

    }
}
