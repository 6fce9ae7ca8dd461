/*
 * Pairs a grid position with the OptionSource found there and streams both. The World2 constructor
 * looks the source up at the position. readFrom restores the source from its index in
 * Block.registry, and writeTo writes that index after the position. accept and reset pass the
 * entry to Callbacks.acceptArmorRegion.
 */
package unnamed;

import java.io.IOException;

public class ArmorRegionEntry implements Streamable<Callbacks>
{
    private GridPos region;
    private OptionSource shape;

    public ArmorRegionEntry() {
    }

    public ArmorRegionEntry(World2 World2, GridPos GridPos) {
        this.region = GridPos;
        this.shape = World2.getOptionSource(new Object[]{GridPos});
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer PacketBuffer2 = (PacketBuffer) args[0];
        this.region = PacketBuffer2.readBlockPos(new Object[0]);
        // The source travels as its index in Block.registry, so it maps back to the same object
        // only if both ends hold the same registry order.
        int stateId = PacketBuffer2.readVarInt(new Object[0]);
        this.shape = (OptionSource) Block.registry.get(new Object[]{stateId});
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer PacketBuffer2 = (PacketBuffer) args[0];
        PacketBuffer2.writeBlockPos(new Object[]{this.region});
        PacketBuffer2.writeVarInt(new Object[]{Block.registry.indexOf(new Object[]{this.shape})});
    }

    public void accept(Object[] args) {
        ((Callbacks) args[0]).acceptArmorRegion(new Object[]{this});
    }

    public OptionSource getShape(Object[] args) {
        return this.shape;
    }

    public GridPos getRegion(Object[] args) {
        return this.region;
    }

    @Override
    public void reset(Object[] args) {
        this.accept(new Object[]{(Callbacks) args[0]});
    }
}
