/*
 * Defines a horizontally facing block with an idle and a smoking form that holds a FuelRegistry
 * tile entity and drops its contents when broken. Placement turns the block to face away from the
 * placer, and each scheduled tick turns it away from a solid neighbour in front. notifyNeighbors
 * swaps between the two forms at a position and raises the shared static updating flag around the
 * swap so breakBlock skips dropping items, then puts the saved tile entity back. Only the smoking
 * form emits particles, and metadata maps to a facing through its low two bits.
 */
package unnamed;

import java.util.Random;

public class DirectionalSmokeBlock extends ConnectingBlock2
{
/**
 * Facing property built in the static block; its predicate allows only directions of the
 * horizontal plane, so states never face up or down.
 */
public static final DirectionProperty FACING;
/**
 * Set per instance in the constructor; true only for the form that spawns smoke and flame
 * particles.
 */
private final boolean smoking;
/**
 * Static and shared by every instance: true only while notifyNeighbors replaces the block, so
 * breakBlock can tell a swap from a real break.
 */
private static boolean updating;


static {
// Builds the property name: each character is XORed with 26 XOR a key picked by its index modulo
// 7, cycling through seven keys.
char[] chars="".toCharArray();
for(int i=0;i<chars.length;i++)
{
  int key;
  switch(i%7){
  case 0:
    key=25;
    break;
  case 1:
    key=3;
    break;
  case 2:
    key=44;
    break;
  case 3:
    key=60;
    break;
  case 4:
    key=64;
    break;
  case 5:
    key=98;
    break;
  default:
    key=47;
    break;
  }
  chars[i]=(char)(chars[i]^(26^key));
}
FACING=DirectionProperty.create(new Object[]{new String(chars).intern(),com.google.common.base.Predicates.in(com.google.common.collect.ImmutableSet.copyOf(Direction.Plane.HORIZONTAL))});
}

protected DirectionalSmokeBlock(final boolean smokingIn)
{
  super((Rule)Material.lightAny);
  // New blocks start facing north until placement or a tick changes the facing.
  this.setDefaultState(new Object[]{this.blockState.getBaseState(new Object[0]).withProperty(new Object[]{FACING,Direction.NORTH})});
  smoking=smokingIn;
}

/**
   * Always based on the idle block.
   */
public BlockState2 getPlacementState(final Object...args){
final BlockState state=(BlockState)args[0];
final Random rand=(Random)args[1];
final int fortune=(Integer)args[2];
return BlockState2.of(new Object[]{Blocks.SMOKE_BLOCK});
}

@Override
public void updateTick(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
final BlockState state=(BlockState)args[2];
// A tick only re-checks the facing; no other work happens here.
this.adjustFacing(new Object[]{worldIn,pos,state});
}

/**
   * Turns the block away from a solid neighbour in front of it when the opposite side is free.
   */
private void adjustFacing(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos posIn=(BlockPos)args[1];
final BlockState stateIn=(BlockState)args[2];
final int[] flags=WoodType.flags();if(!worldIn.isRemote)
{
  // All four horizontal neighbours are read first, so each rule below compares the block in front
  // with the one behind on the same axis.
  final BlockPos tmpPos=posIn.north(new Object[0]);
  final Block block=worldIn.getBlockState(new Object[]{tmpPos}).getBlock(new Object[0]);
  final BlockPos tmpPos1=posIn.south(new Object[0]);
  final Block block1=worldIn.getBlockState(new Object[]{tmpPos1}).getBlock(new Object[0]);
  final BlockPos tmpPos2=posIn.west(new Object[0]);
  final Block block2=worldIn.getBlockState(new Object[]{tmpPos2}).getBlock(new Object[0]);
  final BlockPos tmpPos3=posIn.east(new Object[0]);
  final Block block3=worldIn.getBlockState(new Object[]{tmpPos3}).getBlock(new Object[0]);
  Direction direction=(Direction)stateIn.getSortKey(new Object[]{FACING});
  adjust:
  {
  // A rule flips the facing only when the front is solid and the back is not; facing NORTH with a
  // solid block to the north and a non-solid one to the south becomes SOUTH, while solid on both
  // sides leaves it unchanged.
  if(direction == Direction.NORTH && block.isSolid(new Object[0]) && !block1.isSolid(new Object[0]))
{
    direction=Direction.SOUTH;
    if(flags!=null)break adjust;
  }
  if(direction == Direction.SOUTH && block1.isSolid(new Object[0]) && !block.isSolid(new Object[0]))
{
    direction=Direction.NORTH;
    if(flags!=null)break adjust;
  }
  if(direction == Direction.WEST && block2.isSolid(new Object[0]) && !block3.isSolid(new Object[0]))
{
    direction=Direction.EAST;
    if(flags!=null)break adjust;
  }
  if(direction == Direction.EAST && block3.isSolid(new Object[0]) && !block2.isSolid(new Object[0]))
{
    direction=Direction.WEST;
  }
  }
  // The state is written back on every server tick, even when the direction stayed the same.
  final BlockState blockstate=stateIn.withProperty(new Object[]{FACING,direction});
  worldIn.setBlockState(new Object[]{posIn,blockstate,2});
}
}

public void spawnParticles(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
final BlockState state=(BlockState)args[2];
final Random rand=(Random)args[3];
// Particles are produced only for the smoking form.
final int[] flags=WoodType.flags();if(smoking)
{
  final Direction direction=(Direction)state.getSortKey(new Object[]{FACING});
  // The height falls between y and y+0.375 (6/16 of a block), the sideways offset d4 between -0.3
  // and 0.3, and d3 of 0.52 puts the emitter 0.02 outside the face; for x=10 facing WEST the
  // particles appear at x=9.98.
  final double d0=pos.getX(new Object[0])+0.5D;
  final double d1=pos.getY(new Object[0])+rand.nextDouble()*6.0D / 16.0D;
  final double d2=pos.getZ(new Object[0])+0.5D;
  final double d3=0.52D;
  final double d4=rand.nextDouble()*0.6D -0.3D;
// The facing picks which face gets one smoke and one flame particle, both at the same point with
// zero velocity.
switch(direction){
case WEST:
worldIn.addParticle(new Object[]{ParticleType.SMOKE_NORMAL,d0 -d3,d1,d2 + d4,0.0D,0.0D,0.0D,new int[0]});
worldIn.addParticle(new Object[]{ParticleType.FLAME,d0 -d3,d1,d2+d4,0.0D,0.0D,0.0D,new int[0]});
if(flags!=null)return;
case EAST:
worldIn.addParticle(new Object[]{ParticleType.SMOKE_NORMAL,d0+d3,d1,d2+d4,0.0D,0.0D,0.0D,new int[0]});
worldIn.addParticle(new Object[]{ParticleType.FLAME,d0+d3,d1,d2+d4,0.0D,0.0D,0.0D,new int[0]});
if(flags!=null)return;
case NORTH:
worldIn.addParticle(new Object[]{ParticleType.SMOKE_NORMAL,d0+d4,d1,d2 -d3,0.0D,0.0D,0.0D,new int[0]});
worldIn.addParticle(new Object[]{ParticleType.FLAME,d0+d4,d1,d2 -d3,0.0D,0.0D,0.0D,new int[0]});
if(flags!=null)return;
case SOUTH:
worldIn.addParticle(new Object[]{ParticleType.SMOKE_NORMAL,d0+d4,d1,d2+d3,0.0D,0.0D,0.0D,new int[0]});
worldIn.addParticle(new Object[]{ParticleType.FLAME,d0+d4,d1,d2+d3,0.0D,0.0D,0.0D,new int[0]});
}
}
}

@Override
public boolean onActivated(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
final BlockState state=(BlockState)args[2];
final Player2 playerIn=(Player2)args[3];
final Direction facing=(Direction)args[4];
final float hitX=(Float)args[5];
final float hitY=(Float)args[6];
final float hitZ=(Float)args[7];
// On the client it reports success without opening anything.
if(worldIn.isRemote)
{
return true;
}
else
{
// The container opens only when the tile entity is a FuelRegistry; true is returned either way, so
// activation is always treated as handled.
final BlockEntity tileentity=worldIn.getTileEntity(new Object[]{pos});if(tileentity instanceof FuelRegistry)
{
  playerIn.displayContainer(new Object[]{(FuelRegistry)tileentity});
}
return true;
}
}

/**
   * Swaps between the smoking and the idle block, keeping the facing and the tile entity.
   */
public static void notifyNeighbors(final Object...args){
final boolean smoking=(Boolean)args[0];
final World2 worldIn=(World2)args[1];
final BlockPos pos=(BlockPos)args[2];
// The old state and tile entity are captured before replacing the block, so the new form can copy
// the facing and the old tile entity can be put back afterward.
final int[] flags=WoodType.flags();final BlockState iblockstate=worldIn.getBlockState(new Object[]{pos});
final BlockEntity tileentity=worldIn.getTileEntity(new Object[]{pos});
// breakBlock checks this flag and skips the drop while it is set; it is cleared right after the
// replacement.
updating=true;

swap:
{
if(smoking)
{
  // The new state keeps the old FACING value, and 3 is passed as the update flag.
  worldIn.setBlockState(new Object[]{pos,Blocks.LIT_SMOKE_BLOCK.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,iblockstate.getSortKey(new Object[]{FACING})}),3});
  worldIn.setBlockState(new Object[]{pos,Blocks.LIT_SMOKE_BLOCK.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,iblockstate.getSortKey(new Object[]{FACING})}),3});
  if(flags!=null)break swap;
}

  worldIn.setBlockState(new Object[]{pos,Blocks.SMOKE_BLOCK.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,iblockstate.getSortKey(new Object[]{FACING})}),3});
  worldIn.setBlockState(new Object[]{pos,Blocks.SMOKE_BLOCK.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,iblockstate.getSortKey(new Object[]{FACING})}),3});
}

