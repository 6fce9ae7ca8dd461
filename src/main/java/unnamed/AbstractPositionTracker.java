package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the render chunks of one layer for a frame and draws them, each moved to its place relative to the viewer. */
public abstract class AbstractPositionTracker {
	/**
	 * The list keeps its capacity across frames, since it is cleared rather than replaced.
	 */
	protected final List<ChunkRenderDispatcher> entries = new ArrayList<>(17424);
	protected boolean active;
	private double viewX;
	private double viewY;
	private double viewZ;

	/** viewX, viewY, viewZ: where the camera is this frame. */
	public void initialize(Object... args) {
		this.active = true;
		// The previous frame's chunks are dropped here, so chunks must be added again after each
		// initialize.
		this.entries.clear();
		this.viewX = ((Double) args[0]).doubleValue();
		this.viewY = ((Double) args[1]).doubleValue();
		this.viewZ = ((Double) args[2]).doubleValue();
	}

	public void updateOffset(Object[] args) {
		ChunkRenderDispatcher chunk = (ChunkRenderDispatcher) args[0];
		GridPos origin = chunk.getOrigin(new Object[0]);
		// The subtraction happens in double before the cast to float, so chunks far from the world
		// origin keep their precision near the camera.
		GlStateManager.translate(new Object[] { (float) (origin.getX(new Object[0]) - this.viewX), (float) (origin.getY(new Object[0]) - this.viewY), (float) (origin.getZ(new Object[0]) - this.viewZ) });
	}

	/** chunk, layer */
	public void addRenderChunk(Object... args) {
		// The layer argument is not stored; chunks are drawn in the order they were added.
		this.entries.add((ChunkRenderDispatcher) args[0]);
	}

	/** layer: draws the collected chunks' buffers of that layer. */
	public abstract void onUpdate(Object[] args);
}
