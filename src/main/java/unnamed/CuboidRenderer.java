/*
 * Draws a rectangle of a texture atlas as a thin solid box made of quads. The constructor turns a
 * texel rectangle into normalised UV bounds. render moves the GL matrix to the part's offset, may
 * swap the UV bounds to mirror the image, draws through renderBox and moves back. renderBox emits
 * a front and a back face, then one strip per texel column for the two side faces and one per
 * texel row for the top and bottom. The faces are separate batches, and each is flushed before the
 * next normal is set.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CuboidRenderer {

   /**
    * Gives the texture dimensions for the UV conversion and, at render time, the highlighted and
    * locked switches that mirror the image.
    */
   private ModelPart atlas = null;
   private int originX = 0;
   private int originY = 0;
   /**
    * Offsets in model units. render multiplies them by its scale, translates there and then undoes
    * the same amount.
    */
   private float scaleX = 0.0F;
   private float scaleY = 0.0F;
   private float scaleZ = 0.0F;
   /**
    * Size of the atlas rectangle in texels; renderBox cuts the side faces into this many columns
    * and rows.
    */
   private int widthPx = 0;
   private int heightPx = 0;
   private int thickness = 0;
   private float lightLevel = 0.0F;
   /**
    * Normalised corners of the rectangle, fixed at construction.
    */
   private float u0 = 0.0F;
   private float v0 = 0.0F;
   private float u1 = 0.0F;
   private float v1 = 0.0F;


   public CuboidRenderer(ModelPart atlas, int originX, int originY, float scaleX, float scaleY, float scaleZ, int widthPx, int heightPx, int thickness, float lightLevel) {
      this.atlas = atlas;
      this.originX = originX;
      this.originY = originY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.scaleZ = scaleZ;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
      this.thickness = thickness;
      this.lightLevel = lightLevel;
      // Pixel position divided by atlas size gives UV. For example, originX 16 and widthPx 16 on a
      // 64-wide atlas give u0 0.25 and u1 0.5. The cast keeps the division in floating point.
      this.u0 = (float)originX / atlas.textureWidth;
      this.v0 = (float)originY / atlas.textureHeight;
      this.u1 = (float)(originX + widthPx) / atlas.textureWidth;
      this.v1 = (float)(originY + heightPx) / atlas.textureHeight;
   }

   public void render(Object[] args) {
      // args[0] supplies the vertex buffer; args[1] scales both the offset and the depth.
      RenderState renderState = (RenderState) args[0];
      float scale = (float) args[1];
      float sx = this.scaleX * scale;
      float sy = this.scaleY * scale;
      float sz = this.scaleZ * scale;
      // The negative translate at the end reverses this one, so the caller's matrix is restored
      // apart from float rounding.
      GlStateManager.translate(new Object[]{Float.valueOf(sx), Float.valueOf(sy), Float.valueOf(sz)});
      float uStart = this.u0;
      float uEnd = this.u1;
      float vStart = this.v0;
      float vEnd = this.v1;
      // Swapping start and end u mirrors the image horizontally. renderBox sizes the box from the
      // absolute span, so only the texture flips, not the box.
      if(this.atlas.highlighted) {
         uStart = this.u1;
         uEnd = this.u0;
      }

      // The same swap on v mirrors the image vertically.
      if(this.atlas.locked) {
         vStart = this.v1;
         vEnd = this.v0;
      }

      int width = this.widthPx;
      int height = this.heightPx;
      // Depth is the only box dimension that takes the scale; face width and height come from the
      // texture span alone.
      float thicknessScaled = scale * (float)this.thickness;
      float textureWidth = (float)this.atlas.textureWidth;
      float textureHeight = (float)this.atlas.textureHeight;
      renderBox(new Object[]{renderState, Float.valueOf(uStart), Float.valueOf(vStart), Float.valueOf(uEnd), Float.valueOf(vEnd), Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(thicknessScaled), Float.valueOf(textureWidth), Float.valueOf(textureHeight)});
      float backX = -this.scaleX * scale;
      float backY = -this.scaleY * scale;
      float backZ = -this.scaleZ * scale;
      GlStateManager.translate(new Object[]{Float.valueOf(backX), Float.valueOf(backY), Float.valueOf(backZ)});
   }

   public static void renderBox(Object[] args) {
      RenderState renderState = (RenderState)args[0];
      float uStart = ((Float)args[1]).floatValue();
      float vStart = ((Float)args[2]).floatValue();
      float uEnd = ((Float)args[3]).floatValue();
      float vEnd = ((Float)args[4]).floatValue();
      int width = ((Integer)args[5]).intValue();
      int height = ((Integer)args[6]).intValue();
      float thickness = ((Float)args[7]).floatValue();
      float textureWidth = ((Float)args[8]).floatValue();
      float textureHeight = ((Float)args[9]).floatValue();
      int[] guard = ArrayHelper.getArray();
      // The floor keeps the front and back faces from lying on one plane when thickness is zero or
      // negative.
      if(thickness < 0.000625F) {
         thickness = 0.000625F;
      }

      float uDelta = uEnd - uStart;
      float vDelta = vEnd - vStart;
      // The size is the UV span times a sixteenth of the atlas size, that is, the texel count over
      // 16. For example, a span of 0.25 on a 64-wide atlas gives 0.25 * 4 = 1.0. abs keeps the
      // size positive after render swaps the bounds.
      double sizeX = MathHelper2.abs(new Object[]{Float.valueOf(uDelta)}) * (textureWidth / 16.0F);
      double sizeY = MathHelper2.abs(new Object[]{Float.valueOf(vDelta)}) * (textureHeight / 16.0F);
      BufferBuilder buffer = renderState.getStack(new Object[0]);
      // Mode 7 is GL_QUADS, so every four endVertex calls make one quad, and the normal set here
      // lights the whole batch.
      GL11.glNormal3f(0.0F, 0.0F, -1.0F);
      buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX});
      // Front face on z = 0. It is wound opposite to the back face, so each is counterclockwise
      // when seen from the side its normal points to.
      buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
      // Ends the front batch before the normal changes for the back face.
      renderState.flush(new Object[0]);
      GL11.glNormal3f(0.0F, 0.0F, 1.0F);
      buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX});
      // Back face on z = thickness, with the same texture mapping.
      buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(0.0D), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
      renderState.flush(new Object[0]);
      // Half a texel in UV, added to each strip so it samples the middle of its texel rather than
      // an edge. For example, a span of 0.25 over 16 columns gives 0.0078125. With width or height
      // zero the step is not finite, but the matching loops then emit no strips.
      float uHalfStep = 0.5F * uDelta / (float)width;
      float vHalfStep = 0.5F * vDelta / (float)height;
      GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
      buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX});
      int column = 0;

      // a missing guard array stops after one strip and skips the face's draw
      while(true) {
         if(column < width) {
            // Column c sits at x = c/width * sizeX, on its left edge. All four vertices share one
            // u, so the strip shows a single texel column stretched through the depth.
            float fraction = (float)column / (float)width;
            float u = uStart + uDelta * fraction + uHalfStep;
            buffer.pos(new Object[]{Double.valueOf(fraction * sizeX), Double.valueOf(sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(fraction * sizeX), Double.valueOf(sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(fraction * sizeX), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(fraction * sizeX), Double.valueOf(0.0D), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
            ++column;
            if(guard == null) {
               break;
            }

            if(guard != null) {
               continue;
            }

            Entity2.setFlag(!Entity2.getFlag());
         }

         // Runs once every column is emitted: it closes the -X batch, then sets the +X normal and
         // opens that batch.
         renderState.flush(new Object[0]);
         GL11.glNormal3f(1.0F, 0.0F, 0.0F);
         buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX});
         break;
      }

      int nextColumn = 0;

      while(true) {
         if(nextColumn < width) {
            float fraction = (float)nextColumn / (float)width;
            float u = uStart + uDelta * fraction + uHalfStep;
            // +X strips sit on each column's right edge. For width 4 they fall at 0.25, 0.5, 0.75
            // and 1.0 of sizeX, where the -X strips fell at 0 to 0.75.
            float nextFraction = fraction + 1.0F / (float)width;
            buffer.pos(new Object[]{Double.valueOf(nextFraction * sizeX), Double.valueOf(0.0D), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(nextFraction * sizeX), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vStart)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(nextFraction * sizeX), Double.valueOf(sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(nextFraction * sizeX), Double.valueOf(sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)u), Double.valueOf((double)vEnd)}).endVertex(new Object[0]);
            ++nextColumn;
            if(guard == null) {
               break;
            }

            if(guard != null) {
               continue;
            }
         }

         // Closes the +X batch and opens the +Y one.
         renderState.flush(new Object[0]);
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX});
         break;
      }

      int row = 0;

      while(true) {
         if(row < height) {
            float fraction = (float)row / (float)height;
            float v = vStart + vDelta * fraction + vHalfStep;
            // Top-facing strips sit on each row's upper edge; each uses one v and spans the full u
            // range.
            float nextFraction = fraction + 1.0F / (float)height;
            buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(nextFraction * sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(nextFraction * sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(nextFraction * sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(nextFraction * sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)v)}).endVertex(new Object[0]);
            ++row;
            if(guard == null) {
               break;
            }

            if(guard != null) {
               continue;
            }
         }

         // Closes the +Y batch and opens the -Y one.
         renderState.flush(new Object[0]);
         GL11.glNormal3f(0.0F, -1.0F, 0.0F);
         buffer.begin(new Object[]{Integer.valueOf(7), RenderConstants.POSITION_TEX});
         break;
      }

      int nextRow = 0;

      while(nextRow < height) {
         // Bottom-facing strips sit on each row's lower edge, from y = 0 up to (height-1)/height
         // of sizeY.
         float fraction = (float)nextRow / (float)height;
         float v = vStart + vDelta * fraction + vHalfStep;
         buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(fraction * sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)v)}).endVertex(new Object[0]);
         buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(fraction * sizeY), Double.valueOf((double)thickness)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)v)}).endVertex(new Object[0]);
         buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(fraction * sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uStart), Double.valueOf((double)v)}).endVertex(new Object[0]);
         buffer.pos(new Object[]{Double.valueOf(sizeX), Double.valueOf(fraction * sizeY), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double)uEnd), Double.valueOf((double)v)}).endVertex(new Object[0]);
         ++nextRow;
         // With no guard array this returns after one strip, skipping the final flush.
         if(guard == null) {
            return;
         }

         if(guard == null) {
            break;
         }
      }

      // Draws the -Y batch.
      renderState.flush(new Object[0]);
   }
}
