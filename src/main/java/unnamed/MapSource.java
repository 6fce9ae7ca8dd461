package unnamed;

import java.util.Map;

// Maps each state of a block (args[0]) to the location of its model.
public interface MapSource {
	/**
	 * A raw Map: callers cast its keys and values.
	 */
	Map asMap(Object[] args);
}
