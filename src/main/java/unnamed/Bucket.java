package unnamed;

import java.util.List;

// A baked model: its quads by face and those on no face, its flags (ambient occlusion, drawn in 3D as an item, drawn
// by a built-in renderer), its particle sprite and its camera transforms.
public interface Bucket {
	/** side: the quads on that face */
	List getQuads(Object[] args);

	List getGeneralQuads(Object[] args);

	boolean isSticky(Object[] args);

	boolean isMuted(Object[] args);

	boolean isSideLit(Object[] args);

	TextureAtlasSprite getShape(Object[] args);

	Camera getPalette(Object[] args);

	/**
	 * Both defaults only forward, so an implementation sets these two through isMuted and
	 * getPalette.
	 */
	default boolean isGui3d(Object[] args) {
		return this.isMuted(args);
	}

	default Camera getCameraTransforms(Object[] args) {
		return this.getPalette(args);
	}
}
