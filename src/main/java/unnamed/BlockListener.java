/*
 * Handles tick, enable and disable callbacks whose arguments arrive packed in Object arrays. Each
 * callback only unboxes its expected Integer or Float elements, and the tick callback also builds
 * a ScaleCalculator from the shared GameContext instance.
 */
package unnamed;

public final class BlockListener implements EventHandler2 {

    private final Context3 parent;
    private static final GameContext game = GameContext.getInstance(new Object[0]);

    public BlockListener(Context3 parent) {
        int status = Biome2.getStatus();
        this.parent = parent;

        // Only a status of 0 leads to the check that Entity2 is not active.
        if (status == 0) {
            Entity2.assertCondition(!Entity2.isActive());
        }
    }

    @Override
    public void onTick(Object[] params) {
        ((Integer) params[0]).intValue();
        ((Integer) params[1]).intValue();
        ((Float) params[2]).floatValue();
        new ScaleCalculator(GameContext.getInstance(new Object[0]));
    }

    @Override
    public void onEnable(Object[] params) {
        ((Integer) params[0]).intValue();
        ((Integer) params[1]).intValue();
        ((Integer) params[2]).intValue();
    }

    @Override
    public void onDisable(Object[] params) {
        ((Integer) params[0]).intValue();
        ((Integer) params[1]).intValue();
        ((Integer) params[2]).intValue();
    }
}
