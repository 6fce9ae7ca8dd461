package unnamed;

import java.util.List;

/** The saved servers, each {name, address}, as the server list's rows read them. */
public class Table {
	private final List<String[]> servers;

	public Table(List<String[]> servers) {
		// The list is kept, not copied, so later changes to it show in the rows.
		this.servers = servers;
	}

	public int size(Object[] args) {
		return this.servers.size();
	}

	// index
	public String[] get(Object[] args) {
		// An index outside 0..size-1 throws from the list.
		return this.servers.get((Integer) args[0]);
	}
}
