/*
 * Carries pitch, an int value and yaw over the network and hands itself to a Callbacks handler.
 * readFrom and writeTo must keep the same field order, float, var-int, float, or the reader would
 * take the wrong bytes for each field.
 */
package unnamed;

import java.io.IOException;

public class TrackPositionPacket implements Streamable<Callbacks> {

    private float pitch;
    private int data;
    private float yaw;

    /**
     * Leaves every field at zero until readFrom fills all three.
     */
    public TrackPositionPacket() {}

    public TrackPositionPacket(float pitch, int data, float yaw) {
        this.pitch = pitch;
        this.data = data;
        this.yaw = yaw;
    }

    @Override
    public void readFrom(Object[] params) throws IOException {
        PacketBuffer buf = (PacketBuffer) params[0];
        pitch = buf.readFloat();
        // Read between the two floats to match the order in writeTo.
        data = buf.readVarInt(new Object[0]);
        yaw = buf.readFloat();
    }

    @Override
    public void writeTo(Object[] params) throws IOException {
        PacketBuffer buf = (PacketBuffer) params[0];
        buf.writeFloat(pitch);
        buf.writeVarInt(new Object[]{data});
        buf.writeFloat(yaw);
    }

    public void handle(Object[] params) {
        ((Callbacks) params[0]).handlePacket(new Object[]{this});
    }

    public float getPitch(Object[] params) { return pitch; }
    public int getData(Object[] params) { return data; }
    public float getYaw(Object[] params) { return yaw; }

	@Override
	public void reset(Object[] params){
		// params[0] must be a Context2 that also implements Callbacks; otherwise a cast throws
		// ClassCastException.
		Callbacks callbacks = (Callbacks)(Context2)params[0];
		handle(new Object[]{callbacks});
	}
}
