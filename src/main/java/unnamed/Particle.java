package unnamed;

import java.util.Random;

/**
 * A particle of the client world: it moves by its motion, ages a tick at a time and is dead at its
 * maximum age. The kinds override tick and render.
 */
public class Particle {
	protected World2 world;
	protected final Random random = new Random();
	protected double posX, posY, posZ;
	protected double prevPosX, prevPosY, prevPosZ;
	protected double motionX, motionY, motionZ;
	protected float red, green, blue;
	protected float alpha = 1.0F;
	protected float scale;
	protected int age;
	protected int maxAge;
	protected float gravity;
	protected boolean onGround;
	protected boolean collidable = true;
	protected int sprite;
	protected float width = 0.2F, height = 0.2F;
	private boolean dead;
	// where the viewer's camera stands: the built render draws in world coordinates, so these stay 0
	public static double interpPosX, interpPosY, interpPosZ;

	public Particle(World2 world, double x, double y, double z, double velX, double velY, double velZ) {
		this.world = world;
		this.posX = this.prevPosX = x;
		this.posY = this.prevPosY = y;
		this.posZ = this.prevPosZ = z;
		// a small random drift on top of the given speed
		this.motionX = velX + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.motionY = velY + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.motionZ = velZ + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.red = this.green = this.blue = 1.0F;
		// Scale runs from 1.0 to 2.0, so render's half-size 0.1 × scale runs from 0.1 to 0.2.
		this.scale = (this.random.nextFloat() * 0.5F + 0.5F) * 2.0F;
		// The denominator is in [0.1, 1.0), so maxAge runs from 4 ticks up to 40.
		this.maxAge = (int) (4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
	}

	/** A particle that stands still where it is made. */
	public Particle(World2 world, double x, double y, double z) {
		this(world, x, y, z, 0.0D, 0.0D, 0.0D);
		// The other constructor added random drift; it is zeroed again so the particle stands
		// still.
		this.motionX = this.motionY = this.motionZ = 0.0D;
	}

	public void tick(Object[] args) {
		// The previous position is saved before moving so render can interpolate between the last
		// tick and this one.
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		// The old age is compared before the increment. A particle marked dead still moves this
		// tick.
		if (this.age++ >= this.maxAge) {
			this.markDead(new Object[0]);
		}
		// gravity starts at 0, so a plain particle does not fall.
		this.motionY -= 0.04D * this.gravity;
		this.move(new Object[]{this.motionX, this.motionY, this.motionZ});
		// Motion loses 2% per tick after the move.
		this.motionX *= 0.98D;
		this.motionY *= 0.98D;
		this.motionZ *= 0.98D;
	}

	/** x, y, z: moves by that much; a collidable particle stops on each axis at a block that is not air. */
	public void move(Object... args) {
		double dx = (Double) args[0], dy = (Double) args[1], dz = (Double) args[2];
		// Only the block holding each target point is tested; width and height play no part. Axes
		// are tried in x, y, z order, each using the moves already clipped, so a blocked x still
		// lets y and z move.
		if (this.collidable && this.world != null) {
			if (!this.world.isAirBlock(new BlockPos(this.posX + dx, this.posY, this.posZ))) {
				dx = 0.0D;
				this.motionX = 0.0D;
			}
			// onGround is cleared on every move and set only when a downward move is stopped.
			this.onGround = false;
			if (!this.world.isAirBlock(new BlockPos(this.posX + dx, this.posY + dy, this.posZ))) {
				this.onGround = dy < 0.0D;
				dy = 0.0D;
				this.motionY = 0.0D;
			}
			if (!this.world.isAirBlock(new BlockPos(this.posX + dx, this.posY + dy, this.posZ + dz))) {
				dz = 0.0D;
				this.motionZ = 0.0D;
			}
		}
		this.posX += dx;
		this.posY += dy;
		this.posZ += dz;
	}

	/** buffer, viewer, partial ticks, rotation x, z, yz, xy, xz: a square of the particle's size facing the viewer. */
	public void render(Object[] args) {
		BufferBuilder buffer = (BufferBuilder) args[0];
		float partialTicks = (Float) args[2];
		float rx = (Float) args[3], rz = (Float) args[4], ryz = (Float) args[5], rxy = (Float) args[6], rxz = (Float) args[7];
		float size = 0.1F * this.scale;
		double x = this.prevPosX + (this.posX - this.prevPosX) * partialTicks;
		double y = this.prevPosY + (this.posY - this.prevPosY) * partialTicks;
		double z = this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks;
		// sprite indexes a 16×16 grid on the texture. Sprite 17 gives u and v of 1/16 each.
		float u = (this.sprite % 16) / 16.0F, v = (this.sprite / 16) / 16.0F;
		// Each corner holds the x and y sign, then the u and v offset in sixteenths.
		float[][] corners = {{-1, -1, 1, 1}, {-1, 1, 1, 0}, {1, 1, 0, 0}, {1, -1, 0, 1}};
		for (float[] c : corners) {
			buffer.pos(new Object[]{x + (c[0] * rx + c[1] * rxy) * size, y + c[1] * rz * size, z + (c[0] * ryz + c[1] * rxz) * size})
					.tex(new Object[]{(double) (u + c[2] / 16.0F), (double) (v + c[3] / 16.0F)})
					.colorFloat(new Object[]{this.red, this.green, this.blue, this.alpha}).endVertex(new Object[0]);
		}
	}

	public int getLayer(Object[] args) {
		return 0;
	}

	public int getBrightnessForRender(Object[] args) {
		// 15 in each of the two packed light fields: full brightness whatever the world's light.
		return 15 << 20 | 15 << 4;
	}

	public float getBrightness(Object[] args) {
		return 1.0F;
	}

	public void markDead(Object... args) {
		this.dead = true;
	}

	public boolean isAlive(Object... args) {
		return !this.dead;
	}

	public void setSprite(Object... args) {
		this.sprite = (Integer) args[0];
	}

	public void setSize(Object... args) {
		this.width = (Float) args[0];
		this.height = (Float) args[1];
	}

	public void setColor(Object... args) {
		this.red = (Float) args[0];
		this.green = (Float) args[1];
		this.blue = (Float) args[2];
	}

	public float getRedBase(Object... args) {
		return this.red;
	}

	public float getGreenBase(Object... args) {
		return this.green;
	}

	public float getBlueBase(Object... args) {
		return this.blue;
	}

	/** After a factory has set it up: nothing more for a plain particle. */
	public void postSpawn(Object... args) {
	}

	/** red, green, blue (floats). */
	public void setRgb(Object... args) {
		this.red = (Float) args[0];
		this.green = (Float) args[1];
		this.blue = (Float) args[2];
	}

	public void setAlpha(Object... args) {
		this.alpha = (Float) args[0];
	}
}
