/*
 * String setting whose getValue returns the stored string through getText, which hands its
 * argument back unchanged.
 */
package unnamed;

public final class TextValue extends Setting2<String> {
    public TextValue(String name, String defaultValue) {
        super(name, defaultValue);
    }

    public String getText(Object[] args) {
        String text = (String)args[0];
        return text;
    }

    @Override
    public Object getValue(Object[] args) {
        String text = (String)super.getValue(args);
        return this.getText(new Object[]{text});
    }
}
