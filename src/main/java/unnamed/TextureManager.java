package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// GL textures by location: PNGs from /assets/<namespace>/<path> on the classpath, or framebuffer textures
public class TextureManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Map<ResourceLocation, Integer> textures = new HashMap<ResourceLocation, Integer>();
	private int placeholder = -1;
	private int dynamicCount;

	public void bindTexture(Object... args) {
		ResourceLocation location = (ResourceLocation) args[0];
		Integer id = this.textures.get(location);
		if (id == null) {
			id = Integer.valueOf(load(location));
			this.textures.put(location, id);
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id.intValue());
	}

	/** Forgets the textures read from resources, so that each is read again when next bound. */
	public void reload(Object... args) {
		java.util.Iterator<Map.Entry<ResourceLocation, Integer>> entries = this.textures.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<ResourceLocation, Integer> entry = entries.next();
			if (!entry.getKey().getPath(null).startsWith("dynamic/")) {
				if (entry.getValue().intValue() != this.placeholder) {
					GL11.glDeleteTextures(entry.getValue().intValue());
				}
				entries.remove();
			}
		}
	}

	public ResourceLocation getDynamicTexture(Object[] args) {
		String name = (String) args[0];
		Framebuffer framebuffer = (Framebuffer) args[1];
		ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + ++this.dynamicCount);
		this.textures.put(location, Integer.valueOf(framebuffer.textureId));
		return location;
	}

	private int load(ResourceLocation location) {
		String path = "/assets/" + location.getNamespace(null) + "/" + location.getPath(null);
		BufferedImage image = null;
		InputStream in = TextureManager.class.getResourceAsStream(path);
		if (in != null) {
			try {
				image = ImageIO.read(in);
			} catch (IOException e) {
				LOGGER.warn("Failed to read texture " + location, e);
			} finally {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		if (image == null) {
			return getPlaceholder();
		}
		return upload(image);
	}

	// blank white texture used when a resource is absent
	private int getPlaceholder() {
		if (this.placeholder < 0) {
			BufferedImage white = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
			for (int y = 0; y < 16; ++y) {
				for (int x = 0; x < 16; ++x) {
					white.setRGB(x, y, 0xFFFFFFFF);
				}
			}
			this.placeholder = upload(white);
		}
		return this.placeholder;
	}

	private static int upload(BufferedImage image) {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
		ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
		for (int pixel : argb) {
			pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
		}
		pixels.flip();
		int id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		return id;
	}
}
