package unnamed;

// A flower block: one block for each colour group, its kinds told apart by variant.
public class Dimension2 extends Block3 {
	public Dimension2(Material material) {
		super(material);
	}

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		// One property, TYPE, tells the flower kinds apart.
		return new BlockStateContainer(this, Options.TYPE);
	}

	// args: none; the block's default state
	public OptionSource getSource(Object[] args) {
		return this.getDefaultState(args);
	}

	// The property that tells the kinds of this flower apart.
	public Options getOptions(Object[] args) {
		return Options.TYPE;
	}

	public Options getTypeProperty(Object[] args) {
		return Options.TYPE;
	}

	// args: world, position, state; flowers stand on grass, dirt or farmland with air in their place
	public boolean canPlaceAt(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		Block below = world.getBlockState(new Object[]{pos.down(new Object[0])}).getBlock();
		// Needs air in the place itself and grass, dirt or farmland directly below.
		return world.isAirBlock(new Object[]{pos}) && (below == Blocks.GRASS || below == Blocks.DIRT || below == Blocks.FARMLAND);
	}

	// The colour groups of flowers, each its own block.
	public enum Group {
		YELLOW, RED;

		public Dimension2 getBlock(Object[] args) {
			// Any group but YELLOW maps to the red flower block.
			return this == YELLOW ? Blocks.FLOWER : Blocks.RED_FLOWER;
		}

		public Dimension2 getFlower(Object[] args) {
			return this.getBlock(args);
		}
	}

	// The kinds of flower.
	public enum FlowerVariant {
		/**
		 * Only DANDELION is yellow; every other kind lives on the red flower block.
		 */
		DANDELION(Group.YELLOW), POPPY(Group.RED), BLUE_ORCHID(Group.RED), HOUSTONIA(Group.RED), RED_TULIP(Group.RED),
		ORANGE_TULIP(Group.RED), WHITE_TULIP(Group.RED), PINK_TULIP(Group.RED), OXEYE_DAISY(Group.RED);

		private final Group group;

		FlowerVariant(Group group) {
			this.group = group;
		}

		public Group getGroup(Object[] args) {
			return this.group;
		}

		public Group getPlant(Object[] args) {
			return this.group;
		}
	}
}
