/*
 * Renders a player-like CameraState with a SleevedBipedModel: the constructor stacks six render
 * layers, and each overridden base hook (renderEntity, translateToEntity, applyEntityRotation,
 * drawNameLabel, getRenderState, getEntityTexture) forwards to a local method that does the work
 * and then calls the super version. Those local methods must keep calling super, or they loop back
 * into the override. Before every body or arm draw, applyArmorVisibility copies the player's
 * invisibility, skin-layer toggles, sneaking and item-use pose onto the one shared model. Sleeping
 * players get extra translation and rotation, and name labels can carry a scoreboard line.
 */
package unnamed;

public class ArmorLayerRenderer extends EntityRenderer<CameraState> {
	private boolean slimArms;

	public ArmorLayerRenderer(final RenderManager renderManager) {
		this(renderManager, false);
	}

	public ArmorLayerRenderer(final RenderManager renderManager, final boolean slimArms) {
		// The model is built from 0.0F and the slimArms flag and handed to the base class, so
		// getPlayerModel, which casts the base render state, returns this same instance for the
		// renderer's lifetime.
		super(renderManager, new SleevedBipedModel(0.0F, slimArms), 0.5F);

		this.slimArms = slimArms;
		StateFlagger flagger = new StateFlagger(this);
		this.addRenderLayer(new Object[]{flagger});
		HeldItemRenderer heldItemRenderer = new HeldItemRenderer(this);
		this.addRenderLayer(new Object[]{heldItemRenderer});
		RandomLookTask randomLookTask = new RandomLookTask(this);
		this.addRenderLayer(new Object[]{randomLookTask});
		PanoramaRenderer panoramaRenderer = new PanoramaRenderer(this);
		this.addRenderLayer(new Object[]{panoramaRenderer});
		ArmorDyeLayer armorDyeLayer = new ArmorDyeLayer(this);
		this.addRenderLayer(new Object[]{armorDyeLayer});
		// Must come after super(...) has stored the model, because this layer takes the model's
		// head part directly.
		ArmorModelPart armorModelPart = new ArmorModelPart(this.getPlayerModel(new Object[0]).head);
		this.addRenderLayer(new Object[]{armorModelPart});
	}

	public SleevedBipedModel getPlayerModel(Object[] args) {
		// The cast holds only because the constructor passed a SleevedBipedModel to the base
		// class.
		return (SleevedBipedModel) super.getRenderState(new Object[0]);
	}

	public void renderPlayer(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		final double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		final float idleDuration = (Float) args[4];
		final float entityAge = (Float) args[5];

		// Skips drawing when the entity reports isVisible and is not the focused entity; the
		// focused entity is drawn either way.
		if (cameraState.isVisible(new Object[0]) && EnumOption.focusedEntity != cameraState) {
			return;
		}

		double xOffset = sneakHeightOffset;
		double yOffset = verticalOffset;
		double zOffset = heavyChestOffset;
		boolean sneaking = cameraState.isSneaking(new Object[0]);

		// Sneaking entities other than ClientPlayer are lowered by 0.125 on Y; a ClientPlayer
		// keeps its offset.
		if (sneaking && !(cameraState instanceof ClientPlayer)) {
			yOffset -= 0.125;
		}

		// Must run before the base render so the shared model's part visibility and pose match
		// this entity, not the last one drawn.
		this.applyArmorVisibility(cameraState);

		super.renderEntity(new Object[]{cameraState, xOffset, yOffset, zOffset, idleDuration, entityAge});
	}

