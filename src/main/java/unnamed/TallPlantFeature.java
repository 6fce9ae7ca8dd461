package unnamed;

import java.util.Random;

// The patch of two-block-high plants the biomes set a kind on, then place: 64 tries around the spot.
// No two-block-high plant block is in the build yet, so each kind is placed as the one-block plant Blocks has for it.
public class TallPlantFeature extends Feature {
	public enum Kind {
		GRASS, FERN, SUNFLOWER, SYRINGA, ROSE, PAEONIA
	}

	/**
	 * GRASS until setTarget is called.
	 */
	private Kind kind = Kind.GRASS;

	// args: the kind
	public void setTarget(Object[] args) {
		this.kind = (Kind) args[0];
	}

	/**
	 * Same as setTarget.
	 */
	public void setPlantType(Object[] args) {
		this.setTarget(args);
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		GridPos origin = (GridPos) args[2];
		// GRASS and FERN become the matching tall grass kind; SUNFLOWER becomes Blocks.FLOWER, and
		// every other kind becomes Blocks.RED_FLOWER.
		OptionSource state = this.kind == Kind.GRASS || this.kind == Kind.FERN
				? Blocks.TALL_GRASS.getDefaultState(new Object[0]).withOffset(new Object[]{TallGrassBlock.TYPE, this.kind == Kind.FERN ? TallGrassBlock.Kind.FERN : TallGrassBlock.Kind.GRASS})
				: (this.kind == Kind.SUNFLOWER ? Blocks.FLOWER : Blocks.RED_FLOWER).getDefaultState(new Object[0]);
		// True when any of the 64 tries placed a plant.
		boolean placed = false;
		for (int i = 0; i < 64; ++i) {
			// Each offset is the difference of two draws: -7..7 on x and z, -3..3 on y, with
			// values near 0 more likely.
			GridPos pos = origin.addInts(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
			// The spot must be air and below y 254.
			if (world.isAirBlock(pos) && pos.getY() < 254 && state.getBlock().canPlaceAt(new Object[]{world, pos, state})) {
				world.setBlockState(pos, state, 2);
				placed = true;
			}
		}
		return placed;
	}
}
