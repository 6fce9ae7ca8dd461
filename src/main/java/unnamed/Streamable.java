/*
 * Declares reading, writing and resetting with variable arguments; reading and writing may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface Streamable<T extends Context2>
{
	public void readFrom(Object ... args) throws IOException;

	public void writeTo(Object ... args) throws IOException;

	public void reset(Object ... args);
}
