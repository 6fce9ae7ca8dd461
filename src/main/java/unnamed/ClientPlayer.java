package unnamed;

/** The player of this client: what it types goes to the server through its connection; the HUD reads its state. */
public class ClientPlayer extends Context {
	public ClientConnection connection;
	public float portalTime;
	public float portalTimeNext;
	public float absorption;
	public int experienceLevel;
	protected int air = 300;
	protected int experienceBar;
	protected float experienceProgress;
	protected int jumpLevel;
	protected boolean ridingJumpable;

	public void sendChatMessage(Object... args) {
		this.connection.send(new ChatPacket((String) args[0]));
	}

	public int getAir(Object... args) {
		return this.air;
	}

	public int getExperienceBar(Object... args) {
		return this.experienceBar;
	}

	public boolean hasExperienceBar(Object... args) {
		return this.experienceBar > 0;
	}

	public float getExperienceProgress(Object... args) {
		return this.experienceProgress;
	}

	public int getJumpLevel(Object... args) {
		return this.jumpLevel;
	}

	public boolean isRidingJumpable(Object... args) {
		return this.ridingJumpable;
	}

	/** How far the portal effect has come at this point of the tick. */
	public float getPortalFraction(Object... args) {
		float partialTicks = (Float) args[0];
		return this.portalTime + (this.portalTimeNext - this.portalTime) * partialTicks;
	}

	public String getScoreboardName(Object... args) {
		return GameContext.getInstance().getSession().getName();
	}

	/** Whether the player plays in a mode that shows the HUD: every mode but spectator. */
	public boolean isSurvivalCheck(Object... args) {
		return GameContext.getInstance().gameMode != GameModes.GameMode.SPECTATOR;
	}
}
