/*
 * Collects integer ranges in an array and answers whether a number falls in any of them. Each add
 * replaces the array with a longer one built by Config2.append.
 */
package unnamed;

public class NumberRange
{
    private IntRange[] entries;
    
    public NumberRange()
    {
        entries = new IntRange[0];
    }
    
    public void add(Object ...aobj)
    {
        IntRange condition = (IntRange) aobj[0];
        entries = (IntRange[]) Config2.append(new Object[] { entries, condition });
    }
    
    public boolean contains(Object ...aobj)
    {
        int number = (Integer) aobj[0];
        
        // A linear scan that stops at the first matching entry; an empty collection returns false.
        for (int i = 0; i < entries.length; i++)
        {
            if (entries[i].test(new Object[] { number }))
            {
                return true;
            }
        }
        
        return false;
    }
    
    public int size(Object ...aobj)
    {
        return entries.length;
    }
    
    public IntRange get(Object ...aobj)
    {
        // The index is not checked here, so a value outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        int index = (Integer) aobj[0];
        return entries[index];
    }
    
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        
        for (int i = 0; i < entries.length; i++)
        {
            IntRange entry = entries[i];
            
            // The separator goes only between entries, so a single entry prints with brackets and
            // nothing else.
            if (i > 0)
            {
                sb.append(separator);
            }
            
            sb.append(entry.toString());
        }
        
        sb.append("]");
        return sb.toString();
    }
    
    private static final String separator = "".intern();
}
