/*
 * Pairs one name with an array of names, both fixed at construction; getNames returns the stored
 * array itself.
 */
package unnamed;

public class NameAliases {
    private final String name;
    private final String[] names;

    public NameAliases(String name, String[] names) {
        this.name = name;
        this.names = names;
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public String[] getNames(Object[] args) {
        return this.names;
    }
}
