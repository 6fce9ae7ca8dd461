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
        reach = 4.0F + attributes.getAttackDamage();
    }

    public float getBaseValue(Object... args) {
        return attributes.getAttackDamage();
    }

    @Override
    public float getSpeedFactor(Object... args) {
        ItemStack stack = (ItemStack)args[0];
        Block over = (Block)args[1];
        if (over == Blocks.WEB) {
            return 15.0F;
        }
        Rule rule = over.getRule();
        return rule != Rule.PLANTS && rule != Rule.VINE && rule != Rule.CORAL && rule != Rule.LEAVES && rule != Rule.GOURD ? 1.0F : 1.5F;
    }

    @Override
    public boolean onAllowMove(Object... args) {
        ItemStack piece = (ItemStack) args[0];
        Entity source = (Entity) args[1];
        Entity firer = (Entity) args[2];
        piece.damageItem(1, firer);
        return true;
    }

    @Override
    public boolean onEnterBlock(Object... args) {
        ItemStack piece = (ItemStack) args[0];
        World2 world = (World2) args[1];
        Block target = (Block) args[2];
        GridPos reference = (GridPos) args[3];
        Entity source = (Entity) args[4];
        if (target.getHardness(world, reference) != 0.0D)
            piece.damageItem(2, source);
        return true;
    }

    @Override
    public boolean isAlwaysPassable(Object... args) {
        return true;
    }

    @Override
    public ArmorPose getBehavior(Object... args) {
        ItemStack stack = (ItemStack)args[0];
        return ArmorPose.BLOCK;
    }

    @Override
    public int getMaxCount(Object... args) {
        ItemStack stack = (ItemStack)args[0];
        return (int)maxCount;
    }

    @Override
    public ItemStack applyOn(Object... args) {
        ItemStack stack = (ItemStack)args[0];
        World2 world = (World2)args[1];
        Player2 player = (Player2)args[2];
        int duration = getMaxCount(stack);
        player.setActiveItem(stack, duration);
        return stack;
    }

    @Override
    public boolean isSameKind(Object... args) {
        Block against = (Block)args[0];
        return against == Blocks.WEB;
    }

    @Override
    public int getDurability(Object... args) {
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
        modifiers.put(FeatureFlags.ATTACK_DAMAGE.getName(), new AttributeModifier(damageModifierId, attributeName, reach, 0));
        return modifiers;
    }

    // XOR-decodes a string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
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
            chars[index] = (char) (chars[index] ^ (101 ^ mask));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }
}
