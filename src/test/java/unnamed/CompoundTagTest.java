package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.Test;

/** A compound tag written out and read back is the same tag; a read past the size limit is refused. */
class CompoundTagTest {
	private static byte[] write(CompoundTag tag) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		tag.write(new Object[]{new DataOutputStream(bytes)});
		return bytes.toByteArray();
	}

	private static CompoundTag read(byte[] data, long limit) throws Exception {
		CompoundTag tag = new CompoundTag();
		tag.read(new Object[]{new DataInputStream(new ByteArrayInputStream(data)), 0, new TagWriter(limit)});
		return tag;
	}

	@Test
	void writtenAndReadBack() throws Exception {
		CompoundTag inner = new CompoundTag();
		inner.putString("name", "stone");
		inner.putShort("count", (short) 64);
		CompoundTag tag = new CompoundTag();
		tag.putByte("flag", (byte) 1);
		tag.putInt("x", -123456);
		tag.put("item", inner);

		CompoundTag back = read(write(tag), 2097152L);

		assertEquals(tag, back);
		assertEquals("stone", back.getCompound("item").getString("name"));
		assertEquals(-123456, back.getInt("x"));
	}

	@Test
	void readPastTheLimitIsRefused() throws Exception {
		CompoundTag tag = new CompoundTag();
		tag.putString("text", "a long enough value to pass a tiny limit");
		byte[] data = write(tag);
		assertThrows(RuntimeException.class, () -> read(data, 8L));
	}

	@Test
	void anIntArrayDeclaringTooManyValuesIsRefusedBeforeItIsMade() {
		byte[] count = {0x08, 0, 0, 0};
		IntArrayTag tag = new IntArrayTag();
		assertThrows(RuntimeException.class, () -> tag.read(new Object[]{new DataInputStream(new ByteArrayInputStream(count)), 0, new TagWriter(2097152L)}));
	}
}
