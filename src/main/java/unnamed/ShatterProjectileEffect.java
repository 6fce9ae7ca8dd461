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
	protected void tickEffects(HitResult hit) {
		if(hit.entityHit != null)
		{
			hit.entityHit.attackEntityFrom(DamageSource.causeProjectileDamage(this, getCombatTracker()), 0.0F);
		}
	
		if(!world.isRemote)
		{
			if(random.nextInt(8) == 0)
			{
				int itemsToSpawn = 1;

				if(random.nextInt(32) == 0)
				{
					itemsToSpawn += 3;
				}

				for(int x=0; x<itemsToSpawn; x++)
				{
					SummonedEntity item = new SummonedEntity(world);
					item.setLifetime(-24000);
					item.setLocationAndAngles(posX, posY, posZ, rotationYaw, 0.0F);
					world.spawnEntity(item);
				}
			}
		}
		
		
		for(int x=0; x<8; x++)
        {
			world.spawnParticle(ParticleType.ITEM_CRACK, posX, posY, posZ,
            		(random.nextFloat() - 0.5D) * 0.08D,
            		(random.nextFloat() - 0.5D) * 0.08D,
            		(random.nextFloat() - 0.5D) * 0.08D, new int[] {Material.getId(Items2.crackItem)});
        }
		
		if(!world.isRemote)
		{
			setDead();
		}
	}
	
}
