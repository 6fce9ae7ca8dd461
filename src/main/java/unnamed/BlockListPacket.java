/*
 * Carries a list of block positions around an origin, with a radius and a three-float anchor, and
 * moves them to and from a PacketBuffer. writeTo and readFrom share one layout: four floats
 * (origin x, y, z and radius), an int count, three signed bytes per position giving its offset
 * from the origin truncated to int, then the three anchor floats. After readFrom the list holds
 * absolute positions again, and dispatch or reset hands the packet to a Callbacks handler.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class BlockListPacket implements Streamable<Callbacks> {

    private double originX;
    private double originY;
    private double originZ;
    private float radius;
    /**
     * Holds absolute grid positions, not deltas; the byte deltas exist only in the buffer.
     */
    private List<GridPos> offsets;
    private float anchorX;
    private float anchorY;
    private float anchorZ;

    public BlockListPacket() {
    }

    public BlockListPacket(double d, double d2, double d3, float f, List<GridPos> list, Vec32 vec) {
        this.originX = d;
        this.originY = d2;
        this.originZ = d3;
        this.radius = f;
        // Copied, so later changes to the caller's list do not alter the packet.
        this.offsets = Lists.newArrayList(list);
        // With a null vector the anchor stays 0, 0, 0.
        if (vec != null) {
            this.anchorX = (float) vec.x;
            this.anchorY = (float) vec.y;
            this.anchorZ = (float) vec.z;
        }
    }

    @Override
    public void readFrom(Object[] objectArray) throws IOException {
        PacketBuffer buffer = (PacketBuffer)objectArray[0];
        // The origin travels as float, so these doubles come back with float precision.
        this.originX = buffer.readFloat();
        this.originY = buffer.readFloat();
        this.originZ = buffer.readFloat();
        this.radius = buffer.readFloat();
        int n = buffer.readInt();
        // Rejects a negative count before any list is built.
        if (n < 0) {
            throw new IOException("Negative block count: " + n);
        }
        this.offsets = Lists.newArrayList();
        // The base for the deltas is the origin truncated toward zero, the same cast writeTo uses;
        // origin 100.7 gives base 100, so a stored byte 3 becomes position 103.
        int n2 = (int)this.originX;
        int n3 = (int)this.originY;
        int n4 = (int)this.originZ;
        String string = Packet.getStaticText();
        int n5 = 0;
        while (n5 < n) {
            // readByte yields -128..127, so only positions within that range of the base on each
            // axis survive a round trip.
            int n6 = buffer.readByte() + n2;
            int n7 = buffer.readByte() + n3;
            int n8 = buffer.readByte() + n4;
            this.offsets.add(new GridPos(n6, n7, n8));
            ++n5;
            if (string == null) {
                return;
            }
        }
        this.anchorX = buffer.readFloat();
        this.anchorY = buffer.readFloat();
        this.anchorZ = buffer.readFloat();
    }

    @Override
    public void writeTo(Object[] objectArray) throws IOException {
        PacketBuffer buffer = (PacketBuffer)objectArray[0];
        buffer.writeFloat((float) this.originX);
        String string = Packet.getStaticText();
        buffer.writeFloat((float) this.originY);
        buffer.writeFloat((float) this.originZ);
        buffer.writeFloat(this.radius);
        // The count goes before the deltas so readFrom knows how many byte triples follow.
        buffer.writeInt(this.offsets.size());
        int n = (int)this.originX;
        int n2 = (int)this.originY;
        int n3 = (int)this.originZ;
        for (GridPos gridPos : this.offsets) {
            // Offsets are taken against the truncated origin: position 103 with origin 100.7
            // writes 3.
            int n4 = gridPos.getX(new Object[0]) - n;
            int n5 = gridPos.getY(new Object[0]) - n2;
            int n6 = gridPos.getZ(new Object[0]) - n3;
            buffer.writeByte(n4);
            buffer.writeByte(n5);
            buffer.writeByte(n6);
            if (string == null) {
                return;
            }
        }
        // The anchor follows the last delta, the order readFrom expects.
        buffer.writeFloat(this.anchorX);
        buffer.writeFloat(this.anchorY);
        buffer.writeFloat(this.anchorZ);
    }

    public void dispatch(Object[] objectArray) {
        ((Callbacks)objectArray[0]).handleBlockListPacket(new Object[]{this});
    }

    public float getAnchorX(Object[] objectArray) {
        return this.anchorX;
    }

    public float getAnchorY(Object[] objectArray) {
        return this.anchorY;
    }

    public float getAnchorZ(Object[] objectArray) {
        return this.anchorZ;
    }

    public double getOriginX(Object[] objectArray) {
        return this.originX;
    }

    public double getOriginY(Object[] objectArray) {
        return this.originY;
    }

    public double getOriginZ(Object[] objectArray) {
        return this.originZ;
    }

    public float getRadius(Object[] objectArray) {
        return this.radius;
    }

    /**
     * Returns the packet's own list, so changes by the caller show up in the packet.
     */
    public List getOffsets(Object[] objectArray) {
        return this.offsets;
    }

    @Override
    public void reset(Object[] objectArray) {
        // The argument must be a Callbacks; any other Handle fails the cast.
        Callbacks callbacks = (Callbacks)((Handle)objectArray[0]);
        this.dispatch(new Object[]{callbacks});
    }

    private static IOException unwrap(IOException iOException) {
        return iOException;
    }
}
