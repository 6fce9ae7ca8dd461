package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.lwjgl.opengl.GL11;

/**
 * The world renderer: keeps the grid of render chunks (WorldChunks) around the viewer, rebuilds the ones whose
 * blocks changed and draws the ones in view, layer by layer, through the chunk renderer (display lists, or vertex
 * buffers where those are on).
 */
public class Level3 {
	/** How long one frame may spend rebuilding render chunks (at least one is rebuilt), in milliseconds. */
	private static final long REBUILD_TIME_PER_FRAME = 15L;
	private final GameContext game;
	private World2 world;
	WorldChunks chunks;
	private AbstractPositionTracker chunkRenderer;
	/**
	 * Reset to -1 together with the grid. setupTerrain reloads the grid whenever this differs from
	 * the setting.
	 */
	private int renderDistance = -1;
	/**
	 * Filled by setupTerrain and read by renderBlockLayer. getVisible hands out this same list, so
	 * its contents change with the next frame.
	 */
	private final List<ChunkRenderDispatcher> visible = new ArrayList<>();
	private final Set<BlockEntity> globalBlockEntities = new HashSet<>();
	/**
	 * One shared set of buffers, which works because rebuild compiles one render chunk at a time
	 * on the calling thread.
	 */
	private final RenderTypeRegistry buffers = new RenderTypeRegistry();
	private final VertexRenderer2 uploader = new VertexRenderer2();

	public Level3(GameContext game) {
		this.game = game;
	}

	public World2 getWorld(Object... args) {
		return this.world;
	}

	/** world: the world drawn from now on (null to let go of the old one). */
	public void setWorld(Object... args) {
		this.world = (World2) args[0];
		// The old grid gets its tick call before it is dropped; the next setupTerrain builds a
		// grid for the new world.
		if (this.chunks != null) {
			this.chunks.tick(new Object[0]);
			this.chunks = null;
		}
		this.renderDistance = -1;
	}

	/** Builds the render chunk grid anew for the current render distance. */
	public void loadRenderers(Object... args) {
		if (this.chunks != null) {
			this.chunks.tick(new Object[0]);
		}
		this.renderDistance = this.game.settings.renderDistance;
		// vertex buffers are never on here (GlCapabilities is not initialized), so the chunks go into display lists
		this.chunkRenderer = new DisplayListRenderer();
		Factory factory = new SlotContainerFactory();
		this.chunks = new WorldChunks(this.world, this.renderDistance, this, factory);
		// Cleared with every new grid, so the global block entities must be supplied again through
		// updateBlockEntities.
		this.globalBlockEntities.clear();
	}

	/** removed, added: the block entities drawn whatever chunks are in view. */
	public void updateBlockEntities(Object... args) {
		synchronized (this.globalBlockEntities) {
			// Removal comes before addition, so an entity found in both sets ends up kept.
			this.globalBlockEntities.removeAll((Set) args[0]);
			this.globalBlockEntities.addAll((Set) args[1]);
		}
	}

	/** x1, y1, z1, x2, y2, z2: the blocks in the box changed, their render chunks are built again. */
	public void markBlockRangeForRenderUpdate(Object... args) {
		if (this.chunks != null) {
			// Before a grid exists there is nothing to mark; a new grid rebuilds every render
			// chunk anyway.
			this.chunks.markRange(args);
		}
	}

	/** world, x, y, z: a block of the world changed; the world being drawn draws it anew. */
	public static void blockChanged(Object... args) {
		GameContext game = GameContext.getInstance();
		// Only changes in the world being drawn count, and a null world never matches.
		if (game != null && game.worldRenderer != null && game.worldRenderer.world == args[0] && args[0] != null) {
			game.worldRenderer.notifyBlockUpdate(new BlockPos((Integer) args[1], (Integer) args[2], (Integer) args[3]));
		}
	}

