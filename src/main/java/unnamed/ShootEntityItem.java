/*
 * Item that, when used on a side face of a block, creates an entity of the configured class in the
 * adjacent cell. It spends one item only if the entity can survive there. Only two classes produce
 * an entity; any other class yields null and nothing is spawned.
 */
package unnamed;

public class ShootEntityItem
extends Material {
   private final Class<? extends Enderman> entityClass;

   public ShootEntityItem(Class<? extends Enderman> clazz) {
      this.entityClass = clazz;
      this.setActionKind(new Object[]{ActionKind.DECORATIONS});
   }

   @Override
   public boolean useOn(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      Player player = (Player)os[1];
      World world = (World)os[2];
      GridPos gridPos = (GridPos)os[3];
      Direction direction = (Direction)os[4];
      ((Float)os[5]).floatValue();
      ((Float)os[6]).floatValue();
      ((Float)os[7]).floatValue();
      // Top and bottom faces are rejected, so only side faces can place.
      if (direction == Direction.DOWN) {
         return false;
      }
      if (direction == Direction.UP) {
         return false;
      }
      GridPos gridPos2 = gridPos.offset(new Object[]{direction});
      // The permission check targets the neighbouring cell, where the entity goes, not the clicked
      // one.
      if (!player.canPlaceAt(new Object[]{gridPos2, direction, itemStack})) {
         return false;
      }
      Enderman entity = this.createEntity(new Object[]{world, gridPos2, direction});
      // A null entity, or one that cannot survive at the spot, uses up nothing, but the method
      // still returns true.
      if (entity != null && entity.canSurvive(new Object[0])) {
         // Only the non-remote side adds the entity to the world. Both sides decrement the stack.
         if (!world.isRemote) {
            world.spawnEntity(new Object[]{entity});
         }
         --itemStack.count;
      }
      return true;
   }

   private Enderman createEntity(Object[] os) {
      World world = (World)os[0];
      GridPos gridPos = (GridPos)os[1];
      Direction direction = (Direction)os[2];
      // The class is compared by identity, so subclasses of MapTracker or Vehicle give null.
      Enderman enderman = this.entityClass == MapTracker.class ? new MapTracker(world, gridPos, direction) : (this.entityClass == Vehicle.class ? new Vehicle(world, gridPos, direction) : null);
      return enderman;
   }
}
