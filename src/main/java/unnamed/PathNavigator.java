package unnamed;

public class PathNavigator extends Controller2 {
    public PathNavigator(Animal entity, World2 world) {
        super(entity, world);
    }

    @Override
    protected AStarPathfinder createPathfinder(Object[] args) {
        return new AStarPathfinder(new PathNodeProcessor());
    }

    @Override
    protected boolean canUpdatePath(Object[] args) {
        return this.canNavigate(new Object[0]);
    }

    @Override
    protected Vec32 getStartPosition(Object[] args) {
        return new Vec32(this.entity.posX, this.entity.posY + (double) this.entity.height * 0.5, this.entity.posZ);
    }

    @Override
    protected void trimPath(Object[] args) {
        boolean state = Controller2.getState();
        Vec32 start = this.getStartPosition(new Object[0]);
        float widthSq = this.entity.width * this.entity.width;
        int lookAhead = 6;
        this.cursor.getPosition(new Object[]{this.entity, this.cursor.getIndex(new Object[0])});
        if (start.distanceSquared(new Object[0]) < (double) widthSq) {
            this.cursor.advance(new Object[0]);
        }

        int index = Math.min(this.cursor.getIndex(new Object[0]) + lookAhead, this.cursor.getLength(new Object[0]) - 1);

        // Walk back from the look-ahead point to the furthest waypoint that can be reached in a straight line
        while (true) {
            if (index > this.cursor.getIndex(new Object[0])) {
                Vec32 point = this.cursor.getPosition(new Object[]{this.entity, index});
                if (!state) {
                    break;
                }

                if (point.distanceSquared(new Object[0]) <= 36.0 && this.isPathClear(new Object[]{start, point, 0, 0, 0})) {
                    this.cursor.setIndex(new Object[]{index});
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
    protected void reset(Object[] args) {
        super.reset(new Object[0]);
    }

    @Override
    protected boolean isPathClear(Object[] args) {
        Vec32 from = (Vec32) args[0];
        Vec32 to = (Vec32) args[1];
        int sizeX = (Integer) args[2];
        int sizeY = (Integer) args[3];
        int sizeZ = (Integer) args[4];
        Vec32 target = new Vec32(to.x, to.y + (double) this.entity.height * 0.5, to.z);
        HitResult hit = this.world.rayTrace(new Object[]{from, target, false, true, false});
        return hit == null || hit.type == HitResult.Type.MISS;
    }
}
