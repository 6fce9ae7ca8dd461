/*
 * Extends a humanoid model with overlay boxes for legs, arms and body, plus hat and head2, which
 * are drawn by their own methods. The constructor picks slim or wide arm geometry. setupAnimation
 * lets the parent pose the base parts, copies those poses onto the overlays and, for a Player2,
 * stores this model in the registry's player model map. prepareRender draws the parent model, then
 * the overlays inside one pushed matrix. A non-null BaseModel.getSourceTag value builds the wide
 * arms too, draws the overlays twice and applies the arm swing twice.
 */
package unnamed;

public class SleevedBipedModel extends HumanoidModel {

    private static final String NAME = "".intern();

    public ModelPart rightArm2;
    public ModelPart leftSleeve;
    public ModelPart leftLeg2;
    public ModelPart rightLeg2;
    public ModelPart body3;
    private ModelPart head2;
    private ModelPart hat;

    private boolean slimArms;

    public SleevedBipedModel(float size, boolean useSlimArms) {
        super(size, 0.0f, 64, 64);
        String tag = BaseModel.getSourceTag();
        this.slimArms = useSlimArms;
        this.hat = new ModelPart(this, 24, 0);
        this.hat.addInflatedBox(-3.0f, -6.0f, -1.0f, 6, 6, 1, size);
        this.head2 = new ModelPart(this, 0, 0);
        this.head2.setTextureSize(64, 32);
        this.head2.addInflatedBox(-5.0f, 0.0f, -1.0f, 10, 16, 1, size);
        // Slim arms are 3 units wide and pivot at y 2.5; the wide ones built next are 4 wide at y
        // 2.
        if (useSlimArms) {
            this.leftArm = new ModelPart(this, 32, 48);
            this.leftArm.addInflatedBox(-1.0f, -2.0f, -2.0f, 3, 12, 4, size);
            this.leftArm.setOffset(5.0f, 2.5f, 0.0f);
            this.rightArm = new ModelPart(this, 40, 16);
            this.rightArm.addInflatedBox(-2.0f, -2.0f, -2.0f, 3, 12, 4, size);
            this.rightArm.setOffset(-5.0f, 2.5f, 0.0f);
            this.rightArm2 = new ModelPart(this, 48, 48);
            this.rightArm2.addInflatedBox(-1.0f, -2.0f, -2.0f, 3, 12, 4, size + 0.25f);
            this.rightArm2.setOffset(5.0f, 2.5f, 0.0f);
            this.leftSleeve = new ModelPart(this, 40, 32);
            this.leftSleeve.addInflatedBox(-2.0f, -2.0f, -2.0f, 3, 12, 4, size + 0.25f);
            this.leftSleeve.setOffset(-5.0f, 2.5f, 10.0f);
        }
        // the wide-arm parts are also built when a tag is set
        if (!useSlimArms || tag != null) {
            // With slim arms and a non-null tag this block replaces the slim leftArm, rightArm2
            // and leftSleeve just built, while the slim rightArm is kept.
            this.leftArm = new ModelPart(this, 32, 48);
            this.leftArm.addInflatedBox(-1.0f, -2.0f, -2.0f, 4, 12, 4, size);
            this.leftArm.setOffset(5.0f, 2.0f, 0.0f);
            this.rightArm2 = new ModelPart(this, 48, 48);
            this.rightArm2.addInflatedBox(-1.0f, -2.0f, -2.0f, 4, 12, 4, size + 0.25f);
            this.rightArm2.setOffset(5.0f, 2.0f, 0.0f);
            this.leftSleeve = new ModelPart(this, 40, 32);
            this.leftSleeve.addInflatedBox(-3.0f, -2.0f, -2.0f, 4, 12, 4, size + 0.25f);
            this.leftSleeve.setOffset(-5.0f, 2.0f, 10.0f);
        }
        // The leg overlays are inflated by size + 0.25 and share the base legs' pivots at x ±1.9,
        // y 12.
        this.leftLeg = new ModelPart(this, 16, 48);
        this.leftLeg.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 12, 4, size);
        this.leftLeg.setOffset(1.9f, 12.0f, 0.0f);
        this.leftLeg2 = new ModelPart(this, 0, 48);
        this.leftLeg2.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 12, 4, size + 0.25f);
        this.leftLeg2.setOffset(1.9f, 12.0f, 0.0f);
        this.rightLeg2 = new ModelPart(this, 0, 32);
        this.rightLeg2.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 12, 4, size + 0.25f);
        this.rightLeg2.setOffset(-1.9f, 12.0f, 0.0f);
        this.body3 = new ModelPart(this, 16, 32);
        this.body3.addInflatedBox(-4.0f, 0.0f, -2.0f, 8, 12, 4, size + 0.25f);
        this.body3.setOffset(0.0f, 0.0f, 0.0f);
    }

    @Override
    public void prepareRender(Object... params) {
        Entity2 entityIn = (Entity2) params[0];
        float limbSwing = ((Float) params[1]).floatValue();
        float limbSwingAmount = ((Float) params[2]).floatValue();
        float ageInTicks = ((Float) params[3]).floatValue();
        float netHeadYaw = ((Float) params[4]).floatValue();
        float headPitch = ((Float) params[5]).floatValue();
        float scale = ((Float) params[6]).floatValue();
        String tag = BaseModel.getSourceTag();
        super.prepareRender(new Object[]{entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale});
        // The parent has already drawn its parts; this push is balanced by a pop on both ways out.
        GlStateManager.pushMatrix(new Object[0]);
        if (this.visible) {
            // Overlays are drawn at half size and moved down by 24 * scale, e.g. 1.5 for a scale
            // of 0.0625.
            GlStateManager.scale(new Object[]{1.0f / 2.0f, 1.0f / 2.0f, 1.0f / 2.0f});
            GlStateManager.translate(new Object[]{0.0f, 24.0f * scale, 0.0f});
            this.leftLeg2.render(scale);
            this.rightLeg2.render(scale);
            this.rightArm2.render(scale);
            this.leftSleeve.render(scale);
            this.body3.render(scale);
            // With no tag the method ends here; with a tag it falls through and draws the overlays
            // again under the same scaled matrix.
            if (tag == null) {
                GlStateManager.popMatrix(new Object[0]);
                return;
            }
        }
        // Also reached when the model is not visible; only this path applies the sneaking lift of
        // 0.2.
        if (entityIn.isSneaking(new Object[0])) {
            GlStateManager.translate(new Object[]{0.0f, 0.2f, 0.0f});
        }
        this.leftLeg2.render(scale);
        this.rightLeg2.render(scale);
        this.rightArm2.render(scale);
        this.leftSleeve.render(scale);
        this.body3.render(scale);
        GlStateManager.popMatrix(new Object[0]);
    }

    public void resetPose(Object... params) {
        float scale = ((Float) params[0]).floatValue();
        // The hat takes the head's pose but has its x and y offsets cleared before drawing.
        copyPose(this.head, this.hat);
        this.hat.offsetX = 0.0f;
        this.hat.offsetY = 0.0f;
        this.hat.render(scale);
    }

    public void animateHand(Object... params) {
        float scale = ((Float) params[0]).floatValue();
        this.head2.render(scale);
    }

    @Override
    public void setupAnimation(Object... params) {
        float x = ((Float) params[0]).floatValue();
        float y = ((Float) params[1]).floatValue();
        float z = ((Float) params[2]).floatValue();
        float yaw = ((Float) params[3]).floatValue();
        float pitch = ((Float) params[4]).floatValue();
        float scale = ((Float) params[5]).floatValue();
        Entity2 entity = (Entity2) params[6];
        // The parent poses the base parts first because the overlays only copy those results, each
        // from the base part named beside it.
        super.setupAnimation(new Object[]{x, y, z, yaw, pitch, scale, entity});
        copyPose(this.leftLeg, this.leftLeg2);
        copyPose(this.rightLeg, this.rightLeg2);
        copyPose(this.leftArm, this.rightArm2);
        copyPose(this.rightArm, this.leftSleeve);
        copyPose(this.body, this.body3);
        if (entity instanceof Player2) {
            // Looked up through the service locator on each call; the player is mapped to this
            // model only while the registry reports enabled.
            RenderRegistry renderRegistry = (RenderRegistry) ServiceLocator.getInstance(new Object[0]).getModuleManager(new Object[0]).getComponent(new Object[]{RenderRegistry.class});
            if (renderRegistry.isEnabled(new Object[0])) {
                renderRegistry.getPlayerModels(new Object[0]).put((Player2) entity, this);
            }
        }
    }

    public void offsetLeftArm(Object... params) {
        // Both arm draws use a fixed scale of 0.0625 and ignore the arguments.
        this.rightArm.render(0.0625f);
        this.leftSleeve.render(0.0625f);
    }

    public void offsetRightArm(Object... params) {
        this.leftArm.render(0.0625f);
        this.rightArm2.render(0.0625f);
    }

    @Override
    public void setVisible(Object... params) {
        // The flag goes to the parent and is then copied to all seven parts this class adds.
        boolean visible = ((Boolean) params[0]).booleanValue();
        super.setVisible(new Object[]{visible});
        this.rightArm2.visible = visible;
        this.leftSleeve.visible = visible;
        this.leftLeg2.visible = visible;
        this.rightLeg2.visible = visible;
        this.body3.visible = visible;
        this.head2.visible = visible;
        this.hat.visible = visible;
    }

    @Override
    public void setSwingProgress(Object... params) {
        float swingProgress = ((Float) params[0]).floatValue();
        String str = BaseModel.getSourceTag();
        // For slim arms the right arm is shifted 1 unit in x while the swing is applied, then
        // shifted back; with a tag the swing is applied again unshifted.
        if (this.slimArms) {
            this.rightArm.offsetX += 1.0f;
            this.rightArm.applyProgress(swingProgress);
            this.rightArm.offsetX -= 1.0f;
            if (str == null) {
                return;
            }
        }
        this.rightArm.applyProgress(swingProgress);
    }
}
