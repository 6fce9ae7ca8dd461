/*
 * Manages one 16-block cube section: its origin and bounding box, one vertex buffer per render
 * layer, cached neighbor origins and the build tasks that fill those buffers. createRebuildTask
 * and createResortTask make a task under buildLock, cancelling any earlier task that is not DONE,
 * and keep it as pendingTask. rebuildChunk then reads blocks through a padded cache, draws each
 * block into the task's per-layer buffers, records face visibility and block entities in a fresh
 * ActionState, and reports changes in global block entities to the listener. resortTransparency
 * reuses the saved translucent buffer state to sort those quads again for a new camera position
 * without drawing blocks again. setOrigin must run before a rebuild, and deleteGlResources nulls
 * the level, which makes later rebuilds return early.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.nio.FloatBuffer;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class ChunkRenderDispatcher {
    private World2 level;
    private final Level3 listener;
    public static int updateCount;
    /**
     * Lowest corner of the section; renderInfo, the neighbor cache and buffer translation are all
     * derived from it.
     */
    private GridPos origin;
    public ActionState layerState = ActionState.UNSUPPORTED;
    private final ReentrantLock buildLock = new ReentrantLock();
    private final ReentrantLock stateLock = new ReentrantLock();
    private ChunkBuildTask pendingTask = null;
    /**
     * Global block entities found by the last rebuild, kept so the next rebuild can report only
     * what was added or removed.
     */
    private final Set previousVisible = Sets.newHashSet();
    private final int index;
    private final FloatBuffer matrixBuffer = BufferFactory.createFloatBuffer(new Object[]{16});
    /**
     * One entry per RenderLayer ordinal, filled only when VBOs are enabled; otherwise the entries
     * stay null.
     */
    private final VertexBuffer[] renderers = new VertexBuffer[RenderLayer.values().length];
    public AABB renderInfo;
    /**
     * Starts at -1 so the first setVersion with any non-negative value reports a change.
     */
    private int version = -1;
    private boolean enabled = true;
    private EnumMap typeMap;
    /**
     * Neighbor origins indexed by direction id, filled lazily and cleared whenever the origin
     * moves.
     */
    private GridPos[] cachedViews = new GridPos[Direction.values().length];
    private static RenderLayer[] renderLayers;
    /**
     * Single-element array reused for every block whose own layer is tried, instead of a new array
     * per block.
     */
    private RenderLayer[] layerBuffer = new RenderLayer[1];
    private boolean fancyLeaves = Config2.isMipmaps(new Object[0]);
    /**
     * Read once at construction, so a later change to the hook's availability does not affect
     * remapping in this instance.
     */
    private boolean remapLayers = !GameSettings.layerOverrideHook.isAvailable(new Object[0]);
    private boolean hasTranslucent = false;
    private static boolean initialized;

    public ChunkRenderDispatcher(World2 level, Level3 listener, GridPos origin, int index) {
        boolean flag = isInitialized();
        this.level = level;
        this.listener = listener;
        this.index = index;
        // origin starts out null, so unless GridPos.equals accepts null this calls setOrigin,
        // which builds renderInfo, the matrix and the empty neighbor cache.
        if(!origin.equals(this.getOrigin(new Object[0]))) {
            this.setOrigin(new Object[]{origin});
        }

        if(GlCapabilities.isVboEnabled(new Object[0])) {
            for(int i = 0; i < RenderLayer.values().length; ++i) {
                this.renderers[i] = new VertexBuffer(RenderConstants.BLOCK_FORMAT);
                if(flag) {
                    Entity2.setFlag(!Entity2.getFlag());
                    break;
                }
            }
        }

    }

    /**
     * Returns true only when the value changes: from -1, setVersion(3) returns true and a second
     * setVersion(3) returns false.
     */
    public boolean setVersion(Object[] args) {
        int newVersion = (Integer) args[0];
        if(this.version == newVersion) {
            return false;
        } else {
            this.version = newVersion;
            return true;
        }
    }

    public VertexBuffer getVertexBuffer(Object[] args) {
        int layerIndex = (Integer) args[0];
        // Returns null for every layer when VBOs were disabled at construction.
        return this.renderers[layerIndex];
    }

    public void setOrigin(Object[] args) {
        GridPos newOrigin = (GridPos) args[0];
        // Any task built for the old position is cancelled first, since its output would belong to
        // the wrong place.
        this.stopCompileTask(new Object[0]);
        boolean flag = isInitialized();
        this.origin = newOrigin;
        // The box spans 16 blocks on each axis; origin (32,0,16) gives a box from (32,0,16) to
        // (48,16,32).
        this.renderInfo = new AABB(newOrigin, newOrigin.add(new Object[]{16, 16, 16}));
        this.initModelviewMatrix(new Object[0]);
        int i = 0;

        // Cached neighbor origins were computed from the old origin and must be recomputed.
        while(i < this.cachedViews.length) {
            this.cachedViews[i] = null;
            ++i;
            if(flag) {
                break;
            }
        }

    }

    /**
     * Sorts the translucent quads again for the camera at x, y, z; it acts only when a buffer
     * state was saved by an earlier finishBuffer.
     */
    public void resortTransparency(Object[] args) {
        float x = (Float) args[0];
        float y = (Float) args[1];
        float z = (Float) args[2];
        ChunkBuildTask task = (ChunkBuildTask) args[3];
        ActionState state = task.getLayerState(new Object[0]);
        if(state.getCallback(new Object[0]) != null && !state.isPending(new Object[]{RenderLayer.TRANSLUCENT})) {
            BufferBuilder buffer = task.getBuffers(new Object[0]).forLayer(new Object[]{RenderLayer.TRANSLUCENT});
            // beginBuffer resets the translation to this origin before the saved state is loaded
            // back into the buffer.
            this.beginBuffer(new Object[]{buffer, this.origin});
            BufferBuilder.BufferState bufferState = state.getCallback(new Object[0]);
            buffer.setState(new Object[]{bufferState});
            this.finishBuffer(new Object[]{RenderLayer.TRANSLUCENT, x, y, z, buffer, state});
        }

    }

    public void rebuildChunk(Object[] args) {
        float x = (Float) args[0];
        float y = (Float) args[1];
        float z = (Float) args[2];
        ChunkBuildTask task = (ChunkBuildTask) args[3];
        ActionState state = new ActionState();
        boolean flag = isInitialized();
        GridPos from = this.origin;
        GridPos to = from.add(new Object[]{15, 15, 15});
        // The task lock is held while checking the status and building the cache, so a cancel
        // through that lock cannot interleave with the setup.
        task.getLock(new Object[0]).lock();

        ChunkCache2 cache;
        try {
            // Only a task still marked COMPILING is built; a cancelled or finished one returns
            // with nothing changed.
            if(task.getStatus(new Object[0]) != ChunkBuildTask.TaskState.COMPILING) {
                return;
            }

            // level is null after deleteGlResources, so a late task for a deleted section stops
            // here.
            if(this.level == null) {
                return;
            }

            // the cache reaches one block beyond the chunk on every side
            cache = this.createChunkCompiler(new Object[]{this.level, from.add(new Object[]{-1, -1, -1}), to.add(new Object[]{1, 1, 1}), 1});
            if(GameSettings.rebuildHook.exists(new Object[0])) {
                Object[] hookArgs = {this.level, this.origin, cache};
                GameSettings.invoke(new Object[]{GameSettings.rebuildHook, hookArgs});
            }

            // The task holds the new state from this point, before any block is drawn into it.
            task.setLayerState(new Object[]{state});
        } finally {
            task.getLock(new Object[0]).unlock();
        }

        CubeFaceSearch search = new CubeFaceSearch();
        HashSet globalEntities = Sets.newHashSet();
        build:
        {
            // When the cache reports isSolid, block drawing is skipped, but visibility and the
            // block entity diff below still run.
            if(!cache.isSolid(new Object[0])) {
                ++updateCount;
                boolean[] layersUsed = new boolean[renderLayers.length];
                BlockRenderer blockRenderer = GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]);
                Iterator positions = MutableBlockPos.getAllInBoxCached(new Object[]{from, to}).iterator();
                GameSettings.renderLayerHooks.exists(new Object[0]);
                boolean allLayers = GameSettings.canRenderInLayerHook.exists(new Object[0]);
                boolean setLayerHook = GameSettings.setRenderLayerHook.exists(new Object[0]);

                while(positions.hasNext()) {
                    MutableBlockPos pos = (MutableBlockPos)positions.next();
                    OptionSource blockState = cache.getRegion(new Object[]{pos});
                    Block block = blockState.getBlock(new Object[0]);
                    if(flag) {
                        break build;
                    }

                    // Opaque cubes are marked in the search so that searchBoundary later knows
                    // which cells block sight between faces.
                    if(block.isOpaqueCube(new Object[0])) {
                        search.markVisited(new Object[]{pos});
                    }

                    if(ChunkUtil.hasBlockEntity(new Object[]{blockState})) {
                        GridPos blockPos = new GridPos(pos);
                        BlockEntity blockEntity = cache.getBlockEntity(new Object[]{blockPos});
                        TileEntityRenderer renderer = TileRegistry.INSTANCE.getRenderer(new Object[]{blockEntity});
                        // Only block entities that have a renderer are kept; those whose renderer
                        // is global also go into the set diffed against previousVisible.
                        if(blockEntity != null && renderer != null) {
                            state.addListener(new Object[]{blockEntity});
                            if(renderer.isGlobal(new Object[0])) {
                                globalEntities.add(blockEntity);
                            }
                        }
                    }

                    // with the layer hook every layer is tried, otherwise only the block's own layer
                    RenderLayer[] layers;
                    if(allLayers) {
                        layers = renderLayers;
                        if(flag) {
                            layers = this.layerBuffer;
                            layers[0] = block.getRenderLayer(new Object[0]);
                        }
                    } else {
                        layers = this.layerBuffer;
                        layers[0] = block.getRenderLayer(new Object[0]);
                    }

                    for(int i = 0; i < layers.length; ++i) {
                        RenderLayer layer = layers[i];
                        if(flag) {
                            break;
                        }

                        // With the hook present, the block itself decides through the hook whether
                        // it draws in each layer; a false answer skips that layer.
                        if(allLayers) {
                            Object[] layerArgs = {layer};
                            if(!GameSettings.invokeBoolean(new Object[]{block, GameSettings.canRenderInLayerHook, layerArgs}) && !flag) {
                                continue;
                            }
                        }

                        if(setLayerHook) {
                            Object[] layerArgs = {layer};
                            GameSettings.invokeVoid(new Object[]{GameSettings.setRenderLayerHook, layerArgs});
                        }

                        // remapLayer may move a block between CUTOUT and CUTOUT_MIPPED, so the
                        // buffer is picked after remapping.
                        if(this.remapLayers) {
                            layer = this.remapLayer(new Object[]{block, layer});
                        }

                        int ordinal = layer.ordinal();
                        // A render type of -1 means nothing is drawn for this block, so no buffer
                        // is begun for it.
                        if(block.getRenderType(new Object[0]) != -1) {
                            BufferBuilder buffer = task.getBuffers(new Object[0]).forIndex(new Object[]{ordinal});
                            buffer.setRenderLayer(new Object[]{layer});
                            // Each layer's buffer is begun at most once per rebuild, the first
                            // time any block uses it.
                            if(!state.isMarked(new Object[]{layer})) {
                                state.mark(new Object[]{layer});
                                this.beginBuffer(new Object[]{buffer, from});
                            }

                            // OR keeps a layer flagged once any block reported drawing into it,
                            // even if later blocks report false.
                            layersUsed[ordinal] |= blockRenderer.renderBlock(new Object[]{blockState, pos, cache, buffer});
                        }
                    }

                    if(flag) {
                        break;
                    }
                }

                RenderLayer[] allRenderLayers = renderLayers;
                int count = allRenderLayers.length;

                for(int i = 0; i < count; ++i) {
                    RenderLayer layer = allRenderLayers[i];
                    if(flag) {
                        break build;
                    }

                    // Layers that received geometry are closed in the state.
                    if(layersUsed[layer.ordinal()]) {
                        state.close(new Object[]{layer});
                    }

                    // Every begun layer is finished, with or without geometry, so no buffer is
                    // left in the drawing phase.
                    if(state.isMarked(new Object[]{layer})) {
                        if(Config2.isPreprocessEnabled(new Object[0])) {
                            BufferBuilder buffer = task.getBuffers(new Object[0]).forLayer(new Object[]{layer});
                            VertexWriter.preprocess(new Object[]{buffer});
                        }

                        BufferBuilder buffer = task.getBuffers(new Object[0]).forLayer(new Object[]{layer});
                        this.finishBuffer(new Object[]{layer, x, y, z, buffer, state});
                    }

                    if(flag) {
                        break;
                    }
                }
            }

            // The face-to-face visibility from the opaque marks is stored with the state for use
            // by whoever holds this state.
            EnumPairMatrix visibility = search.searchBoundary(new Object[0]);
            state.setPredicate(new Object[]{visibility});
            this.buildLock.lock();
        }

        try {
            // Example: previous {A,B} and now {B,C} give added {C} and removed {A}, and
            // previousVisible becomes {B,C}.
            HashSet added = Sets.newHashSet(globalEntities);
            HashSet removed = Sets.newHashSet(this.previousVisible);
            added.removeAll(this.previousVisible);
            removed.removeAll(globalEntities);
            this.previousVisible.clear();
            this.previousVisible.addAll(globalEntities);
            this.listener.updateBlockEntities(new Object[]{removed, added});
        } finally {
            this.buildLock.unlock();
        }

    }

    /**
     * Cancels the pending task unless it is DONE; a finished task is kept so its result stays
     * reachable.
     */
    protected void finishPendingTask(Object[] args) {
        this.buildLock.lock();

        try {
            if(this.pendingTask != null && this.pendingTask.getStatus(new Object[0]) != ChunkBuildTask.TaskState.DONE) {
                this.pendingTask.cancel(new Object[0]);
                this.pendingTask = null;
            }
        } finally {
            this.buildLock.unlock();
        }

    }

    public ReentrantLock getBuildLock(Object[] args) {
        return this.buildLock;
    }

    /**
     * The lock is reentrant, so finishPendingTask can take buildLock again while this method holds
     * it.
     */
    public ChunkBuildTask createRebuildTask(Object[] args) {
        this.buildLock.lock();

        ChunkBuildTask task;
        try {
            this.finishPendingTask(new Object[0]);
            this.pendingTask = new ChunkBuildTask(this, ChunkBuildTask.TaskType.REBUILD_CHUNK);
            task = this.pendingTask;
        } finally {
            this.buildLock.unlock();
        }

        return task;
    }

    public ChunkBuildTask createResortTask(Object[] args) {
        this.buildLock.lock();

        ChunkBuildTask task;
        try {
            // A task still PENDING is already queued, so no resort task is made and null is
            // returned.
            if(this.pendingTask != null && this.pendingTask.getStatus(new Object[0]) == ChunkBuildTask.TaskState.PENDING) {
                task = null;
                return task;
            }

            if(this.pendingTask != null && this.pendingTask.getStatus(new Object[0]) != ChunkBuildTask.TaskState.DONE) {
                this.pendingTask.cancel(new Object[0]);
                this.pendingTask = null;
            }

            this.pendingTask = new ChunkBuildTask(this, ChunkBuildTask.TaskType.RESORT_TRANSPARENCY);
            // The resort task carries the current layer state, which holds the saved translucent
            // buffer state it will sort.
            this.pendingTask.setLayerState(new Object[]{this.layerState});
            task = this.pendingTask;
        } finally {
            this.buildLock.unlock();
        }

        return task;
    }

    private void beginBuffer(Object[] args) {
        BufferBuilder buffer = (BufferBuilder) args[0];
        GridPos pos = (GridPos) args[1];
        // 7 is the quads draw mode
        buffer.begin(new Object[]{7, RenderConstants.BLOCK_FORMAT});
        // Vertices are stored relative to the section; with origin (32,64,16) a block at
        // (33,64,20) is written at (1,0,4).
        double offsetX = -pos.getX(new Object[0]);
        double offsetY = -pos.getY(new Object[0]);
        double offsetZ = -pos.getZ(new Object[0]);
        buffer.setTranslation(new Object[]{offsetX, offsetY, offsetZ});
    }

    /**
     * For the translucent layer, quads are sorted by camera position and the buffer state is saved
     * in the ActionState, which is what resortTransparency later restores.
     */
    private void finishBuffer(Object[] args) {
        RenderLayer layer = (RenderLayer) args[0];
        float x = (Float) args[1];
        float y = (Float) args[2];
        float z = (Float) args[3];
        BufferBuilder buffer = (BufferBuilder) args[4];
        ActionState state = (ActionState) args[5];
        if(layer == RenderLayer.TRANSLUCENT && !state.isPending(new Object[]{layer})) {
            buffer.sortQuads(new Object[]{x, y, z});
            BufferBuilder.BufferState bufferState = buffer.getState(new Object[0]);
            state.setCallback(new Object[]{bufferState});
        }

        buffer.finishDrawing(new Object[0]);
    }

    /**
     * Builds a matrix scaling by a factor just above one around a point offset by 8 on each axis,
     * copies it into matrixBuffer once, and pops so the live GL stack ends unchanged.
     */
    private void initModelviewMatrix(Object[] args) {
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.loadIdentity(new Object[0]);
        float scale = 1.000001F;
        GlStateManager.translate(new Object[]{-8.0F, -8.0F, -8.0F});
        GlStateManager.scale(new Object[]{scale, scale, scale});
        GlStateManager.translate(new Object[]{8.0F, 8.0F, 8.0F});
        // 2982 is the modelview matrix
        GlStateManager.getFloat(new Object[]{2982, this.matrixBuffer});
        GlStateManager.popMatrix(new Object[0]);
    }

    /**
     * Multiplies the current GL matrix by the matrix stored in setOrigin.
     */
    public void applyModelviewMatrix(Object[] args) {
        GlStateManager.multMatrix(new Object[]{this.matrixBuffer});
    }

    /**
     * Reads the field without taking stateLock.
     */
    public ActionState getLayerState(Object[] args) {
        return this.layerState;
    }

    public void setLayerState(Object[] args) {
        ActionState state = (ActionState) args[0];
        this.stateLock.lock();

        try {
            this.layerState = state;
        } finally {
            this.stateLock.unlock();
        }

    }

    /**
     * Cancels the unfinished task and drops back to the UNSUPPORTED state, so stale geometry from
     * the old state is no longer exposed.
     */
    public void stopCompileTask(Object[] args) {
        this.finishPendingTask(new Object[0]);
        this.layerState = ActionState.UNSUPPORTED;
    }

    public void deleteGlResources(Object[] args) {
        boolean flag = isUninitialized();
        // Stopping the task first keeps a running rebuild from filling buffers that are about to
        // be deleted.
        this.stopCompileTask(new Object[0]);
        this.level = null;
        int i = 0;

        while(i < RenderLayer.values().length) {
            if(this.renderers[i] != null) {
                this.renderers[i].delete(new Object[0]);
            }

            ++i;
            if(!flag) {
                break;
            }
        }

    }

    public GridPos getOrigin(Object[] args) {
        return this.origin;
    }

    /**
     * hasTranslucent becomes true only when enabling while isLevelUpdating and isUninitialized
     * both hold; disabling clears it, and enabling while not updating leaves it unchanged.
     */
    public void setEnabled(Object[] args) {
        boolean value = (Boolean) args[0];
        boolean flag = isUninitialized();
        this.enabled = value;
        if(this.enabled) {
            if(!this.isLevelUpdating(new Object[0])) {
                return;
            }

            this.hasTranslucent = true;
            if(flag) {
                return;
            }
        }

        this.hasTranslucent = false;
    }

    public boolean isEnabled(Object[] args) {
        return this.enabled;
    }

    public GridPos getNeighborOrigin(Object[] args) {
        Direction direction = (Direction) args[0];
        return this.getNeighborOriginCached(new Object[]{direction});
    }

    /**
     * Computes the origin one 16-block step along the direction on first use and caches it; with
     * origin (0,0,0) the step along x gives (16,0,0).
     */
    public GridPos getNeighborOriginCached(Object[] args) {
        Direction direction = (Direction) args[0];
        int i = direction.getId(new Object[0]);
        GridPos pos = this.cachedViews[i];
        if(pos == null) {
            pos = this.getOrigin(new Object[0]).offset(new Object[]{direction, 16});
            this.cachedViews[i] = pos;
        }

        return pos;
    }

    private boolean isLevelUpdating(Object[] args) {
        // Any level that is not a World, null included, counts as not updating.
        return this.level instanceof World?((World)this.level).isUpdating(new Object[0]):false;
    }

    public boolean hasTranslucent(Object[] args) {
        return this.hasTranslucent;
    }

    /**
     * The fourth argument is the padding passed to the cache; rebuildChunk passes 1 together with
     * bounds already grown by one block.
     */
    protected ChunkCache2 createChunkCompiler(Object[] args) {
        World2 world = (World2) args[0];
        GridPos from = (GridPos) args[1];
        GridPos to = (GridPos) args[2];
        int padding = (Integer) args[3];
        return new ChunkCache2(world, from, to, padding);
    }

    /**
     * With fancyLeaves, CUTOUT becomes CUTOUT_MIPPED except for CutoutBlockState and CropBlock
     * blocks; without it, CUTOUT_MIPPED falls back to CUTOUT; all other layers pass through.
     */
    private RenderLayer remapLayer(Object[] args) {
        Block block = (Block) args[0];
        RenderLayer layer = (RenderLayer) args[1];
        if(this.fancyLeaves) {
            if(layer == RenderLayer.CUTOUT) {
                if(block instanceof CutoutBlockState) {
                    return layer;
                }

                if(block instanceof CropBlock) {
                    return layer;
                }

                return RenderLayer.CUTOUT_MIPPED;
            }
        } else if(layer == RenderLayer.CUTOUT_MIPPED) {
            return RenderLayer.CUTOUT;
        }

        return layer;
    }

    /**
     * initialized is static, so this flag is shared by every instance.
     */
    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isUninitialized() {
        if(!isInitialized()) {
            return true;
        }

        return false;
    }

    static {
        if(!isUninitialized()) {
            setInitialized(true);
        }

        // The layer list is read once at class load and shared by all rebuilds.
        renderLayers = RenderLayer.values();
    }
}
