/*
 * Builds a firework effect out of three particle kinds. FireworkParticle reads a list of burst
 * descriptions from a compound tag. On its first tick it plays a launch sound, and on even ages it
 * turns one description into SparkParticle objects in a sphere, star, face or cloud pattern, plus
 * one BillboardParticle flash, all handed to a shared ParticleManager2. Sparks move under gravity
 * and drag, fade in their second half, may blink, blend toward a fade colour and drop trail
 * copies. Each nested class reads its numeric and text constants from static tables built by its
 * own static initializer, using slots computed by XOR from a call's two arguments.
 */
package unnamed;

/**
 * Only groups the four static nested classes; it holds no state of its own.
 */
public class ParticleTypes {

    /**
     * An undrawn carrier particle: it keeps the launch position and the segment list, and its tick
     * turns one segment per even age into a burst of sparks and a flash, all registered with
     * particleManager, then ends once fireworkAge passes maxAge.
     */
    public static class FireworkParticle extends Particle {

        /**
         * Ticks elapsed, advanced once at the end of tick; fireworkAge / 2 picks the segment to
         * burst, so segment n fires at age 2n, and the value is compared with maxAge to end the
         * particle.
         */
        private int fireworkAge;
        /**
         * Receives every spark and flash this firework creates, and is passed on to each
         * SparkParticle so their trail copies are added to the same manager.
         */
        private final ParticleManager2 particleManager;
        /**
         * Burst descriptions from the constructor tag, one compound per burst; null when no tag
         * was given or the list was empty, which makes tick skip both the launch sound and the
         * bursts.
         */
        private NBTTagList segments;
        /**
         * Set when a checked segment has the extra key; the constructor then adds 15 ticks to
         * maxAge, and tick plays a second sound when the particle dies.
         */
        boolean hasExtraSpark;
        /**
         * Fifteen slots filled by the static initializer and read only by getString, which
         * transforms a slot the first time it is asked for.
         */
        private static final String[] stringTable;
        /**
         * Parallel to stringTable; a null slot means getString has not yet produced that slot's
         * result.
         */
        private static final String[] stringCache;
        /**
         * Longs built by the static initializer; getCachedInt combines one of them with its
         * caller's key.
         */
        private static final long[] longTable;
        /**
         * Boxed results of getCachedInt, parallel to longTable; a null slot means not yet
         * computed.
         */
        private static final Integer[] intCache;

