package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

/** The game's own server: its worlds, its player list and the tasks handed to it, run on its tick. */
public class World3 extends EngineFactory {
	private final PlayerList playerList = new PlayerList(this);
	/**
	 * Guarded by its own lock because ArrayDeque is not thread-safe and submit may be called from
	 * any thread, while runTasks polls it on the tick.
	 */
	private final Queue<ListenableFutureTask<?>> tasks = new ArrayDeque<>();
	private final int viewDistance;
	private boolean running = true;

	public World3(int viewDistance) {
		this.viewDistance = viewDistance;
	}

	public PlayerList getPlayerList(Object... args) {
		return this.playerList;
	}

	/** How far from the centre the world reaches. */
	public int getMaxWorldSize(Object... args) {
		return 29999984;
	}

	public int getViewDistance(Object... args) {
		return this.viewDistance;
	}

	public boolean canSpawnNpcs() {
		return true;
	}

	public boolean canSpawnAnimals() {
		return true;
	}

	/** world, pos, player: a world on the player's own machine protects no block. */
	public boolean isBlockProtected(World2 world, BlockPos pos, Player2 player) {
		return false;
	}

	/** Queues the task for the server's next tick. */
	public ListenableFuture<?> submit(Runnable task) {
		// The future completes with null once the task has run on the tick.
		ListenableFutureTask<?> future = ListenableFutureTask.create(task, null);
		synchronized (this.tasks) {
			this.tasks.add(future);
		}
		return future;
	}

	/** One server tick: the queued tasks, what each player's client sent, then each world with its entities. */
	public void tick() {
		this.runTasks();
		// A copy, so that a connection's tick may add or remove players without breaking this
		// loop.
		for (ServerPlayerEntity player : new java.util.ArrayList<>(this.playerList.getPlayers())) {
			((ServerConnection) player.connection).tick();
		}
		for (EntitySpawner world : this.getWorlds()) {
			world.tickWorld();
			world.updateEntities();
			// each second its players are told the time, so that their sky follows the day
			if (world.getTotalWorldTime() % 20L == 0L) {
				// Copied again for the same reason, since sending may change the player list.
				for (ServerPlayerEntity player : new java.util.ArrayList<>(this.playerList.getPlayers())) {
					if (player.world == world) {
						((ServerConnection) player.connection).sendPacket(new LongPair(world.getTotalWorldTime(), world.getWorldInfo().getWorldTime(), true));
					}
				}
			}
		}
	}

	/** Runs the queued tasks. */
	public void runTasks() {
		while (true) {
			ListenableFutureTask<?> task;
			// Only the poll holds the lock; the task runs outside it, so other threads can still
			// submit while it runs.
			synchronized (this.tasks) {
				task = this.tasks.poll();
			}
			if (task == null) {
				return;
			}
			// A task queued while this loop is running is run in the same call, because the loop
			// goes on until the queue is empty.
			task.run();
		}
	}

	public boolean isRunning() {
		return this.running;
	}

	public void stop() {
		this.running = false;
	}
}
