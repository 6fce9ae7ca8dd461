package unnamed;

/** The player's horizontal motion, as the movement modules read and set it. */
public final class MoveUtil {
	public static boolean isMoving(Object... args) {
		return Client.player.moveForward != 0.0F || Client.player.moveStrafing != 0.0F;
	}

	public static double getSpeed(Object... args) {
		// Only x and z count; vertical motion is left out.
		return Math.sqrt(Client.player.motionX * Client.player.motionX + Client.player.motionZ * Client.player.motionZ);
	}

	/** The speed the player walks at. */
	public static double getBaseSpeed(Object... args) {
		return Client.player.getAIMoveSpeed();
	}

	/** {speed}: the motion of that speed in the direction the keys move the player; none without keys. */
	public static void setSpeed(Object... args) {
		double speed = ((Number) args[0]).doubleValue();
		if (!isMoving()) {
			Client.player.motionX = 0.0D;
			Client.player.motionZ = 0.0D;
			return;
		}
		double yaw = YawHelper.getYawRadians(new Object[]{Client.player.yaw});
		// At a yaw of 0 radians, a speed of 0.3 gives motionX about 0 and motionZ 0.3.
		Client.player.motionX = -Math.sin(yaw) * speed;
		Client.player.motionZ = Math.cos(yaw) * speed;
	}

	/** The present speed turned to the direction the keys move the player. */
	public static void strafe(Object... args) {
		// Keeps the size and changes only the direction, so 0.3 stays 0.3. With no keys held, the
		// player stops.
		setSpeed(getSpeed());
	}
}
