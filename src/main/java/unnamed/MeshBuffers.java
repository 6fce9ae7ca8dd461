/*
 * Holds position, color and texture coordinate arrays, keeping the given array references rather
 * than copies.
 */
package unnamed;

public class MeshBuffers implements Geometry {
   private final float[] positions;
   private final float[] colors;
   private final float[] texCoords;

   public MeshBuffers(float[] positions, float[] colors, float[] texCoords) {
      this.positions = positions;
      this.colors = colors;
      this.texCoords = texCoords;
   }
}
