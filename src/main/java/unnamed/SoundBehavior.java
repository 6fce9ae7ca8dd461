/*
 * Consumable item that, outside creative mode, spends one item, plays a fixed sound at a
 * randomised low pitch, spawns a ChaseEntity tied to the user on the server and then plays the
 * item's use sound. Its sound name and stack-size value are computed once in the static
 * initializer and shared by all instances.
 */
package unnamed;

public class SoundBehavior extends Material {

    /**
     * Built by XORing each character with 64 combined with one of seven keys, picked by the
     * character's index modulo 7, then interned.
     */
    private static final String soundName;
    /**
     * Combined from two long constants by XOR. The constructor keeps only its low 32 bits, as the
     * max stack size.
     */
    private static final long priority;

    static {
        // Decode the sound name
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 93;
                    break;
                case 4:
                    key = 117;
                    break;
                case 5:
                    key = 111;
                    break;
                default:
                    key = 49;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (64 ^ key));
        }
        soundName = new String(chars).intern();
        priority = 0xfdce2d2a62e4862L ^ 0x428c8c80a62e4872L;
    }

    public SoundBehavior() {
        super.maxStackSize = (int) priority;
        super.setKind(new Object[] { ActionKind.MISC });
    }

    @Override
    public ItemStack applyEffect(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        World2 world = (World2) args[1];
        Player2 player = (Player2) args[2];

        // Creative users get the stack back untouched, with no sound and no entity.
        if (player.abilities.creative) {
            return item;
        }

        --item.count;

        String soundName = SoundBehavior.soundName;

        // nextFloat is in [0, 1), so the divisor lies in [0.8, 1.2) and the pitch in (about 0.33,
        // 0.5]. For example, a roll of 0.5 gives 0.4 / 1.0 = 0.4.
        float pitch = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
        world.playSound(new Object[] { player, soundName, 0.5F, pitch });

        // The entity spawns only on the server, while the playSound call above runs on both sides.
        if (!world.isRemote) {
            ChaseEntity e = new ChaseEntity(world, player);
            world.spawnEntity(new Object[] { e });
        }

        player.playSound(new Object[]{SoundEvents.USE_SOUNDS[getIdOf(new Object[]{this})]});
        return item;
    }
}
