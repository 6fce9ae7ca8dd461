package unnamed;

public class EntityRenderer2 extends RenderCache<FishingBobber> {
   private static final ResourceLocation LAYER = new ResourceLocation("");

   public EntityRenderer2(RenderManager manager) {
      super(manager);
   }

   protected ResourceLocation getLayerType(FishingBobber bobber) {
      return LAYER;
   }

   @Override
   protected ResourceLocation getRenderType(Entity2 entity) {
      return this.getLayerType((FishingBobber) entity);
   }

   public void renderModel(FishingBobber bobber, double x, double y, double z, float yaw, float partialTicks) {
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x, (float)y, (float)z);
      GlStateManager.enableRescaleNormal();
      GlStateManager.scale(0.5F, 0.5F, 0.5F);
      setupEntity(bobber);
      RenderState renderState = RenderState.getInstance();
      BufferBuilder buffer = renderState.getStack();
      int[] shape = createIntArray();
      byte type = 1;
      float f = 0.0625F;
      float f1 = 0.125F;
      float f2 = 0.125F;
      float f3 = 0.1875F;
      float f4 = 1.0F;
      float f5 = 0.5F;
      float f6 = 0.5F;
      GlStateManager.rotate(180.0F - EnumOption.cameraYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(-EnumOption.cameraPitch, 1.0F, 0.0F, 0.0F);
      BlendMode format = RenderConstants.FORMAT_QUADS;
      buffer.begin(7, format);
      buffer.pos(-0.5, -0.5, 0.0).texture((double)f, (double)f3).color(0.0f, 1.0f, 0.0f).endVertex();
      buffer.pos(0.5, -0.5, 0.0).texture((double)f1, (double)f3).color(0.0f, 1.0f, 0.0f).endVertex();
      buffer.pos(0.5, 0.5, 0.0).texture((double)f1, (double)f2).color(0.0f, 1.0f, 0.0f).endVertex();
      buffer.pos(-0.5, 0.5, 0.0).texture((double)f, (double)f2).color(0.0f, 1.0f, 0.0f).endVertex();
      renderState.flush();
      GlStateManager.disableRescaleNormal();
      GlStateManager.popMatrix();
      if (bobber.owner != null) {
         float swingProgress = bobber.owner.getSwingProgress(partialTicks);
         float f10 = MathHelper2.sin(swingProgress) * (float)Math.PI;
         float f9 = MathHelper2.cos(f10);
         Vec32 vec = new Vec32(-0.36, 0.03, 0.35);
         vec = vec.rotatePitch(-(bobber.owner.prevRotationPitch + (bobber.owner.rotationPitch - bobber.owner.prevRotationPitch) * partialTicks) * (float)Math.PI / 180.0f).rotateYaw(-(bobber.owner.prevRotationYaw + (bobber.owner.rotationYaw - bobber.owner.prevRotationYaw) * partialTicks) * (float)Math.PI / 180.0f).rotateYaw(f9 * 0.5f).rotatePitch(-f9 * 0.7f);
         double x1 = bobber.owner.prevPosX + (bobber.owner.posX - bobber.owner.prevPosX) * (double)partialTicks + vec.x;
         double y1 = bobber.owner.prevPosY + (bobber.owner.posY - bobber.owner.prevPosY) * (double)partialTicks + vec.y;
         double z1 = bobber.owner.prevPosZ + (bobber.owner.posZ - bobber.owner.prevPosZ) * (double)partialTicks + vec.z;
         double d3 = (double)bobber.owner.getEyeHeight();
         if ((EnumOption.currentOption == null || EnumOption.currentOption.value <= 0) && bobber.owner == GameContext.getContext().player) {

         } else {
            float f11 = (bobber.owner.prevRenderYawOffset + (bobber.owner.renderYawOffset - bobber.owner.prevRenderYawOffset) * partialTicks) * (float)Math.PI / 180.0F;
            double d4 = MathHelper2.cos(f11);
            double d6 = MathHelper2.sinRad(f11);
            x1 = bobber.owner.prevPosX + (bobber.owner.posX - bobber.owner.prevPosX) * (double)partialTicks - d6 * 0.35D - d4 * 0.8D;
            y1 = bobber.owner.prevPosY + d3 + (bobber.owner.posY - bobber.owner.prevPosY) * (double)partialTicks - 0.45D;
            z1 = bobber.owner.prevPosZ + (bobber.owner.posZ - bobber.owner.prevPosZ) * (double)partialTicks - d4 * 0.35D + d6 * 0.8D;
            d3 = bobber.owner.isSneaking() ? -0.1875D : 0.0D;
         }

         double d14 = bobber.prevPosX + (bobber.posX - bobber.prevPosX) * (double)partialTicks;
         double d5 = bobber.prevPosY + (bobber.posY - bobber.prevPosY) * (double)partialTicks + 0.25D;
         double d7 = bobber.prevPosZ + (bobber.posZ - bobber.prevPosZ) * (double)partialTicks;
         double d8 = (double)((float)(x1 - d14));
         double d16 = (double)((float)(y1 - d5)) + d3;
         double d10 = (double)((float)(z1 - d7));
         GlStateManager.disableBlend();
         GlStateManager.disableCullFace();
         BlendMode lineFormat = RenderConstants.FORMAT_LINES;
         buffer.begin(3, lineFormat);

         boolean finished = true;
         for (int k = 0; k <= 16; ++k) {
            float f7 = (float)k / 16.0F;
            buffer.pos(x + d8 * (double)f7, y + d16 * (double)(f7 * f7 + f7) * 0.5D + 0.25D, z + d10 * (double)f7).colorRgba(0, 0, 0, 255).endVertex();
            if (shape != null) {
               finished = false;
               break;
            }
         }

         if (finished) {
            renderState.flush();
            GlStateManager.enableCullFace();
            GlStateManager.enableTexture2D();
         }
         super.render(bobber, x, y, z, yaw, partialTicks);
      }
   }

   @Override
   public void render(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderModel((FishingBobber) entity, x, y, z, yaw, partialTicks);
   }
}
