/*
 * Carries one entity id over the network as a single varint, passes itself to a handler's
 * handleBlockPosPacket when dispatched, and turns the id back into an entity through a world
 * lookup.
 */
package unnamed;

import java.io.IOException;

public class BlockPosPacket implements Streamable<PacketHandler> {
    
    public int index;
    
    public BlockPosPacket() {
    }
    
    public BlockPosPacket(Entity5 entity) {
        this.index = entity.getEntityId();
    }    

    @Override
    public void readFrom(Object... args) throws IOException {
        this.index = ((PacketBuffer) args[0]).readVarInt();
    }

    @Override
    public void writeTo(Object... args) throws IOException {
        ((PacketBuffer) args[0]).writeVarInt(this.index);
    }

    public void dispatch(Object... args) {
        ((PacketHandler) args[0]).handleBlockPosPacket(this);
    }
    
    public Entity5 findPosition(Object... args) {
        return ((World2) args[0]).getEntityById(this.index);
    }

    @Override
    public void reset(Object... args) {
        // The handler is wrapped as the only varargs element, so dispatch finds it at args[0].
        this.dispatch((PacketHandler) args[0]);
    }
}
