package unnamed;

public class FixedDurationBehavior extends BakedModel {
    
    public FixedDurationBehavior(Block block) {
        super(block);
    }
    
    @Override
    public int getDuration(Object[] args) {
        int damage = (int) args[0];
        return 7;
    }
    
}
