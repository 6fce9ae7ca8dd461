/*
 * Carries a single Component, written and read through the buffer's component methods, and hands
 * itself to a NoiseSampler's configure on process or reset. It also holds a static Entity2 array
 * shared by the whole class, read and replaced through its static accessors.
 */
package unnamed;

import java.io.IOException;

public class ItemContainerPacket implements Streamable<NoiseSampler> {

    public ItemContainerPacket() {
    }

    private Component contents;

    public ItemContainerPacket(Component component) {
        contents = component;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        // Replaces any contents given to the constructor with the component read from the buffer.
        this.contents = ((PacketBuffer) args[0]).readComponent(new Object[0]);
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        Component component = this.contents;
        buffer.writeComponent(new Object[] { component });
    }

    public void process(Object[] args) {
        ((NoiseSampler) args[0]).configure(new Object[] { this });
    }

    public Component getContents(Object[] args) {
        return this.contents;
    }

    @Override
    public void reset(Object[] args) {
        // The context must also be a NoiseSampler, or the cast throws.
        NoiseSampler sampler = (NoiseSampler) ((Context2) args[0]);
        process(new Object[] { sampler });
    }

    private static Entity2[] cachedSlots;

    static {
        if (getCachedSlots() != null) {
            setCachedSlots(new Entity2[1]);
        }
    }

    public static void setCachedSlots(Entity2[] cachedSlots) {
        ItemContainerPacket.cachedSlots = cachedSlots;
    }

    public static Entity2[] getCachedSlots() {
        return cachedSlots;
    }

}
