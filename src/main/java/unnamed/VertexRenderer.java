package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class VertexRenderer extends AbstractPositionTracker {
	@Override
	public void onUpdate(Object[] args) {
		RenderLayer r = (RenderLayer) args[0];
		int[] flags = BufferBuilder.getFlags();
		if (!active) {
			return;
		}

		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			final ChunkRenderDispatcher chunk = (ChunkRenderDispatcher) iterator.next();
			// Get the chunks VBO
			final VertexBuffer buffer = chunk.getVertexBuffer(new Object[] { r.ordinal() });

			GlStateManager.pushMatrix(new Object[] {});

			this.updateOffset(new Object[] { chunk });
			chunk.applyModelviewMatrix(new Object[] {});

			// Bind the buffer for vertex pointer setup
			buffer.bind(new Object[] {});

			// Render the buffer contents
			this.setupVertexPointers(new Object[] {});
			buffer.draw(new Object[] { 7 });

			GlStateManager.popMatrix(new Object[] {});

			// With flags present only the first entry is drawn and the buffer stays bound
			if (flags != null) {
				entries.clear();
				return;
			}
		}
		GlCapabilities.bindBuffer(new Object[] { GlCapabilities.ELEMENT_ARRAY_BUFFER_TARGET, 0 });

		GlStateManager.resetColor(new Object[] {});
		entries.clear();
	}

	private static final String decodedText;
	private static final long[] encodedLongs;
	private static final Long[] longCache;

	static {
		try {
			// Decode the embedded text in place (the loops stop where the data ends)
			char[] chars = "".toCharArray();
			int index = 0;
			while (index < chars.length) {
				int mask;
				switch (index % 7) {
				case 0:
					mask = 18;
					break;
				case 1:
					mask = 87;
					break;
				case 2:
					mask = 27;
					break;
				case 3:
					mask = 68;
					break;
				case 4:
					mask = 117;
					break;
				case 5:
					mask = 69;
					break;
				default:
					mask = 74;
					break;
				}
				chars[index] = (char) (chars[index] ^ (13 ^ mask));
				index++;
			}
			decodedText = new String(chars).intern();

			// Unpack the encoded longs, eight bytes each
			long key = 9005436713124941252L;
			long[] values = new long[3];
			int count = 0;
			String packed = "";
			int packedLength = "".length();
			int offset = 0;
			while (offset < packedLength) {
				int start = offset;
				offset += 8;
				byte[] bytes = packed.substring(start, offset).getBytes("");
				values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
			}
			encodedLongs = values;
			longCache = new Long[3];
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Configures client state for vertex pointers
	 */
	private void setupVertexPointers(Object[] args) {
		int[] flags = BufferBuilder.getFlags();

		if (Config2.isEnabled(new Object[] {})) {
			Cleanup.perform(new Object[] {});
			if (flags == null) {
				return;
			}
		}

		// Pointer for vertex position data (X, Y, Z) - 3 floats, stride 28
		// bytes
		GL11.glVertexPointer(3, GL11.GL_FLOAT, 28, 0L);

		// Pointer for color data (RGBA) - 4 unsigned bytes, stride 28 bytes
		GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 28, decodeLong(21017, 7926852334162883562L));

		// Pointer for primary texture coordinates (U, V) - 2 floats, stride 28
		// bytes
		GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 28, decodeLong(10916, 4979794353319103316L));

		// Pointer for secondary texture coordinates (U, V) - 2 shorts, stride
		// 28 bytes
		int textureMode = GlCapabilities.TEXTURE0_UNIT;
		GlCapabilities.clientActiveTexture(new Object[] { textureMode });
		GL11.glTexCoordPointer(2, GL11.GL_SHORT, 28, decodeLong(32487, 4508808321447010069L));

		int textureModeBack = GlCapabilities.TEXTURE_ENV_MODE;
		GlCapabilities.clientActiveTexture(new Object[] { textureModeBack });
	}
	
	private static long decodeLong(int index, long key) {
	      int slot = (index ^ (int) key ^ 0x61f2) & 0x7fff;
	      if (longCache[slot] == null) {
	         longCache[slot] = encodedLongs[slot] ^ key;
	      }

	      return longCache[slot];
	   }

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
