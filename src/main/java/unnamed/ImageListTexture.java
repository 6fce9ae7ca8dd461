/*
 * Builds one texture by drawing the listed images in order onto a single canvas and uploading it
 * under this object's texture name.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageListTexture extends AbstractTexture {
	private static final Logger LOG = LogManager.getLogger();
	public final List<String> paths;
	private static final String loadErrorMessage = "";

	public ImageListTexture(String... sources) {
		super();
		this.paths = Lists.newArrayList(sources);
	}

	@Override
	public void write(Object[] args) throws IOException {
		ResourceManager resourceManager = (ResourceManager) args[0];
		Entity5[] entries = TextureManager.getEntries();
		// Released first, so any early return below leaves this object without a texture.
		this.release(new Object[0]);
		BufferedImage image = null;

		try {
			Iterator iterator = this.paths.iterator();

			// Draws every listed image on top of the previous ones
			while (iterator.hasNext()) {
				String string = (String) iterator.next();
				if (entries == null) {
					return;
				}

				if (string == null) {
					continue;
				}

				InputStream inputStream = resourceManager.getResource(new Object[] {new ResourceLocation(string)}).getInputStream(new Object[0]);
				BufferedImage bufferedImage = Drawer2.readImage(new Object[] {inputStream});
				if (image == null) {
					// The canvas takes the first image's size; later images are drawn unscaled at
					// the origin, so anything larger is cut off.
					image = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), 2);
				}

				image.getGraphics().drawImage(bufferedImage, 0, 0, (ImageObserver) null);
			}
		} catch (IOException e) {
			// A failed read returns before uploading, discarding images already drawn.
			LOG.error(loadErrorMessage, e);
			return;
		}

		Drawer2.uploadTexture(new Object[] {this.getCount(new Object[0]), image});
	}
}
