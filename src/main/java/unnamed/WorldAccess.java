/*
 * Interface to a set of item stacks: a presence check, a count, primary and secondary picks, and
 * every option.
 */
package unnamed;

public interface WorldAccess {
    boolean hasEntries(Object[] paramList);

    ItemStack getPrimary(Object[] paramList);

    int count(Object[] paramList);

    ItemStack getSecondary(Object[] paramList);

    ItemStack[] getAllOptions(Object[] paramList);
}
