package unnamed;

// The cow: the farm animal the breeding goal counts apart (SoundMob, the mushroom kind, turns into one when sheared).
public class CowEntity extends LivingEntity2 {
	public CowEntity(World2 world) {
		super(world);
	}

	@Override
	public Path createChild(Object[] args) {
		return new CowEntity(this.world);
	}
}
