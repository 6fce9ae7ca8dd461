/*
 * A priority 3 goal that pairs an unridden animal with the nearest other Animal inside its
 * bounding box grown by 8, 3 and 8, then breeds the two when a countdown ends. canUse picks the
 * partner, start sets the countdown and the reinforcing flag, and tick walks toward the partner
 * and spawns the child. stop clears the path, the partner and the flag.
 */
package unnamed;

public class SpawnReinforcementGoal extends Goal2 {
   private Animal mob;
   private Animal reinforcement;
   private World2 world;
   private int cooldown;
   Path2 path;
   private static final long COOLDOWN_TICKS = 0x9b278fc7d1f4df2L ^ 0xb452eb67d1f4cdeL;

   public SpawnReinforcementGoal(Animal mob) {
      this.mob = mob;
      this.world = mob.world;
      this.setPriority(new Object[]{Integer.valueOf(3)});
   }

   @Override
   public boolean canUse(Object[] ctx) {
      if (this.mob.getRidingCount(new Object[0]) != 0) {
         return false;
      } else if (this.mob.getRandom(new Object[0]).nextInt(500) != 0) {
         return false;
      } else {
         PathFinder2 finder = this.world.getPathFinder(new Object[0]);
         GridPos origin = new GridPos(this.mob);
         this.path = finder.findPathNear(new Object[]{origin, 0});
         if (this.path == null) {
            return false;
         } else if (this.isPathValid(new Object[0]) && this.mob.setCanReinforce(new Object[]{true})) {
            Entity2 closest = this.world.getClosestEntity(new Object[]{Animal.class, this.mob.getBoundingBox(new Object[0]).expand(new Object[]{8.0D, 3.0D, 8.0D}), this.mob});
            if (closest == null) {
               return false;
            } else {
               this.reinforcement = (Animal)closest;
               return this.reinforcement.getRidingCount(new Object[0]) == 0 && this.reinforcement.setCanReinforce(new Object[]{true});
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public void start(Object[] ctx) {
      this.cooldown = (int)COOLDOWN_TICKS;
      this.mob.setReinforcing(new Object[]{true});
   }

   @Override
   public void stop(Object[] ctx) {
      this.path = null;
      this.reinforcement = null;
      this.mob.setReinforcing(new Object[]{false});
   }

   @Override
   public boolean canContinueToUse(Object[] ctx) {
      // Cooldown may reach 0 but not go below it. The goal ends on the check after tick takes it
      // to -1, so the spawn check gets a single tick with cooldown at zero.
      return this.cooldown >= 0 && this.isPathValid(new Object[0]) && this.mob.getRidingCount(new Object[0]) == 0 && this.mob.setCanReinforce(new Object[]{false});
   }

   @Override
   public void tick(Object[] ctx) {
      int flag = Goal2.getSharedFlag();
      --this.cooldown;
      int skip = flag;
      this.mob.getLookControl(new Object[0]).setTarget(new Object[]{this.reinforcement, 10.0F, 30.0F});
      approach: {
         // A squared distance of 2.25 is 1.5 units. Farther than that, the mob walks toward the
         // partner at speed 0.25.
         if (this.mob.squaredDistanceTo(new Object[]{this.reinforcement}) > 2.25D) {
            this.mob.getMoveControl(new Object[0]).moveTo(new Object[]{this.reinforcement, 0.25D});
            if (skip == 0) {
               break approach;
            }
         }

         if (this.cooldown == 0 && this.reinforcement.isReadyForSpawn(new Object[0])) {
            this.spawnReinforcement(new Object[0]);
         }
      }

      // Each tick has a 1 in 35 chance to broadcast status 12 for this mob.
      if (this.mob.getRandom(new Object[0]).nextInt(35) == 0) {
         this.world.sendEntityStatus(new Object[]{this.mob, 12});
      }

   }

   private boolean isPathValid(Object[] ctx) {
      if (!this.path.hasNodes(new Object[0])) {
         return false;
      } else {
         // The path stays valid only while its current node is in the first 35% of its nodes. For
         // example, 10 nodes give a limit of (int)(10 * 0.35) = 3, so indices 0 to 2 pass.
         int limit = (int)((float)this.path.getNodeCount(new Object[0]) * 0.35D);
         return this.path.getCurrentNodeIndex(new Object[0]) < limit;
      }
   }

   private void spawnReinforcement(Object[] ctx) {
      Mob child = this.mob.breedWith(new Object[]{this.reinforcement});
      // Both parents get age 6000 and lose the ability to mate. The child starts at age -24000 at
      // this mob's position.
      this.reinforcement.setAge(new Object[]{6000});
      this.mob.setAge(new Object[]{6000});
      this.reinforcement.setCanMate(new Object[]{false});
      this.mob.setCanMate(new Object[]{false});
      child.setAge(new Object[]{-24000});
      child.setPositionAndAngles(new Object[]{this.mob.posX, this.mob.posY, this.mob.posZ, 0.0F, 0.0F});
      this.world.spawnEntity(new Object[]{child});
      this.world.sendEntityStatus(new Object[]{child, 12});
   }
}
