package unnamed;

// The underground fire dimension: no sky, a lava sea, its own noise generator and one biome.
public class NetherEffects extends DimensionEffects {
	public NetherEffects() {
		this.hasSkyLight = false;
		this.foggy = true;
	}

	@Override
	protected void setupSkyRenderer(Object[] args) {
		this.skyRenderer = new GenLayerConstant(Biome2.HELL, 0.0F);
	}

	@Override
	protected void buildLightTable(Object[] args) {
		for (int i = 0; i <= 15; ++i) {
			float darkness = 1.0F - (float) i / 15.0F;
			// Brightness runs from 0.1 at level 0 (darkness 1: 0/4*0.9+0.1) to 1.0 at level 15
			// (darkness 0: 1/1*0.9+0.1), bent towards the dark end.
			this.lightBrightnessTable[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * 0.9F + 0.1F;
		}
	}

	@Override
	public Generator createChunkGenerator(Object... args) {
		return new NoiseChunkGenerator(this.world, this.world.getWorldInfo().hasStructures(), this.world.getSeed());
	}

	@Override
	public int getDimensionId(Object... args) {
		return -1;
	}

	@Override
	public boolean hasNoSky(Object... args) {
		return true;
	}

	@Override
	public boolean canCoordinateBeSpawn(int x, int z) {
		// No spot in this dimension is accepted as a spawn point.
		return false;
	}

	@Override
	public boolean isTimeSkipAllowed(Object[] args) {
		return false;
	}

	public String getTitle(Object[] args) {
		return "Under";
	}

	public String getSubtitle(Object[] args) {
		return "_under";
	}
}
