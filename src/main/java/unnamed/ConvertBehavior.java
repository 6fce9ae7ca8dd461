/*
 * Places a crop on top of a matching soil block when an item is used on that block's upper face,
 * and spends one item from the stack. useOn checks the clicked face first, then the player's
 * placement permission, then the soil match and an air space above, and only then changes the
 * world.
 */
package unnamed;

public class ConvertBehavior extends SpawnDropItem {
    
    private Block crop;
    private Block soil;
    
    public ConvertBehavior(int amount, float saturation, Block crop, Block soil) {
        // The amount and saturation pass straight to SpawnDropItem, with its third flag fixed to
        // false.
        super(amount, saturation, false);
        this.crop = crop;
        this.soil = soil;
    }
    
@Override
    public boolean useOn(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World2 world = (World2) args[2];
        GridPos pos = (GridPos) args[3];
        Direction side = (Direction) args[4];
        float hitX = (float) args[5];
        float hitY = (float) args[6];
        float hitZ = (float) args[7];
        // Only the top face qualifies, because the crop goes into the block directly above the
        // clicked one.
        if (side != Direction.UP) {
            return false;
        }else{
            GridPos positionGuess = pos.offset(new Object[]{side});
            if (!player.canPlaceAt(new Object[]{positionGuess, side, item})) {
                return false;
            }else{
                // The clicked block is compared by identity with the soil block given to the
                // constructor.
                if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == this.soil) {
                    if (world.isAir(new Object[]{pos.up(new Object[0])})) {
                        world.setBlockState(new Object[]{pos.up(new Object[0]), crop.getDefaultState(new Object[0])});
                        item.count--;
                        return true;
                    }
                }}};
return false;}}
