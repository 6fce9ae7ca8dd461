package unnamed;

/**
 * A looping, non-interpolated particle that follows a living entity and scales with that entity's
 * swing progress. The static initializer decodes the texture path once, and the constructor passes
 * it to Finishable. Each update copies the target's position, and finished is set once the target
 * is dead or no longer alive.
 */
public class FlameParticle extends Finishable {

    private final LivingEntity target;
    /**
     * Decoded once at class load and interned, so every instance shares the same string.
     */
    private static final String texture;

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // each character is XORed with the key 23 and a mask that repeats every seven characters; stops where the data ends
        while(i < chars.length) {
            int mask;
            switch(i % 7) {
            case 0:
                mask = 70;
                break;
            case 1:
                mask = 6;
                break;
            case 2:
                mask = 36;
                break;
            case 3:
                mask = 100;
                break;
            case 4:
                mask = 40;
                break;
            case 5:
                mask = 27;
                break;
            default:
                mask = 97;
                break;
            }
            chars[i] = (char)(chars[i] ^ (23 ^ mask));
            ++i;
        }
        texture = (new String(chars)).intern();
    }

    public FlameParticle(LivingEntity target) {
        super(new ResourceLocation(texture));
        this.target = target;
        // Loops with zero duration; update is where finished gets set.
        this.interpolation = Interpolation.InterpolationType.NONE;
        this.loop = true;
        this.duration = 0;
    }

    public void update(Object[] vargs) {
        int[] updateFlags = ParticleManager.getCachedArray();
        if(!target.isDead && target.isAlive(new Object[0])) {
            this.offsetX = (float)target.posX;
            this.offsetY = (float)target.posY;
            this.offsetZ = (float)target.posZ;
            float scale = target.getSwingProgress(new Object[]{Float.valueOf(0.0F)});
            // For swing progress s, scaleFrom is s² and scaleTo is 0.7 + 0.5s. For example, s =
            // 0.5 gives 0.25 and 0.95.
            this.scaleFrom = 0.0F + 1.0F * scale * scale;
            this.scaleTo = 0.7F + 0.5F * scale;
            if(updateFlags != null) {
                return;
            }
        }

        this.finished = true;
    }

}
