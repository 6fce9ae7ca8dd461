package unnamed;

/** A player list entry: profile, game mode, team, ping, and the health shown for it. */
public class PlayerEntry {
	private final UserProfile profile;
	private final ResourceLocation skinLocation;
	/**
	 * Null or zero until set; nothing here gives the game mode, team or display name a value.
	 */
	private GameModes.GameMode gameType;
	private DisplayName team;
	private Component displayName;
	private int responseTime;
	private int lastHealth;
	private int displayHealth;
	private long lastHealthTime;
	private long healthBlinkTime;
	private long renderVisibilityId;

	public PlayerEntry(UserProfile profile) {
		this.profile = profile;
		// Worked out once from the profile id, e.g. "skins/" plus the id; it does not follow later
		// changes to the profile.
		this.skinLocation = new ResourceLocation("skins/" + profile.getId());
	}

	public UserProfile getGameProfile(Object... args) {
		return this.profile;
	}

	public ResourceLocation getSkinLocation(Object... args) {
		return this.skinLocation;
	}

	public GameModes.GameMode getGameType(Object... args) {
		return this.gameType;
	}

	public DisplayName getTeam(Object... args) {
		return this.team;
	}

	public Component getDisplayName(Object... args) {
		return this.displayName;
	}

	public int getResponseTime(Object... args) {
		return this.responseTime;
	}

	public int getLastHealth(Object... args) {
		return this.lastHealth;
	}

	/**
	 * args[0] must be an Integer: another type throws ClassCastException, and null throws on
	 * unboxing.
	 */
	public void setLastHealth(Object... args) {
		this.lastHealth = ((Integer) args[0]).intValue();
	}

	public int getDisplayHealth(Object... args) {
		return this.displayHealth;
	}

	public void setDisplayHealth(Object... args) {
		this.displayHealth = ((Integer) args[0]).intValue();
	}

	public long getLastHealthTime(Object... args) {
		return this.lastHealthTime;
	}

	/**
	 * args[0] must be a Long, so pass 5L and not 5; an Integer throws ClassCastException.
	 */
	public void setLastHealthTime(Object... args) {
		this.lastHealthTime = ((Long) args[0]).longValue();
	}

	public long getHealthBlinkTime(Object... args) {
		return this.healthBlinkTime;
	}

	public void setHealthBlinkTime(Object... args) {
		this.healthBlinkTime = ((Long) args[0]).longValue();
	}

	public long getRenderVisibilityId(Object... args) {
		return this.renderVisibilityId;
	}

	public void setRenderVisibilityId(Object... args) {
		this.renderVisibilityId = ((Long) args[0]).longValue();
	}
}
