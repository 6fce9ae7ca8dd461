/*
 * Matches a width-by-height pattern of item stacks against a 3x3 grid and produces a result stack.
 * hasEntries slides the pattern over every position where it fits and tries each placement
 * mirrored and plain through matchesAt, which compares all nine grid cells. getPrimary returns a
 * copy of fallback, taking tags from grid stacks when mergeEnabled is set. getAllOptions lists a
 * stack of each slot item's base where one exists. The static initializer fills a static cache
 * array, and several loops check it.
 */
package unnamed;

public class TilePlacer implements WorldAccess {

  private final int width;
  private final int height;
  /**
   * Pattern cells stored row by row at index x + y * width; a null cell only matches an empty grid
   * slot.
   */
  private final ItemStack[] cells;
  private final ItemStack fallback;
  /**
   * When true, getPrimary copies tags from tagged grid stacks onto the result.
   */
  private boolean mergeEnabled;
  private static int[] cache;

  static {
    if(getCache() == null) {
      setCache(new int[4]);
    }
  }


  public TilePlacer(int width, int height, ItemStack[] cells, ItemStack fallback) {
    this.width = width;
    this.height = height;
    this.cells = cells;
    this.fallback = fallback;
  }

  @Override
  public ItemStack getSecondary(Object[] args) {
    return this.fallback;
  }

  @Override
  public ItemStack[] getAllOptions(Object[] args) {
    Grid grid = (Grid)args[0];
    int[] currentCache = getCache();
    // One entry per grid slot; slots that are empty or whose item has no base stay null.
    ItemStack[] array = new ItemStack[grid.size(new Object[0])];
    int[] cacheRef = currentCache;

    for(int index = 0; index < array.length; ++index) {
      ItemStack stack = grid.get(new Object[]{Integer.valueOf(index)});
      if(stack != null && stack.getItem(new Object[0]).hasBase(new Object[0])) {
        array[index] = new ItemStack(stack.getItem(new Object[0]).getBase(new Object[0]));
      }

      if(cacheRef == null) {
        break;
      }
    }

    return array;
  }

  @Override
  public boolean hasEntries(Object[] args) {
    Grid grid = (Grid)args[0];
    World2 world = (World2)args[1];
    int[] currentCache = getCache();
    int[] cacheRef = currentCache;

    // tries every offset of the pattern inside the 3x3 grid, mirrored and plain
    for(int column = 0; column <= 3 - this.width; ++column) {
      if(cacheRef == null) {
        return false;
      }

      for(int row = 0; row <= 3 - this.height; ++row) {
        Object[] mirroredArgs = new Object[4];
        mirroredArgs[3] = Boolean.valueOf(true);
        mirroredArgs[2] = Integer.valueOf(row);
        mirroredArgs[1] = Integer.valueOf(column);
        mirroredArgs[0] = grid;
        if(this.matchesAt(mirroredArgs)) {
          return true;
        }

        Object[] plainArgs = new Object[4];
        plainArgs[3] = Boolean.valueOf(false);
        plainArgs[2] = Integer.valueOf(row);
        plainArgs[1] = Integer.valueOf(column);
        plainArgs[0] = grid;
        if(this.matchesAt(plainArgs)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Grid cells outside the shifted pattern must be empty. Otherwise the expected and actual stacks
   * must share the same item and a compatible damage value; the first mismatch returns false.
   */
  private boolean matchesAt(Object[] args) {
    Grid grid = (Grid)args[0];
    int offsetX = ((Integer)args[1]).intValue();
    int offsetY = ((Integer)args[2]).intValue();
    boolean mirrored = ((Boolean)args[3]).booleanValue();
    int[] currentCache = getCache();
    int[] cacheRef = currentCache;

    for(int x = 0; x < 3; ++x) {
      if(cacheRef == null) {
        return false;
      }

      for(int y = 0; y < 3; ++y) {
        // These are the pattern coordinates of this grid cell; a negative value, or one at or past
        // width or height, means the cell lies outside the pattern.
        int patternX = x - offsetX;
        int patternY = y - offsetY;
        ItemStack expected = null;
        if(patternX >= 0 && patternY >= 0 && patternX < this.width && patternY < this.height) {
          if(mirrored) {
            // Mirrored reads each pattern row right to left: with width 3, patternX 0 and patternY
            // 1, this picks index 3-0-1+3 = 5, the last cell of the second row.
            expected = this.cells[this.width - patternX - 1 + patternY * this.width];
          } else {
            expected = this.cells[patternX + patternY * this.width];
          }
        }

        ItemStack actual = grid.getAt(new Object[]{Integer.valueOf(x), Integer.valueOf(y)});
        if(actual != null || expected != null) {
          // If exactly one side is empty the cells don't match; after this check both stacks are
          // non-null.
          if(actual == null && expected != null || actual != null && expected == null) {
            return false;
          }

          // Items are compared by reference, not by equals.
          if(expected.getItem(new Object[0]) != actual.getItem(new Object[0])) {
            return false;
          }

          // 32767 accepts any damage value
          if(expected.getRawDamage(new Object[0]) != 32767 && expected.getRawDamage(new Object[0]) != actual.getRawDamage(new Object[0])) {
            return false;
          }
        }
      }
    }

    return true;
  }

  @Override
  public ItemStack getPrimary(Object[] args) {
    Grid grid = (Grid)args[0];
    int[] currentCache = getCache();
    // Tags below are set on this copy obtained through getSecondary, not on fallback itself.
    ItemStack copy = this.getSecondary(new Object[0]).copy(new Object[0]);
    int[] cacheRef = currentCache;
    if(this.mergeEnabled) {
      int index = 0;

      do {
        if(index >= grid.size(new Object[0])) {
          break;
        }

        ItemStack slot = grid.get(new Object[]{Integer.valueOf(index)});
        if(cacheRef == null) {
          return slot;
        }

        // Each tagged slot's tag is copied onto the result in slot order, so later slots set their
        // tag after earlier ones.
        if(slot != null && slot.hasTag()) {
          CompoundTag tag = (CompoundTag)slot.getTag().copy(new Object[0]);
          copy.setTag(tag);
        }

        ++index;
      } while(cacheRef != null);
    }

    return copy;
  }

  @Override
  public int count(Object[] args) {
    // Example: a 3x2 pattern reports 6.
    return this.width * this.height;
  }

  public static void setCache(int[] newCache) {
    cache = newCache;
  }

  public static int[] getCache() {
    return cache;
  }

}
