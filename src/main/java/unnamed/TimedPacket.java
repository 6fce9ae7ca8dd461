/*
 * Carries one long timestamp through a PacketBuffer, read and written as a single long, and hands
 * itself to a Listener2's handleEvent from process or reset. A static state value, set to 92
 * during class initialization, decides through computeMask whether the timestamp constructor calls
 * Entity2.checkSide.
 */
package unnamed;

import java.io.IOException;

public class TimedPacket implements Streamable<Listener2>
{
    private long timestamp;
    
    public TimedPacket() {
    }
    
    public TimedPacket(final long timestamp) {
    	final int mask = computeMask();
        this.timestamp = timestamp;
        // computeMask gives 31 only while state is 0; after class initialization state is 92, so
        // checkSide runs only after setState(0) has been called.
        if (mask != 0) {
            Entity2.checkSide(!Entity2.isClientSide());
        }
    }
    
    @Override
    public void readFrom(final Object[] array) throws IOException {
        this.timestamp = ((PacketBuffer)array[0]).readLong();
    }
    
    @Override
    public void writeTo(final Object[] array) throws IOException {
        ((PacketBuffer)array[0]).writeLong(this.timestamp);
    }
    
    public void process(final Object[] array) {
        ((Listener2)array[0]).handleEvent(new Object[] { this });
    }
    
    public long getTimestamp(final Object[] array) {
        return this.timestamp;
    }
    
    @Override
	public void reset(final Object[] args) {
		// reset treats its argument as the Listener2 and delivers the packet exactly as process
		// does.
		final Listener2 listener2 = (Listener2) (Context2) args[0];
		process(new Object[] { listener2 });
	}
    
    public static void setState(int n) {
		state = n;
	}
	
	public static int getState() {
		return state;
	}
	
	static {
		if (getState() == 0) {
			setState(92);
		}
	}
	
	/**
	 * Declared without an initializer, so the 92 written by the static block above is kept.
	 */
	private static int state;

	public static int computeMask() {
		if (getState() == 0) {
			return 31;
		}
		return 0;
	}
}
