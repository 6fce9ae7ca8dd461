/*
 * Model whose getStateFor always answers state 7, whatever damage value it is given.
 */
package unnamed;

public class FixedDurationBehavior extends BakedModel {
    
    public FixedDurationBehavior(Block block) {
        super(block);
    }
    
    @Override
    public int getStateFor(Object[] args) {
        int damage = (int) args[0];
        return 7;
    }
    
}
