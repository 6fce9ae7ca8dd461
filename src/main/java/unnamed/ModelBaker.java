/*
 * Bakes one face of a box-shaped model element into a four-vertex quad packed as raw ints. Bounds
 * come from the element's from/to corners, each vertex picks its corner through FaceLayout, may be
 * rotated by the element's TextureMaterial and by the UV transform, and is written with a shade
 * color and sprite UVs into the slot the transform chooses. The baked face direction is then
 * recomputed from the actual geometry. Texture coordinates may be regenerated from positions, and
 * an unrotated face is snapped to its bounding box. Each vertex occupies length/4 ints: position
 * bits at 0 to 2, color at 3, UV bits at 4 and 5.
 */
package unnamed;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

public class ModelBaker
{
    // Opaque alpha with the face shade repeated in the red, green and blue channels
    private int packLight(Direction facing)
    {
        // Shades above 1 from the config would overflow a byte, so the clamp caps them; for
        // example 0.8 gives 204, packed as 0xFFCCCCCC.
        int i = (int)(this.directionShade(facing) * 255.0F);
        int j = MathHelper2.clamp(i, 0, 255);
        return 0xFF000000 | j << 16 | j << 8 | j;
    }

    private float directionShade(Direction facing)
    {
        // With the config enabled the side shades come from ColorHelper; otherwise the fixed
        // values below apply, and UP always stays at full brightness.
        switch (facing)
        {
            case UP:
                return 1.0F;
            case DOWN:
                return Config.isEnabled() ? ColorHelper.downShade : 0.5F;
            case NORTH:
            case SOUTH:
                return Config.isEnabled() ? ColorHelper.northSouthShade : 0.8F;
            case WEST:
            case EAST:
                return Config.isEnabled() ? ColorHelper.eastWestShade : 0.6F;
            default:
                return 1.0F;
        }
    }

    private float[] computeFaceBounds(Vector3f from, Vector3f to)
    {
        // One slot per Direction constant, addressed by the FaceLayout.Bound indices. Dividing by
        // 16 turns model units into block units, so a corner at (16, 8, 16) becomes (1, 0.5, 1).
        float[] out = new float[Direction.values().length];
        out[FaceLayout.Bound.minX] = from.x / 16.0f;
        out[FaceLayout.Bound.minY] = from.y / 16.0f;
        out[FaceLayout.Bound.minZ] = from.z / 16.0f;
        out[FaceLayout.Bound.maxX] = to.x / 16.0f;
        out[FaceLayout.Bound.maxY] = to.y / 16.0f;
        out[FaceLayout.Bound.maxZ] = to.z / 16.0f;
        return out;
    }

    private void fillVertex(int[] vertexData, int vertexIndex, Direction facing, FaceUv faceUv, float[] faceBounds, TextureAtlasSprite sprite, UvTransform rotation, TextureMaterial rotationInfo, boolean hasRotation, boolean shade)
    {
        // The shade follows the direction after the UV transform, not the unrotated facing.
        Direction facingLit = rotation.rotatedDirection(facing);
        // Without shading the color is -1, which has every bit set: opaque white.
        int light = shade ? this.packLight(facingLit) : -1;
        FaceLayout layout = FaceLayout.forDirection(facing);
        FaceLayout.Index bounds = layout.at(vertexIndex);
        Vector3f pos = new Vector3f(faceBounds[bounds.x], faceBounds[bounds.y], faceBounds[bounds.z]);
        // The position is rotated in place, and the next call can move it again, so writeVertex
        // stores the doubly transformed point.
        this.applyRotation(pos, rotationInfo);
        // The transform decides which slot of the vertex data this vertex ends up in
        int slot = this.computeLight(pos, facing, vertexIndex, rotation, hasRotation);
        this.writeVertex(vertexData, slot, vertexIndex, pos, light, sprite, faceUv.uvs);
    }

