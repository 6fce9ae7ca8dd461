package unnamed;

import org.lwjgl.opengl.GL11;

// Texture helper of the shader settings.
public class Drawer {
	/**
	 * Indexed by ColorHelper.texMinFilterB, so only 0, 1 and 2 are valid; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] MIN_FILTERS = {GL11.GL_NEAREST, GL11.GL_NEAREST_MIPMAP_NEAREST, GL11.GL_NEAREST_MIPMAP_LINEAR};

	// gives the bound (base) texture the min filter chosen in ColorHelper; the normal and specular maps' filters have no texture in the build
	public static void refresh(Object... args) {
		// Sets the filter of whatever texture is bound to GL_TEXTURE_2D at the time, so the base
		// texture must be bound first.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, MIN_FILTERS[ColorHelper.texMinFilterB]);
	}

	// texture: its ids (base, normal, specular); no normal or specular map is made here, so those are 0
	public static BlockPos3 getState(Object... args) {
		AbstractTexture texture = (AbstractTexture) args[0];
		if (texture.state == null) {
			// Made once and kept until removeTexture clears it; the base id is the texture's
			// count.
			texture.state = new BlockPos3(texture.getCount(), 0, 0);
		}
		return texture.state;
	}

	// texture, id: forgets the texture's ids when it is released
	public static void removeTexture(Object... args) {
		((AbstractTexture) args[0]).state = null;
	}

	// size, colour: pixels for the base, normal and specular images, the base filled with the colour
	public static int[] createPixels(Object... args) {
		int size = (Integer) args[0];
		// Three images of size ints each, laid end to end: base, then normal, then specular. Only
		// the base part is filled and the rest stays 0. For example, size 256 gives 768 ints.
		int[] pixels = new int[size * 3];
		java.util.Arrays.fill(pixels, 0, size, (Integer) args[1]);
		return pixels;
	}

	// ids, pixels, width, height, blur, clamp: the base image into the base texture
	public static void uploadImage(Object... args) {
		BlockPos3 ids = (BlockPos3) args[0];
		// Storage is allocated before the pixels go in because the upload only replaces texels.
		// Blur and clamp are not read.
		Drawer2.allocate(ids.baseIndex, args[2], args[3]);
		Drawer2.uploadPixels(ids.baseIndex, args[1], args[2], args[3]);
	}

	// id, width, height, texture
	public static void allocate(Object... args) {
		Drawer2.allocate(args[0], args[1], args[2]);
	}

	// id, pixels, width, height, texture
	public static void uploadPixels(Object... args) {
		Drawer2.uploadPixels(args[0], args[1], args[2], args[3]);
	}

	// frame, width, height, x, y, blur, clamp: the base image of an animation frame; no normal or specular map is made here
	public static void draw(Object... args) {
		Drawer2.draw(args);
	}
}
