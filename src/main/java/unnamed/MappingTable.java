package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// a named group of option settings (option name -> value) and the names it keeps
public class MappingTable {
	private final String name;
	/**
	 * Insertion order is kept, so getSourceNames lists names as first added; a repeated name
	 * replaces its value but keeps its place.
	 */
	private final Map<String, String> mappings = new LinkedHashMap<String, String>();
	private final Set<String> keep = new LinkedHashSet<String>();

	public MappingTable(String name) {
		this.name = name;
	}

	public String getName(Object[] args) {
		return this.name;
	}

	public void addMapping(Object[] args) {
		this.mappings.put((String) args[0], (String) args[1]);
	}

	public void mergeFrom(Object[] args) {
		// The other table's values win over same-named ones here; its keep names are not merged.
		this.mappings.putAll(((MappingTable) args[0]).mappings);
	}

	public String[] getSourceNames(Object[] args) {
		return this.mappings.keySet().toArray(new String[this.mappings.size()]);
	}

	public String lookup(Object[] args) {
		// Null when the name has no mapping.
		return this.mappings.get((String) args[0]);
	}

	public void addKeep(Object[] args) {
		this.keep.add((String) args[0]);
	}

	public void addAllKeep(Object[] args) {
		this.keep.addAll((Collection<String>) args[0]);
	}

	public Collection getKeepNames(Object[] args) {
		// The live set, not a copy: changes made through it change this table.
		return this.keep;
	}
}
