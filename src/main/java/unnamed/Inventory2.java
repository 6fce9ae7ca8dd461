/*
 * Keeps settings registered in an AttributeMap and also indexes named ones by name, so a name
 * lookup that the superclass cannot answer falls back to that index. Every instance it creates is
 * a ModifiableAttribute tied to this map. The base-type get and lookup calls are routed through
 * getModifiable and findModifiable. When an instance reports a change, it is added to the changed
 * set if its setting is active, and the registered instances that depend on its setting are marked
 * dirty.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class Inventory2 extends AttributeMap {
	/**
	 * Holds instances whose setting was active when onChanged ran. Nothing here removes entries,
	 * and getChanged returns this set itself, not a copy.
	 */
	private final Set<Catalog> changed = Sets.newHashSet();
	/**
	 * Filled only by register, and read only when super.lookup returns null for the name.
	 */
	protected final Map<String, Catalog> byName = new StringMap<>();
	
	public ModifiableAttribute getModifiable(Object[] args) {
        return (ModifiableAttribute) super.get(new Object[]{(Setting) args[0]});
    }

    public ModifiableAttribute findModifiable(Object[] args) {
        Catalog iattributeinstance = super.lookup(new Object[]{(String) args[0]});

        if (iattributeinstance == null) {
			iattributeinstance = byName.get((String) args[0]);
        }

        // The cast throws if the stored Catalog is not a ModifiableAttribute.
        return (ModifiableAttribute) iattributeinstance;
    }

    @Override
    public Catalog register(Object[] args) {
        Catalog iattributeinstance = super.register(new Object[]{(Setting) args[0]});

        // A setting that is not a NamedSetting, or whose name is null, is still registered but
        // stays out of byName.
        if (args[0] instanceof NamedSetting && ((NamedSetting) args[0]).getName(new Object[0]) != null) {
            this.byName.put(((NamedSetting) args[0]).getName(new Object[0]), iattributeinstance);
        }

        return iattributeinstance;
    }

    @Override
    protected Catalog create(Object[] args) {
        return new ModifiableAttribute(this, (Setting) args[0]);
    }

    @Override
    public void onChanged(Object[] args) {
        Catalog iattributeinstance = (Catalog) args[0];

        boolean flag = AttributeModifier.getCurrentKey() == null;

        if (iattributeinstance.find(new Object[0]).isActive(new Object[0])) {
            this.changed.add(iattributeinstance);
        }

        for (Setting iattribute : this.dependencies.get(iattributeinstance.find(new Object[0]))) {
            // Returns null for a dependent setting that was never registered, and such a setting
            // is skipped.
            ModifiableAttribute iattributeinstance1 = this.getModifiable(new Object[]{iattribute});

            if (iattributeinstance1 != null) {
            	iattributeinstance1.markDirty(new Object[0]);
            }

            if (flag) {
                break;
            }
        }
    }

    public Set getChanged(Object[] args) {
        return this.changed;
    }

    public Set getEntrySet(Object[] args) {
        return this.getChanged(args);
    }

    public Collection getEntries(Object[] args) {
        return this.collectActive(args);
    }

    public Collection collectActive(Object[] args) {
        Set<Catalog> set = Sets.newHashSet();
        boolean flag = AttributeModifier.getCurrentKey() == null;

        for (Catalog iattributeinstance : this.allInstances(new Object[0])) {
            if (iattributeinstance.find(new Object[0]).isActive(new Object[0])) {
                set.add(iattributeinstance);
            }

            if (flag) {
                break;
            }
        }

        return set;
    }

	/**
	 * The base-class signatures now return ModifiableAttribute results, and name lookups get the
	 * byName fallback.
	 */
	@Override
	public Catalog lookup(Object[] args) {
		return findModifiable(new Object[]{(String) args[0]});
	}

	@Override
	public Catalog get(Object[] args) {
		return getModifiable(new Object[]{(Setting) args[0]});
	}
}
