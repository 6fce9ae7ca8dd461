/*
 * Pairs a priority with an array of IntKeySet children. matchesAny asks each child in order
 * whether it matches the (x, y) pair, stops at the first hit, and returns false for an empty
 * array. collectValues returns each child's key in the same order.
 */
package unnamed;

public class RuleGroup {
    private int priority;
    private IntKeySet[] children;
    
    public RuleGroup(int priority, IntKeySet[] children) {
        this.priority = priority;
        this.children = children;
    }
    
    public int getPriority(Object... args) {
        return this.priority;
    }
    
    public boolean matchesAny(Object... args) {
        // args are x then y, both Integers.
        int x = (int) args[0];
        int y = (int) args[1];
        
        int i = 0;
        
        while(i < this.children.length) {
            IntKeySet child = this.children[i];
            
            if(child.matchesKeyValue(new Object[]{x, y})) {
                return true;
            }
            
            i += 1;
        }
        
        return false;
    }
    
    public int[] collectValues(Object... args) {
        int[] results = new int[this.children.length];
        for(int i = 0; i < results.length; i++) {
            results[i] = this.children[i].getKey(new Object[0]);
        }
        return results;
    }
}
