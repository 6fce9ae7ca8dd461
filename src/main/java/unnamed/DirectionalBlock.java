/*
 * A redstone-driven block with an inventory. Its state holds a facing and a powered flag. A rising
 * power edge seen in onNeighborChange schedules a tick after getTickRate. updateTick then calls
 * pushEntity, which takes one slot's stack from the block's Container2 and passes it through a
 * ResultSelector that getSelector looks up by item. Placement sets the facing from the placing
 * entity, and onBlockAdded turns it away from a solid neighbour. The meta value packs the facing
 * into bits 0-2 and the powered flag into bit 3.
 */
package unnamed;

import java.util.Random;

public class DirectionalBlock extends ConnectingBlock2
{
    /**
     * Facing property. It is built from names[1] of the decoded names, so it depends on the static
     * block filling that slot.
     */
    public static final DirectionProperty FACING;
    /**
     * Powered flag. Besides encoding meta bit 3, it remembers the last seen power level so that
     * onNeighborChange reacts only to edges.
     */
    public static final BooleanProperty POWERED;
    /**
     * Maps an item to the ResultSelector that pushEntity applies. It is built with a
     * ProjectileAction instance, and a null key stands for an empty stack.
     */
    public static final PushReactionMap<Material, ResultSelector> PUSH_REACTIONS;
    protected Random random;
    
