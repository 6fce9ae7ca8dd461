/*
 * Defines a biome whose surface, ores and trees follow one of three modes: normal, a windy wide
 * mode, and a rough mode used by variants. pickFeature mostly returns a fixed spruce feature.
 * populate adds emerald ore and stone blobs after the base decoration, and buildSurface picks top
 * and filler blocks from the noise offset before the shared surface generation runs. createVariant
 * builds a new instance and copies this biome's properties into it.
 */
package unnamed;

import java.util.Random;

public class TerrainBiome extends Biome2
{
  private Feature blockPlacer;
  private SpruceTreeFeature2 emptyFeature;
  private int modeNormal;
  private int modeWide;
  private int modeRough;
  private int mode;
  private static final String nameSuffix;

  /**
   * Builds the name suffix by XORing each character with a key that cycles through seven values by
   * position, then interns it.
   */
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length)
    {
      int key;
      switch (index % 7)
      {
        case 0:
          key = 111;
          break;
        case 1:
          key = 87;
          break;
        case 2:
          key = 33;
          break;
        case 3:
          key = 78;
          break;
        case 4:
          key = 102;
          break;
        case 5:
          key = 89;
          break;
        default:
          key = 104;
          break;
      }
      chars[index] = (char) (chars[index] ^ (52 ^ key));
      index++;
    }
    nameSuffix = new String(chars).intern();
  }
  
  protected TerrainBiome(int bttIdx, boolean isWindy)
  {
    super(bttIdx);
    OptionSource dirtOptionSource = Blocks.STONE.getDefaultState(new Object[0]);
    OptionSource dirtStoneVariants = dirtOptionSource; // no hidden-silverfish stone in Blocks yet: plain stone


    blockPlacer = new EllipsoidBlobFeature(dirtStoneVariants, 9);
    emptyFeature = new SpruceTreeFeature2(false);

    modeNormal = 0;
    modeWide = 1;
    modeRough = 2;

    mode = modeNormal;

    // A windy biome gets three extra trees from the decorator and the wide mode, in which
    // buildSurface always keeps grass over dirt.
    if(isWindy) {
      this.decorator.extraTreeCount = 3;
      this.mode = modeWide;
    }
  }

  @Override
  public AbstractTreeFeature pickFeature(Object[] τp)
  {
    Random rnd = (Random)τp[0];

    // nextInt(3) yields 0, 1 or 2, so two draws in three return the spruce feature and only 0
    // defers to the base biome's choice.
    int hash = rnd.nextInt(3);

    return hash > 0 ? emptyFeature : super.pickFeature( new Object[]{rnd} );
  }

  @Override
  public void populate(Object[] τp)
  {
    World2 world = (World2)τp[0];
    Random rnd = (Random)τp[1];
    GridPos coord = (GridPos)τp[2];

    super.populate( new Object[]{world, rnd, coord} );

    // Makes 3 to 8 attempts at random spots 0 to 15 across and 4 to 31 up from the given position;
    // only existing stone becomes emerald ore, placed with flag 2.
    int oreCount = 3 + rnd.nextInt(6);
    String[] flowMarker = GenLayer.getFlags();

    int offsetZ;
    for (int index = 0; index < oreCount; index++)
    {
      int offsetX = rnd.nextInt(16);
      int offsetY = 4 + rnd.nextInt(28);
      offsetZ = rnd.nextInt(16);
      GridPos pos = coord.addInts( new Object[]{offsetX, offsetY, offsetZ} );
      if(flowMarker != null)
      {
        break;
      }
      if(world.getBlockState( new Object[]{pos} ).getBlock( new Object[]{} ) == Blocks.stone)
      {
        OptionSource variant = Blocks.EMERALD_ORE.getDefaultState( new Object[]{} );
        world.setBlockState( new Object[]{pos, variant, Integer.valueOf(2)} );
      }
    }

    // an interrupted first pass leaves the counter at the ore count
    int start = flowMarker != null ? oreCount : 0;
    for (int index = start; index < 7; index++)
    {
      // Each of the seven passes places the constructor's stone blob feature at offsets 0 to 15
      // across and 0 to 63 up.
      int offsetX = rnd.nextInt(16);
      int offsetY = rnd.nextInt(64);
      offsetZ = rnd.nextInt(16);
      Feature feature = blockPlacer;

      GridPos pos = coord.addInts( new Object[]{offsetX, offsetY, offsetZ} );
      feature.generate( new Object[]{world, rnd, pos} );
      if(flowMarker != null)
      {
        break;
      }
    }
  }

  @Override
  public void buildSurface(Object[] τp)
  {
    World2 world = (World2)τp[0];
    Random rnd = (Random)τp[1];
    ChunkAccess arr = (ChunkAccess)τp[2];

    int x = (int)τp[3];
    int y = (int)τp[4];
    double offset = (double)τp[5];

    String[] flowMarker = GenLayer.getFlags();
    // Grass over dirt is reset on every call, because these fields keep whatever the previous
    // column chose.
    this.topBlock = Blocks.grass.getDefaultState(new Object[0]);
    this.fillerBlock = Blocks.dirt.getDefaultState(new Object[0]);
    boolean gravelled = false;
    // Rough mode gives gravel where the offset is below -1 or above 2; failing that, an offset
    // above 1 gives stone unless the mode is wide. Rough with 2.5 gives gravel, rough with 1.5
    // gives stone, and wide with 1.5 keeps grass.
    if (((offset < -1.0D) || (offset > 2.0D)) && (mode == modeRough)) {
      this.topBlock = Blocks.gravel.getDefaultState(new Object[0]);
      this.fillerBlock = Blocks.gravel.getDefaultState(new Object[0]);
      gravelled = flowMarker == null;
    }
    if (!gravelled && (offset > 1.0D) && (mode != modeWide)) {
      this.topBlock = Blocks.stone.getDefaultState(new Object[0]);
      this.fillerBlock = Blocks.stone.getDefaultState(new Object[0]);
    }
    generateSurface( new Object[]{world, rnd, arr, x, y, offset} );
  }

  /**
   * Copies color, name with the suffix appended, height range, temperature and rainfall from the
   * given biome and switches to rough mode; it returns this so the call can follow the
   * constructor.
   */
  private TerrainBiome copyFrom(Object[] args)
  {
    Biome2 base = (Biome2)args[0];

    mode = modeRough;
    setColor( new Object[]{base.color, Boolean.valueOf(true)} );
    setBiomeName( new Object[]{base.biomeName + nameSuffix} );
    Biome2.Height height = new Biome2.Height( base.minHeight, base.maxHeight );
    setHeight( new Object[]{height} );
    setTemperatureRainfall( new Object[]{Float.valueOf(base.temperature), Float.valueOf(base.rainfall)} );

    return this;
  }

  @Override
  protected Biome2 createVariant(Object[] args)
  {
    int bttIdx = (int)args[0];

    // The new instance is not windy, so its constructor leaves the decorator's extra tree count
    // unset before copyFrom makes it rough.
    return new TerrainBiome( bttIdx, false ).copyFrom( new Object[]{this} );
  }
}
