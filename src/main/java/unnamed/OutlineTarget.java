package unnamed;

/** The spawner block's block entity: its spawner logic, drawn with the entity it spawns turning inside (OutlineRenderer). */
public class OutlineTarget extends BlockEntity {
	private final SpawnerLogic logic = new SpawnerLogic() {
		@Override
		public void onEventReceived(Object[] args) {
		}

		@Override
		public World2 getWorld(Object[] args) {
			// The logic uses the client's current world, not a world stored with this block
			// entity.
			return GameContext.getInstance().world;
		}

		@Override
		public GridPos getPos(Object[] args) {
			// Each call makes a new GridPos from this block entity's pos.
			return new GridPos(OutlineTarget.this.pos);
		}
	};

	public SpawnerLogic getSelection(Object[] args) {
		return this.logic;
	}
}
