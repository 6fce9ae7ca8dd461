package unnamed;

/** Where the player may fall: whether ground lies under him before the bottom of the world. */
public final class MotionUtil {
	public static boolean isSpaceClear(Object... args) {
		GridPos feet = new GridPos(Client.player.posX, Client.player.posY, Client.player.posZ);
		// Checks every block from just below the feet down to y = 0. If the feet are below 1, the
		// loop never runs and the result is false.
		for (int y = feet.getY(new Object[0]) - 1; y >= 0; y--) {
			if (Client.world.getBlockState(new Object[]{new GridPos(feet.getX(new Object[0]), y, feet.getZ(new Object[0]))}).getBlock(new Object[0]) != Blocks.AIR) {
				return true;
			}
		}
		return false;
	}
}
