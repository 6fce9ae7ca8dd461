/*
 * Supplies Guava predicates that filter Entity2 instances by liveness, riding links, type and
 * spectator state. Each predicate's apply wraps its input in a one-element Object[] and forwards
 * to a helper that casts args[0] back to Entity2, so the helpers expect exactly that array shape.
 * The four constants hold no state and are shared. SpawnablePredicate instead holds an ItemStack
 * fixed at construction and checks an entity against the equipment slot that stack maps to.
 */
package unnamed;

import com.google.common.base.Predicate;

/**
 * Predicates over entities
 */
public final class Predicates2
{
    /** returns if an entity is alive */
    public static final Predicate<Entity2> VALID = new Predicate<Entity2>()
    {
        public boolean isValid(Object[] args) {
            Entity2 entity = (Entity2)args[0];
            return entity.isAlive(new Object[] {});
        }

        @Override
        public boolean apply(Entity2 input) {
            return isValid(new Object[] {input});
        }
    };
    /** returns if an entity is alive and has neither a rider nor a vehicle */
    public static final Predicate<Entity2> UNLINKED_VALID = new Predicate<Entity2>()
    {
        public boolean isUnlinkedValid(Object[] args) {
            Entity2 entity = (Entity2)args[0];
            // True only when the entity is alive and both riding links are null, so an entity
            // carrying a rider or sitting on a vehicle fails.
            return entity.isAlive(new Object[] {}) && entity.riddenByEntity == null && entity.ridingEntity == null;
        }

        @Override
        public boolean apply(Entity2 input) {
            return isUnlinkedValid(new Object[] {input});
        }
    };
    /** returns if an entity is an Inventory which is alive */
    public static final Predicate<Entity2> VALID_PLAYER = new Predicate<Entity2>()
    {
        public boolean isValidPlayer(Object[] args) {
            Entity2 entity = (Entity2)args[0];
            return entity instanceof Inventory && entity.isAlive(new Object[] {});
        }

        @Override
        public boolean apply(Entity2 input) {
            return isValidPlayer(new Object[] {input});
        }
    };
    /** returns if an entity is not a Player2 that is spectating */
    public static final Predicate<Entity2> NOT_TAMED = new Predicate<Entity2>()
    {
        public boolean isNotTamed(Object[] args) {
            Entity2 entity = (Entity2)args[0];
            // A null input passes because instanceof is false for null, and any entity that is not
            // a Player2 passes without a spectator check.
            return !(entity instanceof Player2) || !((Player2)entity).isSpectator(new Object[] {});
        }

        @Override
        public boolean apply(Entity2 input) {
            return isNotTamed(new Object[] {input});
        }
    };

    public static class SpawnablePredicate implements Predicate<Entity2>
        {
            private final ItemStack world;

            public SpawnablePredicate(ItemStack world)
            {
                this.world = world;
            }

            public boolean isSpawnable(Object[] args)
            {
                Entity2 entity = (Entity2)args[0];
                // Checks run in order and the first failure returns false: the entity must be
                // alive, then a LivingEntity, then the slot chosen by Animal.getSlotForItem for
                // the stored stack must be empty.
                if (!entity.isAlive(new Object[] {}))
                {
                    return false;
                }
                else if (!(entity instanceof LivingEntity))
                {
                    return false;
                }
                else if (((LivingEntity)entity).getEquipmentInSlot(new Object[] {Animal.getSlotForItem(new Object[] {world})}) != null)
                {
                    return false;
                }
                else if (entity instanceof Animal)
                {
                    // Animals decide through canEquip, while the remaining living entities pass
                    // only as a HorseEntity or a Player2.
                    return ((Animal)entity).canEquip(new Object[] {});
                }
                else
                {
                    return entity instanceof HorseEntity ? true : entity instanceof Player2;
                }
            }

            @Override
            public boolean apply(Entity2 input)
            {
                return isSpawnable(new Object[] {input});
            }
        }
}
