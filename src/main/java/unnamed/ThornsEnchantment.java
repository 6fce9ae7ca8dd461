/*
 * Armor enchantment with three levels. When the wearer is hurt, onUserHurt rolls shouldTrigger
 * with the wearer's Random. On success it hits a non-null attacker for thornsDamage and plays
 * soundEvent on it, then takes durability from the thorns item that EnchantmentHelper finds. A
 * trigger costs that item 3 points, and a miss costs 1.
 */
package unnamed;

import java.util.Random;

public class ThornsEnchantment extends Enchantment {
    public ThornsEnchantment(int id, Identifier location, int weight) {
        super(id, location, weight, EnchantmentType.ARMOR_TORSO);
        setName(new Object[] { "thorns" });
    }

    @Override
    public int getMinEnchantability(Object[] args) {
        int level = (int)args[0];
        // Level 1 needs 10, level 2 needs 30, and level 3 needs 50.
        return 10 + 20 * (level - 1);
    }

    @Override
    public int getMaxEnchantability(Object[] args) {
        int level = (int)args[0];
        // Adds 50 to the superclass minimum, not to the override above.
        return super.getMinEnchantability(new Object[] { level }) + 50;
    }

    @Override
    public int getMaxLevel(Object[] args) {
        return 3;
    }

    @Override
    public boolean canApply(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        // Any ArmorItem qualifies regardless of the torso type passed to the superclass; other
        // items fall back to its check.
        return stack.getItem(new Object[0]) instanceof ArmorItem ? true : super.canApply(new Object[] { stack });
    }

    @Override
    public void onUserHurt(Object[] args) {
        Entity4 user = (Entity4)args[0];
        Entity5 attacker = (Entity5)args[1];
        int level = (int)args[2];
        Entity5[] entities = EnchantmentHelper.getEntityArray();
        Random random = user.getRandom(new Object[0]);
        // May be null, in which case both durability steps below are skipped.
        ItemStack itemstack = EnchantmentHelper.getEnchantedItem(new Object[] { Enchantment.thorns, user });
        // Filled as level then Random, matching the indices shouldTrigger reads.
        Object[] triggerArgs = new Object[2];
        triggerArgs[1] = random;
        triggerArgs[0] = level;
        if (shouldTrigger(triggerArgs)) {
            // The reflected hit needs an attacker, but the durability cost is charged even without
            // one.
            if (attacker != null) {
                // The damage source is built from the wearer, so the hit counts as coming from
                // them.
                DamageSource source = DamageSource.forEntity(new Object[] { user });
                Object[] damageArgs = new Object[2];
                damageArgs[1] = random;
                damageArgs[0] = level;
                // thornsDamage returns an int, which is widened to float here.
                float damage = thornsDamage(damageArgs);
                attacker.attackEntityFrom(new Object[] { source, damage });
                attacker.playSound(new Object[] { soundEvent, 0.5F, 1.0F });
            }
            if (itemstack == null) {
                return;
            }
            itemstack.damageItem(new Object[] { 3, user });
            // When the entity array is non-null, control falls through to the line below and the
            // item loses 1 more point, 4 in all.
            if (entities == null) {
                return;
            }
        }
        if (itemstack != null) itemstack.damageItem(new Object[] { 1, user });
    }

    public static boolean shouldTrigger(Object[] args) {
        int level = (int)args[0];
        Random random = (Random)args[1];
        // The chance grows by 0.15 per level: level 1 gives 0.15 and level 3 gives 0.45. From
        // level 7, 1.05 exceeds any nextFloat, so the roll always succeeds; level 0 or below never
        // triggers.
        return level <= 0 ? false : random.nextFloat() < 0.15F * (float) level;
    }

    public static int thornsDamage(Object[] args) {
        int level = (int)args[0];
        Random random = (Random)args[1];
        // Levels above 10 deal level minus 10, so 13 deals 3; lower levels deal 1 to 4 at random.
        return level > 10 ? level - 10 : 1 + random.nextInt(4);
    }

    /**
     * Sound passed to the attacker's playSound after a reflected hit, built once in the static
     * block below.
     */
    private static final String soundEvent;

    static {
        char[] charArray = "".toCharArray();
        int n = 0;
        while (n < charArray.length) {
            int mask;
            switch (n % 7) {
                case 0:
                    mask = 67;
                    break;
                case 1:
                    mask = 102;
                    break;
                case 2:
                    mask = 38;
                    break;
                case 3:
                    mask = 27;
                    break;
                case 4:
                    mask = 127;
                    break;
                case 5:
                    mask = 108;
                    break;
                default:
                    mask = 48;
                    break;
            }
            charArray[n] = (char) (charArray[n] ^ (99 ^ mask));
            ++n;
        }
        soundEvent = new String(charArray).intern();
    }
}