	private void applyArmorVisibility(final CameraState player) {
		int[] buffer = RenderCache.cacheArray();

		SleevedBipedModel mainModel = this.getPlayerModel(new Object[0]);

		// An invisible player has every part hidden except head and headwear; the method returns
		// here when RenderCache.cacheArray() gave null.
		if (player.isInvisible(new Object[0])) {
			mainModel.setVisible(new Object[]{false});
			mainModel.head.visible = true;
			mainModel.headwear.visible = true;

			if (buffer == null) {
				return;
			}
		}

		ItemStack itemStack = player.inventory.getHeldItem(new Object[0]);
		// All parts are shown again, then each overlay part follows its own skin-layer toggle.
		mainModel.setVisible(new Object[]{true});
		mainModel.headwear.visible = player.isLayerVisible(new Object[]{CapeType.HAT});
		mainModel.body3.visible = player.isLayerVisible(new Object[]{CapeType.JACKET});
		mainModel.leftLeg2.visible = player.isLayerVisible(new Object[]{CapeType.LEFT_PANTS_LEG});
		mainModel.rightLeg2.visible = player.isLayerVisible(new Object[]{CapeType.RIGHT_PANTS_LEG});
		mainModel.rightArm2.visible = player.isLayerVisible(new Object[]{CapeType.LEFT_SLEEVE});
		mainModel.leftSleeve.visible = player.isLayerVisible(new Object[]{CapeType.RIGHT_SLEEVE});
		// Pose flags are cleared on every call so a previous entity's bow or block pose does not
		// carry over to this one.
		mainModel.heldItem = 0;
		mainModel.isSitting = false;
		mainModel.aiming = player.isSneaking(new Object[0]);

		// actionState encodes the hand pose: 0 with an empty hand, 1 when holding an item, 3 while
		// an item with the BLOCK animation is in use.
		if (itemStack == null) {
			mainModel.actionState = 0;

			if (buffer == null) {
				return;
			}
		}

		mainModel.actionState = 1;

		// Only an item in active use (use count above zero) changes the pose; a BOW animation sets
		// isSitting and leaves actionState at 1.
		if (player.getItemUseCount(new Object[0]) > 0) {
			ArmorPose armorPose = itemStack.getUseAnimation();

			if (armorPose == ArmorPose.BLOCK) {
				mainModel.actionState = 3;

				if (buffer == null) {
					return;
				}
			}

			if (armorPose == ArmorPose.BOW) {
				mainModel.isSitting = true;
			}
		}
	}

	protected ResourceLocation getTexture(Object[] args) {
		return ((CameraState) args[0]).getSkinLocation(new Object[0]);
	}

	@Override
	public void onRenderNoop(Object[] args) {
		// Shifts the model up by 0.1875, which is 3/16.
		GlStateManager.translate(new Object[]{0.0f, 0.1875f, 0.0f});
	}

	protected void scaleRenderedModel(Object[] args) {
		// 0.9375 is 15/16, so the player is shrunk uniformly to that fraction on all three axes.
		final float height = 0.9375f;
		GlStateManager.scale(new Object[]{height, height, height});
	}

	protected void renderLabel(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		final String message = (String) args[4];
		final float idleDuration = (Float) args[5];
		final double entityAge = (Double) args[6];

		// Only when entityAge is below 100 is slot 2 of the world scoreboard read; an empty slot
		// skips the extra line.
		if (entityAge < 100.0D) {
			Scoreboard itemCatalog = cameraState.getWorldScoreboard(new Object[0]);
			ScoreValue itemEntry = itemCatalog.getEntry(new Object[]{2});

			if (itemEntry != null) {
				String playerName = cameraState.getName(new Object[0]);
				LabelFormatter labelFormatter = itemCatalog.formatLabel(new Object[]{playerName, itemEntry});

				String formattedText = labelFormatter.getPoints(new Object[0]) + " " + itemEntry.getPlayerName(new Object[0]);
				super.drawNameLabel(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset, formattedText, idleDuration, entityAge});
				// The main label is then raised by one line plus 15%, scaled by idleDuration:
				// lineHeight 9 and idleDuration 0.025 give 9 × 1.15 × 0.025 = 0.25875.
				verticalOffset += (double) (this.getFontRenderer(new Object[0]).lineHeight * 1.15f * idleDuration);
			}
		}

