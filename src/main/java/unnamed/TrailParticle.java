/*
 * A tinted, collidable particle placed each tick by formula rather than by physics. It starts at
 * the start point plus its velocity, moves back toward the start point and dips 1.2 lower by the
 * end. Its brightness and render light rise with the fourth power of age over maxAge.
 */
package unnamed;

public class TrailParticle extends Particle {
   private float baseScale;
   private double startX;
   private double startY;
   private double startZ;

   protected TrailParticle(World2 world, double sx, double sy, double sz, double vx, double vy, double vz) {
      super(world, sx, sy, sz, vx, vy, vz);
      this.motionX = vx;
      this.motionY = vy;
      this.motionZ = vz;
      this.startX = sx;
      this.startY = sy;
      this.startZ = sz;
      // Previous and current positions both start at start plus velocity, which is where the
      // formula in tick puts the particle at age zero.
      this.prevPosZ = sz + vz;
      this.posZ = sz + vz;
      this.prevPosY = sy + vy;
      this.posY = sy + vy;
      this.prevPosX = sx + vx;
      this.posX = sx + vx;
      // A shade from 0.4 to 1.0 scales all channels, and green and blue take a further 0.9 for a
      // reddish tint. The base scale is 0.2 to 0.7.
      float shade = this.random.nextFloat() * 0.6F + 0.4F;
      this.baseScale = this.random.nextFloat() * 0.5F + 0.2F;
      this.scale = this.baseScale;
      this.red = 1.0F * shade;
      this.green = 1.0F * shade;
      this.blue = 1.0F * shade;
      this.green *= 0.9F;
      this.blue *= 0.9F;
      // Lifetime is 30 to 39 ticks, and the sprite index is 225 to 250.
      this.maxAge = (int)(Math.random() * 10.0D) + 30;
      this.collidable = true;
      int sprite = (int)(Math.random() * 26.0D + 1.0D + 224.0D);
      this.setSprite(new Object[]{sprite});
   }

   @Override
   public int getBrightnessForRender(Object[] ctx) {
      float partialTicks = (Float)ctx[0];
      int packed = super.getBrightnessForRender(new Object[]{partialTicks});
      float progress = (float)this.age / (float)this.maxAge;
      float squared = progress * progress;
      float fourth = squared * squared;
      int blockLight = packed & 255;
      // Sky light in bits 16 to 23 gains (age/maxAge)^4 * 240, capped at 240. Halfway through life
      // this adds 0.0625 * 240 = 15.
      int skyLight = (packed >> 16 & 255) + (int)(fourth * 15.0F * 16.0F);
      if (skyLight > 240) {
         skyLight = 240;
      }

      return blockLight | skyLight << 16;
   }

   @Override
   public float getBrightness(Object[] ctx) {
      float partialTicks = (Float)ctx[0];
      float base = super.getBrightness(new Object[]{partialTicks});
      float progress = (float)this.age / (float)this.maxAge;
      float squared = progress * progress;
      float fourth = squared * squared;
      // Blends toward 1 by the fourth power of progress. Halfway through life this returns base *
      // 0.9375 + 0.0625.
      return base * (1.0F - fourth) + fourth;
   }

   @Override
   public void tick(Object[] ctx) {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      float remaining = 1.0F - (float)this.age / (float)this.maxAge;
      float elapsed = 1.0F - remaining;
      float squared = elapsed * elapsed;
      float fourth = squared * squared;
      // The offset from the start point shrinks linearly from the full velocity to none, while Y
      // drops by fourth * 1.2. Age 0 places the particle at start plus velocity, and age maxAge
      // places it at the start point, 1.2 lower.
      this.posX = this.startX + this.motionX * (double)remaining;
      this.posY = this.startY + this.motionY * (double)remaining - (double)(fourth * 1.2F);
      this.posZ = this.startZ + this.motionZ * (double)remaining;
      if (this.age++ >= this.maxAge) {
         this.markDead(new Object[0]);
      }

   }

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
         return new TrailParticle(world, x, y, z, vx, vy, vz);
      }
   }
}
