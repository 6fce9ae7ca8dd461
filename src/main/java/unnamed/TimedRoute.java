/*
 * Sends the mob to a SOURCE_BLOCK and works the block above it: it either breaks a SpreadingPlant2
 * at age 7 or places a crop from its inventory onto a TARGET_BLOCK. While the cooldown has run
 * out, canUse checks a game rule and records whether the mob wants to plant and to harvest.
 * isValidTarget sets phase 0 (harvest) or 1 (plant) at the first spot that matches, and later
 * spots must match that phase. When isIdle holds, tick acts on the phase, clears it and restarts
 * the cooldown.
 */
package unnamed;

public class TimedRoute extends WanderGoal2
{
    /**
     * Kept as a Mob for wantsToPlant, wantsToHarvest, world and getInventory. It is cast to
     * HostileMob for the superclass and to Animal for aiming.
     */
    private final Mob owner;

    private boolean plantAllowed;

    private boolean harvestAllowed;

    /**
     * -1 means no task is chosen, 0 means harvest and 1 means plant; canContinueToUse ends the
     * goal whenever this is negative.
     */
    private int phase;

    private static final String label;

    /**
     * Only the low 32 bits matter, because tick assigns this value to cooldown through an int
     * cast.
     */
    private static final long delay = 0xa94008f915a63ca4L ^ 0x42f6f17115a63caeL;

    static
    {
        // each character is XOR-ed with a position-dependent key
        char[] chars = "".toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 7)
            {
                case 0:
                    key = 83;
                    break;

                case 1:
                    key = 70;
                    break;

                case 2:
                    key = 90;
                    break;

                case 3:
                    key = 74;
                    break;

                case 4:
                    key = 19;
                    break;

                case 5:
                    key = 123;
                    break;

                default:
                    key = 102;
                    break;
            }

