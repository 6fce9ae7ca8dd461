/*
 * A ResourceLoader that holds nothing. reload does nothing, openStream returns null, exists
 * returns false for any name, and getName returns ColorHelper.DEFAULT_NAME.
 */
package unnamed;

import java.io.InputStream;

public class NullResourceLoader implements ResourceLoader
{
	@Override
	public void reload(Object[] args)
	{
	}

	@Override
	public InputStream openStream(Object[] args)
	{
		String str = (String)args[0];

		return null;
	}

	@Override
	public boolean exists(Object[] args)
	{
		String str = (String)args[0];

		return false;
	}

	@Override
	public String getName(Object[] args)
	{
		return ColorHelper.DEFAULT_NAME;
	}
}