		// Calls super.drawNameLabel because this class's drawNameLabel forwards back into this
		// method.
		super.drawNameLabel(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset, message, idleDuration, entityAge});
	}

	public void renderFirstPersonArm(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final float height = 1.0f;
		GlStateManager.color(new Object[]{height, height, height, 1.0F});
		final SleevedBipedModel mainModel = this.getPlayerModel(new Object[0]);
		// applyArmorVisibility sets aiming from sneaking, so aiming is forced false only after it;
		// swapping these steps would let sneaking tilt the arm.
		this.applyArmorVisibility(cameraState);
		mainModel.scale = 0.0f;
		mainModel.aiming = false;
		// All limb and look inputs are zero and the scale is 0.0625 (1/16), putting the model at
		// rest before only the left arm is offset.
		mainModel.setupAnimation(new Object[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f, cameraState});
		mainModel.offsetLeftArm(new Object[0]);
	}

	public void renderThirdPersonArm(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final float height = 1.0f;
		GlStateManager.color(new Object[]{height, height, height, 1.0F});
		final SleevedBipedModel mainModel = this.getPlayerModel(new Object[0]);
		this.applyArmorVisibility(cameraState);
		mainModel.aiming = false;
		mainModel.scale = 0.0f;
		mainModel.setupAnimation(new Object[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f, cameraState});
		// Same sequence as renderFirstPersonArm, except that the right arm is offset.
		mainModel.offsetRightArm(new Object[0]);
	}

	protected void renderWithOffset(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		final double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		int[] buffer = RenderCache.cacheArray();

		// A living, sleeping player is translated by the given offsets plus its prevX/prevY/prevZ;
		// returns here when cacheArray() gave null.
		if (cameraState.isEntityAlive(new Object[0]) && cameraState.isPlayerSleeping(new Object[0])) {
			double offsetX = sneakHeightOffset + cameraState.prevX;
			double offsetY = verticalOffset + cameraState.prevY;
			double offsetZ = heavyChestOffset + cameraState.prevZ;

			super.translateToEntity(new Object[]{cameraState, offsetX, offsetY, offsetZ});

			if (buffer == null) {
				return;
			}
		}

		// Goes to super because the translateToEntity override calls this method; calling it on
		// this would recurse without end.
		super.translateToEntity(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset});
	}

	protected void applyRotations(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final float partialTicks = (Float) args[1];
		final float height = (Float) args[2];
		final float rotationYaw = (Float) args[3];
		int[] buffer = RenderCache.cacheArray();

		// For a living, sleeping player the base rotation is replaced by body yaw, the fall-over
		// tilt and a fixed 270 degrees.
		if (cameraState.isEntityAlive(new Object[0]) && cameraState.isPlayerSleeping(new Object[0])) {
			float bodyYaw = cameraState.getBodyYaw(new Object[0]);
			// Order matters: yaw about Y, then tilt about Z, then a further 270 degrees about Y.
			GlStateManager.rotate(new Object[]{bodyYaw, 0.0F, 1.0F, 0.0f});
			float angle = this.getFallOverAngle(new Object[]{cameraState});
			GlStateManager.rotate(new Object[]{angle, 0.0f, 0.0f, 1.0f});
			GlStateManager.rotate(new Object[]{270.0f, 0.0f, 1.0f, 0.0f});

			if (buffer == null) {
				return;
			}
		}

		super.applyEntityRotation(new Object[]{cameraState, partialTicks, height, rotationYaw});
	}

	@Override
	protected void applyDepthState(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final float partialTicks = (Float) args[1];
		// scaleRenderedModel ignores both arguments and always applies the same 15/16 scale.
		this.scaleRenderedModel(new Object[]{cameraState, partialTicks});
	}

	@Override
	protected void applyEntityRotation(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final float partialTicks = (Float) args[1];
		final float height = (Float) args[2];
		final float rotationYaw = (Float) args[3];
		this.applyRotations(new Object[]{cameraState, partialTicks, height, rotationYaw});
	}

	@Override
	protected void translateToEntity(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		final double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		this.renderWithOffset(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset});
	}

	@Override
	public void renderEntity(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		final double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		final float idleDuration = (Float) args[4];
		final float entityAge = (Float) args[5];
		this.renderPlayer(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset, idleDuration, entityAge});
	}

	@Override
	public BaseModel getRenderState(Object[] args) {
		// Reads through getPlayerModel, which uses super.getRenderState, so this override is not
		// re-entered.
		return this.getPlayerModel(new Object[0]);
	}

	@Override
	protected ResourceLocation getEntityTexture(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		return this.getTexture(new Object[]{cameraState});
	}

	@Override
	protected void drawNameLabel(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		final double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		final String message = (String) args[4];
		final float idleDuration = (Float) args[5];
		final double entityAge = (Double) args[6];
		this.renderLabel(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset, message, idleDuration, entityAge});
	}

	public void doRender(Object[] args) {
		final CameraState cameraState = (CameraState) args[0];
		final double sneakHeightOffset = (Double) args[1];
		final double verticalOffset = (Double) args[2];
		final double heavyChestOffset = (Double) args[3];
		final float idleDuration = (Float) args[4];
		final float entityAge = (Float) args[5];
		// Same as renderEntity: both enter through renderPlayer.
		this.renderPlayer(new Object[]{cameraState, sneakHeightOffset, verticalOffset, heavyChestOffset, idleDuration, entityAge});
	}
}
