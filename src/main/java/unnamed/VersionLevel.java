/*
 * Extends ProtocolVersion with an integer ordering number. Each comparison converts the other
 * version through VersionLevels.of and compares the two numbers. A static flag records
 * initialization state for all instances.
 */
package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

public class VersionLevel extends ProtocolVersion implements VersionInfo {
    private final int number;
    private static boolean initialized;

    public VersionLevel(int id, String name, int number) {
        super(id, name);
        this.number = number;
    }

    public boolean isNewerThan(Object[] arguments) {
        ProtocolVersion other = (ProtocolVersion) arguments[0];
        // Ordering uses the number field, not the protocol id. If this number is 5 and the other's
        // is 3, isNewerThan and isAtLeast return true, while isOlderThan, isNotNewerThan and
        // isSameAs return false.
        return this.getNumber(new Object[0]) > VersionLevels.of(new Object[]{other}).getNumber(new Object[0]);
    }

    public boolean isAtLeast(Object[] arguments) {
        ProtocolVersion other = (ProtocolVersion) arguments[0];
        return this.getNumber(new Object[0]) >= VersionLevels.of(new Object[]{other}).getNumber(new Object[0]);
    }

    public boolean isOlderThan(Object[] arguments) {
        ProtocolVersion other = (ProtocolVersion) arguments[0];
        return this.getNumber(new Object[0]) < VersionLevels.of(new Object[]{other}).getNumber(new Object[0]);
    }

    public boolean isNotNewerThan(Object[] arguments) {
        ProtocolVersion other = (ProtocolVersion) arguments[0];
        return this.getNumber(new Object[0]) <= VersionLevels.of(new Object[]{other}).getNumber(new Object[0]);
    }

    public boolean isSameAs(Object[] arguments) {
        ProtocolVersion other = (ProtocolVersion) arguments[0];
        // Two versions count as the same when their numbers are equal, whatever their ids or
        // names.
        return this.getNumber(new Object[0]) == VersionLevels.of(new Object[]{other}).getNumber(new Object[0]);
    }

    public int getNumber(Object[] arguments) {
        return this.number;
    }

    public static void setInitialized(boolean initialized) {
        // The flag is static, so it is shared by every VersionLevel.
        VersionLevel.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isUninitialized() {
        return !isInitialized();
    }

    static {
        if (!isUninitialized()) {
            setInitialized(true);
        }
    }
}
