/*
 * Walks a mob toward link points that a path finder returns near it, preferring the cheapest one
 * it has not visited recently. canUse trims the visit history, picks a link, and builds a path to
 * it, falling back to a nearby reachable point. start hands the path to navigation.
 * canContinueToUse runs until navigation finishes or the mob gets close. stop adds the link to the
 * history once the mob reached it, which steers later picks to other links. The constructor
 * requires ground navigation, because canUse casts to it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ChaseTargetGoal extends Goal2 {
   private HostileMob mob;
   private double speed;
   /**
    * Path built in canUse and consumed by start; it is null whenever canUse returned false.
    */
   private PathCursor path;
   /**
    * Link chosen by the latest canUse; canContinueToUse and stop read its position.
    */
   private DirectedLink link;
   /**
    * When true, canUse refuses to run in daytime.
    */
   private boolean strict;
   /**
    * Recently reached links. Entries are added only in stop and trimmed one at a time in canUse,
    * so the list stays near 16 entries at most.
    */
   private List<DirectedLink> history = Lists.newArrayList();
   /**
    * Exception text used by the constructor when the mob lacks ground navigation.
    */
   private static final String message;
   /**
    * Starting cost bound in selectTarget; only candidates scoring below it can be chosen.
    */
   private static final long initialCost;

   static {
      // decodes the stored message text
      char[] chars = "".toCharArray();
      int index = 0;

      while(index < chars.length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 17;
            break;
         case 1:
            key = 11;
            break;
         case 2:
            key = 115;
            break;
         case 3:
            key = 98;
            break;
         case 4:
            key = 85;
            break;
         case 5:
            key = 81;
            break;
         default:
            key = 58;
            break;
         }

         chars[index] = (char)(chars[index] ^ (9 ^ key));
         ++index;
      }

      message = new String(chars).intern();
      initialCost = 0x4ff7a5469b0bedeeL ^ 0x784834de4f41211L;
   }

   public ChaseTargetGoal(HostileMob mob, double speed, boolean strict) {
      this.mob = mob;
      this.speed = speed;
      this.strict = strict;
      this.setPriority(new Object[]{Integer.valueOf(1)});
      if(!(mob.getNavigation(new Object[0]) instanceof GroundNavigation)) {
         throw new IllegalArgumentException(message);
      }
   }

   @Override
   public boolean canUse(Object[] args) {
      // Trimming before selection keeps the oldest visited link from blocking reuse forever.
      this.trimHistory(new Object[0]);
      if(this.strict) {
         if(this.mob.world.isDaytime(new Object[0])) {
            return false;
         }
      }

      PathFinder2 pathFinder = this.mob.world.getPathFinder(new Object[0]);
      GridPos mobPos = new GridPos(this.mob);
      // Zero is passed as the second argument to the nearest-path lookup.
      Path2 found = pathFinder.findNearest(new Object[]{mobPos, Integer.valueOf(0)});
      if(found == null) {
         return false;
      } else {
         this.link = this.selectTarget(new Object[]{found});
         if(this.link == null) {
            return false;
         } else {
            GroundNavigation navigation = (GroundNavigation)this.mob.getNavigation(new Object[0]);
            // Door opening is turned off only while the path is computed and the mob's previous
            // setting is restored afterwards, so the route avoids doors without changing the mob's
            // navigation for other goals.
            boolean canOpenDoors = navigation.canOpenDoors(new Object[0]);
            navigation.setCanOpenDoors(new Object[]{Boolean.valueOf(false)});
            GridPos linkPos = this.link.getWorld(new Object[0]);
            this.path = navigation.createPathToPos(new Object[]{linkPos});
            navigation.setCanOpenDoors(new Object[]{Boolean.valueOf(canOpenDoors)});
            if(this.path != null) {
               return true;
            } else {
               // No direct path, so the code asks for a point within 10 horizontally and 7
               // vertically toward the link and paths to that point instead.
               HostileMob mob = this.mob;
               Vec32 linkVec = new Vec32(this.link.getWorld(new Object[0]).getX(new Object[0]), this.link.getWorld(new Object[0]).getY(new Object[0]), this.link.getWorld(new Object[0]).getZ(new Object[0]));
               Vec32 fallback = PathSearch.findPathWithOffset(new Object[]{mob, Integer.valueOf(10), Integer.valueOf(7), linkVec});
               if(fallback == null) {
                  return false;
               } else {
                  navigation.setCanOpenDoors(new Object[]{Boolean.valueOf(false)});
                  Controller2 mobNavigation = this.mob.getNavigation(new Object[0]);
                  double x = fallback.xCoord;
                  double y = fallback.yCoord;
                  double z = fallback.zCoord;
                  this.path = mobNavigation.computePath(new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
                  // Restored on this branch as well, so both exits leave the door setting as they
                  // found it.
                  navigation.setCanOpenDoors(new Object[]{Boolean.valueOf(canOpenDoors)});
                  return this.path != null;
               }
            }
         }
      }
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      if(this.mob.getNavigation(new Object[0]).isDone(new Object[0])) {
         return false;
      } else {
         // Stops once within width + 4 blocks, compared squared: a 0.6-wide mob stops inside 4.6
         // blocks, or 21.16 squared.
         float range = this.mob.width + 4.0F;
         HostileMob mob = this.mob;
         GridPos linkPos = this.link.getWorld(new Object[0]);
         return mob.distanceSqTo(new Object[]{linkPos}) > range * range;
      }
   }

   @Override
   public void start(Object[] args) {
      Controller2 navigation = this.mob.getNavigation(new Object[0]);
      PathCursor path = this.path;
      double speed = this.speed;
      Object[] pathArgs = new Object[]{path, Double.valueOf(speed)};
      navigation.setPath(pathArgs);
   }

   @Override
   public void stop(Object[] args) {
      // The link counts as reached when navigation has finished or the mob is within 4 blocks (16
      // squared). Otherwise it stays selectable.
      if(this.mob.getNavigation(new Object[0]).isDone(new Object[0]) || this.mob.distanceSqTo(new Object[]{this.link.getWorld(new Object[0])}) < 16.0D) {
         this.history.add(this.link);
      }

   }

   /**
    * Scores each point of the found path with sampleAt at the mob's floored block position and
    * keeps the strictly lowest score not in history. Ties keep the earlier point. It returns null
    * when every point is visited or none scores below initialCost.
    */
   private DirectedLink selectTarget(Object[] args) {
      Path2 found = (Path2)args[0];
      int flag = Goal2.getSharedFlag();
      DirectedLink best = null;
      int bestCost = (int)initialCost;
      Iterator iterator = found.getPoints(new Object[0]).iterator();

      while(iterator.hasNext()) {
         DirectedLink candidate = (DirectedLink)iterator.next();
         if(flag != 0) {
            return candidate;
         }

         double x = this.mob.posX;
         int blockX = MathHelper2.floor(new Object[]{Double.valueOf(x)});
         double y = this.mob.posY;
         int blockY = MathHelper2.floor(new Object[]{Double.valueOf(y)});
         double z = this.mob.posZ;
         int blockZ = MathHelper2.floor(new Object[]{Double.valueOf(z)});
         int cost = candidate.sampleAt(new Object[]{Integer.valueOf(blockX), Integer.valueOf(blockY), Integer.valueOf(blockZ)});
         if(cost < bestCost && !this.isInHistory(new Object[]{candidate})) {
            best = candidate;
            bestCost = cost;
         }

         if(flag != 0) {
            break;
         }
      }

      return best;
   }

   /**
    * Links are compared by their world positions, not by identity.
    */
   private boolean isInHistory(Object[] args) {
      DirectedLink candidate = (DirectedLink)args[0];
      int flag = Goal2.getSharedFlag();
      Iterator iterator = this.history.iterator();

      while(iterator.hasNext()) {
         DirectedLink visited = (DirectedLink)iterator.next();
         boolean same = candidate.getWorld(new Object[0]).equals(visited.getWorld(new Object[0]));
         if(flag != 0) {
            return same;
         }

         if(same) {
            return true;
         }

         if(flag != 0) {
            break;
         }
      }

      return false;
   }

   /**
    * Drops only the oldest entry, and only once the list holds more than 15.
    */
   private void trimHistory(Object[] args) {
      if(this.history.size() > 15) {
         this.history.remove(0);
      }

   }
}
