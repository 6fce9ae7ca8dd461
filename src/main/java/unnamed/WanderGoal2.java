package unnamed;

public abstract class WanderGoal2 extends Goal2
{
    private final HostileMob level;
    private final double speed;
    protected int cooldown;
    private int ticks;
    private int timeout;

    /**
     * The target position
     */
    protected GridPos target = GridPos.ZERO;

    /**
     * Whether a monster is idle
     */
    private boolean idle;
    private int searchRange;

    public WanderGoal2(HostileMob level, double speed, int searchRange)
    {
        this.level = level;
        this.speed = speed;
        this.searchRange = searchRange;
        setPriority(new Object[]{5});
    }

    /**
     * Counts down the cooldown, then searches for a target
     */
    @Override
    public boolean canUse(Object[] args)
    {
        if (cooldown > 0)
        {
            cooldown--;
            return false;
        }

        // Reset the cooldown
        cooldown = 200 + level.getRandom(new Object[]{}).nextInt(200);

        // return if finds target or not
        return findTarget(new Object[]{});
    }

    /**
     * Whether the goal can keep running
     */
    @Override
    public boolean canContinueToUse(Object[] args)
    {
        // return false
        if (ticks < -timeout || ticks > 1200 || !isValidTarget(new Object[]{level.world, target}))
        {
            return false;
        }

        return true;
    }

    /**
     * Starts moving to the target
     */
    @Override
    public void start(Object[] args)
    {
        // Move towards the target
        level.getNavigation(new Object[]{}).setMoveTo(new Object[]{(float) target.getX(new Object[]{}) + 0.5, (double) (target.getY(new Object[]{}) + 1), (float) target.getZ(new Object[]{}) + 0.5, speed});

        // Reset the ticks
        ticks = 0;

        // Pick a new random timeout
        timeout = level.getRandom(new Object[]{}).nextInt(level.getRandom(new Object[]{}).nextInt(1200) + 1200) + 1200;
    }

    /**
     * Stop a wandering monster
     */
    @Override
    public void stop(Object[] args)
    {
    }

    /**
     * Tick the movement
     */
    @Override
    public void tick(Object[] args)
    {
        final int state = Goal2.checkFlag();

        // Still away from the target
        if (level.distanceSqr(new Object[]{target.up(new Object[]{})}) > 1.0f)
        {
            // Not idle while moving
            idle = false;

            if (++ticks % 40 != 0)
            {
                return;
            }

            // Move towards the target again
            level.getNavigation(new Object[]{}).setMoveTo(new Object[]{(float) target.getX(new Object[]{}) + 0.5, (double) (target.getY(new Object[]{}) + 1), (float) target.getZ(new Object[]{}) + 0.5, speed});

            if (state != 0)
            {
                return;
            }
        }

        //
        //  Monster is idle
        //
        idle = true;

        //
        //  Decrease ticker
        //
        --ticks;
    }

    /**
     * Whether the monster is idle
     */
    protected boolean isIdle(final Object[] args)
    {
        return idle;
    }

    /**
     * Searches the area around the monster for a valid target
     */
    private boolean findTarget(Object[] args)
    {
        final int state = Goal2.checkFlag();

        // Start from the monster's position
        GridPos vec3 = new GridPos(level);

        if (state != 0)
        {
            return false;
        }

        // Walk the height offsets, then rings of growing radius
        for(int i = 0; i <= 1; i = (i > 0 ? -i : 1 - i))
        {
            for(int radius = 0; radius < searchRange; radius++)
            {
                for(int dx = 0; dx <= radius; dx = (dx > 0 ? -dx : 1 - dx))
                {
                    for(int dz = dx < radius && dx > -radius ? radius : 0; dz <= radius; dz = (dz > 0 ? -dz : 1 - dz))
                    {
                        // Offset from the start position
                        final GridPos vec32 = vec3.addInts(new Object[]{dx, i - 1, dz});

                        // Is within the monster's range
                        if (level.isWithinRadius(new Object[]{vec32}) && isValidTarget(new Object[]{level.world, vec32}))
                        {
                            target = vec32;
                            return true;
                        }
                    }
                }
            }
        }

        // No valid target found
        return false;
    }

    /**
     * Returns whether the target is valid or not
     */
    protected abstract boolean isValidTarget(Object[] args);
}
