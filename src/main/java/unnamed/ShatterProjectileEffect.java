/*
 * On impact, this projectile effect strikes the hit entity for zero projectile damage, sometimes
 * spawns summoned entities on the server, shows crack particles and then removes itself on the
 * server.
 */
package unnamed;

public class ShatterProjectileEffect extends EffectEntity
{
	public ShatterProjectileEffect(World2 world)
    {
    	super(world);
    }

	public ShatterProjectileEffect(World2 world, Entity shooter)
	{
		super(world, shooter);
	}
	
	public ShatterProjectileEffect(World2 world, double posX, double posY, double posZ)
	{
		super(world, posX, posY, posZ);
	}

	
	@Override
	protected void onHit(Object... args) {
		HitResult hit = (HitResult) args[0];
		if(hit.entityHit != null)
		{
			hit.entityHit.attackEntityFrom(DamageSource.causeProjectileDamage(this, getCombatTracker()), 0.0F);
		}
	
		if(!world.isRemote)
		{
			// One in 8 impacts spawns; of those, one in 32 raises the count from 1 to 4, so four
			// spawn with odds of 1 in 256.
			if(rand.nextInt(8) == 0)
			{
				int itemsToSpawn = 1;

				if(rand.nextInt(32) == 0)
				{
					itemsToSpawn += 3;
				}

				for(int x=0; x<itemsToSpawn; x++)
				{
					SummonedEntity item = new SummonedEntity(world);
					item.setAge(new Object[]{-24000});
					item.setLocationAndAngles(posX, posY, posZ, yaw, 0.0F);
					world.spawnEntity(item);
				}
			}
		}
		
		
		// Particles spawn on both sides, eight of them with random speeds within ±0.04 on each
		// axis.
		for(int x=0; x<8; x++)
        {
			world.spawnParticle(ParticleType.ITEM_CRACK, posX, posY, posZ,
            		(rand.nextFloat() - 0.5D) * 0.08D,
            		(rand.nextFloat() - 0.5D) * 0.08D,
            		(rand.nextFloat() - 0.5D) * 0.08D, new int[] {Material.getId(Items2.crackItem)});
        }
		
		if(!world.isRemote)
		{
			setDead();
		}
	}
	
}
