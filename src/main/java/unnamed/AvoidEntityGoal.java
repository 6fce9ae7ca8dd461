/*
 * Goal built from a mob, a target class, a search distance and a spread, given priority 3.
 */
package unnamed;

public class AvoidEntityGoal extends Goal {
	
    public AvoidEntityGoal(Animal entity, Class<? extends Entity5> targetClazz, float targetSearchDistance, float spread)
    {
        super(entity, targetClazz, targetSearchDistance, spread);
        this.setPriority(new Object[]{3});
    }
}
