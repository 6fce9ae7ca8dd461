/*
 * A small hostile entity that, on the server, damages whatever it hits, may add a wither effect
 * scaled by difficulty, then explodes and removes itself. An "active" flag kept as a 0 or 1 byte
 * in data-watcher slot 10 caps the explosion resistance of certain blocks and sets the move speed
 * factor. It takes no damage, never burns and reports itself as not collidable.
 */
package unnamed;

public class GuardedEntity extends HostileMob2 {

	public GuardedEntity(World2 world) {
		super(world);
		setSize(0.3125F, 0.3125F);
	}

	
	public GuardedEntity(World2 world, Entity entity, double dx, double dy, double dz) {
		super(world, entity, dx, dy, dz);
		setSize(0.3125F, 0.3125F);
	}

	
	public GuardedEntity(World2 world, double posX, double posY, double posZ, double motX, double motY, double motZ) {
		super(world, posX, posY, posZ, motX, motY, motZ);
		setSize(0.3125F, 0.3125F);
	}

	
	@Override
	protected void entityInit(Object[] args)
	{
		// Slot 10 starts at 0, so a new entity reads inactive until setActive(true) is called.
		dataWatcher.register(10, (Byte) (byte)0);
	}
	
	public boolean isActive()
	{
		return dataWatcher.getByte(new Object[]{10}) == 1;
	}
	
	public void setActive(boolean isActive)
	{
		dataWatcher.set(10, (byte)(isActive ? 1 : 0));
	}
	
	
	@Override
	protected void applyBehavior(HitResult hit) {

		// All hit logic runs only on the server; clients neither deal damage nor remove the
		// entity.
		if(!world.isRemote)
		{
			if(hit.entityHit != null)
			{
					boolean didAttack = false;
					// With a target, 8 damage is credited to it; with no target, 5 generic damage
					// is dealt instead.
					if(target != null)
					{
						didAttack = hit.entityHit.attackEntityFrom(DamageSource.causeMobDamage(target), 8.0F);
						
						// A landed hit on a non-collidable entity heals the target by 5 and counts
						// as not landed, so no hit effects follow.
						if(didAttack && !hit.entityHit.canBeCollidedWith())
						{
							((LivingEntity) target).heal(5.0F);
							didAttack = false;
						}
						
						if(didAttack)
						{
							applyHitEffects(target, hit.entityHit);
						}
					}
					else
					{
						hit.entityHit.attackEntityFrom(DamageSource.GENERIC, 5.0F);
					}

				if(hit.entityHit instanceof LivingEntity)
				{
					int tickPotionDuration = 0;

					// NORMAL gives 10 seconds (200 ticks), HARD gives 40 (800 ticks), and any
					// other difficulty leaves 0, so no effect is added.
					effect:{
						if(world.getDifficulty() == Difficulty.NORMAL) {
							tickPotionDuration = 10;	
							break effect;
						}

						if(world.getDifficulty() == Difficulty.HARD) {

							tickPotionDuration = 40;	
						}

					}

					if(tickPotionDuration > 0)
					{
						((LivingEntity)hit.entityHit).addPotionEffect(new Effect(Attribute.WITHER.id, 20 * tickPotionDuration, 1));
					}
				}
			}
			
			// The explosion fires even when nothing was hit, and the entity is removed right
			// after.
			world.createExplosion(this, this.posX, this.posY, this.posZ, 1F, false, world.getGameRules().getBoolean(flagKey));
            this.setDead();
		}
		
	}

	
	@Override
	public boolean canBeCollidedWith(Object[] args) {
		return false;
	}

	
	@Override
	public float getExplosionResistance(Object... args) {
		OptionSource state = (OptionSource) args[3];
		float resistance = super.getExplosionResistance(args);
		Block blockId = state.getBlock();
		
		// While active, a matching block's resistance is capped at 0.8; for example 6.0 becomes
		// 0.8 and 0.5 stays 0.5.
		if(isActive() && Creeper.isSafeBlock(blockId))
		{
			resistance = Math.min(0.8F, resistance);
		}
		return resistance;
	}

	
	@Override
	public boolean attackEntityFrom(Object... args) {
		return false;
	}
	
	
	@Override
	public boolean isBurning(Object... args)
    {
        return false;
    }

	
	@Override
	protected float getMoveSpeedFactor()
	{
		return isActive() ? 0.73F : super.getMoveSpeedFactor();
	}
	
	private static final String flagKey = "".intern();
	
}
