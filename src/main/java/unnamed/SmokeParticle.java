/*
 * Two smoke particles, each with a factory. SmokeParticle takes its colour from the speed
 * arguments and tints each channel randomly. It grows to full size over the first 1/32 of its
 * life, steps through sprites 7 down to 0, and drifts with drag. Puff takes real speed and starts
 * grey at sprite 65. Each tick it loses red and green, falls under light gravity, and it runs one
 * tick inside its constructor. ColoredFactory builds a Puff and rescales its base colour.
 */
package unnamed;

public class SmokeParticle extends Particle {
   /**
    * Scale fixed at construction; render recomputes the live scale from it each frame.
    */
   float initialScale;

   protected SmokeParticle(World2 world, double x, double y, double z, float red, float green, float blue) {
      this(world, x, y, z, 1.0F, red, green, blue);
   }

   protected SmokeParticle(World2 world, double x, double y, double z, float scaleFactor, float red, float green, float blue) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      // Any motion set by the parent constructor is cut to 10%; the given values are used as
      // colour, not velocity.
      motionX *= 0.10000000149011612D;
      motionY *= 0.10000000149011612D;
      motionZ *= 0.10000000149011612D;
      // A red of exactly 0 becomes 1.
      if(red == 0.0F) {
         red = 1.0F;
      }

      // Each channel is a random 0.8 to 1.0, times the input, times a shared brightness of 0.6 to
      // 1.0; input 1 with 0.9 and 0.8 gives 0.72.
      float brightness = (float)Math.random() * 0.4F + 0.6F;
      this.red = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * red * brightness;
      this.green = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * green * brightness;
      this.blue = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * blue * brightness;
      this.scale *= 0.75F;
      this.scale *= scaleFactor;
      this.initialScale = this.scale;
      // The lifetime is 8/(0.2 to 1.0), so 8 to 40 ticks, before the scale factor; a random value
      // of 0.5 gives 8/0.6 ≈ 13.
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      this.maxAge = (int)((float)this.maxAge * scaleFactor);
      this.collidable = true;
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
      // Scale ramps up linearly and reaches full size at 1/32 of maxAge; with maxAge 64, full size
      // comes at age 2.
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      float clamped = MathHelper2.clamp(new Object[]{progress, 0.0F, 1.0F});
      this.scale = this.initialScale * clamped;
      super.render(new Object[]{buffer, viewer, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ});
   }

   @Override
   public void tick(Object[] args) {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Death is flagged once the pre-increment age reaches maxAge, but the rest of this tick
      // still runs.
      if(this.age++ >= this.maxAge) {
         this.markDead(new Object[0]);
      }

      // The sprite index falls from 7 toward 0 over the lifetime; age 20 of 40 gives 7 - 4 = 3.
      int textureIndex = 7 - this.age * 8 / this.maxAge;
      this.setSprite(new Object[]{textureIndex});
      double motionX = this.motionX;
      double motionY = this.motionY;
      double motionZ = this.motionZ;
      this.move(new Object[]{motionX, motionY, motionZ});
      // When y did not change this tick, horizontal speed gets a 10% boost.
      if(this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      // Drag of 0.96 applies each tick, plus a further 0.7 horizontally on the ground.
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
         // The three speed arguments are passed as red, green and blue.
         return new SmokeParticle(world, x, y, z, (float)speedX, (float)speedY, (float)speedZ);
      }
   }

   public static class Puff extends Particle {
       float initialScale;
       protected Puff(World2 world, double x, double y, double z,
               double velX, double velY, double velZ) {
           this(world, x, y, z, velX, velY, velZ, 1);
       }

       protected Puff(World2 world, double x, double y, double z,
               double velX, double velY, double velZ, float scale) {
           super(world, x, y, z, 0, 0, 0);
           motionX *= 0.1f;
           motionY *= 0.1f;
           motionZ *= 0.1f;
           // The parent's motion is cut to 10%, then 40% of the given speed is added.
           motionX += velX * 0.4;
           motionY += velY * 0.4;
           motionZ += velZ * 0.4;

           // One grey shade between 0.6 and 0.9 is shared by all three channels.
           red = green = blue = (float) (0.6f + Math.random() * 0.3f);

           this.scale *= 0.75f;
           this.scale *= scale;

           initialScale = this.scale;

           // The lifetime is 6/(0.6 to 1.4), which gives 4 to 10 ticks, truncated and then
           // multiplied by scale; at scale 2.5 this gives 10 to 25.
           maxAge = (int) (6 / (Math.random() * 0.8 + 0.6));
           maxAge *= scale;
           collidable = false;
           setSprite(new Object[]{65});
           // One tick runs in the constructor, so a new puff starts at age 1 and has already moved
           // once.
           tick(new Object[0]);
       }

       @Override
       public void render(Object[] args) {
           BufferBuilder buffer = (BufferBuilder) args[0];
           Entity2 render = (Entity2) args[1];
           float partialTicks = (Float) args[2];
           float dX = (Float) args[3];
           float dY = (Float) args[4];
           float dZ = (Float) args[5];
           float xY = (Float) args[6];
           float xZ = (Float) args[7];
           float animationScale = MathHelper2.clamp(new Object[]{(age + partialTicks) / maxAge * 32, 0.0f, 1.0f});
           scale = initialScale * animationScale;
           super.render(new Object[]{buffer, render, partialTicks, dX, dY, dZ, xY, xZ});
       }

       @Override
       public void tick(Object[] args) {
           prevPosX = posX;
           prevPosY = posY;
           prevPosZ = posZ;
           if (age++ >= maxAge) {
               markDead(new Object[0]);
           }

           move(new Object[]{motionX, motionY, motionZ});
           // Red fades 10% and green 4% per tick while blue stays, so the grey shifts toward blue.
           green *= 0.96;
           red *= 0.9;
           motionX *= 0.7f;
           motionY *= 0.7f;
           motionZ *= 0.7f;
           // Drag of 0.7 applies, then gravity of 0.02, each tick.
           motionY -= 0.02f;

           if (onGround) {
               motionX *= 0.7f;
               motionZ *= 0.7f;
           }
       }

       public static class Factory implements ParticleFactory {

           @Override
           public Particle create(Object... args) {
               ((Integer) args[0]).intValue();
               int[] params = (int[]) args[8];
               return new Puff((World2) args[1], (Double) args[2], (Double) args[3], (Double) args[4], (Double) args[5], (Double) args[6], (Double) args[7]);
           }
       }

       public static class ColoredFactory implements ParticleFactory {
           @Override
           public Particle create(Object... args) {
               // Builds a plain Puff, then sets its colour to 30% of the base red, 80% of the base
               // green and the full base blue before calling postSpawn.
               Particle particle = new Factory().create(args);
               particle.setColor(new Object[]{particle.getRedBase(new Object[0]) * 0.3f, particle.getGreenBase(new Object[0]) * 0.8f, particle.getBlueBase(new Object[0])});
               particle.postSpawn(new Object[0]);
               return particle;
           }
       }

   }
}
