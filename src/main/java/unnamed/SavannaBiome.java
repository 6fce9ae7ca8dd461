/*
 * Biome with mycelium topsoil, changed decorator counts and SoundMob as its only spawn.
 */
package unnamed;

public class SavannaBiome
        extends Biome2 {
    public SavannaBiome(int id) {
        super(id);

        // Three counts are set to -100 and two to 1.
        this.decorator.extraTreeCount = -100;
        this.decorator.flowerAttempts = -100;
        this.decorator.tallPlantAttempts = -100;
        this.decorator.mushroomAttempts = 1;
        this.decorator.vineAttempts = 1;

        this.topBlock = Blocks.MYCELIUM.getDefaultState(new Object[0]);

        // The lists are emptied first, so only the SoundMob entry remains.
        this.monsterSpawns.clear();
        this.creatureSpawns.clear();
        this.waterSpawns.clear();

        this.creatureSpawns.add(new Biome2.SpawnEntry(SoundMob.class, 8, 4, 8));
    }
}
