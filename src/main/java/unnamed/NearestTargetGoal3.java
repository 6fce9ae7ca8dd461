/*
 * Moves a hostile mob to a point chosen relative to a nearby entity of the target class. canUse
 * lists entities in the mob's box, grown by range horizontally and by 3 vertically, that are
 * untamed and pass the nearby and caller filters. It takes the first one and asks PathSearch for a
 * point. It keeps the point only if it is no closer to that entity than the mob is and a computed
 * path ends exactly there. start follows the path at moveSpeed, tick sets lowSpeed within 7
 * blocks, and stop clears the target.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class NearestTargetGoal3<T extends Entity2> extends Goal2 {

    /**
     * Joined with NOT_TAMED and filter in canUse. It keeps only collidable entities that the mob's
     * resolver accepts.
     */
    private final Predicate<Entity2> nearbyFilter = new Predicate<Entity2>() {
        @Override
        public boolean apply(Entity2 entity) {
            return entity.canBeCollidedWith(new Object[0]) && NearestTargetGoal3.this.entity.getResolver(new Object[0]).resolve(new Object[]{entity});
        }
    };

    protected HostileMob entity;
    private double moveSpeed;
    private double lowSpeed;
    protected T target;
    private float range;
    private PathCursor path;
    private Controller2 navigator;
    private Class<T> targetClass;
    private Predicate<? super T> filter;

    public NearestTargetGoal3(HostileMob entity, Class<T> orig_target_class, float range, double speed, double lowSpeed) {
        // Uses an always-true filter, so only the type, range and built-in checks apply.
        this(entity, orig_target_class, Predicates.alwaysTrue(), range, speed, lowSpeed);
    }

    public NearestTargetGoal3(HostileMob entity, Class<T> targetClass, Predicate<? super T> predicate, float range, double speed, double lowSpeed) {
        this.entity = entity;
        this.targetClass = targetClass;
        this.filter = predicate;
        this.range = range;
        this.moveSpeed = speed;
        this.lowSpeed = lowSpeed;
        // The navigation is captured once here, so later path calls all go to this instance.
        this.navigator = entity.getNavigation(new Object[0]);
        this.setPriority(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] args) {
        List list = this.entity.world.getEntitiesWithinAABB(new Object[]{this.targetClass, this.entity.getBoundingBox(new Object[0]).inflate(new Object[]{(double)this.range, 3.0D, (double)this.range}), Predicates.and(new Predicate[]{Predicates2.NOT_TAMED, this.nearbyFilter, this.filter})});
        if(list.isEmpty()) return false;
        // The first listed entity is used as given, not the closest one.
        this.target = (T) list.get(0);
        Vec32 nextPoint = PathSearch.findPathFromNode(new Object[]{this.entity, 16, 7, new Vec32(this.target.posX, this.target.posY, this.target.posZ)});
        if(nextPoint == null)return false;
        // Refuses a point closer to the target than the mob is now. For example, with the target 9
        // squared units from the mob but 4 from the point, the goal declines.
        if(this.target.getDistanceSq(new Object[]{nextPoint.x, nextPoint.y, nextPoint.z}) < this.target.getDistanceSq(new Object[]{this.entity})) return false;
        this.path = this.navigator.computePath(new Object[]{nextPoint.x, nextPoint.y, nextPoint.z});
        // The path must reach the point exactly, so a partial path keeps the goal from starting.
        return this.path != null && this.path.endsAt(new Object[]{nextPoint});
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        return !this.navigator.isDone(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        this.navigator.setPath(new Object[]{this.path, this.moveSpeed});
    }

    @Override
    public void stop(Object[] args) {
        this.target = null;
    }

    @Override
    public void tick(Object[] args) {
        int flag = Goal2.checkFlag();
        // 49.0 is 7 squared, so the slower speed is set inside 7 blocks.
        if(this.entity.getDistanceSq(new Object[]{this.target}) < 49.0D) {
            this.entity.getNavigation(new Object[0]).setSpeed(new Object[]{this.lowSpeed});
            if(flag != 0) return;
        }

        this.entity.getNavigation(new Object[0]).setSpeed(new Object[]{this.moveSpeed});
    }
}
