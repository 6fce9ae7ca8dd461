package unnamed;

// Mob kinds that the spawn placement map (LocationTypes) names and no other file holds: plain mobs, each placed by
// its entry there.
public class MobA extends Mob {
	/**
	 * Each subclass only passes the world on; Mob.breedWith needs this exact public World2
	 * constructor.
	 */
	public MobA(World2 world) {
		super(world);
	}
}

/**
 * The class is package-private, but its constructor is public, as getConstructor in breedWith
 * requires.
 */
class MobB extends Mob {
	public MobB(World2 world) {
		super(world);
	}
}

class MobC extends Mob {
	public MobC(World2 world) {
		super(world);
	}
}

class MobD extends Mob {
	public MobD(World2 world) {
		super(world);
	}
}

class MobE extends Mob {
	public MobE(World2 world) {
		super(world);
	}
}

class MobF extends Mob {
	public MobF(World2 world) {
		super(world);
	}
}

class MobG extends Mob {
	public MobG(World2 world) {
		super(world);
	}
}

class MobH extends Mob {
	public MobH(World2 world) {
		super(world);
	}
}

class MobI extends Mob {
	public MobI(World2 world) {
		super(world);
	}
}
