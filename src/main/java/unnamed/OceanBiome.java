/*
 * Defines a biome that reports the OCEAN category, spawns no creatures and passes terrain
 * generation through to the base biome.
 */
package unnamed;

import java.util.Random;

public class OceanBiome extends Biome2 {

    public OceanBiome(int id) {
        super(id);
        // Clearing removes the spawns the superclass constructor registered.
        creatureSpawns.clear();
    }

    @Override
    public Density getBiomeCategory(Object[] objects) {
        return Density.OCEAN;
    }

    @Override
    public void generateTerrain(Object[] args) {
        World2 world = (World2) (args[0]);
        Random random = (Random) (args[1]);
        ChunkAccess chunk = (ChunkAccess) (args[2]);
        int x = (int) (args[3]);
        int z = (int) (args[4]);
        double noise = (double) (args[5]);
        // Only the first six arguments are copied; unboxing a null x, z or noise throws.
        Object[] newArgs = new Object[6];
        newArgs[0] = world;
        newArgs[1] = random;
        newArgs[2] = chunk;
        newArgs[3] = x;
        newArgs[4] = z;
        newArgs[5] = noise;
        super.generateTerrain(newArgs);
    }
}
