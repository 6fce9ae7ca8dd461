/*
 * An item that stacks to one and whose use on a FreezableMob freezes that mob, spawns the
 * BEHAVIOR_NAME particle at it and takes one from the stack. Use on any other entity returns
 * false. start forwards to the same interaction with a null player and always returns true.
 */
package unnamed;

public class EffectRule extends Material
{
    public EffectRule() {
        setMaxStackSize(new Object[]{1});
        setKind(new Object[]{ActionKind.TRANSPORT});
    }

    @Override
    public boolean onEntityInteract( Object[] fa )
    {
        ItemStack stack = (ItemStack) fa[0];
        Player2 player = (Player2) fa[1];
        Entity target = (Entity) fa[2];

        if (target instanceof FreezableMob) {
            FreezableMob mob = (FreezableMob) target;
            // A dead or removed mob still counts as handled, but nothing is frozen and the stack
            // is left untouched.
            if (mob.isDead(new Object[0]) || mob.isRemoved(new Object[0])) return true;


            mob.setFrozen(new Object[]{true});

            mob.world.spawnParticle(new Object[]{mob, BEHAVIOR_NAME, 0.5F, 1.0F});


            // The count is decremented directly on the stack passed in.
            --stack.count;
            return true;
        }

        return false;
    }

    public boolean start(Object[] fa) {
        ItemStack stack = (ItemStack) fa[0];
        Entity target = (Entity) fa[1];
        Entity other = (Entity) fa[2];

        onEntityInteract(new Object[]{stack, (Player2)null, target});

        return true;
    }

    private static final String BEHAVIOR_NAME;

    static {
        // Builds BEHAVIOR_NAME by XOR-ing each character with 109 and with a mask picked by its
        // position modulo 7, then interns the result.
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0: mask = 23; break;
                case 1: mask = 60; break;
                case 2: mask = 14; break;
                case 3: mask = 102; break;
                case 4: mask = 52; break;
                case 5: mask = 22; break;
                default: mask = 3; break;
            }
            chars[index] = (char) (chars[index] ^ (109 ^ mask));
            index++;
        }
        BEHAVIOR_NAME = new String(chars).intern();
    }
}
