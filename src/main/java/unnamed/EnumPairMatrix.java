/*
 * Stores a symmetric yes/no relation between Direction values in one BitSet, laid out as an
 * enumCount-by-enumCount grid with the pair (a, b) at bit a.ordinal() + b.ordinal() * enumCount.
 * setPair and connectAll write both (a, b) and (b, a), setAll fills or clears the whole set, and
 * get reads a single cell. toString renders the grid as a table headed by each direction's first
 * letter, with a shared label on the diagonal. Every method takes an Object array and casts its
 * elements, so argument order and types must match those casts.
 */
package unnamed;

import java.util.BitSet;
import java.util.Iterator;
import java.util.Set;

public class EnumPairMatrix {
    /**
     * Number of Direction values, fixed when the class loads; it is the row length of the grid, so
     * every index calculation depends on it.
     */
    private static final int enumCount = Direction.values().length;
    /**
     * The initial capacity already covers every cell of the grid.
     */
    private final BitSet bits = new BitSet(enumCount * enumCount);
    /**
     * Printed by toString in place of a Y/n cell wherever a direction meets itself.
     */
    private static final String diagonal;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // xor-decodes the label in place
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 125;
                    break;
                case 2:
                    mask = 116;
                    break;
                case 3:
                    mask = 60;
                    break;
                case 4:
                    mask = 102;
                    break;
                case 5:
                    mask = 100;
                    break;
                default:
                    mask = 60;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (21 ^ mask));
            index++;
        }
        diagonal = new String(chars).intern();
    }

    public void setAll(Object[] args) {
        boolean set = (Boolean) args[0];
        // bits.size() is the BitSet's allocated capacity, at least enumCount * enumCount here, so
        // the range starting at 0 covers every cell.
        this.bits.set(0, this.bits.size(), set);
    }

    public void setPair(Object[] args) {
        Direction first = (Direction) args[0];
        Direction second = (Direction) args[1];
        boolean set = (Boolean) args[2];
        // Writing both orders keeps the grid symmetric, so get gives the same answer whichever
        // direction comes first; if there were six values, ordinals 1 and 2 would set bits 1 + 2*6
        // = 13 and 2 + 1*6 = 8.
        this.bits.set(first.ordinal() + (second.ordinal() * enumCount), set);
        this.bits.set(second.ordinal() + (first.ordinal() * enumCount), set);
    }

    public void connectAll(Object[] args) {
        Set<Direction> faces = (Set<Direction>) args[0];
        boolean shouldSort = ChunkRenderDispatcher.isInitialized();
        Iterator it = faces.iterator();
        while (it.hasNext()) {
            Direction first = (Direction) it.next();
            for (Direction second : faces) {
                // Faces are paired with faces from the same set, itself included, so a face
                // visited against itself sets its diagonal cell.
                setPair(new Object[]{first, second, true});
                if (shouldSort)
                    break;
            }
            if (shouldSort)
                return;
        }
    }

    public boolean get(Object[] args) {
        Direction direction = (Direction) args[0];
        Direction other = (Direction) args[1];
        // Reads only the (direction, other) cell; no mirror lookup is needed because setPair
        // writes both orders.
        return this.bits.get(direction.ordinal() + (other.ordinal() * enumCount));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        boolean isDecorated = ChunkRenderDispatcher.isInitialized();
        // Leading space pads the header over the column of row letters.
        sb.append(' ');
        Direction[] directionArr = Direction.values();
        int length = directionArr.length;
        int isShowing = 0;
        while (true) {
            if (isShowing >= length) {
                sb.append('\n');
                break;
            }
            Direction faceName = directionArr[isShowing];
            // Each column label is a space plus the direction's upper-case first letter, lining up
            // with the ' Y' / ' n' cells below.
            sb.append(' ').append(faceName.toString().toUpperCase().charAt(0));
            isShowing++;
            if (isDecorated) {
                break;
            }
        }
        Direction[] directionArr2 = Direction.values();
        int length2 = directionArr2.length;
        int isShowing2 = 0;
        while (true) {
            if (isShowing2 >= length2) {
                break;
            }
            Direction direction = directionArr2[isShowing2];
            // Row label in the same first-letter form as the header.
            sb.append(direction.toString().toUpperCase().charAt(0));
            if (isDecorated)
                return sb.toString();
            for (Direction other : Direction.values()) {
                if (direction == other) {
                    // Diagonal cells show the label instead of Y/n, so a direction's pairing with
                    // itself is not printed from the bits.
                    sb.append(diagonal);
                    continue;
                }
                // Y when the cell's bit is set, n otherwise.
                sb.append(' ').append(get(new Object[]{direction, other}) ? 'Y' : 'n');
            }
            sb.append('\n');
            isShowing2++;
        }
        return sb.toString();
    }
}
