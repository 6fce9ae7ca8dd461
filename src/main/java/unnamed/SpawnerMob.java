/*
 * Defines a minecart that displays a mob spawner and runs a SpawnerLogic on each update. Spawner
 * events go out through world.setEntityState and come back through handleStatusUpdate to the
 * logic's handleEvent. The logic's state is written to and read from the same tag as the cart's
 * own data.
 */
package unnamed;

public class SpawnerMob extends AbstractMinecart {
    private final SpawnerLogic spawnerLogic = new SpawnerLogic() {

        @Override
        public void onEventReceived(Object[] object) {
            int eventId = (int)object[0];

            // The event id is narrowed to a byte, so only ids from -128 to 127 arrive unchanged.
            SpawnerMob.this.world.setEntityState(SpawnerMob.this, (byte)eventId);
        }

        @Override
        public World2 getWorld(Object[] object) {

            return SpawnerMob.this.world;
        }

        @Override
        public GridPos getPos(Object[] object) {

            // The logic's position is the cart's current grid position, built anew on each call.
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
    public OptionSource getDefaultDisplayBlock(Object[] object) {
        return Blocks.MOB_SPAWNER.getDefaultState(new Object[0]);
    }

    @Override
    public AbstractMinecart.MobCategory getMobCategory(Object... object) {
        return AbstractMinecart.MobCategory.SPAWNER;
    }

    @Override
    public void readAdditionalSaveData(Object[] object) {
        CompoundTag tag = (CompoundTag)object[0];

        super.readAdditionalSaveData(new Object[]{tag});
        // The parent reads its data first; the spawner logic then reads its own entries from the
        // same tag.
        this.spawnerLogic.read(new Object[]{tag});
    }

    @Override
    public void addAdditionalSaveData(Object[] object) {
        CompoundTag tag = (CompoundTag)object[0];

        super.addAdditionalSaveData(new Object[]{tag});
        this.spawnerLogic.write(new Object[]{tag});
    }

    public SpawnerLogic getHandler(Object[] object) {
        return this.spawnerLogic;
    }

    @Override
    public void handleStatusUpdate(Object... object) {
        int eventId = ((Number)object[0]).intValue();

        this.spawnerLogic.handleEvent(new Object[]{eventId});
    }

    @Override
    public void onUpdate(Object... object) {
        super.onUpdate(new Object[0]);
        // The parent's update runs before the spawner logic on each tick.
        this.spawnerLogic.update(new Object[0]);
    }
}
