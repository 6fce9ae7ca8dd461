package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Tool rule that is fully effective on a fixed set of blocks and on three block materials.
 */
public class PriorityRule extends ToolRule {
    private static final Set<Block> blocks = Sets.newHashSet(Blocks.PLANKS, Blocks.BOOKSHELF,
            Blocks.LOG, Blocks.LOG2, Blocks.CHEST, Blocks.PUMPKIN, Blocks.LIT_PUMPKIN,
            Blocks.MELON, Blocks.LADDER);

    protected PriorityRule(Material.Tier config) {
        super(3.0F, config, blocks);
    }

    /**
     * @return destruction speed
     */
    @Override
    public float getDestroySpeed(Object[] args) {
        ItemStack itemStack = (ItemStack) args[0];
        Block block = (Block) args[1];
        return block.getMaterial(new Object[0]) == Material.WOOD
                || block.getMaterial(new Object[0]) == Material.PLANTS
                || block.getMaterial(new Object[0]) == Material.VINE ? efficiency : super.getDestroySpeed(new Object[]{itemStack, block});
    }
}
