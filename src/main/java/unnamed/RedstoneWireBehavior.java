/*
 * Implements a torch-like power source whose redstone field marks the lit form. It powers
 * neighbours, switches form when the block it hangs on changes power, and burns out if toggled too
 * often. onNeighborChange schedules updateTick when lit state and support power agree, and
 * updateTick swaps the block for another torch state. A static map shared by all instances logs,
 * per world, when each position switched. updateTick prunes entries older than windowTicks, and
 * recordAndCheckOveruse counts the rest to detect overuse, which plays a sound, emits smoke and
 * schedules a delayed recheck.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneWireBehavior extends FireBlock {
    /**
     * True for the lit form; it gates power output, neighbour notification and the red particles.
     */
    private final boolean redstone;
    private static final String soundName;
    /**
     * Age limit, in game ticks, for placement records; the static block sets it to 60.
     */
    private static final long windowTicks;
    /**
     * Per-world lists of switch records in append order, so the oldest sits at index 0; shared by
     * all instances.
     */
    private static Map<World2, List<PlacementRecord>> placementLog;

    /**
     * Gets or creates the world's list, optionally appends a record for pos stamped with the
     * current game time, then counts records at pos. Returns true once the eighth match is seen:
     * with seven logged switches and add true, the new record makes the count 8 and the result
     * true.
     */
    private boolean recordAndCheckOveruse(Object[] args) {
        World2 world = (World2) args[0];
        BlockPos position = (BlockPos) args[1];
        boolean add = (Boolean) args[2];
        int[] flags = WoodType.holder.getFlags();
        if (!placementLog.containsKey(world)) {
            placementLog.put(world, Lists.newArrayList());
        }

        List<PlacementRecord> records = placementLog.get(world);
        if (add) {
            records.add(new PlacementRecord(position, world.getGameTime(new Object[0])));
        }

        int count = 0;

        for (int index = 0; index < records.size(); ++index) {
            boolean matches = records.get(index).position.equals(position);
            if (flags == null) {
                return matches;
            }

            // The pre-increment only runs for matches, so non-matching records never raise the
            // count.
            if (matches && ++count >= 8) {
                return true;
            }

            if (flags == null) {
                break;
            }
        }

        return false;
    }

    protected RedstoneWireBehavior(boolean redstoneIn) {
        this.redstone = redstoneIn;
        this.setTicksRandomly(new Object[]{true});
        this.setTint(new Object[]{(Tint) null});
    }

    @Override
    public int getTickRate(Object[] args) {
        World2 worldIn = (World2) args[0];
        return 2;
    }

    @Override
    public void onBlockAdded(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        int[] flags = WoodType.holder.getFlags();
        // Only the lit form notifies, since only it gives off power that neighbours must re-read.
        if (this.redstone) {
            Direction[] directions = Direction.values();
            int count = directions.length;
            int index = 0;

            while (index < count) {
                Direction direction = directions[index];
                worldIn.notifyNeighbors(new Object[]{pos.offset(new Object[]{direction}), this});
                ++index;
                if (flags == null) {
                    break;
                }
            }

        }
    }

    @Override
    public void onBlockRemoved(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        int[] flags = WoodType.holder.getFlags();
        // As on placement, removing a lit torch must tell each neighbour that its power source is
        // gone.
        if (this.redstone) {
            Direction[] directions = Direction.values();
            int count = directions.length;
            int index = 0;

            while (index < count) {
                Direction direction = directions[index];
                worldIn.notifyNeighbors(new Object[]{pos.offset(new Object[]{direction}), this});
                ++index;
                if (flags == null) {
                    break;
                }
            }

        }
    }

    @Override
    public int getWeakPower(Object[] args) {
        WorldAccess2 blockAccess = (WorldAccess2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Direction side = (Direction) args[3];
        // A lit torch gives 15 on every side except the one equal to FACING; an unlit one gives 0.
        return this.redstone && blockState.getValue(new Object[]{FACING}) != side ? 15 : 0;
    }

    private boolean isNeighborPowered(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // The support lies opposite FACING; powered means that neighbour gives off power on the
        // side facing this torch.
        Direction opposite = ((Direction) state.getValue(new Object[]{FACING})).getOpposite(new Object[0]);
        BlockPos neighborPos = pos.offset(new Object[]{opposite});
        return worldIn.isSidePowered(new Object[]{neighborPos, opposite});
    }

    public void tick(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random rand = (Random) args[3];
    }

    @Override
    public void updateTick(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random rand = (Random) args[3];
        boolean powered = this.isNeighborPowered(new Object[]{worldIn, pos, state});
        int[] flags = WoodType.holder.getFlags();
        // Null if nothing has switched in this world yet; pruning is then skipped.
        List<PlacementRecord> records = placementLog.get(worldIn);
        boolean proceed;
        // Drops placement records that are older than the time window.
        while (true) {
            if (records != null) {
                proceed = records.isEmpty();
                if (flags == null) {
                    break;
                }

                // Removes from the front while the oldest record is more than windowTicks old. At
                // game time 200, a record from tick 130 (age 70) goes and one from tick 140 (age
                // 60) stays. Pruning stops there because later records are newer.
                if (!proceed && worldIn.getGameTime(new Object[0]) - records.get(0).tick > windowTicks) {
                    records.remove(0);
                    if (flags != null) {
                        continue;
                    }
                }
            }

            // After pruning, the branch taken depends only on whether this is the lit form.
            proceed = this.redstone;
            break;
        }

        // Lit torch on a powered support: it is replaced and the switch is logged.
        if (proceed) {
            if (!powered) {
                return;
            }

            // Uses the REDSTONE_TORCH default state with FACING copied, so the replacement hangs
            // on the same support; flag 3 is passed to setBlockStateWithFlags.
            worldIn.setBlockStateWithFlags(new Object[]{pos, Blocks.REDSTONE_TORCH.getDefaultState(new Object[0]).withProperty(new Object[]{FACING, state.getValue(new Object[]{FACING})}), 3});
            // Burnout effects follow only when this switch makes eight at this position inside the
            // window.
            if (!this.recordAndCheckOveruse(new Object[]{worldIn, pos, true})) {
                return;
            }

            double soundX = pos.getX(new Object[0]) + 0.5F;
            double soundY = pos.getY(new Object[0]) + 0.5F;
            double soundZ = pos.getZ(new Object[0]) + 0.5F;
            // Volume 0.5; pitch is 2.6 plus the difference of two floats in [0,1) times 0.8, so it
            // falls between 1.8 and 3.4.
            worldIn.playSound(new Object[]{soundX, soundY, soundZ, soundName, 0.5F, 2.6F + (worldIn.random.nextFloat() - worldIn.random.nextFloat()) * 0.8F});

            int particle = 0;
            while (true) {
                if (particle < 5) {
                    // Each coordinate is the block corner plus 0.2 to 0.8, which keeps the five
                    // smoke puffs inside the central part of the block.
                    double particleX = (double) pos.getX(new Object[0]) + rand.nextDouble() * 0.6D + 0.2D;
                    double particleY = (double) pos.getY(new Object[0]) + rand.nextDouble() * 0.6D + 0.2D;
                    double particleZ = (double) pos.getZ(new Object[0]) + rand.nextDouble() * 0.6D + 0.2D;
                    worldIn.addParticle(new Object[]{ParticleType.SMOKE_NORMAL, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]});
                    particle++;
                    if (flags == null) {
                        break;
                    }

                    if (flags != null) {
                        continue;
                    }
                }

                Block3 block = worldIn.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
                // Rechecks the position after 160 ticks using whatever block now stands there,
                // giving the window time to clear.
                worldIn.scheduleUpdate(new Object[]{pos, block, 160});
                break;
            }

            if (flags != null) {
                return;
            }
        }

        // An unlit torch on an unpowered support relights only when the log does not show overuse.
        // false is passed so the check adds no record.
        if (!powered) {
            if (!this.recordAndCheckOveruse(new Object[]{worldIn, pos, false})) {
                worldIn.setBlockStateWithFlags(new Object[]{pos, Blocks.REDSTONE_WALL_TORCH.getDefaultState(new Object[0]).withProperty(new Object[]{FACING, state.getValue(new Object[]{FACING})}), 3});
            }

        }
    }

    @Override
    public void onNeighborChange(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Block3 blockIn = (Block3) args[3];
        if (!this.tryToSpread(new Object[]{worldIn, pos, state})) {
            // Runs only when tryToSpread returns false. An update is needed when the lit flag
            // equals the support power, that is lit on a powered support or unlit on an unpowered
            // one; updateTick then runs after getTickRate, 2 ticks.
            if (this.redstone == this.isNeighborPowered(new Object[]{worldIn, pos, state})) {
                int tickRate = this.getTickRate(new Object[]{worldIn});
                worldIn.scheduleUpdate(new Object[]{pos, this, tickRate});
            }

        }
    }

    @Override
    public int getStrongPower(Object[] args) {
        WorldAccess2 blockAccess = (WorldAccess2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Direction side = (Direction) args[3];
        // Strong power goes downward only, at the weak-power value, so a lit torch strongly powers
        // the block beneath it.
        return side == Direction.DOWN ? this.getWeakPower(new Object[]{blockAccess, pos, blockState, side}) : 0;
    }

    public BlockState2 getDrop(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        Random rand = (Random) args[1];
        ((Integer) args[2]).intValue();
        // Returns the wall torch block whatever the state, random value or third argument.
        return BlockState2.of(new Object[]{Blocks.REDSTONE_WALL_TORCH});
    }

    @Override
    public boolean providesPower(Object[] args) {
        return true;
    }

    @Override
    public void randomDisplayTick(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState stateIn = (BlockState) args[2];
        Random rand = (Random) args[3];
        if (this.redstone) {
            // Starts at the block centre, 0.7 up, with each coordinate moved by up to ±0.1; for
            // example x 10 with rand 0.75 gives 10.55.
            double particleX = (double) pos.getX(new Object[0]) + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
            double particleY = (double) pos.getY(new Object[0]) + 0.7D + (rand.nextDouble() - 0.5D) * 0.2D;
            double particleZ = (double) pos.getZ(new Object[0]) + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
            Direction facing = (Direction) stateIn.getValue(new Object[]{FACING});
            // A torch facing sideways sits on a wall, so the particle moves 0.27 toward the
            // opposite side and 0.22 higher.
            if (facing.getAxis(new Object[0]).isHorizontal(new Object[0])) {
                Direction opposite = facing.getOpposite(new Object[0]);
                double offset = 0.27D;
                particleX += 0.27D * (double) opposite.getStepX(new Object[0]);
                particleY += 0.22D;
                particleZ += 0.27D * (double) opposite.getStepZ(new Object[0]);
            }
            worldIn.addParticle(new Object[]{ParticleType.REDSTONE, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]});
        }
    }

    public BlockState2 getPickState(Object[] args) {
        World2 worldIn = (World2) args[0];
        BlockPos pos = (BlockPos) args[1];
        // Pick-block yields the wall torch, the same block getDrop returns.
        return BlockState2.of(new Object[]{Blocks.REDSTONE_WALL_TORCH});
    }

    public boolean isValidSupport(Object[] args) {
        Block3 block = (Block3) args[0];
        // Only these two torch blocks count as valid support.
        return block == Blocks.REDSTONE_TORCH || block == Blocks.REDSTONE_WALL_TORCH;
    }

    static {
        // Decodes the sound name when the class is loaded.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // As in the other decoder, decodeNext starts true only for inputs of at most one char.
        boolean decodeNext = length <= 1;
        while (true) {
            if (decodeNext && index < length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 23;
                        break;
                    case 1:
                        key = 101;
                        break;
                    case 2:
                        key = 21;
                        break;
                    case 3:
                        key = 59;
                        break;
                    case 4:
                        key = 18;
                        break;
                    case 5:
                        key = 35;
                        break;
                    default:
                        key = 122;
                        break;
                }
                // Each char is XORed with its index-based key combined with 99.
                chars[index] = (char) (chars[index] ^ (99 ^ key));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                soundName = new String(chars).intern();
                // The window and the empty log map are set here, together with the decoded sound
                // name.
                windowTicks = 60L;
                placementLog = Maps.newHashMap();
                break;
            }
            decodeNext = true;
        }
    }

    /**
     * One logged switch: the position and the game time when it happened.
     */
    static class PlacementRecord {
        BlockPos position;
        long tick;

        public PlacementRecord(BlockPos positionIn, long tickIn) {
            this.position = positionIn;
            this.tick = tickIn;
        }
    }
}
