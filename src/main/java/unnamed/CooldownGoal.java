/*
 * Makes the mob, in daytime and on a 1-in-8000 roll, stare at the nearest Mob for a fixed number
 * of ticks. start arms the countdown and sets attacking, each tick aims the look controller and
 * decrements it, and stop resets both once it reaches zero.
 */
package unnamed;

public class CooldownGoal extends Goal2 {
    private LivingEntity mob;
    private Mob target;
    private int cooldown;
    private static final long COOLDOWN_TICKS;

    static {
        // only the low 32 bits are used: 400 ticks
        COOLDOWN_TICKS = 0x6f115b4600e71bc1L ^ 0x6620a45b00e71a51L;
    }

    public CooldownGoal(LivingEntity livingEntity) {
        this.mob = livingEntity;
        setPriority(new Object[]{Integer.valueOf(3)});
    }

    @Override // unnamed.Goal2
    public boolean canUse(Object[] objArr) {
        if (!this.mob.world.isDaytime(new Object[0]) || this.mob.getRandom(new Object[0]).nextInt(8000) != 0) {
            return false;
        }
        // Searches the mob's bounding box widened by 6 horizontally and 2 vertically, with the mob
        // itself as the last argument; if nothing is found, target stays null and the goal does
        // not start.
        this.target = (Mob) this.mob.world.findNearestEntity(new Object[]{Mob.class, this.mob.getBoundingBox(new Object[0]).expand(new Object[]{6.0d, 2.0d, 6.0d}), this.mob});
        return this.target != null;
    }

    @Override // unnamed.Goal2
    public boolean canContinueToUse(Object[] objArr) {
        return this.cooldown > 0;
    }

    @Override // unnamed.Goal2
    public void start(Object[] objArr) {
        // canContinueToUse stays true until tick has counted this down to zero.
        this.cooldown = (int) COOLDOWN_TICKS;
        this.mob.setAttacking(new Object[]{true});
    }

    @Override // unnamed.Goal2
    public void stop(Object[] objArr) {
        this.mob.setAttacking(new Object[]{false});
        this.target = null;
    }

    @Override // unnamed.Goal2
    public void tick(Object[] objArr) {
        ((Animal) this.mob).getLookController(new Object[0]).setTarget(new Object[]{this.target, 30.0f, 30.0f});
        this.cooldown--;
    }
}
