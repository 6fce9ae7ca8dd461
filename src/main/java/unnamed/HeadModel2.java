/*
 * Renders one head box that turns by two angle arguments given in degrees.
 */
package unnamed;

public class HeadModel2 extends BaseModel {
    public ModelPart head;

    public HeadModel2() {
        this(0, 0, 32, 32);
    }

    /**
     * The box spans -3 to 3 on x and z and -6 to 2 on y, with no inflation and its pivot at the
     * origin.
     */
    public HeadModel2(int texOffsetU, int texOffsetV, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.head = new ModelPart(this, texOffsetU, texOffsetV);

        this.head.addInflatedBox(new Object[]{-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F});
        this.head.setOffset(new Object[]{0.0F, 0.0F, 0.0F});
    }

    @Override
    public void prepareRender(Object[] args) {
        Entity5 arg = (Entity5) args[0];
        float f = (float) args[1];
        float g = (float) args[2];
        float h = (float) args[3];
        float i = (float) args[4];
        float j = (float) args[5];
        float k = (float) args[6];
        // The entity moves from first to last place to match setupAnimation's order, and k is then
        // passed on to render.
        Object[] setupArgs =  new Object[]{f, g, h, i, j, k, arg};
        this.setupAnimation(setupArgs);
        this.head.render(new Object[]{k});

    }

    @Override
    public void setupAnimation(Object[] args) {
        float f = (float) args[0];
        float g = (float) args[1];
        float h = (float) args[2];
        float i = (float) args[3];
        float j = (float) args[4];
        float k = (float) args[5];
        Entity5 l = (Entity5) args[6];
        super.setupAnimation(new Object[]{f, g, h, i, j, k, l});
        // Dividing by 57.295776, the degrees in one radian, turns 90 into about 1.5708.
        this.head.rotationY = i / 57.295776F;
        this.head.rotationX = j / 57.295776F;
    }
}
