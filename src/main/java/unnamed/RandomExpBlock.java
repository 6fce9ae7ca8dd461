/*
 * Block that always drops Items2.DUST and shows the sand map colour; fortune can raise the drop
 * count, but only within a fixed range.
 */
package unnamed;

import java.util.Random;

public class RandomExpBlock extends Block {

    public RandomExpBlock(Rule rule) {
        super(rule);
        this.setActionKind(new Object[]{ActionKind.BLOCKS});
    }
    
    @Override
    public int getDropCountWithBonus(Object[] args) {
        int fortune = (Integer) args[0];
        Random random = (Random) args[1];
        // Base 2..4 plus 0..fortune, clamped to 1..4; e.g. base 3 with fortune 3 rolling 2 gives
        // 5, clamped to 4. Fortune must be at least 0, since Random.nextInt rejects a bound below
        // 1.
        return MathHelper2.clamp(new Object[]{getDropCount(new Object[]{random}) + random.nextInt(fortune + 1), 1, 4});
    }
    
    @Override
    public int getDropCount(Object[] args) {
        Random random = (Random) args[0];
        return 2 + random.nextInt(3);
    }
    
    @Override
    public Material getDroppedItem(Object[] args) {
        BlockState state = (BlockState) args[0];
        Random random = (Random) args[1];
        int fortune = (Integer) args[2];
        return Items2.DUST;
    }

    @Override
    public MapColor getMapColor(Object[] args) {
        BlockState state = (BlockState) args[0];
        return MapColor.SAND;
    }
}
