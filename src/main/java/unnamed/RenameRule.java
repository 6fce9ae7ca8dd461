/*
 * Uses a custom-named item stack to name an animal, marks the animal persistent and consumes one
 * item.
 */
package unnamed;

/**
 * The Rename rule.
 * Special {@link Material} that is used for renaming entities.
 */
public class RenameRule extends Material {
    public RenameRule() {
        setKind(new Object[]{ActionKind.TOOLS});
    }

    @Override
    public boolean onEntityInteract(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        Entity entity = (Entity) args[2];
        // A stack without a custom name does nothing; entities that are not animals fall through
        // to the base Material handling.
        if (!stack.hasCustomName()) {
            return false;
        } else if (entity instanceof Animal) {
            Animal animal = (Animal) entity;
            String name = stack.getDisplayName();
            animal.setCustomName(new Object[]{name});
            animal.setPersistenceRequired(new Object[0]);
            stack.count--;
            return true;
        } else {
            return super.onEntityInteract(new Object[]{stack, player, entity});
        }
    }
}
