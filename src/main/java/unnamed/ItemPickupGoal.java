/*
 * A target goal for a GuardMob. canUse asks the mob's pathing for the nearest item, rejects
 * swelling mobs and unsuitable targets, and on a one-in-twenty roll retries with a random item.
 * start gives the chosen target to the mob before the base start runs.
 */
package unnamed;

public class ItemPickupGoal extends TargetGoal {

    GuardMob npc;
    Entity target;

    public ItemPickupGoal(GuardMob npc) {
        super(npc, false, true);
        this.npc = npc;
        setPriority(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] args) {
        Path2 pathing = this.npc.getPathing(new Object[0]);
        // Without pathing there is nothing to search, so the goal declines.
        if (pathing == null) return false;

        this.target = pathing.findNearestItem(new Object[]{this.npc});
        if (this.target instanceof SwellingMob) return false;
        if (!this.isSuitableTarget(new Object[]{this.target, false})) {
            if (this.npc.getRandom(new Object[0]).nextInt(20) == 0) {
                this.target = pathing.findRandomItem(new Object[]{this.npc});
                return this.isSuitableTarget(new Object[]{this.target, false});
            }
            return false;
        }
        return true;
    }

    @Override
    public void start(Object[] args) {
        this.npc.setPickupTarget(new Object[]{this.target});
        super.start(new Object[0]);
    }
}
