/*
 * Models a cube body ringed by twelve small tentacle boxes whose positions are recomputed from a
 * time value on each render. prepareRender reorders its arguments into setupAnimation's layout,
 * poses every part, then renders the body followed by the tentacles. setupAnimation places the
 * tentacles in three groups of four, each group with its own radius, height, bobbing and turning
 * speed, then turns the body from yaw and pitch. When BaseModel.getSourceTag() is non-null, each
 * of the loops here stops after its first element.
 */
package unnamed;

public class TentacleModel extends BaseModel
{
    /**
     * Indices 0 to 3 form the widest group (radius 9), 4 to 7 the middle (7), and 8 to 11 the
     * narrowest (5).
     */
    private ModelPart[] tentacles;
    private ModelPart body;
    
    public TentacleModel() {
        this.tentacles = new ModelPart[12];
        final boolean tagged = BaseModel.getSourceTag() != null;
        int i = 0;
        while (i < this.tentacles.length) {
            this.tentacles[i] = new ModelPart(this, 0, 16);
            final ModelPart tentacle = this.tentacles[i];
            // Origin (0, 0, 0), size 2 x 8 x 2, so each tentacle extends from its pivot in the
            // positive directions rather than being centred on it.
            final Object[] box = new Object[6];
            box[5] = 2;
            box[4] = 8;
            box[3] = 2;
            box[2] = 0.0f;
            box[1] = 0.0f;
            box[0] = 0.0f;
            tentacle.addBox(box);
            ++i;
            // With a source tag present, the constructor returns after the first tentacle, before
            // the body is created.
            if (tagged) {
                return;
            }
            if (tagged) {
                break;
            }
        }
        this.body = new ModelPart(this, 0, 0);
        final ModelPart body = this.body;
        final float bodyZ = -4.0f;
        final float bodyY = -4.0f;
        final float bodyX = -4.0f;
        final int bodyWidth = 8;
        final int bodyHeight = 8;
        final int bodyDepth = 8;
        // An 8-unit cube centred on the origin, spanning -4 to +4 on each axis.
        final Object[] bodyBox = new Object[6];
        bodyBox[5] = bodyDepth;
        bodyBox[4] = bodyHeight;
        bodyBox[3] = bodyWidth;
        bodyBox[2] = bodyZ;
        bodyBox[1] = bodyY;
        bodyBox[0] = bodyX;
        body.addBox(bodyBox);
    }
    
    @Override
    public void prepareRender(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        final float swing = (Float)array[1];
        final float swingAmount = (Float)array[2];
        final float time = (Float)array[3];
        final float yaw = (Float)array[4];
        final float pitch = (Float)array[5];
        final float scale = (Float)array[6];
        final boolean tagged = BaseModel.getSourceTag() != null;
        // prepareRender receives the entity in slot 0, but setupAnimation expects swing there and
        // the entity in slot 6, so the other values shift down one slot.
        final Object[] args = new Object[7];
        args[6] = entity;
        args[5] = scale;
        args[4] = pitch;
        args[3] = yaw;
        args[2] = time;
        args[1] = swingAmount;
        args[0] = swing;
        // Posing runs before any render call so the parts are drawn with this call's time, yaw and
        // pitch.
        this.setupAnimation(args);
        this.body.render(new Object[] { scale });
        int i = 0;
        while (i < this.tentacles.length) {
            final ModelPart tentacle = this.tentacles[i];
            final Object[] renderArgs = new Object[1];
            renderArgs[0] = scale;
            tentacle.render(renderArgs);
            ++i;
            if (tagged) {
                break;
            }
        }
    }
    
    @Override
    public void setupAnimation(final Object[] array) {
        ((Float)array[0]).floatValue();
        ((Float)array[1]).floatValue();
        final float time = (Float)array[2];
        final float yaw = (Float)array[3];
        final float pitch = (Float)array[4];
        ((Float)array[5]).floatValue();
        final Entity2 entity = (Entity2)array[6];
        final boolean tagged = BaseModel.getSourceTag() != null;
        // Group one's start angle is -0.1·pi·time, and each tentacle adds 1 radian rather than a
        // quarter turn. At time 0, tentacle 0 gets offsetX 9, offsetZ 0, offsetY -2; tentacle 1
        // gets angle 1, so offsetX ≈ 4.86, offsetZ ≈ 7.57, offsetY ≈ -2 + 0.48.
        float angle = time * 3.1415927f * -0.1f;
        int i = 0;
        // with a source tag present each ring stops after one tentacle and keeps the running angle
        while (true) {
            if (i < 4) {
                this.tentacles[i].offsetY = -2.0f + MathHelper2.sin(new Object[] { (i * 2 + time) * 0.25f });
                this.tentacles[i].offsetZ = MathHelper2.sin(new Object[] { angle }) * 9.0f;
                this.tentacles[i].offsetX = MathHelper2.cos(new Object[] { angle }) * 9.0f;
                ++angle;
                ++i;
                if (tagged) {
                    break;
                }
                continue;
            }
            // The angle is reset for group two: a fixed base plus 0.03·pi·time, so this group
            // turns the opposite way to group one, and more slowly.
            angle = 0.7853982f + time * 3.1415927f * 0.03f;
            break;
        }
        int j = 4;
        while (true) {
            if (j < 8) {
                // Bobbing phase uses (2j + time)/4, so each tentacle is offset by half a radian
                // from its neighbour, around a centre height of 2.
                this.tentacles[j].offsetY = 2.0f + MathHelper2.sin(new Object[] { (j * 2 + time) * 0.25f });
                this.tentacles[j].offsetZ = MathHelper2.sin(new Object[] { angle }) * 7.0f;
                this.tentacles[j].offsetX = MathHelper2.cos(new Object[] { angle }) * 7.0f;
                ++angle;
                ++j;
                if (tagged) {
                    break;
                }
                continue;
            }
            // Group three's base angle moves by -0.05·pi·time, the same direction as group one.
            angle = 0.47123894f + time * 3.1415927f * -0.05f;
            break;
        }
        int k = 8;
        while (k < 12) {
            // Centred at height 11, with phase (1.5k + time)/2, so it bobs twice as fast in time
            // as the other groups.
            this.tentacles[k].offsetY = 11.0f + MathHelper2.sin(new Object[] { (k * 1.5f + time) * 0.5f });
            this.tentacles[k].offsetZ = MathHelper2.sin(new Object[] { angle }) * 5.0f;
            this.tentacles[k].offsetX = MathHelper2.cos(new Object[] { angle }) * 5.0f;
            ++angle;
            ++k;
            // With a source tag present, this returns before the body rotation is set.
            if (tagged) {
                return;
            }
        }
        // Yaw and pitch arrive in degrees; 57.295776 is 180/pi. Pitch drives the X rotation.
        this.body.rotationY = yaw / 57.295776f;
        this.body.rotationX = pitch / 57.295776f;
    }
}
