package unnamed;

public class ActiveGoal extends PathFollowGoal
{
    /**
     * Whether this goal is active
     */
    boolean active;

    /**
     * Remaining ticks
     */
    int remaining;

    /**
     * Initial number of remaining ticks
     */
    private static final long durationSeed = 0x322ed54017e02c66L ^ 0x6d798d9217e02c72L;

    public ActiveGoal(final Animal mob, final boolean active)
    {
        super(mob);

        this.mob = mob;
        this.active = active;
    }

    /**
     * Whether the mob can continue to use this Ai
     */
    @Override
    public boolean canContinueToUse(Object[] args)
    {
        return active && remaining > 0 ? super.canContinueToUse(new Object[]{}) : false;
    }

    /**
     * Starts an entity
     */
    @Override
    public void start(Object[] args)
    {
        //
        //  Reset remaining time
        //
        remaining = (int) durationSeed;

        // Mark the path position as occupied
        pathNode.setOccupied(new Object[]{mob.world, super.path, true});
    }

    /**
     * Stops an entity
     */
    @Override
    public void stop(Object[] args)
    {
        //
        //  Release the path position
        //
        if (active)
        {
            pathNode.setOccupied(new Object[]{mob.world, super.path, false});
        }
    }

    /**
     * Ticks the goal
     */
    @Override
    public void tick(Object[] args)
    {
        //
        //  Decrements the tick
        //
        remaining--;
        super.tick(new Object[]{});
    }
}
