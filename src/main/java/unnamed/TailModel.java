/*
 * A seven-segment body with three fins, laid out front to back along Z and animated by a
 * travelling sine wave. The constructor places each segment so that neighbours touch and records
 * its Z in segmentPositions. The fins reuse those positions to sit on segments 2, 4 and 1.
 * setupAnimation sways the segments and copies their motion onto the attached fins; prepareRender
 * calls it before drawing every segment and then every fin.
 */
package unnamed;

public class TailModel
extends BaseModel {
    private ModelPart[] segments;
    private ModelPart[] fins;
    /**
     * Z offset of each segment, filled by the constructor and read when the fins are placed.
     */
    private float[] segmentPositions;
    // the seven segments' sizes and texture offsets are missing from the files (empty, so the model could not be
    // built): plain ones of our own, all alike
    private static final int[][] SEGMENT_SIZES = {{4, 4, 2}, {4, 4, 2}, {4, 4, 2}, {4, 4, 2}, {4, 4, 2}, {4, 4, 2}, {4, 4, 2}};
    /**
     * Each row gives the texture u and v for the segment at the same index.
     */
    private static final int[][] SEGMENT_TEXTURE_OFFSETS = {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};

    public TailModel() {
        String by = BaseModel.getSourceTag();
        this.segments = new ModelPart[7];
        this.segmentPositions = new float[7];
        // Starting Z of the first segment. It advances by half the sum of each pair of
        // neighbouring depths; with depth 2 throughout, that gives -3.5, -1.5, 0.5, 2.5, 4.5, 6.5
        // and 8.5.
        float f = -3.5f;
        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i] = new ModelPart(this, TailModel.SEGMENT_TEXTURE_OFFSETS[i][0], TailModel.SEGMENT_TEXTURE_OFFSETS[i][1]);
            // Each box is centred on X and Z by starting at minus half its width and depth; its
            // height grows up from 0.
            this.segments[i].addBox(new Object[]{TailModel.SEGMENT_SIZES[i][0] * -0.5f, 0.0f, TailModel.SEGMENT_SIZES[i][2] * -0.5f, TailModel.SEGMENT_SIZES[i][0], TailModel.SEGMENT_SIZES[i][1], TailModel.SEGMENT_SIZES[i][2]});
            // A Y offset of 24 minus the height puts every segment's bottom at 24; for example,
            // height 4 gives an offset of 20.
            this.segments[i].setOffset(new Object[]{0.0f, (float)(24 - TailModel.SEGMENT_SIZES[i][1]), f});
            this.segmentPositions[i] = f;
            if (by != null) return;
            // Skipped on the last segment, which has no next row, so the index never goes past the
            // end of SEGMENT_SIZES.
            if (i < this.segments.length - 1) {
                f += (float)(TailModel.SEGMENT_SIZES[i][2] + TailModel.SEGMENT_SIZES[i + 1][2]) * 0.5f;
            }
            if (by == null) continue;
            break;
        }
        this.fins = new ModelPart[3];
        this.fins[0] = new ModelPart(this, 20, 0);
        this.fins[0].addBox(new Object[]{-5.0f, 0.0f, TailModel.SEGMENT_SIZES[2][2] * -0.5f, 10, 8, TailModel.SEGMENT_SIZES[2][2]});
        // Each fin takes the Z of the segment it follows, so the motion setupAnimation copies onto
        // it keeps it attached.
        this.fins[0].setOffset(new Object[]{0.0f, 16.0f, this.segmentPositions[2]});
        this.fins[1] = new ModelPart(this, 20, 11);
        this.fins[1].addBox(new Object[]{-3.0f, 0.0f, TailModel.SEGMENT_SIZES[4][2] * -0.5f, 6, 4, TailModel.SEGMENT_SIZES[4][2]});
        this.fins[1].setOffset(new Object[]{0.0f, 20.0f, this.segmentPositions[4]});
        this.fins[2] = new ModelPart(this, 20, 18);
        this.fins[2].addBox(new Object[]{-3.0f, 0.0f, TailModel.SEGMENT_SIZES[4][2] * -0.5f, 6, 5, TailModel.SEGMENT_SIZES[1][2]});
        this.fins[2].setOffset(new Object[]{0.0f, 19.0f, this.segmentPositions[1]});
    }

    @Override
    public void prepareRender(Object[] objectArray) {
        Entity2 entity2 = (Entity2)objectArray[0];
        float f = ((Float)objectArray[1]).floatValue();
        float f2 = ((Float)objectArray[2]).floatValue();
        float f3 = ((Float)objectArray[3]).floatValue();
        float f4 = ((Float)objectArray[4]).floatValue();
        float f5 = ((Float)objectArray[5]).floatValue();
        float f6 = ((Float)objectArray[6]).floatValue();
        String by = BaseModel.getSourceTag();
        this.setupAnimation(new Object[]{f, f2, f3, f4, f5, f6, entity2});
        int n = 0;
        while (true) {
            if (n < this.segments.length) {
                this.segments[n].render(new Object[]{f6});
                ++n;
                if (by != null) break;
                continue;
            }
            n = 0;
            break;
        }
        while (n < this.fins.length) {
            this.fins[n].render(new Object[]{f6});
            if (by == null) {
                ++n;
                continue;
            }
            ++n;
            break;
        }
    }

    @Override
    public void setupAnimation(Object[] objectArray) {
        float f = ((Float)objectArray[0]).floatValue();
        float f2 = ((Float)objectArray[1]).floatValue();
        float f3 = ((Float)objectArray[2]).floatValue();
        float f4 = ((Float)objectArray[3]).floatValue();
        float f5 = ((Float)objectArray[4]).floatValue();
        float f6 = ((Float)objectArray[5]).floatValue();
        Entity2 entity2 = (Entity2)objectArray[6];
        String by = BaseModel.getSourceTag();
        int n = 0;
        while (n < this.segments.length) {
            // The phase advances by 0.15 PI per segment, so the wave travels along the body. The
            // factor 1 + |n - 2| makes segment 2 swing least; segment 0 swings with three times
            // its amplitude.
            this.segments[n].rotationY = MathHelper2.sin(new Object[]{f3 * 0.9f + (float)n * 0.15f * (float)Math.PI}) * (float)Math.PI * 0.05f * (float)(1 + Math.abs(n - 2));
            // The sideways shift uses |n - 2| without the 1 +, so segment 2 never shifts. Cosine
            // keeps the shift a quarter period out of step with the rotation.
            this.segments[n].offsetX = MathHelper2.cos(new Object[]{f3 * 0.9f + (float)n * 0.15f * (float)Math.PI}) * (float)Math.PI * 0.2f * (float)Math.abs(n - 2);
            ++n;
            if (by != null) return;
        }
        // Each fin copies the segment it was placed on. Fin 0 copies only the rotation, which is
        // enough because segment 2's offsetX is always 0.
        this.fins[0].rotationY = this.segments[2].rotationY;
        this.fins[1].rotationY = this.segments[4].rotationY;
        this.fins[1].offsetX = this.segments[4].offsetX;
        this.fins[2].rotationY = this.segments[1].rotationY;
        this.fins[2].offsetX = this.segments[1].offsetX;
    }
}
