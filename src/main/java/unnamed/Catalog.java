/*
 * Contract for a catalog whose operations take untyped argument arrays and return settings,
 * measurements, collections, flags or an AttributeModifier. The nested Item pairs a display name
 * with a host:port address string.
 */
package unnamed;

import java.util.Collection;

public interface Catalog {
	Setting find(Object[] args);

	double measure(Object[] args);

	void reset(Object[] args);

	Collection enumerate(Object[] args);

	Collection listAll(Object[] args);

	boolean isActive(Object[] args);

	AttributeModifier openPage(Object[] args);

	void flush(Object[] args);

	void start(Object[] args);

	void skipEntry(Object[] args);

	double ratio(Object[] args);

	/** A server found on the local network: its name and address (host:port). */
	class Item {
		public final String name;
		public final String address;

		public Item(String name, String address) {
			this.name = name;
			this.address = address;
		}
	}
}
