package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** One rebuild (or translucency resort) of a render chunk: its state, the buffers it fills and the result. */
public class ChunkBuildTask {
	/**
	 * A task starts PENDING. DONE is both the finished state and the cancelled one.
	 */
	public enum TaskState { PENDING, COMPILING, UPLOADING, DONE }

	public enum TaskType { REBUILD_CHUNK, RESORT_TRANSPARENCY }

	private final ChunkRenderDispatcher renderChunk;
	private final TaskType type;
	/**
	 * One lock per task, handed to callers through getLock.
	 */
	private final ReentrantLock lock = new ReentrantLock();
	private TaskState status = TaskState.PENDING;
	/**
	 * Both stay null until their setters run.
	 */
	private RenderTypeRegistry buffers;
	private ActionState layerState;

	public ChunkBuildTask(ChunkRenderDispatcher renderChunk, TaskType type) {
		this.renderChunk = renderChunk;
		this.type = type;
	}

	public ChunkRenderDispatcher getRenderChunk(Object... args) {
		return this.renderChunk;
	}

	public TaskType getType(Object... args) {
		return this.type;
	}

	public ReentrantLock getLock(Object... args) {
		return this.lock;
	}

	public TaskState getStatus(Object... args) {
		return this.status;
	}

	public void setStatus(Object... args) {
		this.status = (TaskState) args[0];
	}

	public void cancel(Object... args) {
		// Sets the same DONE state as finishing, so status alone cannot tell a cancelled task from
		// a finished one.
		this.status = TaskState.DONE;
	}

	public RenderTypeRegistry getBuffers(Object... args) {
		return this.buffers;
	}

	public void setBuffers(Object... args) {
		this.buffers = (RenderTypeRegistry) args[0];
	}

	public ActionState getLayerState(Object... args) {
		return this.layerState;
	}

	public void setLayerState(Object... args) {
		this.layerState = (ActionState) args[0];
	}
}
