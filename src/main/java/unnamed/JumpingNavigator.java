/*
 * Ground navigation that also remembers a goal block in targetNode. createPathToPos and findPathTo
 * set that block before they delegate to the base class. tick then steers the animal straight at
 * it through the animal's TargetTracker, so it keeps moving toward the goal even when chaseEntity
 * finds no path.
 */
package unnamed;

public class JumpingNavigator extends GroundNavigation {
   private GridPos targetNode;

   public JumpingNavigator(Animal animal, World2 world) {
      super(animal, world);
   }

   @Override
   public PathCursor createPathToPos(Object[] ctx) {
      GridPos pos = (GridPos)ctx[0];
      this.targetNode = pos;
      PathCursor cursor = super.createPathToPos(new Object[]{pos});
      return cursor;
   }

   @Override
   public PathCursor findPathTo(Object[] ctx) {
      Entity2 targetEntity = (Entity2)ctx[0];
      this.targetNode = new GridPos(targetEntity);
      PathCursor cursor = super.findPathTo(new Object[]{targetEntity});
      return cursor;
   }

   @Override
   public boolean chaseEntity(Object[] ctx) {
      Entity2 targetEntity = (Entity2)ctx[0];
      double newSpeed = (Double)ctx[1];
      PathCursor cursor = this.findPathTo(new Object[]{targetEntity});
      // Without a path, chaseEntity still reports success. It stores the goal and speed and leaves
      // the direct steering in tick to move the animal.
      if (cursor != null) {
         return this.setPath(new Object[]{cursor, newSpeed});
      } else {
         this.targetNode = new GridPos(targetEntity);
         this.speed = newSpeed;
         return true;
      }
   }

   @Override
   public void tick(Object[] ctx) {
      boolean skip = Controller2.shouldSkipTick();
      if (!this.isDone(new Object[0])) {
         super.tick(new Object[0]);
         if (skip) {
            return;
         }
      }

      if (this.targetNode != null) {
         // Reach is the entity width squared and is compared with squared distances. Width 0.6
         // gives 0.36, so the goal counts as reached within 0.6 units.
         double reach = (double)(this.entity.width * this.entity.width);
         Animal animal = (Animal) this.entity;
         GridPos target = this.targetNode;
         check: {
            if (animal.distanceSqToPos(new Object[]{target}) >= reach) {
               // An entity above the goal also counts as arrived when it is within reach of the
               // goal column at its own floored height. Standing over the block therefore clears
               // the goal instead of steering further.
               if (!(this.entity.posY <= (double)this.targetNode.getY(new Object[0]))) {
                  Animal self = (Animal) this.entity;
                  int targetX = this.targetNode.getX(new Object[0]);
                  double currentY = this.entity.posY;
                  GridPos level = new GridPos(targetX, MathHelper2.floor(new Object[]{Double.valueOf(currentY)}), this.targetNode.getZ(new Object[0]));
                  if (!(self.distanceSqToPos(new Object[]{level}) >= reach)) {
                     break check;
                  }
               }

               TargetTracker tracker = ((Animal) this.entity).getTargetTracker(new Object[0]);
               double x = (double)this.targetNode.getX(new Object[0]);
               double y = (double)this.targetNode.getY(new Object[0]);
               double z = (double)this.targetNode.getZ(new Object[0]);
               double moveSpeed = this.speed;
               tracker.setTarget(new Object[]{x, y, z, moveSpeed});
               if (skip) {
                  return;
               }
            }
         }

         // The target is cleared once reached; till then the move is issued each tick.
         this.targetNode = null;
      }

   }
}
