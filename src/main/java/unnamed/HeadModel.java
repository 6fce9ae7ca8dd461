/*
 * Holds a single head box and turns it to follow yaw and pitch; prepareRender unpacks its
 * arguments, poses the head through setupAnimation and draws it.
 */
package unnamed;

public class HeadModel extends BaseModel {

    public ModelPart head;

    public HeadModel() {
        // The defaults place the head's texture at u 0, v 35 on a 64 by 64 sheet.
        this(0, 35, 64, 64);
    }

    public HeadModel(int headU, int headV, int textureWidthIn, int textureHeightIn) {
        this.textureWidth = textureWidthIn;
        this.textureHeight = textureHeightIn;
        this.head = new ModelPart(this, headU, headV);
        this.head.addInflatedBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, 0.0f);
        // The head pivots at the model origin, unlike the biped head, which sits 6 units down.
        this.head.setOffset(0.0f, 0.0f, 0.0f);
    }

    @Override
    public void prepareRender(Object... params) {
        Entity2 entityIn = (Entity2) params[0];
        float limbSwing = ((Float) params[1]).floatValue();
        float limbSwingAmount = ((Float) params[2]).floatValue();
        float ageInTicks = ((Float) params[3]).floatValue();
        float netHeadYaw = ((Float) params[4]).floatValue();
        float headPitch = ((Float) params[5]).floatValue();
        float scale = ((Float) params[6]).floatValue();
        setupAnimation(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.head.render(scale);
    }

    @Override
    public void setupAnimation(Object... params) {
        float limbSwing = ((Float) params[0]).floatValue();
        float limbSwingAmount = ((Float) params[1]).floatValue();
        float ageInTicks = ((Float) params[2]).floatValue();
        float netHeadYaw = ((Float) params[3]).floatValue();
        float headPitch = ((Float) params[4]).floatValue();
        float scaleFactor = ((Float) params[5]).floatValue();
        Entity2 entityIn = (Entity2) params[6];
        // Runs the base class pose step first, then converts the degree angles to radians, e.g. a
        // pitch of 45 gives about 0.785.
        super.setupAnimation(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.head.rotationY = netHeadYaw / 57.295776f;
        this.head.rotationX = headPitch / 57.295776f;
    }
}
