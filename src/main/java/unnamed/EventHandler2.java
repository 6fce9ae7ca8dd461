/*
 * A callback interface with tick, enable and disable hooks. Its renderer constant is read from the
 * GameContext instance when the interface initializes.
 */
package unnamed;

public interface EventHandler2 {

    FontRenderer renderer = GameContext.getInstance(new Object[0]).fontRenderer;

    void onTick(Object[] args);

    void onEnable(Object[] args);

    void onDisable(Object[] args);

}
