package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

// an off-screen color texture, rendered into through a framebuffer object where the driver has one
public class Framebuffer {
	public int width;
	public int height;
	public int initialWidth;
	public int initialHeight;
	int textureId;
	/**
	 * -1 means no framebuffer object exists (the driver has neither GL 3.0 nor the extension), and
	 * then bind, unbind and release make no framebuffer calls.
	 */
	private int framebufferId = -1;
	private final boolean core;

	public Framebuffer(int width, int height) {
		this.width = width;
		this.height = height;
		this.initialWidth = width;
		this.initialHeight = height;
		this.textureId = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// A null buffer only reserves width × height RGBA8 texels. Nothing is uploaded, so the
		// contents are undefined until something is drawn into it.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		ContextCapabilities capabilities = GLContext.getCapabilities();
		// This is fixed for the object's life, so bind and release always use the same family of
		// entry points that created the framebuffer.
		this.core = capabilities.OpenGL30;
		if (this.core) {
			this.framebufferId = GL30.glGenFramebuffers();
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.framebufferId);
			GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, this.textureId, 0);
			// Unbinding here leaves drawing on the window until bind is called.
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
		} else if (capabilities.GL_EXT_framebuffer_object) {
			this.framebufferId = EXTFramebufferObject.glGenFramebuffersEXT();
			EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebufferId);
			EXTFramebufferObject.glFramebufferTexture2DEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT, GL11.GL_TEXTURE_2D, this.textureId, 0);
			EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
		}
	}

	private void bindFramebuffer(int id) {
		// Without a framebuffer object, bind and unbind do nothing, and drawing stays on whatever
		// is bound.
		if (this.framebufferId < 0) {
			return;
		}
		if (this.core) {
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, id);
		} else {
			EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, id);
		}
	}

	public void bind(Object[] args) {
		// args[0] must be a Boolean; null or any other type throws.
		boolean setViewport = ((Boolean) args[0]).booleanValue();
		bindFramebuffer(this.framebufferId);
		if (setViewport) {
			// The viewport must match the texture size. The window's viewport would cover only
			// part of the texture or run past it.
			GL11.glViewport(0, 0, this.width, this.height);
		}
	}

	public void unbind(Object[] args) {
		bindFramebuffer(0);
	}

	// its depth buffer's id: none (the world is drawn to the screen), so -1
	public int id = -1;

	static String[] flags;

	public static void setFlags(String[] value) {
		flags = value;
	}

	private final float[] clearColor = new float[4];

	// width, height, depth: a depth buffer is none here (see id)
	public Framebuffer(int width, int height, boolean depth) {
		this(width, height);
	}

	// the colour it is cleared to
	public void setBounds(float red, float green, float blue, float alpha) {
		this.clearColor[0] = red;
		this.clearColor[1] = green;
		this.clearColor[2] = blue;
		this.clearColor[3] = alpha;
	}

	// its colour texture takes the new size
	public void resize(int width, int height) {
		// initialWidth and initialHeight keep the size given at construction.
		this.width = width;
		this.height = height;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
		// Respecifying level 0 drops the old contents. The texture name stays the same, so it
		// remains the attachment.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	}

	public void release() {
		GL11.glDeleteTextures(this.textureId);
		if (this.framebufferId >= 0) {
			if (this.core) {
				GL30.glDeleteFramebuffers(this.framebufferId);
			} else {
				EXTFramebufferObject.glDeleteFramebuffersEXT(this.framebufferId);
			}
			// Reset so that a later bind or unbind makes no framebuffer call.
			this.framebufferId = -1;
		}
	}
}
