/*
 * Wraps an ActionButton that is created with this object as its owner, and forwards reads and
 * updates to it through Object[] argument arrays. Most getters return one button property
 * directly, often under a different name. The class also holds FALLBACK, a ResourceLocation built
 * once from a string decoded in the static block.
 */
package unnamed;

public class SettingsWrapper {
    protected static final ResourceLocation FALLBACK;
    private ActionButton settings;

    // XOR-decodes the embedded string
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 107;
                    break;
                case 1:
                    mask = 73;
                    break;
                case 2:
                    mask = 43;
                    break;
                case 3:
                    mask = 109;
                    break;
                case 4:
                    mask = 26;
                    break;
                case 5:
                    mask = 125;
                    break;
                default:
                    mask = 18;
                    break;
            }
            // Each character is XORed with 101 XOR a mask that cycles through seven values by
            // index modulo 7, so applying the same pass twice restores the input.
            chars[index] = (char) (chars[index] ^ (101 ^ mask));
            index++;
        }
        FALLBACK = new ResourceLocation(new String(chars).intern());
    }

    public SettingsWrapper(int id, int x, int y, String label) {
        // The button is given this wrapper as its owner, so it can refer back to it.
        this.settings = new ActionButton(this, id, x, y, label);
    }

    public SettingsWrapper(int id, int x, int y, int width, int height, String label) {
        this.settings = new ActionButton(this, id, x, y, label, width, height);
    }

    /**
     * Returns the ActionButton itself as a Button, and args is ignored.
     */
    public Button getButton(Object[] args) {
        return this.settings;
    }

    public int getLevel(Object[] args) {
        // The value returned is the button's spacing, not a separate level.
        return this.settings.getSpacing(new Object[0]);
    }

    public boolean isEnabled(Object[] args) {
        return this.settings.isEnabled(new Object[0]);
    }

    public void setEnabled(Object[] args) {
        // args[0] must be a non-null Boolean, or unboxing throws NullPointerException.
        boolean enabled = (Boolean)args[0];
        this.settings.setEnabled(new Object[]{enabled});
    }

    public void setName(Object[] args) {
        String name = (String)args[0];
        this.settings.setLabel(new Object[]{name});
    }

    /**
     * getMinValue, getCount and getSize return the button's width, height and Y coordinate
     * respectively, so callers must not read them as ranges or counts.
     */
    public int getMinValue(Object[] args) {
        return this.settings.getWidth(new Object[0]);
    }

    public int getCount(Object[] args) {
        return this.settings.getHeight(new Object[0]);
    }

    public int getSize(Object[] args) {
        return this.settings.getY(new Object[0]);
    }

    public void setPosition(Object[] args) {
        int x = (Integer)args[0];
        int y = (Integer)args[1];
        // This renders the button at x, y through the shared GameContext instance rather than
        // storing a new position. Both arguments must be Integers, or the cast throws
        // ClassCastException.
        this.settings.render(new Object[]{GameContext.getInstance(new Object[0]), x, y});
    }

    public void setRange(Object[] args) {
        int first = (Integer)args[0];
        int second = (Integer)args[1];
    }

    public void setScale(Object[] args) {
        int first = (Integer)args[0];
        int second = (Integer)args[1];
    }

    public void setBounds(Object[] args) {
        int first = (Integer)args[0];
        int second = (Integer)args[1];
        int third = (Integer)args[2];
        int fourth = (Integer)args[3];
        int fifth = (Integer)args[4];
        int sixth = (Integer)args[5];
        // The six Integer arguments are passed to drawTexturedRect unchanged and in order. Fewer
        // than six entries throws ArrayIndexOutOfBoundsException.
        this.settings.drawTexturedRect(new Object[]{first, second, third, fourth, fifth, sixth});
    }

    public void onRelease(Object[] args) {
        int first = (Integer)args[0];
        int second = (Integer)args[1];
    }

    public int getIndex(Object[] args) {
        boolean flag = (Boolean)args[0];
        // args[0] must be a Boolean, and it is passed through as the only argument.
        return this.settings.getSuperResult(new Object[]{flag});
    }
}
