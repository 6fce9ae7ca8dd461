/*
 * A thin model of seven parts, several of them zero-depth planes, whose swing is driven by one
 * angle. setupAnimation derives that angle from the first and fourth inputs and sets each animated
 * part's Y rotation from it. It spreads two parts further using the second and third inputs and
 * shifts four parts out by the angle's cosine. prepareRender applies this and draws all seven
 * parts at the scale in slot 6.
 */
package unnamed;

public class WingModel
extends BaseModel {
    public ModelPart leftWing;
    public ModelPart hips;
    public ModelPart leftWingTip;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightFoot;
    public ModelPart tail;

    public WingModel() {
        // Boxes of depth 0 are flat planes. leftWingTip and rightLeg have depth 1 and start at Z
        // -0.99 and -0.01, so the two sit almost back to back.
        this.leftWing = new ModelPart(this).setTexOffset(new Object[]{0, 0}).addBox(new Object[]{-6.0f, -5.0f, 0.0f, 6, 10, 0});
        this.hips = new ModelPart(this).setTexOffset(new Object[]{16, 0}).addBox(new Object[]{0.0f, -5.0f, 0.0f, 6, 10, 0});
        this.leftWingTip = new ModelPart(this).setTexOffset(new Object[]{0, 10}).addBox(new Object[]{0.0f, -4.0f, -0.99f, 5, 8, 1});
        this.rightLeg = new ModelPart(this).setTexOffset(new Object[]{12, 10}).addBox(new Object[]{0.0f, -4.0f, -0.01f, 5, 8, 1});
        this.leftLeg = new ModelPart(this).setTexOffset(new Object[]{24, 10}).addBox(new Object[]{0.0f, -4.0f, 0.0f, 5, 8, 0});
        this.rightFoot = new ModelPart(this).setTexOffset(new Object[]{24, 10}).addBox(new Object[]{0.0f, -4.0f, 0.0f, 5, 8, 0});
        this.tail = new ModelPart(this).setTexOffset(new Object[]{12, 0}).addBox(new Object[]{-1.0f, -5.0f, 0.0f, 2, 10, 0});
        // leftWing and hips are offset 1 unit to either side of Z 0.
        this.leftWing.setOffset(new Object[]{0.0f, 0.0f, -1.0f});
        this.hips.setOffset(new Object[]{0.0f, 0.0f, 1.0f});
        // A quarter turn (PI/2) that setupAnimation never touches, so it lasts for the model's
        // lifetime.
        this.tail.rotationY = 1.5707964f;
    }

    @Override
    public void prepareRender(Object[] objectArray) {
        Entity2 entity2 = (Entity2)objectArray[0];
        float f = ((Float)objectArray[1]).floatValue();
        float f2 = ((Float)objectArray[2]).floatValue();
        float f3 = ((Float)objectArray[3]).floatValue();
        float f4 = ((Float)objectArray[4]).floatValue();
        float f5 = ((Float)objectArray[5]).floatValue();
        float f6 = ((Float)objectArray[6]).floatValue();
        this.setupAnimation(new Object[]{f, f2, f3, f4, f5, f6, entity2});
        this.leftWing.render(new Object[]{f6});
        this.hips.render(new Object[]{f6});
        this.tail.render(new Object[]{f6});
        this.leftWingTip.render(new Object[]{f6});
        this.rightLeg.render(new Object[]{f6});
        this.leftLeg.render(new Object[]{f6});
        this.rightFoot.render(new Object[]{f6});
    }

    @Override
    public void setupAnimation(Object[] objectArray) {
        float f = ((Float)objectArray[0]).floatValue();
        float f2 = ((Float)objectArray[1]).floatValue();
        float f3 = ((Float)objectArray[2]).floatValue();
        float f4 = ((Float)objectArray[3]).floatValue();
        float f5 = ((Float)objectArray[4]).floatValue();
        float f6 = ((Float)objectArray[5]).floatValue();
        Entity2 entity2 = (Entity2)objectArray[6];
        // The angle is f4 scaled by a factor between 1.15 and 1.35 that cycles with the first
        // input; for example, f = 0 and f4 = 1 give 1.35 radians.
        float f7 = (MathHelper2.cos(new Object[]{f * 0.02f}) * 0.1f + 1.25f) * f4;
        // Adding PI turns leftWing to face opposite hips, which gets minus the angle.
        this.leftWing.rotationY = (float)Math.PI + f7;
        this.hips.rotationY = -f7;
        this.leftWingTip.rotationY = f7;
        this.rightLeg.rotationY = -f7;
        // An input of 0 leaves the part at plus the angle and 1 mirrors it to minus the angle; for
        // example, 0.5 gives 0.
        this.leftLeg.rotationY = f7 - f7 * 2.0f * f2;
        this.rightFoot.rotationY = f7 - f7 * 2.0f * f3;
        // The same cosine shift applies to four parts; at an angle of 0 each moves out by 1.
        this.leftWingTip.offsetX = MathHelper2.cos(new Object[]{f7});
        this.rightLeg.offsetX = MathHelper2.cos(new Object[]{f7});
        this.leftLeg.offsetX = MathHelper2.cos(new Object[]{f7});
        this.rightFoot.offsetX = MathHelper2.cos(new Object[]{f7});
    }
}
