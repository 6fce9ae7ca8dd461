package unnamed;

import java.util.List;

// Ties the mobs a player leads on a leash to the fence post he uses, through a knot on it.
public class AttackNearbyGoal {
	public static boolean tryAttackNearby(Object[] args) {
		Player2 player = (Player2) args[0];
		World2 world = (World2) args[1];
		GridPos pos = (GridPos) args[2];
		double x = (double) pos.getX(new Object[0]);
		double y = (double) pos.getY(new Object[0]);
		double z = (double) pos.getZ(new Object[0]);
		LeashKnot knot = null;
		boolean tied = false;
		// Mobs within 7 blocks of the post on every axis, a 14-block cube centred on it.
		for (Object found : (List<?>) world.getEntitiesOfClass(new Object[]{Entity3.class, new AABB(x - 7.0D, y - 7.0D, z - 7.0D, x + 7.0D, y + 7.0D, z + 7.0D)})) {
			Entity3 mob = (Entity3) found;
			if (mob.getLeashHolder(new Object[0]) == player) {
				// The knot is looked up or spawned at most once, and only if this player leads
				// some mob, so a post with no leashed mob gets no knot.
				if (knot == null) {
					knot = findKnot(world, pos);
				}
				mob.setLeashHolder(new Object[]{knot, Boolean.TRUE});
				tied = true;
			}
		}
		return tied;
	}

	// the knot already on the post, or a new one
	private static LeashKnot findKnot(World2 world, GridPos pos) {
		double x = (double) pos.getX(new Object[0]);
		double y = (double) pos.getY(new Object[0]);
		double z = (double) pos.getZ(new Object[0]);
		for (Object found : (List<?>) world.getEntitiesOfClass(new Object[]{LeashKnot.class, new AABB(x - 1.0D, y - 1.0D, z - 1.0D, x + 1.0D, y + 1.0D, z + 1.0D)})) {
			LeashKnot knot = (LeashKnot) found;
			// The box reaches one block past the post, so only a knot whose grid position equals
			// the post is reused.
			if (new GridPos(knot).equals(pos)) {
				return knot;
			}
		}
		LeashKnot knot = new LeashKnot(world, pos);
		world.spawnEntity(new Object[]{knot});
		return knot;
	}
}
