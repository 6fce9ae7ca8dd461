package unnamed;

// What dealt some damage: its type, and the entities behind it (the one that struck and the attacker).
public class DamageSource {
	/**
	 * TELEPORT and fall are separate objects with the same type "fall", as are OUT_OF_WORLD and
	 * killDamage with "void". Compare damageType, not references, to treat them alike.
	 */
	public static final DamageSource GENERIC = new DamageSource("generic", null, null).setDestructive();
	public static final DamageSource OUT_OF_WORLD = new DamageSource("void", null, null).setDestructive().setCreativeSource();
	public static final DamageSource TELEPORT = new DamageSource("fall", null, null).setDestructive();
	public static final DamageSource fall = new DamageSource("fall", null, null).setDestructive();
	public static final DamageSource killDamage = new DamageSource("void", null, null).setDestructive().setCreativeSource();
	public static final DamageSource hungerDamage = new DamageSource("flames", null, null).setFire();
	public static final DamageSource staminaDamage = new DamageSource("burning", null, null).setFire();
	public static final DamageSource CACTUS = new DamageSource("cactus", null, null);
	public static final DamageSource drown = new DamageSource("water", null, null);
	/**
	 * The same object as staminaDamage, so == matches under either name.
	 */
	public static final DamageSource onFire = staminaDamage;
	public final String damageType;
	private final Entity2 source;
	private final Entity2 attacker;
	private boolean destructive;
	private boolean creativeSource;
	private boolean fire;
	private boolean explosion;

	/**
	 * Every flag starts false; only the chained setters set them, and nothing clears them.
	 */
	public DamageSource(String damageType, Entity2 source, Entity2 attacker) {
		this.damageType = damageType;
		this.source = source;
		this.attacker = attacker;
	}

	private DamageSource setDestructive() {
		this.destructive = true;
		return this;
	}

	private DamageSource setCreativeSource() {
		this.creativeSource = true;
		return this;
	}

	private DamageSource setFire() {
		this.fire = true;
		return this;
	}

	protected DamageSource setExplosion() {
		this.explosion = true;
		return this;
	}

	// {entity}: the damage its thorns strike back with
	public static DamageSource forEntity(Object... args) {
		Entity2 user = (Entity2) args[0];
		// The entity is both the one that struck and the attacker.
		return new EntityDamageSource("spines", user, user);
	}

	public static DamageSource causeMobDamage(Object... args) {
		Entity2 mob = (Entity2) args[0];
		return new EntityDamageSource("mob", mob, mob);
	}

	// (arrow, shooter)
	public static DamageSource causeArrowDamage(Object... args) {
		return new EntityDamageSource("arrow", (Entity2) args[0], (Entity2) args[1]);
	}

	// (thrown entity, thrower)
	public static DamageSource causeThrownDamage(Object... args) {
		return new EntityDamageSource("thrown", (Entity2) args[0], (Entity2) args[1]);
	}

	public static DamageSource thrown(Object... args) {
		return causeThrownDamage(args);
	}

	/**
	 * Goes through the varargs form, so the projectile is args[0] and the thrower args[1].
	 */
	public static DamageSource causeProjectileDamage(Entity2 projectile, Entity2 thrower) {
		return causeThrownDamage(projectile, thrower);
	}

	// damage from an explosion, with the entity that set it off (or none)
	public static DamageSource fromExplosion(Object... args) {
		Explosion explosion = (Explosion) args[0];
		// A null explosion, or one with no exploder, gives a source with neither entity that still
		// counts as an explosion.
		Entity2 exploder = explosion != null ? explosion.getExploder(new Object[0]) : null;
		return new EntityDamageSource("explosion", exploder, exploder).setExplosion();
	}

	public static DamageSource setExplosionSource(Object... args) {
		return fromExplosion(args);
	}

	public String getDamageType(Object... args) {
		return this.damageType;
	}

	// the entity that struck (an arrow, or the attacker itself)
	public Entity2 getSourceEntity(Object... args) {
		return this.source;
	}

	/**
	 * Same field as getSourceEntity; getEntity, getTrueSource and getAttacker all return the
	 * attacker.
	 */
	public Entity2 getSource(Object... args) {
		return this.source;
	}

	// the entity behind the damage
	public Entity2 getEntity(Object... args) {
		return this.attacker;
	}

	public Entity2 getTrueSource(Object... args) {
		return this.attacker;
	}

	public Entity2 getAttacker(Object... args) {
		return this.attacker;
	}

	public boolean isDestructive(Object... args) {
		return this.destructive;
	}

	public boolean isCreativeSource(Object... args) {
		return this.creativeSource;
	}

	public boolean isFireDamage(Object... args) {
		return this.fire;
	}

	public boolean isExplosion(Object... args) {
		return this.explosion;
	}

	// no source in the files deals magic damage
	public boolean isMagic(Object... args) {
		return false;
	}
}