        static {
            // Fills stringTable in up to two passes over a data string and then packs longTable.
            // The catch sends any throwable through sneakyThrow, so class initialization fails
            // rather than leaving the final tables unassigned.
            try {
                String[] table = new String[15];
                int count = 0;
                String data = "";
                int dataLength = data.length();
                int chunkLength = 4;
                // offset starts at -1 because the loop increments it before taking each slice: the
                // first slice begins at 0, and each later one begins one past the length character
                // in front of it.
                int offset = -1;
                // The salt is mixed into every per-position mask; the second pass switches it to
                // 100.
                int salt = 2;
                boolean lastPart = false;
                while (offset + 1 < dataLength) { // stops where the (hidden, now empty) data ends
                    offset++;
                    // Slicing example: with a first chunk length of 4, chars 0 to 3 form the first
                    // entry. offset then lands on 4, charAt(4) gives the next length L, and the
                    // loop's increment moves to 5, so the next entry is chars 5 to 5 + L - 1.
                    char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
                    int pos = 0;
                    do {
                        int mask;
                        // The mask depends on the position modulo 7, so positions 0 and 7 share a
                        // mask and the pattern repeats every seven characters; each character is
                        // XORed in place with salt ^ mask.
                        switch (pos % 7) {
                            case 0:
                                mask = 98;
                                break;
                            case 1:
                                mask = 62;
                                break;
                            case 2:
                                mask = 1;
                                break;
                            case 3:
                                mask = 86;
                                break;
                            case 4:
                                mask = 41;
                                break;
                            case 5:
                                mask = 93;
                                break;
                            default:
                                mask = 51;
                                break;
                        }
                        chars[pos] = (char) (chars[pos] ^ (salt ^ mask));
                        pos++;
                    } while (pos < chars.length);
                    // count advances with every chunk, so entries fill the table in the order
                    // their chunks appear; interning makes each entry the string pool instance.
                    table[count++] = new String(chars).intern();
                    // each further chunk is prefixed by its length
                    if ((offset += chunkLength) < dataLength) {
                        chunkLength = data.charAt(offset);
                        continue;
                    }
                    // When the first data string runs out, the cursor, chunk length and salt are
                    // reset and the loop runs over a second string; lastPart makes the end of that
                    // second string stop the loop.
                    if (lastPart) {
                        break;
                    }
                    data = "";
                    dataLength = data.length();
                    chunkLength = 4;
                    offset = -1;
                    salt = 100;
                    lastPart = true;
                }
                stringTable = table;
                // Starts with every slot null; getString fills slots on demand.
                stringCache = new String[15];
                long key = 5795809723672706641L;
                long[] values = new long[3];
                int valueCount = 0;
                String valueData = "";
                int valueLength = valueData.length();
                int valueOffset = 0;
                while (valueOffset < valueLength) { // stops where the data ends
                    byte[] bytes = valueData.substring(valueOffset, valueOffset + 8).getBytes("");
                    valueOffset += 8;
                    // Each 8-character slice is turned into bytes and packed big-endian, byte 0
                    // into the top 8 bits, into one long that is XORed with key before it is
                    // stored.
                    values[valueCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                            | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                            | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                }
                longTable = values;
                // Sized like longTable, so an index that is valid in getCachedInt covers both
                // arrays.
                intCache = new Integer[3];
            } catch (Throwable thrown) {
                // sneakyThrow never returns normally; the throw keyword tells the compiler that
                // this catch cannot complete, which keeps the final static fields definitely
                // assigned.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The superclass gets zero velocity and the motion fields are set directly afterwards.
         * Without a tag, the firework keeps the table's default maxAge and a null segment list.
         */
        public FireworkParticle(World2 world, double x, double y, double z, double velX, double velY, double velZ, ParticleManager2 particleManager, CompoundTag tag) {
            super(world, x, y, z, 0, 0, 0);
            this.motionX = velX;
            // The value returned by nextFlag decides below whether the early returns are taken and
            // whether the segment scan repeats.
            int flag = ParticleManager2.nextFlag();
            this.motionY = velY;
            this.motionZ = velZ;
            this.particleManager = particleManager;
            // Default lifetime read from the constant table; it is replaced below whenever
            // segments are present.
            this.maxAge = getCachedInt(30751, 7897216069421219713L);
            if (tag != null) {
                this.segments = tag.getList(new Object[]{getString(4462, 18284), 10});
                // An empty list is reset to null so that tick treats the firework as having
                // nothing to launch or burst.
                if (this.segments.size(new Object[0]) == 0) {
                    this.segments = null;
                    if (flag == 0) {
                        return;
                    }
                }

                // Two ticks per burst minus one. With 3 segments maxAge is 5: bursts fall at
                // fireworkAge 0, 2 and 4, and the age reaches 6, which is greater than 5, on the
                // tick after the last burst, ending the particle.
                this.maxAge = this.segments.size(new Object[0]) * 2 - 1;
                int i = 0;

                // Scans segments for the extra key. With a zero flag it returns at the first
                // match; with a nonzero flag only segment 0 is checked. Either way at most 15
                // ticks are added.
                do {
                    if (i >= this.segments.size(new Object[0])) {
                        return;
                    }
                    CompoundTag listTag = this.segments.getCompoundTagAt(new Object[]{i});
                    if (listTag.hasKey(new Object[]{getString(4459, -6819)})) {
                        this.hasExtraSpark = true;
                        this.maxAge += 15;
                        if (flag == 0) {
                            return;
                        }
                    }

                    ++i;
                } while (flag == 0);
            }

        }

        /**
         * Casts all eight arguments, so a caller must pass a buffer, a camera entity and six Float
         * values or a ClassCastException results. No vertices are written: the firework itself is
         * not drawn, only the particles it spawns.
         */
        @Override
        public void render(Object[] args) {
            BufferBuilder buffer = (BufferBuilder) args[0];
            Entity5 camera = (Entity5) args[1];
            ((Float) args[2]).floatValue();
            ((Float) args[3]).floatValue();
            ((Float) args[4]).floatValue();
            ((Float) args[5]).floatValue();
            ((Float) args[6]).floatValue();
            ((Float) args[7]).floatValue();
        }

        /**
         * Runs once per tick. When the age is 0 and segments are present it plays the launch
         * sound. When the burst test passes it spawns segment fireworkAge / 2. Then it advances
         * fireworkAge and kills the particle after maxAge, adding a closing sound when
         * hasExtraSpark is set.
         */
        @Override
        public void tick(Object[] args) {
            int flag = ParticleManager2.nextFlag();
            int counter;
            int interval;
            // Leaving this block normally sets counter to fireworkAge and interval to 2 for the
            // burst test below; an early break keeps whatever values were assigned before it.
            launch: {
                if (this.fireworkAge == 0 && this.segments != null) {
                    // far is true when no camera entity is found or the camera is at least 16
                    // blocks away (256 is 16 squared); it only adds a suffix to the sound name.
                    boolean far = this.isFarAway();
                    boolean large = false;
                    sizeCheck: {
                        // Three or more segments mark the launch as large, whatever the segments
                        // contain.
                        if (this.segments.size(new Object[0]) >= 3) {
                            large = true;
                            if (flag == 0) {
                                break sizeCheck;
                            }
                        }

                        int fireworkIndex = 0;
                        while (fireworkIndex < this.segments.size(new Object[0])) {
                            CompoundTag tag = this.segments.getCompoundTagAt(new Object[]{fireworkIndex});
                            // Each segment's byte under this key is compared with 1, and a match
                            // also marks the launch as large.
                            counter = tag.getByte(new Object[]{getString(4453, 9183)});
                            interval = 1;
                            // With a nonzero flag, the first pass leaves the launch block here and
                            // skips the sound. It sets interval to 1, so the counter % interval
                            // test below passes at any age.
                            if (flag != 0) {
                                break launch;
                            }

                            if (counter == interval) {
                                large = true;
                                break;
                            }

                            ++fireworkIndex;
                        }
                    }

                    // The sound name is concatenated from table strings: a base, then the large or
                    // small variant, then the far suffix, or an empty string when not far.
                    String eventName = getString(4452, 16578) + (large ? getString(4463, 364) : getString(4448, 27441)) + (far ? getString(4456, -12640) : "");

                    // Volume 20 and pitch 0.95 plus a uniform value in [0, 0.1), so the pitch lies
                    // in [0.95, 1.05); the final true is passed on to playSound unchanged.
                    this.world.playSound(new Object[]{this.posX, this.posY, this.posZ, eventName, 20.0F, 0.95F + this.random.nextFloat() * 0.1F, true});
                }
                counter = this.fireworkAge;
                interval = 2;
            }

            // On the normal path only even ages qualify, and fireworkAge / 2 must still index a
            // segment. For example, age 4 bursts segment 2, while age 6 with three segments bursts
            // nothing.
            if (counter % interval == 0 && this.segments != null && this.fireworkAge / 2 < this.segments.size(new Object[0])) {
                int segmentIndex = this.fireworkAge / 2;
                CompoundTag segmentTag = this.segments.getCompoundTagAt(new Object[]{segmentIndex});
                // type selects the shape below; trail and sparkle are presence checks whose
                // results are copied onto every spark of this burst.
                byte type = segmentTag.getByte(new Object[]{getString(4450, 6490)});
                boolean trail = segmentTag.hasKey(new Object[]{getString(4454, -21203)});
                boolean sparkle = segmentTag.hasKey(new Object[]{getString(4451, 10708)});
                int[] colors = segmentTag.getIntArray(new Object[]{getString(4449, -6195)});
                int[] fadeColors = segmentTag.getIntArray(new Object[]{getString(4460, -2021)});
                // An empty colour array is replaced by a one-element array, so colors[0] for the
                // flash and nextInt(colors.length) in spawnSpark both find an element (nextInt(0)
                // would throw).
                if (colors.length == 0) {
                    colors = new int[]{GrowthBehavior.EMPTY_INTS[0]};
                }

                // Type 1 gives a large sphere, 2 a star, 3 a face, 4 a cloud, and any other value
                // a small sphere. With a zero flag each match leaves the block; with a nonzero
                // flag the checks continue, so the small sphere is also spawned.
                shapes: {
                    if (type == 1) {
                        // A speed of 0.5 with size 4 gives 386 sparks, as counted in spawnSphere.
                        this.spawnSphere(0.5D, 4, colors, fadeColors, trail, sparkle);
                        if (flag == 0) {
                            break shapes;
                        }
                    }

                    if (type == 2) {
                        // Six (x, y) points trace one side of the outline, from the top point (0,
                        // 1) down to (0, -0.359); spawnRing mirrors each sample with side = ±1 to
                        // complete the shape.
                        double[][] star = new double[][]{{0.0D, 1.0D}, {0.3455D, 0.309D}, {0.9511D, 0.309D}, {0.3795918367346939D, -0.12653061224489795D}, {0.6122448979591837D, -0.8040816326530612D}, {0.0D, -0.35918367346938773D}};
                        this.spawnRing(0.5D, star, colors, fadeColors, trail, sparkle, false);
                        if (flag == 0) {
                            break shapes;
                        }
                    }

                    if (type == 3) {
                        // Twelve points trace one half of the outline. flat = true makes the three
                        // rotated copies in spawnRing lie almost on top of each other.
                        double[][] face = new double[][]{{0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}};
                        this.spawnRing(0.5D, face, colors, fadeColors, trail, sparkle, true);
                        if (flag == 0) {
                            break shapes;
                        }
                    }

                    if (type == 4) {
                        this.spawnCloud(colors, fadeColors, trail, sparkle);
                        if (flag == 0) {
                            break shapes;
                        }
                    }

                    // Fallback shape: speed 0.25 and size 2, giving 98 sparks.
                    this.spawnSphere(0.25D, 2, colors, fadeColors, trail, sparkle);
                }

                // The flash uses only the first colour. Red and green are masked with table values
                // and shifted down 16 and 8 bits, blue is the low byte, and each is divided by 255
                // into [0, 1]; for example, a low byte of 200 gives blue ≈ 0.784.
                int firstColor = colors[0];
                float flashRed = ((firstColor & getCachedInt(15842, 6950602373181667967L)) >> 16) / 255.0F;
                float flashGreen = ((firstColor & getCachedInt(20697, 261652732933019462L)) >> 8) / 255.0F;
                float flashBlue = ((firstColor & 0xff) >> 0) / 255.0F;
                // One flash per burst, placed at the firework's current position and added after
                // the sparks.
                BillboardParticle flash = new BillboardParticle(this.world, this.posX, this.posY, this.posZ);
                flash.setRgb(new Object[]{flashRed, flashGreen, flashBlue});
                this.particleManager.addParticle(new Object[]{flash});
            }

            // The age advances after the burst test, so the test sees 0 on the very first tick.
            this.fireworkAge++;
            // Death is checked after the increment; when hasExtraSpark is set, a second sound
            // plays with pitch 0.9 plus [0, 0.15).
            if (this.fireworkAge > this.maxAge) {
                if (this.hasExtraSpark) {
                    boolean far = this.isFarAway();
                    String eventName = getString(4457, -32105) + (far ? getString(4455, -27529) : getString(4461, -9767));
                    this.world.playSound(new Object[]{this.posX, this.posY, this.posZ, eventName, 20.0F, 0.9F + this.random.nextFloat() * 0.15F, true});
                }

                this.markDead(new Object[0]);
            }

        }

        /**
         * Returns false only when a GameContext and its render view entity both exist and the
         * entity's squared distance to this position is below 256; a missing context or entity
         * counts as far.
         */
        private boolean isFarAway() {
            GameContext mc = GameContext.getInstance(new Object[0]);
            // The first call only tests for null; the entity used below comes from a second call.
            if (mc != null && mc.getRenderViewEntity(new Object[0]) != null) {
                Entity2 camera = mc.getRenderViewEntity(new Object[0]);
                if (!(camera.getDistanceSq(new Object[]{this.posX, this.posY, this.posZ}) >= 256.0D)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Creates one spark at the given position and velocity with alpha 0.99, copies the trail
         * and sparkle flags, and picks a random start colour and, when fade colours exist, a
         * random target colour. colors must be non-empty, which tick ensures.
         */
        private void spawnSpark(double x, double y, double z, double velX, double velY, double velZ, int[] colors, int[] fadeColors, boolean trail, boolean sparkle) {
            SparkParticle particle = new SparkParticle(this.world, x, y, z, velX, velY, velZ, this.particleManager);
            particle.setAlpha(new Object[]{0.99F});
            particle.setTrailing(new Object[]{trail});
            particle.setSparkling(new Object[]{sparkle});
            int color = colors[this.random.nextInt(colors.length)];
            particle.setColor(new Object[]{color});
            // A null or empty fade array leaves the spark without a target colour, so it keeps its
            // start colour while fading.
            if (fadeColors != null && fadeColors.length > 0) {
                int fadeColor = fadeColors[this.random.nextInt(fadeColors.length)];
                particle.setTargetColor(new Object[]{fadeColor});
            }

            this.particleManager.addParticle(new Object[]{particle});
        }

        /**
         * Fires sparks from the firework's position toward points of a (2·size+1)³ integer grid,
         * only on the grid's outer shell. Each direction is jittered and then rescaled to roughly
         * the given speed.
         */
        private void spawnSphere(double speed, int size, int[] colors, int[] fadeColors, boolean trail, boolean sparkle) {
            double x = this.posX;
            int flag = ParticleManager2.nextToken();
            double y = this.posY;
            double z = this.posZ;

            // i feeds randY, so it is the vertical axis; j and k are the horizontal ones.
            for (int i = -size; i <= size; ++i) {
                for (int j = -size; j <= size; ++j) {
                    if (flag == 0) {
                        // with a cleared flag this never returns
                        while (true) {
                        }
                    }
                    for (int k = -size; k <= size; ++k) {
                        // Each jitter is the difference of two uniform values times 0.5, so a
                        // coordinate moves by up to ±0.5, with small offsets the most likely.
                        double randX = j + (this.random.nextDouble() - this.random.nextDouble()) * 0.5D;
                        double randY = i + (this.random.nextDouble() - this.random.nextDouble()) * 0.5D;
                        double randZ = k + (this.random.nextDouble() - this.random.nextDouble()) * 0.5D;
                        // Dividing by length / speed sets the magnitude to about speed. For
                        // example, (3, 4, 0) has length 5, so with speed 0.5 randLen is 10 and the
                        // velocity becomes (0.3, 0.4, 0); the Gaussian term varies the speed
                        // slightly between sparks.
                        double randLen = MathHelper.sqrt(new Object[]{randX * randX + randY * randY + randZ * randZ}) / speed
                                + this.random.nextGaussian() * 0.05D;
                        this.spawnSpark(x, y, z, randX / randLen, randY / randLen, randZ / randLen, colors, fadeColors, trail, sparkle);
                        // inner layers only get the two outer points
                        if (i != -size && i != size && j != -size && j != size) {
                            k += size * 2 - 1;
                        }
                    }
                }
            }

        }

        /**
         * Sweeps a 2D outline, with x used as horizontal radius and y as height, around the
         * vertical axis. One spark goes to the first point, then on each turn the outline is
         * rotated, each segment is sampled at four points, and each sample yields two mirrored
         * sparks.
         */
        private void spawnRing(double speed, double[][] shape, int[] colors, int[] fadeColors, boolean trail, boolean sparkle, boolean flat) {
            int flag = ParticleManager2.nextFlag();
            double startX = shape[0][0];
            double startY = shape[0][1];
            // The opening spark uses the first point unrotated, in the x–y plane.
            this.spawnSpark(this.posX, this.posY, this.posZ, startX * speed, startY * speed, 0.0D, colors, fadeColors, trail, sparkle);
            // Random base rotation in [0, π).
            float baseAngle = this.random.nextFloat() * 3.1415927F;
            // Rotation between turns as a fraction of π: 0.34π (about 61°) normally, or 0.034π
            // (about 6°) when flat, which keeps the copies close to one plane.
            double angleStep = flat ? 0.034D : 0.34D;

            // Up to three turns; with a nonzero flag the loop returns after the first one.
            for (int turn = 0; turn < 3; ++turn) {
                double angle = baseAngle + turn * 3.1415927F * angleStep;
                double prevX = startX;
                double prevY = startY;

                for (int point = 1; point < shape.length; ++point) {
                    double pointX = shape[point][0];
                    double pointY = shape[point][1];
                    if (flag != 0) {
                        // with a set flag this never returns
                        while (true) {
                        }
                    }

                    // Steps of 0.25 are exact in binary floating point, so t takes 0.25, 0.5, 0.75
                    // and exactly 1.0. Each segment therefore ends on its end point, and its start
                    // point is skipped because it was the previous segment's end.
                    for (double t = 0.25D; t <= 1.0D; t += 0.25D) {
                        double radius = (prevX + (pointX - prevX) * t) * speed;
                        double height = (prevY + (pointY - prevY) * t) * speed;
                        // The radius is rotated about the y axis: cos gives the x part and sin the
                        // z part of the horizontal velocity.
                        double sinPart = radius * Math.sin(angle);
                        double cosPart = radius * Math.cos(angle);

                        // side -1 and +1 mirror the sample through the axis. The star gives 5
                        // segments × 4 × 2 = 40 sparks per turn, 121 in all with the opening
                        // spark; the face gives 88 per turn, 265 in all.
                        for (double side = -1.0D; side <= 1.0D; side += 2.0D) {
                            this.spawnSpark(this.posX, this.posY, this.posZ, cosPart * side, height, sinPart * side, colors, fadeColors, trail, sparkle);
                        }
                    }

                    // The current point becomes the start of the next segment.
                    prevX = pointX;
                    prevY = pointY;
                }

                if (flag != 0) {
                    return;
                }
            }

        }

        /**
         * Fires up to 70 sparks whose velocities start from half the firework's own motion; with a
         * zero flag the loop leaves after the first spark.
         */
        private void spawnCloud(int[] colors, int[] fadeColors, boolean trail, boolean sparkle) {
            int flag = ParticleManager2.nextToken();
            // One horizontal offset is drawn per call and shared by all sparks, so the cloud
            // drifts as a whole; each spark adds its own Gaussian spread of 0.15.
            double xOffset = this.random.nextGaussian() * 0.05D;
            double zOffset = this.random.nextGaussian() * 0.05D;

            for (int count = 0; count < 70; ++count) {
                double sparkVelX = this.motionX * 0.5D + this.random.nextGaussian() * 0.15D + xOffset;
                double sparkVelZ = this.motionZ * 0.5D + this.random.nextGaussian() * 0.15D + zOffset;
                // The vertical part adds only a uniform value in [0, 0.5), so sparks rise relative
                // to half the firework's vertical motion.
                double sparkVelY = this.motionY * 0.5D + this.random.nextDouble() * 0.5D;
                this.spawnSpark(this.posX, this.posY, this.posZ, sparkVelX, sparkVelY, sparkVelZ, colors, fadeColors, trail, sparkle);
                if (flag == 0) {
                    break;
                }
            }

        }

        /**
         * Returns 0 whatever the arguments.
         */
        @Override
        public int getLayer(Object[] args) {
            return 0;
        }

        /**
         * Maps id to a slot with (id ^ 0x1165) & 0xffff and returns that slot's result, computing
         * it from stringTable and key on first use. For example, id 4462 (0x116E) gives 0x116E ^
         * 0x1165 = 11; the fifteen ids used in this class land on slots 0 to 14, one each.
         */
        private static String getString(int id, int key) {
            int index = (id ^ 0x1165) & 0xffff;
            if (stringTable[index] == null) {
                return ""; // hidden: stays empty
            }
            // The cache is keyed by slot alone, so after the first call a slot's string is
            // returned whatever key later calls pass.
            if (stringCache[index] == null) {
                char[] chars = stringTable[index].toCharArray();
                int shift;
                // The low byte of the first character selects a shift from a fixed table of 256
                // entries; 255 falls to the default branch.
                switch (chars[0] & 255) {
                    case 0:
                        shift = 0;
                        break;
                    case 1:
                        shift = 180;
                        break;
                    case 2:
                        shift = 197;
                        break;
                    case 3:
                        shift = 20;
                        break;
                    case 4:
                        shift = 239;
                        break;
                    case 5:
                        shift = 204;
                        break;
                    case 6:
                        shift = 97;
                        break;
                    case 7:
                        shift = 190;
                        break;
                    case 8:
                        shift = 65;
                        break;
                    case 9:
                        shift = 209;
                        break;
                    case 10:
                        shift = 7;
                        break;
                    case 11:
                        shift = 19;
                        break;
                    case 12:
                        shift = 229;
                        break;
                    case 13:
                        shift = 254;
                        break;
                    case 14:
                        shift = 232;
                        break;
                    case 15:
                        shift = 226;
                        break;
                    case 16:
                        shift = 218;
                        break;
                    case 17:
                        shift = 131;
                        break;
                    case 18:
                        shift = 98;
                        break;
                    case 19:
                        shift = 17;
                        break;
                    case 20:
                        shift = 23;
                        break;
                    case 21:
                        shift = 214;
                        break;
                    case 22:
                        shift = 189;
                        break;
                    case 23:
                        shift = 158;
                        break;
                    case 24:
                        shift = 103;
                        break;
                    case 25:
                        shift = 57;
                        break;
                    case 26:
                        shift = 243;
                        break;
                    case 27:
                        shift = 149;
                        break;
                    case 28:
                        shift = 108;
                        break;
                    case 29:
                        shift = 30;
                        break;
                    case 30:
                        shift = 3;
                        break;
                    case 31:
                        shift = 49;
                        break;
                    case 32:
                        shift = 212;
                        break;
                    case 33:
                        shift = 161;
                        break;
                    case 34:
                        shift = 181;
                        break;
                    case 35:
                        shift = 21;
                        break;
                    case 36:
                        shift = 245;
                        break;
                    case 37:
                        shift = 37;
                        break;
                    case 38:
                        shift = 233;
                        break;
                    case 39:
                        shift = 67;
                        break;
                    case 40:
                        shift = 109;
                        break;
                    case 41:
                        shift = 196;
                        break;
                    case 42:
                        shift = 172;
                        break;
                    case 43:
                        shift = 75;
                        break;
                    case 44:
                        shift = 222;
                        break;
                    case 45:
                        shift = 198;
                        break;
                    case 46:
                        shift = 220;
                        break;
                    case 47:
                        shift = 1;
                        break;
                    case 48:
                        shift = 59;
                        break;
                    case 49:
                        shift = 252;
                        break;
                    case 50:
                        shift = 58;
                        break;
                    case 51:
                        shift = 127;
                        break;
                    case 52:
                        shift = 51;
                        break;
                    case 53:
                        shift = 183;
                        break;
                    case 54:
                        shift = 71;
                        break;
                    case 55:
                        shift = 244;
                        break;
                    case 56:
                        shift = 16;
                        break;
                    case 57:
                        shift = 84;
                        break;
                    case 58:
                        shift = 85;
                        break;
                    case 59:
                        shift = 148;
                        break;
                    case 60:
                        shift = 80;
                        break;
                    case 61:
                        shift = 178;
                        break;
                    case 62:
                        shift = 175;
                        break;
                    case 63:
                        shift = 242;
                        break;
                    case 64:
                        shift = 27;
                        break;
                    case 65:
                        shift = 126;
                        break;
                    case 66:
                        shift = 164;
                        break;
                    case 67:
                        shift = 202;
                        break;
                    case 68:
                        shift = 193;
                        break;
                    case 69:
                        shift = 12;
                        break;
                    case 70:
                        shift = 69;
                        break;
                    case 71:
                        shift = 150;
                        break;
                    case 72:
                        shift = 78;
                        break;
                    case 73:
                        shift = 194;
                        break;
                    case 74:
                        shift = 62;
                        break;
                    case 75:
                        shift = 33;
                        break;
                    case 76:
                        shift = 46;
                        break;
                    case 77:
                        shift = 2;
                        break;
                    case 78:
                        shift = 55;
                        break;
                    case 79:
                        shift = 141;
                        break;
                    case 80:
                        shift = 216;
                        break;
                    case 81:
                        shift = 136;
                        break;
                    case 82:
                        shift = 199;
                        break;
                    case 83:
                        shift = 111;
                        break;
                    case 84:
                        shift = 89;
                        break;
                    case 85:
                        shift = 15;
                        break;
                    case 86:
                        shift = 53;
                        break;
                    case 87:
                        shift = 144;
                        break;
                    case 88:
                        shift = 182;
                        break;
                    case 89:
                        shift = 250;
                        break;
                    case 90:
                        shift = 101;
                        break;
                    case 91:
                        shift = 240;
                        break;
                    case 92:
                        shift = 113;
                        break;
                    case 93:
                        shift = 13;
                        break;
                    case 94:
                        shift = 61;
                        break;
                    case 95:
                        shift = 234;
                        break;
                    case 96:
                        shift = 203;
                        break;
                    case 97:
                        shift = 83;
                        break;
                    case 98:
                        shift = 211;
                        break;
                    case 99:
                        shift = 11;
                        break;
                    case 100:
                        shift = 241;
                        break;
                    case 101:
                        shift = 102;
                        break;
                    case 102:
                        shift = 231;
                        break;
                    case 103:
                        shift = 24;
                        break;
                    case 104:
                        shift = 230;
                        break;
                    case 105:
                        shift = 73;
                        break;
                    case 106:
                        shift = 169;
                        break;
                    case 107:
                        shift = 219;
                        break;
                    case 108:
                        shift = 145;
                        break;
                    case 109:
                        shift = 238;
                        break;
                    case 110:
                        shift = 117;
                        break;
                    case 111:
                        shift = 247;
                        break;
                    case 112:
                        shift = 26;
                        break;
                    case 113:
                        shift = 153;
                        break;
                    case 114:
                        shift = 91;
                        break;
                    case 115:
                        shift = 122;
                        break;
                    case 116:
                        shift = 87;
                        break;
                    case 117:
                        shift = 132;
                        break;
                    case 118:
                        shift = 31;
                        break;
                    case 119:
                        shift = 177;
                        break;
                    case 120:
                        shift = 237;
                        break;
                    case 121:
                        shift = 82;
                        break;
                    case 122:
                        shift = 50;
                        break;
                    case 123:
                        shift = 6;
                        break;
                    case 124:
                        shift = 173;
                        break;
                    case 125:
                        shift = 36;
                        break;
                    case 126:
                        shift = 255;
                        break;
                    case 127:
                        shift = 207;
                        break;
                    case 128:
                        shift = 88;
                        break;
                    case 129:
                        shift = 165;
                        break;
                    case 130:
                        shift = 70;
                        break;
                    case 131:
                        shift = 160;
                        break;
                    case 132:
                        shift = 157;
                        break;
                    case 133:
                        shift = 28;
                        break;
                    case 134:
                        shift = 100;
                        break;
                    case 135:
                        shift = 47;
                        break;
                    case 136:
                        shift = 134;
                        break;
                    case 137:
                        shift = 9;
                        break;
                    case 138:
                        shift = 217;
                        break;
                    case 139:
                        shift = 133;
                        break;
                    case 140:
                        shift = 63;
                        break;
                    case 141:
                        shift = 171;
                        break;
                    case 142:
                        shift = 39;
                        break;
                    case 143:
                        shift = 25;
                        break;
                    case 144:
                        shift = 120;
                        break;
                    case 145:
                        shift = 107;
                        break;
                    case 146:
                        shift = 112;
                        break;
                    case 147:
                        shift = 151;
                        break;
                    case 148:
                        shift = 44;
                        break;
                    case 149:
                        shift = 66;
                        break;
                    case 150:
                        shift = 43;
                        break;
                    case 151:
                        shift = 74;
                        break;
                    case 152:
                        shift = 129;
                        break;
                    case 153:
                        shift = 42;
                        break;
                    case 154:
                        shift = 253;
                        break;
                    case 155:
                        shift = 139;
                        break;
                    case 156:
                        shift = 96;
                        break;
                    case 157:
                        shift = 130;
                        break;
                    case 158:
                        shift = 106;
                        break;
                    case 159:
                        shift = 249;
                        break;
                    case 160:
                        shift = 128;
                        break;
                    case 161:
                        shift = 251;
                        break;
                    case 162:
                        shift = 246;
                        break;
                    case 163:
                        shift = 138;
                        break;
                    case 164:
                        shift = 184;
                        break;
                    case 165:
                        shift = 210;
                        break;
                    case 166:
                        shift = 93;
                        break;
                    case 167:
                        shift = 110;
                        break;
                    case 168:
                        shift = 185;
                        break;
                    case 169:
                        shift = 119;
                        break;
                    case 170:
                        shift = 228;
                        break;
                    case 171:
                        shift = 192;
                        break;
                    case 172:
                        shift = 77;
                        break;
                    case 173:
                        shift = 179;
                        break;
                    case 174:
                        shift = 81;
                        break;
                    case 175:
                        shift = 140;
                        break;
                    case 176:
                        shift = 221;
                        break;
                    case 177:
                        shift = 121;
                        break;
                    case 178:
                        shift = 206;
                        break;
                    case 179:
                        shift = 18;
                        break;
                    case 180:
                        shift = 147;
                        break;
                    case 181:
                        shift = 104;
                        break;
                    case 182:
                        shift = 114;
                        break;
                    case 183:
                        shift = 213;
                        break;
                    case 184:
                        shift = 22;
                        break;
                    case 185:
                        shift = 40;
                        break;
                    case 186:
                        shift = 95;
                        break;
                    case 187:
                        shift = 186;
                        break;
                    case 188:
                        shift = 64;
                        break;
                    case 189:
                        shift = 166;
                        break;
                    case 190:
                        shift = 123;
                        break;
                    case 191:
                        shift = 223;
                        break;
                    case 192:
                        shift = 135;
                        break;
                    case 193:
                        shift = 48;
                        break;
                    case 194:
                        shift = 90;
                        break;
                    case 195:
                        shift = 146;
                        break;
                    case 196:
                        shift = 94;
                        break;
                    case 197:
                        shift = 35;
                        break;
                    case 198:
                        shift = 224;
                        break;
                    case 199:
                        shift = 163;
                        break;
                    case 200:
                        shift = 142;
                        break;
                    case 201:
                        shift = 125;
                        break;
                    case 202:
                        shift = 143;
                        break;
                    case 203:
                        shift = 99;
                        break;
                    case 204:
                        shift = 205;
                        break;
                    case 205:
                        shift = 116;
                        break;
                    case 206:
                        shift = 208;
                        break;
                    case 207:
                        shift = 4;
                        break;
                    case 208:
                        shift = 32;
                        break;
                    case 209:
                        shift = 176;
                        break;
                    case 210:
                        shift = 86;
                        break;
                    case 211:
                        shift = 105;
                        break;
                    case 212:
                        shift = 14;
                        break;
                    case 213:
                        shift = 168;
                        break;
                    case 214:
                        shift = 68;
                        break;
                    case 215:
                        shift = 248;
                        break;
                    case 216:
                        shift = 170;
                        break;
                    case 217:
                        shift = 115;
                        break;
                    case 218:
                        shift = 72;
                        break;
                    case 219:
                        shift = 52;
                        break;
                    case 220:
                        shift = 227;
                        break;
                    case 221:
                        shift = 156;
                        break;
                    case 222:
                        shift = 167;
                        break;
                    case 223:
                        shift = 54;
                        break;
                    case 224:
                        shift = 215;
                        break;
                    case 225:
                        shift = 56;
                        break;
                    case 226:
                        shift = 225;
                        break;
                    case 227:
                        shift = 155;
                        break;
                    case 228:
                        shift = 34;
                        break;
                    case 229:
                        shift = 191;
                        break;
                    case 230:
                        shift = 41;
                        break;
                    case 231:
                        shift = 235;
                        break;
                    case 232:
                        shift = 92;
                        break;
                    case 233:
                        shift = 10;
                        break;
                    case 234:
                        shift = 29;
                        break;
                    case 235:
                        shift = 45;
                        break;
                    case 236:
                        shift = 236;
                        break;
                    case 237:
                        shift = 118;
                        break;
                    case 238:
                        shift = 124;
                        break;
                    case 239:
                        shift = 76;
                        break;
                    case 240:
                        shift = 60;
                        break;
                    case 241:
                        shift = 188;
                        break;
                    case 242:
                        shift = 152;
                        break;
                    case 243:
                        shift = 201;
                        break;
                    case 244:
                        shift = 195;
                        break;
                    case 245:
                        shift = 38;
                        break;
                    case 246:
                        shift = 200;
                        break;
                    case 247:
                        shift = 154;
                        break;
                    case 248:
                        shift = 162;
                        break;
                    case 249:
                        shift = 187;
                        break;
                    case 250:
                        shift = 5;
                        break;
                    case 251:
                        shift = 174;
                        break;
                    case 252:
                        shift = 8;
                        break;
                    case 253:
                        shift = 159;
                        break;
                    case 254:
                        shift = 137;
                        break;
                    default:
                        shift = 79;
                        break;
                }

                // Low byte of key minus shift, wrapped into 0..255; for example, a low byte of 108
                // with shift 180 gives -72, which wraps to 184.
                int evenKey = (key & 255) - shift;
                if (evenKey < 0) {
                    evenKey += 256;
                }

                // Bits 8 to 15 of key seed the odd-position key in the same way; a negative key
                // still works because the mask keeps only those bits.
                int oddKey = ((key & '\uffff') >>> 8) - shift;
                if (oddKey < 0) {
                    oddKey += 256;
                }

                // Even and odd positions use separate running keys. After each XOR, the key is
                // rotated right by 3 within 8 bits and mixed with the resulting character, so each
                // output depends on all earlier characters of the same parity; for example, a key
                // of 1 rotates to 32 before mixing.
                for (int pos = 0; pos < chars.length; pos++) {
                    if (pos % 2 == 0) {
                        chars[pos] = (char) (chars[pos] ^ evenKey);
                        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 255;
                    } else {
                        chars[pos] = (char) (chars[pos] ^ oddKey);
                        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 255;
                    }
                }

                // The interned result is stored, so later calls for this slot return the same
                // instance.
                stringCache[index] = new String(chars).intern();
            }

            return stringCache[index];
        }

        /**
         * index = id ^ (key & 32767) ^ 0x479f. For example, the constructor's call (id 30751 =
         * 0x781F, key whose low 15 bits are 0x3F81) gives 0x479E ^ 0x479F = 1. The slot's long is
         * XORed with the key, cut to its low 32 bits by the int cast, and cached by slot alone.
         */
        private static int getCachedInt(int id, long key) {
            int index = id ^ (int) (key & 32767L) ^ 0x479f;
            if (intCache[index] == null) {
                intCache[index] = (int) (longTable[index] ^ key);
            }

            return intCache[index];
        }

        /**
         * Casting to the inferred type parameter lets a checked throwable leave without a throws
         * clause; the declared return type only lets callers write throw sneakyThrow(t).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * One point of light in a burst. It moves under gravity and drag, fades in the second half of
     * its life, can blink, can shift toward a target colour, and can leave stationary trail copies
     * of itself.
     */
    public static class SparkParticle extends Particle {

        private final ParticleManager2 particleManager;
        /**
         * Base sprite index from the constant table; tick adds an offset from 7 down to 0 as the
         * spark ages.
         */
        private int frameBase;
        /**
         * Set through setTrailing. Trail copies made in tick leave it false, so trails do not
         * spawn further trails.
         */
        private boolean spawnTrail;
        /**
         * Makes render skip alternate 3-tick runs after the first third of the spark's life.
         */
        private boolean sparkling;
        /**
         * The target channels are in [0, 1] and are used only when hasTargetColor is set.
         */
        private float targetRed;
        private float targetGreen;
        private float targetBlue;
        private boolean hasTargetColor;
        /**
         * Six longs built by the static initializer, combined with the caller's key in
         * getCachedInt; intCache holds the boxed results per slot.
         */
        private static final long[] longTable;
        private static final Integer[] intCache;

        static {
            try {
                // Same packing as in FireworkParticle: 8-character slices packed big-endian and
                // XORed with this class's key. When the first string ends, the loop runs over a
                // second one, and lastPart stops it at the end of that.
                long key = 4655274479720134680L;
                long[] values = new long[6];
                int count = 0;
                String data = "";
                int dataLength = data.length();
                int offset = 0;
                boolean lastPart = false;
                while (offset < dataLength) { // stops where the (hidden, now empty) data ends
                    byte[] bytes = data.substring(offset, offset + 8).getBytes("");
                    offset += 8;
                    values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                            | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                    if (offset >= dataLength) {
                        if (lastPart) {
                            break;
                        }
                        data = "";
                        dataLength = data.length();
                        offset = 0;
                        lastPart = true;
                    }
                }
                longTable = values;
                intCache = new Integer[6];
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public SparkParticle(World2 world, double x, double y, double z, double velX, double velY, double velZ, ParticleManager2 particleManager) {
            super(world, x, y, z);
            // The sprite base comes from the table and is the same for every spark.
            this.frameBase = getCachedInt(14472, 4187317403014693164L);
            this.motionX = velX;
            this.motionY = velY;
            this.motionZ = velZ;
            this.particleManager = particleManager;
            // Shrinks the inherited scale to 75%.
            this.scale *= 0.75F;
            // Lifetime is 48 to 59 ticks, spread so that sparks from one burst do not all vanish
            // on the same tick.
            this.maxAge = 48 + this.random.nextInt(12);
            this.collidable = false;
        }

        /**
         * Expects a Boolean in args[0]; a null would throw when it is unboxed.
         */
        public void setTrailing(Object[] args) {
            this.spawnTrail = (Boolean) args[0];
        }

        public void setSparkling(Object[] args) {
            this.sparkling = (Boolean) args[0];
        }

        /**
         * Unpacks an RGB int the same way as the firework's flash, with red and green masks from
         * the table and blue from the low byte; the brightness factor of 1.0 leaves the channels
         * unchanged.
         */
        public void setColor(Object[] args) {
            int color = (Integer) args[0];
            float red = (float) ((color & getCachedInt(9262, 5845128591373245833L)) >> 16) / 255.0F;
            float green = (float) ((color & getCachedInt(4887, 2597432304112544436L)) >> 8) / 255.0F;
            float blue = (float) ((color & 255) >> 0) / 255.0F;
            float brightness = 1.0F;
            this.setRgb(new Object[]{red * brightness, green * brightness, blue * brightness});
        }

        /**
         * Stores the fade colour in [0, 1] per channel and sets hasTargetColor so that tick starts
         * blending once the spark is past half its life.
         */
        public void setTargetColor(Object[] args) {
            int color = (Integer) args[0];
            this.targetRed = (float) ((color & getCachedInt(29240, 5591743128921787293L)) >> 16) / 255.0F;
            this.targetGreen = (float) ((color & getCachedInt(19734, 2005355895376704688L)) >> 8) / 255.0F;
            this.targetBlue = (float) ((color & 255) >> 0) / 255.0F;
            this.hasTargetColor = true;
        }

        /**
         * Returns null whatever the arguments.
         */
        public AxisAlignedBox getRenderLayer(Object[] args) {
            return null;
        }

        public boolean canRenderOverlay(Object[] args) {
            return false;
        }

        /**
         * Sparkling sparks are drawn in their first third, then only while (age + maxAge) / 3 is
         * even, giving 3-tick on/off runs. With maxAge 48, age 18 (66 / 3 = 22) is drawn, age 21
         * (69 / 3 = 23) is skipped, and age 24 is drawn again. Other sparks use the base render on
         * every frame.
         */
        @Override
        public void render(Object[] args) {
            BufferBuilder buffer = (BufferBuilder) args[0];
            Entity5 camera = (Entity5) args[1];
            float partialTicks = (Float) args[2];
            float rotationX = (Float) args[3];
            float rotationZ = (Float) args[4];
            float rotationYZ = (Float) args[5];
            float rotationXY = (Float) args[6];
            float rotationXZ = (Float) args[7];
            if (!this.sparkling || this.age < this.maxAge / 3 || (this.age + this.maxAge) / 3 % 2 == 0) {
                super.render(new Object[]{buffer, camera, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ});
            }

        }

        /**
         * Order per tick: save the previous position for interpolation, check age and death, fade
         * and blend colour, choose the sprite, apply gravity, move, damp, then maybe drop a trail
         * copy.
         */
        @Override
        public void tick(Object[] args) {
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
            // The post-increment compares the old age, so with maxAge 48 the spark is marked dead
            // on the tick its age goes from 48 to 49; the rest of that tick still runs.
            if (this.age++ >= this.maxAge) {
                this.markDead(new Object[0]);
            }

            if (this.age > this.maxAge / 2) {
                // Alpha falls linearly after half life: with maxAge 48, age 36 gives 1 - 12/48 =
                // 0.75, and age 48 gives 0.5. maxAge / 2 is integer division, so it is 24 for 49.
                float fade = 1.0F - ((float) this.age - this.maxAge / 2) / this.maxAge;
                this.setAlpha(new Object[]{fade});
                if (this.hasTargetColor) {
                    // Each channel moves 20% of the remaining distance per tick, so after 10 ticks
                    // about 0.8^10 ≈ 0.107 of the first difference is left.
                    this.red += (this.targetRed - this.red) * 0.2F;
                    this.green += (this.targetGreen - this.green) * 0.2F;
                    this.blue += (this.targetBlue - this.blue) * 0.2F;
                }
            }

            // age * 8 / maxAge is integer math, so the offset steps from 7 down to 0 over the
            // spark's life; with maxAge 48, age 24 gives 7 - 4 = 3.
            int frame = this.frameBase + (7 - this.age * 8 / this.maxAge);
            this.setSprite(new Object[]{frame});
            // Gravity of 0.004 per tick, applied before the move so it affects this tick's
            // displacement.
            this.motionY -= 0.004D;
            double moveX = this.motionX;
            double moveY = this.motionY;
            double moveZ = this.motionZ;
            this.move(new Object[]{moveX, moveY, moveZ});
            // Drag of about 0.91 per tick on every axis after the move; sparks on the ground lose
            // a further 30% horizontally.
            this.motionX *= 0.9100000262260437D;
            this.motionY *= 0.9100000262260437D;
            this.motionZ *= 0.9100000262260437D;
            if (this.onGround) {
                this.motionX *= 0.699999988079071D;
                this.motionZ *= 0.699999988079071D;
            }

            // During the first half of life, a trail copy is left every other tick, on ticks where
            // age + maxAge is even.
            if (this.spawnTrail && this.age < this.maxAge / 2 && (this.age + this.maxAge) % 2 == 0) {
                SparkParticle trailSpark = new SparkParticle(this.world, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, this.particleManager);
                trailSpark.setAlpha(new Object[]{0.99F});
                trailSpark.setRgb(new Object[]{this.red, this.green, this.blue});
                // The copy starts at half its own maxAge, so it fades from its next tick on. It
                // has no velocity and is not trailing itself.
                trailSpark.age = trailSpark.maxAge / 2;
                if (this.hasTargetColor) {
                    trailSpark.hasTargetColor = true;
                    trailSpark.targetRed = this.targetRed;
                    trailSpark.targetGreen = this.targetGreen;
                    trailSpark.targetBlue = this.targetBlue;
                }

                trailSpark.sparkling = this.sparkling;
                this.particleManager.addParticle(new Object[]{trailSpark});
            }

        }

        /**
         * Returns the table value whatever partialTicks is, so the spark's light does not depend
         * on its surroundings; getBrightness below returns 1.0 in the same way.
         */
        @Override
        public int getBrightnessForRender(Object[] args) {
            float partialTicks = (Float) args[0];
            return getCachedInt(16317, 6471971348708165151L);
        }

        @Override
        public float getBrightness(Object[] args) {
            float partialTicks = (Float) args[0];
            return 1.0F;
        }

        /**
         * Same slot scheme as FireworkParticle's, with 0x39a7 as the constant; indices must fall
         * in 0 to 5 for the six-slot tables.
         */
        private static int getCachedInt(int id, long key) {
            int index = id ^ (int) (key & 32767L) ^ 0x39a7;
            if (intCache[index] == null) {
                intCache[index] = (int) (longTable[index] ^ key);
            }

            return intCache[index];
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The flash shown at each burst: a single quad facing the camera, whose size follows a sine of
     * its age and whose alpha drops linearly.
     */
    public static class BillboardParticle extends Particle {

        private static final long[] longTable;
        private static final Integer[] intCache;

        static {
            try {
                long key = 4284551470445638897L;
                long[] values = new long[3];
                int count = 0;
                String data = "";
                int dataLength = data.length();
                int offset = 0;
                while (offset < dataLength) { // stops where the (hidden, now empty) data ends
                    byte[] bytes = data.substring(offset, offset + 8).getBytes("");
                    offset += 8;
                    values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                            | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                    if (offset >= dataLength) {
                        break;
                    }
                }
                longTable = values;
                intCache = new Integer[3];
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        protected BillboardParticle(World2 world, double x, double y, double z) {
            super(world, x, y, z);
            // Lifetime from the constant table, set once per flash.
            this.maxAge = getCachedInt(17810, 9180192687160615129L);
        }

        @Override
        public void render(Object[] args) {
            BufferBuilder buffer = (BufferBuilder) args[0];
            Entity5 camera = (Entity5) args[1];
            float partialTicks = (Float) args[2];
            float rightX = (Float) args[3];
            float rightY = (Float) args[4];
            float rightZ = (Float) args[5];
            float upX = (Float) args[6];
            float upZ = (Float) args[7];
            float partFrame = 0.25F;
            float tetherWidth = 0.5F;
            float partV1 = 0.125F;
            float partV2 = 0.375F;
            // With partFrame 0.25, the angle advances π/4 per tick, offset by one tick: 0 at age
            // 1, π/2 at age 3, π at age 5, with partialTicks 0.
            float angle = (this.age + partialTicks - 1.0F) * partFrame * 3.1415927F;
            // The half-size is 7.1 × sin(angle): 0 at age 1, 7.1 at age 3, and back to about 0 at
            // age 5, so the quad grows and then shrinks.
            float radius = 7.1F * MathHelper.sin(new Object[]{angle});
            // Alpha is 0.6 - 0.125 × (age + partialTicks - 1): 0.6 at age 1, 0.35 at age 3, 0.1 at
            // age 5.
            this.alpha = 0.6F - (this.age + partialTicks - 1.0F) * partFrame * tetherWidth;
            // Position interpolated between the previous and current tick, relative to the
            // inherited interpPos offsets.
            float px = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
            float py = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
            float pz = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
            int light = this.getBrightnessForRender(new Object[]{partialTicks});
            // The packed light value is split into its top 16 bits and its low bits, each masked
            // by a table value, and passed as the two lightmap coordinates.
            int light1 = light >> 16 & getCachedInt(19790, 8522323090097203206L);
            int light2 = light & getCachedInt(18430, 3060062169641804468L);
            // The four corners go −/+ along the right and up axes in turn, with vertical offsets
            // taken from rightY only. The texture coordinates cover u 0.25 to 0.5 and v 0.125 to
            // 0.375, a quarter-by-quarter tile of the texture.
            buffer.pos(new Object[]{(double) (px - rightX * radius - upX * radius), (double) (py - rightY * radius), (double) (pz - rightZ * radius - upZ * radius)})
                    .tex(new Object[]{(double) tetherWidth, (double) partV2}).colorFloat(new Object[]{this.red, this.green, this.blue, this.alpha}).lightmap(new Object[]{light1, light2}).endVertex(new Object[0]);
            buffer.pos(new Object[]{(double) (px - rightX * radius + upX * radius), (double) (py + rightY * radius), (double) (pz - rightZ * radius + upZ * radius)})
                    .tex(new Object[]{(double) tetherWidth, (double) partV1}).colorFloat(new Object[]{this.red, this.green, this.blue, this.alpha}).lightmap(new Object[]{light1, light2}).endVertex(new Object[0]);
            buffer.pos(new Object[]{(double) (px + rightX * radius + upX * radius), (double) (py + rightY * radius), (double) (pz + rightZ * radius + upZ * radius)})
                    .tex(new Object[]{(double) partFrame, (double) partV1}).colorFloat(new Object[]{this.red, this.green, this.blue, this.alpha}).lightmap(new Object[]{light1, light2}).endVertex(new Object[0]);
            buffer.pos(new Object[]{(double) (px + rightX * radius - upX * radius), (double) (py - rightY * radius), (double) (pz + rightZ * radius - upZ * radius)})
                    .tex(new Object[]{(double) partFrame, (double) partV2}).colorFloat(new Object[]{this.red, this.green, this.blue, this.alpha}).lightmap(new Object[]{light1, light2}).endVertex(new Object[0]);
        }

        /**
         * Same slot scheme again, with 0x254a as the constant, indexing this class's three-slot
         * tables.
         */
        private static int getCachedInt(int id, long key) {
            int index = id ^ (int) (key & 32767L) ^ 0x254a;
            if (intCache[index] == null) {
                intCache[index] = (int) (longTable[index] ^ key);
            }

            return intCache[index];
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Builds a SparkParticle from a positional argument array: an Integer at 0, a World2 at 1, six
     * Doubles at 2 to 7 and an int[] at 8. The world object is also cast to ParticleManager2, so
     * it must implement both types.
     */
    public static class SparkParticleProvider implements ParticleFactory {

        @Override
        public Particle create(Object... args) {
            int type = (Integer) args[0];
            World2 world = (World2) args[1];
            double x = (Double) args[2];
            double y = (Double) args[3];
            double z = (Double) args[4];
            double velX = (Double) args[5];
            double velY = (Double) args[6];
            double velZ = (Double) args[7];
            int[] colors = (int[]) args[8];
            SparkParticle particle = new SparkParticle(world, x, y, z, velX, velY, velZ, (ParticleManager2) world);
            // The same starting alpha of 0.99 that spawnSpark gives its sparks.
            particle.setAlpha(new Object[]{0.99F});
            return particle;
        }
    }
}
