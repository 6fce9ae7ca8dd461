/*
 * Chooses, at random intervals, the nearest entity of a given class around a hostile mob and sets
 * it as the mob's attack target. A candidate must pass an optional caller selector, a player
 * distance test and the base class's suitability check. The shorter constructors chain to the full
 * one with a chance of 10 and no selector. canUse passes a random gate, gathers candidates in a
 * range-sized box, sorts them with DistanceComparator and keeps the nearest for start;
 * NearestPlayerGoal uses the same comparator.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NearestTargetGoal2<T extends Entity> extends TargetGoal {
    protected final Class<T> targetClass;
    private final int checkInterval;
    protected final DistanceComparator distanceComparator;
    protected Predicate<? super T> targetPredicate;
    protected Entity target;

    public NearestTargetGoal2(HostileMob mob, Class<T> targetClass, boolean visibilityState) {
        this(mob, targetClass, visibilityState, false);
    }
    public NearestTargetGoal2(HostileMob mob, Class<T> targetClass, boolean visibilityState, boolean btwn) {
        // Defaults to a check chance of 10, so canUse searches on about one call in ten, and to no
        // extra selector.
        this(mob, targetClass, 10, visibilityState, btwn, (Predicate)null);
    }

    public NearestTargetGoal2(final HostileMob mob, Class<T> targetClass, int chance, boolean visibilityState, boolean btwn, final Predicate<? super T> targetSelector) {
        super(mob, visibilityState, btwn);
        this.targetClass = targetClass;
        this.checkInterval = chance;
        this.distanceComparator = new NearestTargetGoal2.DistanceComparator(mob);
        this.setPriority(new Object[]{1});
        this.targetPredicate = new Predicate<T>() {
            public boolean matches(Object[] p) {
                Entity input = (Entity)p[0];
                // A supplied selector can reject first; a null selector accepts everything.
                if(targetSelector != null && !targetSelector.apply((T) input)) {
                    return false;
                } else {
                    // Only players get the sneak and armor range reduction; other classes go
                    // straight to the suitability check.
                    if(input instanceof Player2) {
                        double range = NearestTargetGoal2.this.getFollowRange(new Object[0]);
                        if(input.isSneaking(new Object[0])) {
                            range *= 0.800000011920929D;
                        }

                        if(((Player2)input).isWearingArmor(new Object[0])) {
                            // Coverage below 0.1 is raised to 0.1, so the factor 0.7 times
                            // coverage is never below 0.07.
                            float armorCoverage = ((Player2)input).getArmorCoverage(new Object[0]);
                            if(armorCoverage < 0.1F) {
                                armorCoverage = 0.1F;
                            }

                            range *= (double)(0.7F * armorCoverage);
                        }

                        if(input.getDistanceSqTo(new Object[]{NearestTargetGoal2.this.mob}) > range * range) {
                            return false;
                        }
                    }

                    return NearestTargetGoal2.this.isSuitableTarget(new Object[]{input, false});
                }
            }

            @Override
            public boolean apply(T input) {
                return this.matches(new Object[]{input});
            }
        };
    }

    @Override
    public boolean canUse(Object[] p) {
        // A checkInterval of zero or less skips the random gate and searches on every call; a
        // positive value passes about one call in checkInterval.
        if(this.checkInterval > 0 && this.mob.getRandom(new Object[0]).nextInt(this.checkInterval) != 0) {
            return false;
        } else {
            double range = this.getFollowRange(new Object[0]);
            // Candidates must satisfy both this goal's predicate and NOT_TAMED.
            List<T> list = this.mob.world.getEntitiesWithinAABB(this.targetClass, this.mob.getBoundingBox(new Object[0]).grow(new Object[]{range, 4.0D, range}), Predicates.<T>and(this.targetPredicate, Predicates2.NOT_TAMED));
            Collections.sort(list, this.distanceComparator);
            if(list.isEmpty()) {
                return false;
            } else {
                this.target = (Entity)list.get(0);
                return true;
            }
        }
    }

    @Override
    public void start(Object[] p) {
        this.mob.setAttackTarget(new Object[] {this.target});
        super.start(new Object[0]);
    }

    /**
     * A raw Comparator that casts both arguments to Entity2, so sorting a list with other element
     * types throws ClassCastException.
     */
    public static class DistanceComparator implements Comparator {
        private final Entity2 origin;

        public DistanceComparator(Entity2 origin) {
            this.origin = origin;
        }

        @Override
        public int compare(Object o, Object j) {
            Entity2 first = (Entity2)o;
            Entity2 second = (Entity2)j;
            double firstDistance = this.origin.distanceTo(new Object[]{first});
            double secondDistance = this.origin.distanceTo(new Object[]{second});
            // Orders by ascending distance from the origin, and equal distances return 0; because
            // Collections.sort is stable, tied entities keep their query order.
            return firstDistance < secondDistance ? -1 : (firstDistance > secondDistance ? 1 : 0);
        }

        public int compareDistance(Object[] p) {
            // Array-argument form of compare, taking the two entities from positions 0 and 1.
            return this.compare((Entity2)p[0], (Entity2)p[1]);
        }
    }
}
