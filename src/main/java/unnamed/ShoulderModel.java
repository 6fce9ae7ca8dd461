/*
 * A model with one head cube and, when built with a positive texture row, three more small cubes
 * for the upper arm, lower arm and hand. prepareRender first runs setupAnimation with the caller's
 * values. It then draws the head, and the other three parts only if they were built, each at the
 * scale in slot 6.
 */
package unnamed;

public class ShoulderModel
extends BaseModel {
    ModelPart head;
    ModelPart upperArm;
    ModelPart lowerArm;
    ModelPart hand;

    public ShoulderModel(int n) {
        this.head = new ModelPart(this, 0, n);
        this.head.addBox(new Object[]{-4.0f, 16.0f, -4.0f, 8, 8, 8});
        // For n > 0 the 8-unit head is replaced by a 6-unit one, and only this branch creates the
        // arm parts; for n <= 0 they stay null.
        if (n > 0) {
            this.head = new ModelPart(this, 0, n);
            this.head.addBox(new Object[]{-3.0f, 17.0f, -3.0f, 6, 6, 6});
            this.upperArm = new ModelPart(this, 32, 0);
            this.upperArm.addBox(new Object[]{-3.25f, 18.0f, -3.5f, 2, 2, 2});
            this.lowerArm = new ModelPart(this, 32, 4);
            this.lowerArm.addBox(new Object[]{1.25f, 18.0f, -3.5f, 2, 2, 2});
            this.hand = new ModelPart(this, 32, 8);
            this.hand.addBox(new Object[]{0.0f, 21.0f, -3.5f, 1, 1, 1});
        }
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
        this.head.render(new Object[]{f6});
        // upperArm stands in for all three extra parts, since the constructor creates them
        // together.
        if (this.upperArm != null) {
            this.upperArm.render(new Object[]{f6});
            this.lowerArm.render(new Object[]{f6});
            this.hand.render(new Object[]{f6});
        }
    }
}
