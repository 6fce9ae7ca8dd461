package unnamed;

public class SavannaBiome
        extends Biome2 {
    public SavannaBiome(int id) {
        super(id);

        this.decorator.treesPerChunk = -100;
        this.decorator.flowersPerChunk = -100;
        this.decorator.grassPerChunk = -100;
        this.decorator.mushroomsPerChunk = 1;
        this.decorator.bigMushroomsPerChunk = 1;

        this.topBlock = BlockRegistry.mycelium.getDefaultState(new Object[0]);

        this.monsterSpawns.clear();
        this.creatureSpawns.clear();
        this.waterCreatureSpawns.clear();

        this.creatureSpawns.add(new Biome2.SpawnEntry(SoundMob.class, 8, 4, 8));
    }
}
