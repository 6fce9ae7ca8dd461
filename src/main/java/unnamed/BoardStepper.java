/*
 * Rewrites a grid of ids, producing each output cell from the matching parent cell and its four
 * direct neighbours. Cells of certain source ids are replaced by an edge id when their
 * surroundings differ. The parent is asked for an area one cell larger on every side, so every
 * neighbour lookup stays inside the parent array. Each cell is tried against a chain of rules in a
 * fixed order, and the first rule that claims the cell writes it. The mode and flag checks on
 * GridFilter are read inside the rules and steer which value a rule finally writes.
 */
package unnamed;

public class BoardStepper extends GridFilter
{
  /**
   * The seed goes to GridFilter, and the given filter becomes the parent whose output this filter
   * transforms.
   */
  public BoardStepper(long seed, GridFilter gridFilter)
  {
    super(seed);
    this.parent = gridFilter;
  }

  @Override
  public int[] generate(Object[] args)
  {
    // The args hold origin x, origin z, width and height in that order, all as boxed Integers; any
    // other type throws ClassCastException.
    int originX = (Integer) args[0];
    int originZ = (Integer) args[1];
    int width = (Integer) args[2];
    int height = (Integer) args[3];

    // the parent grid carries a one-cell border on every side
    int[] parentIds = this.parent.generate(new Object[] { originX - 1, originZ - 1, width + 2, height + 2 });
    // The mode check is read once per call, so one value governs every cell of this grid.
    boolean flag = GridFilter.isModeSet();
    // The output is row-major with stride width, while the parent grid uses stride width + 2.
    int[] result = ArrayUtil.allocate(new Object[] { width * height });
    for (int row = 0; row < height; row++)
    {
      for (int col = 0; col < width; col++)
      {
        // The seed is derived from absolute coordinates (col + originX, row + originZ), not from
        // the loop indices alone.
        initPositionSeed(new Object[] { (long) (col + originX), (long) (row + originZ) });
        // The +1 offsets skip the border. For width 4 the padded stride is 6, so cell (0,0) reads
        // parent index 1 + 1*6 = 7, with north at 1, west at 6, east at 8 and south at 13.
        int center = parentIds[col + 1 + (row + 1) * (width + 2)];
        int softSource = Biome2.SOFT_EDGE_SOURCE.id;
        int softEdge = Biome2.SOFT_EDGE.id;
        // The soft rule comes first and judges neighbours with density-aware compatibility, while
        // the later uniform rules need neighbours that biomeMatchAny relates to the source.
        boolean handled = fillCell(new Object[] { parentIds, result, col, row, width, center, softSource, softEdge });
        if (flag)
        {
          return result;
        }
        if (!handled)
        {
          int hardSource = Biome2.HARD_EDGE_SOURCE.id;
          int hardEdge = Biome2.HARD_EDGE.id;
          if (!fillCellUniform(new Object[] { parentIds, result, col, row, width, center, hardSource, hardEdge }))
          {
            int secondHardSource = Biome2.SECOND_HARD_EDGE_SOURCE.id;
            // Both hard-edge sources are mapped to the same HARD_EDGE id.
            int secondHardEdge = Biome2.HARD_EDGE.id;
            if (!fillCellUniform(new Object[] { parentIds, result, col, row, width, center, secondHardSource, secondHardEdge }))
            {
              int innerSource = Biome2.INNER_EDGE_SOURCE.id;
              int innerEdge = Biome2.INNER_EDGE.id;
              if (!fillCellUniform(new Object[] { parentIds, result, col, row, width, center, innerSource, innerEdge }))
              {
                // A contrast-source cell keeps its id unless a direct neighbour is the contrast
                // blocker, in which case it becomes the contrast edge; diagonal cells are not
                // examined.
                if (center == Biome2.CONTRAST_SOURCE.id)
                {
                  int north = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
                  int east = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
                  int west = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
                  int south = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];
                  if (north != Biome2.CONTRAST_BLOCKER.id && east != Biome2.CONTRAST_BLOCKER.id && west != Biome2.CONTRAST_BLOCKER.id && south != Biome2.CONTRAST_BLOCKER.id)
                  {
                    result[col + row * width] = center;
                    if (flag)
                    {
                      result[col + row * width] = Biome2.CONTRAST_EDGE.id;
                    }
                  }
                  else
                  {
                    result[col + row * width] = Biome2.CONTRAST_EDGE.id;
                  }
                  if (!flag)
                  {
                    // The continue skips the blend and pass-through steps below, so the value just
                    // written is not overwritten.
                    continue;
                  }
                }
                // A blend-source cell becomes the blend edge next to a contrast source or either
                // blocker. Otherwise it becomes the accent edge next to a blend accent, and it
                // keeps its own id only when none of these is around it.
                if (center == Biome2.BLEND_SOURCE.id)
                {
                  int north = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
                  int east = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
                  int west = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
                  int south = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];
                  blend:
                  {
                    if (north != Biome2.CONTRAST_SOURCE.id && east != Biome2.CONTRAST_SOURCE.id && west != Biome2.CONTRAST_SOURCE.id
                        && south != Biome2.CONTRAST_SOURCE.id && north != Biome2.BLEND_BLOCKER.id && east != Biome2.BLEND_BLOCKER.id
                        && west != Biome2.BLEND_BLOCKER.id && south != Biome2.BLEND_BLOCKER.id && north != Biome2.CONTRAST_BLOCKER.id
                        && east != Biome2.CONTRAST_BLOCKER.id && west != Biome2.CONTRAST_BLOCKER.id && south != Biome2.CONTRAST_BLOCKER.id)
                    {
                      if (north != Biome2.BLEND_ACCENT.id && south != Biome2.BLEND_ACCENT.id && east != Biome2.BLEND_ACCENT.id
                          && west != Biome2.BLEND_ACCENT.id)
                      {
                        result[col + row * width] = center;
                        if (!flag)
                        {
                          // Leaving the labelled block keeps the center from being replaced by the
                          // accent edge written just below.
                          break blend;
                        }
                      }
                      result[col + row * width] = Biome2.BLEND_ACCENT_EDGE.id;
                      if (flag)
                      {
                        result[col + row * width] = Biome2.BLEND_EDGE.id;
                      }
                    }
                    else
                    {
                      result[col + row * width] = Biome2.BLEND_EDGE.id;
                    }
                  }
                  if (flag)
                  {
                    result[col + row * width] = center;
                  }
                }
                else
                {
                  // Any id that no rule claims passes through unchanged.
                  result[col + row * width] = center;
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  // Handles a source cell: keeps it when all four neighbours are compatible, otherwise writes the edge id.
  private boolean fillCell(Object[] args) {
    // The arguments come in the eight-slot order that generate builds: parent grid, output,
    // column, row, width, center, source id and edge id.
    int[] parentIds = (int[]) args[0];
    int[] result = (int[]) args[1];
    int col = (Integer) args[2];
    int row = (Integer) args[3];
    int width = (Integer) args[4];
    int center = (Integer) args[5];
    int source = (Integer) args[6];
    int edge = (Integer) args[7];
    boolean flag = GridFilter.isModeSet();
    // Unlike fillCellUniform, the source test goes through biomeMatchAny rather than plain equality.
    if (!biomeMatchAny(center, source))
    {
      return false;
    }
    // Neighbours use the same padded indexing as generate, so col and row are output coordinates.
    int north = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
    int east = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
    int west = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
    int south = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];
    // Neighbours are judged against the source id, not against the center, so a center that only
    // loosely matches the source still keeps its own id.
    if (isCompatible(new Object[] { north, source })
        && isCompatible(new Object[] { east, source })
        && isCompatible(new Object[] { west, source })
        && isCompatible(new Object[] { south, source }))
    {
      result[col + row * width] = center;
      if (!flag)
      {
        return true;
      }
    }
    result[col + row * width] = edge;
    return true;
  }

  // Handles a cell equal to the source id: the center is kept only when all four neighbours match and the secondary flag is set.
  private boolean fillCellUniform(Object[] args)
  {
    int[] parentIds = (int[]) args[0];
    int[] result = (int[]) args[1];
    int col = (Integer) args[2];
    int row = (Integer) args[3];
    int width = (Integer) args[4];
    int center = (Integer) args[5];
    int source = (Integer) args[6];
    int edge = (Integer) args[7];
    boolean flag = GridFilter.isFlagSet();
    // Returning false hands the cell to the next rule in generate.
    if (center != source)
    {
      return false;
    }
    int north = parentIds[col + 1 + (row + 1 - 1) * (width + 2)];
    int east = parentIds[col + 1 + 1 + (row + 1) * (width + 2)];
    int west = parentIds[col + 1 - 1 + (row + 1) * (width + 2)];
    int south = parentIds[col + 1 + (row + 1 + 1) * (width + 2)];
    // Here density is not consulted, so each neighbour must be related to the source by
    // biomeMatchAny.
    if (biomeMatchAny(north, source)
        && biomeMatchAny(east, source)
        && biomeMatchAny(west, source)
        && biomeMatchAny(south, source))
    {
      result[col + row * width] = center;
      if (flag)
      {
        return true;
      }
    }
    result[col + row * width] = edge;
    return true;
  }

  /**
   * Two ids are compatible when biomeMatchAny relates them or, failing that, when both resolve to
   * biomes whose densities are equal or either is MEDIUM. For example, a MEDIUM neighbour is
   * compatible with any source that has a biome.
   */
  private boolean isCompatible(Object[] args) {
    int first = (Integer) args[0];
    int second = (Integer) args[1];

    if (biomeMatchAny(first, second))
    {
      return true;
    }

    Biome2 firstBiome = Biome2.byId(new Object[] { first });
    Biome2 secondBiome = Biome2.byId(new Object[] { second });
    // Ids with no biome are rejected here, before getDensity would be called on null.
    if ((firstBiome == null) || (secondBiome == null))
    {
      return false;
    }

    Biome2.Density firstDensity = firstBiome.getDensity(new Object[0]);
    Biome2.Density secondDensity = secondBiome.getDensity(new Object[0]);

    return (firstDensity == secondDensity) || (firstDensity == Biome2.Density.MEDIUM) || (secondDensity == Biome2.Density.MEDIUM);
  }
}
