/*
 * Builds a six-part model on a 128 by 128 texture and poses it in two separate passes.
 * setupAnimation turns the head from the view angles and swings the horns, while renderBase sets
 * only the wing angles from the entity's flying and death counters. prepareRender runs
 * setupAnimation and then draws every part, so the wings keep whatever angles the last renderBase
 * call left. Each method reads its arguments by position from an Object array, so a wrong type or
 * a short array fails with a cast or index exception.
 */
package unnamed;

public class CreatureModel extends BaseModel {
    public ModelPart head;

    public ModelPart torso;

    public ModelPart leftWing;

    public ModelPart rightWing;

    public ModelPart leftHorn;

    public ModelPart rightHorn;

    public CreatureModel() {
        // Chains to the two-value constructor, so a default model gets 0 for shadowSize and -7 for
        // offset.
        this(0.0f);
    }

    public CreatureModel(float shadowSize) {
        this(shadowSize, -7.0f);
    }

    /**
     * offset is added to the height of the head, torso and both horns, but the wings sit at a
     * fixed -7, which lines them up only at the default offset. shadowSize is the last value of
     * every box, and the lower torso box gets half a unit more.
     */
    public CreatureModel(float shadowSize, float offset) {
        int width = 128;
        int height = 128;
        this.head = new ModelPart(this).setTextureSize(new Object[] {width, height});
        this.head.setOffset(new Object[] {0.0f, 0.0f + offset, -2.0f});
        this.head.setTexOffset(new Object[] {0, 0}).addInflatedBox(new Object[] {-4.0f, -12.0f, -5.5f, 8, 10, 8, shadowSize});
        this.head.setTexOffset(new Object[] {24, 0}).addInflatedBox(new Object[] {-1.0f, -5.0f, -7.5f, 2, 4, 2, shadowSize});

        this.torso = new ModelPart(this).setTextureSize(new Object[] {width, height});
        this.torso.setOffset(new Object[] {0.0f, 0.0f + offset, 0.0f});
        this.torso.setTexOffset(new Object[] {0, 40}).addInflatedBox(new Object[] {-9.0f, -2.0f, -6.0f, 18, 12, 11, shadowSize});
        this.torso.setTexOffset(new Object[] {0, 70}).addInflatedBox(new Object[] {-4.5f, 10.0f, -3.0f, 9, 5, 6, shadowSize + 0.5f});

        this.leftWing = new ModelPart(this).setTextureSize(new Object[] {width, height});
        this.leftWing.setOffset(new Object[] {0.0f, -7.0f, 0.0f});
        this.leftWing.setTexOffset(new Object[] {60, 21}).addInflatedBox(new Object[] {-13.0f, -2.5f, -3.0f, 4, 30, 6, shadowSize});

        this.rightWing = new ModelPart(this).setTextureSize(new Object[] {width, height});
        this.rightWing.setOffset(new Object[] {0.0f, -7.0f, 0.0f});
        this.rightWing.setTexOffset(new Object[] {60, 58}).addInflatedBox(new Object[] {9.0f, -2.5f, -3.0f, 4, 30, 6, shadowSize});

        this.leftHorn = (new ModelPart(this, 0, 22)).setTextureSize(new Object[] {width, height});
        this.leftHorn.setOffset(new Object[] {-4.0f, 18.0f + offset, 0.0f});
        this.leftHorn.setTexOffset(new Object[] {37, 0}).addInflatedBox(new Object[] {-3.5f, -3.0f, -3.0f, 6, 16, 5, shadowSize});

        this.rightHorn = (new ModelPart(this, 0, 22)).setTextureSize(new Object[] {width, height});
        // Only the right horn is highlighted, and its texture offset is set before its position.
        this.rightHorn.highlighted = true;
        this.rightHorn.setTexOffset(new Object[] {60, 0}).setOffset(new Object[] {5.0f, 18.0f + offset, 0.0f});
        this.rightHorn.addInflatedBox(new Object[] {-3.5f, -3.0f, -3.0f, 6, 16, 5, shadowSize});
    }

