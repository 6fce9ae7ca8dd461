package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// The villages of a world: found from the doors around the players, kept up each tick, saved with the world.
public class PathFinder2 {
	private World2 world;
	private final List<Path2> villages = new ArrayList<Path2>();
	private int tick;

	public PathFinder2(World2 world) {
		this.world = world;
	}

	// the name the villages of a dimension are saved under
	public static String keyFor(DimensionEffects dimension) {
		return "settlements" + dimension.getSubtitle(new Object[0]);
	}

	public void setWorld(World2 world) {
		this.world = world;
		for (Path2 village : this.villages) {
			village.setWorld(world);
		}
	}

	public void tick() {
		++this.tick;
		// Doors are scanned only every 20 ticks, around each player.
		if (this.tick % 20 == 0) {
			for (Object player : this.world.players) {
				this.findDoors(new GridPos((Entity2) player));
			}
		}
		Iterator<Path2> iterator = this.villages.iterator();
		while (iterator.hasNext()) {
			Path2 village = iterator.next();
			// Each village gets the running tick count. An emptied village is dropped through the
			// iterator, so the list is changed safely while it is walked.
			village.tick(this.tick);
			if (village.isEmpty()) {
				iterator.remove();
			}
		}
	}

	// the village nearest to args[0] whose edge is within args[1] blocks of it
	public Path2 findNearest(Object[] args) {
		GridPos pos = (GridPos) args[0];
		int range = ((Integer) args[1]).intValue();
		Path2 nearest = null;
		double best = Double.MAX_VALUE;
		for (Path2 village : this.villages) {
			double d = village.getCenter(new Object[0]).distanceSquaredTo(new Object[]{pos});
			// Distances are compared squared. For example, range 32 and radius 10 give reach 42,
			// so d must be at most 1764.
			float reach = (float) (range + village.getRadius(new Object[0]));
			if (d < best && d <= (double) (reach * reach)) {
				best = d;
				nearest = village;
			}
		}
		return nearest;
	}

	public List<Path2> getPaths(Object[] args) {
		// The live list, not a copy.
		return this.villages;
	}

	// adds the lower halves of the doors near pos to the village they belong to, or to a new one
	private void findDoors(GridPos pos) {
		// A box of 33 by 9 by 33 blocks around the player.
		for (int x = -16; x <= 16; ++x) {
			for (int y = -4; y <= 4; ++y) {
				for (int z = -16; z <= 16; ++z) {
					GridPos at = pos.addInts(new Object[]{x, y, z});
					// A door is counted once, by its lower half, and only when no village holds it
					// yet.
					if (this.isDoor(at) && !this.isDoor(at.down(new Object[0])) && this.findDoor(at) == null) {
						this.addDoor(at);
					}
				}
			}
		}
	}

	private boolean isDoor(GridPos pos) {
		Object block = this.world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
		return block instanceof DoorBlock;
	}

	private DirectedLink findDoor(GridPos pos) {
		for (Path2 village : this.villages) {
			DirectedLink door = village.findDoor(pos);
			if (door != null) {
				return door;
			}
		}
		return null;
	}

	// a door's inside is the side with less open sky; a door with the same sky on both sides is no house door
	private void addDoor(GridPos pos) {
		int west = this.skyCount(pos, -1, 0);
		int east = this.skyCount(pos, 1, 0);
		int north = this.skyCount(pos, 0, -1);
		int south = this.skyCount(pos, 0, 1);
		DirectedLink door;
		// East and west are tested first. The direction points to the side with less sky.
		if (west != east) {
			door = new DirectedLink(pos, west < east ? -1 : 1, 0, this.tick);
		} else if (north != south) {
			door = new DirectedLink(pos, 0, north < south ? -1 : 1, this.tick);
		} else {
			return;
		}
		// A door within 32 blocks of a village's edge joins that village.
		Path2 village = this.findNearest(new Object[]{pos, Integer.valueOf(32)});
		if (village == null) {
			village = new Path2(this.world);
			this.villages.add(village);
		}
		village.addDoor(door);
	}

	private int skyCount(GridPos pos, int dx, int dz) {
		int count = 0;
		// Counts sky-lit blocks one to five blocks out on one side.
		for (int i = 1; i <= 5; ++i) {
			if (this.world.canSeeSky(pos.addInts(new Object[]{dx * i, 0, dz * i}))) {
				++count;
			}
		}
		return count;
	}

	public Path2 findPathNear(Object[] args) {
		return this.findNearest(args);
	}
}
