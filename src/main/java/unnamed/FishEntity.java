/*
 * Simulates a tiny particle that hangs almost still for its first 40 ticks and then falls under
 * gravity, with its colour and lighting set by its Rule kind. The nested factories unpack a fixed
 * nine-slot argument array and build an instance with Rule.LAVA or Rule.WATER, ignoring the
 * velocities passed in. Each tick recolours the particle, holds or releases its motion according
 * to jumpTicks, and moves it. Its life ends when maxAge runs out, when a water one touches the
 * ground, or when it is below the liquid surface of the block it occupies.
 */
package unnamed;

public class FishEntity extends Particle {
 
    /**
     * Set once by the constructor. WATER selects blue colouring, world lighting and death with a
     * splash on landing; any other value selects the fading red colouring, fixed brightness and a
     * landed sprite.
     */
    private Rule kind;
 
    /**
     * Counts down once per tick from 40 and keeps going negative; while it is positive the
     * particle is held in place, and its value also drives the non-water colour fade.
     */
    private int jumpTicks;
    private static final long initialJumpTicks = 40L;

    protected FishEntity(World2 world, double x, double y, double z, Rule kind) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX = this.motionY = this.motionZ = 0.0D;
 
        if (kind == Rule.WATER) {
            this.red = 0.0F;
            this.green = 0.0F;
            this.blue = 1.0F;
        } else {
            this.red = 1.0F;
            this.green = 0.0F;
            this.blue = 0.0F;
        }
        this.setSprite(new Object[]{113});
        setSize(new Object[]{0.01F, 0.01F});
        this.gravity = 0.06F;
        this.kind = kind;
        this.jumpTicks = (int) initialJumpTicks;
        // Math.random() is in [0,1), so the divisor is in [0.2,1.0) and the lifetime runs from 64
        // up to 320 ticks; a draw of 0.5 gives 64 / 0.6 ≈ 106.7, truncated to 106.
        this.maxAge = (int) (64.0D / (Math.random() * 0.8D + 0.2D));
        this.motionX = this.motionY = this.motionZ = 0.0D;
    }
 
    @Override
    public int getBrightnessForRender(Object[] args) {
        float partialTicks = (Float) args[0];
        // Non-water particles skip the world light lookup and return a fixed packed value.
        return kind == Rule.WATER ? super.getBrightnessForRender(new Object[]{partialTicks}) : 0x0101;
    }
 
    @Override
    public float getBrightness(Object[] args) {
        float partialTicks = (Float) args[0];
        // Non-water particles report full brightness 1.0 whatever the surroundings.
        return this.kind == Rule.WATER ? super.getBrightness(new Object[]{partialTicks}) : 1.0F;
    }
 
    @Override
    public void tick(Object[] args) {
        // The previous position is recorded before the move so interpolation with partialTicks has
        // both ends.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.kind == Rule.WATER) {
            this.red = 0.2F;
            this.green = 0.3F;
            this.blue = 1.0F;
        } else {
            this.red = 1.0F;
            // The divisor grows as jumpTicks falls: at 40, green is 16/16 = 1.0 and blue is 4/8 =
            // 0.5; at 0 they are 16/56 ≈ 0.29 and 4/48 ≈ 0.08. They keep shrinking after that,
            // which fades the particle toward pure red.
            this.green = 16.0F / (40 - this.jumpTicks + 16);
            this.blue = 4.0F / (40 - this.jumpTicks + 8);
        }
        // Gravity is applied every tick, but during the hold phase the 0.02 multiplier below
        // cancels almost all of it.
        this.motionY -= this.gravity;
 
        // The post-decrement lets the test see 40 on the first tick, so the hold lasts 40 ticks
        // before sprite 112 and free fall take over.
        if (this.jumpTicks-- > 0) {
            this.motionZ *= 0.02D;
            this.motionY *= 0.02D;
            this.motionX *= 0.02D;
            this.setSprite(new Object[]{113});
        } else {
            this.setSprite(new Object[]{112});
        }
        this.move(new Object[]{this.motionX, this.motionY, this.motionZ});
        // Drag of 2% is applied after the move, so it shapes the next tick's step.
        this.motionZ *= 0.98F;
        this.motionY *= 0.98F;
        this.motionX *= 0.98F;
        // markDead does not return, so the ground and liquid checks below still run on the same
        // tick.
        if (this.maxAge-- <= 0) {
            this.markDead(new Object[0]);
        }
 
        // Water particles die and spawn a splash where they stand; others stay and switch to
        // sprite 114. Both lose 30% of their horizontal speed on each grounded tick.
        if (this.onGround) {
            if (this.kind == Rule.WATER) {
                this.markDead(new Object[0]);
                this.world.spawnParticle(new Object[]{ParticleType.WATER_SPLASH, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]});
            } else {
                this.setSprite(new Object[]{114});
            }
 
            this.motionZ *= 0.7F;
            this.motionX *= 0.7F;
        }
 
        GridPos bpos = new GridPos(this.posX, this.posY, this.posZ);
        OptionSource istate = this.world.getBlockState(new Object[]{bpos});
        Rule material = istate.getBlock(new Object[0]).getMaterial(new Object[0]);
 
        // Inside liquid, or any material passing isValid, the particle dies once it is below the
        // surface line of its cell.
        if (material.isLiquid(new Object[0]) || material.isValid(new Object[0])) {
            double liquidHeight = 0.0D;
            if (istate.getBlock(new Object[0]) instanceof LiquidBlock) {
                int level = (Integer) istate.getValue(new Object[]{LiquidBlock.stateKey});
                liquidHeight = LiquidBlock.getAgeFraction(new Object[]{level});
            }
            // The surface is the top of the current cell minus the liquid fraction: with posY 10.3
            // and a fraction of 0.2, the surface is 11 - 0.2 = 10.8 and the particle dies. When
            // the block is not a LiquidBlock the fraction stays 0, so every position in the cell
            // is below the top.
            double surfaceY = MathHelper2.floor(new Object[]{this.posY}) + 1 - liquidHeight;
            if (this.posY < surfaceY) {
                this.markDead(new Object[0]);
            }
        }     
    }
 
    public static class PlainFishFactory implements ParticleFactory {
        @Override
        public Particle create(Object... args) {
            // Expects the id, world, x, y, z, three velocities and an int array in that order;
            // other types throw ClassCastException. Only the world and position are used, and the
            // result is always the LAVA kind.
            int particleID = (Integer) args[0];
            World2 world = (World2) args[1];
            double x = (Double) args[2];
            double y = (Double) args[3];
            double z = (Double) args[4];
            double velX = (Double) args[5];
            double velY = (Double) args[6];
            double velZ = (Double) args[7];
            int[] params = (int[]) args[8];
            return new FishEntity(world, x, y, z, Rule.LAVA);
        }
    }
    public static class WaterFishFactory implements ParticleFactory {
        @Override
        public Particle create(Object... args) {
            // Same argument layout as PlainFishFactory; the velocities and params are read but
            // ignored, and the kind is WATER.
            int particleID = (Integer) args[0];
            World2 world = (World2) args[1];
            double x = (Double) args[2];
            double y = (Double) args[3];
            double z = (Double) args[4];
            double velX = (Double) args[5];
            double velY = (Double) args[6];
            double velZ = (Double) args[7];
            int[] params = (int[]) args[8];
            return new FishEntity(world, x, y, z, Rule.WATER);
        }
    }
}
