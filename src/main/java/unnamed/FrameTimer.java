package unnamed;

public class FrameTimer {

    public float speed;
    public float accumulated;
    public int wholeTicks;
    public float partialTicks;
    public float scale;
    private long lastMillis;
    private long lastNanos;
    private long accumNanos;
    private double averageFactor;
    private static final long maxFrames;
    private static final long[] keys = new long[4];
    private static final Long[] cache = new Long[4];

    static {
        maxFrames = 0x4d6fe37b9a80b619L ^ 0x1d98c5e29a80b613L;
        try {
            // constants are stored as 8-byte big-endian blocks in two encoded strings
            long key = 5831803430734359103L;
            int index = 0;
            for (String encoded : new String[] {"", ""}) {
                int length = encoded.length();
                int position = 0;
                while (true) {
                    position = position + 8;
                    byte[] bytes = encoded.substring(position - 8, position).getBytes("");
                    long value = (bytes[0] & 0xFFL) << 56
                        | (bytes[1] & 0xFFL) << 48
                        | (bytes[2] & 0xFFL) << 40
                        | (bytes[3] & 0xFFL) << 32
                        | (bytes[4] & 0xFFL) << 24
                        | (bytes[5] & 0xFFL) << 16
                        | (bytes[6] & 0xFFL) << 8
                        | (bytes[7] & 0xFFL);
                    keys[index] = value ^ key;
                    index = index + 1;
                    if (position >= length) {
                        break;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public FrameTimer(float scale) {
        this.speed = 1.0F;
        this.averageFactor = 1.0D;
        this.scale = scale;
        this.lastMillis = GameContext.getTimeMillis(new Object[0]);
        this.lastNanos = System.nanoTime() / cachedConstant(26640, 2574773899450339088L);
    }

    public void update(Object[] params) {
        int[] flags = BlockPos.getSharedArray();
        long now = GameContext.getTimeMillis(new Object[0]);
        long deltaMillis = now - this.lastMillis;
        long nowTime = System.nanoTime() / cachedConstant(8132, 8297552011119605958L);
        double nowSeconds = (double) nowTime / 1000.0D;

        if (deltaMillis <= cachedConstant(18644, 6794631584731000789L) && deltaMillis >= 0L) {
            this.accumNanos += deltaMillis;
            if (this.accumNanos > cachedConstant(31691, 6804427429565095112L)) {
                long timeElapsedNanos = nowTime - this.lastNanos;
                double nanosPerMilli = (double) this.accumNanos / (double) timeElapsedNanos;
                this.averageFactor += (nanosPerMilli - this.averageFactor) * 0.20000000298023224D;
                this.lastNanos = nowTime;
                this.accumNanos = 0L;
            }

            if (this.accumNanos < 0L) {
                this.lastNanos = nowTime;
                if (flags != null) {
                    this.lastTime = nowSeconds;
                }
            }
        } else {
            this.lastTime = nowSeconds;
        }

        this.lastMillis = now;
        double delta = (nowSeconds - this.lastTime) * this.averageFactor;
        this.lastTime = nowSeconds;
        delta = MathHelper2.lerpDouble(new Object[]{delta, 0.0D, 1.0D});
        this.accumulated = (float) ((double) this.accumulated + delta * (double) this.speed * (double) this.scale);
        this.wholeTicks = (int) this.accumulated;
        this.accumulated -= (float) this.wholeTicks;

        if (this.wholeTicks > 10) {
            this.wholeTicks = (int) maxFrames;
        }

        this.partialTicks = this.accumulated;
    }

    private double lastTime;

    private static long cachedConstant(int id, long key) {
        int index = (id ^ (int) key ^ 0x2702) & 0x7FFF;
        if (cache[index] == null)
            cache[index] = keys[index] ^ key;
        return cache[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
