/*
 * Mutable holder of a name and a display name, both set in the constructor and changed through
 * varargs setters that cast args[0] to String.
 */
package unnamed;

public class PlayerProfile
{
	private String name;
	
	private String displayName;
	
    public PlayerProfile(String name, String displayName)
    {
		this.name = name;
		this.displayName = displayName;
    }

	public void setName(Object... args)
	{
		this.name = (String) args[0];
	}

	public String getName(Object... args)
	{
		return this.name;
	}

	public void setDisplayName(Object... args)
	{
		this.displayName = (String) args[0];
	}

	public String getDisplayName(Object... args)
	{
		return this.displayName;
	}	
}
