/*
 * Abstract base for blocks that carry one axis-valued state property, created once in the static
 * initializer from a name decoded character by character. The constructors only forward to Block3.
 * One takes just a material and uses the color the material's getKind returns; the other takes an
 * explicit map color.
 */
package unnamed;

public abstract class AbstractDirectionalBlock extends Block3 {

    public static final BlockProperty<Direction.Axis> SIDE_PROPERTY;

    static {
        char[] achar = "".toCharArray();
        int i = achar.length;
        int j = 0;

        // the property name is decoded in place
        while (j < i) {
            int k;

            // The key repeats every seven characters; for example, index 8 takes the case-1 key,
            // and each character is XORed with 37 ^ k.
            switch (j % 7) {
            case 0:
                k = 32;
                break;
            case 1:
                k = 95;
                break;
            case 2:
                k = 63;
                break;
            case 3:
                k = 62;
                break;
            case 4:
                k = 92;
                break;
            case 5:
                k = 71;
                break;
            default:
                k = 96;
                break;
            }

            achar[j] = (char) (achar[j] ^ (37 ^ k));
            ++j;
        }

        // Interning makes the decoded name share one String instance with any equal string
        // literal.
        String s = (new String(achar)).intern();

        // The property is typed by Direction.Axis, so its values are the axis constants.
        SIDE_PROPERTY = BlockProperty.create(new Object[] { s, Direction.Axis.class});
    }

    protected AbstractDirectionalBlock(Material material) {
        super(material, material.getKind(new Object[0]));
    }

    protected AbstractDirectionalBlock(Material material, MapColor materialmapcolor) {
        super(material, materialmapcolor);
    }

}
