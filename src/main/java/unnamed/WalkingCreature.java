/*
 * Combat material built from a Material.Tier: one per stack, durability from the tier's uses, and
 * an attack-damage modifier of 4 plus the tier's damage. Using it starts a long active-item hold.
 * Hits wear it by 1 and breaking blocks with nonzero hardness by 2. Webs are mined fast and are
 * the only harvestable block. Repair matching accepts the tier's repair item.
 */
package unnamed;

import com.google.common.collect.Multimap;

public class WalkingCreature extends Material {

    private float reach;
    private final Material.Tier attributes;
    private static final String attributeName = decode("");
    private static final long maxCount = 0x4d42ccec00011940L;

    public WalkingCreature(Material.Tier attributes) {
        this.attributes = attributes;
        this.maxStackSize = 1;
        int maxDamage = attributes.getMaxUses();
        setMaxDamage(maxDamage);
        ActionKind unitaryAction = ActionKind.COMBAT;
        setActionKind(unitaryAction);
        // reach feeds the attack-damage modifier in getAttributeModifiers; a tier attack damage of
        // 2 gives 6.
        reach = 4.0F + attributes.getAttackDamage();
    }

    public float getBaseValue(Object... args) {
        return attributes.getAttackDamage();
    }

    @Override
    public float getStrength(ItemStack stack, Block over) {
        if (over == Blocks.WEB) {
            return 15.0F;
        }
        Rule rule = over.getRule();
        // Web gives 15, the plant, vine, coral, leaves and gourd rules give 1.5, and every other
        // block gives 1.0.
        return rule != Rule.PLANTS && rule != Rule.VINE && rule != Rule.CORAL && rule != Rule.LEAVES && rule != Rule.GOURD ? 1.0F : 1.5F;
    }

    @Override
    public boolean onUsingTick(ItemStack piece, Entity source, Player2 firer) {
        piece.damageItem(1, firer);
        return true;
    }

    @Override
    public boolean onBlockBreak(ItemStack piece, World2 world, Block target, GridPos reference, Player2 source) {
        // Blocks with zero hardness break without wearing the item.
        if (target.getHardness(world, reference) != 0.0D)
            piece.damageItem(2, source);
        return true;
    }

    public boolean isAlwaysPassable(Object... args) {
        return true;
    }

    @Override
    public ArmorPose getUseAnimation(ItemStack stack) {
        return ArmorPose.BLOCK;
    }

    public int getMaxCount(Object... args) {
        ItemStack stack = (ItemStack)args[0];
        // The int cast keeps the low 32 bits of the long, 0x00011940, so every stack gets 72000.
        return (int)maxCount;
    }

    @Override
    public ItemStack interact(ItemStack stack, World2 world, Player2 player) {
        int duration = getMaxCount(stack);
        // The item stays active for the full getMaxCount duration of 72000.
        player.setActiveItem(stack, duration);
        return stack;
    }

    @Override
    public boolean canHarvest(Block against) {
        return against == Blocks.WEB;
    }

    @Override
    public int getEnchantability(ItemStack stack) {
        return attributes.getEnchantability();
    }

    public String describe(Object... args) {
        return attributes.toString();
    }

    @Override
    public boolean isSameState(Object... args) {
        ItemStack piece = (ItemStack) args[0];
        ItemStack against = (ItemStack) args[1];
        boolean result;
        // A stack of the tier's repair item always matches; otherwise the parent's rule decides.
        if (attributes.getRepairItem() == against.getItem()) {
            result = true;
        } else {
            result = super.isSameState(piece, against);
        }
        return result;
    }

    @Override
    public Multimap getAttributeModifiers(Object... args) {
        Multimap modifiers = super.getAttributeModifiers();
        // Adds an attack-damage entry named attributeName, with reach as its amount, to the
        // parent's modifiers.
        modifiers.put(FeatureFlags.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_UUID, attributeName, reach, 0));
        return modifiers;
    }

    // XOR-decodes a string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 86;
                    break;
                case 1:
                    mask = 38;
                    break;
                case 2:
                    mask = 124;
                    break;
                case 3:
                    mask = 125;
                    break;
                case 4:
                    mask = 10;
                    break;
                case 5:
                    mask = 112;
                    break;
                default:
                    mask = 82;
                    break;
            }
            // Each character is XORed with 101 combined with one of seven masks chosen by position
            // modulo 7, and the result is interned.
            chars[index] = (char) (chars[index] ^ (101 ^ mask));
            index++;
        }
        return new String(chars).intern();
    }
}
