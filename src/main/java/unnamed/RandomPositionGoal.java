/*
 * In daytime, moves a living mob that stands under open sky to a nearby spot without sky access.
 * canUse checks the conditions and stores the spot in the target fields. start sends the mob
 * there, and the goal continues until navigation finishes. findPosition makes up to 10 random
 * tries around the mob's feet and accepts the first spot that cannot see the sky and has a
 * negative threat value.
 */
package unnamed;

import java.util.Random;

public class RandomPositionGoal extends Goal2 {
   private HostileMob mob;
   /**
    * Destination found by canUse and read by start; it holds block coordinates, because
    * findPosition returns a grid position.
    */
   private double targetX;
   private double targetY;
   private double targetZ;
   private double speed;
   private World2 world;

   public RandomPositionGoal(HostileMob mob, double speed) {
      this.mob = mob;
      this.speed = speed;
      this.world = mob.world;
      this.setPriority(new Object[]{Integer.valueOf(1)});
   }

   @Override
   public boolean canUse(Object[] args) {
      if(!this.world.isDaytime(new Object[0])) {
         return false;
      } else if(!this.mob.isAlive(new Object[0])) {
         return false;
      } else {
         World2 world = this.world;
         // The check uses the mob's feet block (bounding box minY), so it counts as exposed only
         // when that block sees the sky.
         GridPos mobPos = new GridPos(this.mob.posX, this.mob.getBoundingBox(new Object[0]).minY, this.mob.posZ);
         if(!world.canSeeSky(mobPos)) {
            return false;
         } else {
            Vec32 position = this.findPosition(new Object[0]);
            if(position == null) {
               return false;
            } else {
               this.targetX = position.x;
               this.targetY = position.y;
               this.targetZ = position.z;
               return true;
            }
         }
      }
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      return !this.mob.getNavigation(new Object[0]).isDone(new Object[0]);
   }

   @Override
   public void start(Object[] args) {
      Controller2 navigation = this.mob.getNavigation(new Object[0]);
      double x = this.targetX;
      double y = this.targetY;
      double z = this.targetZ;
      double speed = this.speed;
      Object[] moveArgs = new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Double.valueOf(speed)};
      navigation.moveTo(moveArgs);
   }

   private Vec32 findPosition(Object[] args) {
      int flag = Goal2.getSharedFlag();
      Random random = this.mob.getRandom(new Object[0]);
      GridPos origin = new GridPos(this.mob.posX, this.mob.getBoundingBox(new Object[0]).minY, this.mob.posZ);
      int attempt = 0;

      while(attempt < 10) {
         // nextInt(20) - 10 gives -10 to 9 and nextInt(6) - 3 gives -3 to 2, so the search box is
         // slightly lopsided.
         int dx = random.nextInt(20) - 10;
         int dy = random.nextInt(6) - 3;
         int dz = random.nextInt(20) - 10;
         Object[] offset = new Object[]{Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(dz)};
         GridPos candidate = origin.addInts(offset);
         // A spot must both lack sky access and score a threat below zero; ten failures make
         // canUse return false.
         if(!this.world.canSeeSky(candidate) && this.mob.getThreat(new Object[]{candidate}) < 0.0F) {
            return new Vec32(candidate.getX(new Object[0]), candidate.getY(new Object[0]), candidate.getZ(new Object[0]));
         }

         ++attempt;
         if(flag != 0) {
            break;
         }
      }

      return null;
   }
}
