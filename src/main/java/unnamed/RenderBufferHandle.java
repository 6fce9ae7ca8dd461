package unnamed;

import org.lwjgl.opengl.GL11;

/** The frame buffer (Framebuffer) of the display's size (mode: width, state: height) that the progress display draws into. */
public class RenderBufferHandle extends Framebuffer {
	public final int mode;
	public final int state;

	public RenderBufferHandle(int width, int height, boolean deletable) {
		super(width, height);
		this.mode = width;
		this.state = height;
	}

	/** filter: the texture's min and mag filter */
	public void setFilter(Object[] args) {
		// Bound only to set the parameters; binding 0 afterwards leaves no texture bound for later
		// drawing.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, (Integer) args[0]);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, (Integer) args[0]);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	}

	public void clearBuffer(Object[] args) {
		this.bind(new Object[]{true});
		GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		// Clears colour to transparent black and clears depth, inside this buffer only, between
		// bind and unbind.
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		this.unbind(new Object[0]);
	}

	/** width, height: its picture drawn over the screen of that size */
	public void render(Object[] args) {
		int width = (Integer) args[0], height = (Integer) args[1];
		GL11.glViewport(0, 0, width, height);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// The top edge is y 0 and the bottom is height, as on screen; the -2000 shift below puts
		// the quad midway in the 1000 to 3000 depth range.
		GL11.glOrtho(0.0D, width, height, 0.0D, 1000.0D, 3000.0D);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
		GL11.glBegin(GL11.GL_QUADS);
		// v 0 goes to the screen's bottom because GL keeps the buffer's image bottom row first, so
		// the picture shows upright.
		GL11.glTexCoord2f(0.0F, 0.0F);
		GL11.glVertex2f(0.0F, height);
		GL11.glTexCoord2f(1.0F, 0.0F);
		GL11.glVertex2f(width, height);
		GL11.glTexCoord2f(1.0F, 1.0F);
		GL11.glVertex2f(width, 0.0F);
		GL11.glTexCoord2f(0.0F, 1.0F);
		GL11.glVertex2f(0.0F, 0.0F);
		// Leaves the viewport, both matrices and the bound texture as set here.
		GL11.glEnd();
	}

	public void release(Object[] args) {
		this.release();
	}
}
