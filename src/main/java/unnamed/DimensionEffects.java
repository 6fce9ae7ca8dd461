/*
 * Base for per-dimension effects; initialize must run first, storing the world, caching the
 * dimension's type and name, and building the sky renderer and the brightness table. The cached
 * type then decides the generator, height limit, coordinate scale and ground level, with FLAT and
 * FIXED treated specially. The time-based methods turn world time or a time-of-day fraction into
 * sun brightness, moon phase, sunrise colour and fog colour. forId picks a concrete subclass for
 * the ids -1, 0 and 1. Several constants come from decodeConstant, which reads a table filled in
 * by the static initializer.
 */
package unnamed;

public abstract class DimensionEffects
{
    /**
     * Eight entries fall from 1.0 to 0.0 in steps of 0.25 and then rise back.
     */
    public static final float[] LIGHT_CURVE = new float[] { 1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F };
    protected World2 world;

    private BiomeType dimensionType;
    private String dimensionName;

    protected GenLayer skyRenderer;
    protected boolean hasSkyLight;
    protected boolean foggy;
    protected final float[] lightBrightnessTable = new float[16];
    protected int cloudHeight;

    private final float[] sunriseColor = new float[4];
    /**
     * setupSkyRenderer reads this.world, so world must be assigned before it is called.
     */
    public final void initialize( Object[] fa )
    {
        World2 newWorld = (World2) fa[0];
        this.world = newWorld;

        this.dimensionType = newWorld.getDimension( new Object[0] ).getType( new Object[0] );
        this.dimensionName = newWorld.getDimension( new Object[0] ).getName( new Object[0] );

        this.setupSkyRenderer( new Object[0] );
        this.buildLightTable( new Object[0] );
    }

