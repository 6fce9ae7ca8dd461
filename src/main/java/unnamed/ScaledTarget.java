/*
 * Renders a target ModelPart at a fixed scale after applying the transform of a face, which is
 * looked up from a HumanoidModel by slot.
 */
package unnamed;

public class ScaledTarget
{
    private int slot = 0;
    private float scale = 0.0F;
    private ModelPart target = null;

    public ScaledTarget(int slot, float scale, ModelPart target) {
        this.slot = slot;
        this.scale = scale;
        this.target = target;
    }

    public ModelPart getTarget(Object[] args) {
        return this.target;
    }

    /**
     * A null face skips only the transform, and the target still renders. The target gets the
     * float argument times the scale, so 0.0625 with a scale of 2.0 passes 0.125.
     */
    public void update(Object[] args) {
        HumanoidModel RenderContext = (HumanoidModel) args[0];
        float f = (float) args[1];
        ModelPart ModelPart = PanelRenderer.getFace(new Object[]{RenderContext, Integer.valueOf(this.slot)});

        if (ModelPart != null) {
            ModelPart.applyTransform(new Object[]{Float.valueOf(f)});
        }

        this.target.render(new Object[]{Float.valueOf(f * this.scale)});
    }
}
