/*
 * Builds an eight-part quadruped and draws it in one of two ways. setupAnimation first turns the
 * torso, neck and tail together from the view angles, fixes the head's pitch and swings the front
 * legs. prepareRender then draws a visible model with the torso group shifted and the head and
 * legs at half size, each group inside its own matrix scope. Otherwise it draws every part with no
 * extra transform.
 */
package unnamed;

public class QuadrupedModel3 extends BaseModel {
    public ModelPart torso;

    public ModelPart head;

    public ModelPart rightFrontLeg;

    public ModelPart leftFrontLeg;

    public ModelPart rightHindLeg;

    public ModelPart leftHindLeg;

    public ModelPart neck;

    public ModelPart tail;

    public QuadrupedModel3() {
        // Parts are placed relative to dim, which is 16: torso, neck and tail at 15, the head at
        // 16, the front legs at 19 and the hind legs at 13.
        int dim = 0x10;

        this.torso = new ModelPart(this, 0, 0);
        this.torso.addInflatedBox(new Object[] {-2.0f, -6.0f, -2.0f, 4, 6, 3, 0.0f});
        this.torso.setOffset(new Object[] {0.0f, (float) (dim - 1), -4.0f});

        this.neck = new ModelPart(this, 14, 0);
        this.neck.addInflatedBox(new Object[] {-2.0f, -4.0f, -4.0f, 4, 2, 2, 0.0f});
        this.neck.setOffset(new Object[] {0.0f, (float) (dim - 1), -4.0f});

        this.tail = new ModelPart(this, 14, 4);
        this.tail.addInflatedBox(new Object[] {-1.0f, -2.0f, -3.0f, 2, 2, 2, 0.0f});
        this.tail.setOffset(new Object[] {0.0f, (float) (dim - 1), -4.0f});

        this.head = new ModelPart(this, 0, 9);
        this.head.addInflatedBox(new Object[] {-3.0f, -4.0f, -3.0f, 6, 8, 6, 0.0f});
        this.head.setOffset(new Object[] {0.0f, (float) dim, 0.0f});

        this.rightFrontLeg = new ModelPart(this, 26, 0);
        // The legs use addBox with six values, while the body parts use addInflatedBox with an
        // inflation of 0.
        this.rightFrontLeg.addBox(new Object[] {-1.0f, 0.0f, -3.0f, 3, 5, 3});
        this.rightFrontLeg.setOffset(new Object[] {-2.0f, (float) (3 + dim), 1.0f});

        this.leftFrontLeg = new ModelPart(this, 26, 0);
        this.leftFrontLeg.addBox(new Object[] {-1.0f, 0.0f, -3.0f, 3, 5, 3});
        this.leftFrontLeg.setOffset(new Object[] {1.0f, (float) (3 + dim), 1.0f});

        this.rightHindLeg = new ModelPart(this, 24, 13);
        this.rightHindLeg.addBox(new Object[] {0.0f, 0.0f, -3.0f, 1, 4, 6});
        this.rightHindLeg.setOffset(new Object[] {-4.0f, (float) (-3 + dim), 0.0f});

        this.leftHindLeg = new ModelPart(this, 24, 13);
        this.leftHindLeg.addBox(new Object[] {-1.0f, 0.0f, -3.0f, 1, 4, 6});
        this.leftHindLeg.setOffset(new Object[] {4.0f, (float) (-3 + dim), 0.0f});
    }

    @Override
    public void prepareRender(Object[] params) {
        Entity2 entity = (Entity2) params[0];
        float limbSwing = (float) params[1];
        float limbSwingAmount = (float) params[2];
        float ageInTicks = (float) params[3];
        float netHeadYaw = (float) params[4];
        float headPitch = (float) params[5];
        float scale = (float) params[6];

        String src = getSourceTag();

        setupAnimation(new Object[] {limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity});

        if (this.visible) {
            float f = 2.0F;

            // Each pushMatrix is paired with a popMatrix, so one group's translate and scale do
            // not carry over to the next group or to the caller.
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.translate(new Object[] {0.0f, 5.0f * scale, 2.0f * scale});
            this.torso.render(new Object[] {scale});
            this.neck.render(new Object[] {scale});
            this.tail.render(new Object[] {scale});
            GlStateManager.popMatrix(new Object[0]);

            GlStateManager.pushMatrix(new Object[0]);
            // With f = 2 each axis is halved before the translate, so the head and legs are drawn
            // at half size and shifted 24 * scale along Y in the scaled space.
            GlStateManager.scale(new Object[] {1.0f / f, 1.0f / f, 1.0f / f});
            GlStateManager.translate(new Object[] {0.0f, 24.0f * scale, 0.0f});
            this.head.render(new Object[] {scale});
            this.rightFrontLeg.render(new Object[] {scale});
            this.leftFrontLeg.render(new Object[] {scale});
            this.rightHindLeg.render(new Object[] {scale});
            this.leftHindLeg.render(new Object[] {scale});
            GlStateManager.popMatrix(new Object[0]);
            // with a source tag the parts are drawn once more below
            if (src == null) {
                return;
            }
        }
        // Reached when the model is not visible or a source tag exists. Here the parts are drawn
        // without any of the shifts or scaling above.
        this.torso.render(new Object[] {scale});
        this.neck.render(new Object[] {scale});
        this.tail.render(new Object[] {scale});
        this.head.render(new Object[] {scale});
        this.rightFrontLeg.render(new Object[] {scale});
        this.leftFrontLeg.render(new Object[] {scale});
        this.rightHindLeg.render(new Object[] {scale});
        this.leftHindLeg.render(new Object[] {scale});
    }

    @Override
    public void setupAnimation(Object[] params) {
        float limbSwing = (float) params[0];
        float limbSwingAmount = (float) params[1];
        float ageInTicks = (float) params[2];
        float netHeadYaw = (float) params[3];
        float headPitch = (float) params[4];
        float scale = (float) params[5];
        Entity2 entity = (Entity2) params[6];

        // Degrees become radians by dividing by 180 / pi, so a pitch of 90 gives about 1.571. The
        // neck and tail copy the torso angles, so the three turn as one block.
        this.torso.rotationX = headPitch / (180.0F / (float) Math.PI);
        this.torso.rotationY = netHeadYaw / (180.0F / (float) Math.PI);
        this.neck.rotationX = this.torso.rotationX;
        this.neck.rotationY = this.torso.rotationY;
        this.tail.rotationX = this.torso.rotationX;
        this.tail.rotationY = this.torso.rotationY;

        // The head is always pitched by pi / 2, a quarter turn, whatever the view angles.
        this.head.rotationX = ((float) Math.PI / 2F);

        // Adding pi puts the front legs in opposite phase: at limbSwing 0 and limbSwingAmount 1,
        // the right leg gets 1.4 and the left gets -1.4.
        this.rightFrontLeg.rotationX = MathHelper2.cos(new Object[] {limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.rotationX = MathHelper2.cos(new Object[] {limbSwing * 0.6662F + (float) Math.PI}) * 1.4F * limbSwingAmount;

        // The hind legs roll by ageInTicks itself, mirrored between the two sides, so the angle
        // keeps growing with age and is never wrapped.
        this.rightHindLeg.rotationZ = ageInTicks;
        this.leftHindLeg.rotationZ = -ageInTicks;
    }
}
