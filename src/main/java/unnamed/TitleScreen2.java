/*
 * Inventory screen for the player's own container. It hands over to CreativeInventoryScreen
 * whenever the controller reports creative mode, both on init and on every update. drawScreen
 * records the mouse position, and drawBackgroundLayer passes it to applyPose. applyPose turns the
 * player entity toward the cursor for one render, then restores its rotation and GL state. Buttons
 * 0 and 1 open MapScreen and StatsScreen with this screen as parent.
 */
package unnamed;

import java.io.IOException;

public class TitleScreen2 extends InventoryEffectScreen {

	private float posX;
	private float posY;
	
	public TitleScreen2(Player2 player) {
		super(player.playerContainer);
		this.allowUserInput = true;
	}
	
	@Override
	public void updateScreen(Object[] untranslated) {
		if (game.playerController.isInCreativeMode(new Object[0])) {
			game.displayScreen(new Object[] {new CreativeInventoryScreen(game.player)});
		}
		updateEffects(new Object[0]);
	}
	
	/**
	 * buttons is cleared before the creative check, and when GuiFlags.isEnabled() is true,
	 * super.initGui still runs after the creative screen has been displayed.
	 */
	@Override
	public void initGui(Object... untranslated) {
		boolean flag = GuiFlags.isEnabled();
		buttons.clear();
		if (game.playerController.isInCreativeMode(new Object[0])) {
			game.displayScreen(new Object[] {new CreativeInventoryScreen(game.player)});
			if (!flag)
				return;
		}
		super.initGui(new Object[0]);
	}
	
	@Override
	protected void drawForeground(Object[] untranslated) {
		int mouseX = (int)untranslated[0];
		int mouseY = (int)untranslated[1];
		fontRenderer.drawStringInt(new Object[] {Environment.format(new Object[] {titleText, new Object[0]}), 86, 16, (int) titleCode});
	}
	
	@Override
	public void drawScreen(Object... untranslated) {
		int mouseX = (int)untranslated[0];
		int mouseY = (int)untranslated[1];
		float f = (float)untranslated[2];
		super.drawScreen(new Object[] {mouseX, mouseY, f});
		// The position is stored only after super.drawScreen returns, and drawBackgroundLayer uses
		// it to aim the entity.
		this.posX = mouseX;
		this.posY = mouseY;
	}
	
	@Override
	protected void drawBackgroundLayer(Object[] untranslated) {
		float f1 = (float)untranslated[0];
		int n1 = (int)untranslated[1];
		int n2 = (int)untranslated[2];
		GlState.color(new Object[] {1.0f, 1.0f, 1.0f, 1.0f});
		game.getTextureManager(new Object[0]).bindTexture(new Object[] {inventoryBackground});
		drawTexturedRect(new Object[] {offsetX, offsetY, 0, 0, slotWidth, slotHeight});
		// The entity is anchored 51 right and 75 down from the panel origin at scale 30, and the
		// vertical offset subtracts a further 50, so the cursor is measured from a point 50 pixels
		// above that anchor.
		applyPose(new Object[] {offsetX + 51, offsetY + 75, 30, offsetX + 51 - this.posX, offsetY + 75 - 50 - this.posY, game.player});
	}
	
