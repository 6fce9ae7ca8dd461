/*
 * A rideable minecart. Using it mounts the player unless someone else already rides it. A powered
 * activator rail throws off any rider and sets off a damage shake.
 */
package unnamed;

public class PlatformBehavior extends AbstractMinecart {
   public PlatformBehavior(World2 world) {
      super(world);
   }

   public PlatformBehavior(World2 world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public boolean interact(Object[] args) {
      Player2 player;
      player = (Player2)args[0];
      // When another player rides the cart, this returns true, so the click counts as handled, but
      // the clicking player is not mounted.
      if (this.riddenByEntity != null && this.riddenByEntity instanceof Player2 && this.riddenByEntity != player) {
         return true;
      }

      // A rider that is not a player blocks the click and returns false.
      if (this.riddenByEntity != null && this.riddenByEntity != player) {
         return false;
      }

      // Only the server side mounts the player, yet the client side still returns true.
      if (!this.world.isRemote) {
         player.setRidingEntity(new Object[] {this});
      }

      return true;
   }

   @Override
   public void activateRail(Object[] args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
      ((Integer)args[2]).intValue();
      Entity2 current;
      int shake;
      // The fourth argument is the rail's powered flag; nothing happens on an unpowered rail.
      if (((Boolean)args[3]).booleanValue()) {
         if (this.riddenByEntity != null) {
            current = this.riddenByEntity;
            current.setRidingEntity(new Object[] {(Entity2)null});
         }

         shake = this.getShakeTime(new Object[0]);
         // A new shake starts only after the previous one has ended at time 0. The direction is
         // negated on each shake, so the wobble alternates sides, and each shake sets time 10 and
         // damage 50.
         if (shake == 0) {
            int direction = -this.getShakeDirection(new Object[0]);
            this.setShakeDirection(new Object[] {direction});
            this.setShakeTime(new Object[] {10});
            this.setDamage(new Object[] {50.0F});
            this.markHurt(new Object[0]);
         }
      }

   }

   @Override
   public MobCategory getMobCategory(Object[] args) {
      return MobCategory.RIDEABLE;
   }
}