    private void writeVertex(int[] vertexData, int slot, int vertexIndex, Vector3f pos, int light, TextureAtlasSprite sprite, UvSource uvSource)
    {
        // With 28 ints the stride is 7, so slot 2 starts at 14; with 56 ints the stride is 14, and
        // ints 6 to 13 of each vertex are left at zero here.
        int base = slot * (vertexData.length / 4);
        vertexData[base] = Float.floatToRawIntBits(pos.x);
        vertexData[base + 1] = Float.floatToRawIntBits(pos.y);
        vertexData[base + 2] = Float.floatToRawIntBits(pos.z);
        vertexData[base + 3] = light;
        // The UV is looked up by the original vertex index, not the slot, so it travels with the
        // corner wherever the transform places it.
        vertexData[base + 4] = Float.floatToRawIntBits(sprite.interpolateU(uvSource.getU(vertexIndex)));
        vertexData[base + 4 + 1] = Float.floatToRawIntBits(sprite.interpolateV(uvSource.getV(vertexIndex)));
    }

    private void applyRotation(Vector3f pos, TextureMaterial info)
    {
        if (info == null) return;
        Matrix4f rotMat = this.createIdentity();
        Vector3f scale = new Vector3f(0.0f, 0.0f, 0.0f);

        // The degree angle is converted to radians, and the scale is zeroed on the rotation axis
        // so rescaling only stretches the two other axes.
        switch (info.axis)
        {
            case X:
                Matrix4f.rotate(info.angle * 0.017453292f, new Vector3f(1.0f, 0.0f, 0.0f), rotMat, rotMat);
                scale.set(0.0f, 1.0f, 1.0f);
                break;
            case Y:
                Matrix4f.rotate(info.angle * 0.017453292f, new Vector3f(0.0f, 1.0f, 0.0f), rotMat, rotMat);
                scale.set(1.0f, 0.0f, 1.0f);
                break;
            case Z:
                Matrix4f.rotate(info.angle * 0.017453292f, new Vector3f(0.0f, 0.0f, 1.0f), rotMat, rotMat);
                scale.set(1.0f, 1.0f, 0.0f);
                break;
        }

        if (!info.rescale)
        {
            scale.set(1.0f, 1.0f, 1.0f);
        }
        else
        {
            // An angle of exactly plus or minus 22.5 uses the smaller factor, and every other
            // angle uses the 45 factor. For a Y rotation of 45, (0, 0, 0) plus the axis mask times
            // 0.414 plus one gives (1.414, 1, 1.414), stretching the rotated face back to full
            // width.
            scale.scale(Math.abs(info.angle) == 22.5f ? Scales.scale22 : Scales.scale45);
            Vector3f.add(scale, new Vector3f(1.0f, 1.0f, 1.0f), scale);
        }

        Vector3f origin = new Vector3f(info.origin);
        transformVertex(pos, origin, rotMat, scale);
    }

    public int getLight(Vector3f pos, Direction direction, int paletteIndex, UvMode rotation, boolean block) {
        return this.computeLight(pos, direction, paletteIndex, rotation, block);
    }

    /**
     * Despite the name, the return value is the vertex slot, not a light value. The identity
     * transform leaves the slot equal to the incoming index. Any other transform must be a UvMode,
     * because of the cast below.
     */
    public int computeLight(Vector3f pos, Direction direction, int paletteIndex, UvTransform rotation, boolean block)
    {
        if (rotation == UvMode.X0_Y0)
        {
            return paletteIndex;
        }
        else
        {
            // In light-debug mode the transform is only logged and the slot remapped; the position
            // is not rotated.
            if (GameSettings.lightDebug.isEnabled())
            {
                GameSettings.logLight(GameSettings.lightDebug, new Object[]{pos, rotation.describe()});

                return rotation.uvIndex(direction, paletteIndex);
            }
            else
            {
                // Other transforms rotate the position in place about the block center at unit
                // scale before the slot is remapped.
                Vector3f pivot = new Vector3f(0.5f, 0.5f, 0.5f);
                Matrix4f mat = ((UvMode) rotation).getMatrix();
                Vector3f scale = new Vector3f(1.0f, 1.0f, 1.0f);
                transformVertex(pos, pivot, mat, scale);
                return rotation.uvIndex(direction, paletteIndex);
            }
        }
    }

