package unnamed;

/**
 * The floating crystal's model (EntityRenderer3): a cube that turns and bobs, over a flat base when it has one.
 * prepareRender takes entity, 0, the turn in degrees, the bob height, 0, 0, scale.
 */
public class SpinningModel extends BaseModel {
	private final ModelPart cube;
	private final ModelPart base;

	public SpinningModel(float inflate, boolean withBase) {
		this.cube = new ModelPart(this, 0, 0);
		this.cube.addInflatedBox(new Object[] { -4.0F, -4.0F, -4.0F, 8, 8, 8, inflate });
		this.base = withBase ? new ModelPart(this, 0, 16) : null;
		if (this.base != null) {
			this.base.addInflatedBox(new Object[] { -6.0F, 0.0F, -6.0F, 12, 4, 12, inflate });
		}
	}

	@Override
	public void prepareRender(Object... ps) {
		float turn = (Float) ps[2];
		float bob = (Float) ps[3];
		float scale = (Float) ps[6];
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.scale(new Object[] { 2.0F, 2.0F, 2.0F });
		GlStateManager.translate(new Object[] { 0.0F, -0.5F, 0.0F });
		if (this.base != null) {
			this.base.render(new Object[] { scale });
		}
		GlStateManager.rotate(new Object[] { turn, 0.0F, 1.0F, 0.0F });
		GlStateManager.translate(new Object[] { 0.0F, 0.8F + bob, 0.0F });
		this.cube.render(new Object[] { scale });
		GlStateManager.popMatrix(new Object[0]);
	}
}
