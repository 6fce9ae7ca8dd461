/*
 * Picks an entry with probability proportional to its weight. pickRandomWeighted sums the weights,
 * pickRandom draws a uniform number below that total, and pickByWeight walks the entries,
 * subtracting each weight until the number drops below zero.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom {
    public static int sumWeights(Object[] args){
        Collection list = (Collection)(args[0]);
        int total = 0;
        int[] tempBuffer = BlockPos.getSharedArray();
        Iterator iterator = list.iterator();

        WeightedRandom.WeightedEntry entry;
        do {
            if (!iterator.hasNext()) {
                return total;
            }

            entry = (WeightedRandom.WeightedEntry)iterator.next();
            total += entry.weight;
        } while(tempBuffer == null);

        return total;
    }

    public static WeightedRandom.WeightedEntry pickRandom(Object[] args){
        Random random = (Random)(args[0]);
        Collection weightedEntries = (Collection)(args[1]);
        int totalWeight = (Integer)(args[2]);

        try {
            // A total of zero or less is rejected before nextInt, which also throws for a
            // non-positive bound.
            if (totalWeight <= 0) {
                throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException exc) {
            throw passThrough(exc);
        }

        // The target lies in 0 to totalWeight-1; with weights 2 and 3 (total 5), targets 0 and 1
        // pick the first entry and targets 2 to 4 pick the second.
        int target = random.nextInt(totalWeight);
        Object[] child = new Object[] { weightedEntries, target };;
        return pickByWeight(child);
    }

    public static WeightedRandom.WeightedEntry pickByWeight(Object[] args){
        Collection weightedEntries = (Collection)(args[0]);
        int targetWeight = (Integer)(args[1]);
        int[] tempBuffer = BlockPos.getSharedArray();
        Iterator iterator = weightedEntries.iterator();

        while(iterator.hasNext()) {
            WeightedRandom.WeightedEntry entry = (WeightedRandom.WeightedEntry)iterator.next();
            if (tempBuffer != null) {
                return entry;
            }

            targetWeight -= entry.weight;

            try {
                // The test is strictly below zero, so an entry of weight w claims exactly w target
                // values.
                if (targetWeight < 0) {
                    return entry;
                }
            } catch (IllegalArgumentException exc) {
                throw passThrough(exc);
            }

            if (tempBuffer != null) {
                break;
            }
        }

        // Null when the target outruns the weights, for example a target not below the
        // collection's actual total.
        return null;
    }

    public static WeightedRandom.WeightedEntry pickRandomWeighted(Object[] args){
        Random rng = (Random)(args[0]);
        Collection weightedEntries = (Collection)(args[1]);
        int totalWeight = sumWeights(new Object[] { weightedEntries });
        Object[] resolved = new Object[] { rng, weightedEntries, totalWeight };;
        return pickRandom(resolved);
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException arg) {
        return arg;
    }

    public static class WeightedEntry {
        /**
         * Read by both summing and selection; an entry with weight 0 never drops the target below
         * zero, so it is never picked.
         */
        protected int weight;

        public WeightedEntry(int weight) {
            this.weight = weight;
        }
    }
}
