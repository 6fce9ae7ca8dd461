/*
 * Animates a sprite whose frames stand for directions around a circle. Each update computes a
 * target angle from the player's position and yaw relative to the world's target position. It then
 * eases the stored angle toward that target with damped angular velocity and draws the frame when
 * the selection changes. onUpdate feeds rotateTowardTarget from the client world and player; with
 * a null world the target is 0.
 */
package unnamed;

public class Rotator extends TextureAtlasSprite {
    /**
     * Heading in radians; it is never wrapped, so it can pass beyond one turn either way.
     */
    public double angle;
    public double angularVelocity;

    /**
     * Static, so every new instance overwrites it with its own name.
     */
    public static String title;
    
    private static final String stringTable;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // Each character is XOR-ed with the key 72 and a mask repeating every seven characters
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 18;
                    break;
                case 1:
                    mask = 35;
                    break;
                case 2:
                    mask = 61;
                    break;
                case 3:
                    mask = 62;
                    break;
                case 4:
                    mask = 96;
                    break;
                case 5:
                    mask = 6;
                    break;
                default:
                    mask = 122;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (72 ^ mask));
            index++;
        }
        stringTable = new String(chars).intern();
    }

    public Rotator(String name) {
        super(name);
        title = name;
    }
    
    /**
     * Updates the animation.
     */
    @Override
    public void onUpdate(Object[] args) {
        Entity2[] raymarchLength = TextureManager.getEntities();
        GameContext mc = GameContext.getInstance(new Object[0]);
        ClientWorld w = mc.world instanceof ClientWorld ? (ClientWorld) mc.world : null;
        
        if (w != null && mc.player != null) {
            this.rotateTowardTarget(new Object[] {w, mc.player.posX, mc.player.posZ, (double) mc.player.yaw, false, false});
            if (raymarchLength != null) {
                return;
            }
        }
        this.rotateTowardTarget(new Object[] {(World) null, 0.0, 0.0, 0.0, true, false});
    }
    
    /**
     * args hold the world, two horizontal coordinates compared with the target's x and z, yaw in
     * degrees, and the random and fast flags. With no frames nothing happens.
     */
    public void rotateTowardTarget(Object[] args) {
    	World world = (World) args[0];//World
    	double x = (Double) args[1];//X
    	double y = (Double) args[2];//Y
    	double yaw = (Double) args[3];//Yaw
    	boolean random = (Boolean) args[4];//Random
    	boolean fast = (Boolean) args[5];//Fast
    	Entity2[] entities = TextureManager.getEntities();
        if (this.frames.isEmpty()) {
            return;
        } else {
            // Stays 0 when the world is null or random is set.
            double d0 = 0.0;

            if (world != null && !random) {
                GridPos blockpos = world.getTargetPos(new Object[0]);
                double d1 = (double)blockpos.getX(new Object[0]) - (double)x;
                double d2 = ((double)blockpos.getZ(new Object[0]) - (double)y);
                d0 = yaw % 360.0D;
                d0 -= 90.0D;
                // Yaw is shifted by 90 degrees, turned into radians and compared with the bearing
                // to the target. Yaw 0 with the target straight along +x gives -(-π/2 - 0) = π/2.
                d0 = -(d0 * 3.14159265358979323846D / 180.0D - Math.atan2(d2, d1));

                // Outside surface dimensions the heading is a random value in [0, 2π).
                if (!world.dimension.isSurface(new Object[0])) {
                    d0 = Math.random() * 3.14159265358979323846D * 2.0D;
                }
            }

            update: {
                if (fast) {
                    angle = d0;
                    if (entities != null) {
                        break update;
                    }
                }

                double d3 = d0 - this.angle;
                // Leaving early skips the velocity change but still applies the current velocity
                adjust: {
                    while (d3 < -3.14159265358979323846D) {
                        d3 += 3.14159265358979323846D * 2.0D;
                        if (entities == null) {
                            break adjust;
                        }
                    }

                    while (d3 >= 3.14159265358979323846D) {
                        d3 -= 3.14159265358979323846D * 2.0D;
                        if (entities == null) {
                            break adjust;
                        }
                    }

                    // The difference is clamped to [-1, 1] and scaled before damping: from rest, a
                    // difference of 2 adds 0.1, which damping then reduces to 0.08.
                    angularVelocity += MathHelper2.<Double>clamp(new Object[] {d3, -1.0, 1.0}) * 0.1D;
                    angularVelocity *= 0.8D;
                }
                angle += angularVelocity;
            }

            // Maps one turn onto the frames after adding a full turn. With 32 frames, angle -π/2
            // gives (-0.25 + 1) * 32 = 24, and angle π gives 48 % 32 = 16.
            int i = (int)((angle / (3.14159265358979323846D * 2) + 1.0D) * (double)this.frames.size()) % this.frames.size();

            // Angles below -2π leave a negative remainder, such as -16, which adding the frame
            // count brings to 16.
            while (i < 0) {
                i = (i + this.frames.size()) % this.frames.size();
                if (entities == null) {
                	return;
                }
                if (entities == null) {
                	break;
                }
            }

            // Only a changed frame is drawn, at the sprite's position and size.
            if (i != this.frameIndex) {
                this.frameIndex = i;
                
                if(Config2.isEnabled(new Object[0])) {
                	Drawer.draw(new Object[] {(int[][]) this.frames.get(this.frameIndex), this.posX, this.posY, this.sizeX, this.sizeY, false, false});
                    if(entities != null) {
                    	return;
                    }
                }
                
                Drawer2.draw(new Object[] {(int[][]) this.frames.get(this.frameIndex), this.posX, this.posY, this.sizeX, this.sizeY, false, false});
            }

        }
    }
}
