/*
 * Adds shader data to a BufferBuilder's vertex stream. One instance is attached to each buffer as
 * buffer.writer by initContext, which must run before any other static method here, and it records
 * the vertex layout in 4-byte units. pushBounds packs a block or entity id pair into a long on a
 * small stack that endFrame or popFlag pop; for 14-int vertices, writeStackTop and copyStackTop
 * store the stack top in ints 12 and 13. When a quad completes, writeTangentVertex writes a face
 * normal, a tangent with handedness and the mid UV into all four vertices. drawVertexArrays then
 * exposes those extra bytes of 56-byte vertices as generic attributes for the draw.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class VertexWriter {
    /**
     * Vertex size in ints (format stride in bytes divided by 4); 14 selects the extended layout
     * that the writing methods handle.
     */
    int stride;
    /**
     * Normal and UV offsets count ints from the vertex start, and are 0 when the format lacks that
     * element.
     */
    int normalOffset;
    int uvOffset;
    int colorOffset;
    boolean hasNormals;
    /**
     * Set equal to hasNormals by readFormat.
     */
    boolean hasTangents;
    boolean hasUvs;
    boolean hasExtra;

    /**
     * Slot 0 is a fixed zero base; pushState pre-increments, so ten slots allow nine nested pushes
     * before the array overflows.
     */
    long[] stack;
    int stackTop;

    /**
     * Integer table and its lazily filled cache, both read only through decodeConstant.
     */
    private static final long[] encodedConstants;
    private static final Integer[] constantCache;

    static {
        // Reads the encoded string in 8-character groups, turns each group into a long XORed with
        // key, and stores up to three results; once offset reaches the end, the table and a
        // three-slot cache are published.
        try {
            long key = 5621250260649184458L;
            long[] values = new long[3];
            int count = 0;
            String encoded = "";
            int length = "".length();
            int offset = 0;
            while (true) {
                if (offset < length) {
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                // Bytes are combined big-endian, byte 0 into the top 8 bits, before the XOR with
                // key.
                values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                }
                if (offset >= length) {
                    encodedConstants = values;
                    constantCache = new Integer[3];
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unchanged, even a checked one; the throw
            // keyword here only satisfies the compiler's flow analysis.
            throw rethrow(thrown);
        }
    }

    public VertexWriter() {
        // The base entry is zero, so before any push the stack top written into vertices is 0.
        this.stack = new long[10];
        this.stackTop = 0;
        this.stack[this.stackTop] = 0L;

    }

    // buffer: readies a finished chunk layer for the shader pipeline; only asked for while one runs (Config2.isPreprocessEnabled)
    public static void preprocess(Object... args) {
    }

    /**
     * Replaces any earlier writer and its stack; every other static method here dereferences
     * buffer.writer, so this must run first for the buffer.
     */
    public static void initContext(BufferBuilder buffer) {
        buffer.writer = new VertexWriter();
    }

    /**
     * Each push must be matched by one popState, via endFrame or popFlag, so later vertices pick
     * up the enclosing value again.
     */
    public void pushState(long state) {
        this.stack[++this.stackTop] = state;
    }

    /**
     * Clears the current slot before stepping down, leaving unused slots zero.
     */
    public void popState() {
        this.stack[this.stackTop--] = 0L;
    }

    /**
     * Packs an id pair for the block or entity being rendered and pushes it. A MeshRenderable
     * contributes its packed X and Y, but when the MatrixHelper counter is nonzero
     * (writeTangentVertex can bump it) it falls back to the block index and state hash used for
     * every other source.
     */
    public static void pushBounds(OptionSource source, GridPos blockPos, WorldAccess2 blockView, BufferBuilder buffer) {
        int eBx;
        int eBy;

        int idx = MatrixHelper.getCounter();
        Block entityBlock = source.getBlock();
        if (source instanceof MeshRenderable) {
            MeshRenderable entity = (MeshRenderable) source;
            eBx = entity.getPackedX();
            eBy = entity.getPackedY();
            if (idx != 0) {
                eBx = Block.getBlockIndex(entityBlock);
                eBy = entityBlock.getStateHash(source);
            }
        } else {
            eBx = Block.getBlockIndex(entityBlock);
            eBy = entityBlock.getStateHash(source);
        }
        int blockPacked = Packing.pack(eBx, eBy);
        int stateBits = entityBlock.getBlockHash() & decodeConstant(20440, 1302751541020604972L);
        // The block hash, masked with a decoded constant and shifted up 16 bits, is added to the
        // masked low part of the packed pair.
        blockPacked = (stateBits << 16) + (blockPacked & decodeConstant(20440, 1302751541020604972L));
        int extraBits = eBy & decodeConstant(20440, 1302751541020604972L);
        // Final layout: extraBits in the high 32 bits and blockPacked in the low 32, matching the
        // int pair later written at vertex ints 12 and 13.
        long pack = ((long) extraBits << 32) + blockPacked;
        VertexWriter writer = buffer.writer;
        writer.pushState(pack);
    }


    public static void endFrame(BufferBuilder buffer) {
        VertexWriter writer = buffer.writer;
        writer.popState();
    }

    /**
     * Pops like endFrame but passes v through, so it can close a push around an expression that
     * yields a boolean.
     */
    public static boolean popFlag(boolean v, BufferBuilder buffer) {
        VertexWriter writer = buffer.writer;
        writer.popState();
        return v;
    }

    /**
     * Caches the buffer format's layout on the writer; stride and byte offsets are divided by 4 so
     * they index the buffer's int and float views directly. Element 0 is taken as the UV element.
     */
    public static void readFormat(BufferBuilder buffer) {
        VertexWriter writer = buffer.writer;
        BlendMode format = buffer.getFormat();
        writer.stride = format.getStride() / 4;
        writer.hasNormals = format.hasNormals();
        writer.hasTangents = writer.hasNormals;
        writer.hasUvs = format.hasElement(0);


        writer.normalOffset = writer.hasNormals ? format.getNormalOffset() / 4 : 0;
        writer.uvOffset = writer.hasUvs ? format.getElementOffset(0) / 4 : 0;
        // colorOffset is read from the decoded constant table rather than from the format.
        writer.colorOffset = decodeConstant(13152, 4336047768421811862L);
    }

    public static void ensureFormat(BufferBuilder buffer) {
        // Re-reads the layout only at the start of a batch, when no vertex has been written yet.
        if (buffer.vertexCount == 0) readFormat(buffer);
    }

    /**
     * For the 14-int layout only. When a quad buffer's vertex count reaches a multiple of four,
     * the finished quad starts 4*stride ints back and gets its tangent data; then the stack top
     * goes into ints 12 and 13 of the last vertex. Example: write position 56 (four vertices)
     * gives quad start 0 and stack index 54.
     */
    public static void writeStackTop(BufferBuilder buffer) {
        VertexWriter writer = buffer.writer;
        if (writer.stride == 14) {
            if (buffer.drawMode == GL11.GL_QUADS) {
                if (buffer.vertexCount % 4 == 0) {
                    int index = buffer.getWritePosition() - 4 * writer.stride;
                    writer.writeTangentVertex(buffer, index);
                }
            }
            long top = writer.stack[writer.stackTop];
            int index = buffer.getWritePosition() - 14 + 12;
            // Low 32 bits first, then the high half.
            buffer.intBuffer.put(index, (int) top);
            buffer.intBuffer.put(index + 1, (int) (top >> 32));
        }
    }

    /**
     * Stamps the stack top into ints 12 and 13 of each 14-int vertex in a prebuilt array, stopping
     * before the pair would run past the end; a 56-int array is written at 12, 26, 40 and 54. The
     * loop repeats only while the counter read at entry is zero, otherwise just the first vertex
     * is stamped.
     */
    public static void copyStackTop(BufferBuilder buffer, int[] vertexData) {
        int counter = MatrixHelper.getCounter();
        if (buffer.vertexCount == 0) readFormat(buffer);
        VertexWriter writer = buffer.writer;
        if (writer.stride == 14) {
            long top = writer.stack[writer.stackTop];
            int index = 12;
            do {
                if (index + 1 >= vertexData.length) return;
                vertexData[index] = (int) top;
                vertexData[index + 1] = (int) (top >> 32);
                index += 14;
            } while (counter == 0);
        }
    }

    /**
     * Same quad completion check as writeStackTop, without writing the stack top.
     */
    public static void emitIfAligned(BufferBuilder buffer) {
        VertexWriter writer = buffer.writer;
        if (writer.stride == 14) {
            if (buffer.drawMode == GL11.GL_QUADS) {
                if (buffer.vertexCount % 4 == 0) {
                    int index = buffer.getWritePosition() - 4 * writer.stride;
                    writer.writeTangentVertex(buffer, index);
                }
            }
        }
    }

    /**
     * Reads position and UV of four consecutive vertices, stride apart from startIndex, and writes
     * shared per-quad data into all four: a packed normal at normalOffset, two packed tangent ints
     * at ints 10 and 11, and the mid UV at floats 8 and 9. Those fixed offsets assume the 14-int
     * layout.
     */
    public void writeTangentVertex(BufferBuilder buffer, int startIndex) {
        FloatBuffer buf = buffer.floatBuffer;
        IntBuffer intBuf = buffer.intBuffer;
        buffer.getWritePosition();

        float tangentX;
        float tangentY;
        float tangentZ;
        float tangentW;
        float normalX;
        float normalY;
        float normalZ;

        float midU;
        float midV;

        float v0x = buf.get(startIndex + 0 * stride);
        float v0y = buf.get(startIndex + 0 * stride + 1);
        float v0z = buf.get(startIndex + 0 * stride + 2);
        float u0 = buf.get(startIndex + 0 * stride + uvOffset);
        float v0 = buf.get(startIndex + 0 * stride + uvOffset + 1);

        float v1x = buf.get(startIndex + 1 * stride);
        float v1y = buf.get(startIndex + 1 * stride + 1);
        float v1z = buf.get(startIndex + 1 * stride + 2);
        float u1 = buf.get(startIndex + 1 * stride + uvOffset);
        float v1 = buf.get(startIndex + 1 * stride + uvOffset + 1);

        float v2x = buf.get(startIndex + 2 * stride);
        float v2y = buf.get(startIndex + 2 * stride + 1);
        float v2z = buf.get(startIndex + 2 * stride + 2);
        int counter = MatrixHelper.getCounter();
        float u2 = buf.get(startIndex + 2 * stride + uvOffset);

        float v2 = buf.get(startIndex + 2 * stride + uvOffset + 1);

        float v3x = buf.get(startIndex + 3 * stride);
        float v3y = buf.get(startIndex + 3 * stride + 1);
        float v3z = buf.get(startIndex + 3 * stride + 2);
        float u3 = buf.get(startIndex + 3 * stride + uvOffset);

        float v3 = buf.get(startIndex + 3 * stride + uvOffset + 1);

        // The normal comes from the cross product of the two diagonals, v0 to v2 and v1 to v3.
        float e1x = v2x - v0x;
        float e1y = v2y - v0y;
        float e1z = v2z - v0z;
        float e2x = v3x - v1x;
        float e2y = v3y - v1y;
        float e2z = v3z - v1z;

        float normalLenX = e1y * e2z - e1z * e2y;
        float normalLenY = e1z * e2x - e1x * e2z;
        float normalLenZ = e1x * e2y - e1y * e2x;
        float len = normalLenX * normalLenX + normalLenY * normalLenY + normalLenZ * normalLenZ;
        // A zero length leaves a scale of 1, so a degenerate quad keeps a zero normal instead of
        // dividing by zero.
        float normalLen = len != 0 ? (float) (1f / Math.sqrt(len)) : 1f;

        normalX = normalLenX * normalLen;
        normalY = normalLenY * normalLen;
        normalZ = normalLenZ * normalLen;

        float deltaX1 = v1x - v0x;
        float deltaY1 = v1y - v0y;
        float deltaZ1 = v1z - v0z;
        float deltaU1 = u1 - u0;
        float deltaV1 = v1 - v0;

        float deltaX2 = v2x - v0x;
        float deltaY2 = v2y - v0y;
        float deltaZ2 = v2z - v0z;
        float deltaU2 = u2 - u0;
        float deltaV2 = v2 - v0;

        // Tangent and bitangent solve the UV mapping of edges v0→v1 and v0→v2; a zero UV
        // determinant falls back to a factor of 1 rather than dividing.
        float det = deltaU1 * deltaV2 - deltaU2 * deltaV1;
        float denom = det != 0 ? (1f / det) : 1f;

        float rawTangentX = (deltaX1 * deltaV2 - deltaX2 * deltaV1) * denom;
        float rawTangentY = (deltaY1 * deltaV2 - deltaY2 * deltaV1) * denom;
        float rawTangentZ = (deltaZ1 * deltaV2 - deltaZ2 * deltaV1) * denom;

        float rawBitangentX = (deltaU1 * deltaX2 - deltaU2 * deltaX1) * denom;
        float rawBitangentY = (deltaU1 * deltaY2 - deltaU2 * deltaY1) * denom;
        float rawBitangentZ = (deltaU1 * deltaZ2 - deltaU2 * deltaZ1) * denom;

        len = rawTangentX * rawTangentX + rawTangentY * rawTangentY + rawTangentZ * rawTangentZ;
        float tangentLen = len != 0 ? (float) (1f / Math.sqrt(len)) : 1f;

        tangentX = rawTangentX * tangentLen;
        tangentY = rawTangentY * tangentLen;
        tangentZ = rawTangentZ * tangentLen;

        len = rawBitangentX * rawBitangentX + rawBitangentY * rawBitangentY + rawBitangentZ * rawBitangentZ;
        float bitangentLen = len != 0 ? (float) (1f / Math.sqrt(len)) : 1f;

        float nbX = rawBitangentX * bitangentLen;
        float nbY = rawBitangentY * bitangentLen;
        float nbZ = rawBitangentZ * bitangentLen;


        // Handedness is -1 when the bitangent points against tangent × normal, otherwise 1.
        tangentW = (nbX * (normalZ * tangentY - normalY * tangentZ) + nbY * (normalX * tangentZ - normalZ * tangentX) + nbZ * (normalY * tangentX - normalX * tangentY)) < 0 ? -1f : 1f;

        // Each normal component is scaled by 127 and truncated to a signed byte, X in the low
        // byte, Y next, Z above; for example (0, 1, 0) packs to 127 << 8 = 32512.
        int packedNormal = (((int) (normalZ * 127) & 0xFF) << 16) +
                ((((int) (normalY * 127) & 0xFF) << 8) +
                        (((int) (normalX * 127) & 0xFF)));
        intBuf.put(startIndex + 0 * stride + normalOffset, packedNormal);
        intBuf.put(startIndex + 1 * stride + normalOffset, packedNormal);
        intBuf.put(startIndex + 2 * stride + normalOffset, packedNormal);
        intBuf.put(startIndex + 3 * stride + normalOffset, packedNormal);

        // Tangent components are scaled by 32767 and masked by decoded constants; int 10 holds X
        // low and Y high, int 11 holds Z low and W high.
        int packedTangent1 = (((int) (tangentX * 32767) & decodeConstant(8974, 6807112881940158203L)) +
                ((((int) (tangentY * 32767) & decodeConstant(20440, 1302751541020604972L)) << 16)));
        int packedTangent2 = (((int) (tangentZ * 32767) & decodeConstant(20440, 1302751541020604972L)) +
                ((((int) (tangentW * 32767) & decodeConstant(20440, 1302751541020604972L)) << 16)));

        intBuf.put(startIndex + 0 * stride + 10, packedTangent1);
        intBuf.put(startIndex + 0 * stride + 10 + 1, packedTangent2);
        intBuf.put(startIndex + 1 * stride + 10, packedTangent1);
        intBuf.put(startIndex + 1 * stride + 10 + 1, packedTangent2);
        intBuf.put(startIndex + 2 * stride + 10, packedTangent1);
        intBuf.put(startIndex + 2 * stride + 10 + 1, packedTangent2);
        intBuf.put(startIndex + 3 * stride + 10, packedTangent1);
        intBuf.put(startIndex + 3 * stride + 10 + 1, packedTangent2);

        // Average of the four UVs, giving every vertex the centre of the quad's texture area.
        midU = (u0 + u1 + u2 + u3) / 4f;
        midV = (v0 + v1 + v2 + v3) / 4f;
        buf.put(startIndex + 0 * stride + 8, midU);
        buf.put(startIndex + 0 * stride + 8 + 1, midV);
        buf.put(startIndex + 1 * stride + 8, midU);
        buf.put(startIndex + 1 * stride + 8 + 1, midV);
        buf.put(startIndex + 2 * stride + 8, midU);
        buf.put(startIndex + 2 * stride + 8 + 1, midV);
        buf.put(startIndex + 3 * stride + 8, midU);
        buf.put(startIndex + 3 * stride + 8 + 1, midV);
        // Bumps the shared MatrixHelper counter when Entity2 is not ready; pushBounds,
        // copyStackTop, emitVertices and drawVertexArrays all branch on that counter.
        if (!Entity2.isReady()) {
            ++counter;
            MatrixHelper.setCounter(counter);
        }
    }

    /**
     * Computes tangent data for every complete quad of an already filled buffer, only for formats
     * with normals, GL_QUADS mode and a vertex count divisible by four. Example: 8 vertices of
     * stride 14 give terminus 112 and quads at 0 and 56.
     */
    public static void emitVertices(BufferBuilder buffer) {
        int counter = MatrixHelper.getCounter();
        if (buffer.getFormat().hasNormals()) {
            if (buffer.drawMode == GL11.GL_QUADS) {
                if (buffer.vertexCount % 4 == 0) {
                    VertexWriter writer = buffer.writer;
                    // Refreshes the layout first because writeTangentVertex reads stride and
                    // offsets from the writer.
                    readFormat(buffer);
                    int i = 0;
                    int terminus = buffer.vertexCount * writer.stride;
                    do {
                        if (i >= terminus) return;
                        writer.writeTangentVertex(buffer, i);
                        i += writer.stride * 4;
                    } while (counter == 0);
                }
            }
        }
    }

    /**
     * Nothing is drawn when indexCount is 0. For 56-byte vertices the mid UV (byte 32), tangent
     * (byte 40) and three shorts from byte 48, covering the stack-top ints, are bound to
     * ColorHelper's attribute locations around the draw and disabled again afterwards.
     */
    public static void drawVertexArrays(int mode, int first, int indexCount, BufferBuilder buffer) {
        int counter = MatrixHelper.getCounter();
        if (indexCount != 0) {
            BlendMode format = buffer.getFormat();
            int stride = format.getStride();
            if (stride == 56) {
                ByteBuffer bytes = buffer.getByteBuffer();
                bytes.position(32);
                GL20.glVertexAttribPointer(ColorHelper.uvLocation, 2, GL11.GL_FLOAT, false, stride, bytes);
                bytes.position(40);
                GL20.glVertexAttribPointer(ColorHelper.tangentLocation, 4, GL11.GL_SHORT, false, stride, bytes);
                bytes.position(48);
                GL20.glVertexAttribPointer(ColorHelper.midLocation, 3, GL11.GL_SHORT, false, stride, bytes);
                // Restores position 0 so later users of the byte buffer start from the beginning.
                bytes.position(0);
                GL20.glEnableVertexAttribArray(ColorHelper.uvLocation);
                GL20.glEnableVertexAttribArray(ColorHelper.tangentLocation);
                GL20.glEnableVertexAttribArray(ColorHelper.midLocation);
                GL11.glDrawArrays(mode, first, indexCount);
                GL20.glDisableVertexAttribArray(ColorHelper.uvLocation);
                GL20.glDisableVertexAttribArray(ColorHelper.tangentLocation);
                GL20.glDisableVertexAttribArray(ColorHelper.midLocation);
                // With a zero counter the draw is complete here; otherwise execution also falls
                // through to the plain draw below.
                if (counter == 0) return;
            }

            // Other strides draw without the extra attributes.
            GL11.glDrawArrays(mode, first, indexCount);
        }
    }

    // Lazily decodes an integer constant from the table built in the static initializer.
    private static int decodeConstant(int id, long key) {
        // The slot index is id XOR the low 15 bits of key XOR a fixed value; the first lookup XORs
        // the table entry with key and caches it, and later lookups return the cached value.
        int index = id ^ (int) (key & 0x7fffL) ^ 0x75f4;
        if (constantCache[index] == null) {
            constantCache[index] = (int) (encodedConstants[index] ^ key);
        }
        return constantCache[index];
    }

    /**
     * The generic cast makes the compiler treat any Throwable as unchecked, so it propagates
     * without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
