/*
 * Dispenses an item from a directional source. select first runs performBase, which splits one
 * item off the stack and throws it as an ItemEntity. It then plays world event 1000 at the source
 * position, followed by event 2000 with a value derived from the facing. Subclasses can swap the
 * throw and the first event while keeping this order.
 */
package unnamed;

public class ProjectileAction implements ResultSelector {
	private static String staticMessage;
	static {
		if (getStaticMessage() != null) {
			setStaticMessage("");
		}
	}
	@Override
	public final ItemStack select(Object... args) {
		NumericSource source = (NumericSource) args[0];
		ItemStack stack = (ItemStack) args[1];
		ItemStack computed = performBase(source, stack);
		sendMessage(source);
		int key = source.getCount();
		// The facing is read again from the source's count so the direction event matches the one
		// performBase used.
		Direction dir = DirectionalBlock.facingFromMeta(key);
		sendDamage(source, dir);
		return computed;
	}

	protected ItemStack performBase(Object... args) {
		NumericSource source = (NumericSource) args[0];
		ItemStack stack = (ItemStack) args[1];
		int key = source.getCount();
		Direction dir = DirectionalBlock.facingFromMeta(key);
		ValueFunction func = DirectionalBlock.getFacingOffset(source);
		ItemStack t = stack.split(1);
		World2 wa = source.getBase();
		// The value 6 is the spread factor: it multiplies the Gaussian jitter in spawnProjectile.
		spawnProjectile(wa, t, 6, dir, func);
		return stack;
	}

	public static void spawnProjectile(Object... args) {
		World2 wa = (World2) args[0];
		ItemStack t = (ItemStack) args[1];
		int pitch = (Integer) args[2];
		Direction dir = (Direction) args[3];
		ValueFunction f = (ValueFunction) args[4];
		double x = f.evaluateX();
		double y = f.evaluateY();
		double z = f.evaluateZ();
		// Vertical facings lower the spawn point by 0.125, plus a further 0.15625 when
		// staticMessage is set; horizontal facings lower it by 0.15625.
		if (dir.getAxis(new Object[0]) == Direction.Axis.Y) {
			y -= 0.125D;
			if (staticMessage != null) {
				Entity2.setSilent(!Entity2.isSilent());
				y -= 0.15625D;
			}
		} else {
			y -= 0.15625D;
		}
		ItemEntity entity = new ItemEntity(wa, x, y, z, t);
		// Horizontal speed is a random value in [0.2, 0.3) scaled by the facing offset. Each axis
		// then gets Gaussian noise with standard deviation 0.0075 times the spread, which is 0.045
		// for a spread of 6.
		double presult = (wa.random.nextDouble() * 0.1D + 0.2D);
		entity.motionX = dir.getXOffset() * presult;
		entity.motionY = 0.20000000298023224D;
		entity.motionZ = dir.getZOffset() * presult;
		entity.motionX = entity.motionX + wa.random.nextGaussian() * 0.007499999832361937D * pitch;
		entity.motionY = entity.motionY + wa.random.nextGaussian() * 0.007499999832361937D * pitch;
		entity.motionZ = entity.motionZ + wa.random.nextGaussian() * 0.007499999832361937D * pitch;
		wa.spawnEntity(entity);
	}

	protected void sendMessage(Object... args) {
		NumericSource source = (NumericSource) args[0];
		World2 wa = source.getBase();
		GridPos pos = source.getCurve();
		wa.playEvent(1000, pos, 0);
	}

	protected void sendDamage(Object... args) {
		NumericSource source = (NumericSource) args[0];
		Direction dir = (Direction) args[1];
		World2 wa = source.getBase();
		GridPos pos = source.getCurve();
		int result = computeDamage(dir);
		wa.playEvent(2000, pos, result);
	}

	private int computeDamage(Object... args) {
		Direction dir = (Direction) args[0];
		// This maps x and z offsets in -1..1 onto 0..8. For example, x=1, z=0 gives 2 + 1*3 = 5,
		// and x=0, z=-1 gives 1 + 0 = 1.
		return dir.getXOffset() + 1 + (dir.getZOffset() + 1) * 3;
	}

	public static void setStaticMessage(String staticMessage) {
		ProjectileAction.staticMessage = staticMessage;
	}

	public static String getStaticMessage() {
		return ProjectileAction.staticMessage;
	}
}
