package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

// fills a direct buffer with vertices of one format for one draw call
public class BufferBuilder {
	VertexWriter writer;
	int vertexCount;
	int drawMode;
	IntBuffer intBuffer;
	FloatBuffer floatBuffer;
	private ByteBuffer byteBuffer;
	private BlendMode format;
	private RenderLayer renderLayer;
	private int posOffset;
	private int uvOffset;
	private int colorOffset;
	private double xOffset;
	private double yOffset;
	private double zOffset;

	public BufferBuilder(int capacity) {
		allocate(capacity);
		VertexWriter.initContext(this);
	}

	// no guard flags are set, so callers take their plain path
	public static int[] getFlags() {
		return null;
	}

	public static int[] getActiveSlots() {
		return null;
	}

	private void allocate(int capacity) {
		ByteBuffer grown = ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
		if (this.byteBuffer != null) {
			// The cleared duplicate copies the old buffer's whole capacity and leaves its position
			// alone.
			ByteBuffer old = this.byteBuffer.duplicate();
			old.clear();
			grown.put(old);
			grown.clear();
		}
		this.byteBuffer = grown;
		// The views are rebuilt, because the old ones still point at the old buffer.
		this.intBuffer = grown.asIntBuffer();
		this.floatBuffer = grown.asFloatBuffer();
	}

	// room for one more vertex after the written ones
	private void ensureRoom() {
		// This is room for the vertex about to be written: 3 written at stride 28 need 112 bytes.
		// Growth is at least twofold.
		int needed = (this.vertexCount + 1) * this.format.getStride();
		if (needed > this.byteBuffer.capacity()) {
			allocate(Math.max(needed, this.byteBuffer.capacity() * 2));
		}
	}

	public void begin(Object[] args) {
		this.drawMode = ((Integer) args[0]).intValue();
		this.format = (BlendMode) args[1];
		this.vertexCount = 0;
		// A negative offset means the format lacks that element, and the writers below then skip
		// it.
		this.posOffset = this.format.getOffsetOf(VertexAttribute.AttributeUsage.POSITION, 0);
		this.uvOffset = this.format.getElementOffset(0);
		this.colorOffset = this.format.getOffsetOf(VertexAttribute.AttributeUsage.COLOR, 0);
		// The first vertex must fit before any pos, tex or color call writes to it.
		ensureRoom();
	}

	public BufferBuilder pos(Object[] args) {
		if (this.posOffset >= 0) {
			// Writes go to the current vertex's slot. Repeated calls before endVertex overwrite
			// it.
			int at = this.vertexCount * this.format.getStride() + this.posOffset;
			// The translation is added before the float cast, so far-off positions lose precision.
			this.byteBuffer.putFloat(at, (float) (((Double) args[0]).doubleValue() + this.xOffset));
			this.byteBuffer.putFloat(at + 4, (float) (((Double) args[1]).doubleValue() + this.yOffset));
			this.byteBuffer.putFloat(at + 8, (float) (((Double) args[2]).doubleValue() + this.zOffset));
		}
		return this;
	}

	public BufferBuilder tex(Object[] args) {
		if (this.uvOffset >= 0) {
			int at = this.vertexCount * this.format.getStride() + this.uvOffset;
			this.byteBuffer.putFloat(at, (float) ((Double) args[0]).doubleValue());
			this.byteBuffer.putFloat(at + 4, (float) ((Double) args[1]).doubleValue());
		}
		return this;
	}

	public BufferBuilder colorInt(Object[] args) {
		if (this.colorOffset >= 0) {
			int at = this.vertexCount * this.format.getStride() + this.colorOffset;
			for (int i = 0; i < 4; ++i) {
				// Each value keeps only its low 8 bits, so 256 becomes 0.
				this.byteBuffer.put(at + i, (byte) ((Integer) args[i]).intValue());
			}
		}
		return this;
	}

	public BufferBuilder colorFloat(Object[] args) {
		Object[] bytes = new Object[4];
		for (int i = 0; i < 4; ++i) {
			// 1.0 maps to 255. Values above 1 wrap: 1.2 gives 306, stored as 50.
			bytes[i] = Integer.valueOf((int) (((Float) args[i]).floatValue() * 255.0F));
		}
		return colorInt(bytes);
	}

	public void endVertex(Object[] args) {
		VertexWriter.ensureFormat(this);
		// The count must advance before the next slot is checked for room.
		++this.vertexCount;
		VertexWriter.writeStackTop(this);
		ensureRoom();
	}

	public void setTranslation(Object[] args) {
		this.xOffset = ((Double) args[0]).doubleValue();
		this.yOffset = ((Double) args[1]).doubleValue();
		this.zOffset = ((Double) args[2]).doubleValue();
	}

	// the layer the vertices are drawn in
	public void setRenderLayer(Object[] args) {
		this.renderLayer = (RenderLayer) args[0];
	}

	// the vertices are complete: nothing more is written until the next begin
	public void finishDrawing(Object[] args) {
	}