    @Override
    public void prepareRender(Object[] args) {
        Entity2 entity = (Entity2) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float ageInTicks = (float) args[3];
        float netHeadYaw = (float) args[4];
        float headPitch = (float) args[5];
        float scale = (float) args[6];

        // The entity moves from the first slot to the last because setupAnimation reads it from
        // the final slot.
        this.setupAnimation(new Object[] {limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity});

        this.head.render(new Object[] {scale});
        this.torso.render(new Object[] {scale});
        this.leftHorn.render(new Object[] {scale});
        this.rightHorn.render(new Object[] {scale});
        this.leftWing.render(new Object[] {scale});
        this.rightWing.render(new Object[] {scale});
    }

    @Override
    public void setupAnimation(Object[] args) {
        float limbSwing = (float) args[0];
        float limbSwingAmount = (float) args[1];
        float ageInTicks = (float) args[2];
        float netHeadYaw = (float) args[3];
        float headPitch = (float) args[4];
        float scale = (float) args[5];
        Entity2 entity = (Entity2) args[6];

        this.head.rotationY = netHeadYaw / (180.0F / (float) Math.PI);
        this.head.rotationX = headPitch / (180.0F / (float) Math.PI);
        // The horns swing in opposite directions: with a wave value of 1 and limbSwingAmount 1,
        // the left horn gets -1.5 and the right horn gets 1.5.
        this.leftHorn.rotationX = -1.5F * this.triangleWave(limbSwing, 13.0F) * limbSwingAmount;
        this.rightHorn.rotationX = 1.5F * this.triangleWave(limbSwing, 13.0F) * limbSwingAmount;
        this.leftHorn.rotationY = 0.0F;
        this.rightHorn.rotationY = 0.0F;
    }

    @Override
    public void renderBase(Object[] args) {
        Entity baseEntity = (Entity) args[0];
        float leftWingSpeed = (float) args[1];
        float leftWingSpread = (float) args[2];
        float posFrame = (float) args[3];

        String src = getSourceTag();

        LivingEntity entity = (LivingEntity) baseEntity;

        int ticksFlying = entity.getTicksFlying(new Object[] { });
        // With a source tag the flying branch does not return, so the death branch and the final
        // assignments below can overwrite its angles. Without a tag, flying takes priority over
        // death.
        if (ticksFlying > 0) {
            this.leftWing.rotationX = -2.0F + 1.5F * this.triangleWave(ticksFlying - posFrame, 10.0F);
            this.rightWing.rotationX = -2.0F + 1.5F * this.triangleWave(ticksFlying - posFrame, 10.0F);
            if (src == null) {
                return;
            }
        }
        int deathFrame = entity.getDeathFrame(new Object[] { });
        if (deathFrame > 0) {
            this.leftWing.rotationX = -0.8F + 0.025F * this.triangleWave((deathFrame), 70.0F);

            this.rightWing.rotationX = 0;
            if (src == null) {
                return;
            }
        }
        // Both angles are scaled by leftWingSpread, so a spread of 0 leaves both wings at 0. The
        // wave has the opposite sign for each wing.
        this.leftWing.rotationX = (-0.2F + 1.5F * this.triangleWave(leftWingSpeed, 13.0F)) * leftWingSpread;
        this.rightWing.rotationX = (-0.2F - 1.5F * this.triangleWave(leftWingSpeed, 13.0F)) * leftWingSpread;
    }

    /**
     * Maps x onto a triangle wave between -1 and 1: with period 13, x = 0 gives 1, x = 3.25 gives
     * 0 and x = 6.5 gives -1. For negative x, Java's % keeps the sign, so x = -3.25 gives 2, which
     * is outside that range.
     */
    private float triangleWave(float x, float period) {
        return (Math.abs(x % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }
}
