/*
 * Base for named, weighted settings that hold a parent Setting, a non-null name and an enabled
 * flag. Equality and hashing use the name alone, so any two Settings with the same label compare
 * equal. The constructor checks the name, and the message used when that check fails is decoded
 * once in the static block.
 */
package unnamed;

public abstract class WeightedElement implements Setting {
    private final Setting parent;
    private final String name;
    private final double weight;
    private boolean enabled;
    private static final String NULL_NAME_MESSAGE;

    // XOR-decodes the embedded string
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 21;
                    break;
                case 1:
                    mask = 55;
                    break;
                case 2:
                    mask = 24;
                    break;
                case 3:
                    mask = 81;
                    break;
                case 4:
                    mask = 49;
                    break;
                case 5:
                    mask = 87;
                    break;
                default:
                    mask = 25;
                    break;
            }
            // Each character is XORed with 77 XOR a mask that cycles through seven values by index
            // modulo 7.
            chars[index] = (char) (chars[index] ^ (77 ^ mask));
            index++;
        }
        NULL_NAME_MESSAGE = new String(chars).intern();
    }

    protected WeightedElement(Setting parent, String name, double weight) {
        this.parent = parent;
        this.name = name;
        this.weight = weight;
        // The fields are assigned before the check, but the exception stops the object from being
        // returned. So every constructed element has a non-null name, which equals and hashCode
        // rely on.
        if (name == null) {
            throw new IllegalArgumentException(NULL_NAME_MESSAGE);
        }
    }

    @Override
    public String getLabel(Object[] args) {
        return this.name;
    }

    @Override
    public double getWeight(Object[] args) {
        return this.weight;
    }

    @Override
    public boolean isActive(Object[] args) {
        return this.enabled;
    }

    /**
     * Returns this so calls can be chained, and args[0] must be a non-null Boolean.
     */
    public WeightedElement setEnabled(Object[] args) {
        this.enabled = (Boolean)args[0];
        return this;
    }

    @Override
    public boolean equals(Object other) {
        try {
            if (other instanceof Setting) {
                Setting setting = (Setting)other;
                // Any Setting whose label matches is equal, even one of another class. This agrees
                // with hashCode, which also uses only the name.
                if (!this.name.equals(setting.getLabel(new Object[0]))) {
                    return false;
                }

                return true;
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        return false;
    }

    @Override
    public Setting copy(Object[] args) {
        // Returns the parent passed to the constructor, which may be null, and not a new object.
        return this.parent;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
