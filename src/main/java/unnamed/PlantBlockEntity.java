package unnamed;

// The mob spawner's block entity (TallPlantBlock): its SpawnerLogic runs each tick, and a spawn is told to the
// clients as a block event.
public class PlantBlockEntity extends BlockEntity implements Updatable {
	private final SpawnerLogic logic = new SpawnerLogic() {
		@Override
		public void onEventReceived(Object[] args) {
			// args[0] is the event id, sent with data 0. receiveEvent passes it back to the logic.
			PlantBlockEntity.this.world.addBlockEvent(new Object[]{PlantBlockEntity.this.pos, Blocks.MOB_SPAWNER, args[0], 0});
		}

		@Override
		public World2 getWorld(Object[] args) {
			return PlantBlockEntity.this.world;
		}

		@Override
		public GridPos getPos(Object[] args) {
			return new GridPos(PlantBlockEntity.this.pos);
		}
	};

	@Override
	public void update(Object[] args) {
		this.logic.update(args);
	}

	@Override
	public boolean receiveEvent(Object[] args) {
		this.logic.handleEvent(args);
		// Every event is treated as handled.
		return true;
	}
}
