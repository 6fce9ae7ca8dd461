package unnamed;

import org.lwjgl.opengl.GL20;

// Makes the shader programs: a program for each effect, its two shaders attached and linked; activates one.
public class ShaderRegistry {
	/**
	 * One registry is shared by every caller; getInstance ignores its arguments.
	 */
	private static final ShaderRegistry INSTANCE = new ShaderRegistry();

	public static ShaderRegistry getInstance(Object[] args) {
		return INSTANCE;
	}

	public int allocateProgram(Object[] args) {
		return GlCapabilities.createProgram(new Object[0]);
	}

	public void register(Object[] args) throws LoadException {
		ShaderEffect effect = (ShaderEffect) args[0];
		int program = effect.getProgramId(new Object[0]);
		// Both shaders must already be compiled, since the link takes them as they are.
		GlCapabilities.attachShader(new Object[] {program, effect.getVertexShader(new Object[0]).getId()});
		GlCapabilities.attachShader(new Object[] {program, effect.getFragmentShader(new Object[0]).getId()});
		GlCapabilities.linkProgram(new Object[] {program});
		// A link status of 0 throws, with the program's id in the message.
		if (GlCapabilities.getProgramParam(new Object[] {program, GL20.GL_LINK_STATUS}) == 0) {
			throw new LoadException("Shader program " + program + " does not link");
		}
	}

	public void activate(Object[] args) {
		((ShaderEffect) args[0]).apply(new Object[0]);
	}
}
