package unnamed;

// Anything that lives in the world at a position.
public class Entity2 {
	private static boolean flag;

	public double posX;
	public double posY;
	public double posZ;

	public static boolean isFlagSet() {
		return flag;
	}

	public static boolean getFlag() {
		return flag;
	}

	public static void setFlag(boolean value) {
		flag = value;
	}

	// Guard for MathHelper.angleDifference: false keeps MathHelper's own flag as it is.
	public static boolean shouldToggleFlag() {
		return false;
	}

	// Guard for VertexWriter: true leaves the shared counter at 0, so its loops run through.
	public static boolean isReady() {
		return true;
	}
}
