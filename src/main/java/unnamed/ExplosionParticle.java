/*
 * Defines a large smoke puff, which is a Puff at 2.5 times scale, together with its factory. Also
 * defines an emitter particle that draws nothing and instead spawns large explosion particles
 * around itself each tick until its age reaches its lifetime. The factories read the shared
 * argument layout: id, world, x, y, z, three speeds, then an int array.
 */
package unnamed;

public class ExplosionParticle extends SmokeParticle.Puff {
   protected ExplosionParticle(World2 world, double x, double y, double z, double speedX, double speedY, double speedZ) {
      // The 2.5 multiplies both the Puff's sprite scale and its lifetime.
      super(world, x, y, z, speedX, speedY, speedZ, 2.5F);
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
         return new ExplosionParticle(world, x, y, z, speedX, speedY, speedZ);
      }
   }

   public static class Emitter extends Particle {
       private int age;
       private int lifetime;

       protected Emitter(World2 world, double x, double y, double z,
               double velX, double velY, double velZ) {
           super(world, x, y, z, 0, 0, 0);
           // The lifetime in ticks comes from lifetimeKey; the velocity arguments do not reach the
           // parent, which gets zero speed.
           lifetime = (int) lifetimeKey;
       }

       @Override
       public void render(Object[] args) {
           // Nothing is drawn; this particle only emits explosions.
           BufferBuilder buffer = (BufferBuilder) args[0];
           Entity2 render = (Entity2) args[1];
           float partialTicks = (Float) args[2];
           float rotationX = (Float) args[3];
           float rotationY = (Float) args[4];
           float rotationZ = (Float) args[5];
           float rotationXAngle = (Float) args[6];
           float rotationZExt = (Float) args[7];
       }

       @Override
       public void tick(Object[] args) {
           int guard = FlowGuard.value();
           // Each offset is the difference of two uniform randoms times 4, so it lies within ±4 on
           // each axis and clusters toward the centre.
           for(int i = 0; i < 6; i++) {
               double x = this.posX + (random.nextDouble() - random.nextDouble()) * 4;
               double y = this.posY + (random.nextDouble() - random.nextDouble()) * 4;
               double z = this.posZ + (random.nextDouble() - random.nextDouble()) * 4;
               // The fourth argument is age/lifetime, a fraction that rises from 0 toward 1 over
               // the emitter's life.
               this.world.spawnParticle(new Object[]{ParticleType.EXPLOSION_LARGE, x, y, z, (double) ((float) age / lifetime), 0.0, 0.0, new int[0]});
               // a zero guard stops after one burst without aging
               if(guard == 0)
                   break;
           }
           // Age advances only when the guard is non-zero.
           if(guard != 0)
           age++;
           // Death needs age to equal lifetime exactly, so the emitter dies only after lifetime
           // aging ticks.
           if(age == lifetime)
               markDead(new Object[0]);
       }

       @Override
       public int getLayer(Object[] args) {
           return 1;
       }

       private static final long lifetimeKey = 0x6debb11842a90b71L ^ 0x3e36c09e42a90b79L;

       public static class Factory implements ParticleFactory {

           @Override
           public Particle create(Object... args) {
               ((Integer) args[0]).intValue();
               int[] params = (int[]) args[8];
               // Builds an emitter from the position and speed arguments, unboxing the Double
               // values.
               return new Emitter((World2) args[1], (Double) args[2], (Double) args[3], (Double) args[4], (Double) args[5], (Double) args[6], (Double) args[7]);
           }

       }
   }
}
