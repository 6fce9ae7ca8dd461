package unnamed;

/** The player of this client: moves as its input says and tells the server through its connection; the HUD reads its state. */
public class ClientPlayer extends CameraState {
	public ClientConnection connection;
	public MovementInput movementInput = new MovementInput();
	/** The world the player is in, as the interaction manager names it. */
	public World2 options;
	public NodeCounterMap stats;
	/** Ticks since the player left the ground; the y he last stood at. */
	public int offGroundTicks;
	public double lowestY;
	public float portalTime;
	public float portalTimeNext;
	public float absorption;
	public int experienceLevel;
	protected int air = 300;
	protected int experienceBar;
	protected float experienceProgress;
	protected int jumpLevel;
	protected boolean ridingJumpable;

	/** game, world, connection, statistics */
	public ClientPlayer(GameContext game, World2 world, Callback3 connection, NodeCounterMap stats) {
		super(world, game.getProfile());
		this.connection = (ClientConnection) connection;
		this.movementInput = new DirectionalInput(game.settings);
		this.options = world;
		this.stats = stats;
	}

	/** The client plays no sounds of its own here: the game's sound handler is a stand-in that plays none. */
	@Override
	public void playSound(SoundEvent sound) {
	}

	@Override
	public void playSoundAtPitch(SoundEvent sound, int index) {
	}

	/** A used-up item leaves the hand. */
	@Override
	public void openBlockEntity() {
		this.removeHeldItem();
	}

	/** Whether the player may change the world freely, as the interaction manager asks it: the abilities' edit right. */
	public boolean isCreative(Object... args) {
		return this.abilities.allowEdit;
	}

	public void removeHeldItem(Object... args) {
		this.inventory.mainInventory[this.inventory.currentItem] = null;
	}

	/** One tick: moves as the input says (falling, stopped by blocks), then tells the server where it is. */
	@Override
	public void onUpdate(Object... args) {
		this.movementInput.updateInput(new Object[0]);
		this.moveStrafing = this.movementInput.moveStrafe;
		this.moveForward = this.movementInput.moveForward;
		this.isJumping = this.movementInput.jump;
		this.sneaking = this.movementInput.sneak;
		super.onUpdate(args);
		this.offGroundTicks = this.onGround ? 0 : this.offGroundTicks + 1;
		if (this.onGround) {
			this.lowestY = this.posY;
		}
		MotionEvent motion = new MotionEvent(EventPhase.PRE, this.posY, this.onGround);
		motion.render();
		this.connection.send(new MovementUpdate.AbsoluteMovementUpdate(this.posX, motion.getY(), this.posZ, this.pitch, this.yaw, motion.isOnGround()));
		new MotionEvent(EventPhase.POST, motion.getY(), motion.isOnGround()).render();
	}

	@Override
	public float getAIMoveSpeed(Object... args) {
		return this.abilities.getWalkSpeed();
	}

	public void sendChatMessage(Object... args) {
		if (ServiceLocator.getInstance().runCommand(args[0])) {
			return;
		}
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
