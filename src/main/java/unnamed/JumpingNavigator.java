package unnamed;

public class JumpingNavigator extends GroundNavigation {
   private GridPos targetNode;

   public JumpingNavigator(Animal animal, World2 world) {
      super(animal, world);
   }

   @Override
   public PathCursor findPath(Object[] ctx) {
      GridPos pos = (GridPos)ctx[0];
      this.targetNode = pos;
      PathCursor cursor = super.findPath(new Object[]{pos});
      return cursor;
   }

   @Override
   public PathCursor findPathToEntity(Object[] ctx) {
      Entity2 targetEntity = (Entity2)ctx[0];
      this.targetNode = new GridPos(targetEntity);
      PathCursor cursor = super.findPathToEntity(new Object[]{targetEntity});
      return cursor;
   }

   @Override
   public boolean tryMoveToEntity(Object[] ctx) {
      Entity2 targetEntity = (Entity2)ctx[0];
      double newSpeed = (Double)ctx[1];
      PathCursor cursor = this.findPathToEntity(new Object[]{targetEntity});
      if (cursor != null) {
         return this.moveAlongPath(new Object[]{cursor, newSpeed});
      } else {
         // With no path this still returns true and keeps target and speed, so updateNavigation
         // steers straight at the entity.
         this.targetNode = new GridPos(targetEntity);
         this.speed = newSpeed;
         return true;
      }
   }

   @Override
   public void updateNavigation(Object[] ctx) {
      boolean skip = Controller2.shouldSkipTick();
      if (!this.hasPath(new Object[0])) {
         super.updateNavigation(new Object[0]);
         if (skip) {
            return;
         }
      }

      if (this.targetNode != null) {
         // reach is the squared width, to match squared distances: width 0.6 gives 0.36.
         double reach = (double)(this.entity.width * this.entity.width);
         Animal animal = this.entity;
         GridPos target = this.targetNode;
         check: {
            // Direct steering runs only while farther than reach; above the target, distance is
            // measured at the mob's own floored Y, so hovering straight over it counts as arrived.
            if (animal.squaredDistanceToPos(new Object[]{target}) >= reach) {
               if (!(this.entity.posY <= (double)this.targetNode.getY(new Object[0]))) {
                  Animal self = this.entity;
                  int targetX = this.targetNode.getX(new Object[0]);
                  double currentY = this.entity.posY;
                  GridPos level = new GridPos(targetX, MathHelper2.floor(new Object[]{Double.valueOf(currentY)}), this.targetNode.getZ(new Object[0]));
                  if (!(self.squaredDistanceToPos(new Object[]{level}) >= reach)) {
                     break check;
                  }
               }

               TargetTracker tracker = this.entity.getTargetTracker(new Object[0]);
               double x = (double)this.targetNode.getX(new Object[0]);
               double y = (double)this.targetNode.getY(new Object[0]);
               double z = (double)this.targetNode.getZ(new Object[0]);
               double moveSpeed = this.speed;
               tracker.setMoveTarget(new Object[]{x, y, z, moveSpeed});
               if (skip) {
                  return;
               }
            }
         }

         // The target is cleared once reached or once handed to the tracker, so the move is issued
         // only once.
         this.targetNode = null;
      }

   }
}
