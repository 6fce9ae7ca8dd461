package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import java.util.Collection;
import java.util.Map;

// An entity's attributes: one instance per attribute, found by the attribute or by its name.
public abstract class AttributeMap {
	protected final Map<Setting, Catalog> attributes = Maps.newHashMap();
	protected final Map<String, Catalog> attributesByName = new StringMap<>();
	protected final Multimap<Setting, Setting> dependencies = HashMultimap.create();

	public Catalog get(Object[] args) {
		return this.attributes.get((Setting) args[0]);
	}

	public Catalog getCatalog(Object[] args) {
		// The same lookup as get, under another name.
		return this.get(args);
	}

	public Catalog lookup(Object[] args) {
		return this.attributesByName.get((String) args[0]);
	}

	public Catalog getAttribute(Object[] args) {
		// The same lookup as lookup, under another name.
		return this.lookup(args);
	}

	// adds the attribute's instance; its parents gain it as a dependent
	public Catalog register(Object[] args) {
		Setting attribute = (Setting) args[0];
		// Labels are unique: a second attribute with the same label throws before anything is
		// stored, leaving the map unchanged.
		if (this.attributesByName.containsKey(attribute.getLabel(new Object[0]))) {
			throw new IllegalArgumentException("This attribute is in the map twice");
		}
		Catalog instance = this.create(new Object[]{attribute});
		this.attributesByName.put(attribute.getLabel(new Object[0]), instance);
		this.attributes.put(attribute, instance);
		// Walks the whole parent chain until copy gives null, so every ancestor lists the
		// attribute, not only its direct parent. With chain C, B, A, registering C adds B to C and
		// A to C.
		for (Setting parent = attribute.copy(new Object[0]); parent != null; parent = parent.copy(new Object[0])) {
			this.dependencies.put(parent, attribute);
		}
		return instance;
	}

	public Catalog registerAttribute(Object[] args) {
		return this.register(args);
	}

	protected abstract Catalog create(Object[] args);

	/**
	 * Read from the by-name map, which holds each instance once.
	 */
	public Collection<Catalog> allInstances(Object[] args) {
		return this.attributesByName.values();
	}

	// an instance's value changed
	public void onChanged(Object[] args) {
	}

	/**
	 * Forwards to onChanged, which does nothing unless a subclass overrides it.
	 */
	public void onAttributeChanged(Object[] args) {
		this.onChanged(args);
	}
}
