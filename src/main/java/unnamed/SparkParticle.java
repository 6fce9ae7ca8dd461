/*
 * A stationary spark particle drawn as a camera-facing quad from a 4 by 4 sprite sheet. It steps
 * through the 16 frames as age moves toward lifetime and is removed when the two match. Its grey
 * tone and scale are fixed at creation, and its brightness is a constant. render binds the
 * texture, turns lighting off, draws one quad and turns lighting back on.
 */
package unnamed;

public class SparkParticle extends Particle {
	private static final ResourceLocation texture;
	private static final VertexFormat vertexFormat;
	private static final long brightness;
	
	/**
	 * Ticks lived; tick raises it by one and render uses it to pick the frame.
	 */
	private int age;
	private int lifetime;
	private TextureManager textureManager;

    private float scale;
	
    protected SparkParticle(TextureManager textureManager, World2 world, double x, double y, double z, double size, double speedY, double speedZ){
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.textureManager = textureManager;
        // Six plus a random offset; tick ends the particle when age reaches this value.
        this.lifetime = 6 + RandomSource.nextInt(4);
        
        // One random value from 0.4 up to 1.0 is used for all three channels, giving a grey tint.
        float f = this.random.nextFloat() * 0.6F + 0.4F;
        this.blue = f;
        this.green = f;
        this.red = f;

        // A larger size gives a smaller quad, e.g. size 0.5 gives scale 0.75 and a corner offset
        // f4 of 1.5.
        this.scale = 1.0F - (float)size * 0.5F;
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
        // Frame index from 0 to 15 across the lifetime, e.g. age 4, partialTicks 0.5 and lifetime
        // 8 give 4.5 * 15 / 8 = 8.4, so frame 8.
        int i = (int)(((float)this.age + partialTicks) * 15.0F / (float)this.lifetime);

        if (i <= 15)
        {
        	this.textureManager.bindTexture(texture);
            // Column i % 4 and row i / 4 pick a quarter of the sheet. Frame 8 maps to u 0 to
            // 0.24975 and v 0.5 to 0.74975, and the 0.24975 width stays just short of the next
            // tile.
            float f = (float)(i % 4) / 4.0F;
            float f1 = f + 0.24975F;
            float f2 = (float)(i / 4) / 4.0F;
            float f3 = f2 + 0.24975F;
            float f4 = 2.0F * this.scale;
            // Position is interpolated between the last two ticks and taken relative to
            // interpPosX, interpPosY and interpPosZ.
            float f5 = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
            float f6 = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
            float f7 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
            GlStateManager.color(new Object[] {Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
            GlStateManager.disableLighting(new Object[]{});
            Tracer.disableItemLighting(new Object[]{});
            // Mode 7 is the OpenGL quads mode, so the four vertices below make one quad.
            buffer.begin(new Object[] {Integer.valueOf(7), vertexFormat});
            // Each corner is offset from the centre by f4 along the camera rotation vectors. It
            // carries its own texture corner and the particle's grey colour at full alpha.
            buffer.pos(new Object[] {Double.valueOf((double)(f5 - rotationX * f4 - rotationXY * f4)), Double.valueOf((double)(f6 - rotationZ * f4)), Double.valueOf((double)(f7 - rotationYZ * f4 - rotationXZ * f4))}).tex(new Object[] {Double.valueOf((double)f1), Double.valueOf((double)f3)}).colorFloat(new Object[] {Float.valueOf(this.red), Float.valueOf(this.green), Float.valueOf(this.blue), Float.valueOf(1.0F)}).endVertex(new Object[]{});
            buffer.pos(new Object[] {Double.valueOf((double)(f5 - rotationX * f4 + rotationXY * f4)), Double.valueOf((double)(f6 + rotationZ * f4)), Double.valueOf((double)(f7 - rotationYZ * f4 + rotationXZ * f4))}).tex(new Object[] {Double.valueOf((double)f1), Double.valueOf((double)f2)}).colorFloat(new Object[] {Float.valueOf(this.red), Float.valueOf(this.green), Float.valueOf(this.blue), Float.valueOf(1.0F)}).endVertex(new Object[]{});
            buffer.pos(new Object[] {Double.valueOf((double)(f5 + rotationX * f4 + rotationXY * f4)), Double.valueOf((double)(f6 + rotationZ * f4)), Double.valueOf((double)(f7 + rotationYZ * f4 + rotationXZ * f4))}).tex(new Object[] {Double.valueOf((double)f), Double.valueOf((double)f2)}).colorFloat(new Object[] {Float.valueOf(this.red), Float.valueOf(this.green), Float.valueOf(this.blue), Float.valueOf(1.0F)}).endVertex(new Object[]{});
            buffer.pos(new Object[] {Double.valueOf((double)(f5 + rotationX * f4 - rotationXY * f4)), Double.valueOf((double)(f6 - rotationZ * f4)), Double.valueOf((double)(f7 + rotationYZ * f4 - rotationXZ * f4))}).tex(new Object[] {Double.valueOf((double)f), Double.valueOf((double)f3)}).colorFloat(new Object[] {Float.valueOf(this.red), Float.valueOf(this.green), Float.valueOf(this.blue), Float.valueOf(1.0F)}).endVertex(new Object[]{});
            Tessellator.getInstance(new Object[]{}).draw(new Object[]{});
            // Lighting is switched back on after drawing, so later rendering is not left unlit.
            GlStateManager.enableLighting(new Object[]{});
        }
	}
	
	@Override
    public int getBrightnessForRender(Object[] args){
        float partialTicks = (Float) args[0];
        // The stored long is cast to int, keeping its low 32 bits, and the same value is returned
        // for every partial tick.
        return (int) brightness;
    }

	@Override
	public void tick(Object[] args) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        this.age++;

        // age starts at 0 and rises by one per tick, so it meets lifetime exactly once.
        if (this.age == this.lifetime)
        {
        	this.markDead(new Object[]{});
        }
	}
	
	@Override
    public int getLayer(Object[] args){
        return 3;
    }
	
	static {
		final char[] charArray = "".toCharArray();
		final int length = charArray.length;
		int index = 0;
		// Decode the obfuscated string in place
		do {
			int key;
			switch (index % 7) {
				case 0:
					key = 31;
					break;
				case 1:
					key = 67;
					break;
				case 2:
					key = 41;
					break;
				case 3:
					key = 45;
					break;
				case 4:
					key = 48;
					break;
				case 5:
					key = 40;
					break;
				default:
					key = 33;
					break;
			}
			charArray[index] = (char) (charArray[index] ^ (37 ^ key));
			index++;
		} while (index < length);
		final String intern = new String(charArray).intern();
		brightness = 0xaac9300931c390f2L ^ 0x4ab1173b31c36002L;
		
		// The texture and vertex format are shared by all sparks and set once when the class
		// loads.
		texture = new ResourceLocation(intern);
        // the built buffer keeps position, texture and colour: no lightmap or normal elements
        vertexFormat = RenderConstants.POSITION_TEX_COLOR;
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
       		double size = (Double) args[5];
       		double motionX = (Double) args[6];
       		double motionY = (Double) args[7];
       		int[] params = (int[]) args[8];
       		// The texture manager comes from the game context, and args[5] becomes the size.
       		return new SparkParticle(GameContext.getInstance(new Object[]{}).getTextureManager(new Object[]{}), world, coordX, coordY, coordZ, size, motionX, motionY);
        }
	}
}
