/*
 * Keeps two parallel lists in step: addPair appends to both, so index i of the slot list pairs
 * with index i of the stack list, and clearAll empties both together. getSlot throws on a bad
 * index, while getStackOrEmpty falls back to the air default state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntryPairList
{
    private List<Quad> slots = new ArrayList<>();
    private List<OptionSource> stacks = new ArrayList<>();
    /**
     * One shared fixed-size list from Arrays.asList; set works on it, but add or remove would
     * throw.
     */
    private List<Quad> singleton = Arrays.asList((Quad)null);

    public void addPair(Object[] args)
    {
        Quad slot = (Quad) args[0];
        OptionSource item = (OptionSource) args[1];
        slots.add(slot);
        stacks.add(item);
    }

    public int size(Object[] args)
    {
        return slots.size();
    }

    public Quad getSlot(Object[] args)
    {
        int index = (Integer) args[0];
        return slots.get(index);
    }

    public OptionSource getStackOrEmpty(Object[] args)
    {
        int index = (Integer) args[0];
        // Any index below 0 or at or past the end, e.g. -1 or size, yields the air default state
        // instead of throwing.
        return index >= 0 && index < stacks.size() ? stacks.get(index) : Blocks.AIR.getDefaultState(new Object[0]);
    }

    public List singleOf(Object[] args)
    {
        Quad slot = (Quad) args[0];
        // Overwrites the shared entry, so a list returned by an earlier call now holds this slot
        // too.
        singleton.set(0, slot);
        return singleton;
    }

    public void clearAll(Object[] args) {
        slots.clear();
        stacks.clear();
    }
}
