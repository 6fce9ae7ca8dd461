/*
 * Mutable holder for a named, typed string value that belongs to a Config owner, with a varargs
 * getter and setter for each field. Building one reads Flags.isFlag and, when that is false,
 * inverts the global Entity2 enabled state, so two such constructions in a row cancel out.
 */
package unnamed;

/**
 * Дескриптор ресурса
 */
public class ResourceDescriptor
{
    /**
     * Владелец
     */
    private Config owner;
    /**
     * Имя описателя
     */
    private String name;
    /**
     * Тип описателя
     */
    private String type;
    /**
     * Значение описателя
     */
    private String value;

    /**
     * @param owner владелец
     * @param name имя описателя
     * @param type тип описателя
     * @param v значение описателя
     */
    public ResourceDescriptor(Config owner, String name, String type, String v)
    {
        this.owner = owner;
        boolean flag = Flags.isFlag();
        this.name = name;
        this.type = type;
        this.value = v;
        if (!flag)
        {
            Entity2.setEnabled(!Entity2.isEnabled());
        }
    }

    /**
     * Each setter casts args[0]; an argument of the wrong type throws ClassCastException, and
     * calling with no argument throws ArrayIndexOutOfBoundsException.
     */
    public void setOwner(final Object... args)
    {
        owner = (Config) args[0];
    }

    public Config getOwner(final Object... args)
    {
        return owner;
    }

    public void setName(final Object... args)
    {
        name = (String) args[0];
    }

    public String getName(final Object... args)
    {
        return name;
    }

    public void setType(final Object... args)
    {
        type = (String) args[0];
    }

    public String getType(final Object... args)
    {
        return type;
    }

    public void setValue(final Object... args)
    {
        value = (String) args[0];
    }

    public String getValue(final Object... args)
    {
        return value;
    }
}
