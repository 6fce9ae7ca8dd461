/*
 * A thrown effect entity with fixed speed 0.07, scale 0.7 and offset -20. When it hits, the server
 * plays world event 2002 at its position, releases experience orbs worth 3 to 11 in total and
 * removes the entity.
 */
package unnamed;

public class SegmentedWorm extends EffectEntity {
   public SegmentedWorm(World2 world) {
      super(world);
   }

   public SegmentedWorm(World2 world, Entity thrower) {
      super(world, thrower);
   }

   public SegmentedWorm(World2 world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   protected float getSpeed(Object[] args) {
      return 0.07F;
   }

   @Override
   protected float getScale(Object[] args) {
      return 0.7F;
   }

   @Override
   protected float getOffset(Object[] args) {
      return -20.0F;
   }

   @Override
   protected void onHit(Object[] args) {
      HitResult hit;
      int[] ids;
      int remaining;
      hit = (HitResult)args[0];
      ids = AbstractMinecart.MobCategory.flags();
      if (!this.world.isRemote) {
         this.world.playEvent(new Object[] {2002, new GridPos(this), 0});
         // The total is 3 plus two rolls of 0 to 4, giving 3 to 11. For example, rolls of 2 and 4
         // give 9.
         remaining = 3 + this.world.rand.nextInt(5) + this.world.rand.nextInt(5);

         // split the total value over several orbs
         while(remaining > 0) {
            // Each orb carries the split amount, and that amount is subtracted from what remains.
            int split = ExperienceOrb.getXPSplit(new Object[] {remaining});
            remaining -= split;
            this.world.spawnEntity(new Object[] {new ExperienceOrb(this.world, posX, posY, posZ, split)});
            if (ids != null) {
               return;
            }

            if (ids != null) {
               break;
            }
         }

         // Removal happens only on the server; the client side does nothing in this method.
         setDead(new Object[0]);
      }
   }
}
