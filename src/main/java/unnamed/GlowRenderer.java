package unnamed;

import org.lwjgl.opengl.GL11;

public class GlowRenderer extends EntityRenderer<MultiPartBoss>
{
    private static final ResourceLocation glowTexture;
    private static final ResourceLocation spawnTexture;
    private static final ResourceLocation defaultTexture;

    protected GlowModel lightColor = (GlowModel) this.model;

    static {
        String[] decoded = new String[3];
        int count = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '&';
        int offset = -1;
        while (true) {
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
            decoded[count++] = new String(chars).intern();
            // the next chunk's length is stored as a single char before it
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        glowTexture = new ResourceLocation(decoded[2]);
        spawnTexture = new ResourceLocation(decoded[1]);
        defaultTexture = new ResourceLocation(decoded[0]);
    }

    public GlowRenderer(RenderManager renderManager) {
        super(renderManager, new GlowModel(0.0F), 0.5F);
        BlockOverlayRenderer toxicRenderer = new BlockOverlayRenderer(this);
        this.addLayer(toxicRenderer);
        FireworkRenderer fireworkRenderer = new FireworkRenderer();
        this.addLayer(fireworkRenderer);
    }

    protected void renderBackdrop(MultiPartBoss entityLiving, float ageInTicks, float rotationYaw, float partialTicks) {
        float f = (float)entityLiving.getPartPosition(7, partialTicks)[0];
        float f1 = (float)(entityLiving.getPartPosition(5, partialTicks)[1] - entityLiving.getPartPosition(10, partialTicks)[1]);
        GlStateManager.rotate(-f, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(f1 * 10.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.translate(0.0F, 0.0F, 1.0F);

        if (entityLiving.deathTime > 0) {
            float f5 = ((float)entityLiving.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
            f5 = MathHelper2.sqrt(f5);

            if (f5 > 1.0F) {
                f5 = 1.0F;
            }

            f5 *= getDeathAlpha(entityLiving);
            GlStateManager.rotate(f5, 0.0F, 0.0F, 1.0F);
        }
    }

    protected void renderLayers(MultiPartBoss entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float headYaw, float headPitch, float scale) {
        if (entityLiving.ticksSinceSpawn > 0)
        {
        	float progress = entityLiving.ticksSinceSpawn / 200F;
        	GlStateManager.depthFunc(GL11.GL_LEQUAL);
            GlStateManager.enableAlpha();
            GlStateManager.alphaFunc(GL11.GL_GREATER, progress);
            this.bindTexture(spawnTexture);
            this.model.prepareRender(entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);
            GlStateManager.alphaFunc(GL11.GL_GREATER, 0.1F);
            GlStateManager.depthFunc(GL11.GL_EQUAL);
        }
    	prepareScale(entityLiving);
        this.model.prepareRender(entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);

        if (entityLiving.hurtTime > 0)
        {
            GlStateManager.depthFunc(GL11.GL_EQUAL);
            GlStateManager.disableTexture2D();
            GlStateManager.enableBlend();
            GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GlStateManager.color(1.0F, 0.0F, 0.0F, 0.5F);
            this.model.prepareRender(entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);
            GlStateManager.enableTexture2D();
            GlStateManager.disableBlend();
            GlStateManager.depthFunc(GL11.GL_LEQUAL);
        }
    }

    public void renderModel(MultiPartBoss entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ScaleSettings.apply(entity, false);
        super.drawModel(entity, x, y, z, entityYaw, partialTicks);

        if (entity.nearestCrystal != null) {
            renderGlow(entity, x, y, z, partialTicks);
        }
    }

    protected void renderGlow(MultiPartBoss entity, double x, double y, double z, float partialTicks)
    {
        float yOffset = ((float)entity.nearestCrystal.ticks + partialTicks) * 0.2F;
        float ff1 = MathHelper2.sin(yOffset) / 2.0F + 0.5F;
        ff1 = (ff1 * ff1 + ff1) * 0.2F;
        float x2 = (float) (entity.nearestCrystal.posX - entity.posX - (entity.prevPosX - entity.posX) * (double)(1.0F - partialTicks));
        float y2 = (float) (ff1 + entity.nearestCrystal.posY - 1 - entity.posY - (entity.prevPosY - entity.posY) * (double)(1.0F - partialTicks));
        float z2 = (float) (entity.nearestCrystal.posZ - entity.posZ - (entity.prevPosZ - entity.posZ) * (double)(1.0F - partialTicks));
    	int[] cache = RenderCache.getCache();
        float f = MathHelper2.sqrt(x2 * x2 + z2 * z2);
        float f1 = MathHelper2.sqrt(x2 * x2 + y2 * y2 + z2 * z2);
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y + 2.0F, (float) z);
        float f2 = (float) -Math.atan2(z2, x2) * 180.0F / (float)Math.PI - 90.0F;
        GlStateManager.rotate(f2, 0.0F, 1.0F, 0.0F);
        float f3 = (float) -Math.atan2(f, y2) * 180.0F / (float)Math.PI - 90.0F;
        GlStateManager.rotate(f3, 1.0F, 0.0F, 0.0F);
        RenderState rs = RenderState.getInstance();
        BufferBuilder vertexbuffer = rs.getStack();
        ScreenState.enable();
        GlStateManager.disableCull();
        this.bindTexture(glowTexture);
        GlStateManager.shadeModel(GL11.GL_SMOOTH);
        float f4 = 0.0F - ((float)entity.age + partialTicks) * 0.01F;
        float f5 = MathHelper2.sqrt(x2 * x2 + y2 * y2 + z2 * z2) / 32.0F - ((float)entity.age + partialTicks) * 0.01F;
        vertexbuffer.begin(5, RenderConstants.POSITION_TEX_COLOR);
        int j = 8;

        for (int k = 0; k <= j; ++k)
        {
            float f6 = (float)(k % j) * (float)Math.PI * 2.0F / (float)j;
            float f7 = MathHelper2.sin(f6) * 0.75F;
            float f8 = MathHelper2.cos(f6) * 0.75F;
            float f9 = (float)(k % j) * 1.0F / (float)j;
            vertexbuffer.pos(f7 * 0.2F, f8 * 0.2F, 0.0D).tex(f9, f5).color(0, 0, 0, 255).endVertex();
	        vertexbuffer.pos(f7, f8, f1).tex(f9, f4).color(255, 255, 255, 255).endVertex();
	        if (cache != null) return;
        }

        rs.flush();
        GlStateManager.popMatrix();
        GlStateManager.shadeModel(GL11.GL_FLAT);
        ScreenState.disable();
        GlStateManager.enableCull();
    }

    protected ResourceLocation getDefaultTexture(MultiPartBoss entity) {
        return defaultTexture;
    }

    @Override
	public void drawModel(Animal entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderModel((MultiPartBoss) entity, x, y, z, entityYaw, partialTicks);
		
	}

	@Override
	protected void drawBackdrop(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
		renderBackdrop((MultiPartBoss) entity, ageInTicks, rotationYaw, partialTicks);
		
	}

	@Override
	protected void drawLayers(LivingEntity entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float headYaw, float headPitch, float scale) {
		renderLayers((MultiPartBoss) entityLiving, limbSwing, limbSwingAmount, partialTicks, headYaw, headPitch, scale);
		
	}

	@Override
	public void drawBody(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderModel((MultiPartBoss) entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation getTexture(Entity entity) {
		return getDefaultTexture((MultiPartBoss)entity);
	}

	@Override
	public void drawEntity(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderModel((MultiPartBoss)entity, x, y, z, entityYaw, partialTicks);
	}
}
