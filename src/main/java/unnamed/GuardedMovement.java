/*
 * Marks when a block interaction is running: each of the four overrides unpacks its arguments,
 * sets a shared flag, passes a fresh array to the parent manager, then clears the flag and returns
 * the parent's result. Other code can ask isSuppressed whether one of these parent calls is in
 * progress.
 */
package unnamed;

public class GuardedMovement extends PlayerInteractionManager2 {
    /**
     * True only between the set and the reset inside an override; if the parent call throws, the
     * reset line is not reached and the flag stays true.
     */
    private boolean suppressed = false;

    public GuardedMovement(GameContext context, Callback3 callback) {
        super(context, callback);
    }

    @Override
    public boolean startDestroyBlock(Object[] args) {
        GridPos pos = (GridPos)args[0];
        Direction side = (Direction)args[1];
        // Set before the parent call so that anything the parent triggers while digging sees
        // suppression.
        this.suppressed = true;
        Object[] superArgs = new Object[2];
        superArgs[0] = pos;
        superArgs[1] = side;
        boolean result = super.startDestroyBlock(superArgs);
        this.suppressed = false;
        return result;
    }

    @Override
    public boolean continueDestroyBlock(Object[] args) {
        GridPos pos = (GridPos)args[0];
        Direction side = (Direction)args[1];
        this.suppressed = true;
        Object[] superArgs = new Object[2];
        superArgs[0] = pos;
        superArgs[1] = side;
        boolean result = super.continueDestroyBlock(superArgs);
        this.suppressed = false;
        return result;
    }

    @Override
    public boolean activateBlock(Object[] args) {
        Player2 player = (Player2)args[0];
        World2 world = (World2)args[1];
        ItemStack stack = (ItemStack)args[2];
        this.suppressed = true;
        Object[] superArgs = new Object[3];
        superArgs[0] = player;
        superArgs[1] = world;
        superArgs[2] = stack;
        boolean result = super.activateBlock(superArgs);
        this.suppressed = false;
        return result;
    }

    @Override
    public boolean interactWithBlock(Object[] args) {
        ClientPlayer player = (ClientPlayer)args[0];
        World world = (World)args[1];
        ItemStack stack = (ItemStack)args[2];
        GridPos pos = (GridPos)args[3];
        Direction side = (Direction)args[4];
        Vec32 hit = (Vec32)args[5];
        this.suppressed = true;
        Object[] superArgs = new Object[6];
        superArgs[0] = player;
        superArgs[1] = world;
        superArgs[2] = stack;
        superArgs[3] = pos;
        superArgs[4] = side;
        superArgs[5] = hit;
        boolean result = super.interactWithBlock(superArgs);
        this.suppressed = false;
        return result;
    }

    /**
     * The argument array is ignored; the result only says whether one of the overrides' parent
     * calls is running.
     */
    public boolean isSuppressed(Object[] args) {
        return this.suppressed;
    }
}
