/*
 * Pairs an integer key with an optional array of values and tests states or key/value pairs
 * against them. A match needs an exact key match, and the value test is then left to
 * Matchers.anyValue, which gets a null array when no values were set. Values from the two-argument
 * constructor and addValue must lie in 0 to 15.
 */
package unnamed;

public class IntKeySet {
    private int key = -1;
    private int[] values = null;

    public IntKeySet(int i) {
        this.key = i;
    }

    public IntKeySet(int i, int v) {
        this.key = i;
        // A value outside 0 to 15 leaves values null; for example, new IntKeySet(3, 16) holds no
        // values.
        if (v >= 0 && v <= 15) {
            this.values = new int[]{v};
        }
    }

    public IntKeySet(int i, int[] v) {
        this.key = i;
        // The array is stored as given, with no range check.
        this.values = v;
    }

    public int getKey(Object[] args) {
        return this.key;
    }

    public int[] getValues(Object[] args) {
        return this.values;
    }

    public boolean matchesState(Object[] args) {
        MeshRenderable state = (MeshRenderable) args[0];
        if (state.getPackedX() != this.key) {
            return false;
        } else {
            int i = state.getPackedY();
            return Matchers.anyValue(new Object[]{i, this.values});
        }
    }

    public boolean matchesKeyValue(Object[] args) {
        int n = (Integer) args[0];
        int m = (Integer) args[1];
        if (n != this.key) {
            return false;
        } else {
            return Matchers.anyValue(new Object[]{m, this.values});
        }
    }

    public void addValue(Object[] args) {
        int v = (Integer) args[0];
        int[] markers = ArrayHelper.getMarkers();
        // Does nothing when there are no values yet or v lies outside 0 to 15.
        if (this.values != null && v >= 0 && v <= 15) {
            for(int i = 0; i < this.values.length; ++i) {
                // The duplicate scan runs only when markers is non-null; otherwise the loop stops
                // at once and v is appended even if it is already present.
                if (markers == null) {
                    break;
                }
                if (this.values[i] == v) {
                    return;
                }
            }

            this.values = (int[]) Config2.append(new Object[]{this.values, v});
        }

    }

    @Override
    public String toString() {
        // Prints the key, a colon, then the values as formatted by Config2, for example "3:"
        // followed by the array text.
        return "" + this.key + ":" + Config2.arrayToString(new Object[]{this.values});
    }
}
