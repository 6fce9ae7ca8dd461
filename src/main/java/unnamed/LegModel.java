/*
 * Builds boxes from boxSizes and texOffsets, one per row, set end to end along z, and sways them
 * in a wave driven by the third animation argument. Each loop stops after the first part whenever
 * getSourceTag returns non-null.
 */
package unnamed;

public class LegModel extends BaseModel {
    private final static int[][] boxSizes = {};
    private final static int[][] texOffsets = {};
    private final static int partCount = boxSizes.length;
    private final ModelPart[] parts = new ModelPart[partCount];

    public LegModel() {
        String s = getSourceTag();
        float zOffset = -3.5F;
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new ModelPart(this, texOffsets[i][0], texOffsets[i][1]);
            // Boxes are centred on x and z; a y offset of 24 minus the height puts each bottom at
            // 24, so height 8 gives 16.
            parts[i].addBox(new Object[]{boxSizes[i][0] * -0.5F, 0.0F, boxSizes[i][2] * -0.5F, boxSizes[i][0], boxSizes[i][1], boxSizes[i][2]});
            parts[i].setOffset(new Object[]{0.0F, (float)(24 - boxSizes[i][1]), zOffset});
            if (i < parts.length - 1) {
                // Half this depth plus half the next, so depths 4 and 6 move -3.5 to 1.5 and the
                // boxes touch.
                zOffset += (float) (boxSizes[i][2] + boxSizes[i + 1][2]) * 0.5F;
            }
            if (s != null) {
                break;
            }
        }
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
        String s = getSourceTag();
        Object[] setupArgs =  new Object[]{f, g, h, i, j, k, arg};
        this.setupAnimation(setupArgs);
        for (int l = 0; l < parts.length; l++) {
            parts[l].render(new Object[]{k});
            if (s != null) {
                break;
            }
        }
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
        String s = getSourceTag();
        for (int m = 0; m < parts.length; m++) {
            // Each part lags by 0.15π; yaw swings by 0.01π(1 + |m - 2|) and x by 0.1π|m - 2|, so
            // part 2 never shifts.
            parts[m].rotationY = MathHelper.sin(new Object[]{h * 0.9F + (float) m * 0.15F * 3.1415927F}) * 3.1415927F * 0.01F * (1 + Math.abs(m - 2));
            parts[m].offsetX = MathHelper.cos(new Object[]{h * 0.9F + (float) m * 0.15F * 3.1415927F}) * 3.1415927F * 0.1F * Math.abs(m - 2);
            if (s != null) {
                break;
            }
        }
    }
}
