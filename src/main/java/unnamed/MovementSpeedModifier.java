/*
 * Drives a looping Finishable with no interpolation and zero duration from a ridden entity's
 * horizontal speed. On each update, while the target is alive and the player is riding exactly
 * that target, scaleFrom is set from the speed; otherwise finished is set.
 */
package unnamed;

public class MovementSpeedModifier extends Finishable
{
	private final Player2 entity;
	private final LivingEntity2 target;
	private static final String text;
	// XOR-decodes the obfuscated string in place, stopping where the data ends
	static{char[]cs="".toCharArray();int i=0;while(i<cs.length){cs[i]^=(char)(41^(i%7==0?74:i%7==1?84:i%7==2?2:i%7==3?98:i%7==4?67:i%7==5?5:89));i++;}text=new String(cs).intern();}

	public MovementSpeedModifier(Player2 player, LivingEntity2 target) {
		super(new ResourceLocation(text));
		entity = player;
		this.target = target;
		interpolation = Interpolation.InterpolationType.NONE;
		loop = true;
		duration = 0;
	}

	@Override
	public void update(Object[] args)
	{
		int[] ints = ParticleManager.getCachedArray();
		if (!target.isDead && entity.isRiding(new Object[0]) && entity.ridingEntity == target) {
			// Only horizontal motion counts; motionY is left out.
			double speedSq = target.motionX * target.motionX + target.motionZ * target.motionZ;
			float speed = MathHelper2.sqrt(new Object[] { speedSq });
			if (speed >= 0.01) {
				// Speed is clamped to 0..1 and scaled by 0.75. For example, motionX 0.3 and
				// motionZ 0.4 give speed 0.5 and scaleFrom 0.375, while any speed below 0.01 gives
				// 0.
				scaleFrom = 0.0F + MathHelper2.clamp(speed, 0.0F, 1.0F) * 0.75F;
				if (ints == null)
					scaleFrom = 0.0F;
			} else {
				scaleFrom = 0.0F;
			}
			if (ints != null)
				return;
		}
		finished = true;
	}
}
