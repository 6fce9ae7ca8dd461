/*
 * Picks a random block position near a mob, optionally kept on one side of a direction and, when
 * the mob is near its anchor, limited to spots the mob accepts as within the anchor's radius. The
 * public methods unpack an Object[] of mob, horizontal range, vertical range and optional target,
 * turn the target into a direction (toward it, away from it, or none), and pass it to
 * searchPosition. searchPosition samples up to 10 candidates and keeps the one getThreat scores
 * highest.
 */
package unnamed;

import java.util.Random;

public class PathSearch {
   /**
    * Replaced with a new Vec32 by each findPathWithOffset or findPathFromNode call, before being
    * handed to searchPosition.
    */
   private static Vec32 scratch = new Vec32(0.0, 0.0, 0.0);

   public static Vec32 findPath(Object[] args) {
      HostileMob mob = (HostileMob)args[0];
      int horizontalRange = (int)args[1];
      int verticalRange = (int)args[2];
      Vec32 direction = (Vec32)null;
      return searchPosition(new Object[]{mob, horizontalRange, verticalRange, direction});
   }

   public static Vec32 findPathWithOffset(Object[] args) {
      HostileMob mob = (HostileMob)args[0];
      int horizontalRange = (int)args[1];
      int verticalRange = (int)args[2];
      Vec32 target = (Vec32)args[3];
      // A mob at (0, 64, 0) with target (10, 70, -5) gives (10, 6, -5); only x and z are used
      // later.
      scratch = new Vec32(target.xCoord - mob.posX, target.yCoord - mob.posY, target.zCoord - mob.posZ);
      return searchPosition(new Object[]{mob, horizontalRange, verticalRange, scratch});
   }

   // (mob, horizontal range, vertical range, place): a spot on the way to the place
   public static Vec32 findTowards(Object[] args) {
      return findPathWithOffset(args);
   }

   public static Vec32 findPathFromNode(Object[] args) {
      HostileMob mob = (HostileMob)args[0];
      int horizontalRange = (int)args[1];
      int verticalRange = (int)args[2];
      Vec32 target = (Vec32)args[3];
      // Subtracting the other way points from target to mob, so kept candidates lie on the side
      // away from the target.
      scratch = new Vec32(mob.posX - target.xCoord, mob.posY - target.yCoord, mob.posZ - target.zCoord);
      return searchPosition(new Object[]{mob, horizontalRange, verticalRange, scratch});
   }

   private static Vec32 searchPosition(Object[] args) {
      HostileMob mob = (HostileMob)args[0];
      int horizontalRange = (int)args[1];
      int verticalRange = (int)args[2];
      Vec32 direction = (Vec32)args[3];
      Random random = mob.getRandom(new Object[0]);
      boolean found = false;
      int bestX = 0;
      int flag = Goal2.checkFlag();
      int bestY = 0;
      int bestZ = 0;
      float bestWeight = -99999.0F;
      boolean restrictToAnchor;
      if (mob.hasAnchor(new Object[0])) {
         GridPos anchor = mob.getAnchor(new Object[0]);
         double blockX = MathHelper2.floor(new Object[]{mob.posX});
         double blockY = MathHelper2.floor(new Object[]{mob.posY});
         double blockZ = MathHelper2.floor(new Object[]{mob.posZ});
         // The anchor's radius plus the range sets the limit: radius 16 and range 10 give 26 * 26
         // = 676, so a squared distance of 600 (604 after the +4) turns restriction on.
         double distance = anchor.distanceSquared(new Object[]{blockX, blockY, blockZ}) + 4.0;
         double radius = mob.getAnchorRadius(new Object[0]) + horizontalRange;
         restrictToAnchor = distance < radius * radius;
         if (flag == 0) {
            restrictToAnchor = false;
         }
      } else {
         restrictToAnchor = false;
      }

      for (int attempt = 0; attempt < 10; attempt++) {
         // nextInt(2r + 1) - r is uniform in [-r, r]: r = 10 draws 0..20 and shifts it to -10..10.
         int offsetX = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
         int offsetY = random.nextInt(2 * verticalRange + 1) - verticalRange;
         int offsetZ = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
         if (flag == 0) {
            return direction;
         }

         // With direction (10, 6, -5), offset x = -3, z = 2 scores -30 - 10 = -40 and is skipped;
         // a null direction accepts every offset.
         if (direction == null || offsetX * direction.xCoord + offsetZ * direction.zCoord >= 0.0) {
            // A range above 1 keeps horizontalRange / 2 at least 1, since nextInt(0) throws; the
            // extra draw nudges x and z toward the anchor, by 0..4 for range 10.
            if (mob.hasAnchor(new Object[0]) && horizontalRange > 1) {
               GridPos anchor = mob.getAnchor(new Object[0]);
               if (mob.posX > anchor.getX(new Object[0])) {
                  offsetX -= random.nextInt(horizontalRange / 2);
                  if (flag == 0) {
                     offsetX += random.nextInt(horizontalRange / 2);
                  }
               } else {
                  offsetX += random.nextInt(horizontalRange / 2);
               }

               if (mob.posZ > anchor.getZ(new Object[0])) {
                  offsetZ -= random.nextInt(horizontalRange / 2);
                  if (flag == 0) {
                     offsetZ += random.nextInt(horizontalRange / 2);
                  }
               } else {
                  offsetZ += random.nextInt(horizontalRange / 2);
               }
            }

            int x = offsetX + MathHelper2.floor(new Object[]{mob.posX});
            int y = offsetY + MathHelper2.floor(new Object[]{mob.posY});
            int z = offsetZ + MathHelper2.floor(new Object[]{mob.posZ});
            GridPos candidate = new GridPos(x, y, z);
            if (!restrictToAnchor || mob.isWithinRadius(new Object[]{candidate})) {
               float weight = mob.getThreat(new Object[]{candidate});
               // Strict comparison keeps the earliest of equally scored candidates.
               if (weight > bestWeight) {
                  bestWeight = weight;
                  bestX = x;
                  bestY = y;
                  bestZ = z;
                  found = true;
               }
            }
         }

         if (flag == 0) {
            break;
         }
      }

      // Null when every attempt failed the direction or radius test.
      return found ? new Vec32(bestX, bestY, bestZ) : null;
   }
}
