package unnamed;

/** The cape layer of the player renderer: a player's cape hung from his shoulders, when his skin has one. */
public class ArmorDyeLayer implements Handler3<CameraState> {
	private final ArmorLayerRenderer renderer;

	public ArmorDyeLayer(ArmorLayerRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public boolean accepts(Object[] args) {
		return false;
	}

	@Override
	public void handle(Object[] args) {
		CameraState player = (CameraState) args[0];
		// Nothing is drawn without a skin, while the player is invisible, or with the cape part
		// hidden.
		if (!player.hasSkin() || player.isInvisible() || !player.isLayerVisible(CapeType.CAPE)) {
			return;
		}
		this.renderer.bindTexture(new Object[]{player.getSkinTexture()});
		// The push and pop keep the translate and rotate local to the cape, so later layers start
		// from the player's own matrix.
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.translate(new Object[]{0.0F, 0.0F, 0.125F});
		GlStateManager.rotate(new Object[]{180.0F, 0.0F, 1.0F, 0.0F});
		this.renderer.getPlayerModel(new Object[0]).animateHand(0.0625F);
		GlStateManager.popMatrix(new Object[0]);
	}
}
