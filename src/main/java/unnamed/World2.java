package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The world: its time, scoreboard, border, block entities and the players known in it. */
public class World2 {
	private final Scoreboard scoreboard = new Scoreboard();
	private final SmoothAnimator worldBorder = new SmoothAnimator();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<UUID, PlayerInfo> players = new HashMap<>();
	protected long worldTime;

	public Scoreboard getScoreboard(Object... args) {
		return this.scoreboard;
	}

	public long getWorldTime(Object... args) {
		return this.worldTime;
	}

	public BlockEntity getTileEntity(Object... args) {
		return this.blockEntities.get((BlockPos) args[0]);
	}

	/** The world border. */
	public SmoothAnimator getAnimator(Object... args) {
		return this.worldBorder;
	}

	public PlayerInfo getPlayerInfo(Object... args) {
		return this.players.get((UUID) args[0]);
	}
}
