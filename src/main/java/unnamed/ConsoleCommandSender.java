/*
 * Adapts a ViaVersion UserConnection into a command sender. Its name and UUID come from the
 * connection's protocol info, messages are sent through the Via platform to that UUID, and every
 * permission check returns false.
 */
package unnamed;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.command.ViaCommandSender;
import com.viaversion.viaversion.api.connection.UserConnection;

import java.util.UUID;

public class ConsoleCommandSender implements ViaCommandSender {
    static {
        if (getLockState() == null) {
            setLockState(new int[4]);
        }
    }
    private final UserConnection connection;

    public ConsoleCommandSender(UserConnection connection) {
        // lockState is non-null after class loading, so the Entity2 check flag is flipped only if
        // setLockState(null) has been called since.
        if (getLockState() == null) {
            Entity2.setCheckFlag(!Entity2.isCheckFlag());
        }
        this.connection = connection;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    @Override
    public void sendMessage(String msg) {
        Via.getPlatform().sendMessage(getUUID(), msg);
    }

    public UUID getUUID() {
        return connection.getProtocolInfo().getUuid();
    }

    public String getName() {
        return connection.getProtocolInfo().getUsername();
    }

    private static int[] lockState;

    public static void setLockState(int[] lockState) {
        ConsoleCommandSender.lockState = lockState;
    }

    public static int[] getLockState() {
        return lockState;
    }
}
