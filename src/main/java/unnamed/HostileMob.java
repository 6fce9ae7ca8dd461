/*
 * Defines the shared behaviour of hostile mobs: a static block unpacks two length-prefixed,
 * XOR-masked strings into a UUID and a stat modifier, and instances add attack damage to their
 * attributes. Each AI tick follows a live target in the same world, re-anchoring on it with radius
 * 5, attaching a move goal once, then steering by navigation, extra motion and sprinting as
 * distance grows. When the target is lost, the goal is detached, swimming is restored and the
 * anchor is cleared. The attached flag is the state that keeps goal registration and removal
 * paired.
 */
package unnamed;

import java.util.UUID;

public abstract class HostileMob extends Animal
{
    public static final UUID id;
    public static final StatModifier modifier;
    private static Entity2[] sharedEntities;

    static {
        // unpack the length-prefixed encoded strings
        String[] parts = new String[2];
        int count = 0;
        // Resets the static shared entity array before the constants are built.
        setSharedEntities(null);
        String packed = "";
        int packedLength = packed.length();
        // Length of the first segment; each later length is read from the char that follows the
        // segment before it.
        char partLength = '\u0013';
        int offset = -1;
        while (true) {
            // Stops before reading past the end: the skipped length char plus the whole segment
            // must fit.
            if (offset + 1 + partLength > packedLength) {
                break; // the data is used up
            }
            // Steps over the length char. For example, the first segment covers chars 0 to 18, the
            // char at 19 gives the next length, and the next segment starts at 20.
            offset++;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles through seven values by position within the segment, restarting
                // at 0 for each segment.
                switch (index % 7) {
                    case 0: mask = 74; break;
                    case 1: mask = 90; break;
                    case 2: mask = 124; break;
                    case 3: mask = 120; break;
                    case 4: mask = 71; break;
                    case 5: mask = 115; break;
                    default: mask = 122; break;
                }
                chars[index] = (char) (chars[index] ^ (19 ^ mask));
                index++;
            } while (index < chars.length);
            parts[count++] = new String(chars).intern();
            offset += partLength;
            if (offset >= packedLength) break;
            partLength = packed.charAt(offset);
        }
        // When no second part was unpacked, this falls back to a UUID built from two zero longs
        // instead of parsing.
        id = parts[1] == null ? new UUID(0L, 0L) : UUID.fromString(parts[1]);
        // The modifier shares the UUID above and takes its name from the first unpacked part.
        modifier = new StatModifier(HostileMob.id, parts[0], 2.0, 2).setSaved(new Object[]{false});
    }

    public HostileMob(World2 world) { super(world); }

    // a hostile mob deals damage when it attacks
    @Override
    protected void registerAttributes(Object[] args) {
        this.getAttributeMap(new Object[0]).register(new Object[]{FeatureFlags.attackDamage});
        super.registerAttributes(args);
    }

    /**
     * Base threat ignores the position and is 0, so isValidTarget passes here whenever the
     * superclass check does.
     */
    public float getThreat(Object[] parameters)
    {
        GridPos pos = (GridPos) parameters[0];
        return 0;
    }

    @Override
    public boolean isValidTarget(Object[] objects) {
        if (!super.isValidTarget(new Object[0])) return false;

        // Samples threat at the mob's x and z, using the bottom of the block below it as the
        // height.
        GridPos pos = new GridPos(
                this.posX, this.getBlockBelow(new Object[0]).minY, this.posZ
        );

        return this.getThreat(new Object[]{pos}) >= 0;
    }

    @Override
    protected void updateAI(Object[] args) {
        boolean diff = FeatureFlags.isEnabled();
        super.updateAI(new Object[0]);
        // Acts only on a target that exists and lives in the same world as this mob.
        if (hasTarget(new Object[0]) && getTarget(new Object[0]) != null && getTarget(new Object[0]).world == world)
        {
            Entity2 target = getTarget(new Object[0]);
            GridPos pos = new GridPos(
                    (int) target.posX,
                    (int) target.posY,
                    (int) target.posZ
            );
            // Re-centres the anchor on the target each tick with radius 5, so isWithinRadius
            // tracks the target while chasing.
            setAnchor(new Object[]{pos, 5});

            float distance = distanceTo(new Object[]{target});
            // Special Level2 instances only sprint beyond 10 and return early, so they never
            // attach the move goal.
            if (this instanceof Level2 && ((Level2) this).isSpecial(new Object[0]))
            {
                if (distance > 10f) setSprint(new Object[]{true, true});
                return;
            }

            // Attaches the move goal at priority 2 and turns off swimming once per chase; the flag
            // prevents duplicate goals.
            if (!attached)
            {
                goalSelector.addGoal(new Object[]{2, moveBehavior});
                if (getNavigation(new Object[0]) instanceof GroundNavigation)
                    (((GroundNavigation) getNavigation(new Object[0]))).setCanSwim(new Object[]{false});
                attached = true;
            }

            applyThreat(new Object[]{distance});

            // Distance bands stack: at 8 the mob both navigates and gets extra motion but does not
            // sprint, and at 12 all three apply.
            if (distance > 4)
                getNavigation(new Object[0]).moveTo(new Object[]{target, 1.0});

            if (distance > 6)
            {
                double dx = (target.posX - this.posX) / distance;
                double dy = (target.posY - this.posY) / distance;
                double dz = (target.posZ - this.posZ) / distance;

                // Scaling by the component's own magnitude keeps the sign but squares the share: 8
                // blocks straight along x adds 0.4 to motionX, while an even x/z diagonal adds
                // about 0.2 to each.
                motionX += dx * Math.abs(dx) * 0.4d;
                motionY += dy * Math.abs(dy) * 0.4d;
                motionZ += dz * Math.abs(dz) * 0.4d;
            }

            if (distance > 10) setSprint(new Object[]{true, true});

            // when the flag is set, the detach check below is skipped
            if (diff) return;
        }

        // Detaches only after the target is gone, undoing each attach step and clearing the anchor
        // radius.
        if (!hasTarget(new Object[0]) && attached)
        {
            attached = false;
            goalSelector.removeGoal(new Object[]{moveBehavior});
            if (getNavigation(new Object[0]) instanceof GroundNavigation)
                ((GroundNavigation) getNavigation(new Object[0])).setCanSwim(new Object[]{true});
            clearAnchor(new Object[0]);
        }
    }

    public boolean isFree(Object[] objects) {
        // Reports free while the navigator still has an unfinished path.
        return !this.navigator.isDone(new Object[0]);
    }

    protected void applyThreat(Object[] objects) {
        ((Float) objects[0]).floatValue();
    }

    public static void setSharedEntities(Entity2[] entities) {
        HostileMob.sharedEntities = entities;
    }

    public static Entity2[] getSharedEntities() {
        return sharedEntities;
    }

    // anchor
    private GridPos anchor = GridPos.ZERO;
    /**
     * A radius of -1 means no anchor; every radius check then passes.
     */
    private float anchorRadius = -1;
    public boolean isWithinAnchor(Object[] objects) {
        return isWithinRadius(new Object[]{new GridPos(this)});
    }
    public boolean isWithinRadius(Object[] parameters) {
        GridPos pos = (GridPos) parameters[0];
        // Compares squared distances: with radius 5, a squared distance of 24 is inside and 25 is
        // outside.
        return anchorRadius == -1 ||
                anchor.distanceSquaredTo(new Object[]{pos}) < anchorRadius * anchorRadius;
    }
    public void setAnchor(Object[] parameters)
    {
        GridPos pos = (GridPos) parameters[0];
        // The cast unboxes an Integer, so callers must pass the radius as an int value.
        int radius = (int) parameters[1];
        anchor = pos;
        anchorRadius = radius;
    }
    public GridPos getAnchor(Object[] objects) { return anchor; }
    public float getAnchorRadius(Object[] objects) { return anchorRadius; }
    /**
     * Only the radius is reset; the old anchor position stays stored.
     */
    public void clearAnchor(Object[] objects) { anchorRadius = -1; }
    public boolean hasAnchor(Object[] objects) { return anchorRadius != -1; }

    // attach
    private boolean attached = false;
    private Goal2 moveBehavior = new MoveToRandomPosGoal(this, 1d);
}
