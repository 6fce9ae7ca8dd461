package unnamed;

// A hostile boss creature.
public class Creeper extends Monster {
	public Creeper(World2 world) {
		super(world);
	}

	// whether its blasts may break the block: all but the unbreakable ones
	public static boolean isSafeBlock(Block block) {
		return block != Blocks.BEDROCK && block != Blocks.END_PORTAL && block != Blocks.COMMAND_BLOCK;
	}
}
