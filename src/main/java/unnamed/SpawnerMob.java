package unnamed;

public class SpawnerMob extends AbstractMinecart {
    private final SpawnerLogic spawnerLogic = new SpawnerLogic() {

        @Override
        public void onEventReceived(Object[] object) {
            int eventId = (int)object[0];

            SpawnerMob.this.world.receiveSpawnerEvent(new Object[]{SpawnerMob.this, (int)(byte)eventId});
        }

        @Override
        public World2 getWorld(Object[] object) {

            return SpawnerMob.this.world;
        }

        @Override
        public GridPos getPos(Object[] object) {

            return new GridPos(SpawnerMob.this);
        }
    };

    public SpawnerMob(World2 world) {
        super(world);
    }

    public SpawnerMob(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public OptionSource getSpawnerBlock(Object[] object) {
        return Blocks.MOB_SPAWNER.getDefaultState(new Object[0]);
    }

    @Override
    public AbstractMinecart.MobCategory getSpawnType(Object[] object) {
        return AbstractMinecart.MobCategory.SPAWNER;
    }

    @Override
    protected void onDeath(Object[] object) {
        CompoundTag tag = (CompoundTag)object[0];

        super.onDeath(new Object[]{tag});
        this.spawnerLogic.read(new Object[]{tag});
    }

    @Override
    protected void onHurt(Object[] object) {
        CompoundTag tag = (CompoundTag)object[0];

        super.onHurt(new Object[]{tag});
        this.spawnerLogic.write(new Object[]{tag});
    }

    public SpawnerLogic getHandler(Object[] object) {
        return this.spawnerLogic;
    }

    @Override
    public void onEvent(Object[] object) {
        int eventId = (int)object[0];

        this.spawnerLogic.handleEvent(new Object[]{eventId});
    }

    @Override
    public void tickMovement(Object[] object) {
        super.tickMovement(new Object[0]);
        this.spawnerLogic.update(new Object[0]);
    }
}