	public static void applyPose(Object[] uninstrumented) {
		int n = (int)uninstrumented[0];
		int n2 = (int)uninstrumented[1];
		int n3 = (int)uninstrumented[2];
		float f = (float)uninstrumented[3];
		float f1 = (float)uninstrumented[4];
		LivingEntity entitylivingbase = (LivingEntity)uninstrumented[5];
		GlState.enableColorMaterial(new Object[0]);
		GlState.pushMatrix(new Object[0]);
		GlState.translate(new Object[] {(float) n, (float) n2, 50.0f});
		boolean flag = GuiFlags.isEnabled();
		// Together, the negative x scale and the 180 degree turn about z negate only y, so the
		// model's up axis points up on screen, where y grows downward.
		GlState.scale(new Object[] {(float) (-n3), (float) n3, (float) n3});
		GlState.rotate(new Object[] {180.0f, 0.0f, 0.0f, 1.0f});
		// These five rotation fields are saved here and written back after rendering, so the live
		// entity keeps its real facing.
		final float f2 = entitylivingbase.bodyYaw;
		final float f3 = entitylivingbase.yaw;
		final float f4 = entitylivingbase.pitch;
		final float f5 = entitylivingbase.prevYaw;
		final float f6 = entitylivingbase.headYaw;
		GlState.rotate(new Object[] {135.0f, 0.0f, 1.0f, 0.0f});
		RenderHelper.enableItemLighting(new Object[0]);
		GlState.rotate(new Object[] {-135.0f, 0.0f, 1.0f, 0.0f});
		// Math.atan stays below about 1.571 in magnitude, so the factor 20 caps the tilt near 31.4
		// and the factor 40 caps the yaw near 62.8. For example, f = 40 gives atan(1) = 0.785,
		// bodyYaw 15.7 and yaw 31.4.
		final float f7 = -(float)Math.atan(f1 / 40.0f) * 20.0f;
		GlState.rotate(new Object[] {f7, 1.0f, 0.0f, 0.0f});
		entitylivingbase.bodyYaw = (float)Math.atan(f / 40.0f) * 20.0f;
		entitylivingbase.yaw = (float)Math.atan(f / 40.0f) * 40.0f;
		entitylivingbase.pitch = -(float)Math.atan(f1 / 40.0f) * 20.0f;
		// headYaw and prevYaw copy the new yaw so the head turns with the body.
		entitylivingbase.headYaw = entitylivingbase.yaw;
		entitylivingbase.prevYaw = entitylivingbase.yaw;
		GlState.translate(new Object[] {0.0f, 0.0f, 0.0f});
		final RenderManager rendermanager = GameContext.getInstance(new Object[0]).getRenderManager(new Object[0]);
		rendermanager.setViewYaw(new Object[] {180.0f});
		// Shadows are off only for this one renderEntity call and are switched back on right after
		// it.
		rendermanager.setShadows(new Object[] {false});
		rendermanager.renderEntity(new Object[] {entitylivingbase, 0.0D, 0.0D, 0.0D, 0.0f, 1.0f});
		rendermanager.setShadows(new Object[] {true});
		entitylivingbase.bodyYaw = f2;
		entitylivingbase.yaw = f3;
		entitylivingbase.pitch = f4;
		entitylivingbase.prevYaw = f5;
		entitylivingbase.headYaw = f6;
		GlState.popMatrix(new Object[0]);
		RenderHelper.disableItemLighting(new Object[0]);
		GlState.disableRescaleNormal(new Object[0]);
		GlState.setActiveTexture(new Object[] {OpenGlHelper.lightmapTexUnit});
		GlState.disableTexture(new Object[0]);
		GlState.setActiveTexture(new Object[] {OpenGlHelper.defaultTexUnit});
		if (!flag)
			Entity2.setFlag(!Entity2.getFlag());
	}
		
	@Override
	protected void actionPerformed(Object... untranslated) throws IOException {
		Button guibutton0 = (Button)untranslated[0];
		// These are two independent checks with no call to super, so ids other than 0 and 1 do
		// nothing here.
		if (guibutton0.id == 0) {
			game.displayScreen(new Object[] {new MapScreen(this, game.player.stats)});
		}
		if (guibutton0.id == 1) {
			game.displayScreen(new Object[] {new StatsScreen(this, game.player.stats)});
		}
	}
	
	private static final String titleText = "";
	private static final ResourceLocation inventoryBackground = new ResourceLocation(""); // hidden, as the title: a blank placeholder
	private static final long titleCode = 0x9802c85a6dae7b5bL ^ 0x40deb9c06dee3b1bL;
	
}
