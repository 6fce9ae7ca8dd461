/*
 * Combines two upstream grid filters into one grid of ids for the requested rectangle. Both inputs
 * are fetched with a one-cell border, and each inner cell's source id is then raised by 128,
 * passed through, or swapped for a paired id. Which of these happens depends on the secondary
 * grid's value at that cell and on the filter's settings. A swap only sticks when at least three
 * of the four edge neighbours in the source grid match the original id. The output is row-major
 * and width*height long.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DualGridFilter extends GridFilter {
    private static final Logger LOGGER;
    private static final String tag;
    /**
     * Second upstream grid; its value at a cell picks which branch the source id there takes,
     * while the primary grid is the inherited source field.
     */
    private GridFilter secondary;
    
    static {
        // string decryption; the string is hidden (empty), so the loop stops before its first pass
        char[] charArray = "".toCharArray();
        int i = 0;
        while(i < charArray.length) {
            int key;
            switch(i % 7) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 54;
                    break;
                case 4:
                    key = 20;
                    break;
                case 5:
                    key = 100;
                    break;
                default:
                    key = 49;
                    break;
            }
            // Each char is XORed with 114 ^ key, where key cycles through seven constants by index
            // modulo 7.
            charArray[i] ^= (char)(114 ^ key);
            i++;
        }
        // The interned result is the prefix of the debug message logged for source ids above 255.
        tag = new String(charArray).intern();
        LOGGER = LogManager.getLogger();
    }
    
    /**
     * Both filters are dereferenced on every applyFilter call, so neither may be null by then.
     */
    public DualGridFilter(long seed, GridFilter source, GridFilter secondary) {
        super(seed);
        this.source = source;
        this.secondary = secondary;
    }
    
    @Override
    public int[] applyFilter(Object... args) {
        // args must be four Integers in the order x, y, width, height; any other type fails the
        // cast.
        int x = (int) args[0];
        int y = (int) args[1];
        int width = (int) args[2];
        int height = (int) args[3];

        // both grids are read with a one-cell border around the requested area
        int[] source = this.source.applyFilter(x - 1, y - 1, width + 2, height + 2);
        int[] secondary = this.secondary.applyFilter(x - 1, y - 1, width + 2, height + 2);
        // Holds only the inner cells, without the border.
        int[] buffer = ArrayUtil.createIntArray(width*height);
        
        for(int cy = 0; cy < height; cy++) {
            for(int cx = 0; cx < width; cx++) {
                
                // World coordinates of this cell, set before any getSetting call for it.
                this.setPosition((long) (cx + x), (long) (cy + y));
                
                // Padded rows are width+2 long and shifted by one cell, so with width 4 the cell
                // (0,0) sits at 1 + 1*6 = 7.
                int value = source[(cx+1) + (cy+1)*(width+2)];
                int sec = secondary[(cx+1) + (cy+1)*(width+2)];
                
                // True when sec is 2, 31, 60 and so on, in steps of 29; such cells may only take
                // +128 ids in the translation branch.
                boolean tile1 = (sec - 2) % 29 == 0;
                
                if(value > 255) {
                    LOGGER.debug(tag + value);
                }
                
                // Cells whose sec is 3, 32, 61 and so on, with a nonzero source id below 128, take
                // the +128 id whenever Biome2 knows it, before any setting is checked.
                if(value != 0 && sec >= 2 && (sec - 2) % 29 == 1 && value < 128){
                    if(Biome2.byId(new Object[] {value + 128}) != null) {
                        buffer[cx + cy*width] = value + 128;
                    }else{
                        buffer[cx + cy*width] = value;
                    }
                }else if(this.getSetting(3) != 0 && !tile1){
                    buffer[cx + cy*width] = value;
                }else{
                    int translated = value;
                    
                    if(value == Biome2.FIRST_SOURCE.id) {
                        translated = Biome2.FIRST_TARGET.id;
                    }else if(value == Biome2.SHIFTED_GROUND.id) {
                        translated = Biome2.LOW_GROUND.id;
                    }else if(value == Biome2.SECOND_SOURCE.id) {
                        translated = Biome2.SECOND_TARGET.id;
                    }else if(value == Biome2.RAISED_GROUND.id) {
                        translated = Biome2.GROUND.id;
                    }else if(value == Biome2.THIRD_SOURCE.id) {
                        translated = Biome2.THIRD_TARGET.id;
                    }else if(value == Biome2.FOURTH_SOURCE.id) {
                        translated = Biome2.FOURTH_TARGET.id;
                    }else if(value == Biome2.FIFTH_SOURCE.id) {
                        translated = Biome2.FIFTH_TARGET.id;
                    }else if(value == Biome2.GROUND.id) {
                        // GROUND goes to LOW_GROUND when setting 3 is 0, and to SHIFTED_GROUND
                        // otherwise, which can only be a tile1 cell here.
                        translated = this.getSetting(3) == 0 ? Biome2.LOW_GROUND.id : Biome2.SHIFTED_GROUND.id;
                    }else if(value == Biome2.SIXTH_SOURCE.id) {
                        translated = Biome2.SIXTH_TARGET.id;
                    }else if(value == Biome2.SEVENTH_SOURCE.id) {
                        translated = Biome2.SEVENTH_TARGET.id;
                    }else if(value == Biome2.MIXED_SOURCE.id) {
                        translated = Biome2.MIXED_GROUND.id;
                    }else if(value == Biome2.EIGHTH_SOURCE.id) {
                        translated = Biome2.EIGHTH_TARGET.id;
                    }else if(value == Biome2.NINTH_SOURCE.id) {
                        translated = Biome2.NINTH_TARGET.id;
                    }else if(biomeMatchAny(value, Biome2.GROUPED.id)) {
                        translated = Biome2.GROUPED_TARGET.id;
                    }else if(value == Biome2.MIXED_GROUND.id && this.getSetting(3) == 0) {
                        if(this.getSetting(2) == 0) {
                            translated = Biome2.GROUND.id;
                        }else{
                            translated = Biome2.SHIFTED_GROUND.id;
                        }
                    }
                    
                    // on these tiles only the +128 variant is used; without one the value stays
                    if(tile1 && translated != value) {
                        if(Biome2.byId(new Object[] {translated + 128}) != null) {
                            translated += 128;
                        }else{
                            translated = value;
                        }
                    }
                    
                    if(value != translated) {
                        // u, d, l and r are the cells one row up, one row down, and one column
                        // either side in the padded grid; with width 4, cell (0,0) has u at 1, l
                        // at 6, r at 8 and d at 13.
                        int u = source[(cx + 1) + (cy + 1 - 1)*(width+2)];
                        int r = source[(cx + 1 + 1) + (cy + 1)*(width+2)];
                        int l = source[(cx + 1 - 1) + (cy + 1)*(width+2)];
                        int d = source[(cx + 1) + (cy + 1 + 1)*(width+2)];
                        
                        int biones = 0;
                        if(biomeMatchAny(u, value)) {
                            biones += 1;
                        }
                        
                        if(biomeMatchAny(r, value)) {
                            biones += 1;
                        }
                        
                        if(biomeMatchAny(l, value)) {
                            biones += 1;
                        }
                        
                        if(biomeMatchAny(d, value)) {
                            biones += 1;
                        }
                        
                        // shift only where at least three neighbours match
                        if(biones >= 3) {
                            // With u, r and l matching and d not, the count is 3 and the
                            // translated id is written; two matches keep the original.
                            buffer[cx + cy*width] = translated;
                        }else{
                            buffer[cx + cy*width] = value;
                        }
                    }else{
                        buffer[cx + cy*width] = value;
                    }
                }
            }   
        }
        
        return buffer;
    }
}
