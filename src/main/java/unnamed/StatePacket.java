/*
 * Packet carrying a block position, two light values and a block type. The wire order is position,
 * block light byte, sky light byte, then a VarInt block id masked to 12 bits, and readFrom reads
 * them back in that order. dispatch passes the packet to Callbacks.onState, and reset reaches
 * dispatch through its argument.
 */
package unnamed;

import java.io.IOException;

public class StatePacket implements Streamable<Callbacks> {

    /**
     * Stays null, and the light fields stay 0, until readFrom or the four-argument constructor
     * fills them.
     */
    private BlockPos position;
    private int blockLight;
    private int skyLight;
    private Block3 blockType;

    public StatePacket() {
    }

    /**
     * The block type comes before the two light values here, unlike on the wire.
     */
    public StatePacket(BlockPos pos, Block3 blockType, int blockLight, int skyLight) {
        this.position = pos;
        this.blockLight = blockLight;
        this.skyLight = skyLight;
        this.blockType = blockType;
    }

    @Override
    public void readFrom(Object[] args1) throws IOException {

        PacketBuffer buffer = (PacketBuffer) args1[0];

        position = buffer.readPosition(new Object[0]);
        // Light values are read as unsigned bytes, so each arrives in the range 0 to 255.
        blockLight = buffer.readUnsignedByte();
        skyLight = buffer.readUnsignedByte();

        // Must stay last, matching the order in writeTo; reading fields in a different order would
        // misparse the stream.
        int id = buffer.readVarInt(new Object[0]);

        // id & 4095 keeps the low 12 bits, so id 4097 reads back as block id 1.
        blockType = Block3.byId(new Object[] { id & 4095 });
    }

    @Override
    public void writeTo(Object[] args) throws IOException {

        PacketBuffer buffer = (PacketBuffer) args[0];

        BlockPos temp = position;

        buffer.writePosition(new Object[] { temp });
        buffer.writeByte(blockLight);
        buffer.writeByte(skyLight);

        Block3 temp2 = blockType;

        int id = Block3.getId(new Object[] { temp2 });
        // The same 12-bit mask applies on write, so only ids 0 to 4095 round-trip unchanged.
        buffer.writeVarInt(new Object[] { id & 4095 });
    }

    public void dispatch(Object[] args) {

        Callbacks callback = (Callbacks) args[0];
        callback.onState(new Object[] { this });
    }

    public BlockPos getPosition(Object[] args) {
        return position;
    }

    public int getBlockLight(
            Object[] args) {
        return blockLight;
    }

    public int getSkyLight(Object[] args) {
        return skyLight;
    }

    public Block3 getBlockType(
            Object[] args) {
        return blockType;
    }

    @Override
    public void reset(Object[] args0) {

        // The argument must implement both Handle and Callbacks for these casts to succeed.
        Callbacks handle = (Callbacks) (Handle) args0[0];
        dispatch(new Object[] { handle });
    }
}