    /**
     * The point is moved to pivot-relative space, transformed with w of 1 so the matrix
     * translation also applies, then scaled per axis about the pivot and moved back. With the
     * rotation left out, an offset of 0.5 on x scaled by 1.414 becomes 0.707, so x ends at pivot
     * plus 0.707.
     */
    private void transformVertex(Vector3f pos, Vector3f pivot, Matrix4f mat, Vector3f scale)
    {
        Vector4f vec = new Vector4f(pos.x - pivot.x, pos.y - pivot.y, pos.z - pivot.z, 1.0f);
        Matrix4f.transform(mat, vec, vec);
        vec.x *= scale.x;
        vec.y *= scale.y;
        vec.z *= scale.z;
        pos.set(vec.x + pivot.x, vec.y + pivot.y, vec.z + pivot.z);
    }

    private Matrix4f createIdentity()
    {
        // A new Matrix4f is not guaranteed identity for every caller here, so it is set explicitly
        // before rotate multiplies into it.
        Matrix4f mat = new Matrix4f();
        mat.setIdentity();
        return mat;
    }

    // Picks the direction that lies closest to the normal of the first three vertices
    public static Direction getFaceDirection(int[] vertexData)
    {
        int stride = vertexData.length / 4;
        int base1 = stride * 2;
        int base2 = stride * 3;
        Vector3f v0 = new Vector3f(Float.intBitsToFloat(vertexData[0]), Float.intBitsToFloat(vertexData[1]), Float.intBitsToFloat(vertexData[2]));
        Vector3f v1 = new Vector3f(Float.intBitsToFloat(vertexData[stride]), Float.intBitsToFloat(vertexData[stride + 1]), Float.intBitsToFloat(vertexData[stride + 2]));
        Vector3f v2 = new Vector3f(Float.intBitsToFloat(vertexData[base1]), Float.intBitsToFloat(vertexData[base1 + 1]), Float.intBitsToFloat(vertexData[base1 + 2]));
        Vector3f edge1 = new Vector3f();
        Vector3f edge2 = new Vector3f();
        Vector3f cross = new Vector3f();
        // The normal is (v2 − v1) × (v0 − v1), normalized. A degenerate triangle gives NaN
        // components, every dot test then fails, and the method falls through to UP.
        Vector3f.sub(v0, v1, edge1);
        Vector3f.sub(v2, v1, edge2);
        Vector3f.cross(edge2, edge1, cross);
        float len = (float)Math.sqrt((double)(cross.x * cross.x + cross.y * cross.y + cross.z * cross.z));
        cross.x /= len;
        cross.y /= len;
        cross.z /= len;
        Direction bestDir = null;
        float bestDot = 0.0f;

        for (Direction dir : Direction.values())
        {
            Vector3f dirVec = new Vector3f(dir.getOffsetX(new Object[0]), dir.getOffsetY(new Object[0]), dir.getOffsetZ(new Object[0]));
            float dot = Vector3f.dot(cross, dirVec);

            // Only directions on the normal's side count; a flat top face with normal (0, 1, 0)
            // scores 1 for UP.
            if (dot >= 0.0f && dot > bestDot)
            {
                bestDot = dot;
                bestDir = dir;
            }
        }

        // A weak best match is collapsed: any horizontal best becomes NORTH, and anything else,
        // including no match, becomes UP.
        if (bestDot < 0.719f)
        {
            bestDir = (bestDir == Direction.EAST || bestDir == Direction.WEST || bestDir == Direction.NORTH || bestDir == Direction.SOUTH) ?
                    Direction.NORTH : Direction.UP;
        }

        return bestDir == null ? Direction.UP : bestDir;
    }

    public void rotateUvs(int[] vertexData, Direction face, UvSource uvSource, TextureAtlasSprite sprite)
    {
        // Every one of the four vertices is processed, and each writes its UV into the vertex the
        // UV source maps it to.
        for (int i = 0; i < 4; ++i)
        {
            this.rotateVertexUv(i, vertexData, face, uvSource, sprite);
        }
    }

