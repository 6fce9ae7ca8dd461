/*
 * Base for blocks whose orientation is one of the horizontal directions. It publishes one shared
 * facing property, limited to Direction.Plane.HORIZONTAL and built once in the static initializer,
 * and its constructors only forward the rule and the optional map color to Block3.
 */
package unnamed;

public abstract class AbstractHorizontalBlock extends Block3
{
    public static final EnumProperty HORIZONTAL_ORIENTATION;
    
    protected AbstractHorizontalBlock(final Rule rule) {
        super(rule);
    }
    
    protected AbstractHorizontalBlock(final Rule rule, final MapColor color) {
        super(rule, color);
    }
    
    static {
        HORIZONTAL_ORIENTATION = EnumProperty.createFiltered(new Object[] { decode(""), Direction.Plane.HORIZONTAL });
    }
    
    // Reverses the XOR applied to the embedded property name.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            // The mask repeats every seven characters, so position 8 uses the same mask as
            // position 1.
            switch (index % 7) {
                case 0:
                    mask = 67;
                    break;
                case 1:
                    mask = 120;
                    break;
                case 2:
                    mask = 102;
                    break;
                case 3:
                    mask = 120;
                    break;
                case 4:
                    mask = 61;
                    break;
                case 5:
                    mask = 125;
                    break;
                default:
                    mask = 1;
                    break;
            }
            // XOR with 31 ^ mask is its own inverse, so running decode twice returns the input
            // unchanged.
            chars[index] = (char)(chars[index] ^ (31 ^ mask));
            ++index;
        }
        return new String(chars).intern();
    }
}
