package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Spawns each kind of creature in the chunks around the players, from the biomes' lists, up to the kind's cap. */
public class SpawnRules {
	/** The cap of each kind (in CreatureType order) for 17 x 17 chunks. */
	private static final int[] CAPS = {70, 10, 15, 5};
	private final Map<CreatureType, Set<Class<?>>> classesOfKind = new HashMap<>();

	/** world, hostile, peaceful, animals: the number of creatures spawned. */
	public int spawnMobs(EntitySpawner world, boolean hostile, boolean peaceful, boolean animals) {
		if (!hostile && !peaceful) {
			return 0;
		}
		List<int[]> chunks = new ArrayList<>();
		Set<Long> seen = new HashSet<>();
		for (Player2 player : world.playerEntities) {
			int cx = (int) Math.floor(player.posX / 16.0D);
			int cz = (int) Math.floor(player.posZ / 16.0D);
			for (int dx = -8; dx <= 8; dx++) {
				for (int dz = -8; dz <= 8; dz++) {
					if (seen.add(ChunkPos.asLong(new Object[]{cx + dx, cz + dz})) && world.isChunkLoaded(cx + dx, cz + dz)) {
						chunks.add(new int[]{cx + dx, cz + dz});
					}
				}
			}
		}
		int spawned = 0;
		for (CreatureType type : CreatureType.values()) {
			if (type == CreatureType.MONSTER ? !hostile : !peaceful || type == CreatureType.CREATURE && !animals) {
				continue;
			}
			int cap = CAPS[type.ordinal()] * chunks.size() / 289;
			int count = this.countOfKind(world, type);
			for (int[] chunk : chunks) {
				if (count >= cap) {
					break;
				}
				int x = chunk[0] * 16 + world.random.nextInt(16);
				int z = chunk[1] * 16 + world.random.nextInt(16);
				int top = world.getHeightmapPos(new GridPos(x, 0, z)).getY(new Object[0]);
				GridPos pos = new GridPos(x, world.random.nextInt(Math.max(1, top + 1)), z);
				if (world.getBlock(pos).isNormalCube(new Object[0])) {
					continue;
				}
				Biome.SpawnListEntry entry = world.pickRandomMatch(type, pos);
				if (entry == null) {
					continue;
				}
				this.classesOfKind.computeIfAbsent(type, k -> new HashSet<>()).add(entry.entityClass);
				Placement placement = LocationTypes.placementOf(entry.entityClass);
				if (placement == null) {
					placement = type == CreatureType.WATER_CREATURE ? Placement.IN_WATER : Placement.ON_GROUND;
				}
				int group = entry.minGroupCount + world.random.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
				for (int i = 0; i < group && count < cap; i++) {
					GridPos at = new GridPos(x + world.random.nextInt(6) - world.random.nextInt(6), pos.getY(new Object[0]), z + world.random.nextInt(6) - world.random.nextInt(6));
					// a monster comes only where it is dark: at night or under cover
					if (!canSpawnAt(placement, world, at) || isNearPlayerOrSpawn(world, at)
							|| type == CreatureType.MONSTER && world.getLightLevel(at) > world.random.nextInt(8)) {
						continue;
					}
					Entity5 entity;
					try {
						entity = (Entity5) entry.entityClass.getConstructor(World2.class).newInstance(world);
					} catch (ReflectiveOperationException e) {
						break;
					}
					entity.setLocationAndAngles(at.getX(new Object[0]) + 0.5D, (double) at.getY(new Object[0]), at.getZ(new Object[0]) + 0.5D, world.random.nextFloat() * 360.0F, 0.0F);
					// the kind's own check of the place (room to stand, a water creature's depth)
					if (entity instanceof LivingEntity && !((LivingEntity) entity).canSpawnHere()) {
						continue;
					}
					world.spawnEntity(entity);
					count++;
					spawned++;
				}
			}
		}
		return spawned;
	}

	/** placement, world, pos: whether a creature fits there (on solid ground in air, or in water with water below). */
	public static boolean canSpawnAt(Object... args) {
		Placement placement = (Placement) args[0];
		World2 world = (World2) args[1];
		GridPos pos = (GridPos) args[2];
		if (!world.isValid(pos)) {
			return false;
		}
		Block3 block = world.getBlock(pos);
		Block3 below = world.getBlock(pos.down(new Object[0]));
		Block3 above = world.getBlock(pos.up(new Object[0]));
		if (placement == Placement.IN_WATER) {
			return isWater(block) && isWater(below) && !above.isNormalCube(new Object[0]);
		}
		return below.isNormalCube(new Object[0]) && below != Blocks.BEDROCK && !block.isNormalCube(new Object[0]) && !isWater(block) && !above.isNormalCube(new Object[0]);
	}

	private static boolean isWater(Block3 block) {
		return block == Blocks.WATER || block == Blocks.FLOWING_WATER;
	}

	/** Creatures do not appear within 24 blocks of a player or of the world's spawn. */
	private static boolean isNearPlayerOrSpawn(EntitySpawner world, GridPos pos) {
		double x = pos.getX(new Object[0]) + 0.5D;
		double y = pos.getY(new Object[0]);
		double z = pos.getZ(new Object[0]) + 0.5D;
		for (Player2 player : world.playerEntities) {
			if (player.getDistanceSq(x, y, z) < 576.0D) {
				return true;
			}
		}
		WorldInfo info = world.getWorldInfo();
		double dx = x - info.getSpawnX();
		double dy = y - info.getSpawnY();
		double dz = z - info.getSpawnZ();
		return dx * dx + dy * dy + dz * dz < 576.0D;
	}

	/** The loaded creatures of the classes this spawner has made of the kind. */
	private int countOfKind(World2 world, CreatureType type) {
		Set<Class<?>> classes = this.classesOfKind.get(type);
		if (classes == null) {
			return 0;
		}
		int count = 0;
		for (Entity5 entity : world.loadedEntities) {
			for (Class<?> c : classes) {
				if (c.isInstance(entity)) {
					count++;
					break;
				}
			}
		}
		return count;
	}
}
