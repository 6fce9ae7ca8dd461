/*
 * Draws a fishing bobber as a small textured quad that always faces the camera. If the bobber has
 * an owner, it also draws a 17-vertex line strip that sags between the bobber and the owner's
 * hand, then hands the same arguments to the superclass render. The Object[] entry points render
 * and getEntityTexture unpack their arguments by position and delegate to renderModel and
 * getLayerType. Both the quad and the line are written into the one BufferBuilder owned by the
 * RenderState singleton. The quad is flushed before the line strip begins in that same buffer.
 */
package unnamed;

public class EntityRenderer2 extends RenderCache<FishingBobber> {
   /**
    * Every bobber gets the same texture, because getLayerType ignores its argument and returns
    * this one instance.
    */
   private static final ResourceLocation LAYER = new ResourceLocation("");

   public EntityRenderer2(RenderManager manager) {
      super(manager);
   }

   protected ResourceLocation getLayerType(FishingBobber bobber) {
      return LAYER;
   }

   @Override
   protected ResourceLocation getEntityTexture(Object[] args) {
      // args[0] must be a FishingBobber, or the cast throws ClassCastException.
      return this.getLayerType((FishingBobber) args[0]);
   }

   public void renderModel(FishingBobber bobber, double x, double y, double z, float yaw, float partialTicks) {
      // The push/pop pair confines the translate, scale and camera rotations to the quad, so the
      // line below is placed only by the caller's x, y and z.
      GlStateManager.pushMatrix(new Object[0]);
      GlStateManager.translate(new Object[] { (float)x, (float)y, (float)z });
      GlStateManager.enableRescaleNormal(new Object[0]);
      // The quad's corners run from -0.5 to 0.5, so this scale makes it half a block wide.
      GlStateManager.scale(new Object[] { 0.5F, 0.5F, 0.5F });
      bindEntityTexture(new Object[] { bobber });
      RenderState renderState = RenderState.getInstance(new Object[0]);
      BufferBuilder buffer = renderState.getStack(new Object[0]);
      int[] shape = RenderCache.cacheArray();
      byte type = 1;
      // These pick the texture region for the quad: u runs from 1/16 to 1/8 and v from 1/8 to
      // 3/16.
      float f = 0.0625F;
      float f1 = 0.125F;
      float f2 = 0.125F;
      float f3 = 0.1875F;
      float f4 = 1.0F;
      float f5 = 0.5F;
      float f6 = 0.5F;
      // Undoing the camera's yaw and then its pitch turns the quad toward the viewer, so it always
      // faces the camera.
      GlStateManager.rotate(new Object[] { 180.0F - EnumOption.cameraYaw, 0.0F, 1.0F, 0.0F });
      GlStateManager.rotate(new Object[] { -EnumOption.cameraPitch, 1.0F, 0.0F, 0.0F });
      BlendMode format = RenderConstants.POSITION_TEX_COLOR;
      // Mode 7 is the OpenGL quads primitive, which takes four vertices per quad, each with
      // position, texture and colour.
      buffer.begin(new Object[] { 7, format });
      // The corners go counter-clockwise from bottom-left, each with the RGBA colour 0,1,0,1.
      buffer.pos(new Object[] { -0.5, -0.5, 0.0 }).tex(new Object[] { (double)f, (double)f3 }).colorFloat(new Object[] { 0.0f, 1.0f, 0.0f, 1.0f }).endVertex(new Object[0]);
      buffer.pos(new Object[] { 0.5, -0.5, 0.0 }).tex(new Object[] { (double)f1, (double)f3 }).colorFloat(new Object[] { 0.0f, 1.0f, 0.0f, 1.0f }).endVertex(new Object[0]);
      buffer.pos(new Object[] { 0.5, 0.5, 0.0 }).tex(new Object[] { (double)f1, (double)f2 }).colorFloat(new Object[] { 0.0f, 1.0f, 0.0f, 1.0f }).endVertex(new Object[0]);
      buffer.pos(new Object[] { -0.5, 0.5, 0.0 }).tex(new Object[] { (double)f, (double)f2 }).colorFloat(new Object[] { 0.0f, 1.0f, 0.0f, 1.0f }).endVertex(new Object[0]);
      // The quad is drawn here, while its matrix is still pushed.
      renderState.flush(new Object[0]);
      GlStateManager.disableRescaleNormal(new Object[0]);
      GlStateManager.popMatrix(new Object[0]);
      // Without an owner, neither the line nor super.render is drawn.
      if (bobber.owner != null) {
         float swingProgress = bobber.owner.getSwingProgress(new Object[] { partialTicks });
         // A swingProgress of 0 gives f10 = 0 and f9 = 0, so the swing adds no rotation to the
         // hand offset.
         float f10 = MathHelper2.sin(new Object[] { swingProgress }) * (float)Math.PI;
         float f9 = MathHelper2.sin(new Object[] { f10 });
         Vec32 vec = new Vec32(-0.36, 0.03, 0.35);
         // The hand offset is turned by the owner's interpolated pitch and yaw, converted from
         // degrees to radians, plus a swing wobble of 0.5·f9 in yaw and -0.7·f9 in pitch.
         vec = vec.rotatePitch(-(bobber.owner.prevPitch + (bobber.owner.pitch - bobber.owner.prevPitch) * partialTicks) * (float)Math.PI / 180.0f).rotateYaw(-(bobber.owner.prevYaw + (bobber.owner.yaw - bobber.owner.prevYaw) * partialTicks) * (float)Math.PI / 180.0f).rotateYaw(f9 * 0.5f).rotatePitch(-f9 * 0.7f);
         double x1 = bobber.owner.prevPosX + (bobber.owner.posX - bobber.owner.prevPosX) * (double)partialTicks + vec.x;
         double y1 = bobber.owner.prevPosY + (bobber.owner.posY - bobber.owner.prevPosY) * (double)partialTicks + vec.y;
         double z1 = bobber.owner.prevPosZ + (bobber.owner.posZ - bobber.owner.prevPosZ) * (double)partialTicks + vec.z;
         double d3 = (double)bobber.owner.getEyeHeight(new Object[0]);
         // An empty branch keeps the offset-based hand position for the local player in first
         // person; every other case is recomputed from body yaw.
         if (GameContext.getInstance(new Object[0]).settings.thirdPersonView <= 0 && bobber.owner == GameContext.getInstance(new Object[0]).player) {

         } else {
            // The hand sits 0.35 to the side and 0.8 forward of the owner, turned by interpolated
            // body yaw, and 0.45 below eye height. Eye height is already in y1 here, so d3 becomes
            // only the sneak drop.
            float f11 = (bobber.owner.prevBodyYaw + (bobber.owner.bodyYaw - bobber.owner.prevBodyYaw) * partialTicks) * (float)Math.PI / 180.0F;
            double d4 = MathHelper2.sin(new Object[] { f11 });
            double d6 = MathHelper2.cos(new Object[] { f11 });
            x1 = bobber.owner.prevPosX + (bobber.owner.posX - bobber.owner.prevPosX) * (double)partialTicks - d6 * 0.35D - d4 * 0.8D;
            y1 = bobber.owner.prevPosY + d3 + (bobber.owner.posY - bobber.owner.prevPosY) * (double)partialTicks - 0.45D;
            z1 = bobber.owner.prevPosZ + (bobber.owner.posZ - bobber.owner.prevPosZ) * (double)partialTicks - d4 * 0.35D + d6 * 0.8D;
            d3 = bobber.owner.isSneaking(new Object[0]) ? -0.1875D : 0.0D;
         }

         double d14 = bobber.prevPosX + (bobber.posX - bobber.prevPosX) * (double)partialTicks;
         // The line's bobber end is raised 0.25 above the bobber's interpolated position.
         double d5 = bobber.prevPosY + (bobber.posY - bobber.prevPosY) * (double)partialTicks + 0.25D;
         double d7 = bobber.prevPosZ + (bobber.posZ - bobber.prevPosZ) * (double)partialTicks;
         // The differences from bobber to hand pass through float, so they carry float precision.
         double d8 = (double)((float)(x1 - d14));
         double d16 = (double)((float)(y1 - d5)) + d3;
         double d10 = (double)((float)(z1 - d7));
         GlStateManager.disableBlend(new Object[0]);
         GlStateManager.disableCull(new Object[0]);
         BlendMode lineFormat = RenderConstants.POSITION_COLOR;
         // Mode 3 is the OpenGL line-strip primitive, with position and colour per vertex.
         buffer.begin(new Object[] { 3, lineFormat });

         boolean finished = true;
         // There are 17 vertices at f7 = 0, 1/16, …, 1. x and z move linearly. y uses (f7²+f7)/2,
         // which gives 0, 0.375 and 1 at f7 = 0, 0.5 and 1, so the midpoint sags below a straight
         // line.
         for (int k = 0; k <= 16; ++k) {
            float f7 = (float)k / 16.0F;
            buffer.pos(new Object[] { x + d8 * (double)f7, y + d16 * (double)(f7 * f7 + f7) * 0.5D + 0.25D, z + d10 * (double)f7 }).colorInt(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
            if (shape != null) {
               finished = false;
               break;
            }
         }

         if (finished) {
            renderState.flush(new Object[0]);
            GlStateManager.enableCull(new Object[0]);
            GlStateManager.enableTexture2D(new Object[0]);
         }
         super.render(new Object[] { bobber, x, y, z, yaw, partialTicks });
      }
   }

   @Override
   public void render(Object[] args) {
      // The arguments must be the bobber, then x, y, z as Double and yaw and partialTicks as
      // Float; any other boxed type makes the cast throw.
      this.renderModel((FishingBobber) args[0], (Double) args[1], (Double) args[2], (Double) args[3], (Float) args[4], (Float) args[5]);
   }
}
