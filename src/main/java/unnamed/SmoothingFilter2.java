/*
 * Copies the source grid for the requested rectangle, except that a GROUND cell becomes GROUND's
 * id plus 128 wherever setting 57 reads 0. The source is fetched with a one-cell border but only
 * inner cells are read, so the output is width*height in row-major order.
 */
package unnamed;

public class SmoothingFilter2 extends GridFilter {
    public SmoothingFilter2(long seed, GridFilter source) {
        super(seed);
        this.source = source;
    }

    @Override
    public int[] applyFilter(Object... args) {
        int x = (int) args[0];
        int y = (int) args[1];
        int width = (int) args[2];
        int height = (int) args[3];
        
        // source is read with a one-cell border around the requested area
        int[] source = this.source.applyFilter(x - 1, y - 1, width + 2, height + 2);
        int[] buffer = ArrayUtil.createIntArray(width*height);
        
        for(int cy = 0; cy < height; cy++) {
            for(int cx = 0; cx < width; cx++) {
                
                // Set before getSetting is called for this cell.
                this.setPosition((long) (cx + x), (long) (cy + y));
                
                // Padded rows are width+2 long, so with width 3 the cell (1,0) maps to 2 + 1*5 =
                // 7.
                int value = source[(cx+1) + (cy+1)*(width+2)];
                int coeff = this.getSetting(57);
                
                if(coeff == 0) {
                    if(value == Biome2.GROUND.id) {
                        buffer[cx + cy*width] = Biome2.GROUND.id + 128;
                    }else{
                        buffer[cx + cy*width] = value;
                    }

                }else{
                    buffer[cx + cy*width] = value;
                }
            }   
        }
        
        return buffer;
    }
    
}
