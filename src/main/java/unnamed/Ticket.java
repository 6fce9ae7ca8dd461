/*
 * Keeps a global collection of Ticket objects, each with a label, a key and a numeric id, and
 * tracks an active flag and a pending-use counter per ticket. Every constructed ticket is added to
 * a static instance list, an id-keyed registry and a set of keys. Static helpers look tickets up
 * by id to raise the use count or set the flag, and tryConsume draws the count down. setId changes
 * an id without touching the registry, so refreshAll must run afterwards for lookups to find the
 * ticket under its new id.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Ticket implements Comparable {
    private static final List<Ticket> instances = Lists.newArrayList();
    private static final IntHashMap<Ticket> registry = new IntHashMap<>();
    private static final Set<String> usedNames = Sets.newHashSet();
    private final String label;
    private final int initialId;
    private final String key;
    private int id;
    public boolean active;
    private int uses;

    public static void incrementUses(Object[] p) {
        int id = (Integer) p[0];
        // Id 0 is never looked up, and an id with no registered ticket is ignored.
        if (id != 0) {
            Ticket t = (Ticket) registry.get(new Object[]{id});
            if (t != null) {
                ++t.uses;
            }
        }

    }

    public static void setActive(Object[] p) {
        int id = (Integer) p[0];
        boolean active = (Boolean) p[1];
        if (id != 0) {
            Ticket t = (Ticket) registry.get(new Object[]{id});
            if (t != null) {
                t.active = active;
            }
        }

    }

    public static void resetAll(Object[] p) {
        String[] flags = RuntimeFlags.getFlags();
        Iterator iterator = instances.iterator();

        while (iterator.hasNext()) {
            Ticket t = (Ticket) iterator.next();
            t.reset(new Object[0]);
            if (flags == null) {
                break;
            }
        }

    }

    public static void refreshAll(Object[] p) {
        // The registry is emptied and refilled from the instances' current ids, so lookups follow
        // ids changed through setId.
        registry.clear(new Object[0]);
        String[] flags = RuntimeFlags.getFlags();
        Iterator iterator = instances.iterator();

        while (iterator.hasNext()) {
            Ticket t = (Ticket) iterator.next();
            registry.put(new Object[]{t.id, t});
            if (flags == null) {
                break;
            }
        }

    }

    public static Set getUsedNames(Object[] p) {
        // Returns the live set itself, so callers also see keys of tickets created later.
        return usedNames;
    }

    public Ticket(String label, int id, String key) {
        this.label = label;
        this.id = id;
        // initialId keeps the construction-time id, while id may later change through setId.
        this.initialId = id;
        this.key = key;
        instances.add(this);
        registry.put(new Object[]{id, this});
        usedNames.add(key);
    }

    public boolean isActive(Object[] p) {
        return this.active;
    }

    public boolean isKeyDown(Object[] p) {
        return this.active;
    }

    public String getKey(Object[] p) {
        return this.key;
    }

    public boolean tryConsume(Object[] p) {
        // Each true return spends one use recorded by incrementUses. When uses is 0 it returns
        // false and leaves the counter unchanged, so the count never goes negative.
        if (this.uses == 0) {
            return false;
        } else {
            --this.uses;
            return true;
        }
    }

    private void reset(Object[] p) {
        this.uses = 0;
        this.active = false;
    }

    public String getLabel(Object[] p) {
        return this.label;
    }

    public int getInitialId(Object[] p) {
        return this.initialId;
    }

    public int getId(Object[] p) {
        return this.id;
    }

    public void setId(Object[] p) {
        this.id = (Integer) p[0];
    }

    // Orders by formatted key first, then by formatted label.
    public int compareKeyAndLabel(Object[] p) {
        Ticket o = (Ticket) p[0];
        String k1 = Environment.format(new Object[]{this.key, new Object[0]});
        String k2 = Environment.format(new Object[]{o.key, new Object[0]});
        int i = k1.compareTo(k2);
        if (i == 0) {
            String l1 = Environment.format(new Object[]{this.label, new Object[0]});
            String l2 = Environment.format(new Object[]{o.label, new Object[0]});
            i = l1.compareTo(l2);
        }

        return i;
    }

    @Override
    public int compareTo(Object other) {
        Ticket t = (Ticket) other;
        return this.compareKeyAndLabel(new Object[]{t});
    }
}
