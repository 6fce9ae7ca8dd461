/*
 * Query interface for world data. getBlockState is derived by casting getRegion's result for the
 * same arguments, so an implementation's region must be a BlockState there.
 */
package unnamed;

public interface WorldAccess2 {

    BlockEntity getBlockEntity(Object... args);

    int getLightLevel(Object... args);

    OptionSource getRegion(Object... args);

    default BlockState getBlockState(Object... args) {
        return (BlockState) this.getRegion(args);
    }

    boolean isLoaded(Object... args);

    Biome2 getBiome(Object... args);

    boolean isSolid(Object... args);

    int getHeight(Object... args);

    BiomeType getTile(Object... args);
}
