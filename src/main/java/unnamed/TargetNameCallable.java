/*
 * Callable that reports the canonical class name of the current player held by the game context
 * singleton.
 */
package unnamed;

import java.util.concurrent.Callable;

class TargetNameCallable implements Callable {
    final Owner owner;
    private static final String resourceName;

    TargetNameCallable(Owner owner) {
        this.owner = owner;
    }

    public String getTargetClassName(Object[] params) throws Exception {
        // Throws NullPointerException if there is no player; getCanonicalName returns null for
        // anonymous or local classes.
        return GameContext.getInstance(new Object[0]).player.getClass().getCanonicalName();
    }

    @Override
    public Object call() throws Exception {
        return this.getTargetClassName(new Object[0]);
    }

    static {
        String targetName = "";
        resourceName = targetName.intern();
    }
}
