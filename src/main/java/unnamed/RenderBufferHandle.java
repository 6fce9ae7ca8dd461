package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * An off-screen frame buffer of the display's size (mode: width, state: height), drawn into and then onto the screen.
 * Where frame buffers are off (GlCapabilities.isFramebufferAllowed) it holds none and drawing goes to the screen.
 */
public class RenderBufferHandle {
	public final int mode;
	public final int state;
	private int framebuffer = -1;
	private int texture = -1;
	private int depth = -1;

	public RenderBufferHandle(int width, int height, boolean useDepth) {
		this.mode = width;
		this.state = height;
		if (!GlCapabilities.isFramebufferAllowed(new Object[0])) {
			return;
		}
		this.framebuffer = GL30.glGenFramebuffers();
		this.texture = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.texture);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (java.nio.ByteBuffer) null);
		GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.framebuffer);
		GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, this.texture, 0);
		if (useDepth) {
			this.depth = GL30.glGenRenderbuffers();
			GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, this.depth);
			GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL11.GL_DEPTH_COMPONENT, width, height);
			GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, this.depth);
		}
		GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
	}

	/** filter: the texture's min and mag filter */
	public void setFilter(Object[] args) {
		if (this.texture >= 0) {
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.texture);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, (Integer) args[0]);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, (Integer) args[0]);
		}
	}

	public void clearBuffer(Object[] args) {
		this.bind(new Object[]{true});
		GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		this.unbind(new Object[0]);
	}

	/** setViewport: whether the viewport is set to its size */
	public void bind(Object[] args) {
		if (this.framebuffer >= 0) {
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.framebuffer);
			if ((Boolean) args[0]) {
				GL11.glViewport(0, 0, this.mode, this.state);
			}
		}
	}

	public void unbind(Object[] args) {
		if (this.framebuffer >= 0) {
			GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
		}
	}

	/** width, height: its picture drawn over the screen of that size */
	public void render(Object[] args) {
		if (this.texture < 0) {
			return;
		}
		int width = (Integer) args[0], height = (Integer) args[1];
		GL11.glViewport(0, 0, width, height);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0.0D, width, height, 0.0D, 1000.0D, 3000.0D);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.texture);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0.0F, 0.0F);
		GL11.glVertex2f(0.0F, height);
		GL11.glTexCoord2f(1.0F, 0.0F);
		GL11.glVertex2f(width, height);
		GL11.glTexCoord2f(1.0F, 1.0F);
		GL11.glVertex2f(width, 0.0F);
		GL11.glTexCoord2f(0.0F, 1.0F);
		GL11.glVertex2f(0.0F, 0.0F);
		GL11.glEnd();
	}

	/** Lets go of its frame buffer. */
	public void release(Object[] args) {
		if (this.framebuffer >= 0) {
			GL30.glDeleteFramebuffers(this.framebuffer);
			GL11.glDeleteTextures(this.texture);
			if (this.depth >= 0) {
				GL30.glDeleteRenderbuffers(this.depth);
			}
			this.framebuffer = this.texture = this.depth = -1;
		}
	}
}
