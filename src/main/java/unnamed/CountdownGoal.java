/*
 * Breaks a closed door at the path position for an animal, built on PathFollowGoal. It applies
 * only when the game rule keyed by label is true and DoorBlock reports the door closed. It then
 * counts ticks up to 240 while the mob stays close, showing break progress in ten stages. At tick
 * 240 on HARD difficulty it removes the block and plays sound and particle events. stop clears the
 * progress display, and start resets the counter.
 */
package unnamed;

public class CountdownGoal extends PathFollowGoal {
    private int ticks;
    /**
     * Starts at -1 so that the first tick sends a stage, since stage 0 differs from it.
     */
    private int lastStage = -1;

    private static final String label;

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // each char is XOR-ed with the key 11 and a rolling seven-value mask
        while (i < chars.length) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 122;
                    break;
                case 1:
                    mask = 48;
                    break;
                case 2:
                    mask = 23;
                    break;
                case 3:
                    mask = 117;
                    break;
                case 4:
                    mask = 82;
                    break;
                case 5:
                    mask = 99;
                    break;
                default:
                    mask = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (11 ^ mask));
            i++;
        }
        // Interned key that canUse looks up among the world's game rules.
        label = new String(chars).intern();
    }

    public CountdownGoal(Animal animal) {
        super(animal);
    }

    @Override
    public boolean canUse(Object[] args) {
        if(!super.canUse(new Object[0])) {
            return false;
        } else if(!this.mob.world.getGameRules(new Object[0]).getBoolean(new Object[]{label})) {
            return false;
        } else {
            return !DoorBlock.isOpen(new Object[]{this.mob.world, this.path});
        }
    }

    @Override
    public void start(Object[] args) {
        super.start(new Object[0]);
        this.ticks = 0;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        double d1 = this.mob.distanceSqToPos(new Object[]{this.path});
        // d1 is a squared distance, so d1 < 4.0 keeps the mob within 2 blocks. The goal also ends
        // once ticks passes 240 or the door opens.
        return ticks <= 240 && !DoorBlock.isOpen(new Object[]{this.mob.world, this.path}) && d1 < 4.0D;
    }

    @Override
    public void stop(Object[] args) {
        super.stop(new Object[0]);
        // Sends progress -1, outside the 0..10 range that tick uses, for this entity and position.
        this.mob.world.sendBlockBreakProgress(new Object[]{this.mob.getEntityId(new Object[0]), this.path, -1});
    }

    @Override
    public void tick(Object[] args) {
        super.tick(new Object[0]);
        // On about one tick in twenty, when nextInt(20) returns 0, event 1010 plays at the path
        // position.
        if(this.mob.getRandom(new Object[0]).nextInt(20) == 0) {
            this.mob.world.playEvent(new Object[]{1010, this.path, 0});
        }

        ++this.ticks;
        // Maps ticks 0..240 to stages 0..10. For example, tick 60 gives 60/240*10 = 2.5, truncated
        // to 2; only tick 240 reaches 10.
        int i = (int)((float)this.ticks / 240.0F * 10.0F);
        if(i != this.lastStage) {
            this.mob.world.sendBlockBreakProgress(new Object[]{this.mob.getEntityId(new Object[0]), this.path, i});
            this.lastStage = i;
        }

        // The exact equality means the removal happens once, on the tick the counter reaches 240.
        // On other difficulties the counter simply runs past 240, and canContinueToUse ends the
        // goal.
        if(this.ticks == 240 && this.mob.world.getDifficulty(new Object[0]) == Difficulty.HARD) {
            this.mob.world.removeBlock(new Object[]{this.path});
            this.mob.world.playEvent(new Object[]{1012, this.path, 0});
            // The third argument is the block id of pathNode.
            this.mob.world.playEvent(new Object[]{2001, this.path, Block.getId(new Object[]{this.pathNode})});
        }

    }
}
