/*
 * A smoke particle that moves with the given velocity and slows by 2% each tick. As its age
 * counter runs down it grows and cycles through four sprites, and it is removed when the counter
 * reaches zero. Factory builds it from the packed argument array.
 */
package unnamed;

public class SmokeParticle3 extends Particle
{
	
	protected SmokeParticle3(World2 world, double x, double y, double z, double velX, double velY, double velZ)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX *= 0.30000001192092896D;
        this.motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
        motionZ *= 0.30000001192092896D;
        this.red = this.green = this.blue = 1.0F;
        this.setSprite(new Object[]{19});
        this.setSize(new Object[]{0.01F, 0.01F});
        
        // Lifetime is 8 divided by a random value from 0.2 up to 1.0, so it ranges from 8 to 40
        // ticks.
        this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        
        this.gravity = 0.0F;
        
        // The given velocity replaces the motion set above.
        this.motionX = velX;
        this.motionY = velY;
        this.motionZ = velZ;
    }

    @Override
    public void tick(Object[] args)
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        
        this.motionY -= (double)this.gravity;
        this.move(new Object[] {this.motionX, this.motionY, this.motionZ});
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;
        
        // As maxAge counts down the particle grows, e.g. maxAge 40 gives 20, size 0.02 and sprite
        // 19, and maxAge 37 gives 23, size 0.023 and sprite 22.
        int lifePercent = 60 - maxAge;
        float sizePercent = (float)lifePercent * 0.001F;
        this.setSize(new Object[] {sizePercent, sizePercent});
        this.setSprite(new Object[] {19 + lifePercent % 4});
        
        // The post-decrement marks the particle dead on the tick that starts with maxAge at 0.
        if(maxAge-- <= 0) {
        	this.markDead(new Object[]{});
        }
    }

    public static class Factory implements ParticleFactory
    {
    	@Override
    	public Particle create(Object... args){
       		int particleID = (Integer) args[0];
       		World2 world = (World2) args[1];
       		double coordX = (Double) args[2];
       		double coordY = (Double) args[3];
       		double coordZ = (Double) args[4];
       		double motionX = (Double) args[5];
       		double motionY = (Double) args[6];
       		double motionZ = (Double) args[7];
       		int[] params = (int[]) args[8];
       		return new SmokeParticle3(world, coordX, coordY, coordZ, motionX, motionY, motionZ);
    	}
    }
}
