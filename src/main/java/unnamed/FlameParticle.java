package unnamed;

public class FlameParticle extends Finishable {

    private final TrackedEntity target;
    private static final String texture;

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // each character is XORed with the key 23 and a mask that repeats every seven characters
        do {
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
        } while(i < chars.length);
        texture = (new String(chars)).intern();
    }

    public FlameParticle(TrackedEntity target) {
        super(new ResourceLocation(texture));
        this.target = target;
        this.interpolation = Interpolation.InterpolationType.NONE;
        this.repeats = true;
        this.age = 0;
    }

    public void update(Object[] vargs) {
        int[] updateFlags = ParticleManager.getFlags();
        if(!target.isDead && target.isAlive(new Object[0])) {
            this.posX = (float)target.posX;
            this.posY = (float)target.posY;
            this.posZ = (float)target.posZ;
            float scale = target.getProgress(new Object[]{Float.valueOf(0.0F)});
            this.scale = 0.0F + 1.0F * scale * scale;
            this.alpha = 0.7F + 0.5F * scale;
            if(updateFlags != null) {
                return;
            }
        }

        this.finished = true;
    }

}
