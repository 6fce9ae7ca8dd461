/*
 * A humanoid model whose pose comes from a HorseEntity's six stored rotation triples rather than
 * from the animation inputs. setupAnimation reads X, Y and Z from each of getSeatOffsetA to
 * getSeatOffsetF as degrees and converts them to radians. It applies them, in order, to the head,
 * the body, both arms and both legs, sets fixed offsets, and then copies the head pose to the
 * headwear.
 */
package unnamed;

public class PosedArmorModel
extends HumanoidModel {
    /**
     * Chains to the float constructor with 0, which chains on with 64 and 32 as the last two
     * arguments.
     */
    public PosedArmorModel() {
        this(0.0f);
    }

    public PosedArmorModel(float f) {
        this(f, 64, 32);
    }

    /**
     * Protected, so subclasses can pass other values; the second super argument is always 0.
     */
    protected PosedArmorModel(float f, int n, int n2) {
        super(f, 0.0f, n, n2);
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
        // Only horse entities are posed; for any other entity the parts keep whatever rotations
        // they already had.
        if (entity2 instanceof HorseEntity) {
            HorseEntity horseEntity = (HorseEntity)entity2;
            // Multiplying by PI/180 converts degrees to radians; for example, 90 becomes about
            // 1.5708.
            this.head.rotationX = (float)Math.PI / 180 * horseEntity.getSeatOffsetA(new Object[0]).getX(new Object[0]);
            this.head.rotationY = (float)Math.PI / 180 * horseEntity.getSeatOffsetA(new Object[0]).getY(new Object[0]);
            this.head.rotationZ = (float)Math.PI / 180 * horseEntity.getSeatOffsetA(new Object[0]).getZ(new Object[0]);
            // The head sits at (0, 1, 0); the legs below sit at x = 1.9 and -1.9 with y = 11,
            // mirrored about the centre line.
            this.head.setOffset(new Object[]{0.0f, 1.0f, 0.0f});
            this.body.rotationX = (float)Math.PI / 180 * horseEntity.getSeatOffsetB(new Object[0]).getX(new Object[0]);
            this.body.rotationY = (float)Math.PI / 180 * horseEntity.getSeatOffsetB(new Object[0]).getY(new Object[0]);
            this.body.rotationZ = (float)Math.PI / 180 * horseEntity.getSeatOffsetB(new Object[0]).getZ(new Object[0]);
            this.leftArm.rotationX = (float)Math.PI / 180 * horseEntity.getSeatOffsetC(new Object[0]).getX(new Object[0]);
            this.leftArm.rotationY = (float)Math.PI / 180 * horseEntity.getSeatOffsetC(new Object[0]).getY(new Object[0]);
            this.leftArm.rotationZ = (float)Math.PI / 180 * horseEntity.getSeatOffsetC(new Object[0]).getZ(new Object[0]);
            this.rightArm.rotationX = (float)Math.PI / 180 * horseEntity.getSeatOffsetD(new Object[0]).getX(new Object[0]);
            this.rightArm.rotationY = (float)Math.PI / 180 * horseEntity.getSeatOffsetD(new Object[0]).getY(new Object[0]);
            this.rightArm.rotationZ = (float)Math.PI / 180 * horseEntity.getSeatOffsetD(new Object[0]).getZ(new Object[0]);
            this.leftLeg.rotationX = (float)Math.PI / 180 * horseEntity.getSeatOffsetE(new Object[0]).getX(new Object[0]);
            this.leftLeg.rotationY = (float)Math.PI / 180 * horseEntity.getSeatOffsetE(new Object[0]).getY(new Object[0]);
            this.leftLeg.rotationZ = (float)Math.PI / 180 * horseEntity.getSeatOffsetE(new Object[0]).getZ(new Object[0]);
            this.leftLeg.setOffset(new Object[]{1.9f, 11.0f, 0.0f});
            this.rightLeg.rotationX = (float)Math.PI / 180 * horseEntity.getSeatOffsetF(new Object[0]).getX(new Object[0]);
            this.rightLeg.rotationY = (float)Math.PI / 180 * horseEntity.getSeatOffsetF(new Object[0]).getY(new Object[0]);
            this.rightLeg.rotationZ = (float)Math.PI / 180 * horseEntity.getSeatOffsetF(new Object[0]).getZ(new Object[0]);
            this.rightLeg.setOffset(new Object[]{-1.9f, 11.0f, 0.0f});
            // Runs after the head rotation is set, so the headwear receives the head's final pose.
            ModelPart modelPart = this.head;
            ModelPart modelPart2 = this.headwear;
            BaseModel.copyPose(new Object[]{modelPart, modelPart2});
        }
    }
}
