/*
 * Builds one TableEntry for each index from 0 to maxMeta minus one, but only when the source
 * reference reports itself available and an item class is given; otherwise the table stays unbuilt
 * with a count of zero and every lookup returns null.
 */
package unnamed;

public class ItemTable
{
    private ClassReference source;
    private Class type;
    private int count;

    private TableEntry[] items;

    public ItemTable (ClassReference sourceClass, Class itemClass, int maxMeta)
    {
        this.source = sourceClass;
        this.type   = itemClass;

        if (!(sourceClass.isAvailable(new Object[0]) && (itemClass != null)))
        {
            return;
        }

        // A negative maxMeta throws NegativeArraySizeException here.
        this.items = new TableEntry[maxMeta];
        this.count = maxMeta;
        for (int i = 0; i < this.items.length; ++i)
        {
            this.items[i] = new TableEntry(sourceClass, itemClass, i);
        }
    }

    public ClassReference getSource (Object[] os)
    {
        return this.source;
    }

    public Class getType (Object[] os)
    {
        return this.type;
    }

    public int getCount (Object[] os)
    {
        return this.count;
    }

    public TableEntry getItem (Object[] os)
    {
        int index = (Integer) os[0];
        // Covers both an unbuilt table and indices outside the array.
        return (this.items != null) && (index >= 0) && (index < this.items.length)
               ? this.items[index]
               : null;
    }
}
