/*
 * A particle that draws the start entity at a point that moves from the start entity's current
 * position toward the end entity's frame-interpolated position, offset upward by yOffset. The
 * constructor fixes the lifetime and the RenderManager; tick() advances age once per tick, and
 * render() turns age plus partialTicks into an eased progress fraction. Integer constants come
 * from decode(), which reads keyTable, filled by the static block, and caches each result in
 * keyCache.
 */
package unnamed;

public class InterpolatedParticle extends Particle {
    private Entity2 start;
    private Entity2 end;
    private int age;
    private int lifetime;
    private float yOffset;
    /**
     * keyTable holds the unpacked longs, and keyCache holds one lazily computed int per table
     * slot; both are sized 3.
     */
    private RenderManager renderer;private static final long[] keyTable;private static final Integer[] keyCache;
    // Unpacks the constant table read by decode()
    static {
        try {
            long seed = 4018101062071232400L;
            long[] table = new long[3];
            int count = 0;
            String data = "";
            int length = "".length();
            int offset = 0;

            // the table's data is hidden (empty): the loop stops where the data ends
            while (offset < length) {
                int begin = offset;
                offset += 8;
                byte[] bytes = data.substring(begin, offset).getBytes("");
                // The & 255L masks stop negative bytes from sign-extending, and bytes[0] becomes
                // the most significant byte before the XOR with seed.
                table[count++] = (((long)bytes[0] & 255L) << 56 | ((long)bytes[1] & 255L) << 48 | ((long)bytes[2] & 255L) << 40 | ((long)bytes[3] & 255L) << 32 | ((long)bytes[4] & 255L) << 24 | ((long)bytes[5] & 255L) << 16 | ((long)bytes[6] & 255L) << 8 | (long)bytes[7] & 255L) ^ seed;
            }

            keyTable = table;
            keyCache = new Integer[3];
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave the initializer without being wrapped.
            throw rethrow(thrown);
        }
    }



    public InterpolatedParticle(World2 world, Entity2 start, Entity2 end, float yOffset) {
        // The particle starts at the start entity's position and velocity.
        super(world, start.posX, start.posY, start.posZ, start.motionX, start.motionY, start.motionZ);
        this.renderer = GameContext.getInstance(new Object[0]).getRenderManager(new Object[0]);
        this.start = start;
        this.end = end;
        this.lifetime = decode(8693, 22792531360651839L);
        this.yOffset = yOffset;
    }

    @Override
    public void render(Object[] args) {
        BufferBuilder buffer = (BufferBuilder)args[0];
        Entity2 viewer = (Entity2)args[1];
        float partialTicks = (Float)args[2];
        float rotationX = (Float)args[3];
        float rotationZ = (Float)args[4];
        float rotationYZ = (Float)args[5];
        float rotationXY = (Float)args[6];
        float rotationXZ = (Float)args[7];
        // Progress is squared so the motion eases in, with age 5, lifetime 10 and partialTicks 0
        // giving 0.5, then 0.25, a quarter of the way.
        float progress = ((float)this.age + partialTicks) / (float)this.lifetime;
        progress *= progress;
        double x = this.start.posX;
        double y = this.start.posY;
        double z = this.start.posZ;
        // Only the end point blends prevPos and pos by partialTicks, and the start point uses its
        // current position.
        double endX = this.end.prevPosX + (this.end.posX - this.end.prevPosX) * (double)partialTicks;
        double endY = this.end.prevPosY + (this.end.posY - this.end.prevPosY) * (double)partialTicks + (double)this.yOffset;
        double endZ = this.end.prevPosZ + (this.end.posZ - this.end.prevPosZ) * (double)partialTicks;
        x += (endX - x) * (double)progress;
        y += (endY - y) * (double)progress;
        z += (endZ - z) * (double)progress;
        int brightness = this.getBrightnessForRender(new Object[]{partialTicks});
        // The packed brightness is split into two lightmap coordinates by remainder and quotient
        // with decoded divisors.
        int lightU = brightness % decode(1937, 3581433188210130010L);
        int lightV = brightness / decode(25977, 7702331770552966833L);
        int texUnit = OpenGlHelper.lightmapTexUnit;
        float u = (float)lightU / 1.0F;
        float v = (float)lightV / 1.0F;
        Object[] lightArgs = new Object[3];
        lightArgs[0] = texUnit;
        lightArgs[1] = u;
        lightArgs[2] = v;
        OpenGlHelper.setLightmapTextureCoords(lightArgs);
        GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        // Subtracting the particle's interpPos fields makes the position relative to them before
        // handing it to the renderer.
        x -= this.interpPosX;
        y -= this.interpPosY;
        z -= this.interpPosZ;
        this.renderer.renderEntity(new Object[]{this.start, (double)(float)x, (double)(float)y, (double)(float)z, this.start.yaw, partialTicks});
    }

    @Override
    public void tick(Object[] args) {
        ++this.age;
        // Progress reaches 1 when age equals lifetime, and the particle is marked dead on exactly
        // that tick.
        if (this.age == this.lifetime) {
            this.markDead(new Object[0]);
        }

    }

    @Override
    public int getLayer(Object[] args) {
        return 3;
    }

   private static int decode(int id, long key) {
      // The index comes from id XOR the low 15 bits of key XOR 0x3bca, and it must land in 0..2 or
      // the array access throws.
      int index = id ^ (int)(key & 0x7fffL) ^ 0x3bca;
      if (keyCache[index] == null) {
         // The value is the table entry XOR key, cut to an int, and is computed once per slot.
         keyCache[index] = (int)(keyTable[index] ^ key);
      }

      return keyCache[index];
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T skips the checked-exception check, and the RuntimeException return
      // type lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