    /**
     * Each level i maps to (1 - d) / (3d + 1), where d = 1 - i/15; for example, i = 15 gives 1.0,
     * i = 5 gives (1/3) / 3 ≈ 0.111, and i = 0 gives 0.
     */
    protected void buildLightTable( Object[] fa )
    {
        float minBrightness = 0.0F;
        for( int i = 0; i <= 15; ++i )
        {
            float darkness = 1.0F - (float) i / 15.0F;
            this.lightBrightnessTable[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }

    /**
     * For FLAT, the dimension name is parsed by BiomeLookup into a biome id, and Biome2.FALLBACK
     * is passed along with that id. FIXED uses Biome2.DEFAULT, and every other type gets a plain
     * GenLayer over the world.
     */
    protected void setupSkyRenderer( Object[] fa )
    {
        BiomeType type = world.getDimension( new Object[0] ).getType( new Object[0] );
        if( type == BiomeType.FLAT )
        {
            String generatorName = world.getDimension( new Object[0] ).getName( new Object[0] );
            BiomeLookup lookup = BiomeLookup.parse( new Object[] { generatorName } );

            int biomeId = lookup.getBiomeId( new Object[0] );
            this.skyRenderer = new GenLayerConstant( Biome2.byId( new Object[] { biomeId, Biome2.FALLBACK } ), 0.5F );
        }
        else if( type == BiomeType.FIXED )
        {
            this.skyRenderer = new GenLayerConstant( Biome2.DEFAULT, 0.0F );
        }
        else this.skyRenderer = new GenLayer( world );

    }

    /**
     * Relies on dimensionType cached by initialize; CUSTOM and every unlisted type both get a
     * DefaultNoiseSource built with the same arguments.
     */
    public NoiseSource createRenderer( Object[] fa )
    {
        if( dimensionType == BiomeType.FLAT ) return new FlatNoiseSource( world, world.getSeed( new Object[0] ), world.getDimension( new Object[0] ).getSeaLevel( new Object[0] ), dimensionName );
        else if( dimensionType == BiomeType.FIXED ) return new FixedNoiseSource( world );
        else if( dimensionType == BiomeType.CUSTOM ) return new DefaultNoiseSource( world, world.getSeed( new Object[0] ), world.getDimension( new Object[0] ).getSeaLevel( new Object[0] ), dimensionName );

        return new DefaultNoiseSource( world, world.getSeed( new Object[0] ), world.getDimension( new Object[0] ).getSeaLevel( new Object[0] ), dimensionName );
    }

    public boolean isFoggyAt( Object[] fa )
    {
        final int x = (int) fa[0];
        final int z = (int) fa[1];

        // Only the block at height 0 in column x, z is checked.
        return this.world.getBlock( new Object[] { new GridPos( x, 0, z ) } ) == Blocks.GRASS;
    }

    public float getSunBrightness( Object[] fa )
    {
        long worldTime = (long) fa[0];
        float partialTick = (float) fa[1];

        // The tick within the cycle plus partialTick is divided by 24000 and shifted back a
        // quarter, then wrapped into 0..1 by the two checks below.
        float angle = ( (int) ( worldTime % decodeConstant(4122, 2341873303461381338L) ) + partialTick ) / 24000.0F - 0.25F;

        if( angle < 0.0F ) angle += 1.0F;

        if( angle > 1.0F ) angle -= 1.0F;

        float brightness = 1.0F - (float) ( ( Math.cos( angle * Math.PI ) + 1.0D ) / 2.0D );
        // Moves the angle a third of the way toward the cosine-eased value; for example, angle
        // 0.25 gives eased 1 - (0.7071 + 1) / 2 ≈ 0.146, so the result is 0.25 + (0.146 - 0.25) /
        // 3 ≈ 0.215.
        return angle + ( brightness - angle ) / 3.0F;
    }

    public int getMoonPhase( Object[] fa )
    {
        long time = (long) fa[0];

        // The final % 8 yields one of eight phases, from 0 to 7, when the intermediate value is
        // not negative.
        return (int) ( time / decodeConstant(22960, 8356881467884309873L) % decodeConstant(25098, 5675010983328560841L) + decodeConstant(12879, 4869284928738256525L) ) % 8;
    }

    public boolean isDayVisible( Object[] fa )
    {
        return true;
    }

    public float[] getSunriseColor( Object[] fa )
    {
        float timeOfDay = (float) fa[0];
        float partialTick = (float) fa[1];

        float range = 0.4F;
        // height is cos(2πt); a sunrise colour exists only while it lies within ±0.4 of zero.
        float height = MathUtil.cos( new Object[] { timeOfDay * 3.1415927F * 2.0F } ) - 0.0F;
        float center = -0.0F;

        if( height >= center - range && height <= center + range )
        {
            // Maps that band onto progress 0..1. For example, t = 0.25 gives height 0 and progress
            // 0.5, so the colour is red 0.85, green 0.375, blue 0.2, and alpha is sin(π/2) = 1,
            // which squared stays 1.
            float progress = ( height - center ) / range * 0.5F + 0.5F;
            float alpha = 1.0F - ( 1.0F - MathUtil.sin( new Object[] { progress * 3.1415927F } ) ) * 0.99F;
            alpha = alpha * alpha;

            this.sunriseColor[0] = progress * 0.3F + 0.7F;
            this.sunriseColor[1] = progress * progress * 0.7F + 0.2F;
            this.sunriseColor[2] = progress * progress * 0.0F + 0.2F;
            this.sunriseColor[3] = alpha;

            // Every call overwrites and returns the same array, so a caller that keeps the values
            // must copy them first.
            return this.sunriseColor;
        }
        else return null;
    }

    public Vec32 getFogColor( Object[] fa )
    {
        float timeOfDay = (float) fa[0];
        float partialTick = (float) fa[1];

        // At t = 0 the raw light is 2.5 and clamps to 1, giving the full base colour; at t = 0.5
        // it is -1.5 and clamps to 0, leaving about 0.045, 0.051 and 0.09.
        float light = MathUtil.cos( new Object[] { timeOfDay * 3.1415927F * 2.0F } ) * 2.0F + 0.5F;
        light = MathUtil.clamp( new Object[] { light, 0.0F, 1.0F } );

        float red = 0.7529412F;
        float green = 0.84705883F;
        float blue = 1.0F;
        red *= light * 0.94F + 0.06F;
        green *= light * 0.94F + 0.06F;
        blue *= light * 0.91F + 0.09F;

        return new Vec32( red, green, blue );
    }

    public boolean isTimeSkipAllowed( Object[] fa ) { return true; }

    public static DimensionEffects forId( Object[] fa )
    {
        int id = (int) fa[0];
        // Ids -1, 0 and 1 select the nether, overworld and end effects; any other id returns null.
        return id == -1 ? new NetherEffects() : id == 0 ? new OverworldEffects() : id == 1 ? new EndEffects() : null;
    }

    public float getCloudHeight( Object[] fa ) { return 128.0F; }

    public boolean isFogEnabled( Object[] fa ) { return true; }

    public GridPos getSpawnPosition( Object[] fa ) { return null; }

    public int getHeightLimit( Object[] fa )
    {
        // FLAT dimensions report 4; all others report the world's maximum build height plus one.
        return this.dimensionType == BiomeType.FLAT ? 4 : world.getMaxBuildHeight( new Object[0] ) + 1;
    }

    public double getCoordinateScale( Object[] fa )
    {
        return this.dimensionType == BiomeType.FLAT ? 1.0D : 0.03125D;
    }

    // whether water boils away when placed here: no dimension of the files does so
    public boolean hasEffects( Object[] fa )
    {
        return false;
    }

    public boolean hasCustomSky( Object[] fa )
    {
        int x = (int) fa[0];
        int z = (int) fa[1];
        return false;
    }

    public abstract String getTitle( Object[] fa );

    public abstract String getSubtitle( Object[] fa );

    /**
     * skyRenderer is null until initialize has run.
     */
    public GenLayer getSkyRenderer( Object[] fa ) { return this.skyRenderer; }

    public boolean isSkyLight( Object[] fa ) { return this.hasSkyLight; }

    /**
     * Returns the foggy field as it stands.
     */
    public boolean isBright( Object[] fa ) { return this.foggy; }

    public float[] getLightTable( Object[] fa ) { return this.lightBrightnessTable; }

    /**
     * Returns the cloudHeight field as it stands.
     */
    public int getLightLevel( Object[] fa ) { return this.cloudHeight; }

    public SmoothAnimator createWeather( Object[] fa ) { return new SmoothAnimator(); }

    // the chunk generator of this dimension's world
    public Generator createChunkGenerator( Object... fa ) { return this.createRenderer( new Object[0] ); }

    public int getDimensionId( Object... fa ) { return 0; }

    public int getDimension( Object[] fa ) { return this.getDimensionId(); }

    public boolean hasNoSky( Object... fa ) { return false; }

    /**
     * hasCeiling, isSurfaceWorld and canRespawnHere all derive from hasNoSky, so a subclass that
     * overrides hasNoSky changes all three together.
     */
    public boolean hasCeiling( Object[] fa ) { return this.hasNoSky(); }

    // only a dimension under the open sky is the surface and one a player respawns in
    public boolean isSurfaceWorld( Object... fa ) { return !this.hasNoSky(); }

    public boolean canRespawnHere( Object... fa ) { return !this.hasNoSky(); }

    /**
     * FLAT gives 4; otherwise the world's sea level plus one.
     */
    public int getAverageGroundLevel( Object... fa ) { return this.dimensionType == BiomeType.FLAT ? 4 : world.getSeaLevel() + 1; }

    // x, z: a spawn column must have grass on top
    public boolean canCoordinateBeSpawn( int x, int z ) { return this.world.getBlock( this.world.getTopPosition( new GridPos( x, 0, z ) ).down() ) == Blocks.GRASS; }

    public BlockPos getSpawnCoordinate( Object... fa ) { return null; }

    private static long decodeConstant(int index, long key) {
        // The slot comes from XOR-ing index, the low 32 bits of key and a fixed number, masked to
        // 15 bits; the stored value XOR key is computed on first use and cached in that slot.
        final int slot = (index ^ (int) key ^ 21696) & 32767;
        if (constantCache[slot] == null) {
            constantCache[slot] = encodedConstants[slot] ^ key;
        }
        return constantCache[slot];
    }
    private static final Long[] constantCache = new Long[4];
    private static final long[] encodedConstants;

    static {
        try {
            // Each eight-byte block is packed into a long and XOR-ed with this key before being
            // stored.
            long key = 6192404890638323959L;
            long[] values = new long[4];
            int count = 0;
            // the values are stored as eight-byte blocks in two strings
            String[] parts = new String[] { "", "" };
            for (String data : parts) {
                int length = data.length();
                int offset = 0;
                while (offset < length) {
                    byte[] bytes = data.substring(offset, offset + 8).getBytes("");
                    offset += 8;
                    long value = 0L;
                    for (int b = 0; b < 8; b++) {
                        // Shifting left before adding each byte makes the first byte the most
                        // significant, giving a big-endian read.
                        value = value << 8 | bytes[b] & 0xffL;
                    }
                    values[count++] = value ^ key;
                }
            }
            encodedConstants = values;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the static initializer unchanged by way of
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Delegates to isSurfaceWorld and so follows hasNoSky.
     */
    public boolean isSurface(Object[] args) { return this.isSurfaceWorld(); }
}
