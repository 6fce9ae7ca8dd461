/*
 * Declares a resettable, writable handler reporting a count and a BlockPos3 result.
 */
package unnamed;

import java.io.IOException;

public interface ModelHandler {
	void update(Object[] args);

	void reset(Object[] args);
	void write(Object[] args) throws IOException;
	int getCount(Object[] args);
	BlockPos3 getResult(Object[] args);
}
