/*
 * Builds a humanoid figure from six boxes (head, body, two legs, two arms) plus a larger headwear
 * box, then poses and draws it each frame. prepareRender unpacks its argument array and passes the
 * values to setupAnimation. It then renders the parts using the rotations just written into the
 * shared ModelPart fields. Arguments are positional and cast directly, so a wrongly typed entry
 * fails at the cast.
 */
package unnamed;

public class BipedModel extends BaseModel {

    public ModelPart head;
    public ModelPart headwear;
    public ModelPart body;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;

    public BipedModel() {
        this(0.0f);
    }

    public BipedModel(float scale) {
        // Every part hangs from a pivot 6 units down: head, headwear and body sit at y 6, while
        // legs and arms sit at 12 + 6 = 18, legs at z 4 and arms at z -4, each 2 units off centre.
        int pivotY = 6;
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, scale);
        this.head.setOffset(0.0f, (float) pivotY, 0.0f);
        this.headwear = new ModelPart(this, 32, 0);
        this.headwear.addInflatedBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, scale + 0.5f);
        this.headwear.setOffset(0.0f, (float) pivotY, 0.0f);
        this.body = new ModelPart(this, 16, 16);
        this.body.addInflatedBox(-4.0f, 0.0f, -2.0f, 8, 12, 4, scale);
        this.body.setOffset(0.0f, (float) pivotY, 0.0f);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, scale);
        this.rightLeg.setOffset(-2.0f, (float) (12 + pivotY), 4.0f);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, scale);
        this.leftLeg.setOffset(2.0f, (float) (12 + pivotY), 4.0f);
        this.rightArm = new ModelPart(this, 0, 16);
        this.rightArm.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, scale);
        this.rightArm.setOffset(-2.0f, (float) (12 + pivotY), -4.0f);
        this.leftArm = new ModelPart(this, 0, 16);
        this.leftArm.addInflatedBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, scale);
        this.leftArm.setOffset(2.0f, (float) (12 + pivotY), -4.0f);
    }

    @Override
    public void prepareRender(Object... params) {
        Entity2 entity = (Entity2) params[0];
        float limbSwing = ((Float) params[1]).floatValue();
        float limbSwingAmount = ((Float) params[2]).floatValue();
        float ageInTicks = ((Float) params[3]).floatValue();
        float netHeadYaw = ((Float) params[4]).floatValue();
        float headPitch = ((Float) params[5]).floatValue();
        float scale = ((Float) params[6]).floatValue();
        setupAnimation(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
    }

    @Override
    public void setupAnimation(Object... params) {
        float limbSwing = ((Float) params[0]).floatValue();
        float limbSwingAmount = ((Float) params[1]).floatValue();
        float ageInTicks = ((Float) params[2]).floatValue();
        float netHeadYaw = ((Float) params[3]).floatValue();
        float headPitch = ((Float) params[4]).floatValue();
        float scaleFactor = ((Float) params[5]).floatValue();
        Entity2 entityIn = (Entity2) params[6];
        this.head.rotationY = netHeadYaw / 57.295776f;
        this.head.rotationX = headPitch / 57.295776f;
        // The right leg and left arm share one argument, and the left leg and right arm share it
        // plus 3.1415927, pairing each leg with the opposite arm; all four are scaled by 1.4 *
        // limbSwingAmount, so an amount of 0 leaves them at rotation 0.
        this.rightLeg.rotationX = MathHelper2.cos(new Object[]{limbSwing * 0.6662f}) * 1.4f * limbSwingAmount;
        this.leftLeg.rotationX = MathHelper2.cos(new Object[]{(limbSwing * 0.6662f) + 3.1415927f}) * 1.4f * limbSwingAmount;
        this.rightArm.rotationX = MathHelper2.cos(new Object[]{(limbSwing * 0.6662f) + 3.1415927f}) * 1.4f * limbSwingAmount;
        this.leftArm.rotationX = MathHelper2.cos(new Object[]{limbSwing * 0.6662f}) * 1.4f * limbSwingAmount;
    }
}
