/*
 * Draws an untextured, additively blended column of branching quad tubes for a PlayerEntity, with
 * the path fixed by entity.seed so the same seed gives the same shape each frame. A first pass
 * builds eight cumulative horizontal offsets. Then four width layers each replay the same seeded
 * walk to draw a trunk over segments 7..0 and two branches over segments 6..4 and 5..3. Each
 * segment spans 16 units of height.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class TerrainRenderer extends RenderCache<PlayerEntity>
{

	public TerrainRenderer(RenderManager renderManager) {
		super(renderManager);
	}

    public void renderTerrain(PlayerEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
    	int[] cache = RenderCache.cacheArray();
        RenderState rs = RenderState.getInstance(new Object[0]);
        BufferBuilder buffer = rs.getStack(new Object[0]);
        
		GlStateManager.disableTexture2D(new Object[0]);
		GlStateManager.disableAlpha(new Object[0]);
        GlStateManager.enableBlend(new Object[0]);
        GlStateManager.blendFunc(new Object[] { GL11.GL_SRC_ALPHA, GL11.GL_ONE });
        double d3 = 0.0D;
        double d4 = 0.0D;
        // Seeding from entity.seed makes the offsets repeat identically on every call.
        Random random = new Random(entity.seed);
        double[] oX = new double[8];
        double[] oZ = new double[8];

        // Each offset is stored before its step of -5..5 is added, so oX[7] is 0 and d3 and d4 end
        // as the sum of all eight steps.
        for (int l = 7; l >= 0; --l)
        {
            oX[l] = d3;
            oZ[l] = d4;
            d3 += random.nextInt(11) - 5;
            d4 += random.nextInt(11) - 5;
            if (cache != null) {
                GlStateManager.disableBlend(new Object[0]);
                GlStateManager.enableAlpha(new Object[0]);
                GlStateManager.enableTexture2D(new Object[0]);
                return;
            }
        }

        for (int i1 = 0; i1 < 4; ++i1)
        {
            // A fresh Random with the same seed on every width pass makes all four layers follow
            // the same jittered path.
            Random seeded = new Random(entity.seed);
            if (cache != null) return;
            for (int j1 = 0; j1 < 3; ++j1)
            {
                int seg2 = 7;
                int seg3 = 0;

                // For j1 = 0, 1 and 2 the segment ranges are 7..0, 6..4 and 5..3.
                if (j1 > 0)
                {
                    seg2 = 7 - j1;
                }

                if (j1 > 0)
                {
                    seg3 = seg2 - 2;
                }

                double offsetX = oX[seg2] - d3;
                double offsetZ = oZ[seg2] - d4;

                for (int k2 = seg2; k2 >= seg3; --k2)
                {
                    // The vertices at the upper end of a segment use the offset from before this
                    // step, so each segment meets the one drawn before it.
                    double off1 = offsetX;
                    double off2 = offsetZ;

                    if (j1 == 0)
                    {
                        offsetX += seeded.nextInt(11) - 5;
                        offsetZ += seeded.nextInt(11) - 5;
                        if (cache != null) {
                        	offsetX += seeded.nextInt(31) - 15;
                        	offsetZ += seeded.nextInt(31) - 15;
                        }
                    }
                    else
                    {
                    	// Branches take larger steps of -15..15, so they spread wider than the
                    	// trunk.
                    	offsetX += seeded.nextInt(31) - 15;
                    	offsetZ += seeded.nextInt(31) - 15;
                    }
                    buffer.begin(new Object[] { 5, RenderConstants.POSITION_COLOR });
                    
                    // With GL_ONE blending, this pale blue-grey at alpha 0.3 brightens whatever
                    // lies behind it, and overlapping layers add up.
                    float f2 = 0.5F;
                    float f1 = 0.45F;
                    float f = 0.45F;
                    float f3 = 0.5F;
                    // The half-widths are 0.1, 0.3, 0.5 and 0.7 per layer; on the trunk they taper
                    // with k2, e.g. k2 = 7 and i1 = 0 give 0.17 above and 0.16 below.
                    double d15 = 0.1D + i1 * 0.2D;

                    if (j1 == 0)
                    {
                        d15 *= k2 * 0.1D + 1.0D;
                    }

                    double d16 = 0.1D + i1 * 0.2D;

                    if (j1 == 0)
                    {
                        d16 *= (k2 - 1) * 0.1D + 1.0D;
                    }

                    // l2 steps through the corners (-,-), (+,-), (+,+), (-,+) and back to (-,-),
                    // so the 10-vertex strip closes around the four sides.
                    for (int l2 = 0; l2 < 5; ++l2)
                    {
                        double d17 = x + 0.5D - d15;
                        double d18 = z + 0.5D - d15;
                        if (cache != null) break;
                        if (l2 == 1 || l2 == 2)
                        {
                            d17 += d15 * 2.0D;
                        }

                        if (l2 == 2 || l2 == 3)
                        {
                            d18 += d15 * 2.0D;
                        }

                        double d19 = x + 0.5D - d16;
                        double d20 = z + 0.5D - d16;

                        if (l2 == 1 || l2 == 2)
                        {
                            d19 += d16 * 2.0D;
                        }

                        if (l2 == 2 || l2 == 3)
                        {
                            d20 += d16 * 2.0D;
                        }

                        buffer.pos(new Object[] { d19 + offsetX, y + k2 * 16, d20 + offsetZ }).colorFloat(new Object[] { f, f1, f2, 0.3F }).endVertex(new Object[0]);
                        buffer.pos(new Object[] { d17 + off1, y + (k2 + 1) * 16, d18 + off2 }).colorFloat(new Object[] { f, f1, f2, 0.3F }).endVertex(new Object[0]);
                    }

                    rs.flush(new Object[0]);
                    if (cache != null) break;
                }
            }
        }

        // The texture, alpha and blend state changed at the start is restored.
        GlStateManager.disableBlend(new Object[0]);
        GlStateManager.enableAlpha(new Object[0]);
        GlStateManager.enableTexture2D(new Object[0]);
    }

	protected ResourceLocation getTerrainTexture(PlayerEntity entity)
	{
		// No texture is used because texturing is disabled while drawing.
		return null;
	}
	
	@Override
	protected ResourceLocation getEntityTexture(Object[] args) {
		return getTerrainTexture((PlayerEntity)args[0]);
	}

	@Override
	public void render(Object[] args) {
		this.renderTerrain((PlayerEntity)args[0], (Double) args[1], (Double) args[2], (Double) args[3], (Float) args[4], (Float) args[5]);
	}
}
