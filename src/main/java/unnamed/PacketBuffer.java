package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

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
			// At most five bytes, since 5 × 7 = 35 bits cover an int. A fifth byte that still has
			// its top bit set throws here, before a sixth is read.
			if (shift >= 35) {
				throw new DecoderException("A number runs past five bytes");
			}
			b = this.buf.readByte();
			// In the fifth byte, bits shifted past bit 31 are lost.
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		// For example, the bytes 0xAC 0x02 read as 44 + 2 × 128 = 300.
		return value;
	}

	public void writeVarInt(int value) {
		// The unsigned shift lets a negative value end the loop. A negative int always takes five
		// bytes; -1 is FF FF FF FF 0F.
		while ((value & ~0x7F) != 0) {
			this.buf.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		this.buf.writeByte(value);
	}

	// A varint byte length, then the UTF-8 bytes; maxLength counts chars.
	public String readString(int maxLength) {
		int length = this.readVarInt();
		// The bound allows 4 bytes per char, so an oversized length is refused before any
		// decoding. The char count is checked again after decoding. A negative length passes this
		// test and is caught by the next one.
		if (length > maxLength * 4) {
			throw new DecoderException("String of " + length + " bytes is longer than " + maxLength * 4);
		}
		if (length < 0) {
			throw new DecoderException("String length is negative");
		}
		// Decodes in place without moving the reader index, then steps past exactly length bytes.
		String s = this.buf.toString(this.buf.readerIndex(), length, StandardCharsets.UTF_8);
		this.buf.readerIndex(this.buf.readerIndex() + length);
		if (s.length() > maxLength) {
			throw new DecoderException("String of " + s.length() + " chars is longer than " + maxLength);
		}
		return s;
	}

	public void writeString(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		// The writer caps at 32767 bytes whatever maxLength the reader will use.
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

	public GridPos readGridPos(Object[] args) {
		return this.readGridPos();
	}

	public void writeGridPos(Object[] args) {
		this.writeGridPos((GridPos) args[0]);
	}

	public void writeGridPos(GridPos pos) {
		this.buf.writeLong(pos.toLong(new Object[0]));
	}

	public byte readByte() {
		return this.buf.readByte();
	}

	public void writeByte(int value) {
		this.buf.writeByte(value);
	}

	public short readUnsignedByte() {
		return this.buf.readUnsignedByte();
	}

	public int readUnsignedShort() {
		return this.buf.readUnsignedShort();
	}

	public short readShort() {
		return this.buf.readShort();
	}

	public void writeShort(int value) {
		this.buf.writeShort(value);
	}

	public int readInt() {
		return this.buf.readInt();
	}

	public void writeInt(int value) {
		this.buf.writeInt(value);
	}

	public long readLong() {
		return this.buf.readLong();
	}

	public void writeLong(long value) {
		this.buf.writeLong(value);
	}

	public float readFloat() {
		return this.buf.readFloat();
	}

	public void writeFloat(float value) {
		this.buf.writeFloat(value);
	}

	public double readDouble() {
		return this.buf.readDouble();
	}

	public void writeDouble(double value) {
		this.buf.writeDouble(value);
	}

	public int readableBytes() {
		return this.buf.readableBytes();
	}

	public void readBytes(byte[] dst) {
		this.buf.readBytes(dst);
	}

	public void writeBytes(byte[] src) {
		this.buf.writeBytes(src);
	}

	public void writeBytes(byte[] src, int offset, int length) {
		this.buf.writeBytes(src, offset, length);
	}

	public void writeBytes(ByteBuf src) {
		this.buf.writeBytes(src);
	}

	/** The compression encoder's guard: no cache, so it writes each packet whole. */
	public static int[] getCache() {
		return null;
	}

	// The same fields in the argument-list form the packets call.
	public int readVarInt(Object... args) {
		// A call to readVarInt() with no arguments binds to the plain method, not this one, since
		// Java prefers the non-varargs match.
		return this.readVarInt();
	}

	public void writeVarInt(Object[] args) {
		this.writeVarInt(((Integer) args[0]).intValue());
	}

	public int readCount(Object[] args) {
		return this.readVarInt();
	}

	public void writeCount(Object[] args) {
		this.writeVarInt(((Integer) args[0]).intValue());
	}

	public String readString(Object[] args) {
		return this.readString(((Integer) args[0]).intValue());
	}

	public void writeString(Object[] args) {
		this.writeString((String) args[0]);
	}

	public int readInt(Object[] args) {
		return this.buf.readInt();
	}

	public void writeInt(Object[] args) {
		this.buf.writeInt(((Integer) args[0]).intValue());
	}

	public GridPos readPosition(Object[] args) {
		return this.readGridPos();
	}

	public void writePosition(Object[] args) {
		this.writeGridPos(new GridPos((BlockPos) args[0]));
	}

	public GridPos readBlockPos(Object[] args) {
		return this.readGridPos();
	}

	public void writeBlockPos(Object[] args) {
		this.writeGridPos(new GridPos((BlockPos) args[0]));
	}

	// A UUID as its two longs, most significant first.
	public UUID readUuid(Object[] args) {
		// Java evaluates the arguments left to right, so the first long read is the most
		// significant, matching writeUuid.
		return new UUID(this.buf.readLong(), this.buf.readLong());
	}

	public void writeUuid(Object[] args) {
		UUID id = (UUID) args[0];
		this.buf.writeLong(id.getMostSignificantBits());
		this.buf.writeLong(id.getLeastSignificantBits());
	}

	public UUID readUUID(Object[] args) {
		return this.readUuid(args);
	}

	public void writeUUID(Object[] args) {
		this.writeUuid(args);
	}

	// A compound tag as NBT; a lone 0 byte stands for none.
	public CompoundTag readCompoundTag(Object[] args) throws IOException {
		// Peeks at the first byte: 0 means no tag. Otherwise the index is rewound so NbtIo reads
		// the tag from its own type byte.
		int start = this.buf.readerIndex();
		if (this.buf.readByte() == 0) {
			return null;
		}
		this.buf.readerIndex(start);
		return NbtIo.read(new Object[]{new DataInputStream(new ByteBufInputStream(this.buf))});
	}

	public void writeCompoundTag(Object[] args) throws IOException {
		CompoundTag tag = (CompoundTag) args[0];
		if (tag == null) {
			this.buf.writeByte(0);
		} else {
			NbtIo.write(new Object[]{tag, new DataOutputStream(new ByteBufOutputStream(this.buf))});
		}
	}

	// An item stack as its item id (-1 for none), count, damage and tag.
	public ItemStack readItemStack(Object... args) throws IOException {
		// A negative id is a whole empty stack: no count, damage or tag bytes follow it.
		short id = this.buf.readShort();
		if (id < 0) {
			return null;
		}
		int count = this.buf.readByte();
		int damage = this.buf.readShort();
		ItemStack stack = new ItemStack(Material.fromId(id), count, damage);
		stack.setTag(this.readCompoundTag(new Object[0]));
		return stack;
	}

	public void writeItemStack(Object... args) throws IOException {
		ItemStack stack = (ItemStack) args[0];
		// A stack with no material is written as empty, the same as null.
		if (stack == null || stack.getMaterial() == null) {
			this.buf.writeShort(-1);
			return;
		}
		this.buf.writeShort(Material.getId(stack.getMaterial()));
		this.buf.writeByte(stack.getCount());
		this.buf.writeShort(stack.getRawDamage());
		this.writeCompoundTag(new Object[]{stack.getTag()});
	}

	// Chat text travels as its plain text.
	public Component readComponent(Object[] args) {
		// Formatting is lost both ways; only plain text up to 32767 chars travels.
		return new ColorComponent(this.readString(32767));
	}

	public void writeComponent(Object[] args) {
		this.writeString(((Component) args[0]).getUnformattedText());
	}

	/** A byte array, its length first. */
	public byte[] readByteArray(Object... args) {
		int length = this.readVarInt();
		// The length is checked against the bytes actually readable before the array is allocated,
		// so a large bad length throws instead of allocating.
		if (length < 0 || length > this.buf.readableBytes()) {
			throw new DecoderException("Byte array of " + length + " bytes does not fit in " + this.buf.readableBytes() + " readable bytes");
		}
		byte[] bytes = new byte[length];
		this.readBytes(bytes);
		return bytes;
	}

	public void writeByteArray(Object[] args) {
		byte[] bytes = (byte[]) args[0];
		this.writeVarInt(bytes.length);
		this.writeBytes(bytes);
	}
}
