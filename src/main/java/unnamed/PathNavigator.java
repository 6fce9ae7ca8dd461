/*
 * A path navigator for an Animal that only updates while the entity is in liquid. It measures from
 * the entity's mid-height. trimPath skips ahead along the path to the furthest nearby waypoint
 * that a ray trace shows is unobstructed. That check comes from canWalkBetween, which aims the ray
 * at the same mid-height as the start point.
 */
package unnamed;

public class PathNavigator extends Controller2 {
    public PathNavigator(Animal entity, World2 world) {
        super(entity, world);
    }

    @Override
    protected AStarPathfinder createPathFinder(Object[] args) {
        return new AStarPathfinder(new PathNodeProcessor());
    }

    @Override
    protected boolean canUpdate(Object[] args) {
        return this.isInLiquid(new Object[0]);
    }

    @Override
    protected Vec32 createPathStart(Object[] args) {
        return new Vec32(this.entity.posX, this.entity.posY + (double) this.entity.height * 0.5, this.entity.posZ);
    }

    @Override
    protected void trimPath(Object[] args) {
        boolean state = Controller2.getState();
        Vec32 start = this.createPathStart(new Object[0]);
        float widthSq = this.entity.width * this.entity.width;
        int lookAhead = 6;
        Vec32 current = this.path.getNodePosition(new Object[]{this.entity, this.path.getIndex(new Object[0])});
        // Squared distance is compared with squared width, so the current node counts as reached
        // once the entity is within one body width of it.
        if (start.distanceSquared(new Object[]{current}) < (double) widthSq) {
            this.path.advance(new Object[0]);
        }

        // The look-ahead is capped at the last node, so with index 3 and size 20 it starts at node
        // 9, and with size 7 at node 6.
        int index = Math.min(this.path.getIndex(new Object[0]) + lookAhead, this.path.getSize(new Object[0]) - 1);

        // Walk back from the look-ahead point to the furthest waypoint that can be reached in a straight line
        while (true) {
            if (index > this.path.getIndex(new Object[0])) {
                Vec32 point = this.path.getNodePosition(new Object[]{this.entity, index});
                // When the state flag read from Controller2 is false, the loop exits without
                // calling postProcessPath.
                if (!state) {
                    break;
                }

                // 36.0 is 6 squared, so a waypoint is taken only if it lies within 6 units and the
                // ray to it is clear, after which the loop post-processes and stops.
                if (point.distanceSquared(new Object[]{start}) <= 36.0 && this.canWalkBetween(new Object[]{start, point, 0, 0, 0})) {
                    this.path.setIndex(new Object[]{index});
                } else {
                    --index;
                    continue;
                }
            }

            this.postProcessPath(new Object[]{start});
            break;
        }

        if (Entity2.checkState()) {
            Controller2.setState(!state);
        }

    }

    @Override
    public void stop(Object[] args) {
        super.stop(new Object[0]);
    }

    @Override
    protected boolean canWalkBetween(Object[] args) {
        Vec32 from = (Vec32) args[0];
        Vec32 to = (Vec32) args[1];
        int sizeX = (Integer) args[2];
        int sizeY = (Integer) args[3];
        int sizeZ = (Integer) args[4];
        // The target is raised by half the entity's height to match createPathStart, so the ray
        // runs between equal body heights, and a null hit or a MISS means the way is clear.
        Vec32 target = new Vec32(to.x, to.y + (double) this.entity.height * 0.5, to.z);
        HitResult hit = this.world.rayTrace(new Object[]{from, target, false, true, false});
        return hit == null || hit.type == HitResult.Type.MISS;
    }
}
