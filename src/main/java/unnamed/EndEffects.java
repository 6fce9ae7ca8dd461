package unnamed;

// The dimension of floating islands: no sky light, its own island generator and one biome.
public class EndEffects extends DimensionEffects {
	public EndEffects() {
		this.hasSkyLight = false;
	}

	@Override
	protected void setupSkyRenderer(Object[] args) {
		// One biome everywhere.
		this.skyRenderer = new GenLayerConstant(Biome2.SKY, 0.0F);
	}

	@Override
	public Generator createChunkGenerator(Object... args) {
		return new ChunkGenerator(this.world, this.world.getSeed());
	}

	@Override
	public int getDimensionId(Object... args) {
		return 1;
	}

	@Override
	public boolean hasNoSky(Object... args) {
		return true;
	}

	@Override
	public int getAverageGroundLevel(Object... args) {
		return 50;
	}

	// an island column has end stone on top
	@Override
	public boolean canCoordinateBeSpawn(int x, int z) {
		// Any non-air block under the top position counts. An empty column gives air, so it cannot
		// be a spawn.
		return this.world.getBlock(this.world.getTopPosition(new GridPos(x, 0, z)).down()).getMaterial(new Object[0]) != Material.AIR;
	}

	@Override
	public BlockPos getSpawnCoordinate(Object... args) {
		// The spawn is fixed at the same point for every world; its height matches the average
		// ground level of 50.
		return new BlockPos(100, 50, 0);
	}

	public String getTitle(Object[] args) {
		return "Far";
	}

	public String getSubtitle(Object[] args) {
		return "_far";
	}
}
