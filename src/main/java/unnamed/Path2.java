package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// A village: the doors found close together, their centre and reach, and the traders living there.
public class Path2 {
	private World2 world;
	private final List<DirectedLink> doors = new ArrayList<DirectedLink>();
	private GridPos center = GridPos.ZERO;
	private int radius;
	private int population;
	private int tick;
	private int lastDoorAdded;

	public Path2(World2 world) {
		this.world = world;
	}

	// obfuscator guards: the values under which the siege code does its job
	public static int getMode() {
		return 1;
	}

	public static int getSearchMode() {
		return 0;
	}

	public void setWorld(World2 world) {
		this.world = world;
	}

	// drops the doors that are gone and counts the traders inside
	public void tick(int tick) {
		this.tick = tick;
		Iterator<DirectedLink> iterator = this.doors.iterator();
		boolean changed = false;
		while (iterator.hasNext()) {
			DirectedLink door = iterator.next();
			// A door whose block is no longer a DoorBlock is dropped.
			Object block = this.world.getBlockState(new Object[]{door.getWorld(new Object[0])}).getBlock(new Object[0]);
			if (!(block instanceof DoorBlock)) {
				iterator.remove();
				changed = true;
			}
		}
		// Bounds are recomputed once after the loop, not for each removal.
		if (changed) {
			this.updateBounds();
		}
		// Recounted every 20 ticks, and only while there are doors; with none the last count
		// stays. The box reaches radius in x and z but only 4 above and below the centre.
		if (tick % 20 == 0 && !this.doors.isEmpty()) {
			AABB area = new AABB((double) (this.center.getX(new Object[0]) - this.radius), (double) (this.center.getY(new Object[0]) - 4), (double) (this.center.getZ(new Object[0]) - this.radius), (double) (this.center.getX(new Object[0]) + this.radius), (double) (this.center.getY(new Object[0]) + 4), (double) (this.center.getZ(new Object[0]) + this.radius));
			this.population = this.world.getEntitiesOfClass(new Object[]{GraphListener.class, area}).size();
		}
	}

	public void addDoor(DirectedLink door) {
		this.doors.add(door);
		// Stamped with the tick last passed to tick(), which getAge counts from.
		this.lastDoorAdded = this.tick;
		this.updateBounds();
	}

	private void updateBounds() {
		if (this.doors.isEmpty()) {
			this.center = GridPos.ZERO;
			this.radius = 0;
			return;
		}
		// Integer mean, truncated toward zero. Doors at x 0 and 3 give centre x 1, and at -3 and 0
		// give -1.
		int x = 0;
		int y = 0;
		int z = 0;
		for (DirectedLink door : this.doors) {
			x += door.getWorld(new Object[0]).getX(new Object[0]);
			y += door.getWorld(new Object[0]).getY(new Object[0]);
			z += door.getWorld(new Object[0]).getZ(new Object[0]);
		}
		int n = this.doors.size();
		this.center = new GridPos(x / n, y / n, z / n);
		int far = 0;
		for (DirectedLink door : this.doors) {
			far = Math.max(far, (int) door.getWorld(new Object[0]).distanceSquaredTo(new Object[]{this.center}));
		}
		// The radius is at least 32. Otherwise it is the farthest door's distance rounded down
		// plus 1: a squared distance of 1600 gives 41.
		this.radius = Math.max(32, (int) Math.sqrt((double) far) + 1);
	}

	public boolean isEmpty() {
		return this.doors.isEmpty();
	}

	public DirectedLink findDoor(GridPos pos) {
		for (DirectedLink door : this.doors) {
			if (door.getWorld(new Object[0]).equals(pos)) {
				return door;
			}
		}
		return null;
	}

	// {pos}: the door nearest to it, or null
	public DirectedLink findNearestLink(Object[] args) {
		GridPos pos = (GridPos) args[0];
		DirectedLink nearest = null;
		for (DirectedLink door : this.doors) {
			// On a tie the earlier door is kept.
			if (nearest == null || door.measureFrom(new Object[]{pos}) < nearest.measureFrom(new Object[]{pos})) {
				nearest = door;
			}
		}
		return nearest;
	}

	public List<DirectedLink> getPoints(Object[] args) {
		// This is the live list, so a caller's change alters the village without updating its
		// bounds.
		return this.doors;
	}

	public int getSize(Object[] args) {
		return this.doors.size();
	}

	// ticks since a door was last added
	public int getAge(Object[] args) {
		return this.tick - this.lastDoorAdded;
	}

	public int getPopulation(Object[] args) {
		return this.population;
	}

	public GridPos getCenter(Object[] args) {
		return this.center;
	}

	public int getRadius(Object[] args) {
		return this.radius;
	}

	public boolean contains(Object[] args) {
		GridPos pos = (GridPos) args[0];
		// Strictly less, so a point exactly at the radius is outside.
		return this.center.distanceSquaredTo(new Object[]{pos}) < (double) (this.radius * this.radius);
	}

	// those that attacked the village's folk; nothing records one yet
	private final List<Entity4> attackers = new ArrayList<Entity4>();

	// the recorded attacker nearest args[0], or null
	public Entity4 findNearestItem(Object[] args) {
		Entity2 from = (Entity2) args[0];
		Entity4 nearest = null;
		double best = Double.MAX_VALUE;
		for (Entity4 attacker : this.attackers) {
			double d = attacker.getDistanceSqToEntity(new Object[]{from});
			if (d < best) {
				best = d;
				nearest = attacker;
			}
		}
		return nearest;
	}

	// any recorded attacker, or null
	public Entity4 findRandomItem(Object[] args) {
		Entity from = (Entity) args[0];
		// The entity's own random picks an index within the list.
		return this.attackers.isEmpty() ? null : this.attackers.get(from.getRandom(new Object[0]).nextInt(this.attackers.size()));
	}

	// whether it has doors at all (the goal counts its folk against 35% of them)
	public boolean hasNodes(Object[] args) {
		return !this.isEmpty();
	}

	public int getNodeCount(Object[] args) {
		return this.getSize(args);
	}

	/**
	 * Returns the population.
	 */
	public int getCurrentNodeIndex(Object[] args) {
		return this.getPopulation(args);
	}
}