    private void rotateVertexUv(int vertex, int[] vertexData, Direction face, UvSource uvSource, TextureAtlasSprite sprite)
    {
        int stride = vertexData.length / 4;
        int base = stride * vertex;
        // u, v and w hold the vertex's x, y and z position, not texture coordinates.
        float u = Float.intBitsToFloat(vertexData[base]);
        float v = Float.intBitsToFloat(vertexData[base + 1]);
        float w = Float.intBitsToFloat(vertexData[base + 2]);

        // Values outside the tolerance band are wrapped into [0, 1): 1.5 becomes 0.5 and -0.5
        // becomes 0.5. Values such as 1.0 inside the band are kept, so edges stay at the edge.
        if (u < -0.1f || u >= 1.1f)
        {
            u -= (float)MathHelper2.floor(u);
        }

        if (v < -0.1f || v >= 1.1f)
        {
            v -= (float)MathHelper2.floor(v);
        }

        if (w < -0.1f || w >= 1.1f)
        {
            w -= (float)MathHelper2.floor(w);
        }

        float finalU = 0.0f;
        float finalV = 0.0f;

        // The position is projected onto the face plane in 0 to 16 texture units, with the axes
        // flipped per face; on NORTH, x = 0.25 gives u = 12 and y = 1 gives v = 0.
        switch (face)
        {
            case DOWN:
                finalU = u * 16.0F;
                finalV = (1.0F - w) * 16.0F;
                break;
            case UP:
                finalU = u * 16.0F;
                finalV = w * 16.0F;
                break;
            case NORTH:
                finalU = (1.0F - u) * 16.0F;
                finalV = (1.0F - v) * 16.0F;
                break;
            case SOUTH:
                finalU = u * 16.0F;
                finalV = (1.0F - v) * 16.0F;
                break;
            case WEST:
                finalU = w * 16.0F;
                finalV = (1.0F - v) * 16.0F;
                break;
            case EAST:
                finalU = (1.0F - w) * 16.0F;
                finalV = (1.0F - v) * 16.0F;
                break;
        }

        // The UV lands in the vertex chosen by the UV source, which may differ from the vertex
        // whose position produced it.
        int vertexIdx = uvSource.vertexIndex(vertex);
        int uvBase = vertexIdx * stride;
        vertexData[uvBase + 4] = Float.floatToRawIntBits(sprite.interpolateU((double)finalU));
        vertexData[uvBase + 4 + 1] = Float.floatToRawIntBits(sprite.interpolateV((double)finalV));
    }

    // Snaps the vertices to the face's bounding box and carries over the UVs of matching original vertices
    private void fitUvsToBounds(int[] vertexData, Direction face)
    {
        // A copy is needed because vertexData is overwritten while later matches must still read
        // the original positions and UVs.
        int[] original = new int[vertexData.length];
        System.arraycopy(vertexData, 0, original, 0, vertexData.length);
        float[] bounds = new float[Direction.values().length];
        // The ±999 starting values guarantee the first vertex replaces every bound.
        bounds[FaceLayout.Bound.minX] = 999.0f;
        bounds[FaceLayout.Bound.minY] = 999.0f;
        bounds[FaceLayout.Bound.minZ] = 999.0f;
        bounds[FaceLayout.Bound.maxX] = -999.0f;
        bounds[FaceLayout.Bound.maxY] = -999.0f;
        bounds[FaceLayout.Bound.maxZ] = -999.0f;
        int stride = vertexData.length / 4;

        for (int i = 0; i < 4; ++i)
        {
            int base = stride * i;
            float x = Float.intBitsToFloat(original[base]);
            float y = Float.intBitsToFloat(original[base + 1]);
            float z = Float.intBitsToFloat(original[base + 2]);

            if (x < bounds[FaceLayout.Bound.minX]) bounds[FaceLayout.Bound.minX] = x;
            if (y < bounds[FaceLayout.Bound.minY]) bounds[FaceLayout.Bound.minY] = y;
            if (z < bounds[FaceLayout.Bound.minZ]) bounds[FaceLayout.Bound.minZ] = z;
            if (x > bounds[FaceLayout.Bound.maxX]) bounds[FaceLayout.Bound.maxX] = x;
            if (y > bounds[FaceLayout.Bound.maxY]) bounds[FaceLayout.Bound.maxY] = y;
            if (z > bounds[FaceLayout.Bound.maxZ]) bounds[FaceLayout.Bound.maxZ] = z;
        }

        FaceLayout layout = FaceLayout.forDirection(face);

        for (int i = 0; i < 4; ++i)
        {
            int base = stride * i;
            FaceLayout.Index indices = layout.at(i);
            float fittedX = bounds[indices.x];
            float fittedY = bounds[indices.y];
            float fittedZ = bounds[indices.z];
            vertexData[base] = Float.floatToRawIntBits(fittedX);
            vertexData[base + 1] = Float.floatToRawIntBits(fittedY);
            vertexData[base + 2] = Float.floatToRawIntBits(fittedZ);

            // Only the position and UV ints are rewritten; the color at int 3 is kept. If several
            // originals match, the last one wins; if none match, the vertex keeps its UV.
            for (int j = 0; j < 4; ++j)
            {
                int srcBase = stride * j;
                float srcX = Float.intBitsToFloat(original[srcBase]);
                float srcY = Float.intBitsToFloat(original[srcBase + 1]);
                float srcZ = Float.intBitsToFloat(original[srcBase + 2]);

                if (MathHelper2.approxEquals(fittedX, srcX) && MathHelper2.approxEquals(fittedY, srcY) && MathHelper2.approxEquals(fittedZ, srcZ))
                {
                    vertexData[base + 4] = original[srcBase + 4];
                    vertexData[base + 4 + 1] = original[srcBase + 4 + 1];
                }
            }
        }
    }

