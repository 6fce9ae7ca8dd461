package unnamed;

import java.util.Random;

/**
 * Draws a burst of translucent beams around a multi-part boss that grows with the boss's time
 * since spawn. handle unpacks eight arguments and forwards them to renderFirework, which draws
 * only once ticksSinceSpawn is positive. It turns off lighting, textures and depth writes, draws
 * one triangle fan per beam using a fixed-seed Random, and then puts the render state back.
 * accepts always returns false.
 */
public class FireworkRenderer implements Handler3<MultiPartBoss> {

   /**
    * Fixed seed: each frame replays the same random sequence, so every beam keeps its angles and
    * sizes from one frame to the next.
    */
   private static final long SEED = 0x36381942c97d3604L ^ 0x36381942c97d37b4L;

   public void renderFirework(Object[] vargs) {
      MultiPartBoss entity = (MultiPartBoss)vargs[0];
      float x = ((Float)vargs[1]).floatValue();
      float y = ((Float)vargs[2]).floatValue();
      float partialTicks = ((Float)vargs[3]).floatValue();
      float yaw = ((Float)vargs[4]).floatValue();
      float pitch = ((Float)vargs[5]).floatValue();
      float alpha = ((Float)vargs[6]).floatValue();
      float scale = ((Float)vargs[7]).floatValue();
      String current = BaseModel.getSourceTag();

      if(entity.ticksSinceSpawn > 0) {
         RenderState state = RenderState.getInstance(new Object[0]);
         BufferBuilder buffer = state.getStack(new Object[0]);
         RenderHelper.disableItemLighting(new Object[0]);
         // Progress over 200 ticks. At 100 ticks with partialTicks 0, age is 0.5. At 200 ticks it
         // reaches 1.0, and it keeps rising after that.
         float age = ((float)entity.ticksSinceSpawn + partialTicks) / 200.0F;
         float coneMultiplier = 0.0F;
         // Only the last fifth drives the cone ramp: age 0.9 gives (0.9-0.8)/0.2 = 0.5, and age
         // 1.0 gives 1.0.
         if(age > 0.8F) {
            coneMultiplier = (age - 0.8F) / 0.2F;
         }

         // Created on each call with the same seed, so the sequence restarts every frame.
         Random random = new Random(SEED);
         GlStateManager.disableTexture2D(new Object[0]);
         GlStateManager.shadeModel(new Object[]{Integer.valueOf('\u1d01')});
         GlStateManager.enableBlend(new Object[0]);
         GlStateManager.blendFunc(new Object[]{Integer.valueOf(770), Integer.valueOf(1)});
         GlStateManager.disableAlpha(new Object[0]);
         GlStateManager.enableCull(new Object[0]);
         GlStateManager.depthMask(new Object[]{Boolean.valueOf(false)});
         // The matrix pushed here is popped after the beams, so the translate and all beam
         // rotations stay local to this render.
         GlStateManager.pushMatrix(new Object[0]);
         GlStateManager.translate(new Object[]{Float.valueOf(0.0F), Float.valueOf(-1.0F), Float.valueOf(-2.0F)});
         int m = 0;

         while(true) {
            // The beam count rises quadratically. Age 0.5 gives (0.5+0.25)/2*60 = 22.5, so beams 0
            // to 22 are drawn. Age 1.0 gives 60.
            if(m < (age + age * age) / 2.0F * 60.0F) {
               // Rotations are never reset between beams, so each beam's random turn adds onto the
               // previous ones. The sixth rotation also drifts by age*90 degrees around Z, which
               // makes the whole burst turn as it ages.
               GlStateManager.rotate(new Object[]{Float.valueOf(random.nextFloat() * 360.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
               GlStateManager.rotate(new Object[]{Float.valueOf(random.nextFloat() * 360.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
               GlStateManager.rotate(new Object[]{Float.valueOf(random.nextFloat() * 360.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
               GlStateManager.rotate(new Object[]{Float.valueOf(random.nextFloat() * 360.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
               GlStateManager.rotate(new Object[]{Float.valueOf(random.nextFloat() * 360.0F), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
               GlStateManager.rotate(new Object[]{Float.valueOf(random.nextFloat() * 360.0F + age * 90.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
               // Height spans 5 to 25 and width spans 1 to 3. The cone ramp lengthens each one, by
               // up to 10 and 2.
               float height = random.nextFloat() * 20.0F + 5.0F + coneMultiplier * 10.0F;
               float width = random.nextFloat() * 2.0F + 1.0F + coneMultiplier * 2.0F;
               BlendMode BlendMode = RenderConstants.POSITION_COLOR;
               buffer.begin(new Object[]{Integer.valueOf(6), BlendMode});
               // Centre vertex of the fan, at the origin. Its last colour component is
               // 255*(1-coneMultiplier), so it fades from 255 to 0 as the ramp completes.
               BufferBuilder positionBufferBuilder = buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(0.0D)});
               Object[] vertex1 = new Object[4];
               vertex1[3] = Integer.valueOf((int)(255.0F * (1.0F - coneMultiplier)));
               vertex1[2] = 255;
               vertex1[1] = 255;
               vertex1[0] = 255;
               positionBufferBuilder.colorInt(vertex1).endVertex(new Object[0]);
               // Three outer points lie at 120-degree steps on a circle of radius width at the
               // beam's height (cos 30° ≈ 0.866, sin 30° = 0.5). Each has 0 as its last colour
               // component, so the beam fades toward its tip.
               BufferBuilder colorBufferBuilder = buffer.pos(new Object[]{Double.valueOf(-0.866D * (double)width), Double.valueOf((double)height), Double.valueOf((double)(-0.5F * width))});
               Object[] color = new Object[4];
               color[3] = 0;
               color[2] = 255;
               color[1] = 0;
               color[0] = 255;
               colorBufferBuilder.colorInt(color).endVertex(new Object[0]);
               BufferBuilder normalBufferBuilder = buffer.pos(new Object[]{Double.valueOf(0.866D * (double)width), Double.valueOf((double)height), Double.valueOf((double)(-0.5F * width))});
               color = new Object[4];
               color[3] = 0;
               color[2] = 255;
               color[1] = 0;
               color[0] = 255;
               normalBufferBuilder.colorInt(color).endVertex(new Object[0]);
               BufferBuilder textureBufferBuilder = buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf((double)height), Double.valueOf((double)(1.0F * width))});
               color = new Object[4];
               color[3] = 0;
               color[2] = 255;
               color[1] = 0;
               color[0] = 255;
               textureBufferBuilder.colorInt(color).endVertex(new Object[0]);
               // Repeats the first outer point so the fan closes into three sides around the
               // centre.
               BufferBuilder posXBufferBuilder = buffer.pos(new Object[]{Double.valueOf(-0.866D * (double)width), Double.valueOf((double)height), Double.valueOf((double)(-0.5F * width))});
               color = new Object[4];
               color[3] = 0;
               color[2] = 255;
               color[1] = 0;
               color[0] = 255;
               posXBufferBuilder.colorInt(color).endVertex(new Object[0]);
               // Each beam is submitted on its own, before the next beam's rotations are applied.
               state.flush(new Object[0]);
               ++m;
               if(current != null) {
                  break;
               }

               if(current == null) {
                  continue;
               }
            }

            // Reverts the state set up before the loop once the beam count is reached.
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.depthMask(new Object[]{Boolean.valueOf(true)});
            GlStateManager.disableCull(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.shadeModel(new Object[]{Integer.valueOf('\u1d00')});
            GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
            GlStateManager.enableTexture2D(new Object[0]);
            GlStateManager.enableAlpha(new Object[0]);
            break;
         }

         // Lighting comes back after the GL state, reversing the disable that was done first.
         RenderHelper.enableItemLighting(new Object[0]);
      }
   }

   public boolean accepts(Object[] vargs) {
      return false;
   }

   /**
    * Expects the same eight-value layout as renderFirework. vargs[0] must be a MultiPartBoss, or
    * the cast throws ClassCastException.
    */
   public void handle(Object[] vargs) {
      Entity entity = (Entity)vargs[0];
      float x = ((Float)vargs[1]).floatValue();
      float y = ((Float)vargs[2]).floatValue();
      float z = ((Float)vargs[3]).floatValue();
      float yaw = ((Float)vargs[4]).floatValue();
      float pitch = ((Float)vargs[5]).floatValue();
      float alpha = ((Float)vargs[6]).floatValue();
      float scale = ((Float)vargs[7]).floatValue();
      this.renderFirework(new Object[]{(MultiPartBoss)entity, Float.valueOf(x), Float.valueOf(y), Float.valueOf(z), Float.valueOf(yaw), Float.valueOf(pitch), Float.valueOf(alpha), Float.valueOf(scale)});
   }
}
