package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import org.apache.commons.io.IOUtils;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL20;

// A compiled vertex or fragment shader, its source read from the resource named.
public class Shader {
	public enum Type {
		VERTEX(GL20.GL_VERTEX_SHADER),
		FRAGMENT(GL20.GL_FRAGMENT_SHADER);

		final int glType;

		Type(int glType) {
			this.glType = glType;
		}
	}

	private final int id;

	private Shader(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	// {resource manager, type, name}
	public static Shader load(Object[] args) throws java.io.IOException, LoadException {
		ResourceManager resources = (ResourceManager) args[0];
		Type type = (Type) args[1];
		String name = (String) args[2];
		InputStream in = resources.getResource(new ResourceLocation(name)).getInputStream();
		byte[] source;
		try {
			source = IOUtils.toByteArray(in);
		} finally {
			// The stream is closed even when reading fails.
			IOUtils.closeQuietly(in);
		}
		ByteBuffer buffer = BufferUtils.createByteBuffer(source.length);
		// flip sets the position to 0 and the limit to the source length, so the whole source is
		// handed to GL.
		buffer.put(source).flip();
		int id = GlCapabilities.createShader(new Object[] {type.glType});
		GlCapabilities.shaderSource(new Object[] {id, buffer});
		GlCapabilities.compileShader(new Object[] {id});
		// A status of 0 means the compile failed; then no Shader is made and the name is put in
		// the message.
		if (GlCapabilities.getShaderParam(new Object[] {id, GL20.GL_COMPILE_STATUS}) == 0) {
			throw new LoadException("Shader " + name + " does not compile");
		}
		return new Shader(id);
	}
}
