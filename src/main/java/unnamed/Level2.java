package unnamed;

/** A hostile mob that can be in a special (charged) state. */
public interface Level2 {
	boolean isSpecial(Object... args);

	// the tame mob's side, read by its goals: whether it is tamed, its owner, whether it may attack args[0]
	// for its owner args[1]
	boolean isTamed(Object... args);

	LivingEntity getOwner(Object... args);

	boolean shouldAttack(Object... args);
}
