/*
 * Targets entities through NearestTargetGoal2, passing 10 and false for its fixed arguments, but
 * refuses to target at all once the mob is tamed.
 */
package unnamed;

import com.google.common.base.Predicate;

public class SafeNearestTargetGoal<T extends Entity> extends NearestTargetGoal2 {

    private Level2 mob;

    public SafeNearestTargetGoal(Level2 mob, Class<T> targetClass, boolean checkVisibility, Predicate<? super T> targetSelector) {
        super((HostileMob) mob, targetClass, 10, checkVisibility, false, targetSelector);
        this.mob = mob;
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        // The tamed check runs first, so a tamed mob skips the parent's search entirely.
        return !mob.isTamed(new Object[0]) && super.canUse(new Object[0]);
    }
}
