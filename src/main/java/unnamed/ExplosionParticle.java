package unnamed;

public class ExplosionParticle extends ScaledParticle {
   protected ExplosionParticle(World2 world, double x, double y, double z, double speedX, double speedY, double speedZ) {
      // A fixed 2.5 is passed as the final ScaledParticle argument.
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
         // Factory speeds go to the particle unchanged; particleId and parameters do not affect
         // it.
         return new ExplosionParticle(world, x, y, z, speedX, speedY, speedZ);
      }
   }
}
