package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** GL texture helpers of the texture objects: ids, allocation, pixel upload and image reading. */
public class Drawer2 {
	public static int generateTextureId(Object... args) {
		return GL11.glGenTextures();
	}

	public static void deleteTexture(Object... args) {
		GL11.glDeleteTextures((Integer) args[0]);
	}

	// id, width, height: an empty ARGB texture of that size
	public static void allocate(Object... args) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, (Integer) args[0]);
		// Allocating resets the min filter to NEAREST, so refresh must run after it if another
		// filter is wanted.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		// A null buffer reserves storage without data. BGRA with 8_8_8_8_REV takes each Java ARGB
		// int as it is, with no swizzling.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, (Integer) args[1], (Integer) args[2], 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
	}

	// id, pixels (ARGB), width, height
	public static void uploadPixels(Object... args) {
		int width = (Integer) args[2];
		int height = (Integer) args[3];
		// The array must hold at least width*height ints, or put throws. Only that many are read,
		// so createPixels' larger array gives just its base part.
		IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
		buffer.put((int[]) args[1], 0, width * height).flip();
		// The texture is left bound afterwards.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, (Integer) args[0]);
		GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
	}

	// id, image: the texture allocated to the image's size and filled with it
	public static void uploadTexture(Object... args) {
		BufferedImage image = (BufferedImage) args[1];
		int width = image.getWidth();
		int height = image.getHeight();
		allocate(args[0], width, height);
		uploadPixels(args[0], image.getRGB(0, 0, width, height, null, 0, width), width, height);
	}

	public static BufferedImage readImage(Object... args) throws IOException {
		InputStream in = (InputStream) args[0];
		try {
			// ImageIO.read returns null when no reader knows the format. The stream is closed
			// either way.
			return ImageIO.read(in);
		} finally {
			in.close();
		}
	}

	// resourceManager, location: the image's ARGB pixels, row by row
	public static int[] loadPixels(Object... args) throws IOException {
		BufferedImage image = readImage(((ResourceManager) args[0]).getResource(args[1]).getInputStream());
		if (image == null) {
			throw new IOException("Not an image: " + args[1]);
		}
		// Rows top to bottom, with a scanline stride of the width.
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	// frame (pixels by mipmap level), width, height, x, y, blur, clamp: the frame's first level into the bound texture at x, y
	public static void draw(Object... args) {
		// Only mipmap level 0 is used; the other levels are ignored.
		int[] pixels = ((int[][]) args[0])[0];
		int width = (Integer) args[1];
		int height = (Integer) args[2];
		// The whole array is uploaded, so it must be exactly width*height ints. Nothing is bound
		// here, so the target texture must already be bound.
		IntBuffer buffer = BufferUtils.createIntBuffer(pixels.length);
		buffer.put(pixels).flip();
		GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, (Integer) args[3], (Integer) args[4], width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
	}
}
