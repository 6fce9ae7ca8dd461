/*
 * Holds a column and row pair that is written and read as two bytes and handed to a PacketHandler
 * through handleGridPosition.
 */
package unnamed;

import java.io.IOException;

public class GridPosition implements Streamable<PacketHandler> {
	private int column;
	private int row;
	
	/**
	 * Leaves both fields at zero until readFrom fills them.
	 */
	public GridPosition() {
	}

	public GridPosition(int column, int row) {
		this.column = column;
		this.row = row;
	}

	public void sendTo(Object[] args) {
		PacketHandler stream = (PacketHandler)args[0];
		stream.handleGridPosition(((Object[])new Object[]{this}));
	}

	@Override
	public void readFrom(Object[] args) throws IOException {
		PacketBuffer buf = (PacketBuffer)args[0];
		// Reads in the same order that writeTo writes, column then row.
		this.column = buf.readByte();
		this.row = buf.readByte();
	}
	
	@Override
	public void writeTo(Object[] args) throws IOException {
		PacketBuffer buf = (PacketBuffer)args[0];
		buf.writeByte(this.column);
		buf.writeByte(this.row);
	}

	public int getColumn(Object[] args) {
		return this.column;
	}

	public int getRow(Object[] args) {
		return this.row;
	}
	
	@Override
	public void reset(Object[] args) {
		PacketHandler handler = (PacketHandler)args[0];
		// Resetting only redispatches this position to the given handler.
		sendTo(new Object[]{handler});
	}
}
