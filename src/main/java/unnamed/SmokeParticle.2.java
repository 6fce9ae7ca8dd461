package unnamed;

/**
 * Smoke puff that starts in a grey shade, fades toward blue-green as red and green decay, and pops
 * in to full size almost at once.
 */
public class SmokeParticle extends Particle {
	float initialScale;
	protected SmokeParticle(World2 world, double x, double y, double z,
			double velX, double velY, double velZ) {
		this(world, x, y, z, velX, velY, velZ, 1);
	}

	protected SmokeParticle(World2 world, double x, double y, double z,
			double velX, double velY, double velZ, float scale) {
		// Base motion is scaled to a tenth, then 40% of the requested velocity is added; velY 1.0
		// adds 0.4.
		super(world, x, y, z, 0, 0, 0);
		motionX *= 0.1f;
		motionY *= 0.1f;
		motionZ *= 0.1f;
		motionX += velX * 0.4;
		motionY += velY * 0.4;
		motionZ += velZ * 0.4;
		
		// One grey shade between 0.6 and 0.9 for all three channels.
		redColorF = green = blue = (float) (0.6f + Math.random() * 0.3f);
		
        this.scale *= 0.75f;
        this.scale *= scale;

		// Full size is kept here because render overwrites scale every frame.
		initialScale = this.scale;

        // Divisor lies in [0.6, 1.4), giving 4 to 10 ticks; the compound multiply truncates back
        // to int, so 9 at scale 0.5 becomes 4.
        maxAge = (int) (6 / (Math.random() * 0.8 + 0.6));
        maxAge *= scale;
        collides = false;
        setTexture(new Object[]{65});
        // This first tick already advances age and moves the puff once.
        tick(new Object[0]);
	}
	
	@Override
	public void render(Object[] args) {
		BufferBuilder buffer = (BufferBuilder) args[0];
		Entity2 render = (Entity2) args[1];
		float partialTicks = (Float) args[2];
		float dX = (Float) args[3];
		float dY = (Float) args[4];
		float dZ = (Float) args[5];
		float xY = (Float) args[6];
		float xZ = (Float) args[7];
		// Size reaches full once age plus partialTicks is maxAge/32; with maxAge 8 that is a
		// quarter tick.
		float animationScale = MathHelper2.clamp(new Object[]{(age + partialTicks) / maxAge * 32, 0.0f, 1.0f});
		scale = initialScale * animationScale;
		super.render(new Object[]{buffer, render, partialTicks, dX, dY, dZ, xY, xZ});
	}
	
	@Override
	public void tick(Object[] args) {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// Age is compared before it increments, and the puff still moves on the tick it is
		// removed.
		if (age++ >= maxAge) {
			remove(new Object[0]);
		}

		move(new Object[]{motionX, motionY, motionZ});
		green *= 0.96;
		redColorF *= 0.9;
		motionX *= 0.7f;
		motionY *= 0.7f;
		motionZ *= 0.7f;
		motionY -= 0.02f;

		// On the ground, horizontal motion is damped twice, to 0.49 per tick.
		if (onGround) {
			motionX *= 0.7f;
			motionZ *= 0.7f;
		}
	}
	
	public static class Factory implements ParticleFactory {

        @Override
        public Particle create(Object... args) {
            ((Integer) args[0]).intValue();
            int[] params = (int[]) args[8];
            return new SmokeParticle((World2) args[1], (Double) args[2], (Double) args[3], (Double) args[4], (Double) args[5], (Double) args[6], (Double) args[7]);
        }
    }
	
	public static class ColoredFactory implements ParticleFactory {
		@Override
		public Particle create(Object... args) {
			Particle particle = new Factory().create(args);
			// Tints the base colour: red times 0.3, green times 0.8, blue unchanged.
			particle.setColor(new Object[]{particle.getRedBase(new Object[0]) * 0.3f, particle.getGreenBase(new Object[0]) * 0.8f, particle.getBlueBase(new Object[0])});
			particle.postSpawn(new Object[0]);
			return particle;
		}
	}
	
}
