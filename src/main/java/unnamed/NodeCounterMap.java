/*
 * Stores a counter and an owner per sound event in a concurrent map of CounterEntry objects,
 * creating each entry on its first write. An event never written reads as count 0 and owner null.
 * addCountRecursive adds a delta to an event's count, but for a Sound it first requires that the
 * direct parent, if there is one, has a positive count. isValidChain and getChainDepth walk Sound
 * parent links using hasCount.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class NodeCounterMap {
    /**
     * Count and owner share one entry: setCount and putCounter each create the entry if it is
     * absent and change only their own field.
     */
    protected final Map<SoundEvent, CounterEntry> counters = Maps.newConcurrentMap();

    public  boolean hasCount(Object[] args){
        Sound sound = (Sound)(args[0]);
        int count = getCount(new Object[] { sound });
        return count > 0;
    }

    public  boolean isValidChain(Object[] args){
        Sound sound = (Sound)(args[0]);
        Sound parent = sound.parent;
        boolean result;
        // A sound with no parent always passes; otherwise only the direct parent's count is
        // checked, not any further ancestor.
        if (parent == null) {
            result = true;
        } else {
            parent = sound.parent;
            result = hasCount(new Object[] { parent });
        }

        return result;
    }

    public  int getChainDepth(Object[] args){
        Sound sound = (Sound)(args[0]);
        int guard = SoundEvent.getDepthLimit();
        // A sound that already has a positive count has depth 0.
        if (hasCount(new Object[] { sound })) {
            return 0;
        }

        int chain = 0;
        Sound parent = sound.parent;
        int found;
        // Counts steps up the parent chain until an ancestor with a positive count appears; for
        // example, if only the grandparent has a count the result is 1, and if neither of two
        // ancestors has one the result is 2.
        while(parent != null) {
            found = hasCount(new Object[] { parent }) ? 1 : 0;
            // When getDepthLimit returns 0, the first parent's check alone decides the result, 0
            // or 1.
            if (guard == 0) {
                return found;
            }

            if (found != 0) {
                break;
            }

            parent = parent.parent;
            ++chain;
            if (guard == 0) {
                break;
            }
        }

        return chain;
    }

    public  void addCountRecursive(Object[] args){
        Player2 player = (Player2)(args[0]);
        unnamed.SoundEvent sound = (unnamed.SoundEvent)(args[1]);
        int delta = (Integer)(args[2]);
        if (sound.isSound(new Object[0])) {
            Sound asSound = (Sound)sound;
            if (!isValidChain(new Object[] { asSound })) {
                return;
            }
        }

        // The delta is added to the current count, which is 0 if none exists, and the sum is
        // stored; for example, count 3 with delta -1 stores 2.
        int newCount = getCount(new Object[] { sound }) + delta;
        Object[] addArgs = new Object[] { player, sound, newCount };;
        setCount(addArgs);
    }

    public  void setCount(Object[] args){
        Player2 player = (Player2)(args[0]);
        unnamed.SoundEvent event = (unnamed.SoundEvent)(args[1]);
        // This value replaces the stored count; it is not added to it.
        int delta = (Integer)(args[2]);
        CounterEntry entry = counters.get(event);
        if (entry == null) {
            entry = new CounterEntry();
            counters.put(event, entry);
        }

        Object[] entryArgs = new Object[] { delta };;
        entry.setValue(entryArgs);
    }

    public  int getCount(Object[] args){
        unnamed.SoundEvent event = (unnamed.SoundEvent)(args[0]);
        CounterEntry entry = counters.get(event);
        return entry == null ? 0 : entry.getValue(new Object[0]);
    }

    public  unnamed.JsonConvertible getCounter(Object[] args){
        unnamed.SoundEvent event = (unnamed.SoundEvent)(args[0]);
        CounterEntry entry = counters.get(event);
        // Returns null both for an unknown event and for an entry whose owner was never set.
        return entry != null ? entry.getOwner(new Object[0]) : null;
    }

    public  unnamed.JsonConvertible putCounter(Object[] args){
        unnamed.SoundEvent event = (unnamed.SoundEvent)(args[0]);
        unnamed.JsonConvertible owner = (unnamed.JsonConvertible)(args[1]);
        CounterEntry entry = this.counters.get(event);
        if (entry == null) {
            entry = new CounterEntry();
            this.counters.put(event, entry);
        }

        Object[] ownerArgs = new Object[] { owner };;
        entry.setOwner(ownerArgs);
        // Returns the owner just passed in, not any owner it replaced.
        return owner;
    }
}
