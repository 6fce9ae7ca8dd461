/*
 * Holds an immutable name and integer; parse casts its first argument to a String, hands it to
 * Token.parse and copies that token's name and value into a new instance.
 */
package unnamed;

public class LabelledValue {
    private final String name;
    private final int value;

    protected LabelledValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName(Object...inbox) { return this.name; }
    public int getValue(Object...inbox) { return this.value; }

    public static LabelledValue parse(Object...inbox) {
        String raw = (String) inbox[0];

        Token tok = Token.parse(raw);

        return new LabelledValue(tok.getName(), tok.getValue());
    }
}
