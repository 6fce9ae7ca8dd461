/*
 * Holds a class by name and loads it lazily, at most once per instance, through ClassRemapper.map
 * and Class.forName. The resulting Class, or null when loading failed, is kept for every later
 * call. The constructors either load at once, defer loading to first use, or wrap a Class that is
 * already loaded. The remaining methods resolve on demand and hand this reference to FieldLocator
 * or ArrayHelper, reading their arguments from the fa array by position.
 */
package unnamed;

public class ClassReference
{
    private String name = null;
    /**
     * Set before the first lookup is attempted, so a failed lookup is never retried and clazz
     * simply stays null.
     */
    private boolean loaded = false;
    private Class clazz = null;

    public ClassReference(String name)
    {
        this(name, false);
    }

    /**
     * With deferredLoading false the class is resolved right here; otherwise resolution waits for
     * the first call that needs it.
     */
    public ClassReference(String name, boolean deferredLoading)
    {
        this.name = name;

        if(!deferredLoading)
        {
            this.resolveClass( new Object[0] );
        }
    }

    public ClassReference(Class clazz)
    {
        this.clazz = clazz;
        this.name = clazz.getName();
        this.loaded = true;
    }

    public Class resolveClass( Object[] fa )
    {
        if(loaded) return clazz;

        // Marking loaded before the attempt means a missing class is reported only once for this
        // instance.
        loaded = true;
        try
        {
            clazz = Class.forName(ClassRemapper.map(name));
        }
        catch(ClassNotFoundException e)
        {
            // Only ClassNotFoundException is reported through Config2, with CLASS_PREFIX ahead of
            // the name; any other Throwable is just printed, and null is returned in both cases.
            Config2.reportMissing( new Object[] { CLASS_PREFIX + name });
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }

        return clazz;
    }

    public boolean isAvailable( Object[] fa )
    {
        return resolveClass( new Object[0] ) != null;
    }

    public String getName( Object[] fa )
    {
        return name;
    }

    /**
     * fa[0] is the object to test; the result is false whenever the class cannot be resolved, and
     * the second resolveClass call only returns the cached value.
     */
    public boolean isInstance2( Object[] fa )
    {
        Object clazz = ( fa[0] );

        if( resolveClass( new Object[0] ) == null )
            return false;

        return resolveClass( new Object[0] ) .isInstance(clazz);
    }

    public FieldLocator getField( Object[] fa )
    {
        String name = (String) ( fa[0] );
        return new FieldLocator(this, name);
    }

    public ArrayHelper getMethod( Object[] fa )
    {
        String name = (String) ( fa[0] );
        return new ArrayHelper(this, name);
    }

    public ArrayHelper getMethod2( Object[] fa )
    {
        String name = (String) ( fa[0] );
        Class[] args = (Class[]) ( fa[1] );

        return new ArrayHelper(this, name, args);
    }

    public ArrayHelper getDeclaredMethod( Object[] fa )
    {
        String name = (String) ( fa[0] );
        Class[] args = (Class[]) ( fa[1] );
        // fa[2] must hold a Boolean, because unboxing a null here throws NullPointerException.
        boolean searchSuperClasses = (Boolean) ( fa[2] );

        return new ArrayHelper(this, name, args, searchSuperClasses);
    }

    private static final String CLASS_PREFIX;

    /**
     * Builds CLASS_PREFIX by XOR-ing each character with 70 and with a mask picked by its position
     * modulo 7, then interns the result.
     */
    static
    {
        char[] chars = "".toCharArray();
        int index = 0;
        while(index < chars.length) // stops where the data ends
        {
            int mask;
            switch(index % 7)
            {
                case 0: mask = 43; break;
                case 1: mask = 109; break;
                case 2: mask = 19; break;
                case 3: mask = 58; break;
                case 4: mask = 120; break;
                case 5: mask = 96; break;
                default: mask = 77; break;
            }
            chars[index] = (char) (chars[index] ^ (70 ^ mask));
            index++;
        }
        CLASS_PREFIX = new String(chars).intern();
    }
}
