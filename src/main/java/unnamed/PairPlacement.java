/*
 * Implements a grid recipe that combines exactly two single, identical, damageable items into one
 * repaired item. hasEntries and getPrimary apply the same checks slot by slot, comparing each
 * later stack with the first one found. getPrimary also computes the merged damage: the remaining
 * durability of both items plus 5% of the maximum.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PairPlacement implements WorldAccess {

    @Override
    public boolean hasEntries(Object[] params) {
        Grid grid = (Grid) params[0];
        World2 world = (World2) params[1];
        int[] cache = TilePlacer.getCache();
        List list = Lists.newArrayList();
        // Empty slots are skipped. Every non-empty slot after the first must match the first
        // stack's item, and both stacks must have a count of 1.
        for (int i = 0; i < grid.size(new Object[0]); i++) {
            ItemStack itemStack = grid.get(new Object[]{i});
            // When TilePlacer.getCache() gives null, the check fails at the first slot.
            if (cache == null) {
                return false;
            }
            if (itemStack != null) {
                list.add(itemStack);
                if (list.size() > 1) {
                    ItemStack itemStack2 = (ItemStack) list.get(0);
                    if (itemStack.getItem(new Object[0]) != itemStack2.getItem(new Object[0]) || itemStack2.count != 1 || itemStack.count != 1 || !itemStack2.getItem(new Object[0]).isDamageable(new Object[0])) {
                        return false;
                    }
                }
            }
        }
        // Exactly two matching stacks are required; a single item, or none, does not match.
        if (list.size() == 2) {
            return true;
        }
        return false;
    }

    @Override
    public ItemStack getPrimary(Object[] params) {
        Grid grid = (Grid) params[0];
        int[] cache = TilePlacer.getCache();
        List list = Lists.newArrayList();
        ItemStack itemStack;
        int i = 0;
        while (true) {
            if (i < grid.size(new Object[0])) {
                ItemStack current = grid.get(new Object[]{i});
                if (cache == null) {
                    itemStack = current;
                    break;
                }
                if (current != null) {
                    list.add(current);
                    if (list.size() > 1) {
                        ItemStack itemStack2 = (ItemStack) list.get(0);
                        if (current.getItem(new Object[0]) != itemStack2.getItem(new Object[0]) || itemStack2.count != 1 || current.count != 1 || !itemStack2.getItem(new Object[0]).isDamageable(new Object[0])) {
                            return null;
                        }
                    }
                }
                i++;
                continue;
            }
            // As in hasEntries, only a grid with exactly two qualifying stacks continues.
            if (list.size() != 2) {
                return null;
            }
            itemStack = (ItemStack) list.get(0);
            break;
        }
        ItemStack itemStack3 = (ItemStack) list.get(1);
        if (itemStack.getItem(new Object[0]) == itemStack3.getItem(new Object[0]) && itemStack.count == 1 && itemStack3.count == 1 && itemStack.getItem(new Object[0]).isDamageable(new Object[0])) {
            Material item = itemStack.getItem(new Object[0]);
            // Remaining durability is summed with a 5% bonus that uses integer division. With a
            // durability of 100 and damages of 60 and 70, this gives 40 + 30 + 5 = 75.
            int remaining = item.getDurability() - itemStack.getDamage(new Object[0]) + (item.getDurability() - itemStack3.getDamage(new Object[0])) + item.getDurability() * 5 / 100;
            // The result's damage is the maximum minus the summed remainder, clamped at zero. In
            // the example above it is 100 − 75 = 25.
            int damage = item.getDurability() - remaining;
            if (damage < 0) {
                damage = 0;
            }
            return new ItemStack(itemStack.getItem(new Object[0]), 1, damage);
        }
        return null;
    }

    @Override
    public int count(Object[] params) {
        // Reports a fixed count of 4.
        return 4;
    }

    @Override
    public ItemStack getSecondary(Object[] params) {
        return null;
    }

    @Override
    public ItemStack[] getAllOptions(Object[] params) {
        // Builds one output slot per grid slot. A slot holds a new stack of the item's base when
        // the item has one, and stays null otherwise.
        Grid grid = (Grid) params[0];
        int[] cache = TilePlacer.getCache();
        ItemStack[] options = new ItemStack[grid.size(new Object[0])];
        for (int i = 0; i < options.length; i++) {
            ItemStack itemStack = grid.get(new Object[]{i});
            if (itemStack != null && itemStack.getItem(new Object[0]).hasBase(new Object[0])) {
                options[i] = new ItemStack(itemStack.getItem(new Object[0]).getBase(new Object[0]));
            }
            // A null cache stops the scan after the first slot, leaving all later entries null.
            if (cache == null) {
                break;
            }
        }
        return options;
    }
}
