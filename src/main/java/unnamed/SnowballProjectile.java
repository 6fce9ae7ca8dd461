/*
 * A thrown projectile that, on impact, attacks any struck entity, emits snowball particles and may
 * then remove itself. The damage is credited through a thrown damage source built from the
 * projectile and the entity returned by getCombatTracker.
 */
package unnamed;

public class SnowballProjectile extends Projectile {
  
  public SnowballProjectile(final World2 _worldIn) {
    super(_worldIn);
  }
  
  public SnowballProjectile(final World2 _worldIn, final Entity _throwerIn) {
    super(_worldIn, _throwerIn);
  }
  
  public SnowballProjectile(final World2 _worldIn, final double _x, final double _y, final double _z) {
    super(_worldIn, _x, _y, _z);
  }
  
  @Override
  protected void onHit(final Object[] _args) {
    final HitResult _result = (HitResult)_args[0];
    final Entity2[] array = HostileMob.getSharedEntities();
    final int change;
    final Entity2 test;
    final Entity source;
    final DamageSource generic;
    if (_result.entityHit != null) {
      // Entities of type LivingEntity4 take 3 damage; any other struck entity is still attacked,
      // but with 0.
      change = ((_result.entityHit instanceof LivingEntity4) ? 3 : 0);
      source = getCombatTracker(new Object[0]);
      generic = DamageSource.causeThrownDamage(new Object[] { this, source });
      final Object[] attackArgs = {generic, (float) change};
      (test = _result.entityHit).attackEntityFrom(attackArgs);
    }
    // Emits up to eight particles with zero velocity. A non-null shared array from HostileMob ends
    // onHit after the first particle, before the removal step.
    for (int i = 0; i < 8; ++i) {
      this.world.spawnParticle(new Object[] { ParticleType.SNOWBALL, this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0, new int[0] });
      if (array != null) {
        return;
      }
      if (array != null) {
        break;
      }
    }
    // setDead is called only when the world is not remote.
    if (!this.world.isRemote) {
      this.setDead(new Object[0]);
    }
  }
}
