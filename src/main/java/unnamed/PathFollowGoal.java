/*
 * Finds a door block near the start of a ground mob's current path, or just above the mob, and
 * tracks when the mob has walked past it. canUse scans path nodes, storing the candidate position
 * in path and the matching door in pathNode. start records the horizontal offset to that
 * position's centre, and tick compares the current offset with it and sets finished once the mob
 * has crossed, which ends the goal. The constructor throws for mobs whose navigator is not a
 * GroundNavigation, so the cast in canUse holds.
 */
package unnamed;

public abstract class PathFollowGoal extends Goal2 {
    protected Animal mob;
    protected GridPos path = GridPos.ZERO;
    protected DoorBlock pathNode;
    boolean finished;
    float deltaX;
    float deltaZ;

    /**
     * Built once by the static block and used as the exception message in the constructor.
     */
    private static final String errorMessage;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // each character is decoded with a key that rotates over seven values
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 37;
                    break;
                case 4:
                    key = 74;
                    break;
                case 5:
                    key = 102;
                    break;
                default:
                    key = 91;
                    break;
            }
            // Each character is XORed with 82 XOR the rotating key, so the effective mask repeats
            // every seven characters.
            chars[index] = (char) (chars[index] ^ (82 ^ key));
            index++;
        }
        errorMessage = new String(chars).intern();
    }

    public PathFollowGoal(Animal mob) {
        this.mob = mob;
        if(!(mob.getNavigator(new Object[0]) instanceof GroundNavigation)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    @Override
    public boolean canUse(Object[] p) {
        int flag = Goal2.checkFlag();
        // Proceeds only after the mob has collided, and only with an unfinished path whose
        // navigator can open doors.
        if(!this.mob.collided) {
            return false;
        }
        GroundNavigation navigationOfMob = (GroundNavigation)this.mob.getNavigator(new Object[0]);
        PathCursor pathOfMob = navigationOfMob.getPath(new Object[0]);
        if(pathOfMob == null || pathOfMob.isFinished(new Object[0])) {
            return false;
        }
        if(!navigationOfMob.canOpenDoors(new Object[0])) {
            return false;
        }
        // Scans nodes from the start up to two past the current index, capped by the path size;
        // with index 3 in a path of 4 nodes, for example, nodes 0 to 3 are checked.
        for (int i = 0; i < Math.min(pathOfMob.getIndex(new Object[0]) + 2, pathOfMob.getSize(new Object[0])); ++i) {
            GridPos2 node = pathOfMob.getNode(new Object[]{i});
            // Uses the block one above each node, and measures only horizontal distance because
            // the mob's own Y is passed.
            this.path = new GridPos(node.xCoord, node.yCoord + 1, node.zCoord);
            double distance = this.mob.getDistanceSq(new Object[]{(double) this.path.getX(new Object[0]), this.mob.posY, (double) this.path.getZ(new Object[0])});
            int comparison;
            // 2.25 is 1.5 squared, so nodes within 1.5 blocks horizontally are door candidates.
            if (distance < 2.25D) {
                comparison = -1;
            } else if (distance == 2.25D) {
                comparison = 0;
            } else {
                comparison = 1;
            }

            // With the flag cleared the first node decides the result directly; since -1 & 1 and 1
            // & 1 are both nonzero, this returns true unless the distance is exactly 2.25.
            if (flag == 0) {
                return (comparison & 1) != 0;
            }

            if (comparison <= 0) {
                this.pathNode = this.findNode(new Object[] {this.path});
                if (this.pathNode != null) {
                    return true;
                }
            }
        }

        // If no nearby node holds a door, falls back to the block above the mob's own position.
        this.path = (new GridPos(this.mob)).up(new Object[0]);
        this.pathNode = this.findNode(new Object[] {this.path});
        return this.pathNode != null;
    }

    @Override
    public boolean canContinueToUse(Object[] p) {
        return !this.finished;
    }

    @Override
    public void start(Object[] p) {
        this.finished = false;
        // Adding 0.5 aims at the block centre; the offset is saved so that tick can detect the
        // crossing.
        this.deltaX = (float)(this.path.getX(new Object[0]) + 0.5F - this.mob.posX);
        this.deltaZ = (float)(this.path.getZ(new Object[0]) + 0.5F - this.mob.posZ);
    }

    @Override
    public void tick(Object[] p) {
        float testX = (float)(this.path.getX(new Object[0]) + 0.5F - this.mob.posX);
        float testZ = (float)(this.path.getZ(new Object[0]) + 0.5F - this.mob.posZ);
        // A negative dot product means the current offset points against the starting one, so the
        // mob has passed the centre; a start offset of (1, 0) and a current one of (-0.2, 0), for
        // example, give -0.2.
        float dotProduct = this.deltaX * testX + this.deltaZ * testZ;
        if(dotProduct < 0.0F) {
            this.finished = true;
        }
    }

    private DoorBlock findNode(Object[] p) {
        GridPos blockPos = (GridPos)p[0];
        Block blockAtPos = this.mob.world.getBlockState(new Object[] {blockPos}).getBlock(new Object[0]);
        if (!(blockAtPos instanceof DoorBlock)) {
            return null;
        }
        // The block also has to be of the required material; any other material counts as no door.
        if (blockAtPos.getMaterial(new Object[0]) != Rule.REQUIRED_MATERIAL) {
            return null;
        }
        return (DoorBlock)blockAtPos;
    }
}
