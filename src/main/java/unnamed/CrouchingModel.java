/*
 * Extends the base animal model with a small box on the neck and a four-level arm chain hung from
 * the body, whose angles are fixed at construction. setupAnimation runs the base animation and
 * then rebuilds the neck pose on every call. It sways the neck at a rate taken from the entity id
 * and switches to a fixed bent pose while the public crouching flag is set. Callers must set that
 * flag before each setupAnimation call, because the model never clears it.
 */
package unnamed;

public class CrouchingModel extends AnimalModel {
    /**
     * Read only in setupAnimation, and kept until the caller changes it.
     */
    public boolean crouching;

    private ModelPart body2;
    private ModelPart arm;

    public CrouchingModel(float age) {
        super(age, 0.0f, 64, 128);

        // Every part uses the same 64×128 sheet that is passed to the base constructor. The
        // texture offsets at v = 64, 76, 87 and 95 fall in its lower half.
        this.body2 = new ModelPart(this).setTextureSize(new Object[] {64, 128});
        this.body2.setOffset(new Object[] {0.0f, -2.0f, 0.0f});
        // Unlike the finger's +0.25, this box is given an inflation of -0.25.
        this.body2.setTexOffset(new Object[] {0, 0}).addInflatedBox(new Object[] {0.0f, 3.0f, -6.75f, 1, 1, 1, -0.25f});
        this.neck.addChild(new Object[] {this.body2});

        this.arm = new ModelPart(this).setTextureSize(new Object[] {64, 128});
        // The X and Z offsets of -5 centre the 10-wide box on the body, so it spans -5 to 5 on
        // both axes.
        this.arm.setOffset(new Object[] {-5.0f, -10.03125f, -5.0f});
        this.arm.setTexOffset(new Object[] {0, 64}).addBox(new Object[] {0.0f, 0.0f, 0.0f, 10, 2, 10});
        this.body.addChild(new Object[] {this.arm});

        ModelPart forearm = new ModelPart(this).setTextureSize(new Object[] {64, 128});
        forearm.setOffset(new Object[] {1.75f, -4.0f, 2.0f});
        forearm.setTexOffset(new Object[] {0, 76}).addBox(new Object[] {0.0f, 0.0f, 0.0f, 7, 4, 7});
        // The chain runs body, arm, forearm, hand, finger. Each level doubles the tilt of the one
        // before: X -3°, -6°, -12° and Z 1.5°, 3°, 6°.
        forearm.rotationX = -(float)Math.PI / 60;
        forearm.rotationZ = (float)Math.PI / 120;
        this.arm.addChild(new Object[] {forearm});

        ModelPart hand = new ModelPart(this).setTextureSize(new Object[] {64, 128});
        hand.setOffset(new Object[] {1.75f, -4.0f, 2.0f});
        hand.setTexOffset(new Object[] {0, 87}).addBox(new Object[] {0.0f, 0.0f, 0.0f, 4, 4, 4});
        hand.rotationX = -(float)Math.PI / 30;
        hand.rotationZ = (float)Math.PI / 60;
        forearm.addChild(new Object[] {hand});

        ModelPart finger = new ModelPart(this).setTextureSize(new Object[] {64, 128});
        finger.setOffset(new Object[] {1.75f, -2.0f, 2.0f});
        finger.setTexOffset(new Object[] {0, 95}).addInflatedBox(new Object[] {0.0f, 0.0f, 0.0f, 1, 2, 1, 0.25f});
        finger.rotationX = -(float)Math.PI / 15;
        finger.rotationZ = (float)Math.PI / 30;
        hand.addChild(new Object[] {finger});
    }

    @Override
    public void setupAnimation(Object[] args) {
        float limbSwing = (float) args[0];
        float limbSwingAmount = (float) args[1];
        float age = (float) args[2];
        float headYaw = (float) args[3];
        float headPitch = (float) args[4];
        float j = (float) args[5];
        Entity2 entity = (Entity2) args[6];

        super.setupAnimation(new Object[] {
        limbSwing,
        limbSwingAmount,
        age,
        headYaw,
        headPitch,
        j,
        entity
        });

        final float pi = (float)Math.PI;

        // The crouch branch sets pivotY and pivotZ. Resetting them here keeps the crouch offsets
        // from lingering after crouching ends.
        this.neck.pivotX = this.neck.pivotY = this.neck.pivotZ = 0.0f;

        // The rate is 0.00 to 0.09 per tick. For example, id 37 gives 7 × 0.01 = 0.07. When the id
        // is a multiple of 10 the rate is 0, and the neck holds still at X 0 and Z 2.5°.
        float i = 0.01f * (entity.getEntityId(new Object[0]) % 10);

        // The sway amplitudes are 4.5° about X and 2.5° about Z, converted to radians.
        this.neck.rotationX = MathHelper.sin(new Object[] {entity.ticksExisted * i}) * 4.5f * pi / 180.0f;
        this.neck.rotationY = 0.0f;
        this.neck.rotationZ = MathHelper.cos(new Object[] {entity.ticksExisted * i}) * 2.5f * pi / 180.0f;

        // Crouching replaces only the X sway and the Y and Z pivots; the Z sway keeps running.
        if (this.crouching) {
            // This is a fixed bend of -0.9 rad, and it replaces the time-based X sway entirely.
            this.neck.rotationX = -0.9f;
            this.neck.pivotY = 0.1875f;
            this.neck.pivotZ = -0.09375f;
        }


    }
}
