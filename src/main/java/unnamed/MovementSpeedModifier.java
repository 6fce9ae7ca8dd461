package unnamed;

public class MovementSpeedModifier extends Finishable
{
	private final Player2 entity;
	private final LivingEntity2 target;
	private static final String text;
	// XOR-decodes the obfuscated string in place
	static{char[]cs="".toCharArray();int i=0;do{cs[i]^=(char)(41^(i%7==0?74:i%7==1?84:i%7==2?2:i%7==3?98:i%7==4?67:i%7==5?5:89));i++;}while(i<cs.length);text=new String(cs).intern();}

	public MovementSpeedModifier(Player2 player, LivingEntity2 target) {
		super(new ResourceLocation(text));
		entity = player;
		this.target = target;
		interpolationType = Interpolation.InterpolationType.NONE;
		looping = true;
		delay = 0;
	}

	@Override
	public void update(Object[] args)
	{
		int[] ints = ParticleManager.guardFlags();
		if (!target.dead && entity.isRiding(new Object[0]) && entity.ridingEntity == target) {
			double speedSq = target.motionX * target.motionX + target.motionZ * target.motionZ;
			float speed = MathHelper.sqrt(new Object[] { speedSq });
			if (speed >= 0.01) {
				volume = 0.0F + MathHelper.clamp(new Object[] { speed, 0.0F, 1.0F }) * 0.75F;
				if (ints == null)
					volume = 0.0F;
			} else {
				volume = 0.0F;
			}
			if (ints != null)
				return;
		}
		finished = true;
	}
}
