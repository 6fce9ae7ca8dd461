package unnamed;

public interface WorldAccess2 {

    BlockEntity getBlockEntity(Object... args);

    int getLightLevel(Object... args);

    OptionSource getRegion(Object... args);

    boolean isLoaded(Object... args);

    Biome getBiome(Object... args);

    boolean isSolid(Object... args);

    int getHeight(Object... args);

    BiomeType getTile(Object... args);
}
