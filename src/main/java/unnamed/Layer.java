package unnamed;

import java.io.IOException;
import org.lwjgl.util.vector.Matrix4f;

// A pass of a post-processing group: a shader effect drawing from one frame buffer into another, with the images
// (textures or other buffers) it samples, the projection and the time it is given.
public class Layer {
	private final ShaderEffect effect;
	public final Framebuffer input;
	public final Framebuffer output;
	private Matrix4f projection;
	private float time;

	/**
	 * program names the shader effect loaded through the resource manager; a failed load throws
	 * before the layer exists.
	 */
	public Layer(ResourceManager resourceManager, String program, Framebuffer input, Framebuffer output) throws LoadException, IOException {
		this.effect = new ShaderEffect(resourceManager, program);
		this.input = input;
		this.output = output;
	}

	public ShaderEffect getEffect() {
		return this.effect;
	}

	// name, a texture id or a frame buffer, its width and height
	public void addImage(String name, Object image, int width, int height) {
		this.effect.setUniformValue(new Object[] {name, image});
	}

	public void applyProjection(Matrix4f projection) {
		this.projection = projection;
	}

	public void scroll(float time) {
		this.time = time;
	}

	public void dispose() {
		// Only the effect's GL program is deleted here. The input and output frame buffers are
		// left to whoever made them.
		GlCapabilities.deleteProgram(new Object[] {this.effect.getProgramId(new Object[0])});
	}
}
