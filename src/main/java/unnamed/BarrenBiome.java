package unnamed;

public class BarrenBiome extends Biome2 {
    public BarrenBiome(int id) {
        super(id);
        this.creatureSpawns.clear();
        this.topBlock = Blocks.sand.getDefaultState(new Object[0]);
        this.fillerBlock = Blocks.sand.getDefaultState(new Object[0]);
        this.decorator.extraTreeCount = -999;
        this.decorator.deadBushAttempts = 0;
        this.decorator.reedAttempts = 0;
        this.decorator.pumpkinAttempts = 0;
    }
}
