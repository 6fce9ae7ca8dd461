package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Reads and writes a named compound tag: type byte, name, payload.
public class NbtIo {
	// args: {DataInput}; the root must be a compound
	public static CompoundTag read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		byte type = input.readByte();
		// Only a compound root is accepted; 10 is the compound type.
		if (type != 10) {
			throw new IOException("The outer tag is of type " + type + ", not a compound");
		}
		// The root's name is read and dropped; write always stores an empty one.
		input.readUTF();
		CompoundTag tag = new CompoundTag();
		// Reading starts at depth 0, with 2097152 (2^21) passed to the tracker.
		tag.read(new Object[]{input, Integer.valueOf(0), new TagWriter(2097152L)});
		return tag;
	}

	// args: {CompoundTag, DataOutput}
	public static void write(Object[] args) throws IOException {
		CompoundTag tag = (CompoundTag) args[0];
		DataOutput output = (DataOutput) args[1];
		output.writeByte(tag.getTypeId(new Object[0]));
		output.writeUTF("");
		tag.write(new Object[]{output});
	}

	// args: {InputStream}; gzip-compressed, as the world info file is kept
	public static CompoundTag readCompressed(Object[] args) throws IOException {
		DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream((InputStream) args[0])));
		try {
			return read(new Object[]{input});
		} finally {
			// Closing the data stream also closes the gzip stream and the stream it was given.
			input.close();
		}
	}

	// args: {CompoundTag, OutputStream}
	public static void writeCompressed(Object[] args) throws IOException {
		// args[0] is the tag and args[1] the stream.
		DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream((OutputStream) args[1])));
		try {
			write(new Object[]{args[0], output});
		} finally {
			// Closing finishes the gzip data; without it the output would lack its trailer.
			output.close();
		}
	}
}
