package unnamed;

public final class ClStateUtil {
    private static final GameContext ctx = GameContext.getInstance(new Object[0]);

    /**
     * Updates or replaces the given state with the default state, and releases the old
     * state if necessary.
     *
     * @param args the old state to replace
     * @return The current state.
     */
    public static RenderBufferHandle updateDefault(Object[] args) {
        RenderBufferHandle oldState = (RenderBufferHandle) args[0];
        return update(new Object[] { oldState, false });
    }

    /**
     * Updates or replaces the given state with the default state, and releases the old
     * state if necessary.
     *
     * @param args the old state to replace and whether the new state should be deletable
     * @return The current state.
     */
    public static RenderBufferHandle update(Object[] args) {
        RenderBufferHandle oldState = (RenderBufferHandle) args[0];
        boolean deletable = (Boolean) args[1];
        if (needsReset(new Object[] { oldState }))
        {
            if (oldState != null)
            {
                oldState.release(new Object[0]);
            }

            return new RenderBufferHandle(ctx.displayWidth, ctx.displayHeight, deletable);
        }
        else
        {
            return oldState;
        }
    }

    /**
     * Checks if the given state needs to be replaced.
     *
     * @param args the state to check
     * @return Whether the state must be replaced.
     */
    public static boolean needsReset(Object[] args) {
        RenderBufferHandle val = (RenderBufferHandle) args[0];
        return val == null || val.mode != ctx.displayWidth ||
                val.state != ctx.displayHeight;
    }
}