	/** pos: the block (and its neighbours' faces) changed. */
	public void notifyBlockUpdate(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		int x = pos.getX(new Object[0]);
		int y = pos.getY(new Object[0]);
		int z = pos.getZ(new Object[0]);
		// The box reaches one block past each side, so render chunks whose faces touch the block
		// are rebuilt too. For example, a block at x = 16 also marks x = 15.
		this.markBlockRangeForRenderUpdate(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
	}

	/**
	 * viewX, viewY, viewZ, camera: moves the grid to the viewer, picks the render chunks in the camera's view and
	 * rebuilds the ones that changed, nearest first, as many as a frame's share of time allows.
	 */
	public void setupTerrain(Object... args) {
		double viewX = ((Double) args[0]).doubleValue();
		double viewY = ((Double) args[1]).doubleValue();
		double viewZ = ((Double) args[2]).doubleValue();
		Filter camera = (Filter) args[3];
		// The grid must exist before updateBounds, and a changed render distance needs a new grid.
		if (this.chunks == null || this.renderDistance != this.game.settings.renderDistance) {
			this.loadRenderers();
		}
		// The grid is recentred before the frustum test, so render chunks moved this frame are
		// tested at their new places.
		this.chunks.updateBounds(new Object[] { viewX, viewZ });
		if (MathHelper.isDynamicLights(new Object[0])) {
			MobSpawnTracker.updateAll(new Object[] { this });
		}
		camera.apply(new Object[] { viewX, viewY, viewZ });
		this.visible.clear();
		List<ChunkRenderDispatcher> dirty = new ArrayList<>();
		for (ChunkRenderDispatcher section : this.chunks.sections) {
			if (!camera.matches(new Object[] { section.renderInfo })) {
				continue;
			}
			this.visible.add(section);
			// a render chunk moved to a new place by the grid holds nothing yet (its compiled state is the empty one)
			boolean moved = section.getLayerState(new Object[0]) == ActionState.UNSUPPORTED;
			// Render chunks over unloaded columns keep their flag and are tried again next frame.
			if ((section.isEnabled(new Object[0]) || moved) && this.isLoaded(section)) {
				dirty.add(section);
			}
		}
		// Nearest first, measured from each render chunk's centre (its origin + 8 on each axis).
		dirty.sort((a, b) -> Double.compare(distanceSq(a, viewX, viewY, viewZ), distanceSq(b, viewX, viewY, viewZ)));
		long end = System.currentTimeMillis() + REBUILD_TIME_PER_FRAME;
		// Because of i == 0, one rebuild always happens even when the 15 ms are already spent. The
		// clock is only checked before each further rebuild, so the last one may overrun.
		for (int i = 0; i < dirty.size() && (i == 0 || System.currentTimeMillis() < end); ++i) {
			this.rebuild(dirty.get(i), (float) viewX, (float) viewY, (float) viewZ);
		}
	}

	private static double distanceSq(ChunkRenderDispatcher section, double x, double y, double z) {
		GridPos origin = section.getOrigin(new Object[0]);
		double dx = origin.getX(new Object[0]) + 8 - x;
		double dy = origin.getY(new Object[0]) + 8 - y;
		double dz = origin.getZ(new Object[0]) + 8 - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** Whether the chunk column under the render chunk is there to be drawn. */
	private boolean isLoaded(ChunkRenderDispatcher section) {
		GridPos origin = section.getOrigin(new Object[0]);
		// >> 4 turns block coordinates into column coordinates and rounds toward negative
		// infinity, so x = -1 gives column -1, not 0.
		return this.world.isChunkLoaded(origin.getX(new Object[0]) >> 4, origin.getZ(new Object[0]) >> 4);
	}

	/** Builds the render chunk's vertex data on this thread and hands it to its display lists or vertex buffers. */
	public void rebuild(Object... args) {
		ChunkRenderDispatcher section = (ChunkRenderDispatcher) args[0];
		ChunkBuildTask task = section.createRebuildTask(new Object[0]);
		task.setBuffers(new Object[] { this.buffers });
		task.setStatus(new Object[] { ChunkBuildTask.TaskState.COMPILING });
		section.rebuildChunk(new Object[] { args[1], args[2], args[3], task });
		ActionState state = task.getLayerState(new Object[0]);
		for (RenderLayer layer : RenderLayer.values()) {
			// Only the layers the build marked are compiled into lists.
			if (state.isMarked(new Object[] { layer })) {
				this.upload(section, layer, state, this.buffers.forLayer(new Object[] { layer }));
			}
		}
		task.setStatus(new Object[] { ChunkBuildTask.TaskState.DONE });
		// Clearing the flag keeps setupTerrain from rebuilding this render chunk until something
		// marks it again.
		section.setLayerState(new Object[] { state });
		section.setEnabled(new Object[] { false });
	}

	private void upload(ChunkRenderDispatcher section, RenderLayer layer, ActionState state, BufferBuilder buffer) {
		// Compiles the layer into the chunk's list without drawing it. The chunk's modelview
		// offset is baked in between the push and the pop.
		GL11.glNewList(((ListRenderChunk) section).getSlotIndex(new Object[] { layer, state }), GL11.GL_COMPILE);
		GL11.glPushMatrix();
		section.applyModelviewMatrix(new Object[0]);
		this.uploader.render(new Object[] { buffer });
		GL11.glPopMatrix();
		GL11.glEndList();
		// The shared buffer is emptied for the next layer or render chunk.
		buffer.reset(new Object[0]);
	}

	/** layer, viewX, viewY, viewZ: draws that layer of the render chunks in view; gives how many were drawn. */
	public int renderBlockLayer(Object... args) {
		RenderLayer layer = (RenderLayer) args[0];
		this.chunkRenderer.initialize(args[1], args[2], args[3]);
		int count = 0;
		for (ChunkRenderDispatcher section : this.visible) {
			// A render chunk whose state has this layer pending is left out and not counted.
			if (!section.getLayerState(new Object[0]).isPending(new Object[] { layer })) {
				this.chunkRenderer.addRenderChunk(section, layer);
				++count;
			}
		}
		this.chunkRenderer.onUpdate(new Object[] { layer });
		return count;
	}

	/**
	 * view, camera (the frustum set up by setupTerrain), partial ticks, viewX, viewY, viewZ: each entity of the world in
	 * range and in view, but the view entity itself, drawn through the game's render manager at its place from the
	 * viewer; gives how many were drawn.
	 */
	public int renderEntities(Object... args) {
		Entity2 view = (Entity2) args[0];
		Filter camera = (Filter) args[1];
		float partialTicks = (Float) args[2];
		double viewX = (Double) args[3], viewY = (Double) args[4], viewZ = (Double) args[5];
		RenderManager renderManager = this.game.getRenderManager();
		renderManager.cacheActiveRenderInfo(view, partialTicks);
		int count = 0;
		// Works on a copy, so the world's list may change during drawing.
		for (Entity2 entity : new ArrayList<Entity2>(this.world.loadedEntities)) {
			// Interpolation between ticks: prevPosX 10, posX 12 and partial ticks 0.25 give 10.5.
			double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
			double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
			double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
			// && binds tighter than ||, so the frustum test is skipped only for entities that
			// ignore it. The range test uses the current position, not the interpolated one.
			if (entity == view || !entity.isInRangeToRenderDist(entity.getDistanceSq(viewX, viewY, viewZ))
					|| !entity.ignoreFrustumCheck && !camera.matches(new Object[] { entity.getBoundingBox() })) {
				continue;
			}
			float yaw = entity.prevYaw + (entity.yaw - entity.prevYaw) * partialTicks;
			renderManager.renderEntity(new Object[] { entity, x - viewX, y - viewY, z - viewZ, yaw, partialTicks });
			++count;
		}
		// then the loaded block entities that have a renderer, within 64 blocks, at their place from the viewer
		for (BlockEntity blockEntity : new ArrayList<BlockEntity>(this.world.blockEntities)) {
			BlockPos pos = blockEntity.getPos();
			double x = pos.getX() - viewX, y = pos.getY() - viewY, z = pos.getZ() - viewZ;
			// 4096 is 64 squared, so the distance is compared without a square root.
			if (x * x + y * y + z * z < 4096.0D) {
				TileRegistry.INSTANCE.render(blockEntity, x, y, z, partialTicks, -1);
			}
		}
		// then the client world's particles, each a square facing the viewer (right and up by its yaw and pitch)
		if (this.world instanceof ClientWorld) {
			// Degrees to radians.
			float yaw = view.yaw * (float) Math.PI / 180.0F, pitch = view.pitch * (float) Math.PI / 180.0F;
			float cosYaw = (float) Math.cos(yaw), sinYaw = (float) Math.sin(yaw), cosPitch = (float) Math.cos(pitch), sinPitch = (float) Math.sin(pitch);
			RenderState renderState = RenderState.getInstance(new Object[0]);
			BufferBuilder buffer = renderState.getStack(new Object[0]);
			buffer.begin(new Object[]{7, RenderConstants.POSITION_TEX_COLOR});
			// Particles write world positions, and this translation makes them relative to the
			// viewer. It is reset afterwards so the shared buffer is not left offset.
			buffer.setTranslation(new Object[]{-viewX, -viewY, -viewZ});
			for (Particle particle : new ArrayList<Particle>(((ClientWorld) this.world).particles)) {
				// The billboard's axes are worked out once from the viewer's yaw and pitch and
				// shared by every particle.
				particle.render(new Object[]{buffer, view, partialTicks, cosYaw, cosPitch, -sinYaw * sinPitch, sinYaw, cosYaw * sinPitch});
			}
			buffer.setTranslation(new Object[]{0.0D, 0.0D, 0.0D});
			renderState.flush(new Object[0]);
		}
		return count;
	}

	/** The render chunks in view this frame. */
	public List<ChunkRenderDispatcher> getVisible(Object... args) {
		return this.visible;
	}

	/** A render chunk seen from a side during the walk through the grid, with the step count. */
	public static class RenderCache {
		final ChunkRenderDispatcher renderChunk;
		final Direction facing;
		final int counter;

		public RenderCache(ChunkRenderDispatcher renderChunk, Direction facing, int counter) {
			this.renderChunk = renderChunk;
			this.facing = facing;
			this.counter = counter;
		}
	}
}
