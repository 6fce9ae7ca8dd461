package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

// an off-screen color texture, rendered into through a framebuffer object where the driver has one
public class Framebuffer {
	private final int width;
	private final int height;
	int textureId;
	private int framebufferId = -1;
	private final boolean core;

	public Framebuffer(int width, int height) {
		this.width = width;
		this.height = height;
		this.textureId = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		ContextCapabilities capabilities = GLContext.getCapabilities();
		this.core = capabilities.OpenGL30;
		if (this.core) {
			this.framebufferId = GL30.glGenFramebuffers();
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.framebufferId);
			GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, this.textureId, 0);
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
		} else if (capabilities.GL_EXT_framebuffer_object) {
			this.framebufferId = EXTFramebufferObject.glGenFramebuffersEXT();
			EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebufferId);
			EXTFramebufferObject.glFramebufferTexture2DEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT, GL11.GL_TEXTURE_2D, this.textureId, 0);
			EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
		}
	}

	private void bindFramebuffer(int id) {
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
		boolean setViewport = ((Boolean) args[0]).booleanValue();
		bindFramebuffer(this.framebufferId);
		if (setViewport) {
			GL11.glViewport(0, 0, this.width, this.height);
		}
	}

	public void unbind(Object[] args) {
		bindFramebuffer(0);
	}

	// its depth buffer's id: none (the world is drawn to the screen), so -1
	public int id = -1;

	/** Lets go of its texture and frame buffer. */
	public void delete(Object... args) {
		if (this.framebufferId >= 0) {
			if (this.core) {
				GL30.glDeleteFramebuffers(this.framebufferId);
			} else {
				EXTFramebufferObject.glDeleteFramebuffersEXT(this.framebufferId);
			}
			this.framebufferId = -1;
		}
		GL11.glDeleteTextures(this.textureId);
	}
}
