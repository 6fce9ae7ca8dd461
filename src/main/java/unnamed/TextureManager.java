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

// GL textures by location: PNGs read through the ResourceManager (selected packs, then the classpath), or framebuffer textures
public class TextureManager {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Location to GL texture id; plain textures, sprites, texture objects and framebuffer textures
	 * all share this map.
	 */
	private final Map<ResourceLocation, Integer> textures = new HashMap<ResourceLocation, Integer>();
	/**
	 * -1 until the placeholder is first made; every missing location then shares its id.
	 */
	private int placeholder = -1;
	private int dynamicCount;
	private final Map<ResourceLocation, ModelHandler> objects = new HashMap<ResourceLocation, ModelHandler>();
	private final java.util.List<TextureAnimation> animations = new java.util.ArrayList<TextureAnimation>();
	/**
	 * Linked so that sprites reload and tick in the order they were first loaded.
	 */
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new java.util.LinkedHashMap<ResourceLocation, TextureAtlasSprite>();

	public void bindTexture(Object... args) {
		ResourceLocation location = (ResourceLocation) args[0];
		Integer id = this.textures.get(location);
		// Loaded once per location; later binds reuse the id until reload drops it.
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
			// drawn/ entries hold framebuffer ids and are kept; texture objects are kept and
			// loaded again below.
			if (!entry.getKey().getPath(null).startsWith("drawn/") && !this.objects.containsKey(entry.getKey())) {
				// The placeholder id is shared by many locations, so it is not deleted and
				// getPlaceholder can keep returning it.
				if (entry.getValue().intValue() != this.placeholder) {
					GL11.glDeleteTextures(entry.getValue().intValue());
				}
				// Removing through the iterator avoids a ConcurrentModificationException.
				entries.remove();
			}
		}
		// Animations belonged to the ids just dropped; load adds them again when each is next
		// bound.
		this.animations.clear();
		// Iterates a copy, since the loaders write back into these maps.
		for (Map.Entry<ResourceLocation, ModelHandler> object : new HashMap<ResourceLocation, ModelHandler>(this.objects).entrySet()) {
			this.loadTexture(object.getKey(), object.getValue());
		}
		for (Map.Entry<ResourceLocation, TextureAtlasSprite> sprite : new java.util.ArrayList<Map.Entry<ResourceLocation, TextureAtlasSprite>>(this.sprites.entrySet())) {
			this.loadSprite(sprite.getKey(), sprite.getValue());
		}
	}

	/**
	 * location, sprite: the sprite's frames, squares cut from the image top down (a blank frame when no pack has it), go
	 * into a texture of their own, bound under that location; the sprite moves its frame on each tick (onUpdate).
	 */
	public void loadSprite(Object... args) {
		ResourceLocation location = (ResourceLocation) args[0];
		TextureAtlasSprite sprite = (TextureAtlasSprite) args[1];
		BufferedImage image = null;
		try {
			// Any failure, or an image ImageIO cannot read, leads to a blank 16x16 frame.
			InputStream in = GameContext.getInstance().getResourceManager().getResource(location).getInputStream();
			try {
				image = ImageIO.read(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// no pack and no classpath holds it: a blank frame
		}
		if (image == null) {
			image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		}
		// Frames are squares of the shorter side: a 16x64 strip gives four 16x16 frames; a
		// leftover strip below the last full square is dropped.
		int size = Math.min(image.getWidth(), image.getHeight());
		sprite.frames.clear();
		for (int y = 0; y + size <= image.getHeight(); y += size) {
			sprite.frames.add(new int[][]{image.getRGB(0, y, size, size, null, 0, size)});
		}
		// posX and posY both hold the frame size.
		sprite.posX = sprite.posY = size;
		// Only the top frame is uploaded, and the texture is that frame's size.
		sprite.textureId = upload(image.getSubimage(0, 0, size, size));
		this.textures.put(location, Integer.valueOf(sprite.textureId));
		this.sprites.put(location, sprite);
	}

	// the guard the animated sprites (Rotator) read before they turn and upload: present, so they do
	public static Entity2[] getEntities() {
		// Always a new empty array, never null.
		return new Entity2[0];
	}

	/** location, texture: the texture object, loaded now, is bound under that location. */
	public void loadTexture(Object... args) {
		ResourceLocation location = (ResourceLocation) args[0];
		ModelHandler texture = (ModelHandler) args[1];
		try {
			// A failed load is logged, and the object is still registered under the id it reports.
			texture.write(new Object[]{GameContext.getInstance().getResourceManager()});
		} catch (IOException e) {
			LOGGER.warn("Failed to load texture " + location, e);
		}
		this.objects.put(location, texture);
		this.textures.put(location, Integer.valueOf(texture.getCount(new Object[0])));
	}

	/** The texture object bound under the location: one loaded with loadTexture, or one over the id a plain texture was read into. */
	public ModelHandler getTexture(Object... args) {
		ModelHandler texture = this.objects.get(args[0]);
		Integer id = this.textures.get(args[0]);
		// A plain texture gets a new wrapper on each call, sharing its id; its write does nothing.
		if (texture == null && id != null) {
			AbstractTexture read = new AbstractTexture() {
				public void write(Object... resources) {
				}
			};
			read.textureId = id.intValue();
			return read;
		}
		// Null when the location is known to neither map.
		return texture;
	}

	// the guard the texture objects read before they filter or draw: present, so they do
	public static Entity5[] getEntries() {
		return new Entity5[0];
	}

	public ResourceLocation getDynamicTexture(Object[] args) {
		String name = (String) args[0];
		Framebuffer framebuffer = (Framebuffer) args[1];
		// Pre-increment makes each location new: two calls with name "x" give drawn/x/1, then
		// drawn/x/2.
		ResourceLocation location = new ResourceLocation("drawn/" + name + "/" + ++this.dynamicCount);
		// The framebuffer's id as it is now; reload keeps drawn/ entries.
		this.textures.put(location, Integer.valueOf(framebuffer.textureId));
		return location;
	}

	private int load(ResourceLocation location) {
		BufferedImage image = null;
		SlotSet animation = null;
		try {
			ResourceManager.Resource resource = GameContext.getInstance().getResourceManager().getResource(location);
			InputStream in = resource.getInputStream();
			try {
				image = ImageIO.read(in);
			} finally {
				in.close();
			}
			animation = (SlotSet) resource.getLocation(new Object[]{new FrameSetReader().getTypeName(null)});
		} catch (java.io.FileNotFoundException e) {
			// no pack and no classpath holds it: the placeholder
		} catch (Exception e) {
			LOGGER.warn("Failed to read texture " + location, e);
		}
		if (image == null) {
			return getPlaceholder();
		}
		// With metadata the texture holds one frame at a time, which tick rewrites in place.
		if (animation != null) {
			TextureAnimation frames = new TextureAnimation(image, animation);
			this.animations.add(frames);
			return frames.id;
		}
		return upload(image);
	}

	/** Moves each animated texture on to its next frame when the frame's ticks are over. */
	public void tick(Object... args) {
		for (TextureAnimation animation : this.animations) {
			animation.tick();
		}
		for (TextureAtlasSprite sprite : this.sprites.values()) {
			// Each sprite's texture is bound before its onUpdate, so that the update acts on its
			// own texture.
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, sprite.textureId);
			sprite.onUpdate(new Object[0]);
		}
	}

	/** An image cut into frames from the top down, shown in the order and for the ticks that its metadata gives. */
	static class TextureAnimation {
		final BufferedImage[] frames;
		final SlotSet set;
		final int id;
		int position;
		int ticks;

		TextureAnimation(BufferedImage image, SlotSet set) {
			// Frame width is the metadata's count if positive, else the image width; frame height
			// is the lower bound if positive, else the width, giving square frames.
			int width = set.getCount(null) > 0 ? set.getCount(null) : image.getWidth();
			int height = set.getLowerBound(null) > 0 ? set.getLowerBound(null) : width;
			// At least one frame; a 16x48 image with 16-high frames gives 3.
			this.frames = new BufferedImage[Math.max(1, image.getHeight() / height)];
			for (int i = 0; i < this.frames.length; i++) {
				this.frames[i] = image.getSubimage(0, Math.min(i * height, image.getHeight() - height), Math.min(width, image.getWidth()), Math.min(height, image.getHeight()));
			}
			this.set = set;
			this.id = upload(this.frames[this.frame()]);
		}

		// the image frame shown at the current position: the metadata's order, else each frame in turn
		int frame() {
			// Positions map to frames through the metadata's order when it lists any; frame
			// numbers out of range are clamped to the first or last frame.
			int frame = this.set.size(null) > 0 ? this.set.nameAt(new Object[]{this.position}) : this.position;
			return Math.max(0, Math.min(this.frames.length - 1, frame));
		}

		void tick() {
			int length = this.set.size(null) > 0 ? this.set.size(null) : this.frames.length;
			// Each listed frame has its own time; without a list every frame lasts the upper
			// bound. A time of 0 or less advances every tick.
			int time = this.set.size(null) > 0 ? this.set.valueAt(new Object[]{this.position}) : this.set.getUpperBound(null);
			if (++this.ticks >= time) {
				this.ticks = 0;
				// Wraps to the start after the last position.
				this.position = (this.position + 1) % length;
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.id);
				// Writes over the existing texture at frame 0's size; all frames are cut to that
				// same size.
				GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, this.frames[0].getWidth(), this.frames[0].getHeight(), GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels(this.frames[this.frame()]));
			}
		}
	}

	// blank white texture used when a resource is absent
	private int getPlaceholder() {
		// Made on first need, then shared.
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

	private static ByteBuffer pixels(BufferedImage image) {
		int width = image.getWidth();
		int height = image.getHeight();
		int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
		ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
		for (int pixel : argb) {
			// ARGB ints become R, G, B, A bytes, the order GL_RGBA with GL_UNSIGNED_BYTE reads:
			// 0x80FF0000 gives FF 00 00 80.
			pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
		}
		// Flipped so that GL reads from the start of the buffer.
		pixels.flip();
		return pixels;
	}

	private static int upload(BufferedImage image) {
		int width = image.getWidth();
		int height = image.getHeight();
		ByteBuffer pixels = pixels(image);
		// Every upload makes a new texture id, which the caller keeps.
		int id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		// Nearest filtering keeps pixel edges sharp.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		// Rows of 4-byte pixels always meet an alignment of 4.
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		return id;
	}
}
