/*
 * A Frame with the given name in both name slots and the remaining arguments null or holding null.
 */
package unnamed;

public class Placeholder extends Frame
{
    public Placeholder(final String name) {
        super(name, name, null, new String[] { null }, null, null);
    }
}
