/*
 * Recipe checks over a grid: a match needs exactly one PRIMARY_ITEM stack, at least one
 * SECONDARY_ITEM stack and nothing else in any slot. hasEntries answers whether the grid matches,
 * getPrimary builds the output stack, and getAllOptions lists each slot's base item.
 */
package unnamed;

public class RecipeType implements WorldAccess {
    @Override
    public boolean hasEntries(Object[] args) {
        Grid grid = (Grid) args[0];
        World2 world = (World2) args[1];
        int seen = 0;
        int[] cache = TilePlacer.getCache();
        ItemStack primary = null;
        int i = 0;
        ItemStack last;
        // The scan covers every slot while TilePlacer.getCache() is non-null. If it is null, the
        // loop stops after reading slot 0 with seen still 0, so the method returns false.
        while (true) {
            if (i < grid.size(new Object[0])) {
                ItemStack current = grid.get(new Object[]{i});
                last = current;
                if (cache == null) {
                    break;
                }
                check: {
                    if (last != null) {
                        // A second primary stack, or any item other than the two expected ones,
                        // rejects the grid at once; empty slots are skipped.
                        if (current.getItem(new Object[0]) == Items2.PRIMARY_ITEM) {
                            if (primary != null) {
                                return false;
                            }
                            primary = current;
                            if (cache != null) {
                                break check;
                            }
                        }
                        if (current.getItem(new Object[0]) != Items2.SECONDARY_ITEM) {
                            return false;
                        }
                        ++seen;
                    }
                }
                ++i;
                if (cache != null) {
                    continue;
                }
            }
            // After a full scan, last holds the primary stack, so a match needs that stack plus at
            // least one secondary.
            last = primary;
            break;
        }
        return last != null && seen > 0;
    }

    @Override
    public ItemStack getPrimary(Object[] args) {
        Grid inv = (Grid) args[0];
        int[] cache = TilePlacer.getCache();
        int seen = 0;
        ItemStack primary = null;
        int i = 0;
        ItemStack last;
        while (true) {
            if (i < inv.size(new Object[0])) {
                ItemStack current = inv.get(new Object[]{i});
                last = current;
                if (cache == null) {
                    break;
                }
                check: {
                    if (last != null) {
                        if (current.getItem(new Object[0]) == Items2.PRIMARY_ITEM) {
                            if (primary != null) {
                                return null;
                            }
                            primary = current;
                            if (cache != null) {
                                break check;
                            }
                        }
                        if (current.getItem(new Object[0]) != Items2.SECONDARY_ITEM) {
                            return null;
                        }
                        ++seen;
                    }
                }
                ++i;
                if (cache != null) {
                    continue;
                }
            }
            last = primary;
            break;
        }
        // The output holds one item per secondary plus one, so a primary with two secondaries
        // gives a stack of 3. The output keeps the primary's raw damage and any custom name.
        if (last != null && seen >= 1) {
            ItemStack outStack = new ItemStack(Items2.PRIMARY_ITEM, seen + 1, primary.getRawDamage(new Object[0]));
            if (primary.hasCustomName()) {
                String customName = primary.getDisplayName();
                outStack.withDisplayName(customName);
            }
            return outStack;
        }
        return null;
    }

    @Override
    public int count(Object[] args) {
        // Fixed at 9 whatever the arguments.
        return 9;
    }

    @Override
    public ItemStack getSecondary(Object[] args) {
        return null;
    }

    @Override
    public ItemStack[] getAllOptions(Object[] args) {
        Grid items = (Grid) args[0];
        int[] cache = TilePlacer.getCache();
        // The result has one entry per grid slot: a new stack of the base item for slots whose
        // item has one, and null for the rest. With a null cache, only slot 0 is examined.
        ItemStack[] result = new ItemStack[items.size(new Object[0])];
        int i = 0;
        while (i < result.length) {
            ItemStack item = items.get(new Object[]{i});
            if (item != null && item.getItem(new Object[0]).hasBase(new Object[0])) {
                result[i] = new ItemStack(item.getItem(new Object[0]).getBase(new Object[0]));
            }
            ++i;
            if (cache == null) break;
        }
        return result;
    }
}