updating=false;

// The saved tile entity is invalidated and then set again at pos, so the same inventory object
// stays with the swapped block.
if(tileentity!=null)
{
  tileentity.invalidate(new Object[0]);
  worldIn.setTileEntity(new Object[]{pos,tileentity});
}
}

// the furnace's block entity comes with the block
@Override
public void onBlockAdded(final Object[] args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
// Creates a FuelRegistry only when none exists, so one already present at pos is kept.
if(worldIn.getTileEntity(new Object[]{pos})==null)
{
  final BlockEntity tileentity=this.createNewTileEntity(new Object[]{worldIn,0});
  // The position is assigned before the tile entity is registered in the world.
  tileentity.pos=pos;
  worldIn.setTileEntity(new Object[]{pos,tileentity});
}
}

public BlockEntity createNewTileEntity(final Object...args){
final World2 worldIn=(World2)args[0];
final int meta=(Integer)args[1];
// Both arguments are read, but the result is always a fresh FuelRegistry.
return new FuelRegistry();
}

/**
   * Returns the state for placement.
   */
@Override
public BlockState getStateForPlacement(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
final Direction facing=(Direction)args[2];
final float hitX=(Float)args[3];
final float hitY=(Float)args[4];
final float hitZ=(Float)args[5];
final int meta=(Integer)args[6];
final Entity4 placer=(Entity4)args[7];
// Faces the placer: the facing is the opposite of the placer's horizontal facing, so a placer
// looking north yields a block facing south.
return this.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,placer.getHorizontalFacing().getOpposite(new Object[0])});
}

