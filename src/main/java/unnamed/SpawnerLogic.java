package unnamed;

import java.util.Random;

// A spawner's logic: counts its delay down and then puts a new entity of its kind near it (when a player is
// within 16 blocks), and starts a new delay. The spawner kind (a block or a cart) says where it stands.
public abstract class SpawnerLogic {
	private Class<? extends Entity2> entityClass = CowEntity.class;
	private int delay = 20;
	// the entity shown turning inside, and its turn (this tick and the last), faster as the delay runs out
	private Entity2 shown;
	private double progress, prevProgress;

	// the spawner tells the clients that it spawned
	public abstract void onEventReceived(Object[] args);

	public abstract World2 getWorld(Object[] args);

	public abstract GridPos getPos(Object[] args);

	public void update(Object[] args) {
		World2 world = this.getWorld(new Object[0]);
		GridPos pos = this.getPos(new Object[0]);
		if (this.isActivated(world, pos)) {
			this.prevProgress = this.progress;
			this.progress = (this.progress + 1000.0D / (this.delay + 200.0D)) % 360.0D;
		}
		if (world.isRemote || !this.isActivated(world, pos)) {
			return;
		}
		if (this.delay > 0) {
			--this.delay;
			return;
		}
		Random rand = world.rand;
		try {
			Entity2 entity = this.entityClass.getConstructor(World2.class).newInstance(world);
			double x = pos.getX(new Object[0]) + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 4.0D;
			double y = pos.getY(new Object[0]) + rand.nextInt(3) - 1;
			double z = pos.getZ(new Object[0]) + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 4.0D;
			entity.setLocationAndAngles(new Object[]{x, y, z, rand.nextFloat() * 360.0F, 0.0F});
			world.spawnEntityInWorld(new Object[]{entity});
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		this.delay = 200 + rand.nextInt(600);
		this.onEventReceived(new Object[]{1});
	}

	private boolean isActivated(World2 world, GridPos pos) {
		for (Player2 player : world.playerEntities) {
			double dx = player.posX - pos.getX(new Object[0]), dy = player.posY - pos.getY(new Object[0]), dz = player.posZ - pos.getZ(new Object[0]);
			if (dx * dx + dy * dy + dz * dz < 256.0D) {
				return true;
			}
		}
		return false;
	}

	// {event id}: 1 is a spawn, after which the delay starts again
	public void handleEvent(Object[] args) {
		if (((Integer) args[0]).intValue() == 1) {
			this.delay = 200;
		}
	}

	public void read(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		if (tag.hasKey(new Object[]{"spawnDelay"})) {
			this.delay = tag.getInteger(new Object[]{"spawnDelay"});
		}
	}

	public void write(Object[] args) {
		((CompoundTag) args[0]).setInteger(new Object[]{"spawnDelay", this.delay});
	}

	/** world: the entity of its kind shown inside it */
	public Entity2 findEntity(Object[] args) {
		if (this.shown == null) {
			try {
				this.shown = this.entityClass.getConstructor(World2.class).newInstance(args[0]);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return this.shown;
	}

	public double getProgress(Object[] args) {
		return this.progress;
	}

	public double getPrevProgress(Object[] args) {
		return this.prevProgress;
	}
}