            // Uses the same in-place XOR scheme as LogWriter, but with 12 as the inner mask; for
            // index 0 the character is XOR-ed with 12 ^ 83 = 95.
            chars[index] = (char) (chars[index] ^ (12 ^ key));
            index++;
        }

        label = new String(chars).intern();
    }

    public TimedRoute(Mob owner, double speed)
    {
        super((HostileMob) owner, speed, 16);
        this.owner = owner;
    }

    /**
     * The rule check and the new permission snapshot run only while cooldown is zero or below;
     * otherwise the earlier snapshot is kept and the superclass alone decides.
     */
    @Override
    public boolean canUse(Object[] args)
    {
        if (cooldown <= 0)
        {
            if (owner.world.getGameRules(new Object[0]).getBoolean(new Object[]{label}) == false)
            {
                return false;
            }

            // Clearing the phase lets the next isValidTarget call pick either task.
            phase = -1;
            plantAllowed = owner.wantsToPlant(new Object[0]);
            harvestAllowed = owner.wantsToHarvest(new Object[0]);
        }

        return super.canUse(new Object[0]);
    }

    @Override
    public boolean canContinueToUse(Object[] args)
    {
        return phase >= 0 && super.canContinueToUse(new Object[0]);
    }

    @Override
    public void start(Object[] args)
    {
        super.start(new Object[0]);
    }

    @Override
    public void stop(Object[] args)
    {
        super.stop(new Object[0]);
    }

    @Override
    public void tick(Object[] args)
    {
        // Read before super.tick runs; a nonzero value later stops the planting loop and keeps the
        // phase set.
        int mode = Goal2.getSharedFlag();
        super.tick(new Object[0]);
        AimController aimController = ((Animal) owner).getAimController(new Object[0]);
        // Aims at the horizontal centre of the target, one block up, with 10 as the fourth
        // argument and the mob's look speed as the fifth.
        double x = target.getX(new Object[0]) + 0.5D;
        double y = target.getY(new Object[0]) + 1;
        double z = target.getZ(new Object[0]) + 0.5D;
        float pitch = ((Animal) owner).getLookSpeed(new Object[0]);
        aimController.setTargetState(new Object[] {Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(10.0F), Float.valueOf(pitch)});

        if (isIdle(new Object[0]))
        {
            World2 world = owner.world;
            // Both tasks act on the block above the target, which is the spot isValidTarget
            // inspected.
            GridPos pos = target.up(new Object[0]);
            OptionSource state = world.getBlockState(new Object[]{pos});
            Block block = state.getBlock(new Object[0]);
            boolean resetPhase = true;

            // The age is checked again here, so a plant that changed after it was targeted is left
            // alone, but the phase is still reset below.
            if (phase == 0 && block instanceof SpreadingPlant2 && ((Integer) state.getSortKey(new Object[]{SpreadingPlant2.AGE_KEY})).intValue() == 7)
            {
                world.destroyBlock(new Object[] {pos, Boolean.valueOf(true)});
            }

            if (phase == 1 && block == Blocks.TARGET_BLOCK)
            {
                Inventory3 inventory = owner.getInventory(new Object[0]);

                for (int i = 0; i < inventory.getSize(new Object[0]); ++i)
                {
                    ItemStack stack = inventory.getStack(new Object[]{Integer.valueOf(i)});

                    // With a nonzero mode the first slot ends the loop and leaves the phase set;
                    // an empty inventory never enters the loop, and the phase is reset.
                    if (mode != 0)
                    {
                        resetPhase = false;
                        break;
                    }

                    boolean planted = false;

                    if (stack != null)
                    {
                        OptionSource blockState;

                        // The first stack holding VARIANT_A, VARIANT_B or VARIANT_C becomes
                        // BLOCK_A, BLOCK_B or BLOCK_C at pos, with flag 3. For example, if slot 0
                        // is null and slot 1 holds one VARIANT_B, BLOCK_B is placed from slot 1.
                        if (stack.getItem(new Object[0]) == Items2.VARIANT_A)
                        {
                            blockState = Blocks.BLOCK_A.getDefaultState(new Object[0]);
                            world.setBlockState(new Object[] {pos, blockState, Integer.valueOf(3)});
                            planted = true;
                        }
                        else if (stack.getItem(new Object[0]) == Items2.VARIANT_B)
                        {
                            blockState = Blocks.BLOCK_B.getDefaultState(new Object[0]);
                            world.setBlockState(new Object[] {pos, blockState, Integer.valueOf(3)});
                            planted = true;
                        }
                        else if (stack.getItem(new Object[0]) == Items2.VARIANT_C)
                        {
                            blockState = Blocks.BLOCK_C.getDefaultState(new Object[0]);
                            world.setBlockState(new Object[] {pos, blockState, Integer.valueOf(3)});
                            planted = true;
                        }
                    }

                    if (planted)
                    {
                        // Each planting uses one item; in the example above the count drops from 1
                        // to 0 and slot 1 is set to null.
                        --stack.count;

                        if (stack.count <= 0)
                        {
                            ItemStack emptyStack = (ItemStack)null;
                            iinventorySet(inventory, i, emptyStack);
                        }

                        break;
                    }
                }
            }

            if (resetPhase)
            {
                phase = -1;
            }

            // The cooldown restarts after every idle tick, whether or not anything was broken or
            // placed.
            cooldown = (int) delay;
        }
    }

    private static void iinventorySet(Inventory3 inventory, int slot, ItemStack stack)
    {
        inventory.setStack(new Object[] {Integer.valueOf(slot), stack});
    }

    /**
     * Accepts only a SOURCE_BLOCK whose block above fits a permitted task. The first match fixes
     * the phase; after that only spots for the same task pass.
     */
    @Override
    protected boolean isValidTarget(Object[] args)
    {
        World2 world = (World2) args[0];
        GridPos blockPos = (GridPos)args[1];
        Block block = world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);

        if (block == Blocks.SOURCE_BLOCK)
        {
            blockPos = blockPos.up(new Object[0]);
            OptionSource blockState = world.getBlockState(new Object[]{blockPos});
            block = blockState.getBlock(new Object[0]);

            if (block instanceof SpreadingPlant2 && ((Integer) blockState.getSortKey(new Object[]{SpreadingPlant2.AGE_KEY})).intValue() == 7 && harvestAllowed && (phase == 0 || phase < 0))
            {
                phase = 0;
                return true;
            }

            if (block == Blocks.TARGET_BLOCK && plantAllowed && (phase == 1 || phase < 0))
            {
                phase = 1;
                return true;
            }
        }

        // Any other block is rejected, as is a task that the snapshot forbids or that differs from
        // the phase already set.
        return false;
    }
}
