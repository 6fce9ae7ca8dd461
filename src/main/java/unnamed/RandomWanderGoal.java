/*
 * Makes an animal look around at random. canUse passes on about one check in fifty. start picks a
 * random horizontal direction and a run of 20 to 39 ticks. Each tick points the look control one
 * block along that direction at eye height.
 */
package unnamed;

public class RandomWanderGoal extends Goal2 {

    private Animal entity;
    private double dirX;
    private double dirZ;
    private int ticksLeft;

    public RandomWanderGoal(Animal entity) {
        this.entity = entity;
        setPriority(new Object[]{3});
    }

    @Override
    public boolean canUse(Object[] args) {
        return this.entity.getRandom(new Object[0]).nextFloat() < 0.02F;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // tick counts ticksLeft down, and the goal stays running until the value drops below zero.
        return this.ticksLeft >= 0;
    }

    @Override
    public void start(Object[] args) {
        // 6.283185307179586 is 2π, so the angle covers a full turn and (cos, sin) is a unit
        // vector.
        double angle = 6.283185307179586D * this.entity.getRandom(new Object[0]).nextDouble();
        this.dirX = Math.cos(angle);
        this.dirZ = Math.sin(angle);
        this.ticksLeft = 20 + this.entity.getRandom(new Object[0]).nextInt(20);
    }

    @Override
    public void tick(Object[] args) {
        this.ticksLeft--;
        AimController lookControl = this.entity.getLookControl(new Object[0]);
        double lookX = this.entity.posX + this.dirX;
        double lookY = this.entity.posY + this.entity.getEyeHeight(new Object[0]);
        double lookZ = this.entity.posZ + this.dirZ;
        float speed = this.entity.getMoveSpeed(new Object[0]);
        lookControl.setTargetState(new Object[]{lookX, lookY, lookZ, 10.0F, speed});
    }
}
