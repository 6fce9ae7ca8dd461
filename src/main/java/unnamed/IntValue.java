/*
 * Holds one int that is read from and written to a PacketBuffer as a single int, and hands itself
 * to a Callbacks handler.
 */
package unnamed;

import java.io.IOException;

public class IntValue implements Streamable<Callbacks> {
	private int value;

	public IntValue() {
	}

	public IntValue(int value) {
		this.value = value;
	}

	/**
	 * args[0] must be a Callbacks, and the handler receives this object as its only argument.
	 */
	public void accept(Object[] args) {
		((Callbacks) args[0]).handle(new Object[]{this});
	}

	@Override
	public void readFrom(Object[] args) throws IOException {
		this.value = ((PacketBuffer) args[0]).readInt(new Object[0]);
	}

	@Override
	public void writeTo(Object[] args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		int current = this.value;
		buffer.writeInt(new Object[]{current});
	}

	public int getValue(Object[] args) {
		return this.value;
	}

	@Override
	public void reset(Object[] args) {
		// The argument must implement both Context2 and Callbacks, or one of the casts throws
		// ClassCastException.
		Callbacks callbacks = (Callbacks) (Context2) args[0];
		this.accept(new Object[]{callbacks});
	}
}
