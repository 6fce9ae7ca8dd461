package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The players on the server, and the sending of packets to them. */
public class PlayerList {
	private final World3 server;
	private final List<ServerPlayerEntity> players = new ArrayList<>();
	/**
	 * Read from operators.json in the working directory.
	 */
	private final GameProfileCache operators = new GameProfileCache(new java.io.File("operators.json"));

	public PlayerList(World3 server) {
		this.server = server;
		try {
			// On a read failure the list stays empty and the server still starts.
			this.operators.load();
		} catch (java.io.IOException e) {
			// no operators then
		}
	}

	/**
	 * The live list, not a copy: changes to it change who is on the server.
	 */
	public List<ServerPlayerEntity> getPlayers(Object... args) {
		return this.players;
	}

	// {name}: the player of that name, or null
	public ServerPlayerEntity getPlayerByName(Object... args) {
		for (ServerPlayerEntity player : this.players) {
			// The name match ignores case, and the first match wins.
			if (player.getName().equalsIgnoreCase((String) args[0])) {
				return player;
			}
		}
		return null;
	}

	// {uuid}: the player of that id, or null
	public ServerPlayerEntity getPlayerByUuid(Object... args) {
		for (ServerPlayerEntity player : this.players) {
			if (player.getUniqueId().equals(args[0])) {
				return player;
			}
		}
		return null;
	}

	/** The saved data of the player who hosts the game: none is kept, the player starts at the spawn each time. */
	public CompoundTag getHostPlayerData() {
		return null;
	}

	/** player: joins the server world of his dimension; his client is told the world, then sees its chunks around him. */
	public void initializeConnectionToPlayer(Object... args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		EntitySpawner world = player.getServerWorld(new Object[0]);
		WorldInfo info = world.getWorldInfo();
		// The game mode is set before the packet, so the server and the client start in the same
		// mode.
		player.interactionManager.setGameType(new Object[]{info.getGameMode()});
		// The client hears of the world first, before any entity or position is sent for it.
		player.connection.send(new ServerDataPacket(player.getEntityId(), info.getGameMode(), info.isHardcore(), player.dimension, world.getDifficulty(), 8, info.getTerrainType(), false));
		// He is in the list before he spawns, so packets to all reach him from then on.
		this.players.add(player);
		world.spawnEntity(player);
		world.getChunkTracker().trackEntity(new Object[]{player});
		// The position comes after the world packet, so the client has a world to put him in.
		player.connection.sendPositionAndRotation(player.posX, player.posY, player.posZ, player.yaw, player.pitch);
		player.syncCurrentScreen(new Object[0]);
	}

	/** player: leaves the server. */
	public void removePlayer(Object... args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		// Untracked while he is still in the old world, then taken out of the world, then out of
		// the list.
		player.getServerWorld(new Object[0]).getChunkTracker().untrackEntity(new Object[]{player});
		player.world.removeEntity(new Object[]{player});
		this.players.remove(player);
	}

	public int getViewDistance(Object... args) {
		return this.server.getViewDistance();
	}

	/**
	 * The same value as getViewDistance.
	 */
	public int getViewRadius() {
		return this.server.getViewDistance();
	}

	public void sendPacketToAll(Object... args) {
		for (ServerPlayerEntity player : this.players) {
			player.connection.sendPacket(args[0]);
		}
	}

	public void sendToAll(Object packet) {
		this.sendPacketToAll(packet);
	}

	public void sendToDimension(Object packet, int dimension) {
		for (ServerPlayerEntity player : this.players) {
			if (player.dimension == dimension) {
				player.connection.sendPacket(packet);
			}
		}
	}

	/** x, y, z, range, dimension, packet: to the players of the dimension within range. */
	public void sendToAllNear(double x, double y, double z, double range, int dimension, Object packet) {
		for (ServerPlayerEntity player : this.players) {
			double dx = x - player.posX;
			double dy = y - player.posY;
			double dz = z - player.posZ;
			// Squared distances avoid a square root. A range of 16 compares against 256, and a
			// player exactly at the range is left out.
			if (player.dimension == dimension && dx * dx + dy * dy + dz * dz < range * range) {
				player.connection.sendPacket(packet);
			}
		}
	}

	// Guards the obfuscator put into the callers' loops: the mask set keeps them going, the state flag clear keeps them on their path.
	public static int getFlagMask() {
		return 1;
	}

	public static int getStateFlag() {
		return 0;
	}

	/** player: the player's own statistics. */
	public PlayerStats createScoreboard(Object... args) {
		return new PlayerStats();
	}

	/** player: after the player moved with what it rides or watches, the chunks it sees follow. */
	public void sendPacketToOthers(Object... args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		player.getServerWorld(new Object[0]).getChunkTracker().updateEntityPosition(new Object[]{player});
	}

	/** player, message: to the players of the player's team. */
	public void setTeamVisibility(Object... args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		for (ServerPlayerEntity other : this.players) {
			// Teams are compared by reference. Players with no team have equal (null) teams, so
			// they get each other's messages.
			if (other != player && other.getTeam(new Object[0]) == player.getTeam(new Object[0])) {
				other.connection.send(new ItemSlotPacket2((Component) args[1]));
			}
		}
	}

	/** player, message: to the players not on the player's team. */
	public void removeTeamVisibility(Object... args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		for (ServerPlayerEntity other : this.players) {
			// The sender's team equals his own, so he never gets the message.
			if (other.getTeam(new Object[0]) != player.getTeam(new Object[0])) {
				other.connection.send(new ItemSlotPacket2((Component) args[1]));
			}
		}
	}

	/** message: to every player. */
	public void addTeamVisibility(Object... args) {
		this.sendPacketToAll(new ItemSlotPacket2((Component) args[0]));
	}

	/** player, dimension: moves the player from its world into the world of the dimension. */
	public void changeDimension(Object... args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		int dimension = (Integer) args[1];
		// An unknown dimension leaves the player where he is.
		EntitySpawner target = this.server.getWorld(new Object[]{dimension});
		if (target == null) {
			return;
		}
		// Done while player.world and dimension still name the old world.
		player.getServerWorld(new Object[0]).getChunkTracker().untrackEntity(new Object[]{player});
		player.world.removeEntity(new Object[]{player});
		player.dimension = dimension;
		player.world = target;
		target.spawnEntity(player);
		target.getChunkTracker().trackEntity(new Object[]{player});
	}

	/** profile: whether the player is an operator. */
	public boolean canBypassWhitelist(Object... args) {
		// The whole args array is passed on as it came.
		return this.operators.findByProfile(args) != null;
	}

	public GameProfileCache getProfileCache(Object... args) {
		return this.operators;
	}
}
