/*
 * Draws a flat, short-lived square lying horizontally at the particle's height, tinted by the
 * world brightness at its block and fading out near the end of a 200-tick life. tick only advances
 * age and marks the particle dead when age reaches lifetime. render turns that age into an alpha,
 * binds the texture, enables blending, draws one quad itself and then restores GL state. The
 * nested Factory supplies the texture manager from the GameContext instance and ignores the
 * requested velocities.
 */
package unnamed;

public class GlowParticle extends Particle {
    /**
     * Resolved once when the class loads, from a string kept in encoded form.
     */
    private static final ResourceLocation texture = new ResourceLocation(decode(""));
    /**
     * Changed only by tick; render adds partialTicks to it to smooth the fade between ticks.
     */
    private int age;
    private int lifetime;
    private TextureManager textureBinder;
 
    protected GlowParticle(TextureManager textureBinder, World2 world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.textureBinder = textureBinder;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        // Fixed at 200 ticks. Motion is zeroed and tick never moves the particle, so it stays
        // where it was spawned.
        this.lifetime = 200;
    }
 
    @Override
    public void render(Object[] args) {
        BufferBuilder buffer = (BufferBuilder) args[0];
        Entity2 entity = (Entity2) args[1];
        float partialTicks = (Float) args[2];
        float rotationX = (Float) args[3];
        float rotationZ = (Float) args[4];
        float rotationYZ = (Float) args[5];
        float rotationXY = (Float) args[6];
        float rotationXZ = (Float) args[7];
 
        float ageProgress = (float) this.age + partialTicks;
        // The curve 2 - 2(t/lifetime)², capped at 1, stays flat until t/lifetime passes about
        // 0.707 and then drops to 0 at lifetime. At age 100 of 200 it is 2 - 0.5 = 1.5, capped to
        // 1; at 180 it is 2 - 1.62 = 0.38.
        float x = 2.0F - (ageProgress / (float) this.lifetime) * (ageProgress / (float) this.lifetime) * 2.0F;
        if (x > 1.0F) {
            x = 1.0F;
        }
 
        // This caps the alpha at 0.2, so the square is always faint; the 0.38 example becomes
        // 0.076.
        x *= 0.2F;
        GlState.disableLighting(new Object[0]);
        // This is the half-width, so the quad spans 0.25 in both x and z.
        float size = 0.125F;
        // Vertices are emitted relative to the interpolated viewer position, not in world
        // coordinates.
        float xPos = (float) (posX - interpPosX);
        float yPos = (float) (posY - interpPosY);
        float zPos = (float) (posZ - interpPosZ);
        // The brightness is used for r, g and b of all four vertices, so the square darkens with
        // the surrounding light.
        float lightBrightness = this.world.getBrightness(new Object[]{new GridPos(new BlockPos(this.posX, this.posY, this.posZ))});
        this.textureBinder.bindTexture(new Object[]{texture});
        GlState.enableBlend(new Object[0]);
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the alpha computed above
        // controls transparency.
        GlState.blendFunc(new Object[]{770, 771});
        // Mode 7 is GL_QUADS: the four vertices below form one quad at constant y, each carrying
        // the matching texture corner.
        buffer.begin(new Object[]{7, RenderConstants.POSITION_TEX_COLOR});
        buffer.pos(new Object[]{(double) (xPos - size), (double) yPos, (double) (zPos + size)}).tex(new Object[]{0.0D, 1.0D}).colorFloat(new Object[]{lightBrightness, lightBrightness, lightBrightness, x}).endVertex(new Object[0]);
        buffer.pos(new Object[]{(double) (xPos + size), (double) yPos, (double) (zPos + size)}).tex(new Object[]{1.0D, 1.0D}).colorFloat(new Object[]{lightBrightness, lightBrightness, lightBrightness, x}).endVertex(new Object[0]);
        buffer.pos(new Object[]{(double) (xPos + size), (double) yPos, (double) (zPos - size)}).tex(new Object[]{1.0D, 0.0D}).colorFloat(new Object[]{lightBrightness, lightBrightness, lightBrightness, x}).endVertex(new Object[0]);
        buffer.pos(new Object[]{(double) (xPos - size), (double) yPos, (double) (zPos - size)}).tex(new Object[]{0.0D, 0.0D}).colorFloat(new Object[]{lightBrightness, lightBrightness, lightBrightness, x}).endVertex(new Object[0]);
        // The quad is drawn here, while this texture and blend state are bound; blending and
        // lighting are reset afterwards.
        Tessellator.getInstance(new Object[0]).draw(new Object[0]);
        GlState.disableBlend(new Object[0]);
        GlState.enableLighting(new Object[0]);
    }
 
    @Override
    public void tick(Object[] args) {
        ++this.age;
        // age starts at 0 and rises by exactly one per tick, so the equality test is met on the
        // 200th tick.
        if (this.age == this.lifetime) {
            this.markDead(new Object[0]);
        }
    }
 
    @Override
    public int getLayer(Object[] args) {
        // Every instance reports layer 3.
        return 3;
    }
 
    // Decodes a string constant that is kept in encoded form.
    private static String decode(String encoded) {
        // Each character is XORed with a constant combined with one of seven keys, chosen by its
        // index modulo 7, and the result is interned.
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 96;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 26;
                    break;
                case 4:
                    key = 78;
                    break;
                case 5:
                    key = 95;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (29 ^ key));
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
 
    public static class Factory implements ParticleFactory {
        @Override
        public Particle create(Object... args) {
            int particleID = (Integer) args[0];
            World2 world = (World2) args[1];
            double x = (Double) args[2];
            double y = (Double) args[3];
            double z = (Double) args[4];
            double velX = (Double) args[5];
            double velY = (Double) args[6];
            double velZ = (Double) args[7];
            int[] params = (int[]) args[8];
            
            // The velocities and params are ignored; the texture manager comes from the shared
            // GameContext instance.
            return new GlowParticle(GameContext.getInstance(new Object[0]).getTextureManager(new Object[0]), world, x, y, z);
        }
    }
}
