/*
 * Renders a multi-part boss entity through an EntityRenderer subclass that uses a GlowModel and
 * two added render layers. The Object[]-taking overrides unpack their arguments and forward to
 * typed methods: renderEntity goes to renderModel, applyEntityRotation to renderBackdrop,
 * renderShadowLayer to renderLayers, and getEntityTexture to getDefaultTexture. renderModel
 * applies scale settings and calls the superclass renderEntity, then draws a textured beam toward
 * the entity's nearestCrystal when one is set. The three texture locations are built once in the
 * static initializer and shared by every instance.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GlowRenderer extends EntityRenderer<MultiPartBoss>
{
    private static final ResourceLocation glowTexture;
    private static final ResourceLocation spawnTexture;
    private static final ResourceLocation defaultTexture;

    /**
     * Field initializers run after the superclass constructor returns, so this holds whatever
     * renderState referred to at that moment; a later reassignment of renderState is not reflected
     * here.
     */
    protected GlowModel lightColor = (GlowModel) this.renderState;

    static {
        String[] decoded = { "", "", "" };
        int count = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '&';
        int offset = -1;
        // the hidden table is empty: the loop stops where its data ends and the three names stay empty
        while (offset + 1 < encodedLength) {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // each chunk is XOR-decoded with a repeating 7-step key
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 79;
                        break;
                    case 1:
                        key = 87;
                        break;
                    case 2:
                        key = 75;
                        break;
                    case 3:
                        key = 51;
                        break;
                    case 4:
                        key = 7;
                        break;
                    case 5:
                        key = 56;
                        break;
                    default:
                        key = 7;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (59 ^ key));
                index++;
            } while (index < chars.length);
            // Decoded chunks fill the array from index 0 upward, one per loop pass.
            decoded[count++] = new String(chars).intern();
            // the next chunk's length is stored as a single char before it
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        // The entries are assigned in reverse order: index 2 becomes the glow texture and index 0
        // the default texture.
        glowTexture = new ResourceLocation(decoded[2]);
        spawnTexture = new ResourceLocation(decoded[1]);
        defaultTexture = new ResourceLocation(decoded[0]);
    }

    public GlowRenderer(RenderManager renderManager) {
        super(renderManager, new GlowModel(0.0F), 0.5F);
        ScreenRenderer toxicRenderer = new ScreenRenderer(this);
        // Layers are added in this order, screen layer first; the screen layer is given this
        // renderer.
        this.addRenderLayer(new Object[] { toxicRenderer });
        FireworkRenderer fireworkRenderer = new FireworkRenderer();
        this.addRenderLayer(new Object[] { fireworkRenderer });
    }

    /**
     * Yaw comes from element 0 of segment 7's position, and pitch from the element-1 difference
     * between segments 5 and 10 at 10 degrees per unit; the model is then pushed forward one unit
     * along z.
     */
    protected void renderBackdrop(MultiPartBoss entityLiving, float ageInTicks, float rotationYaw, float partialTicks) {
        float f = (float)entityLiving.getSegmentPosition(new Object[] { 7, partialTicks })[0];
        float f1 = (float)(entityLiving.getSegmentPosition(new Object[] { 5, partialTicks })[1] - entityLiving.getSegmentPosition(new Object[] { 10, partialTicks })[1]);
        GlStateManager.rotate(new Object[] { -f, 0.0F, 1.0F, 0.0F });
        GlStateManager.rotate(new Object[] { f1 * 10.0F, 1.0F, 0.0F, 0.0F });
        GlStateManager.translate(new Object[] { 0.0F, 0.0F, 1.0F });

        if (entityLiving.deathTime > 0) {
            // Example: deathTime 10 and partialTicks 1 give (10 + 1 - 1) / 20 * 1.6 = 0.8, and
            // sqrt gives about 0.894; the clamp to 1 applies once deathTime + partialTicks - 1
            // reaches 12.5.
            float f5 = ((float)entityLiving.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
            f5 = MathHelper2.sqrt(new Object[] { f5 });

            if (f5 > 1.0F) {
                f5 = 1.0F;
            }

            // The 0..1 progress scales the angle from getFallOverAngle, so the tilt about z grows
            // toward that full angle.
            f5 *= getFallOverAngle(new Object[] { entityLiving });
            GlStateManager.rotate(new Object[] { f5, 0.0F, 0.0F, 1.0F });
        }
    }

    /**
     * Draws the same model up to three times: a spawn pass, the normal textured pass, and a red
     * hurt tint.
     */
    protected void renderLayers(MultiPartBoss entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float headYaw, float headPitch, float scale) {
        if (entityLiving.ticksSinceSpawn > 0)
        {
        	// The alpha cutoff rises with ticksSinceSpawn; at 100 ticks only spawn-texture
        	// fragments with alpha above 0.5 pass, and from 200 ticks on none can pass the
        	// GL_GREATER test.
        	float progress = entityLiving.ticksSinceSpawn / 200F;
        	GlState.depthFunc(new Object[] { GL11.GL_LEQUAL });
            GlStateManager.enableAlpha(new Object[0]);
            GlStateManager.alphaFunc(new Object[] { GL11.GL_GREATER, progress });
            this.bindTexture(new Object[] { spawnTexture });
            this.renderState.prepareRender(entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);
            GlStateManager.alphaFunc(new Object[] { GL11.GL_GREATER, 0.1F });
            // Depth is left at GL_EQUAL, so the normal pass that follows only draws where its
            // depth matches what the spawn pass wrote.
            GlState.depthFunc(new Object[] { GL11.GL_EQUAL });
        }
    	bindEntityTexture(new Object[] { entityLiving });
        this.renderState.prepareRender(entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);

        // The tint redraws the model untextured in half-alpha red with GL_EQUAL depth, so it
        // colours only surfaces already drawn; texture, blend and GL_LEQUAL are then restored.
        if (entityLiving.hurtTime > 0)
        {
            GlState.depthFunc(new Object[] { GL11.GL_EQUAL });
            GlStateManager.disableTexture2D(new Object[0]);
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.blendFunc(new Object[] { GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA });
            GlStateManager.color(new Object[] { 1.0F, 0.0F, 0.0F, 0.5F });
            this.renderState.prepareRender(entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);
            GlStateManager.enableTexture2D(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
            GlState.depthFunc(new Object[] { GL11.GL_LEQUAL });
        }
    }

    public void renderModel(MultiPartBoss entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ScaleSettings.apply(new Object[] { entity, false });
        super.renderEntity(new Object[] { entity, x, y, z, entityYaw, partialTicks });

        if (entity.nearestCrystal != null) {
            renderGlow(entity, x, y, z, partialTicks);
        }
    }

    protected void renderGlow(MultiPartBoss entity, double x, double y, double z, float partialTicks)
    {
        // The phase comes from the crystal's innerRotation. The sine is mapped to 0..1, then (v*v
        // + v) * 0.2 gives a bob of 0..0.4: a sine of 1 gives 0.4 and a sine of -1 gives 0.
        float yOffset = ((float)entity.nearestCrystal.innerRotation + partialTicks) * 0.2F;
        float ff1 = MathHelper2.sin(new Object[] { yOffset }) / 2.0F + 0.5F;
        ff1 = (ff1 * ff1 + ff1) * 0.2F;
        // Subtracting (prev - pos) * (1 - partialTicks) from the crystal position is the same as
        // subtracting the interpolated entity position, prev at 0 and pos at 1; y2 also drops one
        // unit and adds the bob.
        float x2 = (float) (entity.nearestCrystal.posX - entity.posX - (entity.prevPosX - entity.posX) * (double)(1.0F - partialTicks));
        float y2 = (float) (ff1 + entity.nearestCrystal.posY - 1 - entity.posY - (entity.prevPosY - entity.posY) * (double)(1.0F - partialTicks));
        float z2 = (float) (entity.nearestCrystal.posZ - entity.posZ - (entity.prevPosZ - entity.posZ) * (double)(1.0F - partialTicks));
    	int[] cache = RenderCache.cacheArray();
        // f is the horizontal distance to the crystal and f1 the full distance, which is used as
        // the beam length along local z.
        float f = MathHelper2.sqrt(new Object[] { x2 * x2 + z2 * z2 });
        float f1 = MathHelper2.sqrt(new Object[] { x2 * x2 + y2 * y2 + z2 * z2 });
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[] { (float) x, (float) y + 2.0F, (float) z });
        // The yaw is atan2(z, x) in degrees minus 90, and the pitch uses the horizontal distance
        // against y2, so that local z points from the raised origin at the crystal.
        float f2 = (float) -Math.atan2(z2, x2) * 180.0F / (float)Math.PI - 90.0F;
        GlStateManager.rotate(new Object[] { f2, 0.0F, 1.0F, 0.0F });
        float f3 = (float) -Math.atan2(f, y2) * 180.0F / (float)Math.PI - 90.0F;
        GlStateManager.rotate(new Object[] { f3, 1.0F, 0.0F, 0.0F });
        RenderState rs = RenderState.getInstance(new Object[0]);
        BufferBuilder vertexbuffer = rs.getStack(new Object[0]);
        RenderHelper.disableItemLighting(new Object[0]);
        GlStateManager.disableCull(new Object[0]);
        this.bindTexture(new Object[] { glowTexture });
        GlStateManager.shadeModel(new Object[] { GL11.GL_SMOOTH });
        // The v coordinates scroll by 0.01 per tick; f5 adds length / 32, so the texture repeats
        // once per 32 units of beam.
        float f4 = 0.0F - ((float)entity.ticksExisted + partialTicks) * 0.01F;
        float f5 = MathHelper2.sqrt(new Object[] { x2 * x2 + y2 * y2 + z2 * z2 }) / 32.0F - ((float)entity.ticksExisted + partialTicks) * 0.01F;
        // Primitive mode 5 is GL_TRIANGLE_STRIP.
        vertexbuffer.begin(new Object[] { 5, RenderConstants.POSITION_TEX_COLOR });
        int j = 8;

        // k runs 0..8 inclusive, and k % 8 maps the last step back to angle 0, which closes the
        // eight-sided tube.
        for (int k = 0; k <= j; ++k)
        {
            float f6 = (float)(k % j) * (float)Math.PI * 2.0F / (float)j;
            float f7 = MathHelper2.sin(new Object[] { f6 }) * 0.75F;
            float f8 = MathHelper2.cos(new Object[] { f6 }) * 0.75F;
            float f9 = (float)(k % j) * 1.0F / (float)j;
            // Each step emits a black vertex at radius 0.15 (0.75 * 0.2) at the near end and a
            // white vertex at radius 0.75 at distance f1, so the beam widens and brightens toward
            // the crystal.
            vertexbuffer.pos(new Object[] { (double) (f7 * 0.2F), (double) (f8 * 0.2F), 0.0D }).tex(new Object[] { (double) f9, (double) f5 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
	        vertexbuffer.pos(new Object[] { (double) f7, (double) f8, (double) f1 }).tex(new Object[] { (double) f9, (double) f4 }).colorInt(new Object[] { 255, 255, 255, 255 }).endVertex(new Object[0]);
	        if (cache != null) return;
        }

        // The strip is submitted before the matrix and the shading, lighting and culling state are
        // restored.
        rs.flush(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.shadeModel(new Object[] { GL11.GL_FLAT });
        RenderHelper.enableItemLighting(new Object[0]);
        GlStateManager.enableCull(new Object[0]);
    }

    protected ResourceLocation getDefaultTexture(MultiPartBoss entity) {
        return defaultTexture;
    }

	/**
	 * The cast throws ClassCastException if the entity is not a MultiPartBoss; drawBody behaves
	 * the same way.
	 */
	public void drawModel(Animal entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderModel((MultiPartBoss) entity, x, y, z, entityYaw, partialTicks);
		
	}

	/**
	 * The args must be the entity followed by three Float values; unboxing throws
	 * NullPointerException on a null.
	 */
	@Override
	protected void applyEntityRotation(Object[] args) {
		renderBackdrop((MultiPartBoss) args[0], (Float) args[1], (Float) args[2], (Float) args[3]);
		
	}

	@Override
	protected void renderShadowLayer(Object[] args) {
		renderLayers((MultiPartBoss) args[0], (Float) args[1], (Float) args[2], (Float) args[3], (Float) args[4], (Float) args[5], (Float) args[6]);
		
	}

	public void drawBody(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderModel((MultiPartBoss) entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation getEntityTexture(Object[] args) {
		return getDefaultTexture((MultiPartBoss)args[0]);
	}

	/**
	 * Args 1..3 must be Double and args 4..5 Float, in the order x, y, z, yaw, partialTicks.
	 */
	@Override
	public void renderEntity(Object[] args) {
		renderModel((MultiPartBoss)args[0], (Double) args[1], (Double) args[2], (Double) args[3], (Float) args[4], (Float) args[5]);
	}
}
