package unnamed;

import com.google.common.base.Predicate;

/**
 * Declares a marker interface and two Guava predicates over Entity2; each predicate's apply wraps
 * its argument in an Object array and delegates to a helper.
 */
public interface SurfaceEntity extends Marker2 {
    Predicate<Entity2> SF_PREDICATE = new Predicate<Entity2>() {
        // True for any SurfaceEntity
        public boolean matchesSf(Object[] params) {
            Entity2 entity = (Entity2)params[0];
            // A null entity fails instanceof, so it returns false.
            return entity instanceof SurfaceEntity;
        }

        @Override
        public boolean apply(Entity2 param) {
            Entity2 entity = (Entity2)param;
            return this.matchesSf(new Object[]{entity});
        }
    };

    Predicate<Entity2> ACTIVE_SF_PREDICATE = new Predicate<Entity2>() {
        // True for a SurfaceEntity that is not invisible
        public boolean matchesActiveSf(Object[] params) {
            Entity2 entity = (Entity2)params[0];
            // Short-circuit order means isInvisible is never called on a null entity or on one
            // that is not a SurfaceEntity.
            return entity instanceof SurfaceEntity && !entity.isInvisible(new Object[0]);
        }

        @Override
        public boolean apply(Entity2 param) {
            Entity2 entity = (Entity2)param;
            return this.matchesActiveSf(new Object[]{entity});
        }
    };
}
