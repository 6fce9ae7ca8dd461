package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A light-giving entity followed by the dynamic lights (MobSpawnTracker): its level and where it is; when either
 * changes, the render chunks around it are built again so the blocks near it are lit.
 */
public class MobEntry {
	private final Entity2 entity;
	private int level;
	/**
	 * Double.MIN_VALUE is the smallest positive double, not a negative one, so these start just
	 * above 0.
	 */
	private double x = Double.MIN_VALUE;
	private double y = Double.MIN_VALUE;
	private double z = Double.MIN_VALUE;
	private boolean weakened;
	private final Set<GridPos> marked = new HashSet<>();

	public MobEntry(Entity2 entity) {
		this.entity = entity;
	}

	/** level: the world renderer; takes the entity's position and level and marks the chunks near it when they changed. */
	public void update(Object[] args) {
		Level3 renderer = (Level3) args[0];
		int newLevel = MobSpawnTracker.getThreat(new Object[] { this.entity });
		double dx = this.entity.posX - this.x;
		double dy = this.entity.posY - this.y;
		double dz = this.entity.posZ - this.z;
		// 0.01 is a squared distance: with the same level, a move under 0.1 blocks marks nothing.
		if (newLevel == this.level && dx * dx + dy * dy + dz * dz <= 0.01D) {
			return;
		}
		this.level = newLevel;
		this.x = this.entity.posX;
		this.y = this.entity.posY;
		this.z = this.entity.posZ;
		this.weakened = this.entity.isSneaking(new Object[0]);
		Set<GridPos> now = new HashSet<>();
		// ceil(7.5) is 8. Stepping by 8 gives offsets -8, 0 and 8, which makes 27 points in all.
		int range = (int) Math.ceil(7.5D);
		for (int ox = -range; ox <= range; ox += range) {
			for (int oy = -range; oy <= range; oy += range) {
				for (int oz = -range; oz <= range; oz += range) {
					// >> 4 << 4 rounds down to a multiple of 16, negatives too: -3 gives -16.
					now.add(new GridPos(((int) Math.floor(this.x) + ox) >> 4 << 4, ((int) Math.floor(this.y) + oy) >> 4 << 4, ((int) Math.floor(this.z) + oz) >> 4 << 4));
				}
			}
		}
		// The chunks lit before are marked as well, so the ones the entity left lose its light.
		now.addAll(this.marked);
		this.mark(renderer, now);
		this.marked.clear();
		this.marked.addAll(now);
	}

	/** level: the world renderer; the entity no longer gives light, the chunks it lit are built again. */
	public void release(Object[] args) {
		this.level = 0;
		// Uses the last marked set; after the clear, a second release marks nothing.
		this.mark((Level3) args[0], this.marked);
		this.marked.clear();
	}

	private void mark(Level3 renderer, Set<GridPos> sections) {
		for (GridPos pos : sections) {
			int sx = pos.getX(new Object[0]);
			int sy = pos.getY(new Object[0]);
			int sz = pos.getZ(new Object[0]);
			renderer.markBlockRangeForRenderUpdate(sx, sy, sz, sx + 15, sy + 15, sz + 15);
		}
	}

	public int getLevel(Object... args) {
		return this.level;
	}

	public double getX(Object... args) {
		return this.x;
	}

	public double getY(Object... args) {
		return this.y;
	}

	public double getZ(Object... args) {
		return this.z;
	}

	/** Whether the entity sneaks: its light then reaches less far. */
	public boolean isWeakened(Object... args) {
		return this.weakened;
	}
}
