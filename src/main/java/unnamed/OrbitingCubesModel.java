/*
 * Builds a 16-unit core cube and nine upright bars laid out on a three-by-three grid, with bar
 * lengths drawn from a fixed-seed Random. setupAnimation tilts each bar about X with its own
 * phase. prepareRender runs that animation and then draws the core and the bars inside a pushed
 * matrix. While BaseModel.getSourceTag() returns non-null, each loop stops after the first bar. If
 * the constructor stops early, the other array slots stay null.
 */
package unnamed;

import java.util.Random;

public class OrbitingCubesModel extends BaseModel {
    ModelPart core;
    ModelPart[] cubes;

    public OrbitingCubesModel () {
        cubes = new ModelPart[9];
        String sourceTag = BaseModel.getSourceTag ();
        core = new ModelPart (this, 0, 0);

        core.addBox (new Object[] {
        -8.0f,
        -8.0f,
        -8.0f,
        16,
        16,
        16});

        // This adds 24 - 16 = 8 to the core's Y offset.
        core.offsetY += (24 - 16);

        // Because the seed is fixed, every instance gets the same sequence of bar lengths.
        Random random = new Random (seed);

        for (int i = 0; i < cubes.length; i++) {
            cubes[i] = new ModelPart (this, 0, 0);

            // The column is i % 3, and every odd row shifts half a column. This gives x = (col -
            // shift - 0.75) × 5, so i = 0 gives -3.75 and i = 4 gives -1.25.
            float x = (((float) ((i % 3) - (i / 3 % 2) * 0.5 + 0.25) / 2 * 2 - 1) * 5);
            // Here z = (row - 1) × 5, which gives -5, 0 or 5 for rows 0 to 2.
            float z = (((float) (i / 3) / 2 * 2 - 1) * 5);

            // The length falls between 8 and 14 inclusive.
            int length = random.nextInt (7) + 8;

            cubes[i].addBox(new Object[] {
            -1.0f,
            0.0f,
            -1.0f,
            2,
            length,
            2});

            cubes[i].offsetX = x;
            cubes[i].offsetZ = z;
            // All bars hang from the same height, 32 - 1 - 16 = 15.
            cubes[i].offsetY = 32 - 1 + (-16);

            // While a source tag is set only the first cube is created
            if (sourceTag != null) break;
        }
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

        String sourceTag = BaseModel.getSourceTag ();
        for (int i = 0; i < cubes.length; i++) {
            // The tilt varies between 0.2 and 0.6 rad. Adding i to the phase puts neighbouring
            // bars out of step.
            cubes[i].rotationX = 0.2f * MathHelper.sin (new Object[] {0.3f * age + i}) + 0.4f;
            if (sourceTag != null) break;
        }
    }

    @Override
    public void prepareRender(Object[] args) {
        Entity2 entity = (Entity2) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float age = (float) args[3];
        float headYaw = (float) args[4];
        float headPitch = (float) args[5];
        float scale = (float) args[6];

        // The argument order is rearranged here: the entity moves to the last slot, and scale
        // fills the sixth slot.
        setupAnimation(new Object[] {limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity});

        // Renders
        GlStateManager.pushMatrix(new Object[0]);
        // The translation stays inside the push/pop pair, so it does not leak into later drawing.
        GlStateManager.translate(new Object[] {0.0f, 0.6f, 0.0f});
        String sourceTag = BaseModel.getSourceTag();
        core.render(new Object[] {scale});
        for (ModelPart cube : cubes) {
            cube.render(new Object[] {scale});
            // While a source tag is set only the first cube is rendered
            if (sourceTag != null) break;
        }
        GlStateManager.popMatrix(new Object[0]);
    }

    private static final long seed = 0x137351A805FB4AC8L ^ 0x137351A805FB4CB4l;
}
