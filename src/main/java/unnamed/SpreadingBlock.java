/*
 * Defines a block that schedules a tick whenever it is added or a neighbour changes. On that tick,
 * on the server only, it checks whether the position below holds fire, air, water or lava. If it
 * does, the block either spawns a FallingBlock entity carrying its current state, or removes
 * itself and places its default state on top of the first non-matching block below. It spawns only
 * when the shared disableSpread flag is off and the area 32 blocks around is loaded. Subclasses
 * can adjust the spawned entity through onSpread.
 */
package unnamed;

import java.util.Random;

public class SpreadingBlock extends Block3 {
  /**
   * Shared by every instance. When true, no entity is spawned and the block always moves by direct
   * placement.
   */
  public static boolean disableSpread = false;
  
  public SpreadingBlock() {
    super(Rule.SPREADING);
    setActionKind(new Object[] { ActionKind.BLOCKS });
  }
  
  public SpreadingBlock(Rule matIn) { super(matIn); }


  
  @Override
  public void onBlockAdded(Object ...args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    OptionSource arg2 = (OptionSource)args1[2];
    // The delay comes from getTickRate, so the scheduled tick follows any subclass override.
    args0.scheduleUpdate(new Object [] { args2, this, 
          getTickRate(new Object [] { args0 }) });
  }
  
  @Override
  public void onNeighborChange(Object ...args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    OptionSource arg2 = (OptionSource)args1[2];
    Block arg3 = (Block)args1[3];
    args0.scheduleUpdate(new Object [] { args2, this, 
          getTickRate(new Object [] { args0 }) });
  }

  @Override
  public void updateTick(Object ...args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    OptionSource arg2 = (OptionSource)args1[2];
    Random arg3 = (Random)args1[3];
    // Client worlds never move the block; the change is left to the server.
    if (!args0.isRemote) {
      spreadGrowth(new Object [] { args0, args2 });
    }
  }
  
  private void spreadGrowth(Object ...args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    GridPos blockpos = args2.down(new Object[0]);
    if (canGrowOn(new Object [] { args0, blockpos }) && args2
      .getY(new Object[0]) >= 0) {
      // i is the half-size of the cube that must be loaded; for example, a block at (10, 64, 10)
      // needs (-22, 32, -22) through (42, 96, 42).
      int i = 32;
      if (!disableSpread) {
        GridPos blockpos1 = args2.addInts(new Object [] { Integer.valueOf(-i), 
              Integer.valueOf(-i), Integer.valueOf(-i) });
        GridPos blockpos2 = args2.addInts(new Object [] { Integer.valueOf(i), 
              Integer.valueOf(i), Integer.valueOf(i) });
        if (args0
          .isAreaLoaded(blockpos1, blockpos2))
        {
          if (!args0.isRemote) {
            Gear entityitem = new FallingBlock(args0, args2
                .getX(new Object[0]) + 0.5D, args2
                .getY(new Object[0]), args2
                .getZ(new Object[0]) + 0.5D, 
                args0.getRegion(new Object [] { args2 }));
            // onSpread gets the entity before it is added to the world, so a subclass can set it
            // up first.
            onSpread(new Object [] { entityitem });
            args0.spawnEntity(new Object [] { entityitem });
            return;
          } 
          return;
        } 
      } 
      // Without an entity, the scan walks down while the position matches canGrowOn and lies above
      // y 0. For example, with open space at 63 and 62 and a solid block at 61, it stops at 61 and
      // places the default state at 62. If the scan reaches y 0, nothing is placed.
      args0.removeBlock(new Object [] { args2 });
      GridPos blockpos1 = args2.down(new Object[0]);
      while (canGrowOn(new Object [] { args0, blockpos1 }) && blockpos1
        .getY(new Object[0]) > 0) {
        blockpos1 = blockpos1.down(new Object[0]);
      }
      if (blockpos1
        .getY(new Object[0]) > 0) {
        GridPos blockpos2 = blockpos1.up(new Object[0]);
        args0.setBlockState(new Object [] { blockpos2, getDefaultState(new Object [0]) });
      } 
    } 
  }
  
  /**
   * An empty hook for subclasses; its argument is the FallingBlock just created.
   */
  protected void onSpread(Object ...args1) {
    Gear args0 = (Gear)args1[0];
  }
  
  @Override
  public int getTickRate(Object ...args1) {
    World2 args0 = (World2)args1[0];
    return 2;
  }
  
  /**
   * Static so it can be checked without an instance. Fire is matched by block identity, the other
   * cases by material.
   */
  public static boolean canGrowOn(Object ...args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    Block block = args0
      .getRegion(new Object [] { args2 })
      .getBlock(new Object[0]);
    Rule mat = block.material;
    return (block == Blocks.FIRE || mat == Rule.AIR || 
      mat == Rule.WATER || mat == Rule.LAVA);
  }
  
  public void onBlockClicked(Object ...args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
  }
}
