/*
 * Decorates a chunk by generating all ores first. Then, with a one-in-five chance, it places a
 * CircleFillFeature at a random column offset 8 to 23 blocks from the chunk position, snapped to
 * the top position there.
 */
package unnamed;

import java.util.Random;

public class StructureFeature extends ChunkDecorator
{
    protected Feature featurePlacer = new CircleFillFeature(Blocks.featureBlock);

    @Override
    protected void populate(Object[] args)
    {
        Biome2 biomegenbase = (Biome2)args[0];
        this.generateAllOres(new Object[] {});

        if (this.random.nextInt(5) == 0)
        {
            int i = this.random.nextInt(16) + 8;
            int j = this.random.nextInt(16) + 8;
            Random random = this.random;
            this.featurePlacer.generate(new Object[] {world, random, world.getTopPosition(new Object[] {position.addInts(new Object[]{i, 0, j})})});
        }

        // Only the chunk at X 0, Z 0 spawns a MultiPartBoss, at height 128 with a random yaw below
        // 360 degrees.
        if (position.getX(new Object[] {}) == 0 && position.getZ(new Object[] {}) == 0)
        {
            MultiPartBoss EnderDragon = new MultiPartBoss(world);
            EnderDragon.setPositionAndRotation(new Object[] {0.0D, 128.0D, 0.0D, this.random.nextFloat() * 360.0F, 0.0F});
            this.world.spawnEntity(new Object[] {EnderDragon});
        }
    }
}
