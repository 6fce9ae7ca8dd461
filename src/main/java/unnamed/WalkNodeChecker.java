package unnamed;

// What a walking mob meets in a box of blocks: 0 something solid, 1 nothing in the way, 2 water, 3 lava
// (as PathController sorts them).
public class WalkNodeChecker {
	// (world, entity, x, y, z, sizeX, sizeY, sizeZ, avoidWater, breakDoors, enterDoors)
	public static int getNodeType(Object[] args) {
		World2 world = (World2) args[0];
		int x = ((Integer) args[2]).intValue(), y = ((Integer) args[3]).intValue(), z = ((Integer) args[4]).intValue();
		int sizeX = ((Integer) args[5]).intValue(), sizeY = ((Integer) args[6]).intValue(), sizeZ = ((Integer) args[7]).intValue();
		// Either door flag lets a door count as passable. Other blocks must be passable
		// themselves.
		boolean doors = ((Boolean) args[9]).booleanValue() || ((Boolean) args[10]).booleanValue();
		// Starts as open. Water only lowers it to 2, so a later lava or solid block still decides.
		int kind = 1;
		for (int i = x; i < x + sizeX; ++i) {
			for (int j = y; j < y + sizeY; ++j) {
				for (int k = z; k < z + sizeZ; ++k) {
					GridPos pos = new GridPos(i, j, k);
					Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
					Rule material = block.getMaterial(new Object[0]);
					// Lava and solid blocks each end the scan at once, so whichever the loop meets
					// first decides.
					if (material == Material.LAVA) {
						return 3;
					}
					if (material == Material.WATER) {
						kind = 2;
					} else if (!(doors && block instanceof DoorBlock) && !block.isPassable(new Object[]{world, pos})) {
						return 0;
					}
				}
			}
		}
		return kind;
	}
}
