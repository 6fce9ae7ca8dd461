/*
 * Wraps a Module and forwards its name, description, version, enabled state and count, and it also
 * owns a static boolean flag. The static block sets the flag to true on class load, and the
 * constructor may write the flag again, depending on Entity2.isLoaded.
 */
package unnamed;

public final class RuntimeFlagHolder {
    private final Module module;
    private static boolean flag;

    static {
        // Runs once at class load, so the flag is already true before any instance exists.
        if (isFlagUnset()) {
            setFlag(true);
        }
    }

    public RuntimeFlagHolder(Module module) {
        boolean previous = isFlagUnset();
        this.module = module;
        if (!Entity2.isLoaded()) {
            // previous holds !flag, so !previous equals the current flag, and this call writes
            // back the value the flag already holds.
            setFlag(!previous);
        }
    }

    public String getName(Object[] args) {
        return module.getName(new Object[0]);
    }

    public String getDescription(Object[] args) {
        return module.getDescription(new Object[0]);
    }

    public String getVersion(Object[] args) {
        return module.getVersion(new Object[0]);
    }

    public boolean isEnabled(Object[] args) {
        return module.isEnabled(new Object[0]);
    }

    public int getCount(Object[] args) {
        return module.getCount(new Object[0]);
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagUnset() {
        return !getFlag();
    }
}
