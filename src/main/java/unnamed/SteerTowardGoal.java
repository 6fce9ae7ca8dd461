/*
 * Launches an animal at its attack target in one leap, but only when the target is 4 to 16 blocks
 * away and the animal is on the ground, and then on about one check in five. start sets horizontal
 * motion toward the target and vertical motion to the stored speed. The goal lasts until the
 * animal is on the ground again.
 */
package unnamed;

public class SteerTowardGoal extends Goal2 {
    Animal mob;
    Entity targetMob;
    float speed;

    public SteerTowardGoal(Animal mob, float speed) {
        this.mob = mob;
        this.speed = speed;
        this.setPriority(new Object[]{5});
    }

    @Override
    public boolean canUse(Object[] p) {
        this.targetMob = this.mob.getAttackTarget(new Object[0]);
        if (this.targetMob == null) {
            return false;
        } else {
            double distance = this.mob.distanceTo(new Object[]{this.targetMob});
            // nextInt(5) == 0 passes on about one call in five once the distance and ground checks
            // hold.
            return distance >= 4.0D && distance <= 16.0D ? (!this.mob.onGround ? false : this.mob.getRandom(new Object[0]).nextInt(5) == 0) : false;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] p) {
        // The leap continues only while the animal is airborne.
        return !this.mob.onGround;
    }

    @Override
    public void start(Object[] p) {
        double deltaX = this.targetMob.posX - this.mob.posX;
        int flag = Goal2.getSharedFlag();
        double deltaZ = this.targetMob.posZ - this.mob.posZ;
        float horizontalDistance = MathHelper2.sqrt(new Object[] {deltaX * deltaX + deltaZ * deltaZ});
        int nextFlag = flag;
        // Each axis gains 0.4 times the unit direction plus 0.2 times its current motion; a target
        // 3 east and 4 south of an animal at rest, for example, gives motionX +0.24 and motionZ
        // +0.32.
        this.mob.motionX += deltaX / (double)horizontalDistance * 0.5D * 0.800000011920929D + this.mob.motionX * 0.20000000298023224D;
        this.mob.motionZ += deltaZ / (double)horizontalDistance * 0.5D * 0.800000011920929D + this.mob.motionZ * 0.20000000298023224D;
        this.mob.motionY = this.speed;
        // When Entity2.isMoving reports false, the shared flag read at the start is advanced by
        // one.
        if (!Entity2.isMoving()) {
            nextFlag++;
            Goal2.setSharedFlag(nextFlag);
        }
    }
}
