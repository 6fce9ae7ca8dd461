/*
 * Block behaviour for a see-through decoration with no collision volume. It renders in the cutout
 * layer, drops string, and puts any entity that collides with it into the in-web state.
 */
package unnamed;

import java.util.Random;

public class CutoutBlockRule extends Block3 {
  public CutoutBlockRule() {
    super(Material.neverKey);

    setActionKind(new Object[] { ActionKind.DECORATIONS });
  }

  @Override
  public void onEntityCollided(Object[] args) {
    World2 world = (World2)args[0];
    GridPos pos = (GridPos)args[1];
    OptionSource state = (OptionSource)args[2];
    Entity2 entity = (Entity2)args[3];

    // Runs on each collision; world, position and state are unpacked, but only the entity is used.
    entity.setInWeb(new Object[0]);
  }

  @Override
  public boolean isOpaque(Object[] args) {
    return false;
  }

  @Override
  public AxisAlignedBox getCollisionBox(Object[] args)
  {
    World2 world = (World2)args[0];
    GridPos pos = (GridPos)args[1];
    OptionSource state = (OptionSource)args[2];

    // Returning null gives the block no collision box at any position.
    return null;
  }

  @Override
  public boolean isFullCube(Object[] args)
  {
    return false;
  }

  @Override
  public Material getItemDropped(Object[] args) {
    OptionSource state = (OptionSource)args[0];
    Random random = (Random)args[1];
    int fortune = ((Integer)args[2]).intValue();

    return Items2.STRING;
  }

  protected boolean isCollidable(Object[] args)
  {
    return true;
  }

  @Override
  public RenderLayer getRenderLayer(Object[] args) {
    return RenderLayer.CUTOUT;
  }
}
