package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.nio.charset.StandardCharsets;

// Reads and writes packet fields on a netty buffer.
public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	// 7 bits per byte, low bits first; the top bit says another byte follows.
	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			if (shift >= 35) {
				throw new DecoderException("VarInt too long");
			}
			b = this.buf.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public void writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			this.buf.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		this.buf.writeByte(value);
	}

	// A varint byte length, then the UTF-8 bytes; maxLength counts chars.
	public String readString(int maxLength) {
		int length = this.readVarInt();
		if (length > maxLength * 4) {
			throw new DecoderException("String of " + length + " bytes is longer than " + maxLength * 4);
		}
		if (length < 0) {
			throw new DecoderException("String length is negative");
		}
		String s = this.buf.toString(this.buf.readerIndex(), length, StandardCharsets.UTF_8);
		this.buf.readerIndex(this.buf.readerIndex() + length);
		if (s.length() > maxLength) {
			throw new DecoderException("String of " + s.length() + " chars is longer than " + maxLength);
		}
		return s;
	}

	public void writeString(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > 32767) {
			throw new EncoderException("String of " + bytes.length + " bytes is longer than 32767");
		}
		this.writeVarInt(bytes.length);
		this.buf.writeBytes(bytes);
	}

	public boolean readBoolean() {
		return this.buf.readBoolean();
	}

	public void writeBoolean(boolean value) {
		this.buf.writeBoolean(value);
	}

	// A position travels as GridPos's packed long.
	public GridPos readGridPos() {
		return GridPos.fromLong(new Object[]{Long.valueOf(this.buf.readLong())});
	}

	public void writeGridPos(GridPos pos) {
		this.buf.writeLong(pos.toLong(new Object[0]));
	}
}
