package unnamed;

import java.util.Random;

public class CutoutBlockRule extends Block {
  public CutoutBlockRule() {
    super(Rule.WEB);

    setCategory(new Object[] { ActionKind.DECORATIONS });
  }

  @Override
  public void tickEntity(Object[] args) {
    World2 world = (World2)args[0];
    GridPos pos = (GridPos)args[1];
    OptionSource state = (OptionSource)args[2];
    Entity2 entity = (Entity2)args[3];

    entity.setInWeb(new Object[0]);
  }

  @Override
  public boolean isOpaque(Object[] args) {
    return false;
  }

  @Override
  public AABB getBoundingBox(Object[] args)
  {
    World2 world = (World2)args[0];
    GridPos pos = (GridPos)args[1];
    OptionSource state = (OptionSource)args[2];

    return null;
  }

  @Override
  public boolean isSolidSide(Object[] args)
  {
    return false;
  }

  @Override
  public Material getDrops(Object[] args) {
    OptionSource state = (OptionSource)args[0];
    Random random = (Random)args[1];
    int fortune = ((Integer)args[2]).intValue();

    return Items2.STRING;
  }

  @Override
  protected boolean isCollidable(Object[] args)
  {
    return true;
  }

  @Override
  public RenderLayer getRenderLayer(Object[] args) {
    return RenderLayer.CUTOUT;
  }
}
