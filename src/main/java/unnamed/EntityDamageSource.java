package unnamed;

// Damage dealt by an entity: the attacker, and the entity that struck (an arrow, or the attacker itself).
public class EntityDamageSource extends DamageSource {
	private boolean thorns;

	public EntityDamageSource(String type, Entity2 source, Entity2 attacker) {
		super(type, source, attacker);
	}

	public EntityDamageSource setThorns(Object... args) {
		// One-way: nothing clears it. It returns this so calls can be chained.
		this.thorns = true;
		return this;
	}

	public boolean isThornsDamage(Object... args) {
		return this.thorns;
	}
}