	// x, y, z: the viewer; orders the quads from the farthest to the nearest, for the translucent layer
	public void sortQuads(Object[] args) {
		// The viewer gets the same translation as the positions, so both are compared in buffer
		// space.
		float x = (float) (((Float) args[0]).floatValue() + this.xOffset);
		float y = (float) (((Float) args[1]).floatValue() + this.yOffset);
		float z = (float) (((Float) args[2]).floatValue() + this.zOffset);
		int stride = this.format.getStride();
		int quadSize = stride * 4;
		// Vertices past the last multiple of four are left where they are, unsorted.
		int quads = this.vertexCount / 4;
		float[] distances = new float[quads];
		Integer[] order = new Integer[quads];
		for (int q = 0; q < quads; ++q) {
			float cx = 0.0F, cy = 0.0F, cz = 0.0F;
			for (int v = 0; v < 4; ++v) {
				int at = q * quadSize + v * stride + this.posOffset;
				cx += this.byteBuffer.getFloat(at) / 4.0F;
				cy += this.byteBuffer.getFloat(at + 4) / 4.0F;
				cz += this.byteBuffer.getFloat(at + 8) / 4.0F;
			}
			// Squared distance to the quad's centre orders the quads the same as true distance
			// would.
			distances[q] = (cx - x) * (cx - x) + (cy - y) * (cy - y) + (cz - z) * (cz - z);
			order[q] = q;
		}
		java.util.Arrays.sort(order, new FloatIndexComparator(this, distances));
		// Gathered into a separate array, because quads would overwrite one another if moved in
		// place.
		byte[] sorted = new byte[quads * quadSize];
		for (int q = 0; q < quads; ++q) {
			ByteBuffer quad = this.byteBuffer.duplicate();
			quad.position(order[q] * quadSize).limit(order[q] * quadSize + quadSize);
			quad.get(sorted, q * quadSize, quadSize);
		}
		ByteBuffer target = this.byteBuffer.duplicate();
		target.clear();
		target.put(sorted);
	}

	// a copy of the written vertices, to sort them again later
	public BufferState getState(Object[] args) {
		// Only the written bytes are copied, not the buffer's whole capacity.
		int length = this.vertexCount * this.format.getStride();
		byte[] data = new byte[length];
		ByteBuffer source = this.byteBuffer.duplicate();
		source.clear();
		source.get(data, 0, length);
		return new BufferState(data, this.vertexCount, this.format);
	}

	public void setState(Object[] args) {
		BufferState state = (BufferState) args[0];
		this.format = state.format;
		this.vertexCount = state.vertexCount;
		// Bytes past the restored data keep whatever they held.
		while (this.byteBuffer.capacity() < state.data.length) {
			allocate(this.byteBuffer.capacity() * 2);
		}
		ByteBuffer target = this.byteBuffer.duplicate();
		target.clear();
		target.put(state.data);
	}

	public static class BufferState {
		final byte[] data;
		final int vertexCount;
		final BlendMode format;

		BufferState(byte[] data, int vertexCount, BlendMode format) {
			this.data = data;
			this.vertexCount = vertexCount;
			this.format = format;
		}
	}

	public void reset(Object[] args) {
		// Only the count is reset. The old bytes stay until new vertices overwrite them.
		this.vertexCount = 0;
	}

	public int getVertexCount(Object[] args) {
		return this.vertexCount;
	}

	public int getDrawMode(Object[] args) {
		return this.drawMode;
	}

	public BlendMode getFormat() {
		return this.format;
	}

	public BlendMode getFormat(Object[] args) {
		return this.format;
	}

	public ByteBuffer getBuffer(Object[] args) {
		return this.byteBuffer;
	}

	public ByteBuffer getByteBuffer() {
		return this.byteBuffer;
	}

	// int index just past the last written vertex
	public int getWritePosition() {
		// Divided by 4 for the int view: 10 vertices at stride 28 give index 70.
		return this.vertexCount * this.format.getStride() / 4;
	}

	// this buffer keeps no per-texture quad groups, so it is always drawn in one call
	public boolean needsFlush(Object[] args) {
		return false;
	}

	public void flushPending(Object[] args) {
		// Draws every written vertex from index 0, in the mode given to begin.
		GL11.glDrawArrays(this.drawMode, 0, this.vertexCount);
	}

	// the vertex's normal: set as the GL normal, which the quad is drawn with when it is flushed
	public BufferBuilder normal(Object[] args) {
		GL11.glNormal3f((Float) args[0], (Float) args[1], (Float) args[2]);
		return this;
	}

	/** sky, block: the vertex's light, where the format has a second texture element for it. */
	public BufferBuilder lightmap(Object[] args) {
		int at = this.format.getElementOffset(1);
		if (at >= 0) {
			at += this.vertexCount * this.format.getStride();
			// Each value keeps only its low 16 bits.
			this.byteBuffer.putShort(at, (short) ((Integer) args[0]).intValue());
			this.byteBuffer.putShort(at + 2, (short) ((Integer) args[1]).intValue());
		}
		return this;
	}

	// room for this many more bytes after the written vertices
	public void ensureCapacity(Object[] args) {
		int needed = this.vertexCount * this.format.getStride() + ((Integer) args[0]).intValue();
		if (needed > this.byteBuffer.capacity()) {
			allocate(Math.max(needed, this.byteBuffer.capacity() * 2));
		}
	}

	// red, green, blue, vertex index: sets the colour of a written vertex, fully opaque
	public void colorAt(Object[] args) {
		if (this.colorOffset >= 0) {
			int at = ((Integer) args[3]).intValue() * this.format.getStride() + this.colorOffset;
			for (int i = 0; i < 3; ++i) {
				// 1.0 maps to 255; alpha is always written as 255.
				this.byteBuffer.put(at + i, (byte) (((Float) args[i]).floatValue() * 255.0F));
			}
			this.byteBuffer.put(at + 3, (byte) 255);
		}
	}

	// whole vertices in this format's layout, written after the others
	public void addVertexData(Object[] args) {
		int[] data = (int[]) args[0];
		// Four bytes per int.
		ensureCapacity(new Object[] {data.length * 4});
		IntBuffer ints = this.byteBuffer.asIntBuffer();
		// A fresh int view starts at 0, so it is moved past the written vertices first.
		ints.position(getWritePosition());
		ints.put(data);
		// The count grows by whole vertices: 14 ints at stride 28 add 2. A partial vertex's bytes
		// are written but not counted.
		this.vertexCount += data.length * 4 / this.format.getStride();
	}
}
