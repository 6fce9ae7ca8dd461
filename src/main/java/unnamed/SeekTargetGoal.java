/*
 * Lets an animal watch and then approach a nearby animal whose hit count is positive. canUse
 * requires the own hunt cooldown to be below zero and the world's isAllowed check to pass, then
 * scans a box grown by 6, 2 and 6. start picks a random value from 0 to 319 and halts the target's
 * navigation. tick keeps looking at the target and starts a chase at speed 0.5 when the target's
 * hit count equals that value. Once within 2 blocks, it clears the target's aggressive flag and
 * stops.
 */
package unnamed;

import java.util.List;

public class SeekTargetGoal extends Goal2 {

    private Animal world;
    private Animal target;
    private int scanTicks;
    /**
     * Set when the chase begins, and cleared only when start runs again.
     */
    private boolean marked;

    public SeekTargetGoal(Animal world) {
        this.world = world;
        setPriority(new Object[]{3});
    }

    @Override
    public boolean canUse(Object[] args) {
        int flag = Goal2.checkFlag();
        int hitCount;
        if(this.world.getHuntCooldown(new Object[0]) >= 0)
            return false;
        if(!this.world.world.isAllowed(new Object[0]))
            return false;
        List<Animal> list = this.world.world.getEntitiesInBox(new Object[]{Animal.class, this.world.getBoundingBox(new Object[0]).inflate(new Object[]{6.0D, 2.0D, 6.0D})});
        if(list.isEmpty())
            return false;
        for (Animal entity : list) {
            hitCount = entity.getHitCount(new Object[0]);
            if(flag == 0)
                return (hitCount & 1) != 0;
            if(hitCount > 0) {
                this.target = entity;
                if(flag != 0)
                    break;
            }
            if(flag == 0)
                break;
        }
        hitCount = this.target != null ? 1 : 0;
        return (hitCount & 1) != 0;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // The goal continues only while the target's hit count stays above zero. start, tick and
        // this method all read target, so canUse must have set it.
        return this.target.getHitCount(new Object[0]) > 0;
    }

    @Override
    public void start(Object[] args) {
        this.scanTicks = this.world.getRandom(new Object[0]).nextInt(320);
        this.marked = false;
        this.target.getNavigation(new Object[0]).stop(new Object[0]);
    }

    @Override
    public void stop(Object[] args) {
        this.target = null;
        // Stopping the own navigation here ends any chase that tick began.
        this.world.getNavigation(new Object[0]).stop(new Object[0]);
    }

    @Override
    public void tick(Object[] args) {
        this.world.getLookControl(new Object[0]).setTarget(new Object[]{this.target, 30.0F, 30.0F});
        if(this.target.getHitCount(new Object[0]) == this.scanTicks) {
            this.world.getNavigation(new Object[0]).chaseEntity(new Object[]{this.target, 0.5D});
            this.marked = true;
        }
        if(this.marked) {
            if(this.world.distanceSqTo(new Object[]{this.target}) < 4.0D)
            {
                this.target.setAggressive(new Object[]{false});
                this.world.getNavigation(new Object[0]).stop(new Object[0]);
            }
        }

    }
}
