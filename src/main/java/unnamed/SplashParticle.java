/*
 * A non-colliding particle that pops upward, takes its color from the first velocity argument and
 * reaches full size early in its fixed lifetime, while tick applies heavy drag. The seven-argument
 * constructor uses size factor 2, and the nested Factory builds the particle from a positional
 * argument array.
 */
package unnamed;

public class SplashParticle extends Particle {
   float baseScale;
   private static final long LIFETIME = 0x1026591e2bdc62d1L ^ 0x331813932bdc62d7L;

   protected SplashParticle(World2 world, double x, double y, double z, double vx, double vy, double vz) {
      this(world, x, y, z, vx, vy, vz, 2.0F);
   }

   protected SplashParticle(World2 world, double x, double y, double z, double vx, double vy, double vz, float sizeFactor) {
      // Base motion comes from a zero velocity, is cut to 1%, and then gets 0.2 added upward.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.2D;
      // vx acts as a color phase. Each channel is sin(2π(vx + offset)) * 0.65 + 0.35, with offsets
      // 0, 1/3 and 2/3, so values range from -0.3 to 1.0. For example, vx 0 gives blue 0.35, green
      // about 0.91 and red about -0.21.
      this.blue = MathHelper2.sin(new Object[]{((float)vx + 0.0F) * 3.1415927F * 2.0F}) * 0.65F + 0.35F;
      this.green = MathHelper2.sin(new Object[]{((float)vx + 0.33333334F) * 3.1415927F * 2.0F}) * 0.65F + 0.35F;
      this.red = MathHelper2.sin(new Object[]{((float)vx + 0.6666667F) * 3.1415927F * 2.0F}) * 0.65F + 0.35F;
      // Scale becomes 0.75 times sizeFactor times the base scale, which is 1.5 times with the
      // default factor 2.
      this.scale *= 0.75F;
      this.scale *= sizeFactor;
      this.baseScale = this.scale;
      this.maxAge = (int)LIFETIME;
      this.collidable = false;
      this.setSprite(new Object[]{64});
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
      // Progress is multiplied by 32 and clamped, so the particle grows from nothing to full size
      // in the first 1/32 of its life and then holds that size.
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      progress = MathHelper2.clamp(new Object[]{progress, 0.0F, 1.0F});
      this.scale = this.baseScale * progress;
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
   public void tick(Object[] ctx) {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      if (this.age++ >= this.maxAge) {
         this.markDead(new Object[0]);
      }

      double moveX = this.motionX;
      double moveY = this.motionY;
      double moveZ = this.motionZ;
      this.move(new Object[]{moveX, moveY, moveZ});
      // When the height did not change this tick, horizontal motion gets 1.1 before the 0.66 drag.
      // That is a net 0.726, or about 0.508 with the extra ground factor.
      if (this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.6600000262260437D;
      this.motionY *= 0.6600000262260437D;
      this.motionZ *= 0.6600000262260437D;
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   /**
    * Reads world from args[1], position from args[2] to args[4] and velocity from args[5] to
    * args[7].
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
         return new SplashParticle(world, x, y, z, vx, vy, vz);
      }
   }
}
