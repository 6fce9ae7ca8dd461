/*
 * A ViaVersion MovementTransmitterProvider for connections translated by Protocol1_9To1_8. When a
 * connection is in PLAY state and its client entity id is known, sendPlayer bumps the connection's
 * MovementTracker idle counter. It then schedules a 1.8 serverbound PLAYER_MOVEMENT packet that
 * carries only the on-ground flag. getFlyingPacket and getGroundPacket return null. A static flag
 * is set to true when the class loads.
 */
package unnamed;

import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.packet.PacketWrapper;
import com.viaversion.viaversion.api.protocol.packet.State;
import com.viaversion.viaversion.api.type.Type;
import com.viaversion.viaversion.protocols.protocol1_8.ServerboundPackets1_8;
import com.viaversion.viaversion.protocols.protocol1_9to1_8.Protocol1_9To1_8;
import com.viaversion.viaversion.protocols.protocol1_9to1_8.providers.MovementTransmitterProvider;
import com.viaversion.viaversion.protocols.protocol1_9to1_8.storage.MovementTracker;

public class PlayerMovementSender extends MovementTransmitterProvider {

    private static boolean initialized;

    static {
        // The flag becomes true the first time the class is initialized.
        if (!isInitialized()) {
            setInitialized(true);
        }
    }

    public Object getFlyingPacket() {
        return null;
    }

    public Object getGroundPacket() {
        return null;
    }

    public void sendPlayer(UserConnection userConnection) {
        if (userConnection.getProtocolInfo().getState() != State.PLAY)
            return;
        // Nothing is sent until the client entity id is known.
        if (userConnection.getEntityTracker(Protocol1_9To1_8.class).clientEntityId() == -1)
            return;

        // The tracker comes from the connection's per-user storage, and its idle counter is bumped
        // before the packet is built.
        final MovementTracker tracker = userConnection.get(MovementTracker.class);
        tracker.incrementIdlePacket();
        try {
            final PacketWrapper playerMovement = PacketWrapper.create(ServerboundPackets1_8.PLAYER_MOVEMENT, userConnection);
            // The single boolean written is the tracker's current on-ground state.
            playerMovement.write(Type.BOOLEAN, tracker.isGround());
            playerMovement.scheduleSendToServer(Protocol1_9To1_8.class);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void setInitialized(boolean initialized) {
        PlayerMovementSender.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the inverse of isInitialized.
     */
    public static boolean isUninitialized() {
        return !isInitialized();
    }
}
