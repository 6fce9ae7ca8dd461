/*
 * Extends the quadruped model, swapping in its own head and body boxes and letting the entity
 * raise and tilt the head. renderBase forwards its arguments to the superclass, then overrides the
 * head height and caches a head angle from the entity. setupAnimation runs the superclass pose and
 * then writes that cached angle onto the head. The cached field links the two calls, so renderBase
 * must run before setupAnimation for that frame's angle to be the one applied.
 */
package unnamed;

public class FlyingModel extends ModelQuadruped
{
    /**
     * Written only by renderBase and read only by setupAnimation; it starts at 0.0f, so a
     * setupAnimation call before any renderBase sets the head's X rotation to 0.
     */
    private float flapAngle;

    public FlyingModel() {
        // The head and body the superclass builds are replaced immediately below.
        super(12, 0.0f);
        head = new ModelPart(this, 0, 0);
        ModelPart head = this.head;
        final float headZ = -6.0f;
        final float headY = -4.0f;
        final float headX = -3.0f;
        final int headWidth = 6;
        final int headHeight = 6;
        final int headDepth = 8;
        // Head origin (-3, -4, -6), size 6 x 6 x 8, pivot (0, 6, -8).
        final Object[] headBox = new Object[7];
        headBox[6] = 0.0f;
        headBox[5] = headDepth;
        headBox[4] = headHeight;
        headBox[3] = headWidth;
        headBox[2] = headZ;
        headBox[1] = headY;
        headBox[0] = headX;
        head.addInflatedBox(headBox);
        head.setOffset(new Object[] { 0.0f, 6.0f, -8.0f });
        this.body = new ModelPart(this, 28, 8);
        ModelPart body = this.body;
        final float bodyY = -10.0f;
        final float bodyZ = -7.0f;
        final float bodyX = -4.0f;
        final int bodyWidth = 8;
        final int bodyHeight = 16;
        final int bodyDepth = 6;
        // Body origin (-4, -10, -7), size 8 x 16 x 6, pivot (0, 5, 2); no rotation is set on it
        // here.
        final Object[] bodyBox = new Object[7];
        bodyBox[6] = 0.0f;
        bodyBox[5] = bodyDepth;
        bodyBox[4] = bodyHeight;
        bodyBox[3] = bodyWidth;
        bodyBox[2] = bodyZ;
        bodyBox[1] = bodyY;
        bodyBox[0] = bodyX;
        body.addInflatedBox(bodyBox);
        body.setOffset(new Object[] { 0.0f, 5.0f, 2.0f });
    }
    
    @Override
    public void renderBase(final Object[] array) {
        final Entity entity = (Entity)array[0];
        final float swing = (Float)array[1];
        final float swingAmount = (Float)array[2];
        final float partialTick = (Float)array[3];
        // Rebuilt in the same slot order, so the superclass sees the same four values.
        final Object[] args = new Object[4];
        args[3] = partialTick;
        args[2] = swingAmount;
        args[1] = swing;
        args[0] = entity;
        super.renderBase(args);
        // Runs after the super call so it replaces any head height set there; the entity must
        // implement Animatable or the cast throws. A returned value of 0.5 gives 6 + 4.5 = 10.5,
        // and 0 keeps the base 6.
        this.head.offsetY = 6.0f + ((Animatable)entity).getHeadRotationPointY(new Object[] { partialTick }) * 9.0f;
        this.flapAngle = ((Animatable)entity).getHeadRotationAngleX(new Object[] { partialTick });
    }
    
    @Override
    public void setupAnimation(final Object[] array) {
        final float swing = (Float)array[0];
        final float swingAmount = (Float)array[1];
        final float time = (Float)array[2];
        final float yaw = (Float)array[3];
        final float pitch = (Float)array[4];
        final float scale = (Float)array[5];
        final Entity2 entity = (Entity2)array[6];
        // Same slot order as received.
        final Object[] args = new Object[7];
        args[6] = entity;
        args[5] = scale;
        args[4] = pitch;
        args[3] = yaw;
        args[2] = time;
        args[1] = swingAmount;
        args[0] = swing;
        super.setupAnimation(args);
        // Set after the super call so the flap roll is the head's final X rotation.
        this.head.rotationX = this.flapAngle;
    }
}