/**
   * Turns the placed block by the placer and applies the stack's custom name.
   */
public void onBlockPlacedBy(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
final BlockState state=(BlockState)args[2];
final Entity4 placer=(Entity4)args[3];
final ItemStack stack=(ItemStack)args[4];
// Writes the same facing as getStateForPlacement onto the placed state, then copies a custom stack
// name to the FuelRegistry if one is present.
worldIn.setBlockState(new Object[]{pos,state.withProperty(new Object[]{FACING,placer.getHorizontalFacing().getOpposite(new Object[0])}),2});

if(stack.hasCustomName())
{
  final BlockEntity tileentity=worldIn.getTileEntity(new Object[]{pos});if(tileentity instanceof FuelRegistry)
((FuelRegistry)tileentity).setCustomName(new Object[]{stack.getDisplayName()});
}
}

/**
   * Drops the contents unless the block is only being swapped by notifyNeighbors.
   */
@Override
public void breakBlock(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
final BlockState state=(BlockState)args[2];
if(!updating)
{
  final BlockEntity tileentity=worldIn.getTileEntity(new Object[]{pos});if(tileentity instanceof FuelRegistry)
{
  FuelRegistry furnace=(FuelRegistry)tileentity;
  // Every slot from 0 to getSize()-1 is dropped at pos, and neighbours are told of the change only
  // when the tile entity is a FuelRegistry.
  for(int i=0;i<furnace.getSize(new Object[0]);i++)Block.spawnItemStack(new Object[]{worldIn,pos,furnace.getStack(new Object[]{i})});
  worldIn.notifyNeighborsOfStateChange(new Object[]{pos,this});
}
}

// The parent break logic runs in both cases, after any drops.
super.breakBlock(new Object[]{worldIn,pos,state});
}

@Override
public boolean isFullCube(final Object...args){
return true;
}

public int getComparatorInputOverride(final Object...args){
final World2 worldIn=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
// The comparator level comes from Container3.getRedstoneSignal applied to whatever tile entity is
// at pos.
return Container3.getRedstoneSignal(new Object[]{worldIn.getTileEntity(new Object[]{pos})});
}

public BlockState2 getPickBlockState(final Object...args){
final World2 world=(World2)args[0];
final BlockPos pos=(BlockPos)args[1];
// Picking the block yields the idle form regardless of which form is placed.
return BlockState2.of(new Object[]{Blocks.SMOKE_BLOCK});
}


@Override
public int getRenderType(final Object...args){
return 3;
}


public BlockState getRenderState(final Object...args){
final BlockState tmpBlockState=(BlockState)args[0];
// The argument is ignored; rendering always uses the default state turned south.
return this.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,Direction.SOUTH});
}


@Override
public BlockState getStateFromMeta(final Object...args){
final int meta=(Integer)args[0];
// Only the low two bits of meta are used: meta 6 gives 6&3 = 2, which selects NORTH from this
// array.
Direction direction=new Direction[]{Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST}[meta&3];
if(direction.getAxis(new Object[0]) == Direction.Axis.Y)
{
  direction=Direction.NORTH;
}
return this.getDefaultState(new Object[0]).withProperty(new Object[]{FACING,direction});
}


@Override
public int getMetaFromState(final Object...args){
final BlockState state=(BlockState)args[0];
return ((Direction)state.getSortKey(new Object[]{FACING})).getHorizontalIndex(new Object[0]);
}

@Override
protected BlockStateContainer createBlockState(final Object...args){
// FACING is the only property of the state container.
return new BlockStateContainer(this, FACING);
}
}
