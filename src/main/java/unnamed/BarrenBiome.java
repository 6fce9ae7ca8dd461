/*
 * Defines a sand-topped, sand-filled biome with no creature spawns and zero dead bush, reed and
 * pumpkin attempts. After normal decoration it sometimes places a SandSupportRule structure on the
 * surface.
 */
package unnamed;

public class BarrenBiome extends Biome2 {
    public BarrenBiome(int id) {
        super(id);
        // This runs after super(id), so any creature entries the base constructor added are
        // removed.
        this.creatureSpawns.clear();
        this.topBlock = Blocks.sand.getDefaultState(new Object[0]);
        this.fillerBlock = Blocks.sand.getDefaultState(new Object[0]);
        this.decorator.extraTreeCount = -999;
        this.decorator.deadBushAttempts = 0;
        this.decorator.reedAttempts = 0;
        this.decorator.pumpkinAttempts = 0;
    }

    // one chunk in a thousand gets a well (SandSupportRule)
    @Override
    public void decorate(Object[] args) {
        super.decorate(args);
        java.util.Random random = (java.util.Random) args[1];
        if (random.nextInt(1000) == 0) {
            BlockPos origin = (BlockPos) args[2];
            // The offset is 8 to 23 blocks on X and Z (nextInt(16) + 8). The top position at that
            // column is found, and the structure starts one block above it.
            new SandSupportRule().generate(new Object[]{args[0], random, ((World2) args[0]).getTopPosition(new Object[]{origin.addInts(new Object[]{random.nextInt(16) + 8, 0, random.nextInt(16) + 8})}).up(new Object[0])});
        }
    }
}
