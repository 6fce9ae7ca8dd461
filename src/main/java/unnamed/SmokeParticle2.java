/*
 * A white, collidable smoke-like particle. The constructor mixes the given velocity into the base
 * motion and jitters the position, and tick moves it with drag. render and both brightness methods
 * compare age with maxAge, so the particle shrinks toward half size and brightens as it ages. The
 * nested Factory builds it from a positional argument array.
 */
package unnamed;

public class SmokeParticle2 extends Particle {
   private float baseScale;

   protected SmokeParticle2(World2 world, double x, double y, double z, double vx, double vy, double vz) {
      super(world, x, y, z, vx, vy, vz);
      // Only 1% of the motion set by Particle survives, and the given velocity is added on top.
      this.motionX = this.motionX * 0.009999999776482582D + vx;
      this.motionY = this.motionY * 0.009999999776482582D + vy;
      this.motionZ = this.motionZ * 0.009999999776482582D + vz;
      // Each axis moves by a random offset between -0.05 and 0.05, the difference of two floats in
      // [0, 1) scaled by 0.05.
      this.posX += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.posY += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.posZ += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      // Keeps the starting scale so render shrinks from it instead of compounding the shrink each
      // frame.
      this.baseScale = this.scale;
      this.red = 1.0F;
      this.green = 1.0F;
      this.blue = 1.0F;
      // Math.random() in [0, 1) makes the divisor range from 0.2 to under 1.0, so 8 divided by it
      // plus 4 gives 12 to 44 ticks.
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
      this.collidable = true;
      this.setSprite(new Object[]{48});
   }

   @Override
   public void render(Object[] ctx) {
      BufferBuilder buffer = (BufferBuilder)ctx[0];
      Entity2 viewer = (Entity2)ctx[1];
      float partialTicks = (Float)ctx[2];
      float viewX = (Float)ctx[3];
      float viewZ = (Float)ctx[4];
      float viewYZ = (Float)ctx[5];
      float viewXY = (Float)ctx[6];
      float viewXZ = (Float)ctx[7];
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      // Shrinks with the square of progress, down to half size at the end. Progress 0.5 gives 1 -
      // 0.25*0.5 = 0.875 of the base scale.
      this.scale = this.baseScale * (1.0F - progress * progress * 0.5F);
      Object[] renderArgs = new Object[8];
      renderArgs[7] = viewXZ;
      renderArgs[6] = viewXY;
      renderArgs[5] = viewYZ;
      renderArgs[4] = viewZ;
      renderArgs[3] = viewX;
      renderArgs[2] = partialTicks;
      renderArgs[1] = viewer;
      renderArgs[0] = buffer;
      super.render(renderArgs);
   }

   @Override
   public int getBrightnessForRender(Object[] ctx) {
      float partialTicks = (Float)ctx[0];
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      progress = MathHelper2.clamp(new Object[]{progress, 0.0F, 1.0F});
      int packed = super.getBrightnessForRender(new Object[]{partialTicks});
      // The packed value holds block light in the low byte and sky light in bits 16 to 23. Block
      // light gains up to 240 as progress reaches 1 and is capped at 240, so progress 0.5 adds
      // 120.
      int blockLight = packed & 255;
      int skyLight = packed >> 16 & 255;
      blockLight += (int)(progress * 15.0F * 16.0F);
      if (blockLight > 240) {
         blockLight = 240;
      }

      return blockLight | skyLight << 16;
   }

   @Override
   public float getBrightness(Object[] ctx) {
      float partialTicks = (Float)ctx[0];
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      progress = MathHelper2.clamp(new Object[]{progress, 0.0F, 1.0F});
      // Blends from full brightness 1 at birth to the world brightness at the end of life.
      // Progress 0.5 takes half of each.
      return super.getBrightness(new Object[]{partialTicks}) * progress + (1.0F - progress);
   }

   @Override
   public void tick(Object[] ctx) {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Age is compared before the increment, so the particle still moves once on the tick it is
      // marked dead.
      if (this.age++ >= this.maxAge) {
         this.markDead(new Object[0]);
      }

      double moveX = this.motionX;
      double moveY = this.motionY;
      double moveZ = this.motionZ;
      this.move(new Object[]{moveX, moveY, moveZ});
      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   /**
    * Reads world from args[1], position from args[2] to args[4] and velocity from args[5] to
    * args[7]. Each argument must have the cast type, or the cast throws ClassCastException.
    */
   public static class Factory implements ParticleFactory {
      @Override
      public Particle create(Object... args) {
         ((Integer)args[0]).intValue();
         World2 world = (World2)args[1];
         double x = (Double)args[2];
         double y = (Double)args[3];
         double z = (Double)args[4];
         double vx = (Double)args[5];
         double vy = (Double)args[6];
         double vz = (Double)args[7];
         int[] extra = (int[])args[8];
         return new SmokeParticle2(world, x, y, z, vx, vy, vz);
      }
   }
}
