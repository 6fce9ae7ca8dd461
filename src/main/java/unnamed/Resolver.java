/*
 * Caches whether the owning Animal can see each Entity2 it is asked about. resolve answers from
 * the resolved list (seen) or the unresolved list (not seen) when an entity was checked before,
 * and otherwise calls solver.canSee once inside a profiler section named by tag and records the
 * result. Answers stay cached until reset clears both lists, so they can go stale between resets.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class Resolver {
    /**
     * Owner whose canSee result is cached and whose world profiler times each uncached check.
     */
    Animal solver;
    List<Entity2> resolved = Lists.newArrayList();
    List<Entity2> unresolved = Lists.newArrayList();
    private static final String tag;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // xor-decodes the tag in place
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 108;
                    break;
                case 1:
                    mask = 107;
                    break;
                case 2:
                    mask = 117;
                    break;
                case 3:
                    mask = 90;
                    break;
                case 4:
                    mask = 58;
                    break;
                case 5:
                    mask = 42;
                    break;
                default:
                    mask = 17;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (60 ^ mask));
            index++;
        }
        tag = new String(chars).intern();
    }

    public Resolver(Animal solver) {
        this.solver = solver;
    }

    /**
     * Drops every cached answer, so the next resolve for any entity calls canSee again.
     */
    public void reset(Object[] args) {
        this.resolved.clear();
        this.unresolved.clear();
    }

    public boolean resolve(Object[] args) {
        Entity2 next = (Entity2) args[0];
        int isClearing = Goal2.getSharedFlag();
        // Cached answers skip both canSee and the profiler; contains scans each list linearly
        // using equals.
        if (this.resolved.contains(next))
            return true;
        if (this.unresolved.contains(next))
            return false;
        // The section brackets only the canSee call, charging its time to tag; startSection and
        // endSection must stay paired.
        this.solver.world.profiler.startSection(tag);
        boolean result = this.solver.canSee(new Object[]{next});
        this.solver.world.profiler.endSection();
        if (result) {
            this.resolved.add(next);
            if (isClearing == 0)
                return result;
        }
        // Entities not seen are recorded so later calls return false without rechecking.
        this.unresolved.add(next);
        return result;
    }
}
