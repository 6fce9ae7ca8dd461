package unnamed;

public class NumberRange
{
    private Condition[] entries;
    
    public NumberRange()
    {
        entries = new Condition[0];
    }
    
    public void add(Object ...aobj)
    {
        Condition condition = (Condition) aobj[0];
        entries = (Condition[]) Config2.append(new Object[] { entries, condition });
    }
    
    public boolean contains(Object ...aobj)
    {
        int number = (Integer) aobj[0];
        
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
    
    public Condition get(Object ...aobj)
    {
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
            Condition entry = entries[i];
            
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
