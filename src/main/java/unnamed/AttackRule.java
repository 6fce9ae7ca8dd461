/*
 * Defines a single-stack tool with 238 durability that cuts webs, leaves and wool fast, loses one
 * durability on soft blocks, and falls back to the base Material behaviour for everything else.
 */
package unnamed;

/**
 * Tool that breaks webs, leaves and wool quickly.
 */
public class AttackRule extends Material {
    public AttackRule() {
        setMaxStackSize(new Object[]{1});
        setMaxDamage(new Object[]{238});
        setKind(new Object[]{ActionKind.TOOLS});
    }

    @Override
    public boolean onBlockBroken(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        World2 world = (World2) args[1];
        Block block = (Block) args[2];
        GridPos position = (GridPos) args[3];
        Entity entity = (Entity) args[4];

        // Leaves are matched by material and the other five by block identity; tall grass, vine
        // and tripwire cost durability here but still get the inherited mining speed.
        if (block.getMaterial(new Object[0]) == Material.LEAVES || block == Blocks.WEB || block == Blocks.TALL_GRASS ||
                block == Blocks.VINE || block == Blocks.TRIPWIRE || block == Blocks.WOOL) {

            stack.damageItem(new Object[]{Integer.valueOf(1), entity});
            return true;
        } else {
            return super.onBlockBroken(new Object[]{stack, world, block, position, entity});
        }
    }

    @Override
    public boolean isEffectiveOn(Object[] args) {
        Block block = (Block) args[0];

        // Redstone wire counts as effective here, although breaking it takes the inherited path
        // and costs no durability.
        return block == Blocks.WEB || block == Blocks.REDSTONE_WIRE || block == Blocks.TRIPWIRE;
    }

    @Override
    public float getDestroySpeed(Object[] args) {
        ItemStack itemStack = (ItemStack) args[0];
        Block block = (Block) args[1];
        if (block == Blocks.WEB || block.getMaterial(new Object[0]) == Material.LEAVES) {
            return 15.0F;
        }
        return block == Blocks.WOOL ? 5.0F : super.getDestroySpeed(new Object[]{itemStack, block});
    }
}