    public Quad bakeQuad(Vector3f from, Vector3f to, FaceUv faceUv, TextureAtlasSprite sprite, Direction facing, UvMode rotation, TextureMaterial rotationInfo, boolean hasRotation, boolean shade)
    {
        float[] bounds = this.computeFaceBounds(from, to);
        int[] vertexData = this.fillVertexData(faceUv, sprite, facing, bounds, rotation, rotationInfo, hasRotation, shade);
        // The face is taken from the baked geometry, so after rotations it can differ from the
        // requested facing, and the UV and fitting steps use it.
        Direction face = getFaceDirection(vertexData);
        if (hasRotation)
        {
            UvSource uvs = faceUv.uvs;
            this.rotateUvs(vertexData, face, uvs, sprite);
        }

        // Only unrotated faces are snapped, since snapping a rotated face to its axis-aligned
        // bounding box would reshape it.
        if (rotationInfo == null)
        {
            this.fitUvsToBounds(vertexData, face);
        }

        return new Quad(vertexData, faceUv.tintIndex, face, sprite);
    }

    /**
     * Works like bakeQuad but accepts any UvTransform and logs the vertex data and face when bake
     * debugging is enabled.
     */
    public Quad bakeQuadWithTint(Vector3f from, Vector3f to, FaceUv faceUv, TextureAtlasSprite sprite, Direction facing, UvTransform rotation, TextureMaterial rotationInfo, boolean hasRotation, boolean shade)
    {
        float[] bounds = this.computeFaceBounds(from, to);
        int[] vertexData = this.fillVertexData(faceUv, sprite, facing, bounds, rotation, rotationInfo, hasRotation, shade);
        Direction face = getFaceDirection(vertexData);
        if (hasRotation)
        {
            UvSource uvs = faceUv.uvs;
            this.rotateUvs(vertexData, face, uvs, sprite);
        }

        if (rotationInfo == null)
        {
            this.fitUvsToBounds(vertexData, face);
        }

        if (GameSettings.bakeDebug.isEnabled())
        {
            GameSettings.logBake(GameSettings.bakeDebug, new Object[]{vertexData, face});
        }

        return new Quad(vertexData, faceUv.tintIndex, face, sprite);
    }

    private int[] fillVertexData(FaceUv faceUv, TextureAtlasSprite sprite, Direction facing, float[] faceBounds, UvTransform rotation, TextureMaterial rotationInfo, boolean hasRotation, boolean shade)
    {
        // The size fixes the per-vertex stride used everywhere else: 14 ints with the config
        // enabled, 7 without.
        int[] vertexData = new int[Config.isEnabled() ? 56 : 28];

        for (int i = 0; i < 4; ++i)
        {
            this.fillVertex(vertexData, i, facing, faceUv, faceBounds, sprite, rotation, rotationInfo, hasRotation, shade);
        }

        return vertexData;
    }

    private static class Scales
    {
        /**
         * Each factor is 1 / cos(angle) − 1, about 0.082 for 22.5 degrees and 0.414 for 45
         * degrees; adding one restores a face's width after rotation.
         */
        public static final float scale22 = 1.0f / (float)Math.cos(0.39269909262657166) - 1.0f;
        public static final float scale45 = 1.0f / (float)Math.cos(0.7853981633974483) - 1.0f;
    }
}
