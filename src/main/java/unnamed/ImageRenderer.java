/*
 * Declares an image source plus an overlay-drawing step, both taking argument arrays.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageRenderer {
	BufferedImage getImage(Object[] args);
	void drawOverlay(Object[] args);
}