    static {
        // Decodes the property names from one packed string of length-prefixed, XOR-encoded chunks.
        final String[] names = {"", ""};
        // Next free slot in names; each decoded chunk fills one slot in order.
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        // Only the first chunk has a fixed length of 9; each later length is read from the packed
        // string itself.
        int chunkLength = 9;
        // Starts at -1 so the first increment lands on index 0; on later passes the increment
        // steps past the length char read at the end of the loop.
        int offset = -1;
        while (packedLength > 0) {
            offset++;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 29;
                        break;
                    case 1:
                        key = 10;
                        break;
                    case 2:
                        key = 92;
                        break;
                    case 3:
                        key = 64;
                        break;
                    case 4:
                        key = 25;
                        break;
                    case 5:
                        key = 8;
                        break;
                    default:
                        key = 10;
                        break;
                }
                // Each char is XORed with 65 XOR a key that cycles with its position modulo 7, so
                // the key sequence restarts at every chunk.
                chars[index] = (char) (chars[index] ^ (65 ^ key));
                index++;
            } while (index < chars.length);
            names[count++] = new String(chars).intern();
            // Moves past the chunk just decoded; reaching the end stops the loop, otherwise the
            // char at the new offset is the next chunk's length.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        FACING = DirectionProperty.createAll(new Object[] { names[1] });
        POWERED = BooleanProperty.create(new Object[] { names[0] });
        PUSH_REACTIONS = new PushReactionMap<Material, ResultSelector>(new ProjectileAction());
    }
    
    protected DirectionalBlock() {
        super(Material.ROCK);
        this.random = new Random();
        // Default state is facing NORTH and unpowered; getDefaultStateFor and getStateFromMeta
        // build on this base.
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] { DirectionalBlock.FACING, Direction.NORTH }).withProperty(new Object[] { DirectionalBlock.POWERED, false }) });
        this.setActionKind(new Object[] { ActionKind.REDSTONE });
    }
    
    @Override
    public int getTickRate(final Object[] array) {
        final World2 world2 = (World2)array[0];
        return 4;
    }
    
    // set down, it gets its block entity (ConnectingBlock2) and turns away from a full block it faces
    @Override
    public void onBlockAdded(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final BlockState blockState3 = (BlockState)array[2];
        super.onBlockAdded(new Object[] { world2, blockPos2, blockState3 });
        this.updateFacing(new Object[] { world2, blockPos2, blockState3 });
    }
    
    /**
     * Server side only. It checks north/south first and west/east only when that pair causes no
     * turn; up or down facings never change. For example, NORTH with a solid block to the north
     * and a non-solid one to the south becomes SOUTH, while NORTH with both sides solid stays
     * NORTH. It also writes POWERED false.
     */
    private void updateFacing(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final OptionSource blockState3 = (OptionSource)array[2];
        if (!world2.isRemote) {
            Direction facing = (Direction)blockState3.getValue(new Object[] { DirectionalBlock.FACING });
            boolean solid = world2.getBlockState(new Object[] { blockPos2.north(new Object[0]) }).getBlock().getMaterial(new Object[0]).isSolid(new Object[0]);
            boolean solid2 = world2.getBlockState(new Object[] { blockPos2.south(new Object[0]) }).getBlock().getMaterial(new Object[0]).isSolid(new Object[0]);
            if (facing == Direction.NORTH && solid && !solid2) {
                facing = Direction.SOUTH;
            }
            else if (facing == Direction.SOUTH && solid2 && !solid) {
                facing = Direction.NORTH;
            }
            else {
                boolean solid3 = world2.getBlockState(new Object[] { blockPos2.west(new Object[0]) }).getBlock().getMaterial(new Object[0]).isSolid(new Object[0]);
                boolean solid4 = world2.getBlockState(new Object[] { blockPos2.east(new Object[0]) }).getBlock().getMaterial(new Object[0]).isSolid(new Object[0]);
                if (facing == Direction.WEST && solid3 && !solid4) {
                    facing = Direction.EAST;
                }
                else if (facing == Direction.EAST && solid4 && !solid3) {
                    facing = Direction.WEST;
                }
            }
            world2.setBlockState(new Object[] { blockPos2, blockState3.withProperty(new Object[] { DirectionalBlock.FACING, facing }).withProperty(new Object[] { DirectionalBlock.POWERED, false }), 2 });
        }
    }
    
    @Override
    public boolean onBlockActivated(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final BlockState blockState3 = (BlockState)array[2];
        final Player2 player5 = (Player2)array[3];
        final Direction direction6 = (Direction)array[4];
        final float float7 = (float)array[5];
        final float float8 = (float)array[6];
        final float float9 = (float)array[7];
        // The client reports success without acting; only the server opens the container and plays
        // the sound.
        if (world2.isRemote) {
            return true;
        }
        final BlockEntity tileEntity10 = world2.getBlockEntity(new Object[] { blockPos2 });
        if (tileEntity10 instanceof Container2) {
            player5.displayContainer(new Object[] { (Container2)tileEntity10 });
            // A Lockable block entity gets its own opening sound; any other Container2 gets the
            // plain one.
            if (tileEntity10 instanceof Lockable) {
                player5.playSound(new Object[] { SoundEvents.LOCKABLE_OPENED });
            }
            else {
                player5.playSound(new Object[] { SoundEvents.CONTAINER_OPENED });
            }
        }
        return true;
    }
    
    /**
     * Finds the container through a ConstantValueWrapper around the world and position. It does
     * nothing when there is none.
     */
    protected void pushEntity(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final ConstantValueWrapper constantValueWrapper3 = new ConstantValueWrapper(world2, new GridPos(blockPos2));
        final Container2 container2 = (Container2)constantValueWrapper3.getRange(new Object[0]);
        if (container2 != null) {
            // A negative index means there is no slot to use.
            final int n = container2.getSlotIndex(new Object[0]);
            // No slot to use: only play event 1001.
            if (n < 0) {
                world2.playEvent(new Object[] { 1001, blockPos2, 0 });
                return;
            }
            final ItemStack stack = container2.getStack(new Object[] { n });
            final ResultSelector pushReaction = this.getSelector(new Object[] { stack });
            // The selectSecond selector means leaving the slot untouched, so the stack is not
            // replaced.
            if (pushReaction != ResultSelector.selectSecond) {
                ItemStack item = pushReaction.select(new Object[] { constantValueWrapper3, stack });
                // A result with zero or negative count is stored as null, which empties the slot
                // rather than keeping an empty stack.
                if (item.count <= 0) {
                    item = null;
                }
                container2.setStack(new Object[] { n, item });
            }
        }
    }
    
    /**
     * Looks up the selector for the stack's item; a null stack is looked up under the null key.
     */
    protected ResultSelector getSelector(final Object[] array) {
        final ItemStack itemStack2 = (ItemStack)array[0];
        return (ResultSelector)DirectionalBlock.PUSH_REACTIONS.get(new Object[] { (itemStack2 == null) ? null : itemStack2.getItem() });
    }
    
    // powered anew, it acts after its tick rate
    @Override
    public void onNeighborChange(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final BlockState blockState3 = (BlockState)array[2];
        final Block block4 = (Block)array[3];
        // Power at the block or at the block directly above both count.
        final boolean blockPowered = world2.isBlockPowered(new Object[] { blockPos2 }) || world2.isBlockPowered(new Object[] { blockPos2.up(new Object[0]) });
        final boolean booleanValue = (boolean)blockState3.getValue(new Object[] { DirectionalBlock.POWERED });
        // An unchanged power level does nothing, so a held signal triggers only one scheduled tick
        // until power drops and returns.
        if (blockPowered && !booleanValue) {
            final int tickRate = this.getTickRate(new Object[] { world2 });
            world2.scheduleUpdate(new Object[] { blockPos2, this, tickRate });
            // Stores the new level so later neighbour changes do not schedule again.
            world2.setBlockState(new Object[] { blockPos2, blockState3.withProperty(new Object[] { DirectionalBlock.POWERED, true }), 4 });
        }
        else if (!blockPowered && booleanValue) {
            world2.setBlockState(new Object[] { blockPos2, blockState3.withProperty(new Object[] { DirectionalBlock.POWERED, false }), 4 });
        }
    }
    
    @Override
    public void updateTick(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final BlockState blockState3 = (BlockState)array[2];
        final Random random4 = (Random)array[3];
        if (!world2.isRemote) {
            this.pushEntity(new Object[] { world2, blockPos2 });
        }
    }
    
    /**
     * The world and int arguments are ignored; each call returns a fresh, empty Container2.
     */
    public BlockEntity createNewTileEntity(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final int intValue = (int)array[1];
        return new Container2();
    }
    
    @Override
    public BlockState getStateForPlacement(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final Direction direction3 = (Direction)array[2];
        final float float4 = (float)array[3];
        final float float5 = (float)array[4];
        final float float6 = (float)array[5];
        final int intValue = (int)array[6];
        final Entity entity8 = (Entity)array[7];
        // The facing comes from the placing entity, and POWERED is explicitly reset to false.
        return this.getDefaultState(new Object[0]).withProperty(new Object[] { DirectionalBlock.FACING, PistonBaseBlock.getFacingFromEntity(new Object[] { world2, blockPos2, entity8 }) }).withProperty(new Object[] { DirectionalBlock.POWERED, false });
    }
    
    @Override
    public void onPlaced(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final BlockState blockState3 = (BlockState)array[2];
        final Entity entity4 = (Entity)array[3];
        final ItemStack itemStack5 = (ItemStack)array[4];
        // Writes the entity-derived facing again, then copies a custom item name onto the
        // container so it carries over from the item.
        world2.setBlockState(new Object[] { blockPos2, blockState3.withProperty(new Object[] { DirectionalBlock.FACING, PistonBaseBlock.getFacingFromEntity(new Object[] { world2, blockPos2, entity4 }) }), 2 });
        if (itemStack5.hasCustomName()) {
            final BlockEntity tileEntity6 = world2.getBlockEntity(new Object[] { blockPos2 });
            if (tileEntity6 instanceof Container2) {
                ((Container2)tileEntity6).setCustomName(new Object[] { itemStack5.getDisplayName() });
            }
        }
    }
    
    @Override
    public void breakBlock(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        final BlockState blockState3 = (BlockState)array[2];
        // Items are dropped while the block entity can still be read, before super.breakBlock
        // runs.
        final BlockEntity tileEntity4 = world2.getBlockEntity(new Object[] { blockPos2 });
        if (tileEntity4 instanceof Container2) {
            final Container2 container2 = (Container2)tileEntity4;
            InventoryHelper.dropInventoryItems(new Object[] { world2, blockPos2, container2 });
            world2.scheduleUpdate(new Object[] { blockPos2, this });
        }
        super.breakBlock(new Object[] { world2, blockPos2, blockState3 });
    }
    
    /**
     * Offsets a point by 0.7 along the facing decoded from the source's count. For example, a
     * facing whose x offset is 1 and other offsets are 0 yields (minimum + 0.7, maximum, centerZ).
     */
    public static ValueFunction getFacingOffset(final Object... array) {
        final NumericSource minecartEntity2 = (NumericSource)array[0];
        final Direction facingFromMeta = facingFromMeta(new Object[] { minecartEntity2.getCount(new Object[0]) });
        return new ConstantVector3(minecartEntity2.getMinimum(new Object[0]) + 0.7 * facingFromMeta.getXOffset(new Object[0]), minecartEntity2.getMaximum(new Object[0]) + 0.7 * facingFromMeta.getYOffset(new Object[0]), minecartEntity2.getCenterZ(new Object[0]) + 0.7 * facingFromMeta.getZOffset(new Object[0]));
    }
    
    /**
     * Only the low three bits are used. For example, 13 (binary 1101) gives id 5, and 8 gives id
     * 0, so the powered bit never affects the facing.
     */
    public static Direction facingFromMeta(final Object... array) {
        return Direction.fromId(new Object[] { (int)array[0] & 0x7 });
    }
    
    public boolean hasTileEntity(final Object[] array) {
        return true;
    }
    
    /**
     * The comparator signal is taken from the block entity at this position by
     * Container3.getRedstoneSignal.
     */
    public int getComparatorInputOverride(final Object[] array) {
        final World2 world2 = (World2)array[0];
        final BlockPos blockPos2 = (BlockPos)array[1];
        return Container3.getRedstoneSignal(new Object[] { world2.getBlockEntity(new Object[] { blockPos2 }) });
    }
    
    @Override
    public int getRenderType(final Object[] array) {
        return 3;
    }
    
    /**
     * The argument is ignored; the result is the default state turned to SOUTH, with POWERED still
     * false from the constructor.
     */
    public BlockState getDefaultStateFor(final Object[] array) {
        final BlockState blockState2 = (BlockState)array[0];
        return this.getDefaultState(new Object[0]).withProperty(new Object[] { DirectionalBlock.FACING, Direction.SOUTH });
    }
    
    // Bits 0-2 of the meta hold the facing, bit 3 the powered flag.
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        final int intValue = (int)array[0];
        return this.getDefaultState(new Object[0]).withProperty(new Object[] { DirectionalBlock.FACING, facingFromMeta(new Object[] { intValue }) }).withProperty(new Object[] { DirectionalBlock.POWERED, (intValue & 0x8) > 0 });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState2 = (BlockState)array[0];
        // The facing index fills bits 0-2. For example, index 3 while powered gives 3 | 8 = 11,
        // and getStateFromMeta(11) reads facing 11 & 7 = 3 and powered 11 & 8 = 8 > 0, as long as
        // getIndex and fromId use the same numbering.
        int n = 0x0 | ((Direction)blockState2.getValue(new Object[] { DirectionalBlock.FACING })).getIndex(new Object[0]);
        if ((boolean)blockState2.getValue(new Object[] { DirectionalBlock.POWERED })) {
            n |= 0x8;
        }
        return n;
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        // Registers exactly the two properties that the meta conversion encodes.
        return new BlockStateContainer(this, DirectionalBlock.FACING, DirectionalBlock.POWERED);
    }
}
