/*
 * Grows a small tree with a straight trunk and a rounded leaf crown, optionally adding vines and
 * cocoa. generate picks a height and checks the world bounds and every block in the tree's volume.
 * It also needs grass, dirt or farmland below, and only after all of that does it write: dirt
 * under the trunk, four leaf layers, the trunk, and, when placeVines is set, trunk vines, hanging
 * leaf vines and possibly cocoa. Writes go through setBlockAndNotify, either directly or through
 * placeCocoa, placeBoolState and placeChain. A false result comes before any block is written.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class TreeFeature extends AbstractTreeFeature {
    /**
     * Default oak states for the one-argument constructor; otherwise the caller supplies the trunk
     * and leaf states.
     */
    private static final BlockState OAK_LOG_PROVIDER = Blocks.LOG.getDefaultState(new Object[0]);
    private static final BlockState OAK_LEAVES_PROVIDER = Blocks.LEAVES.getDefaultState(new Object[0]);
    /**
     * Minimum trunk height; generate adds 0 to 2 to it, so the default 4 gives trunks of 4 to 6
     * blocks.
     */
    private final int baseHeight;
    /**
     * Turns on trunk vines, hanging leaf vines and the cocoa roll in generate.
     */
    private final boolean placeVines;
    private final BlockState trunkProvider;
    private final BlockState leavesProvider;

    /**
     * Plain oak: base height 4, oak log and leaves, no vines.
     */
    public TreeFeature(boolean notify) {
        this(notify, 4, OAK_LOG_PROVIDER, OAK_LEAVES_PROVIDER, false);
    }

    public TreeFeature(boolean notify, int baseHeight, BlockState trunkProvider, BlockState leavesProvider, boolean placeVines) {
        super(notify);
        this.baseHeight = baseHeight;
        this.trunkProvider = trunkProvider;
        this.leavesProvider = leavesProvider;
        this.placeVines = placeVines;
    }

    @Override
    public boolean generate(Object... args) {
        World world = (World)args[0];
        Random random = (Random)args[1];
        GridPos pos = (GridPos)args[2];
        int flag = Feature.getFlag();
        boolean canGrow = true;
        // e.g. baseHeight 4 and nextInt returning 2 give height 6.
        int height = random.nextInt(3) + this.baseHeight;
        // The top leaf layer sits at pos.y + height, so the space above it is bounded by pos.y +
        // height + 1 <= 256; e.g. height 6 allows pos.y up to 249 here.
        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256) {
            int level;

            // every block the tree would occupy has to be replaceable
            for(level = pos.getY(); level <= pos.getY() + 1 + height; ++level) {
                // The checked volume widens with height: radius 0 at pos itself, 1 along the trunk
                // and 2 for the top three levels; e.g. height 5 at y 64 checks 64 alone, 65 to 67
                // as 3x3 and 68 to 70 as 5x5.
                int radius = 1;
                if (flag != 0) {
                    if (level == pos.getY()) {
                        radius = 0;
                    }

                    if (level >= pos.getY() + 1 + height - 2) {
                        radius = 2;
                    }

                    GridPos.Mutable mutable = new GridPos.Mutable();

                    for(int x = pos.getX() - radius; x <= pos.getX() + radius; ++x) {
                        if (flag != 0) {
                            if (!canGrow) {
                                break;
                            }

                            for(int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
                                if (flag != 0) {
                                    if (!canGrow) {
                                        break;
                                    }

                                    // A level outside 0..255 counts as blocked; when pos.y +
                                    // height + 1 equals 256 the topmost checked level is 256, so
                                    // such a tree is rejected here.
                                    if (level >= 0 && level < 256) {
                                        // isReplaceable receives the block, not the state, and one
                                        // mutable position is moved to each cell instead of
                                        // creating a position per lookup.
                                        if (!isReplaceable(new Object[]{world.getBlockState(new Object[]{mutable.setPosition(new Object[]{x, level, z})}).getBlock()})) {
                                            canGrow = false;
                                        }
                                    } else {
                                        canGrow = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A single blocked cell aborts generation before any block has been written.
            if (!canGrow) {
                return false;
            } else {
                GridPos below = pos.down();
                Block ground = world.getBlockState(new Object[]{below}).getBlock();
                // The ground is read at pos.down(); the y bound repeats the top limit strictly, so
                // pos.y + height + 1 must be below 256 to go on.
                if ((ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.FARMLAND) && pos.getY() < 256 - height - 1) {
                    // Grass or farmland under the trunk becomes dirt; placeDirt leaves existing
                    // dirt as it is.
                    placeDirt(new Object[]{world, pos.down()});

                    int layerOffset;
                    // Leaves fill the four levels from pos.y + height - 3 to pos.y + height, so
                    // the crown overlaps the top three trunk blocks and adds one cap layer above
                    // them.
                    for(level = pos.getY() - 3 + height; level <= pos.getY() + height; ++level) {
                        layerOffset = level - (pos.getY() + height);
                        // Java division truncates toward zero, so layerOffset -3 and -2 give
                        // radius 2 (5x5) and -1 and 0 give radius 1 (3x3): the two lower layers
                        // are wide and the two upper ones narrow.
                        int leafRadius = 1 - layerOffset / 2;

                        for(int x = pos.getX() - leafRadius; x <= pos.getX() + leafRadius; ++x) {
                            int dx = x - pos.getX();
                            if (flag != 0) {
                                for(int z = pos.getZ() - leafRadius; z <= pos.getZ() + leafRadius; ++z) {
                                    int dz = z - pos.getZ();
                                    if (flag == 0) {
                                        continue;
                                    }

                                    // corners get leaves only at random, and never on the top layer
                                    if (Math.abs(dx) != leafRadius || Math.abs(dz) != leafRadius || random.nextInt(2) != 0 && layerOffset != 0) {
                                        GridPos leafPos = new GridPos(x, level, z);
                                        Block block = world.getBlockState(new Object[]{leafPos}).getBlock();
                                        // Leaves replace only air, leaves or vines; any other
                                        // block inside the crown is kept.
                                        if (block.getMaterial() == Rule.AIR || block.getMaterial() == Rule.LEAVES || block.getMaterial() == Rule.VINE) {
                                            this.setBlockAndNotify(new Object[]{world, leafPos, this.leavesProvider});
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The trunk is written after the leaves, so the leaf blocks already placed on
                    // its column, which have leaves material, get overwritten by logs.
                    for(level = 0; level < height; ++level) {
                        Block block = world.getBlockState(new Object[]{pos.up(new Object[]{level})}).getBlock();
                        if (flag == 0) {
                            return true;
                        }

                        if (block.getMaterial() == Rule.AIR || block.getMaterial() == Rule.LEAVES || block.getMaterial() == Rule.VINE) {
                            this.setBlockAndNotify(new Object[]{world, pos.up(new Object[]{level}), this.trunkProvider});
                            // Level 0, the base block, gets no vines; each of the four sides of a
                            // higher log gets one independently, with chance 2/3, when that
                            // neighbour is air.
                            if (this.placeVines && level > 0) {
                                // Side mapping: the block at x - 1 gets eastProperty, x + 1
                                // westProperty, z - 1 southProperty and z + 1 northProperty.
                                if (random.nextInt(3) > 0 && world.isAir(new Object[]{pos.addInts(new Object[]{-1, level, 0})})) {
                                    this.placeBoolState(new Object[]{world, pos.addInts(new Object[]{-1, level, 0}), ConnectingBlock4.eastProperty});
                                }

                                if (random.nextInt(3) > 0 && world.isAir(new Object[]{pos.addInts(new Object[]{1, level, 0})})) {
                                    this.placeBoolState(new Object[]{world, pos.addInts(new Object[]{1, level, 0}), ConnectingBlock4.westProperty});
                                }

                                if (random.nextInt(3) > 0 && world.isAir(new Object[]{pos.addInts(new Object[]{0, level, -1})})) {
                                    this.placeBoolState(new Object[]{world, pos.addInts(new Object[]{0, level, -1}), ConnectingBlock4.southProperty});
                                }

                                if (random.nextInt(3) > 0 && world.isAir(new Object[]{pos.addInts(new Object[]{0, level, 1})})) {
                                    this.placeBoolState(new Object[]{world, pos.addInts(new Object[]{0, level, 1}), ConnectingBlock4.northProperty});
                                }
                            }
                        }

                        if (flag == 0) {
                            break;
                        }
                    }

                    // Hanging vines scan a square one block wider than each leaf layer, and only
                    // act where leaves actually ended up.
                    if (this.placeVines) {
                        for(level = pos.getY() - 3 + height; level <= pos.getY() + height; ++level) {
                            // With truncating division the offsets -3 and -2 give radius 3 (7x7)
                            // and -1 and 0 give radius 2 (5x5), one more than the leaf radius on
                            // each layer.
                            int radius = 2 - (level - (pos.getY() + height)) / 2;
                            GridPos.Mutable mutable = new GridPos.Mutable();

                            rows:
                            for(int x = pos.getX() - radius; flag != 0 && x <= pos.getX() + radius; ++x) {
                                for(int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
                                    mutable.setPosition(new Object[]{x, level, z});
                                    if (flag == 0) {
                                        break rows;
                                    }

                                    // Each air neighbour of a leaf block starts a vine chain with
                                    // chance 1/4, using the same side mapping as the trunk vines:
                                    // the west neighbour gets eastProperty, the east one
                                    // westProperty, and so on.
                                    if (world.getBlockState(new Object[]{mutable}).getBlock().getMaterial() == Rule.LEAVES) {
                                        GridPos west = mutable.west();
                                        GridPos east = mutable.east();
                                        GridPos north = mutable.north();
                                        GridPos south = mutable.south();
                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{west}).getBlock().getMaterial() == Rule.AIR) {
                                            this.placeChain(new Object[]{world, west, ConnectingBlock4.eastProperty});
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{east}).getBlock().getMaterial() == Rule.AIR) {
                                            this.placeChain(new Object[]{world, east, ConnectingBlock4.westProperty});
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{north}).getBlock().getMaterial() == Rule.AIR) {
                                            this.placeChain(new Object[]{world, north, ConnectingBlock4.southProperty});
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{south}).getBlock().getMaterial() == Rule.AIR) {
                                            this.placeChain(new Object[]{world, south, ConnectingBlock4.northProperty});
                                        }
                                    }
                                }
                            }
                        }

                        // Cocoa is tried only on vine trees taller than 5 blocks, with chance 1/5;
                        // with baseHeight 4 that means height 6 only.
                        if (random.nextInt(5) == 0 && height > 5) {
                            for(level = 0; level < 2; ++level) {
                                Iterator iterator = Direction.Plane.HORIZONTAL.iterator();

                                while(iterator.hasNext()) {
                                    Direction direction = (Direction)iterator.next();
                                    // In the first row each direction gets cocoa with chance 1/4
                                    // (nextInt(4)), in the second row with chance 1/3
                                    // (nextInt(3)).
                                    int roll = random.nextInt(4 - level);
                                    if (flag == 0) {
                                        return true;
                                    }

                                    if (roll == 0) {
                                        Direction opposite = direction.getOpposite(new Object[0]);
                                        // Age is drawn in 0..2 for each pod, and placeCocoa writes
                                        // it without checking what the target block holds.
                                        int age = random.nextInt(3);
                                        int offsetX = opposite.getXOffset();
                                        int offsetZ = opposite.getZOffset();
                                        // Cocoa goes on the two rows at height - 5 and height - 4
                                        // above pos (rows 1 and 2 for a 6-tall tree). It is offset
                                        // against the direction and faces it, so it hangs on the trunk.
                                        GridPos cocoaPos = pos.addInts(new Object[]{offsetX, height - 5 + level, offsetZ});
                                        this.placeCocoa(new Object[]{world, age, cocoaPos, direction});
                                    }
                                }
                            }
                            // canGrow is still true on every path that reaches these returns, so
                            // each of them reports success.
                            return canGrow;
                        } else {
                            return canGrow;
                        }
                    } else {
                        return canGrow;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Builds the cocoa default state with the given age and facing, then writes it
     * unconditionally.
     */
    private void placeCocoa(Object[] args) {
        World world = (World)args[0];
        int age = ((Integer)args[1]).intValue();
        GridPos pos = (GridPos)args[2];
        Direction facing = (Direction)args[3];
        BlockState state = Blocks.COCOA.getDefaultState().withProperty(new Object[]{CocoaBlock.AGE, Integer.valueOf(age)}).withProperty(new Object[]{CocoaBlock.FACING, facing});
        this.setBlockAndNotify(new Object[]{world, pos, state});
    }

    /**
     * Writes a vine whose one changed property is the given side, set to true; callers that need
     * the target to be air check that first.
     */
    private void placeBoolState(Object[] args) {
        World world = (World)args[0];
        GridPos pos = (GridPos)args[1];
        BooleanProperty side = (BooleanProperty)args[2];
        BlockState state = Blocks.VINE.getDefaultState().withProperty(new Object[]{side, Boolean.valueOf(true)});
        this.setBlockAndNotify(new Object[]{world, pos, state});
    }

    /**
     * Places a vine at pos, then extends it straight down with the same side property, making a
     * chain of at most five blocks.
     */
    private void placeChain(Object[] args) {
        World world = (World)args[0];
        GridPos pos = (GridPos)args[1];
        BooleanProperty side = (BooleanProperty)args[2];
        this.placeBoolState(new Object[]{world, pos, side});
        int flag = Feature.getFlag();
        // e.g. with six air blocks below pos the loop adds four vines and stops with remaining at
        // 0; a non-air block below ends the chain sooner.
        int remaining = 4;

        // let the vine hang down through air, at most four more blocks
        for(GridPos below = pos.down(); world.getBlockState(new Object[]{below}).getBlock().getMaterial() == Rule.AIR && remaining > 0; --remaining) {
            this.placeBoolState(new Object[]{world, below, side});
            below = below.down();
            if (flag == 0) {
                break;
            }
        }

    }
}
