/*
 * Picks an entity of a given class near an animal and makes it the animal's target. The
 * constructor builds a selector that rejects invisible entities, entities beyond follow range
 * (shortened for sneaking ones) and entities that fail TargetGoal.isSuitable, plus a distance
 * comparator built from the mob. canUse gathers matches in a box around the mob, sorts them and
 * keeps the first; start hands it to the mob. canContinueToUse then checks the mob's own current
 * target, not the stored one. Follow range comes from the follow-range attribute, or 16 when the
 * mob has none.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetGoal extends Goal2 {

    private static final Logger LOGGER = LogManager.getLogger();
    private Animal mob;
    /**
     * Built once in the constructor and reused by every canUse as the entity filter.
     */
    private final Predicate<Entity> targetSelector;
    private final NearestTargetGoal2.DistanceComparator nodeComparator;
    private Entity target;
    private Class<? extends Entity> targetClass;
    /**
     * Logged from the constructor when the mob is also a HostileMob; the static block below fills
     * it in once.
     */
    private static final String HOSTILE_MOB_WARNING;

    // The warning text is stored encoded and decoded once when the class loads
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 30;
                    break;
                case 1:
                    mask = 69;
                    break;
                case 2:
                    mask = 36;
                    break;
                case 3:
                    mask = 94;
                    break;
                case 4:
                    mask = 110;
                    break;
                case 5:
                    mask = 101;
                    break;
                default:
                    mask = 97;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (113 ^ mask));
        }
        HOSTILE_MOB_WARNING = new String(chars).intern();
    }

    public NearestTargetGoal(Animal mob, Class<? extends Entity> targetClass) {
        this.mob = mob;
        this.targetClass = targetClass;
        if (mob instanceof HostileMob) {
            LOGGER.warn(HOSTILE_MOB_WARNING);
        }

        this.targetSelector = new Predicate<Entity>() {
            public boolean isValidTarget(Object[] injected$args) {
                Entity entity = (Entity)injected$args[0];
                double range = getFollowRange(new Object[0]);
                if(entity.isSneaking(new Object[0])) {
                    // Sneaking cuts the range to 80%, so a range of 16 becomes about 12.8; 0.8F
                    // widened to double is slightly above 0.8.
                    range *= (double)0.8F;
                }

                if(entity.isInvisible(new Object[0])) {
                    return false;
                } else if(entity.distanceTo(new Object[] { NearestTargetGoal.this.mob }) > range ) {
                    // Plain distance, not squared, so it is compared with the range as it stands.
                    return false;
                } else {
                    // The last two arguments passed to TargetGoal.isSuitable are false and true.
                    return TargetGoal.isSuitable(new Object[] { NearestTargetGoal.this.mob, entity, false, true });
                }
            }

            // Guava calls apply, which forwards to isValidTarget through the Object[] argument
            // style the other methods use.
            @Override
            public boolean apply(Entity injected$paramObj) {
                Entity entity = injected$paramObj;
                return this.isValidTarget(new Object[] { entity });
            }
        };
        this.nodeComparator = new NearestTargetGoal2.DistanceComparator(mob);
    }

    @Override
    public boolean canUse(Object[] injected$args) {
        double range = this.getFollowRange(new Object[0]);
        World2 world = mob.world;
        Class targetClass = this.targetClass;
        AABB aabb = mob.getBoundingBox(new Object[0]);
        Predicate direction = this.targetSelector;
        // The box grows by the follow range horizontally but only by 4 vertically, so entities
        // farther above or below are skipped even inside follow range.
        List list = world.getEntitiesWithinAABB(new Object[] { targetClass, aabb.expand(new Object[]{ range,(double)4.0F, range }), direction });
        // Sorted with the comparator built from the mob, so index 0 is the entity that comparator
        // puts first.
        Collections.sort(list, this.nodeComparator);
        // With no matches, target keeps whatever value it had before.
        if(list.isEmpty()) {
            return false;
        } else {
            this.target = (Entity)list.get(0);
            return true;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] injected$args) {
        Entity target = mob.getTarget(new Object[0]);
        if(target == null) {
            return false;
        } else if(!target.isAlive(new Object[0])) {
            return false;
        } else {
            double range = this.getFollowRange(new Object[0]);
            // The goal ends beyond range squared (range 16 gives 256); a ServerPlayerEntity with
            // invulnerable abilities also ends it, and any other target may stay.
            return mob.getDistanceSqToEntity(new Object[] { target }) > range * range ? false : !(target instanceof ServerPlayerEntity) || !((ServerPlayerEntity)target).abilities.invulnerable;
        }
    }

    @Override
    public void start(Object[] injected$args) {
        mob.setTarget(new Object[] { this.target });
        super.start(new Object[0]);
    }

    @Override
    public void stop(Object[] injected$args) {
        // Clearing the mob's target leaves the next canUse free to choose again.
        mob.setTarget(new Object[] { (Entity)null });
        super.start(new Object[0]);
    }

    protected double getFollowRange(Object[] injected$args) {
        Catalog catalog = mob.getAttribute(new Object[] { FeatureFlags.followRange });
        // Returns 16.0 when the mob lacks the follow-range attribute, otherwise the attribute's
        // ratio().
        return catalog == null ? 16.0 : catalog.ratio(new Object[0]);
    }
}
