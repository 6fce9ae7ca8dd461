package unnamed;

public class SmokeParticle extends Particle {
   float initialScale;

   protected SmokeParticle(World2 world, double x, double y, double z, float red, float green, float blue) {
      this(world, x, y, z, 1.0F, red, green, blue);
   }

   protected SmokeParticle(World2 world, double x, double y, double z, float scaleFactor, float red, float green, float blue) {
      // Motion left by the super constructor is cut to a tenth.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      motionX *= 0.10000000149011612D;
      motionY *= 0.10000000149011612D;
      motionZ *= 0.10000000149011612D;
      // A zero red channel is raised to 1.
      if(red == 0.0F) {
         red = 1.0F;
      }

      // Each channel is the input times its own random 0.8 to 1.0, times a shared brightness of
      // 0.6 to 1.0; an input of 1 yields 0.48 to 1.0.
      float brightness = (float)Math.random() * 0.4F + 0.6F;
      this.particleRed = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * red * brightness;
      this.particleGreen = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * green * brightness;
      this.particleBlue = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * blue * brightness;
      this.particleScale *= 0.75F;
      this.particleScale *= scaleFactor;
      this.initialScale = this.particleScale;
      // 8 divided by 0.2 to 1.0 gives 8 to 40 ticks, then scaled by scaleFactor; a scaleFactor of
      // 0.5 gives 4 to 20.
      this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      this.particleMaxAge = (int)((float)this.particleMaxAge * scaleFactor);
      this.noClip = false;
   }

   @Override
   public void render(Object[] args) {
      BufferBuilder buffer = (BufferBuilder)args[0];
      Entity2 viewer = (Entity2)args[1];
      float partialTicks = ((Float)args[2]).floatValue();
      float rotationX = ((Float)args[3]).floatValue();
      float rotationZ = ((Float)args[4]).floatValue();
      float rotationYZ = ((Float)args[5]).floatValue();
      float rotationXY = ((Float)args[6]).floatValue();
      float rotationXZ = ((Float)args[7]).floatValue();
      // Scale reaches full size after 1/32 of the lifetime and stays there; at maxAge 32 that is
      // after one tick.
      float progress = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge * 32.0F;
      float clamped = MathHelper2.clamp(new Object[]{progress, 0.0F, 1.0F});
      this.particleScale = this.initialScale * clamped;
      super.render(new Object[]{buffer, viewer, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ});
   }

   @Override
   public void tick(Object[] args) {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // The check uses the age before incrementing, so the tick that marks the particle dead still
      // moves it.
      if(this.particleAge++ >= this.particleMaxAge) {
         this.setDead(new Object[0]);
      }

      // Texture index counts down from 7 toward 0 over the lifetime; maxAge 16 and age 8 give 3.
      int textureIndex = 7 - this.particleAge * 8 / this.particleMaxAge;
      this.setTextureIndex(new Object[]{textureIndex});
      double motionX = this.motionX;
      double motionY = this.motionY;
      double motionZ = this.motionZ;
      this.moveEntity(new Object[]{motionX, motionY, motionZ});
      // When vertical movement was blocked, horizontal motion grows by 10% so the smoke spreads
      // along the surface.
      if(this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      // 4% drag per tick on every axis, plus a 30% horizontal loss on the ground.
      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public static class Factory implements ParticleFactory {
      @Override
      public Particle create(Object... args) {
         int particleId = ((Integer)args[0]).intValue();
         World2 world = (World2)args[1];
         double x = ((Double)args[2]).doubleValue();
         double y = ((Double)args[3]).doubleValue();
         double z = ((Double)args[4]).doubleValue();
         double speedX = ((Double)args[5]).doubleValue();
         double speedY = ((Double)args[6]).doubleValue();
         double speedZ = ((Double)args[7]).doubleValue();
         int[] parameters = (int[])args[8];
         // The three speed arguments become the red, green and blue channels, with scale 1.
         return new SmokeParticle(world, x, y, z, (float)speedX, (float)speedY, (float)speedZ);
      }
   }
}
