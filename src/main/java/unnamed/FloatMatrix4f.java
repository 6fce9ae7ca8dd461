/*
 * A Matrix4f built either from 16 floats or as the all-zero matrix.
 */
package unnamed;

import org.lwjgl.util.vector.Matrix4f;

public class FloatMatrix4f extends Matrix4f {

    /**
     * Element v[4*i + j] goes into field m{i}{j}, so v needs at least 16 entries. Fewer entries
     * throw ArrayIndexOutOfBoundsException.
     */
    public FloatMatrix4f(float[] v) {
        super();
        this.m00 = v[0];
        this.m01 = v[1];
        int[] shared =  BlockPos.getSharedArray();
        this.m02 = v[2];
        this.m03 = v[3];
        this.m10 = v[4];
        this.m11 = v[5];
        this.m12 = v[6];
        this.m13 = v[7];
        this.m20 = v[8];
        this.m21 = v[9];
        this.m22 = v[10];
        this.m23 = v[11];
        this.m30 = v[12];
        this.m31 = v[13];
        this.m32 = v[14];
        this.m33 = v[15];
        if (shared != null) {
            NumberSetting.enabled(!NumberSetting.getFlag());
        }

    }

    /**
     * Every field is set to 0 after super(), so the result is the zero matrix whatever the
     * superclass constructor stored.
     */
    public FloatMatrix4f() {
        super();
        this.m33 = 0.0F;
        this.m32 = 0.0F;
        this.m31 = 0.0F;
        this.m30 = 0.0F;
        this.m23 = 0.0F;
        this.m22 = 0.0F;
        this.m21 = 0.0F;
        this.m20 = 0.0F;
        this.m13 = 0.0F;
        this.m12 = 0.0F;
        this.m11 = 0.0F;
        this.m10 = 0.0F;
        this.m03 = 0.0F;
        this.m02 = 0.0F;
        this.m01 = 0.0F;
        this.m00 = 0.0F;
    }
}
