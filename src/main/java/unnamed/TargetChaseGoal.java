/*
 * Makes the owning mob follow the nearest player within 10 blocks who holds an item equal to
 * wantedState, looking at them and keeping a short distance. canUse picks the target; start saves
 * and turns off the navigator's swimming; tick steers on each tick; stop clears the path, restores
 * swimming and sets a 100-call cooldown. With sprinting set, canContinueToUse also ends the chase
 * when a nearby player moves or turns, comparing against the position and angles stored in the
 * last* fields.
 */
package unnamed;

public class TargetChaseGoal extends Goal2 {
 
    private HostileMob entity;
    private double speed;
    private double lastX;
    private double lastY;
    private double lastZ;
    private double lastYaw;
    private double lastPitch;
    private Player2 target;
    /**
     * Set to 100 by stop and counted down by canUse, which returns false until it reaches 0.
     */
    private int cooldown;
    private boolean active;
    private Material wantedState;
    private boolean sprinting;
    /**
     * Holds the navigator's swim setting from before start, so stop can restore it.
     */
    private boolean wasSprinting;
    private static final String errorMessage = decode("");
 
    public TargetChaseGoal(HostileMob entity, double speed, Material wantedState, boolean sprinting) {
        this.entity = entity;
        this.speed = speed;
        this.wantedState = wantedState;
        this.sprinting = sprinting;
        this.setPriority(new Object[]{3});
        // start and stop cast the navigator to GroundNavigation, so any other navigator is
        // rejected here.
        if (!(this.entity.getNavigator(new Object[0]) instanceof GroundNavigation)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
 
    @Override
    public boolean canUse(Object[] args) {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        // The target is fetched again on each call, so it can switch to another qualifying player.
        target = entity.world.getClosestPlayer(new Object[]{entity, 10.0});
        if (target == null) {
            return false;
        }
        ItemStack stack = this.target.getHeldItem(new Object[0]);
        // A player holding nothing never qualifies; otherwise the held item is compared by
        // reference with wantedState.
        return stack == null ? false : stack.getItem(new Object[0]) == this.wantedState;
    }
 
    @Override
    public boolean canContinueToUse(Object[] args) {
        if (sprinting) {
            // Within 6 blocks (36 squared) the player must stay still: moving more than 0.1 from
            // the stored point (0.1² ≈ 0.01) or turning by more than 5.0 in yaw or pitch ends the
            // chase.
            if (entity.getDistanceSqToEntity(new Object[]{target}) < 6*6) {
                if (this.target.getDistanceSq(new Object[]{this.lastX, this.lastY, this.lastZ}) > 0.010000000000000002) {
                    return false;
                }
                if (Math.abs(this.target.yaw - this.lastYaw) > 5.0D || Math.abs(this.target.pitch - this.lastPitch) > 5.0D) {
                    return false;
                }
            } else {
                // While the player is farther away, the reference point follows them, so the
                // stillness test measures from their last position before coming within 6 blocks.
                this.lastX = this.target.posX;
                this.lastY = this.target.posY;
                this.lastZ = this.target.posZ;
            }
 
            // Angles are refreshed on every sprinting call, so the 5.0 limit applies per call,
            // while drift in position is measured from the fixed point.
            this.lastYaw = this.target.yaw;
            this.lastPitch = this.target.pitch;
        }
        // canUse also runs here, which picks the target again and requires that the item is still
        // held.
        return this.canUse(new Object[0]);
    }
 
    @Override
    public void start(Object[] args) {
        this.lastX = this.target.posX;
        this.lastY = this.target.posY;
        this.lastZ = this.target.posZ;
        this.active = true;
        // The current value is saved before it is overwritten so stop can put it back.
        wasSprinting = (((GroundNavigation)this.entity.getNavigator(new Object[0])).canSwim(new Object[0]));
        ((GroundNavigation)this.entity.getNavigator(new Object[0])).setCanSwim(new Object[]{false});
    }
 
    @Override
    public void stop(Object[] args) {
        this.target = null;
        this.entity.getNavigator(new Object[0]).clearPath(new Object[0]);
        this.cooldown = 100;
        this.active = false;
        ((GroundNavigation)this.entity.getNavigator(new Object[0])).setCanSwim(new Object[]{wasSprinting});
    }
 
    @Override
    public void tick(Object[] args) {
        // The look target is set before the distance check, so the mob keeps facing the player
        // even while stopped.
        this.entity.getLookControl(new Object[0]).setTarget(new Object[]{this.target, 30.0F, this.entity.getLookSpeed(new Object[0])});
        // Within 2.5 blocks (6.25 squared) the path is cleared; beyond that, the chase is reissued
        // at speed on every tick.
        if (entity.getDistanceSqToEntity(new Object[]{target}) < 6.25) {
            entity.getNavigator(new Object[0]).clearPath(new Object[0]); // end navigation
            return;
        }
        entity.getNavigator(new Object[0]).chaseEntity(new Object[]{target, this.speed});
    }
 
    /**
     * True between start and stop.
     */
    public boolean isActive(Object[] args) {
        return active;
    }
 
    // Decodes a string constant that is kept in encoded form.
    private static String decode(String encoded) {
        // Each character is XORed with a constant combined with one of seven keys, chosen by its
        // index modulo 7, and the result is interned.
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 9;
                    break;
                case 4:
                    key = 18;
                    break;
                case 5:
                    key = 46;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (86 ^ key));
            i++;
        }
        return new String(chars).intern();
    }
}
