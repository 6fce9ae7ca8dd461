package unnamed;

public class AvoidEntityGoal extends NearestTargetGoal {
	
    public AvoidEntityGoal(Entity3 entity, Class<? extends Entity5> targetClazz, float targetSearchDistance, float spread)
    {
        super(entity, targetClazz, targetSearchDistance, spread);
        this.setFlags(new Object[]{3});
    }
}
